/*
 * Copies an image file unchanged into the output directory chosen in preferences. The new file is
 * named after the source with a "_converted" suffix and the task's output format as its extension.
 * convert delegates to copyAndRename and marks the task FAILED only if an exception escapes. The
 * copy routine resolves the directory through PreferencesHelper and PathUtils, streams the bytes,
 * then stores the absolute output path and SUCCESS status on the task.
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
 * 图片文件转换器
 * 注：图片转换功能采用简化实现
 */
public class ImageConverter implements FileConverter {
    private static final String TAG = "ImageConverter";
    /**
     * Used for both input and output, so any pair of these extensions is accepted, and both
     * getters return this same array.
     */
    private static final String[] SUPPORTED_FORMATS = {
            "jpg", "jpeg", "png", "bmp", "webp"
    };

    @Override
    public boolean convert(Context context, ConvertTask task) {
        Log.d(TAG, "开始转换图片: " + task.getFileName());
        
        try {
            // 简化实现：复制文件并重命名
            return copyAndRename(context, task);
        } catch (Exception e) {
            Log.e(TAG, "转换失败", e);
            task.setStatus(ConvertTask.TaskStatus.FAILED);
            return false;
        }
    }

    /**
     * 复制文件并重命名
     */
    private boolean copyAndRename(Context context, ConvertTask task) {
        // 直接复制文件，不做格式转换
        // 生成输出文件名
        try {
            File sourceFile = new File(task.getFilePath());
            String fileName = task.getFileName();
            String baseName = fileName;
            if (fileName.contains(".")) {
                // For "photo.raw.png" with output format "JPG", the base is "photo.raw" and the
                // output is "photo.raw_converted.jpg". A name like ".png" leaves an empty base and
                // yields "_converted.jpg".
                baseName = fileName.substring(0, fileName.lastIndexOf("."));
            }
            String outputFileName = baseName + "_converted." + task.getOutputFormat().toLowerCase();
            
            // 获取输出目录
            PreferencesHelper prefsHelper = new PreferencesHelper(context);
            String outputPathType = prefsHelper.getOutputPath();
            File outputDir = PathUtils.getOutputDirectory(context, outputPathType);
            
            if (outputDir != null) {
                // Missing parent folders are created here. If creation fails, opening the
                // FileOutputStream below throws, and the outer catch returns false.
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                
                // 复制文件到输出目录
                File outputFile = new File(outputDir, outputFileName);
                // try-with-resources closes both streams even when a read or write throws. An
                // existing file with the same name is overwritten.
                try (FileInputStream fis = new FileInputStream(sourceFile);
                     FileOutputStream fos = new FileOutputStream(outputFile)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                }
                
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
