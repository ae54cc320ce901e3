/*
 * Holds one queued report: its serialized bytes and category, plus the stored row id, attempt
 * count and last-attempt time used for retry backoff.
 */
package apm.store;

public class LogEntry {
    public long rowId;
    /**
     * 数据条目 存储字节格式
     */
    public byte[] payload;
    /**
     * 上报类型
     */
    public String category;

    /**
     * 尝试次数
     */
    public int attempts;
    /**
     * 最后一次尝试时间
     */
    public long lastAttemptTime;

    public LogEntry() {

    }

    public LogEntry(String category, byte[] payload) {
        this.category = category;
        this.payload = payload;
    }
}
