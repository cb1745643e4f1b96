package app.brimelix.cn;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.brimelix.cn.adapter.AppAdapter;
import app.brimelix.cn.databinding.ActivityApkExtractorBinding;
import app.brimelix.cn.util.PathUtils;
import app.brimelix.cn.util.PreferencesHelper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class ApkExtractorActivity extends AppCompatActivity {

    private static final String TAG = "ApkExtractorActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityApkExtractorBinding binding = ActivityApkExtractorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.apk_extractor);

        PackageManager pm = getPackageManager();
        AppAdapter adapter = new AppAdapter(pm, this::confirmExtract);
        binding.recyclerApps.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerApps.setAdapter(adapter);

        // 只列出非系统应用，按名称排序
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(app);
            }
        }
        apps.sort((a, b) -> a.loadLabel(pm).toString().compareToIgnoreCase(b.loadLabel(pm).toString()));
        adapter.setApps(apps);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void confirmExtract(ApplicationInfo app) {
        String name = app.loadLabel(getPackageManager()).toString();
        new AlertDialog.Builder(this)
                .setTitle(R.string.extract_app)
                .setMessage(getString(R.string.confirm_extract, name))
                .setPositiveButton(R.string.extract, (dialog, which) -> extractApk(app, name))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * 把应用的安装包复制到输出目录，命名为 "名称_版本.apk"
     */
    private void extractApk(ApplicationInfo app, String name) {
        String version = AppAdapter.getVersionName(getPackageManager(), app.packageName);
        File outputDir = PathUtils.getOutputDirectory(this, new PreferencesHelper(this).getOutputPath());
        File outputFile = new File(outputDir, name + "_" + version + ".apk");
        try {
            Files.copy(new File(app.sourceDir).toPath(), outputFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Toast.makeText(this, getString(R.string.extract_success, outputFile.getAbsolutePath()),
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.e(TAG, "提取安装包失败: " + app.packageName, e);
            Toast.makeText(this, R.string.extract_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // 工具栏的返回箭头关闭本页面
        finish();
        return true;
    }
}
