package app.modules.feature.msg.common.conversation.listener

/** A tap on a photo of a member's album, by its position. */
interface AlbumClickListener {
    fun onItemClick(position: Int)
}
