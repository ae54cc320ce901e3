/*
 * KTV roles with integer codes: UNKNOWN is -1, the others are 1 to 4.
 */
package app.rtc.types

enum class KtvRole(@JvmField val value: Int) {
    UNKNOWN(-1),
    HOST(1),
    CHORUS(2),
    AUDIENCE_IN_MIC(3),
    AUDIENCE_OFF_MIC(4),
}
