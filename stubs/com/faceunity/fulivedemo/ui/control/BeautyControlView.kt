// Stand-in for the FaceUnity demo's own beauty panel view (vendor SDK not on Maven Central): its
// layout places it and nothing calls it, so it is an empty frame.
package com.faceunity.fulivedemo.ui.control

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BeautyControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
