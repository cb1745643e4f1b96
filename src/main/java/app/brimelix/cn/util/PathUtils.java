package app.brimelix.cn.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 路径工具类
 */
public class PathUtils {

    private static final String TAG = "PathUtils";

    /**
     * 获取输出目录
     */
    public static File getOutputDirectory(Context context, String pathType) {
        File outputDir = null;

        try {
            // From Android 10 on, the result is an app-specific directory. It needs no storage
            // permission and is removed when the app is uninstalled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用应用专属目录
                switch (pathType) {
                    // Matched exactly and case-sensitively. A null pathType makes the switch
                    // throw, and the catch block then picks the fallback directory.
                    case "download":
                        outputDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        break;
                    case "pictures":
                        outputDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        break;
                    case "movies":
                        outputDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                        break;
                    default:
                        outputDir = context.getExternalFilesDir(null);
                }
            } else {
                // Android 9 及以下可以访问公共目录
                switch (pathType) {
                    case "download":
                        // Public directories on older versions. Writing to them needs storage
                        // permission.
                        outputDir = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS);
                        break;
                    case "pictures":
                        outputDir = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES);
                        break;
                    case "movies":
                        outputDir = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_MOVIES);
                        break;
                    default:
                        outputDir = context.getExternalFilesDir(null);
                }
            }

            // getExternalFilesDir returns null when external storage is unavailable, so internal
            // storage is used instead.
            if (outputDir == null) {
                outputDir = context.getFilesDir();
            }

            // 确保目录存在
            if (outputDir != null && !outputDir.exists()) {
                // The mkdirs result is ignored, so the returned directory may still not exist.
                outputDir.mkdirs();
            }

        } catch (Exception e) {
            Log.e(TAG, "获取输出目录失败，使用内部存储", e);
            // Falls back to the app-specific external directory, then to internal storage.
            outputDir = context.getExternalFilesDir(null);
            if (outputDir == null) {
                outputDir = context.getFilesDir();
            }
            if (outputDir != null && !outputDir.exists()) {
                outputDir.mkdirs();
            }
        }

        return outputDir;
    }
}
