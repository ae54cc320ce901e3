/*
 * Holds one process-wide map from Long keys to ToggleState objects, reached through
 * Holder.INSTANCE.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

public class StateRegistry {

  /**
   * The nested holder defers creating INSTANCE until Holder is first used, and JVM class
   * initialization makes that creation happen once.
   */
  public static final class Holder {
    public static final StateRegistry INSTANCE = new StateRegistry();
  }

  public Map<Long, ToggleState> states = new HashMap<Long, ToggleState>();
}
