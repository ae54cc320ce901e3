package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.feature.moment.common.bean.VideoInfo
import o0O0oOo.o0000O0O_2

/**
 * Typed VideoInfo. Its OooO0o() result accompanies the "video_info" lookup.
 */
class VideoInfoType : o0000O0O_2<VideoInfo>()
