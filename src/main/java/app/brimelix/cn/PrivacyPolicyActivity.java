/*
 * Shows the privacy policy screen by rendering an HTML string resource into a text view and wiring
 * clickable rows to other screens: the settings screen with a hint toast, an email chooser, the
 * feedback screen and the system app-details page. Each row is looked up after the layout is
 * inflated and only gets a listener if the layout contains it. The toolbar's up arrow closes the
 * activity.
 */
package app.brimelix.cn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicyActivity extends AppCompatActivity {

    // 隐私政策与反馈使用的联系邮箱
    static final String CONTACT_EMAIL = "contact@mail.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // The support action bar is null when the theme provides none, so the up arrow and title
        // are set only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.privacy_policy_title);
        }

        // Unlike the rows below, this view is not null-checked, so the layout must contain it.
        TextView tvContent = findViewById(R.id.tv_privacy_policy_content);
        // 隐私政策正文来自 HTML 格式的字符串资源
        tvContent.setText(Html.fromHtml(getString(R.string.privacy_policy_content), Html.FROM_HTML_MODE_LEGACY));

        // findViewById only finds rows once setContentView has inflated the layout, so this call
        // must stay after it.
        setupClickListeners();
    }

    private void setupClickListeners() {
        // 删除的权利 - 跳转到设置页面
        LinearLayout layoutDelete = findViewById(R.id.layout_right_delete);
        if (layoutDelete != null) {
            layoutDelete.setOnClickListener(v -> {
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                // The toast is shown after startActivity and still appears over the settings
                // screen that opens.
                Toast.makeText(this, "请在设置页面的数据管理中清空历史记录", Toast.LENGTH_LONG).show();
            });
        }

        // 联系邮箱
        LinearLayout layoutContactEmail = findViewById(R.id.layout_contact_email);
        if (layoutContactEmail != null) {
            layoutContactEmail.setOnClickListener(v -> {
                // ACTION_SENDTO with a mailto: URI limits the matching apps to email clients.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:" + CONTACT_EMAIL));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[合宝] 隐私政策相关咨询");

                // If starting the chooser throws, the fallback toast shows the address so the user
                // can write manually.
                try {
                    startActivity(Intent.createChooser(emailIntent, "选择邮件应用"));
                } catch (Exception e) {
                    Toast.makeText(this, "未找到邮件应用，请手动发送至 " + CONTACT_EMAIL, Toast.LENGTH_LONG).show();
                }
            });
        }

        // 联系反馈
        LinearLayout layoutContactFeedback = findViewById(R.id.layout_contact_feedback);
        if (layoutContactFeedback != null) {
            layoutContactFeedback.setOnClickListener(v -> {
                Intent intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
            });
        }

        // 撤回同意
        LinearLayout layoutRightWithdraw = findViewById(R.id.layout_right_withdraw);
        if (layoutRightWithdraw != null) {
            layoutRightWithdraw.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI with this app's own package name opens its details page,
                    // where permissions can be revoked.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "请在系统设置中管理应用权限", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above, and finishing returns to the previous
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
