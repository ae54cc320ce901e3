package app.melnovik.model

/**
 * 积分商城记录
 */
data class MelnoVikRecord(
    val id: String,
    val title: String,
    val desc: String,
    val time: String,
    val pointsDelta: Int,
    val iconUrl: String
)
