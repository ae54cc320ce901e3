// Stand-in for the FaceUnity demo's makeup list (vendor SDK not on Maven Central): the makeups the
// beauty panel offers, "none" first.
package com.faceunity.fulivedemo.entity

import com.faceunity.entity.FaceMakeup
import com.faceunity.faceunitylibrary.R

object FaceMakeupEnum {
    @JvmStatic
    fun getDefaultMakeups(): List<FaceMakeup> = listOf(
        FaceMakeup(R.string.fu_makeup_none, R.drawable.layout_ph_image, null),
        FaceMakeup(R.string.fu_makeup_light, R.drawable.layout_ph_image, listOf("lipstick", "blusher")),
        FaceMakeup(R.string.fu_makeup_full, R.drawable.layout_ph_image, listOf("lipstick", "blusher", "eyeshadow", "eyebrow"))
    )
}
