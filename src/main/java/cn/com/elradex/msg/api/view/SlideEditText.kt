/*
 * Keeps touch gestures inside the text field. On down, move and up it asks its parent chain not to
 * intercept, so an enclosing scroll container does not take over a drag and the field can scroll
 * its own text.
 */
package cn.com.elradex.msg.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class SlideEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context,attrs){

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.getAction() == MotionEvent.ACTION_DOWN){
            getParent().requestDisallowInterceptTouchEvent(true)
        }else if (event?.getAction() == MotionEvent.ACTION_MOVE){
            getParent().requestDisallowInterceptTouchEvent(true)
        }else if (event?.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event);
    }

}
