/*
 * Shows a short text tip in a transparent popup above an anchor view, centred horizontally on it,
 * and closes it after two seconds on the main thread.
 */
package app.dranolor.mic

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.util7.ScreenUtils.dp2px
import app.task3.Threads
import com.cydanix.dranolor.dranolor_api.R

object TipPopup {

    fun showTip(context: Context, desc: String, anchor: View) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dranolor_tip_popup, null)
        val popupWindow = PopupWindow(contentView, dp2px(215), dp2px(68.5))
        popupWindow.contentView = contentView

        contentView.findViewById<TextView?>(R.id.tip_text)?.apply {
            text = desc
        }

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        // With a background set, these let a touch outside close the popup before the timer does.
        popupWindow.isFocusable = true

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorX = location[0]
        val anchorY = location[1]
        // Example: an anchor at x 100 px and 80 px wide, with 215 dp at 430 px, gives x = 100 −
        // (215 − 40) = −75. The top sits 48.5 dp above the anchor, so the 68.5 dp popup overlaps
        // the anchor's upper 20 dp.
        val anchorWidth = anchor.width

        // 水平居中于 anchor，显示在其上方
        popupWindow.showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            anchorX - (dp2px(215) / 2 - anchorWidth / 2),
            anchorY - dp2px(48.5)
        )

        Threads.runOnMainDelayed(2000) {
            popupWindow.dismiss()
        }
    }
}
