/*
 * Holds a single int constant that javac inlines wherever it is read.
 */
package app.ids2;

public final class LayoutIds{
public static final int mainLayoutId=2131493704;

}
