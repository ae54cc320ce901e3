/*
 * Multi-choice variant of the base dialog that shows the given title with no subtitle. It always
 * displays a button labelled from a string resource, and it lays items out left to right, wrapping
 * onto new rows with a Flexbox layout manager. The adapter is left to subclasses.
 */
package com.cydanix.member.icard.dialog.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

abstract class ICardChoiceMultiDialog<T>(
    var title: String,
    var list: List<T>,
) : ICardBaseDialog<T>() {

    override val titleText: CharSequence?
        get() = title

    override val subTitleText: CharSequence? = null

    override val btnText: CharSequence?
        get() = getString(R.string.button_text)

    override fun showBtn(): Boolean {
        return true
    }

    /**
     * The getter builds a new manager on each access, but the base dialog reads it only once, in
     * initView.
     */
    override val layoutManager: RecyclerView.LayoutManager
        get() {
            return FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW // 设置主轴方向为水平方向
                flexWrap = FlexWrap.WRAP // 设置换行模式为是否换行
            }
        }

    override val itemDecoration: RecyclerView.ItemDecoration? = null

    override fun onBtnClicked(view: View?) {

    }


}
