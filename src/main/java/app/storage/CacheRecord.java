/*
 * Plain mutable record of a path, a timestamp, a tag and a URL, with no behaviour of its own.
 */
package app.storage;

public class CacheRecord {
	public String path;
	public long timestamp;
	public String tag;
	public String url;

}
