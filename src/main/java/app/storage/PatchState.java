package app.storage;

/**
 * Mutable record of a named item's size, URL and completion flag.
 */
public class PatchState {

	public String name;
	public long size;
	public String url;

	public boolean done;
}
