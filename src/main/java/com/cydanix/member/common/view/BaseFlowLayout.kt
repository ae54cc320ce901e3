/*
 * Lays children out left to right and wraps to a new row when the next child, margins included,
 * would pass the padded width. onMeasure groups the children into rows in mLineViews and records
 * each row's height in mLineHeight, optionally stopping at mMaxLines rows. onLayout then walks
 * those lists, so it relies on the grouping from the latest measure pass. Both passes cast every
 * child's params to MarginLayoutParams.
 */
package com.cydanix.member.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.spine.PayModule2

/**
 * 自定义流式布局的容器
 */
open class BaseFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    private val TAG = BaseFlowLayout::class.java.simpleName

    private val mLineViews by lazy { ArrayList<List<View>>() }    //每一行的view集合
    private val mLineHeight by lazy { ArrayList<Int>() }  //每一行的高度集合
    /**
     * Any value of 0 or less means no row limit. A value of 1 also changes how onMeasure picks the
     * reported width.
     */
    private var mMaxLines = -1


    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        PayModule2.logger.i(TAG, "onLayout")
        var lineLeft = paddingLeft    //每条子View相关的变量
        var lineTop = paddingTop      //每条子View相关的变量
        val lineNum = mLineViews.size  //总行数
        for (i in 0..lineNum - 1) {
            val lineHeight = mLineHeight[i]  //每一行的高度
            val lineViews = mLineViews[i]    //每一行的view的集合
            val lineViewNum = lineViews.size  //每一行的View的个数
            for (j in 0..lineViewNum - 1) {  //遍历每一行的View
                val view = lineViews[j]
                //对于View.GONE的布局，不摆放
                if (view.visibility == View.GONE) {
                    // A GONE child is placed with zero width at the current lineLeft and does not
                    // advance it, so it takes no horizontal room.
                    val layoutParams = view.layoutParams as MarginLayoutParams
                    val cl = lineLeft  //GONE布局的l,t,r,b 最终都是l或者t
                    val ct = lineTop + layoutParams.topMargin
                    view.layout(cl, ct, cl, ct + view.measuredHeight)
                    continue
                }
                //对于子View的布局
                val layoutParams = view.layoutParams as MarginLayoutParams
                val cl = lineLeft + layoutParams.leftMargin
                val ct = lineTop + layoutParams.topMargin
                val cr = cl + view.measuredWidth
                val cb = ct + view.measuredHeight
                //根据计算好的cl,ct,cr,cb来摆放childView
                view.layout(cl, ct, cr, cb)
                //更新lineLeft的值(当前行的最左侧的值)
                lineLeft += view.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            }
            //更新下次展示的lineLeft与lineTop
            lineLeft = paddingLeft
            // Rows stack by their recorded heights, and each height already includes the tallest
            // child's top and bottom margins.
            lineTop += lineHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        PayModule2.logger.i(TAG, "onMeasure")
        //移除所有的旧数据
        mLineViews.clear()
        mLineHeight.clear()
        //测量FlowLayout的常见变量
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpec = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        //FlowLayout要计算的值
        var viewWidth = widthSize
        var viewHeight = heightSpec
        val contentWidth = widthSize - paddingLeft - paddingRight

        //测量子View，并对于wrap_content的宽高度进行计算
        run {
            //总宽高的临时变量
            var w = 0
            var h = 0
            //每一行的宽高的临时变量
            var lineWidth = 0
            var lineHeight = 0
            //获取子view的个数
            val cCount = childCount
            //单独记录每一行的View
            var mCurrentLineViews = ArrayList<View>()
            // With no children the loop does nothing, both lists stay empty and the content size
            // is 0 by 0.
            for (i in 0..cCount - 1) {
                val child = getChildAt(i)
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val layoutParams = child.layoutParams as MarginLayoutParams
                //计算childView所占的真实宽高
                var childWidth = child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
                val childHeight = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
                //特殊处理--将View.Gone的布局宽度置为0
                if (child.visibility == View.GONE) {
                    // The width is zeroed so a GONE child never forces a wrap. Its height still
                    // enters the row height through the max below.
                    childWidth = 0
                }
                //换行或停止摆放
                if (childWidth + lineWidth > contentWidth) {
                    if (mMaxLines == 1) {
                        w = Math.min(lineWidth, contentWidth)
                    } else {
                        //记录最长的一行宽度
                        w = Math.max(lineWidth, contentWidth)
                    }
                    h += lineHeight
                    mLineHeight.add(lineHeight)
                    mLineViews.add(mCurrentLineViews)
                    //限定总行数
                    if (mMaxLines > 0 && mLineViews.size >= mMaxLines) {
                        break
                    }
                    //新一行，重新布置数据--lineWidth从当前child的宽度重新计算
                    lineWidth = childWidth
                    lineHeight = childHeight
                    mCurrentLineViews = ArrayList<View>()
                    mCurrentLineViews.add(child)
                } else {
                    //正常摆放
                    lineWidth = lineWidth + childWidth
                    lineHeight = Math.max(lineHeight, childHeight)
                    mCurrentLineViews.add(child)
                }
                //最后一个item的话，处理
                if (i == cCount - 1) {
                    mLineViews.add(mCurrentLineViews)
                    w = Math.max(lineWidth, w)
                    h += lineHeight
                    mLineHeight.add(lineHeight)
                }
            }
            //将结果赋值
            if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
                viewWidth = w + paddingLeft + paddingRight
                viewHeight = h + paddingTop + paddingBottom
            }
        }
        setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * 设置最大显示行数
     * */
    fun setMaxLines(maxLines: Int) {
        // mMaxLines is read only in onMeasure, so a new value takes effect at the next measure
        // pass.
        this.mMaxLines = maxLines
    }

}
