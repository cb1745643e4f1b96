package app.brimelix.cn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.brimelix.cn.databinding.ActivitySettingsBinding;
import app.brimelix.cn.util.FormatUtils;
import app.brimelix.cn.util.PreferencesHelper;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntConsumer;

public class SettingsActivity extends AppCompatActivity {

    // 输出路径的存储值，与 PathUtils 识别的类型一致，顺序与显示的选项相同
    private static final List<String> OUTPUT_PATHS = Arrays.asList("internal", "download", "pictures", "movies");

    private PreferencesHelper prefsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefsHelper = new PreferencesHelper(this);

        binding.switchKeepOriginal.setChecked(prefsHelper.isKeepOriginal());
        binding.switchKeepOriginal.setOnCheckedChangeListener((v, checked) -> prefsHelper.setKeepOriginal(checked));
        binding.switchAutoNotify.setChecked(prefsHelper.isAutoNotify());
        binding.switchAutoNotify.setOnCheckedChangeListener((v, checked) -> prefsHelper.setAutoNotify(checked));
        binding.switchDarkMode.setChecked(prefsHelper.isDarkMode());
        binding.switchDarkMode.setOnCheckedChangeListener((v, checked) -> {
            prefsHelper.setDarkMode(checked);
            // 立即生效
            AppCompatDelegate.setDefaultNightMode(checked
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        });

        setupFormatSpinner(binding.spinnerDefaultImageFormat, "image", FormatUtils.IMAGE_FORMATS);
        setupFormatSpinner(binding.spinnerDefaultDocFormat, "document", FormatUtils.DOCUMENT_FORMATS);
        setupFormatSpinner(binding.spinnerDefaultAudioFormat, "audio", FormatUtils.AUDIO_FORMATS);
        setupFormatSpinner(binding.spinnerDefaultVideoFormat, "video", FormatUtils.VIDEO_FORMATS);

        List<String> pathLabels = Arrays.asList(getString(R.string.path_internal), getString(R.string.path_download),
                getString(R.string.path_pictures), getString(R.string.path_movies));
        setupSpinner(binding.spinnerOutputPath, pathLabels, OUTPUT_PATHS.indexOf(prefsHelper.getOutputPath()),
                position -> prefsHelper.setOutputPath(OUTPUT_PATHS.get(position)));

        binding.layoutClearHistory.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.clear_history)
                .setMessage(R.string.settings_clear_history_desc)
                .setPositiveButton(R.string.clear_history, (dialog, which) -> {
                    prefsHelper.setClearHistoryFlag(true);
                    Toast.makeText(this, R.string.history_cleared, Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton(R.string.cancel, null)
                .show());
        binding.layoutPrivacyPolicy.setOnClickListener(v ->
                startActivity(new Intent(this, PrivacyPolicyActivity.class)));
        binding.layoutFeedback.setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
    }

    /**
     * 每种文件类型的默认输出格式，按主页面读取时使用的类型名存储
     */
    private void setupFormatSpinner(Spinner spinner, String fileType, List<String> formats) {
        setupSpinner(spinner, formats, formats.indexOf(prefsHelper.getDefaultOutputFormat(fileType)),
                position -> prefsHelper.setDefaultOutputFormat(fileType, formats.get(position)));
    }

    private void setupSpinner(Spinner spinner, List<String> items, int selected, IntConsumer onSelected) {
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
        if (selected >= 0) {
            spinner.setSelection(selected);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onSelected.accept(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
