/*
 * Declares how a URI string is turned into a cache key string.
 */
package app.disk.cache;

public interface KeyGenerator {
    /**
     * 通过url来生成一个key
     **/
    String generate(String imageUri);
}
