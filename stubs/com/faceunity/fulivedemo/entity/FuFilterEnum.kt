// Stand-in for the FaceUnity demo's filter list (vendor SDK not on Maven Central): the filters the
// beauty panel offers, the plain one first.
package com.faceunity.fulivedemo.entity

import com.faceunity.entity.Filter
import com.faceunity.faceunitylibrary.R

object FuFilterEnum {
    @JvmStatic
    fun getFilters(): List<Filter> = listOf(
        Filter("origin", R.drawable.layout_ph_image, R.string.fu_filter_origin),
        Filter("warm", R.drawable.layout_ph_image, R.string.fu_filter_warm),
        Filter("cool", R.drawable.layout_ph_image, R.string.fu_filter_cool)
    )
}
