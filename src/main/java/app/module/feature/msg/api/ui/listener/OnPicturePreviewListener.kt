package app.module.feature.msg.api.ui.listener

/** Opens the preview of a member's pictures at a position. */
interface OnPicturePreviewListener {
    fun openPicturePreview(position: Int)
}
