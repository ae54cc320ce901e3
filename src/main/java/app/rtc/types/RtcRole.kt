package app.rtc.types

/**
 * PRESENT and MIC_SPEAKER share value 1, so value alone cannot tell them apart.
 */
enum class RtcRole(@JvmField val value: Int) {

    /// 主播角色
    PRESENT(1),
    /// 麦上角色
    MIC_SPEAKER(1),
    /// 观众
    AUDIENCE(2);
}
