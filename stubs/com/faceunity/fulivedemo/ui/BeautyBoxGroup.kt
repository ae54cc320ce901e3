// Stand-in for the FaceUnity demo's beauty box group (vendor SDK not on Maven Central): a row of
// beauty boxes of which a tap checks one, and the listener hears of it.
package com.faceunity.fulivedemo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class BeautyBoxGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: BeautyBoxGroup?, checkedId: Int)
    }

    private var listener: OnCheckedChangeListener? = null

    /** The checked box's id, -1 while none is. */
    var checkedBeautyBoxId: Int = -1
        private set

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is BeautyBox) {
            child.setOnClickListener { check(child.id) }
        }
    }

    fun check(id: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = child.id == id
        }
        checkedBeautyBoxId = id
        listener?.onCheckedChanged(this, id)
    }
}
