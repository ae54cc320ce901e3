/*
 * Supplies Gson's VideoRoom type for reading the injected videoRoom value.
 */
package cn.com.elradex.live.businiss

import cn.com.elradex.member.bean.VideoRoom
import com.google.gson.reflect.TypeToken

class VideoRoomTypeToken : TypeToken<VideoRoom>()
