// Stand-in for the FaceUnity demo's makeup entry (vendor SDK not on Maven Central): a makeup's label,
// its icon and the makeup items it puts on.
package com.faceunity.entity

data class FaceMakeup(val nameId: Int, val iconId: Int, val makeupItems: List<String>?)
