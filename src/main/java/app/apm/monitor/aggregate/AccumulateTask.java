/*
 * A Runnable that folds one float sample into a MetricAccumulator's entry for a key.
 */
package app.apm.monitor.aggregate;

public class AccumulateTask implements Runnable {
    public final MetricAccumulator stats;
    public final String  key;
    public final float   value;

    public AccumulateTask(MetricAccumulator accumulator, String str, float f) {
        this.stats = accumulator;
        this.key = str;
        this.value = f;
    }

    @Override
    public void run() {
        MetricAccumulator.Entry stat =
                this.stats.entries.get(this.key);
        // The first sample for a key creates an Entry from the key and value; each later sample
        // adds to sum and increments count, so samples 2.0 then 3.0 leave sum increased by 3.0
        // after the first.
        if (stat == null) {
            this.stats.entries.put(
                    this.key, new MetricAccumulator.Entry(this.key, this.value));
        } else {
            stat.sum += this.value;
            stat.count++;
        }
    }
}
