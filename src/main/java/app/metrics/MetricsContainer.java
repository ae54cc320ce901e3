package app.metrics;

public interface MetricsContainer {

    /**
     * Holds one numeric value, so two measurements that differ only by category or weight are
     * indistinguishable.
     */
    public class Measurement {
        public double value;

        // Only the value is kept; category and weight are ignored
        public Measurement(String category, double value, int weight) {
            this.value = value;
        }
    }
}
