/*
 * Arranges child views left to right in rows. It wraps to a new row when lineFeedMode is on and a
 * child would overflow the width, and setMaxLines can cap the row count. onMeasure measures every
 * child, groups the children into rows and records each row's views and height in lineViews and
 * lineHeights. onLayout then only reads those two lists to place the children, so it depends on
 * onMeasure having run first for the same children. Children use MarginLayoutParams, and margins
 * count toward both row width and row height.
 */
package com.daltavia.core.uikit.view

import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import app.resources3.LogHolder
import kotlin.math.max

open class UiKitBaseFlowLayout protected constructor():ViewGroup(null){
    private var logTag :String = javaClass.simpleName
    private  var maxLines: Int = 0  // 控制最大可显示多少行，默认值为 0, 表示不限制最大显示行数
    var lineFeedMode: Boolean = false  // 控制是否启动 换行模式，默认值为 false, 表示不做多余处理
    /**
     * Rows built by onMeasure, each holding its children in order and paired by index with
     * lineHeights; both lists are cleared at the start of every measure pass.
     */
    private var lineViews: ArrayList<List<View>> = ArrayList()
    private var lineHeights: ArrayList<Int> = ArrayList()

    /**
     * Supplying MarginLayoutParams here and in generateDefaultLayoutParams is what lets onMeasure
     * and onLayout cast every child's layoutParams to MarginLayoutParams.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Read only by onMeasure, so a new value takes effect on the next measure pass; zero or a
     * negative value means no limit, because the check requires maxLines > 0.
     */
    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        LogHolder.get().i(logTag,"onLayout")

        // Children dropped past maxLines belong to no row, so they are never laid out here.
        val count = lineViews.size
        // 定义每个子View它们的起始坐标
        var curL = paddingLeft
        var curT = paddingTop

        // 遍历每一行
        for(idx in 0 until count){
            // 获取行高
            val height = lineHeights[idx]
            val views = lineViews[idx]
            var viewIdx = 0
            val cnt = views.size
            // 遍历每一行的View
            while (viewIdx < cnt) {
                val child = views[viewIdx]
                // 处理 View 的隐藏状态
                if (child.visibility == View.GONE) {
                    val lp = child.layoutParams as MarginLayoutParams
                    val top = curT + lp.topMargin
                    val b2 = top + child.measuredHeight
                    child.layout(curL, top, curL, b2)  // 隐藏状态下，宽度为 0，不占用当前行的横向位置
                } else {
                    // 获取其margin，计算layout需要的左上右下
                    val lp = child.layoutParams as MarginLayoutParams
                    val lc = curL + lp.leftMargin
                    val tc = curT + lp.topMargin
                    val rc = lc + child.measuredWidth
                    val bc = tc + child.measuredHeight
                    child.layout(lc, tc, rc, bc)
                    // Advance by the full margin box so the next child starts after this one's
                    // right margin; for example, margins 8 and 8 with width 100 move curL by 116.
                    curL += lp.leftMargin + child.measuredWidth + lp.rightMargin
                }
                viewIdx++
            }
            // Each row starts back at the left padding and moves down by that row's height, which
            // already includes the largest vertical margins in the row.
            curL = paddingLeft
            curT += height
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets a provisional size, and the setMeasuredDimension call at the end
        // replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        LogHolder.get().i(logTag,"onMeasure")
        lineViews.clear()
        lineHeights.clear()

        var i = 0
        // 该ViewGroup申请的宽高
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var widthVal = View.MeasureSpec.getSize(widthMeasureSpec)
        var heightVal = View.MeasureSpec.getSize(heightMeasureSpec)
        var widthHint = 0
        var heightHint = 0

        // 子View总是重新测量并分行；当前ViewGroup的宽高不都是精确值时，才重新计算自己的宽高
        val exact = widthMode == MeasureSpec.EXACTLY && View.MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
        run {
            val childCount = childCount
            var lineWidth = 0
            var lineHeight = 0
            var views: ArrayList<View> = ArrayList()

            while (i < childCount) {
                val child = getChildAt(i)
                // measureChild subtracts this layout's padding from the offered space but not the
                // child's margins, so the margins are added separately just below.
                measureChild(child, widthMeasureSpec, heightMeasureSpec)   // child 的 onMeasure
                val lp = child.layoutParams as MarginLayoutParams
                var childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
                val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

                // 将隐藏状态下的宽置为 0，保证能够在当前行正铺展开
                if (child.visibility == View.GONE) {
                    // A GONE child still joins a row but adds no width to it, while its height is
                    // still counted in the row height.
                    childWidth = 0
                }

                // With widthVal 300 and three children each 120 wide including margins, the first
                // two make lineWidth 240 and the third would reach 360 > 300, so it starts a
                // second row. widthVal is the spec size, padding included. With lineFeedMode
                // false, every child goes into one row.
                if (lineWidth + childWidth > widthVal && lineFeedMode) {
                    // 换行
                    widthHint = max(lineWidth, widthVal)
                    // The closed row's height is added to the running total, and the widthHint set
                    // just above becomes at least widthVal once any row wraps.
                    heightHint += lineHeight
                    // 将当前行的 Views 与 行高 存入集合
                    lineHeights.add(lineHeight)
                    lineViews.add(views)
                    // The row just closed counts toward maxLines, so with maxLines 2 the loop
                    // stops when the second row is stored; the child that triggered the wrap and
                    // all later children are left out, and the last-row block below is skipped.
                    if(maxLines > 0 && lineViews.size >= maxLines){
                        // 当行数大于等于限定的最大值时，抛弃多余的子 View 不做 View 的位置变化处理
                        break
                    }
                    // 新建一行，进行存放
                    views = ArrayList()
                    views.add(child)
                    // 改变当前行的宽和高的记录
                    lineWidth = childWidth
                    lineHeight = childHeight
                }else {
                    // 记录行高
                    lineHeight = max(lineHeight, childHeight)
                    // 存放到当前行
                    views.add(child)
                    // 改变当前位置的宽的记录
                    lineWidth += childWidth
                }
                // The final row is stored only when i reaches childCount, which a maxLines break
                // never does; with no children nothing is stored and both hints stay 0.
                i++
                if (i == childCount) {
                    // 将最后一行的 Views 与 行高 存入集合
                    lineViews.add(views)
                    widthHint = max(lineWidth, widthHint)
                    heightHint += lineHeight
                    lineHeights.add(lineHeight)
                }
            }
            // 处理这个viewgroup viewgroup的xml定义的宽高可能是 match_parent或wrap_content或具体的值
            if (!exact) {
                heightVal = heightHint + paddingTop + paddingBottom  // 各行高之和加上下内边距即为所需高
                widthVal = widthHint + paddingLeft + paddingRight    // 最宽的加左右内边距为所需宽
            }
        }
        // When both specs are EXACTLY, the spec sizes are kept; otherwise the row totals plus
        // padding are used as they are, with no AT_MOST clamp.
        setMeasuredDimension(widthVal, heightVal)
    }

}
