/*
 * Runs queued conversion tasks one after another on a background pool and reports each step to a
 * single listener. The app shares one lazily created instance. addBatchTasks stamps and enqueues
 * tasks, and startProcessing begins a chain in which each finished task calls processNextTask
 * again from its worker thread. The chain ends with onBatchCompleted when the queue is found
 * empty. The queue and the processing flag are read and changed under the instance's lock.
 * Callbacks run on pool threads, except onTaskStarted for a run's first task, which runs on the
 * thread that called startProcessing.
 */
package app.brimelix.cn.util;

import android.content.Context;
import android.util.Log;

import app.brimelix.cn.converter.ConverterFactory;
import app.brimelix.cn.converter.FileConverter;
import app.brimelix.cn.model.ConvertTask;
import app.brimelix.cn.model.FileType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 批量任务管理器
 */
public class BatchTaskManager {

    private static final String TAG = "BatchTaskManager";
    /**
     * Created on the first call to getInstance and kept for the life of the process.
     */
    private static BatchTaskManager instance;

    /**
     * There are two threads, but a task is submitted only after the previous one has finished, so
     * one conversion runs at a time.
     */
    private final ExecutorService executorService;
    /**
     * Holds pending tasks in arrival order; the head is taken first, and the running task is no
     * longer in the list.
     */
    private final List<ConvertTask> taskQueue;
    /**
     * Set when a run starts and cleared only when a run finds the queue empty.
     */
    private boolean isProcessing;
    /**
     * Both counters are reset at the start of each run and reported once, at its end.
     */
    private int successCount;
    private int totalCount;
    private OnBatchProgressListener listener;

    /**
     * For a task with a converter, calls come as onTaskStarted, then onTaskProgress for 0 to 90,
     * then onTaskCompleted; onBatchCompleted comes once per run, after the last task.
     */
    public interface OnBatchProgressListener {
        void onTaskStarted(ConvertTask task);
        void onTaskProgress(ConvertTask task, int progress);
        void onTaskCompleted(ConvertTask task, boolean success);
        void onBatchCompleted(int successCount, int totalCount);
    }

    private BatchTaskManager() {
        executorService = Executors.newFixedThreadPool(2);
        taskQueue = new ArrayList<>();
        isProcessing = false;
    }

    public static synchronized BatchTaskManager getInstance() {
        if (instance == null) {
            instance = new BatchTaskManager();
        }
        return instance;
    }

    public void setOnBatchProgressListener(OnBatchProgressListener listener) {
        this.listener = listener;
    }

    /**
     * 添加批量任务
     */
    public synchronized void addBatchTasks(List<ConvertTask> tasks) {
        // Each task gets a fresh random id, PENDING status and zero progress, overwriting earlier
        // values. Tasks added during a run are picked up by that run, since each step reads the
        // queue anew.
        for (ConvertTask task : tasks) {
            task.setId(UUID.randomUUID().toString());
            task.setStatus(ConvertTask.TaskStatus.PENDING);
            task.setProgress(0);
            taskQueue.add(task);
        }
    }

    /**
     * 开始处理批量任务
     */
    public synchronized void startProcessing(Context context) {
        // A second call while a run is active does nothing, so only one chain of tasks exists at a
        // time.
        if (isProcessing || taskQueue.isEmpty()) {
            return;
        }

        isProcessing = true;
        successCount = 0;
        totalCount = 0;
        processNextTask(context);
    }

    /**
     * 处理下一个任务
     */
    private synchronized void processNextTask(Context context) {
        // An empty queue ends the run. This is the only place that clears isProcessing, so a
        // cancelled run still ends here once its running task has finished.
        if (taskQueue.isEmpty()) {
            isProcessing = false;
            if (listener != null) {
                listener.onBatchCompleted(successCount, totalCount);
            }
            return;
        }

        // Because the head is removed before it is submitted, getQueueSize and cancelAllTasks no
        // longer see the task being worked on.
        ConvertTask task = taskQueue.remove(0);
        task.setStatus(ConvertTask.TaskStatus.PROCESSING);

        if (listener != null) {
            listener.onTaskStarted(task);
        }

        // The conversion runs outside the lock; only the closing call to processNextTask takes it
        // again.
        executorService.submit(() -> {
            try {
                // If the file type has no converter, the task fails at once with no progress
                // callbacks.
                FileConverter converter = ConverterFactory.getConverter(task.getFileType());
                if (converter != null) {
                    // 模拟进度更新
                    for (int i = 0; i <= 90; i += 10) {
                        // Reports 0, 10, up to 90: ten steps with a 200 ms pause after each, so
                        // about two seconds pass before convert starts.
                        task.setProgress(i);
                        if (listener != null) {
                            listener.onTaskProgress(task, i);
                        }
                        Thread.sleep(200); // 模拟处理时间
                    }

                    // On failure the progress stays at 90; only success sets it to 100.
                    boolean success = converter.convert(context, task);

                    if (success) {
                        task.setProgress(100);
                        task.setStatus(ConvertTask.TaskStatus.SUCCESS);
                    } else {
                        task.setStatus(ConvertTask.TaskStatus.FAILED);
                    }
                } else {
                    task.setStatus(ConvertTask.TaskStatus.FAILED);
                }

                if (listener != null) {
                    listener.onTaskCompleted(task, task.getStatus() == ConvertTask.TaskStatus.SUCCESS);
                }

            } catch (Exception e) {
                // Any exception in the try block, such as an interrupted sleep or one thrown by
                // convert, marks the task FAILED and reports it as failed.
                Log.e(TAG, "批量处理任务失败", e);
                task.setStatus(ConvertTask.TaskStatus.FAILED);
                if (listener != null) {
                    listener.onTaskCompleted(task, false);
                }
            }

            // Every finished task is counted whatever its outcome: for three tasks where one
            // fails, the run ends with onBatchCompleted(2, 3). The worker then calls
            // processNextTask itself, which moves the chain on.
            totalCount++;
            if (task.getStatus() == ConvertTask.TaskStatus.SUCCESS) {
                successCount++;
            }

            // 处理下一个任务
            processNextTask(context);
        });
    }

    /**
     * 获取任务队列大小
     */
    public synchronized int getQueueSize() {
        // Counts only pending tasks, not the one currently running.
        return taskQueue.size();
    }

    /**
     * 取消所有任务
     */
    public synchronized void cancelAllTasks() {
        // Only pending tasks are dropped. A task already running finishes, then finds the queue
        // empty and ends the run, so a new start cannot begin a second chain beside it.
        taskQueue.clear();
    }

    /**
     * 检查是否正在处理
     */
    public synchronized boolean isProcessing() {
        return isProcessing;
    }

    /**
     * 关闭管理器
     */
    public void shutdown() {
        // Already submitted work keeps running, but the pool then takes no new tasks and is never
        // recreated. After this, the shared instance cannot run further tasks.
        executorService.shutdown();
    }

    /**
     * 创建批量转换任务
     */
    public static List<ConvertTask> createBatchTasks(List<String> filePaths, List<String> fileNames,
                                                     String outputFormat, FileType fileType) {
        // Pairs the two lists by index, so fileNames needs at least as many entries as filePaths.
        // The input format comes from the name, so "Scan.PNG" gives "png"; ids and status are set
        // later by addBatchTasks.
        List<ConvertTask> tasks = new ArrayList<>();

        for (int i = 0; i < filePaths.size(); i++) {
            String fileName = fileNames.get(i);
            String filePath = filePaths.get(i);
            String inputFormat = FormatUtils.getExtension(fileName);

            ConvertTask task = new ConvertTask(fileName, filePath, inputFormat, outputFormat, fileType);
            tasks.add(task);
        }

        return tasks;
    }
}
