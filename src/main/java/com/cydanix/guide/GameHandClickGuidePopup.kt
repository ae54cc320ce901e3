/*
 * Shows a looping hand-tap animation in a focusable popup centred over a given view, as a click
 * guide. `show` inflates the layout, starts the animation and defers placement until the anchor
 * has been laid out. `showAtAnchor` turns the anchor's screen position and size into drop-down
 * offsets. Tapping the popup closes it and passes the click to the anchor.
 */
package com.cydanix.guide

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.cydanix.dpToPx
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.cydanix.R

object GameHandClickGuidePopup {

    private fun showAtAnchor(anthorView:View,mPopupWindow: PopupWindow){
        //计算 Popup 位置的
        val location = IntArray(2)
        anthorView.getLocationOnScreen(location) // 获取当前View的位置
        val anchorCenterX = location[0] + anthorView.measuredWidth / 2
        // 弹窗的固定宽高（dp 转 px），用于让弹窗中心对准锚View中心
        val w =  dpToPx(80)
        val h =  dpToPx(63)
        // The horizontal offset reduces to half the anchor width minus half the popup width, e.g.
        // a 200px anchor and 240px popup give -20. The vertical offset lifts the popup from the
        // anchor's bottom edge so the two centres line up.
        mPopupWindow.showAsDropDown(anthorView,   //锚View
            anchorCenterX - w/2-location[0],
            -(h/2+anthorView.getMeasuredHeight()/2),
            Gravity.CENTER_HORIZONTAL)
    }

   fun show(context: Context,anthorView:View){

       val view =LayoutInflater.from(context).inflate(R.layout.game_hand_click_guide_popup, null)
       val mPopupWindow = PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
           WindowManager.LayoutParams.WRAP_CONTENT, true)

       val game_guide_hand_click=view.findViewById<UiKitSVGAImageView>(R.id.game_guide_hand_click)
       game_guide_hand_click.setmLoops(-1)
       game_guide_hand_click.showEffect("game_guide_hand_click.svga", null)
       mPopupWindow.setOutsideTouchable(true)
       mPopupWindow.setFocusable(true)

      // Posting waits until the anchor has been measured and attached, so its measured size and
      // screen location are not still zero.
      anthorView.post {
          showAtAnchor(anthorView,mPopupWindow)
      }
       // 点击引导层：关闭弹窗并把点击传给锚View
       view.setOnClickListener {
           // The popup is dismissed before the anchor handles the forwarded click.
           mPopupWindow.dismiss()
           anthorView.performClick()
       }
   }
}
