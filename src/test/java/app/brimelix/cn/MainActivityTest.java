/*
 * Exercises the main screen end to end under Robolectric: the first-run consent dialog, menu
 * navigation, file picking through a faked picker result, batch conversion and the history list.
 * Each test writes real files to temporary directories, feeds them back through pick, presses
 * convert and then waits with waitForBatch. Preferences are written through the shared helper
 * before the activity is built, so the screen sees them when it starts. startAccepted records
 * consent first so that no dialog gets in the way of the tests.
 */
package app.brimelix.cn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.brimelix.cn.util.PathUtils;
import app.brimelix.cn.util.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Tests set preferences through this helper before building the activity, and read them back
     * afterwards to check what the activity stored.
     */
    private PreferencesHelper prefs;

    @Before
    public void setUp() {
        prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartShowsConsentAndAgreeLeadsToMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("contact@mail.example"));

        // Agreeing dismisses the dialog and persists acceptance, which is what lets later starts
        // skip it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(prefs.isPrivacyPolicyAccepted());
        assertNotNull(activity.getSupportActionBar());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardImage).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnConvert).getVisibility());
    }

    @Test
    public void laterStartSkipsConsentAndCancelClosesTheApp() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertFalse(prefs.isPrivacyPolicyAccepted());

        prefs.setPrivacyPolicyAccepted(true);
        // The dialog record is reset so that the null check below sees only dialogs from the
        // second start.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuOpensSettingsAndApkExtractor() {
        MainActivity activity = startAccepted().get();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_apk_extractor);
        assertEquals(ApkExtractorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The OCR card starts its screen directly rather than through the menu.
        activity.findViewById(R.id.cardOcr).performClick();
        assertEquals(OcrActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void convertsABatchOfTwoDocumentsIntoTheOutputDirectory() throws Exception {
        // The per-category default format is expected to become the spinner's initial selection.
        prefs.setDefaultOutputFormat("document", "pdf");
        MainActivity activity = startAccepted().get();
        File first = writeFile("report.txt", "第一份报告");
        File second = writeFile("notes.txt", "第二份笔记");

        // Two URIs are delivered as ClipData, which is the multi-select path, and this gives a
        // two-file batch.
        pick(activity, R.id.cardDocument, "*/*", Uri.fromFile(first), Uri.fromFile(second));
        assertEquals("已选择 2 个文件", text(activity, R.id.tvSelectedFile));
        Spinner spinner = activity.findViewById(R.id.spinnerOutputFormat);
        assertEquals("pdf", spinner.getSelectedItem());
        assertEquals(9, spinner.getCount());

        activity.findViewById(R.id.btnConvert).performClick();
        // The button stays disabled while the batch runs; waitForBatch relies on it being enabled
        // again afterwards.
        assertFalse(activity.findViewById(R.id.btnConvert).isEnabled());
        waitForBatch(activity);

        // No output-path preference is set in this test, yet the outputs land in the internal
        // directory. Their bytes match the sources because the document converter copies each file
        // unchanged.
        File outputDir = PathUtils.getOutputDirectory(activity, "internal");
        assertArrayEquals(Files.readAllBytes(first.toPath()),
                Files.readAllBytes(new File(outputDir, "report_converted.pdf").toPath()));
        assertArrayEquals(Files.readAllBytes(second.toPath()),
                Files.readAllBytes(new File(outputDir, "notes_converted.pdf").toPath()));
        assertTrue("保留原文件时源文件仍在", first.exists() && second.exists());
        assertEquals("转换成功（成功 2 / 共 2）", ShadowToast.getTextOfLatestToast());

        RecyclerView history = activity.findViewById(R.id.recyclerHistory);
        // Both tasks enter the history newest first, so position 0 holds the second file.
        assertEquals(2, history.getAdapter().getItemCount());
        View newest = history.getLayoutManager().findViewByPosition(0);
        assertEquals("notes.txt", ((TextView) newest.findViewById(R.id.tvFileName)).getText().toString());
        assertEquals("TXT → PDF", ((TextView) newest.findViewById(R.id.tvFormat)).getText().toString());
        assertEquals("转换成功", ((TextView) newest.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void failedTaskIsCountedAndAnnouncedAsFailure() throws Exception {
        MainActivity activity = startAccepted().get();
        // Both files exist when they are picked, so the selection is accepted; the second is then
        // deleted so that only its conversion fails.
        File present = writeFile("a.mp3", "audio");
        File missing = writeFile("b.mp3", "audio");
        pick(activity, R.id.cardAudio, "audio/*", Uri.fromFile(present), Uri.fromFile(missing));
        missing.delete();

        activity.findViewById(R.id.btnConvert).performClick();
        waitForBatch(activity);

        // One failure out of two is enough for the whole batch to be announced as failed, while
        // the message still reports the success count.
        assertEquals("转换失败（成功 1 / 共 2）", ShadowToast.getTextOfLatestToast());
        RecyclerView history = activity.findViewById(R.id.recyclerHistory);
        View newest = history.getLayoutManager().findViewByPosition(0);
        assertEquals("转换失败", ((TextView) newest.findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void convertWithNothingPickedOrAnUnsupportedFileDoesNothing() throws Exception {
        MainActivity activity = startAccepted().get();
        activity.findViewById(R.id.btnConvert).performClick();
        assertEquals("请先选择文件", ShadowToast.getTextOfLatestToast());

        // The floating button accepts any type, but a zip file is refused and the file info card
        // stays hidden.
        pick(activity, R.id.fab, "*/*", Uri.fromFile(writeFile("backup.zip", "zip")));
        assertEquals("不支持的文件类型: backup.zip", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.cardFileInfo).getVisibility());

        // A mixed selection of an image and a document is rejected as a whole, and the message
        // names the file whose type differs from the first.
        pick(activity, R.id.fab, "*/*", Uri.fromFile(writeFile("a.png", "png")),
                Uri.fromFile(writeFile("b.txt", "txt")));
        assertEquals("不支持的文件类型: b.txt", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.cardFileInfo).getVisibility());
    }

    @Test
    public void keepOriginalOffDeletesTheSourceAndAutoNotifyOffStaysSilent() throws Exception {
        // With keep-original off the source should be deleted after conversion, with auto-notify
        // off the result toast should be suppressed, and the download location should receive the
        // output.
        prefs.setKeepOriginal(false);
        prefs.setAutoNotify(false);
        prefs.setOutputPath("download");
        MainActivity activity = startAccepted().get();
        File source = writeFile("photo.png", "png bytes");

        pick(activity, R.id.cardImage, "image/*", Uri.fromFile(source));
        assertEquals("photo.png", text(activity, R.id.tvSelectedFile));
        // The size is shown in bytes, here the nine ASCII bytes of the written content.
        assertEquals("文件大小：9 B", text(activity, R.id.tvFileSize));
        activity.findViewById(R.id.btnConvert).performClick();
        waitForBatch(activity);

        assertFalse(source.exists());
        // The image is written with a jpg extension, and no output format preference is set in
        // this test.
        assertTrue(new File(PathUtils.getOutputDirectory(activity, "download"), "photo_converted.jpg").exists());
        // A null latest toast means that no toast at all was shown in this test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearHistoryFlagEmptiesTheListWhenTheScreenComesBack() throws Exception {
        ActivityController<MainActivity> controller = startAccepted();
        MainActivity activity = controller.get();
        pick(activity, R.id.cardVideo, "video/*", Uri.fromFile(writeFile("clip.mp4", "video")));
        activity.findViewById(R.id.btnConvert).performClick();
        waitForBatch(activity);
        RecyclerView history = activity.findViewById(R.id.recyclerHistory);
        assertEquals(1, history.getAdapter().getItemCount());

        // The flag is set while the activity is paused, so it is resuming that notices the flag,
        // empties the list and resets it.
        controller.pause();
        prefs.setClearHistoryFlag(true);
        controller.resume();
        assertEquals(0, history.getAdapter().getItemCount());
        assertFalse(prefs.shouldClearHistory());
    }

    /**
     * Records consent before building the activity so the privacy dialog never appears, and makes
     * the activity visible so that list rows get laid out.
     */
    private ActivityController<MainActivity> startAccepted() {
        prefs.setPrivacyPolicyAccepted(true);
        return Robolectric.buildActivity(MainActivity.class).setup().visible();
    }

    /** 点击卡片打开系统选择器，再把选中的文件作为选择器的结果交回页面 */
    static void pick(Activity activity, int cardId, String mimeType, Uri... uris) {
        activity.findViewById(cardId).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(mimeType, picker.getType());
        Intent result = new Intent();
        if (uris.length == 1) {
            result.setData(uris[0]);
        } else {
            ClipData clip = ClipData.newRawUri("files", uris[0]);
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(uris[i]));
            }
            result.setClipData(clip);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }

    static File writeFile(String name, String content) throws Exception {
        // Each file gets its own temporary directory, so equal names never collide and deleting
        // one file leaves the others in place.
        File dir = Files.createTempDirectory("picked").toFile();
        File file = new File(dir, name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 转换在线程池中进行，等到按钮恢复可用（批量完成）为止 */
    private static void waitForBatch(Activity activity) throws InterruptedException {
        View button = activity.findViewById(R.id.btnConvert);
        // The loop polls at most 300 times at 50 ms, about 15 seconds in all, and idles the main
        // looper each round so that results posted back to the main thread are delivered.
        for (int i = 0; i < 300 && !button.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("批量转换未在时限内结束", button.isEnabled());
    }
}
