/*
 * Describes one thread suspected of abnormal CPU use: its CPU times, usage share, weight, nice
 * value and stack. Equality and hashing use only threadId and threadName, so a hash set keeps one
 * entry per thread whatever the measured values.
 */
package monitor.cpu;

import java.util.Objects;

/**
 * @Description 检测有可能是CPU异常的线程的相关属性
 */
public class ThreadExceptionItem {
    /**
     * 线程ID
     */
    public int threadId;

    /**
     * 线程名
     */
    public String threadName;

    /**
     * 线程的CPU时间
     */
    public long threadCpuTime;

    /**
     * 进程的CPU时间
     */
    public long processCpuTime;

    /**
     * CPU占用占比
     */
    public double cpuUsage;

    public String weight;

    public int nice;

    public String stack;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ThreadExceptionItem))
            return false;
        ThreadExceptionItem item = (ThreadExceptionItem) o;
        if (threadId != item.threadId) {
            return false;
        }
        // Throws NullPointerException when this item's threadName is null, while a null name on
        // the other item simply compares unequal.
        return threadName.equals(item.threadName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(threadId, threadName);
    }

    @Override
    public String toString() {
        // stack is left out of the text.
        return "ThreadExceptionItem{" +
                "threadId=" + threadId +
                ", threadName='" + threadName + '\'' +
                ", threadCpuTime=" + threadCpuTime +
                ", processCpuTime=" + processCpuTime +
                ", cpuUsage=" + cpuUsage +
                ", weight=" + weight +
                ", nice=" + nice +
                '}';
    }
}
