package shared.kit.config.app.gift.scene.type

/** The gift scenes that ask the gift list for their gifts. */
enum class GiftSceneType(val value: String) {
    MD_VIDEO_BOX("md_video_box")
}
