/*
 * Holds a single read-only value of any type T, null included.
 */
package app.common.holder

class DataHolder<T>(val data: T)
