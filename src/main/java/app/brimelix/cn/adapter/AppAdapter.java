package app.brimelix.cn.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.brimelix.cn.databinding.ItemAppBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * 已安装应用列表，可按名称或包名搜索
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {

    private final PackageManager packageManager;
    private final Consumer<ApplicationInfo> onExtract;
    private final List<ApplicationInfo> allApps = new ArrayList<>();
    private final List<ApplicationInfo> shownApps = new ArrayList<>();

    public AppAdapter(PackageManager packageManager, Consumer<ApplicationInfo> onExtract) {
        this.packageManager = packageManager;
        this.onExtract = onExtract;
    }

    public void setApps(List<ApplicationInfo> apps) {
        allApps.clear();
        allApps.addAll(apps);
        filter("");
    }

    /**
     * 保留名称或包名包含关键字的应用（不区分大小写），关键字为空时显示全部
     */
    public void filter(String query) {
        String keyword = query.trim().toLowerCase(Locale.ROOT);
        shownApps.clear();
        for (ApplicationInfo app : allApps) {
            if (app.loadLabel(packageManager).toString().toLowerCase(Locale.ROOT).contains(keyword)
                    || app.packageName.toLowerCase(Locale.ROOT).contains(keyword)) {
                shownApps.add(app);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ApplicationInfo app = shownApps.get(position);
        ItemAppBinding binding = holder.binding;
        binding.ivAppIcon.setImageDrawable(app.loadIcon(packageManager));
        binding.tvAppName.setText(app.loadLabel(packageManager));
        binding.tvPackageName.setText(app.packageName);
        binding.tvVersion.setText(getVersionName(packageManager, app.packageName));
        binding.btnExtract.setOnClickListener(v -> onExtract.accept(app));
    }

    @Override
    public int getItemCount() {
        return shownApps.size();
    }

    public static String getVersionName(PackageManager packageManager, String packageName) {
        try {
            String versionName = packageManager.getPackageInfo(packageName, 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemAppBinding binding;

        ViewHolder(ItemAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
