package app.brimelix.cn;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.brimelix.cn.adapter.AppAdapter;
import app.brimelix.cn.databinding.ActivityFeedbackBinding;

public class FeedbackActivity extends AppCompatActivity {

    private static final int MIN_CONTENT_LENGTH = 10;

    private ActivityFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.feedback);

        binding.btnSubmit.setOnClickListener(v -> submitFeedback());
    }

    private void submitFeedback() {
        String content = binding.etFeedback.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(this, R.string.feedback_content_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.length() < MIN_CONTENT_LENGTH) {
            Toast.makeText(this, R.string.feedback_content_too_short, Toast.LENGTH_SHORT).show();
            return;
        }

        int checked = binding.radioGroupFeedbackType.getCheckedRadioButtonId();
        String type = getString(checked == R.id.radioBug ? R.string.feedback_bug
                : checked == R.id.radioSuggestion ? R.string.feedback_suggestion : R.string.feedback_other);
        String email = binding.etEmail.getText().toString().trim();

        StringBuilder body = new StringBuilder();
        body.append(getString(R.string.feedback_type, type)).append("\n");
        body.append(getString(R.string.feedback_content, content)).append("\n");
        if (!email.isEmpty()) {
            body.append(getString(R.string.contact_email_label)).append("：").append(email).append("\n");
        }
        body.append("\n");
        body.append(getString(R.string.feedback_app_name, getString(R.string.app_name))).append("\n");
        body.append(getString(R.string.feedback_device, Build.MANUFACTURER + " " + Build.MODEL)).append("\n");
        body.append(getString(R.string.feedback_system, Build.VERSION.RELEASE)).append("\n");
        body.append(getString(R.string.feedback_version,
                AppAdapter.getVersionName(getPackageManager(), getPackageName())));

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + PrivacyPolicyActivity.CONTACT_EMAIL));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_email_subject, type));
        emailIntent.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (emailIntent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.no_email_app, Toast.LENGTH_LONG).show();
            return;
        }
        startActivity(Intent.createChooser(emailIntent, getString(R.string.choose_email_app)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // 工具栏的返回箭头关闭本页面
        finish();
        return true;
    }
}
