package app.brimelix.cn.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.brimelix.cn.R;
import app.brimelix.cn.databinding.ItemHistoryBinding;
import app.brimelix.cn.model.ConvertTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 转换历史列表，最新完成的任务排在最前
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private final List<ConvertTask> tasks = new ArrayList<>();

    public void addTask(ConvertTask task) {
        tasks.add(0, task);
        notifyItemInserted(0);
    }

    public void clear() {
        tasks.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConvertTask task = tasks.get(position);
        ItemHistoryBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();
        boolean success = task.getStatus() == ConvertTask.TaskStatus.SUCCESS;

        binding.tvFileName.setText(task.getFileName());
        // 大小指转换后文件的大小，失败的任务没有输出文件
        binding.tvFileSize.setText(task.getOutputPath() == null ? "-"
                : Formatter.formatFileSize(context, new File(task.getOutputPath()).length()));
        binding.tvFormat.setText(task.getInputFormat().toUpperCase() + " → " + task.getOutputFormat().toUpperCase());
        binding.tvStatus.setText(success ? R.string.convert_success : R.string.convert_failed);
        binding.tvStatus.setTextColor(ContextCompat.getColor(context, success ? R.color.green : R.color.red));
        binding.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(task.getCompletedTime())));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemHistoryBinding binding;

        ViewHolder(ItemHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
