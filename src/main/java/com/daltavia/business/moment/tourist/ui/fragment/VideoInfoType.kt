package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.feature.moment.common.bean.VideoInfo
import com.google.gson.reflect.TypeToken
/**
 * Typed VideoInfo. Its getType() result accompanies the "video_info" lookup.
 */
class VideoInfoType : TypeToken<VideoInfo>()
