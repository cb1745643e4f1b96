/*
 * Checks the privacy policy screen. The policy text must be present, and each row must launch its
 * target: settings, a mail chooser, the feedback screen and the system app-details page for this
 * package. The up arrow must close the screen. nextStarted takes the next recorded started intent
 * off the queue, so each check reads only the launch caused by the click just before it.
 */
package app.brimelix.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void showsThePolicyAndEachRowOpensItsScreen() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        String content = ((TextView) activity.findViewById(R.id.tv_privacy_policy_content)).getText().toString();
        // The policy must say that data is not uploaded and must give the contact address.
        assertTrue(content, content.contains("不上传") && content.contains("contact@mail.example"));

        activity.findViewById(R.id.layout_right_delete).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        activity.findViewById(R.id.layout_contact_email).performClick();
        // The email row wraps its mailto intent in a chooser, so the mail intent is read from
        // EXTRA_INTENT.
        Intent mail = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("mailto:contact@mail.example"), mail.getData());

        activity.findViewById(R.id.layout_contact_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        activity.findViewById(R.id.layout_right_withdraw).performClick();
        Intent details = nextStarted(activity);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The data URI is built from the app's own package name in package: form.
        assertEquals(Uri.parse("package:app.brimelix.cn"), details.getData());
    }

    @Test
    public void actionBarShowsTheTitleAndUpClosesTheScreen() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("隐私政策", activity.getSupportActionBar().getTitle().toString());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // android.R.id.home is the menu id of the up button, and handling it must finish the
        // activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    private static Intent nextStarted(PrivacyPolicyActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
