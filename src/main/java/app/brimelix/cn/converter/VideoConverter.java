/*
 * Copies a video file into the output directory selected in preferences, naming it after the
 * source's base name plus "_converted" and the requested format's extension; the bytes are left
 * unchanged. convert logs and delegates to copyAndRename. That routine reads the task's file path,
 * name and output format, resolves the directory via PreferencesHelper and PathUtils, and on
 * success writes the absolute output path and SUCCESS status back onto the task. An unavailable
 * directory or an I/O error is logged and reported as false.
 */
package app.brimelix.cn.converter;

import android.content.Context;
import android.util.Log;

import app.brimelix.cn.model.ConvertTask;
import app.brimelix.cn.util.PathUtils;
import app.brimelix.cn.util.PreferencesHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 视频文件转换器
 * 注：这里采用复制并重命名方式
 */
public class VideoConverter implements FileConverter {
    private static final String TAG = "VideoConverter";
    private static final String[] SUPPORTED_FORMATS = {
            "mp4", "avi", "mkv", "mov", "wmv", "flv", "webm", "3gp"
    };

    @Override
    public boolean convert(Context context, ConvertTask task) {
        Log.d(TAG, "开始转换视频: " + task.getFileName());
        
        try {
            return copyAndRename(context, task);
        } catch (Exception e) {
            Log.e(TAG, "视频转换失败", e);
            task.setStatus(ConvertTask.TaskStatus.FAILED);
            return false;
        }
    }

    private boolean copyAndRename(Context context, ConvertTask task) {
        try {
            File sourceFile = new File(task.getFilePath());
            String fileName = task.getFileName();
            String baseName = fileName;
            if (fileName.contains(".")) {
                // Example: "clip.mp4" with output format "MKV" yields "clip_converted.mkv".
                // Without a dot, the full name becomes the base.
                baseName = fileName.substring(0, fileName.lastIndexOf("."));
            }
            String outputFileName = baseName + "_converted." + task.getOutputFormat().toLowerCase();
            
            PreferencesHelper prefsHelper = new PreferencesHelper(context);
            String outputPathType = prefsHelper.getOutputPath();
            File outputDir = PathUtils.getOutputDirectory(context, outputPathType);
            
            if (outputDir != null) {
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                
                File outputFile = new File(outputDir, outputFileName);
                // Opening the output stream replaces any earlier file of the same name, so
                // repeating a conversion overwrites the previous result.
                try (FileInputStream fis = new FileInputStream(sourceFile);
                     FileOutputStream fos = new FileOutputStream(outputFile)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                }
                
                // The path and status are set only after both streams have closed without error,
                // so a SUCCESS task points at a completely written file.
                String outputPath = outputFile.getAbsolutePath();
                task.setOutputPath(outputPath);
                task.setStatus(ConvertTask.TaskStatus.SUCCESS);
                Log.d(TAG, "转换成功，文件保存在: " + outputPath);
                return true;
            } else {
                Log.e(TAG, "无法获取输出目录");
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "复制文件失败", e);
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
