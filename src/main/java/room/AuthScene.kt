/*
 * Maps scene strings to authentication scenes; each constant's value matches exactly, two other
 * strings are aliases, and anything else becomes FV_BIO_ONLY.
 */
package room

enum class AuthScene(val value: String) {
    FD_BIO_ONLY("fdbioonly"),

    /**
     * 纯视频认证
     */
    FV_BIO_ONLY("fvbioonly"),

    /**
     *上传图片+唱歌
     */
    RP_BIO_ONLY("RPBioOnly"),

    /**
     * 上传图片+唱歌 V2 资产服务器
     */
    RPBIOONLY_V2("RPBioOnly_v2"),
    UNBIND_IO_ONLY("unbindioonly");

    companion object {
        /**
         * With JvmStatic, Java can call of statically, but not fromScene.
         */
        @JvmStatic
        fun of(scene: String?) = fromScene(scene)
        /**
         * Matching is case-sensitive, so "RPBioOnly" matches while "rpbioonly" and null fall to
         * FV_BIO_ONLY.
         */
        fun fromScene(scene: String?): AuthScene = when (scene) {
            FD_BIO_ONLY.value -> FD_BIO_ONLY
            FV_BIO_ONLY.value -> FV_BIO_ONLY
            RP_BIO_ONLY.value -> RP_BIO_ONLY
            RPBIOONLY_V2.value -> RPBIOONLY_V2
            UNBIND_IO_ONLY.value -> UNBIND_IO_ONLY
            "rq_real_auth" -> RP_BIO_ONLY
            "rq_video_auth" -> FV_BIO_ONLY
            else -> FV_BIO_ONLY
        }
    }
}
