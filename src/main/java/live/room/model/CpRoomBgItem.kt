package live.room.model

//表白室，背景item
data class CpRoomBgItem(
    val decorateLevel: Int = 0,
    val imgUrl: String = "",
    val isInUse: Boolean = false
)
