/*
 * Container that starts hidden, because its init block sets it to GONE; it takes no space in
 * layout until a caller shows it.
 */
package cn.com.elradex.msg.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class VideoLivingFloatView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    init {
        val tag: String = VideoLivingFloatView::class.java.simpleName
        visibility = View.GONE
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
}
