/*
 * Replaces SwitchButton's touch handling so a listener can veto each toggle. On each finger-down,
 * shouldToggle decides whether the checked state flips, and onToggleResult then reports the
 * resulting state either way. With no listener, the switch flips on every touch.
 */
package cn.com.elradex.live.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.suke.widget.SwitchButton
import app.log6.LogUtil
class CustomSwitchButton(
    context: Context, attrs: AttributeSet
) : SwitchButton(context, attrs) {
    private val tag = CustomSwitchButton::class.java.simpleName
    private var switchListener: SwitchButtonListener? = null
    /**
     * Only ACTION_DOWN is acted on, so moves, ups and cancels change nothing. Every event, null
     * included, returns true without calling super, so the base SwitchButton's own touch handling
     * never runs.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // With no listener this is true, so the toggle happens.
                val shouldToggle = switchListener?.shouldToggle() ?: true
                LogUtil.d(tag, "onTouchEvent :: ACTION_DOWN :: variable = $shouldToggle, isChecked = $isChecked")
                if (shouldToggle) {
                    if (isChecked) {
                        isChecked = false
                        switchListener?.onToggleResult(false)
                    } else {
                        isChecked = true
                        switchListener?.onToggleResult(true)
                    }
                } else {
                    // A vetoed touch still reports, with the state left unchanged; for example, a
                    // switch that was checked reports true.
                    switchListener?.onToggleResult(isChecked)
                }
            }
        }
        return true
    }

    fun setSwitchButtonListener(listener: SwitchButtonListener) {
        switchListener = listener
    }

    interface SwitchButtonListener {
        fun shouldToggle(): Boolean
        fun onToggleResult(isChecked: Boolean)
    }
}
