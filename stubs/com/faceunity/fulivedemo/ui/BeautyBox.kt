// Stand-in for the FaceUnity demo's beauty box (vendor SDK not on Maven Central): a tile that shows
// whether its effect is on (activated) and whether it is the chosen one (selected).
package com.faceunity.fulivedemo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

class BeautyBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var isOpen: Boolean = false
        set(value) {
            field = value
            isActivated = value
        }
}
