/*
 * Holds a single static LinkedList of SampleRecord entries, created once when the class loads.
 */
package app.monitor2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 缓存进行合并的单元.
 */
public class ItemRegistry {
  public static List<SampleRecord> items;

  static {
    new HashMap<>();
    items = new LinkedList<>();
  }
}
