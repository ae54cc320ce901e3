// Stand-in for the FaceUnity demo's filter entry (vendor SDK not on Maven Central): a filter's name,
// its icon and its label.
package com.faceunity.entity

data class Filter(private val name: String, private val iconId: Int, private val labelId: Int) {
    fun filterName(): String = name
    fun resId(): Int = iconId
    fun description(): Int = labelId
}
