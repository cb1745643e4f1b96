/*
 * Lists the categories of input file that a conversion task can belong to.
 */
package app.brimelix.cn.model;

/**
 * 文件类型，每种类型在 ConverterFactory 中对应一个转换器
 */
public enum FileType {
    DOCUMENT,
    IMAGE,
    AUDIO,
    VIDEO
}
