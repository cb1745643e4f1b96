/*
 * Holds one file's conversion request together with its result. The source name, path, formats and
 * FileType are fixed at construction. The id, output path, status, progress and completion time
 * are filled in later by whoever runs the task. A task starts PENDING, and converters such as
 * DocumentConverter set the output path and then SUCCESS or FAILED.
 */
package app.brimelix.cn.model;

/**
 * 转换任务：一个待转换的文件及其转换结果
 */
public class ConvertTask {

    /**
     * These are the lifecycle states of a task; this class itself only ever assigns PENDING, as
     * the initial value of status.
     */
    public enum TaskStatus {
        PENDING,
        PROCESSING,
        SUCCESS,
        FAILED
    }

    private String id;
    private final String fileName;
    private final String filePath;
    private final String inputFormat;
    private final String outputFormat;
    private final FileType fileType;
    private String outputPath;
    private TaskStatus status = TaskStatus.PENDING;
    private int progress;
    /**
     * This stays 0 until setCompletedTime is called, and this class fixes no unit for it.
     */
    private long completedTime;

    public ConvertTask(String fileName, String filePath, String inputFormat, String outputFormat,
                       FileType fileType) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
        this.fileType = fileType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getInputFormat() {
        return inputFormat;
    }

    public String getOutputFormat() {
        return outputFormat;
    }

    public FileType getFileType() {
        return fileType;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public void setStatus(TaskStatus status) {
        this.status = status;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(long completedTime) {
        this.completedTime = completedTime;
    }
}
