/*
 * Robolectric tests for the APK extraction screen. Fake packages are registered with the shadow
 * package manager, the activity is started, and its RecyclerView rows are read to check which apps
 * are listed, how the search box filters them, and what happens when an extraction is confirmed.
 * Both tests call install before open, so the packages are present when the screen first loads its
 * list. row, and packagesShown through it, drain the main looper first so that pending list
 * updates are laid out before views are read. Results are observed through the latest toast and
 * the copied file on disk.
 */
package app.brimelix.cn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.brimelix.cn.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApkExtractorActivityTest {

    @Test
    public void listsUserAppsSearchesThemAndExtractsAnApk() throws Exception {
        // This APK points at a real temporary file so its bytes can later be compared with the
        // extracted copy; the second app points at a path that does not exist.
        File notesApk = MainActivityTest.writeFile("base.apk", "便签的安装包");
        install("com.example.notes", "便签", "2.1", notesApk.getAbsolutePath(), 0);
        install("org.sample.player", "播放器", "1.0", "/none/base.apk", 0);
        // This package carries FLAG_SYSTEM, so it is expected to be left out of the list.
        install("android.system.ui", "系统界面", "15", "/none/base.apk", ApplicationInfo.FLAG_SYSTEM);
        ApkExtractorActivity activity = open();
        assertEquals("安装包提取", activity.getSupportActionBar().getTitle());

        List<String> shown = packagesShown(activity);
        assertTrue(shown.toString(), shown.contains("com.example.notes") && shown.contains("org.sample.player"));
        assertFalse(shown.contains("android.system.ui"));

        ((EditText) activity.findViewById(R.id.etSearch)).setText("EXAMPLE.no");
        assertEquals(List.of("com.example.notes"), packagesShown(activity));
        View row = row(activity, 0);
        assertEquals("便签", ((TextView) row.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals("2.1", ((TextView) row.findViewById(R.id.tvVersion)).getText().toString());

        row.findViewById(R.id.btnExtract).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要提取「便签」的安装包吗？",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the confirmation queued on it, such as the result
        // toast.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected copy is named from the label, an underscore and the version name, and it
        // sits in the internal output directory.
        File copy = new File(PathUtils.getOutputDirectory(activity, "internal"), "便签_2.1.apk");
        assertEquals("提取成功，已保存到：" + copy.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(notesApk.toPath()), Files.readAllBytes(copy.toPath()));

        ((EditText) activity.findViewById(R.id.etSearch)).setText("");
        assertEquals(shown, packagesShown(activity));
    }

    @Test
    public void appWhoseApkIsMissingFailsToExtract() {
        // The sourceDir of this package does not exist, so the copy cannot succeed.
        install("org.sample.player", "播放器", "1.0", "/none/base.apk", 0);
        ApkExtractorActivity activity = open();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("播放");

        row(activity, 0).findViewById(R.id.btnExtract).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提取失败", ShadowToast.getTextOfLatestToast());
    }

    private static void install(String packageName, String label, String version, String sourceDir, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = sourceDir;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static ApkExtractorActivity open() {
        return Robolectric.buildActivity(ApkExtractorActivity.class).setup().visible().get();
    }

    /**
     * findViewByPosition returns null if the row at that position has not been laid out.
     */
    private static View row(ApkExtractorActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerApps);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static List<String> packagesShown(ApkExtractorActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerApps);
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            packages.add(((TextView) row(activity, i).findViewById(R.id.tvPackageName)).getText().toString());
        }
        return packages;
    }
}
