/*
 * Wraps a suspend lambda that plays a video from an open file descriptor and loops it.
 */
package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import java.io.FileInputStream

/**
 * K歌背景播放特效
 */
class LoadKtvBgEffectCoroutine(
    private val videoView: GiftTransparentVideoViewV2,
    private val stream: FileInputStream
) {
    public val load = suspend {
        // Offset 0 and the channel size cover the whole file.
        videoView.setVideoFromFile(stream.fd, 0L, stream.channel.size())
        videoView.setLooping(true)
    }
}
