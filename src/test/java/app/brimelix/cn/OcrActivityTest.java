/*
 * Tests the text recognition screen. A picked image is decoded, its name and size are shown, and a
 * recognised text is put into the editor; the copy and save buttons then move that text to the
 * clipboard and to a cache file. The first test feeds the image through the content resolver by
 * registering PNG bytes for a content URI, while the refusal cases use real files. Native graphics
 * mode lets compress and decode produce and read real PNG data.
 */
package app.brimelix.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrActivityTest {

    @Test
    public void pickedImageIsShownRecognisedCopiedAndSaved() throws Exception {
        OcrActivity activity = Robolectric.buildActivity(OcrActivity.class).setup().get();
        assertEquals("文字识别", activity.getSupportActionBar().getTitle());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // This is a blank 40 by 30 PNG, so the recognised text is expected to report its
        // dimensions.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media.test/images/scan.png");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // This reuses the main screen test's picker helper, which also checks that the intent is
        // GET_CONTENT for images.
        MainActivityTest.pick(activity, R.id.btnSelectImage, "image/*", uri);

        String info = ((TextView) activity.findViewById(R.id.tvImageInfo)).getText().toString();
        assertTrue(info, info.contains("文件名：scan.png") && info.contains("尺寸：40 × 30"));
        String text = ((EditText) activity.findViewById(R.id.etText)).getText().toString();
        assertTrue(text, text.contains("图片尺寸：40 x 30"));

        activity.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnSave).performClick();
        // The saved file is named after the image's base name with an _ocr.txt suffix, and it goes
        // in the cache directory.
        File saved = new File(activity.getCacheDir(), "scan_ocr.txt");
        assertEquals("已保存到：" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("图片尺寸：40 x 30"));
    }

    @Test
    public void unsupportedOrUndecodableFilesAreRefused() throws Exception {
        OcrActivity activity = Robolectric.buildActivity(OcrActivity.class).setup().get();
        // Before any image is picked, saving and copying are both refused, each with its own
        // message.
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btnCopy).performClick();
        assertEquals("没有识别到文字", ShadowToast.getTextOfLatestToast());

        // A file that is not an image and a png whose bytes cannot be decoded both end in the same
        // load-failure message.
        pickFile(activity, MainActivityTest.writeFile("notes.txt", "不是图片"));
        assertEquals("图片加载失败，请选择 JPG、PNG、BMP 或 TIFF 图片", ShadowToast.getTextOfLatestToast());
        pickFile(activity, MainActivityTest.writeFile("broken.png", "不是图片"));
        // There are four toasts in total: the two empty-state toasts above plus one for each
        // failed pick.
        assertEquals("无法解码的图片同样提示加载失败", 4, ShadowToast.shownToastCount());
        assertEquals("图片加载失败，请选择 JPG、PNG、BMP 或 TIFF 图片", ShadowToast.getTextOfLatestToast());
        // After the failed loads the text stays empty and the info line keeps its placeholder.
        assertEquals("", ((EditText) activity.findViewById(R.id.etText)).getText().toString());
        assertEquals("请先选择图片", ((TextView) activity.findViewById(R.id.tvImageInfo)).getText().toString());
    }

    private static void pickFile(Activity activity, File file) {
        MainActivityTest.pick(activity, R.id.btnSelectImage, "image/*", Uri.fromFile(file));
    }
}
