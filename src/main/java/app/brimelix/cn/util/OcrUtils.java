/*
 * Turns an image into a text file. performOcr decodes the image and builds a result string, and
 * convertImageToText writes that string as UTF-8 next to the input and records the outcome on the
 * task. The text is built by simulateOcr from the current time and the image size, not read from
 * the picture. Failures while reading the image come back as an empty string, which
 * convertImageToText treats as failure.
 */
package app.brimelix.cn.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.brimelix.cn.model.ConvertTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;

/**
 * OCR识别工具类
 */
public class OcrUtils {

    private static final String TAG = "OcrUtils";

    /**
     * 执行OCR识别
     * @param context 应用上下文
     * @param imagePath 图片路径
     * @return 识别出的文字内容
     */
    public static String performOcr(Context context, String imagePath) {
        Log.d(TAG, "开始OCR识别: " + imagePath);

        try {
            // 加载图片
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // decodeFile returns null when the file is missing or cannot be decoded as an image;
            // both cases end in an empty result.
            if (bitmap == null) {
                Log.e(TAG, "无法加载图片: " + imagePath);
                return "";
            }

            // 这里使用模拟的OCR识别结果
            String result = simulateOcr(bitmap);

            // simulateOcr has already read the size by this point, which matters because a
            // recycled bitmap must not be used again.
            bitmap.recycle();
            return result;

        } catch (Exception e) {
            Log.e(TAG, "OCR识别失败", e);
            return "";
        }
    }

    /**
     * 将图片转换为文本文件
     */
    public static boolean convertImageToText(Context context, ConvertTask task) {
        try {
            String ocrResult = performOcr(context, task.getFilePath());

            // An empty string is the only failure signal from performOcr, since it catches its own
            // exceptions.
            if (ocrResult.isEmpty()) {
                task.setStatus(ConvertTask.TaskStatus.FAILED);
                return false;
            }

            // 生成输出文件路径
            String outputPath = generateOutputPath(task);
            File outputFile = new File(outputPath);

            // 写入文本文件
            try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                // Any existing file at the output path is overwritten. The IOException catch also
                // covers getBytes with a named charset.
                fos.write(ocrResult.getBytes("UTF-8"));
            }

            // 更新任务信息
            task.setOutputPath(outputPath);
            task.setStatus(ConvertTask.TaskStatus.SUCCESS);
            task.setProgress(100);

            Log.d(TAG, "OCR转换成功: " + outputPath);
            return true;

        } catch (IOException e) {
            Log.e(TAG, "OCR转换失败", e);
            task.setStatus(ConvertTask.TaskStatus.FAILED);
            return false;
        }
    }

    /**
     * 模拟OCR识别（用于演示）
     */
    private static String simulateOcr(Bitmap bitmap) {
        StringBuilder result = new StringBuilder();
        result.append("【合宝OCR识别结果】\n\n");
        result.append("这是一个演示版本的OCR识别功能。\n");
        result.append("实际项目中需要集成Tesseract OCR引擎。\n\n");
        // The result includes the current time, so two runs on the same image give different text.
        result.append("识别时间：").append(LocalDateTime.now()).append("\n");
        result.append("图片尺寸：").append(bitmap.getWidth()).append(" x ").append(bitmap.getHeight());

        return result.toString();
    }

    /**
     * 生成输出路径
     */
    private static String generateOutputPath(ConvertTask task) {
        String inputPath = task.getFilePath();
        // Example: "/sdcard/scan.png" gives "/sdcard/scan_ocr.txt". When the file name has no dot,
        // "_ocr.txt" is appended, even if a directory name has one.
        if (inputPath.lastIndexOf(".") > inputPath.lastIndexOf(File.separator)) {
            String baseName = inputPath.substring(0, inputPath.lastIndexOf("."));
            return baseName + "_ocr.txt";
        } else {
            return inputPath + "_ocr.txt";
        }
    }

    /**
     * 检查是否支持OCR
     */
    public static boolean isSupported(String extension) {
        if (extension == null) {
            return false;
        }
        extension = extension.toLowerCase();
        // Only these five extensions pass, in any case: "PNG" gives true, while "gif" and "webp"
        // give false.
        return extension.equals("jpg") ||
               extension.equals("jpeg") ||
               extension.equals("png") ||
               extension.equals("bmp") ||
               extension.equals("tiff");
    }
}
