package app.brimelix.cn.converter;

import android.content.Context;

import app.brimelix.cn.model.ConvertTask;

/**
 * 文件转换器接口
 * 所有具体转换器都需要实现此接口
 */
public interface FileConverter {
    /**
     * 执行文件转换
     * 
     * @param context 应用上下文
     * @param task 转换任务信息
     * @return true表示转换成功，false表示转换失败
     */
    boolean convert(Context context, ConvertTask task);

    /**
     * 获取支持的输入格式列表
     * 
     * @return 输入格式数组
     */
    String[] getSupportedInputFormats();

    /**
     * 获取支持的输出格式列表
     * 
     * @return 输出格式数组
     */
    String[] getSupportedOutputFormats();
}
