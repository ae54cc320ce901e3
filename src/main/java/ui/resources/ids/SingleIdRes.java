/*
 * Holds a single compile-time integer constant, ID, which is inlined into each class that reads
 * it.
 */
package ui.resources.ids;

/**
 * Resource ids.
 */
public final class SingleIdRes {

    public static final int ID = 2131234200;
}
