/*
 * Two video pixel format choices, NV21 and ARGB32, carrying no other data.
 */
package app.rtc.types

enum class VideoFormat {
    NV21,
    ARGB32
}
