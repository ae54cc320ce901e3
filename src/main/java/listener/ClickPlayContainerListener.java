package listener;

/**
 * Declares no methods, so it works only as a marker type.
 */
public interface ClickPlayContainerListener {
}
