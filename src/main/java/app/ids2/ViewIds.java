/*
 * Three int constants for dialog title, message and button views.
 */
package app.ids2;

public final class ViewIds {
	public static final int dialogTitleId=2131301065;
	public static final int dialogMessageId=2131301750;
	public static final int dialogButtonId=2131301752;
}
