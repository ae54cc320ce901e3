package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken
/**
 * Its getType() result is passed for the "video_info" route key.
 */
class VideoInfoType : TypeToken<com.daltavia.feature.moment.common.bean.VideoInfo>()
