package app.monitor2;

import app.metrics.MetricsContainer;

import java.util.Comparator;

public class SampleComparator implements Comparator<Object> {
  public SampleComparator(Scheduler scheduler) {
  }

  @Override
  public int compare(Object rhs, Object lhs) {
    MetricsContainer.Measurement rhsUnit = (MetricsContainer.Measurement) rhs;
    MetricsContainer.Measurement lhsUnit = (MetricsContainer.Measurement) lhs;

    // Orders by value, largest first. For example, 2.0 against 1.0 gives a negative result.
    // Only equal values tie.
    return Double.compare(lhsUnit.value, rhsUnit.value);
  }
}
