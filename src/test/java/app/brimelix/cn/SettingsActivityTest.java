/*
 * Robolectric tests that drive SettingsActivity through its views and check the results in
 * PreferencesHelper and AppCompatDelegate. Each test opens the screen, changes switches, spinners
 * or rows, and then asserts on stored values, dialogs, toasts or started activities. The @Before
 * step empties AppCompat's static delegate set so that a dark-mode change recreates only this
 * test's screens. After every UI action the main looper is idled so that posted work runs before
 * any assertion.
 */
package app.brimelix.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import app.brimelix.cn.util.PreferencesHelper;

import java.lang.reflect.Field;
import java.util.Collection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void choicesAreStoredAndShownAgainWhenTheScreenReopens() {
        SettingsActivity activity = open();
        // The helper reads the same stored preferences the activity writes, so these asserts check
        // what was saved, not view state.
        PreferencesHelper prefs = new PreferencesHelper(activity);
        ((Switch) activity.findViewById(R.id.switch_keep_original)).setChecked(false);
        ((Switch) activity.findViewById(R.id.switch_auto_notify)).setChecked(false);
        ((Switch) activity.findViewById(R.id.switch_dark_mode)).setChecked(true);
        // Matching is by exact item text, so the shown label "下载目录" is what gets selected; the
        // stored value asserted below is "download".
        select(activity, R.id.spinner_default_image_format, "png");
        select(activity, R.id.spinner_default_video_format, "mkv");
        select(activity, R.id.spinner_output_path, "下载目录");

        assertFalse(prefs.isKeepOriginal());
        assertFalse(prefs.isAutoNotify());
        assertTrue(prefs.isDarkMode());
        // Turning the switch on must also change the process-wide default night mode, not just the
        // saved flag.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("png", prefs.getDefaultOutputFormat("image"));
        assertEquals("mkv", prefs.getDefaultOutputFormat("video"));
        assertEquals("download", prefs.getOutputPath());

        // A fresh instance must rebuild its switches and spinner positions from the stored values
        // alone.
        SettingsActivity reopened = open();
        assertFalse(((Switch) reopened.findViewById(R.id.switch_keep_original)).isChecked());
        assertTrue(((Switch) reopened.findViewById(R.id.switch_dark_mode)).isChecked());
        assertEquals("png", ((Spinner) reopened.findViewById(R.id.spinner_default_image_format)).getSelectedItem());
        assertEquals("下载目录", ((Spinner) reopened.findViewById(R.id.spinner_output_path)).getSelectedItem());

        ((Switch) reopened.findViewById(R.id.switch_dark_mode)).setChecked(false);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void clearHistoryAsksFirstThenSetsTheFlag() {
        SettingsActivity activity = open();
        PreferencesHelper prefs = new PreferencesHelper(activity);
        activity.findViewById(R.id.layout_clear_history).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dismissing with the negative button must leave the flag unset.
        assertFalse(prefs.shouldClearHistory());

        activity.findViewById(R.id.layout_clear_history).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the positive click posted before the flag and the toast are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.shouldClearHistory());
        assertEquals("历史记录已清空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsOpenPrivacyPolicyAndFeedback() {
        SettingsActivity activity = open();
        assertEquals("设置", activity.getSupportActionBar().getTitle().toString());
        activity.findViewById(R.id.layout_privacy_policy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layout_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * 切换深色模式会重建 AppCompat 静态记录的所有页面。Robolectric 不销毁之前测试打开的页面，
     * 所以每个测试开始前清掉这份记录，只让本测试的页面参与重建
     */
    @Before
    public void forgetScreensOfEarlierTests() throws Exception {
        // If AppCompat has no field by this name, getDeclaredField throws and every test fails
        // during setup.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    private static SettingsActivity open() {
        // setup runs the lifecycle through resume, and visible attaches the window so that clicks
        // and dialogs behave as on a device.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void select(SettingsActivity activity, int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        // The loop never breaks, so a duplicate item ends on its last match, and a missing item
        // leaves the selection unchanged.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        // Lets any posted selection callback run so that the preference is written before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
