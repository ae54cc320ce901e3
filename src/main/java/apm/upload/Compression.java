package apm.upload;

/**
 * 数据压缩类型
 */
public enum Compression {
    /**
     * 不压缩
     */
    NONE,
    /**
     * 使用GZIP的方式压缩
     */
    GZIP,
    /**
     * 使用 Deflater 的方式压缩
     */
    DEFLATER
}
