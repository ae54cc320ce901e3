/*
 * Mutable holder for one share request: content kind and scene, how a mini program is launched,
 * where the share points, and the image and text to show.
 */
package com.daltavia.core.share.common.bean

import android.graphics.Bitmap
import androidx.annotation.Keep
import app.share.type.MiniProgramLaunchType
import app.share.type.ShareContentType
import app.share.type.ShareScene
import com.google.gson.annotations.SerializedName

@Keep
class ShareDataBean {

    var share_type: ShareContentType? = null
    var share_scene: ShareScene? = null
    var share_path_type: MiniProgramLaunchType = MiniProgramLaunchType.APP_TO_MINI
    var webpage_url: String = "http://share.example/d"
    var mini_program_path: String? = null
    var image_bitmap: Bitmap? = null
    var image_url: String? = null
    var title: String? = null
    var text: String? = null
    var description: String? = null

    // 分享 Gio 记录参数
    @SerializedName("shareType")
    var gioShareType: String? = null

    /**
     * Gson reads and writes this field under the key shareScene, so its JSON name differs from the
     * Kotlin name.
     */
    @SerializedName("shareScene")
    var gioShareScene: String? = null
}
