/*
 * Inflates a tip layout, sets its text and shows it in a wrap-content popup below the anchor view.
 */
package popup2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import ids.LayoutIds
import ids.ViewIds

object PopupTipHelper {
    @JvmStatic
    fun showTipPopup(context: Context?, text: String?, anchor: View) {
        // The layout is inflated with a null parent, so its root layout params are ignored and the
        // size comes from WRAP_CONTENT.
        val contentView = LayoutInflater.from(context).inflate(LayoutIds.POPUP_TIP, null)
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.setContentView(contentView)
        contentView.findViewById<TextView>(ViewIds.TIP_TEXT).text = text
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.setOutsideTouchable(true)
        popupWindow.setFocusable(true)
        popupWindow.showAsDropDown(anchor)
    }
}
