/*
 * Maps file types to shared converter instances; the document, image, audio and video converters
 * are registered when the class loads. getConverter looks a type up, logging a warning and
 * returning null for unregistered types. isSupported reports whether a key exists.
 * registerConverter adds or replaces the entry for a type, and every later lookup sees the change.
 */
package app.brimelix.cn.converter;

import android.util.Log;

import app.brimelix.cn.model.FileType;

import java.util.HashMap;
import java.util.Map;

/**
 * 转换器工厂
 * 根据文件类型获取对应的转换器
 */
public class ConverterFactory {
    private static final String TAG = "ConverterFactory";
    private static final Map<FileType, FileConverter> converterMap = new HashMap<>();

    // 静态初始化，注册所有转换器
    static {
        converterMap.put(FileType.DOCUMENT, new DocumentConverter());
        converterMap.put(FileType.IMAGE, new ImageConverter());
        converterMap.put(FileType.AUDIO, new AudioConverter());
        converterMap.put(FileType.VIDEO, new VideoConverter());
    }

    /**
     * 根据文件类型获取对应的转换器
     * 
     * @param fileType 文件类型
     * @return 转换器实例，如果不支持则返回null
     */
    public static FileConverter getConverter(FileType fileType) {
        FileConverter converter = converterMap.get(fileType);
        // Callers must null-check the result. A null fileType also lands here unless a converter
        // was registered under a null key.
        if (converter == null) {
            Log.w(TAG, "未找到文件类型的转换器: " + fileType);
        }
        return converter;
    }

    /**
     * 注册自定义转换器
     * 
     * @param fileType 文件类型
     * @param converter 转换器实例
     */
    public static void registerConverter(FileType fileType, FileConverter converter) {
        converterMap.put(fileType, converter);
        Log.d(TAG, "注册转换器: " + fileType);
    }

    /**
     * 检查文件类型是否支持
     * 
     * @param fileType 文件类型
     * @return true表示支持，false表示不支持
     */
    public static boolean isSupported(FileType fileType) {
        return converterMap.containsKey(fileType);
    }
}
