package app.config5

import oo0oOOo.o000O00O_2

/**
 * desc 视频编码
 */
enum class VideoCodec {
    /**
     * Each constant's annotation string equals the constant's own name.
     */
    @o000O00O_2("H264")
    H264,

    @o000O00O_2("H265")
    H265,
}
