/*
 * Handles document tasks by copying the source file byte for byte into the configured output
 * directory, under a name that carries the requested extension, and then records the outcome on
 * the task. convert reads the output-location choice from PreferencesHelper and resolves it to a
 * directory with PathUtils. On success it stores the absolute output path and SUCCESS. Any
 * exception, such as a missing source file, leaves the output path unset and marks the task
 * FAILED.
 */
package app.brimelix.cn.converter;

import android.content.Context;
import android.util.Log;

import app.brimelix.cn.model.ConvertTask;
import app.brimelix.cn.util.FormatUtils;
import app.brimelix.cn.util.PathUtils;
import app.brimelix.cn.util.PreferencesHelper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 文档文件转换器
 * 注：与其他转换器一样，采用复制并重命名方式
 */
public class DocumentConverter implements FileConverter {
    private static final String TAG = "DocumentConverter";
    /**
     * Both getters return this same array, so the input and output lists are identical.
     */
    private static final String[] SUPPORTED_FORMATS = {
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "odt"
    };

    @Override
    public boolean convert(Context context, ConvertTask task) {
        Log.d(TAG, "开始转换文档: " + task.getFileName());

        try {
            // 例如 "report.txt" 转为 "PDF" 得到 "report_converted.pdf"，同名文件会被覆盖
            String outputFileName = FormatUtils.removeExtension(task.getFileName())
                    + "_converted." + task.getOutputFormat().toLowerCase();
            String outputPathType = new PreferencesHelper(context).getOutputPath();
            File outputFile = new File(PathUtils.getOutputDirectory(context, outputPathType), outputFileName);

            Files.copy(new File(task.getFilePath()).toPath(), outputFile.toPath(),
                    StandardCopyOption.REPLACE_EXISTING);

            task.setOutputPath(outputFile.getAbsolutePath());
            task.setStatus(ConvertTask.TaskStatus.SUCCESS);
            Log.d(TAG, "转换成功，文件保存在: " + outputFile.getAbsolutePath());
            return true;
        } catch (Exception e) {
            Log.e(TAG, "文档转换失败", e);
            // The failure is recorded on the task and not rethrown, so callers learn of it from
            // the false return and the task status.
            task.setStatus(ConvertTask.TaskStatus.FAILED);
            return false;
        }
    }

    @Override
    public String[] getSupportedInputFormats() {
        return SUPPORTED_FORMATS;
    }

    @Override
    public String[] getSupportedOutputFormats() {
        return SUPPORTED_FORMATS;
    }
}
