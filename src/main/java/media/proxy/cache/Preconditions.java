/*
 * Argument checks: checkTrue throws IllegalArgumentException when false, and the requireNonNull
 * variants return their argument so that it can be checked and assigned in one step.
 */
package media.proxy.cache;

import java.util.Objects;

public final class Preconditions {

  /**
   * Stops at the first null, so (a, null, c) throws on the second argument.
   */
  public static void requireNonNullAll(Object... args) {
    for (final Object arg : args) {
      requireNonNull(arg);
    }
  }

  public static void checkTrue(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  public static void checkTrue(boolean expression, String message) {
    if (!expression) {
      throw new IllegalArgumentException(message);
    }
  }

  public static <T> T requireNonNull(T obj) {
    return Objects.requireNonNull(obj);
  }

  public static <T> T requireNonNull(T obj, String message) {
    return Objects.requireNonNull(obj, message);
  }
}
