/*
 * Shows a focusable popup below an anchor view that lists MomentTopEnterBean items in a
 * four-column grid and passes the chosen item to a MoreGameListAdapter.GameSelectListener. While
 * the popup is open, the host Activity window is dimmed to alpha 0.7. The dismiss listener sets it
 * back to 1, so any way of closing the popup undoes the dimming. Showing is posted to the anchor
 * so that its measured width is known when the horizontal offset is computed.
 */
package com.daltavia.business.moment.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util7.ScreenUtils as DimensUtils
import com.daltavia.business.moment.R
import com.daltavia.business.moment.bean.MomentTopEnterBean
import com.daltavia.business.moment.ui.adapter.MoreGameListAdapter
import com.daltavia.business.moment.ui.adapter.MoreGameListAdapter2

object MoreGamePopupWindow {
    /**
     * This only has an effect when the context is an Activity. The attributes are assigned back to
     * the window, which is what makes the window apply the new alpha.
     */
    private fun setBackgroundAlpha(bgAlpha: Float, context: Context) {
        val lp = (context as? Activity)?.window?.attributes
        lp?.alpha = bgAlpha
        (context as? Activity)?.window?.attributes = lp
    }

    fun showWithStyle2(
        context: Context,
        anthorView: View,
        list: List<MomentTopEnterBean>,
        listener: MoreGameListAdapter.GameSelectListener
    ) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.popup_window_more_game2, null)
        val popupWindow = PopupWindow(
            view, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )

        val rvMoreGame = view.findViewById<RecyclerView>(R.id.rv_more_game)
        rvMoreGame.layoutManager = GridLayoutManager(context, 4)
        MoreGameListAdapter2().apply {
            setData(list)
            setOnItemClickListener(object : MoreGameListAdapter2.ItemClickListener {
                override fun onItemClick(item: MomentTopEnterBean) {
                    listener.onGameSelected(item)
                    // Dismissing here also fires the dismiss listener, which removes the dimming.
                    popupWindow.dismiss()
                }

            })
        }.let {
            rvMoreGame.adapter = it
        }
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        //设置背景透明度
        setBackgroundAlpha(0.7f, context)

        //添加pop窗口盖布透明度关闭事件
        popupWindow.setOnDismissListener {
            setBackgroundAlpha(1f, context)
        }

        anthorView.post(object : Runnable {
            override fun run() {
                val location = IntArray(2)
                anthorView.getLocationOnScreen(location)
                // The two location[0] terms cancel, leaving half the anchor width minus half of
                // DimensUtils.dp2px(328). For example, a 200 px anchor and a result of 656 give
                // 100 - 328 = -228.
                val xOff: Int =
                    location[0] + anthorView.getMeasuredWidth() / 2 - DimensUtils.dp2px(328) / 2 - location[0]
                popupWindow.showAsDropDown(anthorView, xOff, 0, Gravity.CENTER_HORIZONTAL)
            }
        })
    }

}
