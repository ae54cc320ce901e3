/*
 * Single-choice variant that shows a title and an optional subtitle and never shows the bottom
 * button. It picks the list geometry from showType: TYPE_LINEAR gives a vertical list with 12 dp
 * dividers, and any other value gives a two-column grid with 8 dp spacing. The base dialog reads
 * layoutManager and itemDecoration only once, when it builds its view, so showType must be set
 * before then.
 */
package com.cydanix.member.icard.dialog.base

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dp2px
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.cydanix.member.icard.adapter.ICardSingleChoiceAdapter

abstract class ICardChoiceSingleDialog<T>(
    var title: String? = null,
    var subTitle: String? = null,
    var list: List<T>? = null,
    /**
     * 类型 列表、网格
     */
    var showType: Int = TYPE_LINEAR
) : ICardBaseDialog<T>() {

    private var mAdapter: ICardSingleChoiceAdapter<T>? = null

    override val titleText: CharSequence?
        get() = title

    override val subTitleText: CharSequence?
        get() = subTitle

    override val btnText: CharSequence?
        get() = null

    override fun showBtn(): Boolean {
        return false
    }

    /**
     * 点击底部按钮
     */
    override fun onBtnClicked(view: View?) {
    }

    override val layoutManager: RecyclerView.LayoutManager
        get() = when (showType) {
            TYPE_LINEAR -> {
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }

            else -> {
                GridLayoutManager(context, 2)
            }
        }

    override val itemDecoration: RecyclerView.ItemDecoration?
        get() = when (showType) {
            TYPE_LINEAR -> {
                RecycleViewDivider(
                    context, LinearLayoutManager.VERTICAL, 12.dp2px(), 0
                )
            }

            else -> {
                // The first argument, 2, matches the GridLayoutManager span count above, so the
                // spacing lines up with the columns.
                GridSpacingItemDecoration(2, 8.dp2px(), false)
            }
        }

    companion object{
        const val TYPE_LINEAR = 0

        const val TYPE_GRID = 1
    }

}
