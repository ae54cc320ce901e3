/*
 * Mutable record of one CPU sample. It holds a mixed, foreground or background type, rate and
 * CPU-stat metrics with their maxima, a scene label, its first timestamp and a counter that starts
 * at 0.
 */
package app.monitor2;

/**
 * 采样cpu数据.
 */
public class CpuCacheItem {
	public enum ItemType {
		MIX, FRONT, BACK,
	}
	public ItemType type;
	public double metricRate;
	public double metricMaxRate;
	public double metricCpuStats;
	public double metricMaxCpuStats;
	public String sceneString;
	public long firstTs; // 发生的第一个时间戳
	public int times;

	public CpuCacheItem(ItemType type, long firstTs) {
		this.type = type;
		this.firstTs = firstTs;
		times = 0;
	}

	@Override
	public String toString() {
		return "CpuCacheItem{" +
				"type=" + type +
				", metricRate=" + metricRate +
				", metricMaxRate=" + metricMaxRate +
				", metricCpuStats=" + metricCpuStats +
				", metricMaxCpuStats=" + metricMaxCpuStats +
				", sceneString='" + sceneString + '\'' +
				", firstTs=" + firstTs +
				", times=" + times +
				'}';
	}
}
