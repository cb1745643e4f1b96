package app.brimelix.cn;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.brimelix.cn.databinding.ActivityOcrBinding;
import app.brimelix.cn.model.ConvertTask;
import app.brimelix.cn.model.FileType;
import app.brimelix.cn.util.FormatUtils;
import app.brimelix.cn.util.OcrUtils;
import app.brimelix.cn.util.PathUtils;

import java.io.File;

public class OcrActivity extends AppCompatActivity {

    private static final int REQUEST_PICK_IMAGE = 1002;

    private ActivityOcrBinding binding;
    // 当前已加载的图片，未加载时为 null
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOcrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.ocr_title);

        binding.btnSelectImage.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        });
        binding.btnCopy.setOnClickListener(v -> copyText());
        binding.btnSave.setOnClickListener(v -> saveText());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            loadImage(PathUtils.getReadableFile(this, data.getData()));
        }
    }

    private void loadImage(File file) {
        Bitmap bitmap = null;
        if (file != null && OcrUtils.isSupported(FormatUtils.getExtension(file.getName()))) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (bitmap == null) {
            Toast.makeText(this, R.string.ocr_load_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        imageFile = file;
        binding.ivPreview.setImageBitmap(bitmap);
        binding.tvImageInfo.setText(getString(R.string.ocr_file_name, file.getName()) + "\n"
                + getString(R.string.ocr_size, Formatter.formatFileSize(this, file.length())) + "\n"
                + getString(R.string.ocr_dimension, bitmap.getWidth(), bitmap.getHeight()));

        String text = OcrUtils.performOcr(this, file.getAbsolutePath());
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.ocr_no_text, Toast.LENGTH_SHORT).show();
        }
        binding.etText.setText(text);
    }

    private void copyText() {
        String text = binding.etText.getText().toString();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.ocr_no_text, Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.ocr_text_title), text));
        Toast.makeText(this, R.string.ocr_copied, Toast.LENGTH_SHORT).show();
    }

    private void saveText() {
        if (imageFile == null) {
            Toast.makeText(this, R.string.ocr_no_image, Toast.LENGTH_SHORT).show();
            return;
        }
        ConvertTask task = new ConvertTask(imageFile.getName(), imageFile.getAbsolutePath(),
                FormatUtils.getExtension(imageFile.getName()), "txt", FileType.IMAGE);
        if (OcrUtils.convertImageToText(this, task)) {
            Toast.makeText(this, getString(R.string.ocr_saved, task.getOutputPath()), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.ocr_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // 工具栏的返回箭头关闭本页面
        finish();
        return true;
    }
}
