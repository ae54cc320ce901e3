/*
 * Shows one popup menu for a pet, fanning up to four menu item views across a half circle around a
 * center view and placing the window over the anchor. The singleton keeps the last window and pet
 * between calls, so showPopup refuses to open while a window is showing and dismissForPet closes
 * it only for a matching pet_id. Menu views are created and laid out first, then bound and given
 * click handlers. A click is ignored while any item is counting down; otherwise clickAction
 * receives the item's data and the window closes.
 */
package com.daltavia.core.uikit.view.popwindow

import com.daltavia.core.uikit.R

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.live.InterPlayConfig
import com.cydanix.core.common.data.live.Pet
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.UikitSpineMenuItemView
import app.refresh.ResIdsGroupC
import app.log6.LogFacade
import com.cydanix.dpToPx

@SuppressLint("InflateParams")
internal object SpinePetPopupWindow {

    private val TAG: String = SpinePetPopupWindow::class.java.simpleName

    /**
     * Kept after dismissal; showPopup checks it so a second popup is never stacked over a visible
     * one.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Set before the item list is checked, so dismissForPet still compares against this pet even
     * when showPopup returned without showing anything.
     */
    private var pet: Pet? = null

    // 判断是否有菜单项正在倒计时
    fun hasCountingDownItem(list: List<UikitSpineMenuItemView>?): Boolean {
        // A null list counts as no countdown.
        return list?.any { it.isCountingDown() } ?: false
    }

    // 当前弹窗属于该宠物且正在显示时关闭
    fun dismissForPet(pet: Pet?) {
        // Does nothing until showPopup has stored a pet; the window is closed only if it is
        // currently showing.
        if (this.pet != null && this.pet?.pet_id == pet?.pet_id)
            popupWindow?.takeIf { it.isShowing }?.dismiss()
    }

    fun showPopup(
        anchorView: View,
        pet: Pet?,
        itemList: List<InterPlayConfig>?,
        clickAction: ((InterPlayConfig) -> Unit),
    ) {
        if (popupWindow != null && popupWindow!!.isShowing) {
            return
        }
        this.pet = pet
        val contentView = LayoutInflater.from(anchorView.context)
            .inflate(ResIdsGroupC.resIdGroupC25, null)
        // The last argument makes the window focusable.
        popupWindow = PopupWindow(
            contentView,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        // 获取菜单容器
        val constraintLayout = contentView.findViewById<ViewGroup>(R.id.menuContainer)

        // 设置按钮
        val sourceList = when {
            itemList == null -> emptyList()
            // Longer lists are cut to their first four entries.
            itemList.size > 4 -> itemList.subList(0, 4)    // 仅显示前 4 个
            else -> itemList
        }
        val itemCount = sourceList.size

        // An empty list returns after the window was created and the pet stored, so nothing is
        // shown.
        if (itemCount == 0) return

        // 计算角度参数
        val totalAngle = 180f  // 半圆弧的角度
        // With ConstraintLayout circle angles (0 is straight up, clockwise), 3 items give step 60
        // and start -60, so the items sit at -60, 0 and 60 degrees. 4 items give step 45 and start
        // -67.5, so the items sit at -67.5, -22.5, 22.5 and 67.5 degrees. A single item sits at 0.
        val angleStep = totalAngle / itemCount  // 按钮之间的角度间隔
        val startCircleAngle = -(angleStep * (itemCount - 1) / 2) // 起始角度

        // 动态添加按钮
        val listMenuView = mutableListOf<UikitSpineMenuItemView>()
        sourceList.forEachIndexed { index, item ->
            // 计算当前按钮的角度
            val circleAngle = startCircleAngle + index * angleStep

            LogFacade.info(TAG, "circleAngle = ${index * angleStep - 90}")

            // 创建菜单项
            val itemView = UikitSpineMenuItemView(anchorView.context)

            // 设置 ConstraintLayout 布局参数
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            // Every item is placed 60dp from the R.id.menuCenter view.
            params.circleRadius = dpToPx(60) // 使用 circleRadius 设置半径
            params.circleAngle = circleAngle  // 设置角度，使用 circleAngle 属性
            params.circleConstraint = R.id.menuCenter // 以中心视图为圆心

            itemView.layoutParams = params

            // 将菜单项加入容器
            constraintLayout.addView(itemView)
            listMenuView.add(itemView)
        }

        // Binding runs after all views exist, so each click handler's countdown check sees the
        // whole list; indices match sourceList, so getOrNull never returns null here.
        listMenuView.forEachIndexed { index, uikitSpineMenuItemView ->
            val item = sourceList.getOrNull(index)
            uikitSpineMenuItemView.bindData(item, pet?.interplay)
            uikitSpineMenuItemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (hasCountingDownItem(listMenuView))
                        return
                    // Relies on bindData having stored a non-null item.
                    clickAction(uikitSpineMenuItemView.getData()!!)
                    popupWindow?.dismiss()
                }
            })
        }

        // 1. 测量 PopupWindow 的宽度和高度
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Measured unconstrained after the items were added, so the size covers the whole arc of
        // items.
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight

        // 2. 获取锚点的宽度和高度
        val anchorWidth = anchorView.width
        val anchorHeight = anchorView.height

        // 3. 获取锚点在屏幕上的坐标
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorX = location[0]
        val anchorY = location[1]

        // 4. 计算 PopupWindow 相对于锚点的左上角坐标
        val xOff = anchorX + anchorWidth / 2 - popupWidth / 2
        // xOff centres the popup horizontally on the anchor, e.g. anchorX 100, anchorWidth 200,
        // popupWidth 300 gives 100 + 100 - 150 = 50. yOff puts the popup's bottom 80dp below the
        // anchor's top edge.
        val yOff = anchorY - popupHeight + dpToPx(80)

        LogFacade.info(
            TAG, "showPopup::" +
                    "popupWidth:$popupWidth," +
                    "popupHeight:$popupHeight," +
                    "anchorX:$anchorX," +
                    "anchorY:$anchorY," +
                    "xOff:$xOff," +
                    "yOff:$yOff"
        )

        // 5. 显示 PopupWindow
        popupWindow?.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOff, yOff)
    }
}
