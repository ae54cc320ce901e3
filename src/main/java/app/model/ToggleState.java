/*
 * Mutable pair of flags, enabled and visible, both false until set.
 */
package app.model;

public class ToggleState {
  public boolean enabled = false;
  public boolean visible = false;
}
