/*
 * Decides where converted files are stored and turns a picker Uri into a readable local file.
 * getOutputDirectory picks a directory by type and Android version, falls back to app storage when
 * a lookup fails, and creates the directory when it is absent. getReadableFile uses a file: Uri's
 * path as is and copies any other content into the app cache.
 */
package app.brimelix.cn.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
            // From Android 10 (API 29), each type maps to an app-specific external folder; below
            // that, it maps to the shared public folder of the same type. Other types use the
            // app's external files root on either version. A null pathType makes the switch throw,
            // and the catch below then supplies the fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用应用专属目录
                switch (pathType) {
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

            // getExternalFilesDir returns null when external storage is not available, so internal
            // files storage is used then.
            if (outputDir == null) {
                outputDir = context.getFilesDir();
            }

            // 确保目录存在
            if (outputDir != null && !outputDir.exists()) {
                // mkdirs also creates any missing parent directories.
                outputDir.mkdirs();
            }

        } catch (Exception e) {
            Log.e(TAG, "获取输出目录失败，使用内部存储", e);
            // The fallback ignores the type and version rules and goes straight to app storage.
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

    /**
     * 把系统选择器返回的 Uri 变成可读的本地文件：file: Uri 直接使用其路径，
     * 其他 Uri 按显示名复制到应用缓存目录。失败时返回 null
     */
    public static File getReadableFile(Context context, Uri uri) {
        // A file: Uri is used in place, with no copy and no check that the file exists.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The last path segment is the name used when the provider gives no display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            Log.w(TAG, "无法读取文件名: " + uri, e);
        }
        // getName keeps only the last part of the name, so "docs/a.pdf" is saved as "a.pdf" in the
        // cache directory; a null name becomes "file".
        File file = new File(context.getCacheDir(), new File(name == null ? "file" : name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A copy with the same name from an earlier call is replaced. Any failure, including a
            // null stream from the resolver, returns null.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (Exception e) {
            Log.e(TAG, "复制文件失败: " + uri, e);
            return null;
        }
    }
}
