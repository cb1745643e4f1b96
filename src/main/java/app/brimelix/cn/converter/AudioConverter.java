/*
 * Copies an audio file byte for byte into the user's chosen output directory under a new name
 * whose extension is the task's output format, and records the result on the task. convert wraps
 * the private copy routine. The output directory comes from the stored preference, resolved
 * through PathUtils. The task's file path, file name and output format must be set before the
 * call. On success the task gets its absolute output path and SUCCESS status.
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
 * 音频文件转换器
 * 注：这里采用复制并重命名方式
 */
public class AudioConverter implements FileConverter {
    private static final String TAG = "AudioConverter";
    /**
     * Returned as both the input and the output list, so every caller of either getter gets this
     * same array instance.
     */
    private static final String[] SUPPORTED_FORMATS = {
            "mp3", "wav", "aac", "m4a", "ogg", "flac", "wma"
    };

    @Override
    public boolean convert(Context context, ConvertTask task) {
        Log.d(TAG, "开始转换音频: " + task.getFileName());
        
        try {
            return copyAndRename(context, task);
        } catch (Exception e) {
            Log.e(TAG, "音频转换失败", e);
            // Reached only by exceptions escaping copyAndRename. That routine catches its own
            // errors and returns false without changing the task status.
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
                // lastIndexOf drops only the final extension, so "live.set.mp3" with output format
                // "WAV" becomes "live.set_converted.wav". A name with no dot keeps its whole text
                // as the base.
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
                try (FileInputStream fis = new FileInputStream(sourceFile);
                     FileOutputStream fos = new FileOutputStream(outputFile)) {
                    // Streams through a fixed 8 KB buffer, so a large file is never held in memory
                    // at once.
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
