package app.res.stubs;

/**
 * Declares no members and is final, so it cannot be subclassed.
 */
public final class PreviewItem {

}
