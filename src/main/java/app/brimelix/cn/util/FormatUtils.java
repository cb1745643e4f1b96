/*
 * Sorts extensions into five categories using fixed lists, offers conversion targets within the
 * same category, and splits or rebuilds file names around their last dot. Extensions are compared
 * in lower case. Each extension appears in only one list, so the order of checks in getFileType
 * does not change its result.
 */
package app.brimelix.cn.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件格式工具类
 */
public class FormatUtils {

    /**
     * Lists from Arrays.asList are fixed-size, so callers copy them before removing entries, as
     * getTargetFormats does.
     */
    public static final List<String> DOCUMENT_FORMATS = Arrays.asList(
        "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "odt"
    );

    public static final List<String> IMAGE_FORMATS = Arrays.asList(
        "jpg", "jpeg", "png", "bmp", "gif", "webp", "svg", "tiff", "ico"
    );

    public static final List<String> AUDIO_FORMATS = Arrays.asList(
        "mp3", "wav", "flac", "aac", "m4a", "wma", "ogg", "amr"
    );

    public static final List<String> VIDEO_FORMATS = Arrays.asList(
        "mp4", "avi", "mkv", "mov", "wmv", "flv", "webm", "3gp", "m4v"
    );

    public static final List<String> ARCHIVE_FORMATS = Arrays.asList(
        "zip", "rar", "7z", "tar", "gz", "bz2"
    );

    /**
     * 获取文件类型
     */
    public static String getFileType(String extension) {
        if (extension == null || extension.isEmpty()) {
            return "unknown";
        }

        // Matching ignores case: "JPG" gives "image", while an extension in no list gives
        // "unknown".
        extension = extension.toLowerCase();

        if (DOCUMENT_FORMATS.contains(extension)) {
            return "document";
        } else if (IMAGE_FORMATS.contains(extension)) {
            return "image";
        } else if (AUDIO_FORMATS.contains(extension)) {
            return "audio";
        } else if (VIDEO_FORMATS.contains(extension)) {
            return "video";
        } else if (ARCHIVE_FORMATS.contains(extension)) {
            return "archive";
        }

        return "unknown";
    }

    /**
     * 获取目标格式列表
     */
    public static List<String> getTargetFormats(String fileType, String currentFormat) {
        List<String> formats = new ArrayList<>();

        // Both arguments must be non-null, and an unknown type matches no case and yields an empty
        // list. The removal below drops only the one entry equal to the current format, so "image"
        // with "JPG" loses "jpg" but keeps "jpeg".
        switch (fileType.toLowerCase()) {
            case "document":
                formats.addAll(DOCUMENT_FORMATS);
                break;
            case "image":
                formats.addAll(IMAGE_FORMATS);
                break;
            case "audio":
                formats.addAll(AUDIO_FORMATS);
                break;
            case "video":
                formats.addAll(VIDEO_FORMATS);
                break;
            case "archive":
                formats.addAll(ARCHIVE_FORMATS);
                break;
        }

        // 移除当前格式
        formats.remove(currentFormat.toLowerCase());

        return formats;
    }

    /**
     * 获取文件扩展名
     */
    public static String getExtension(String fileName) {
        // Returns the lower-cased text after the last dot: "a.tar.gz" gives "gz", while "name."
        // and a dotless name both give an empty string.
        if (fileName == null || !fileName.contains(".")) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
    }

    /**
     * 移除扩展名
     */
    public static String removeExtension(String fileName) {
        if (fileName == null || !fileName.contains(".")) {
            return fileName;
        }
        // Cuts at the last dot, so "a.tar.gz" becomes "a.tar"; null or dotless input comes back
        // unchanged.
        return fileName.substring(0, fileName.lastIndexOf("."));
    }

    /**
     * 生成输出路径
     */
    public static String generateOutputPath(String inputPath, String outputFormat) {
        // Example: "/sdcard/a.png" with "JPG" gives "/sdcard/a_converted.jpg", next to the input
        // file.
        String baseName = removeExtension(inputPath);
        return baseName + "_converted." + outputFormat.toLowerCase();
    }
}
