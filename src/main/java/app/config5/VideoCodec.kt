/*
 * Lists two video codecs, each read and written by Gson under its own name.
 */
package app.config5

import com.google.gson.annotations.SerializedName
/**
 * desc 视频编码
 */
enum class VideoCodec {
    @SerializedName("H264")
    H264,

    @SerializedName("H265")
    H265,
}
