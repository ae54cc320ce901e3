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

    // Orders by value, largest first. For example, 2.0 against 1.0 gives 100 - 200 = -100.
    // Differences under 0.01 truncate to 0 and tie.
    return (int)(lhsUnit.value * 100 - rhsUnit.value * 100);
  }
}
