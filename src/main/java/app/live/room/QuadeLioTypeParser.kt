package app.live.room

/**
 * 面板类型解析。
 */
object QuadeLioTypeParser {

    /**
     * 解析面板类型
     * @param name 上游配置的面板标识
     * @return 面板类型，无法识别时为 [PlayPanelType.CLASSIC_BLIND_BOX]
     */
    fun parseType(name: String?): PlayPanelType = when (name) {
        "guanxuan" -> PlayPanelType.OFFICIAL_ANNOUNCEMENT
        "beibao" -> PlayPanelType.PIECE_PACKET
        "shuijing" -> PlayPanelType.CP_BLIND_BOX
        "huahuan" -> PlayPanelType.AVATAR
        "bangguanxi" -> PlayPanelType.ZALVONOR
        "jingdian" -> PlayPanelType.CLASSIC_BLIND_BOX
        else -> PlayPanelType.CLASSIC_BLIND_BOX
    }
}
