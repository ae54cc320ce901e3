/*
 * Builds a paged emoji panel: EmojiData.emojiLabels is split into pages of lineCount rows by seven
 * columns, each shown by a HorizontalEmojiLayout in a ViewPager, with one dot per page in header.
 * initEmojiDatas runs once from init, and the page-change listener then resizes dots using
 * oldPosition, which starts at 0 to match the dot preselected for page 0.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager
import com.daltavia.core.uikit.databinding.UikitEmojiViewHorizontalBinding
import com.daltavia.core.uikit.emoji.adapter.EmojiPagerAdapter
import emoji.EmojiData
import uikit.R
import com.cydanix.dp2px

class HorizontalEmojiNormalView :RelativeLayout {
    private var list:ArrayList<View>? =null
    private var oldPosition = 0
    private var mView: UikitEmojiViewHorizontalBinding? = null
    private var pagerAdapter: EmojiPagerAdapter? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(null, 4)
    }

    constructor(context: Context, listener: EmojiClickListener?) : super(context) {
        init(listener, 4)
    }

    constructor(context: Context, listener: EmojiClickListener?, lineCount:Int) : super(context) {
        init(listener, lineCount)
    }

    /**
     * Declares no members; instances are only handed on to the page grids.
     */
    interface EmojiClickListener{
    }

    private fun init(listener:EmojiClickListener?,lineCount:Int) {
        mView = UikitEmojiViewHorizontalBinding.inflate(LayoutInflater.from(context),this,true)
        initEmojiDatas(lineCount,listener)
        mView?.pager?.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // Grows the new page's dot, shrinks the one at oldPosition, then records the new page
            // for the next change.
            override fun onPageSelected(i: Int) {
                setBottomMarkParams(mView?.header?.getChildAt(i)?.findViewById<TextView>(R.id.textId) as TextView,7f, R.drawable.uikit_emoji_selected_circle_bg)
                setBottomMarkParams(mView?.header?.getChildAt(oldPosition)?.findViewById<TextView>(R.id.textId) as TextView,5f, R.drawable.uikit_emoji_gray_circle)
                oldPosition = i
            }
            override fun onPageScrollStateChanged(i: Int) {}
        })

    }
    private fun initEmojiDatas(lineCount: Int,listener: EmojiClickListener?){
        // One cell per page is kept for a trailing blank, so with lineCount 4 a page holds 4*7-1 =
        // 27 labels in 28 cells.
        val pageCount = (lineCount)*7-1
        list = ArrayList()
        // Ceiling division: 60 labels at 27 per page give 60/27 = 2, plus 1 for the remainder 6,
        // so 3 pages. An empty label list gives no pages or dots.
        val pageView = EmojiData.emojiLabels.size/pageCount + if(EmojiData.emojiLabels.size%pageCount==0) 0 else 1
        val emojiDatas = ArrayList<ArrayList<String>>()
        mView?.header?.removeAllViews()
        for (i in 0 until pageView){
            emojiDatas.add(ArrayList())
            var v = View.inflate(context,R.layout.uikit_emoji_circle_layout,null)
            setBottomMarkParams(v.findViewById(R.id.textId),5f, R.drawable.uikit_emoji_gray_circle)
            if (i==0)
                setBottomMarkParams(v.findViewById(R.id.textId),7f, R.drawable.uikit_emoji_selected_circle_bg)
            mView?.header?.addView(v)
        }
        // index is the 1-based number of the page being filled: with 27 per page, labels 0–26 go
        // to page 0, and label 27 closes page 0 with a blank and opens page 1.
        var index = 1
        EmojiData.emojiLabels.forEachIndexed { i, s ->
            if (i<index*pageCount)
                emojiDatas[index - 1].add(s)
            else{
                if (i==index*pageCount)//每页最后一格放空字符串
                    emojiDatas[index - 1].add("")
                emojiDatas[index].add(s)
                index++
            }
            if (i==EmojiData.emojiLabels.size-1){//把最后一页的数量对齐
                // Pads the last page to pageCount+1 cells; with 60 labels, page 2 holds labels
                // 54–59 and gets 22 blanks.
                for (j in 0 until(pageCount+1-(emojiDatas[emojiDatas.size-1].size)))
                    emojiDatas[emojiDatas.size -1].add("")
            }
        }
        for (i in 0 until pageView){
            val gridView = HorizontalEmojiLayout(context, HorizontalEmojiLayout.EmojiLayoutType.NORMAL,listener)
            gridView.setList(emojiDatas[i])
            list!!.add(gridView)
        }
        pagerAdapter = EmojiPagerAdapter(list!!)
        mView!!.pager.adapter = pagerAdapter
    }
    /**
     * Makes the dot a square of size dp converted by dp2px, and reassigns layoutParams so the new
     * size takes effect.
     */
    private fun setBottomMarkParams(v: TextView, size:Float, @DrawableRes res:Int){
        v.setBackgroundResource(res)
        val layoutp = v.layoutParams
        layoutp.height = size.dp2px()
        layoutp.width = size.dp2px()
        v.layoutParams = layoutp
    }
}
