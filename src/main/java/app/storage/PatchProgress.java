package app.storage;

/**
 * Mutable record of a named item's size, URL, completion flag and count.
 */
public class PatchProgress {

	public String name;
	public long size;
	public String url;
	public boolean done;
	public int count;
}
