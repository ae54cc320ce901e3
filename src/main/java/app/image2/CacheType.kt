package app.image2

/**
 * Which caches ImageLoader lets Glide use: AUTO lets Glide choose, NONE skips both, MEM keeps only
 * the memory cache, DISK keeps the disk cache without the memory cache, ALL keeps both.
 */
enum class CacheType {
    AUTO,
    NONE,
    MEM,
    DISK,
    ALL,
}
