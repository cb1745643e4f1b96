/*
 * Checks the submit path of the feedback screen. Valid input produces a chooser that wraps a
 * mailto SENDTO intent, whose subject and body are built from the selected type, the text and the
 * contact email. Blank, too short or undeliverable feedback is rejected with a toast and starts
 * nothing. Only the first test registers a mail handler with the shadow package manager, and that
 * is what separates the success case from the no-mail-app case.
 */
package app.brimelix.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void validFeedbackOpensAChooserForTheMail() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("意见反馈", activity.getSupportActionBar().getTitle());
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "Compose";
        // Without this resolve entry the activity finds no mail app and refuses to send, as the
        // second test shows.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@mail.example")), mailApp);

        activity.findViewById(R.id.radioSuggestion).performClick();
        ((EditText) activity.findViewById(R.id.etFeedback)).setText("希望增加批量重命名的功能");
        ((EditText) activity.findViewById(R.id.etEmail)).setText("user@example.org");
        activity.findViewById(R.id.btnSubmit).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("选择邮件应用", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("mailto:contact@mail.example"), mail.getData());
        assertEquals("意见反馈 - 功能建议", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body lines come in a fixed order and end with the system and app version, so only
        // the prefix and suffix are checked and the Android version in the middle may vary.
        assertTrue(body, body.startsWith("反馈类型：功能建议\n反馈内容：希望增加批量重命名的功能\n联系邮箱：user@example.org\n"));
        assertTrue(body, body.contains("系统：Android ") && body.endsWith("版本：1.0"));
    }

    @Test
    public void emptyShortOrUndeliverableFeedbackIsNotSent() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.etFeedback);

        // Whitespace alone counts as empty, so the text is expected to be trimmed before the
        // emptiness check.
        content.setText("   ");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        content.setText("太慢了");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("反馈内容至少需要 10 个字", ShadowToast.getTextOfLatestToast());

        // This text is long enough to pass validation, so the only remaining failure is the
        // missing mail app.
        content.setText("转换大文件时应用没有响应");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未找到邮件应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
