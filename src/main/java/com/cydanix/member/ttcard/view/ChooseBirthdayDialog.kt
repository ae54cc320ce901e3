/*
 * Shows a bottom-aligned dialog with up to three wheel pickers fed from string lists, plus
 * optional age, constellation and tip text. Callers set the lists, preselected values and
 * listeners before showing it, because onCreate builds the wheels once from whatever setData and
 * setSelectData stored, and the views stay null until then. Wheel scrolls are forwarded to
 * OnWheelSelectListener so a caller can push new lists back through notifyItem. The confirm button
 * dismisses the dialog and reports the current item of all three wheels to OnItemSelectedListener,
 * and picking the not-select entry on the first wheel hides the other two.
 */
package com.cydanix.member.ttcard.view

import com.cydanix.member.ttcard.view.R

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.contrarywind.view.WheelView
import com.cydanix.member.ttcard.bean.ItemSelectedData

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

import app.common3.AppGlobals

/**
 * 生日选择.
 */
class ChooseBirthdayDialog(private val mContext: Context) : AlertDialog(mContext) {
    private var llConstellation: LinearLayout? = null
    private var tvAge: TextView? = null
    private var tvConstellation: TextView? = null
    private var wheelOne: WheelView? = null
    private var wheelTwo: WheelView? = null
    private var wheelThree: WheelView? = null
    private var tvConfirm: TextView? = null //确认按钮
    private var tvTips: TextView? = null
    private var tvTitle: TextView? = null

    /**
     * Number of rows each wheel shows at once; the same value is applied to all three wheels in
     * setWheelView.
     */
    private var mShowItemCount = 7
    private var mIsLoop = false
    private var mDividerType = WheelView.DividerType.FILL //分隔线类型
    private var mSelectedItemListener: OnItemSelectedListener? = null //item选中监听
    private var mThreeSelectListener: OnWheelSelectListener? = null

    private var mOneLists: ArrayList<String>? = null
    private var mTwoLists: ArrayList<String>? = null
    /**
     * Starts as an empty list, but setData replaces it with the caller's third list.
     */
    private var mThreeLists: ArrayList<String>? = ArrayList()

    /**
     * Read only inside setData, so setIsAddNotSelect has an effect only when it is called before
     * setData.
     */
    private var mIsAddNotSelect = true  //是否添加不选
    /**
     * Nothing here assigns it, so the default text is what gets appended by setData and matched by
     * the first wheel's listener.
     */
    private var mNotSelectText: String? = null   //不选的文案
    private val mDefaultNotSelectText = "不选"
    private var mOneSelectData: String? = null
    private var mTwoSelectData: String? = null
    private var mThreeSelectData: String? = null

    /**
     * Values above 1 are pixels and values in (0, 1] are a fraction of the screen; for example the
     * default 1.0 on a 1080-pixel-wide screen gives a width of 1080, while 0.0 for height leaves
     * the layout's own height untouched.
     */
    private var mWheelWidthOrPercent = (1.0).toDouble()      //不大于1 是百分比 否则显示具体宽度 默认是平铺
    private var mWheelHeightOrPercent = (0.0).toDouble()    //不大于1 是百分比 否则显示具体的高度 默认wrap_content

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transparent background is later replaced by setDialogTheme, which sets the
        // dialog_style drawable whenever its id is positive.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_layout)
        // initView reads the lists and preselected values here, so anything set after show() does
        // not reach the wheels except through notifyItem.
        initView()
    }

    private fun initView() {
        llConstellation = findViewById(R.id.llConstellation)
        tvAge = findViewById(R.id.tvAge)
        tvConstellation = findViewById(R.id.tvConstellation)
        wheelOne = findViewById(R.id.wheelOne)
        wheelTwo = findViewById(R.id.wheelTwo)
        wheelThree = findViewById(R.id.wheelThree)
        tvConfirm = findViewById(R.id.tvConfirm)
        tvTips = findViewById(R.id.tvTips)
        tvTitle = findViewById(R.id.tvTitle)
        // The title is built at creation time from the app name held by AppGlobals.
        tvTitle?.setText("请创建你的" + AppGlobals.getAppName() + "卡")
        setDialogStyle()
        setWheelView()
        setOnClickContent()
    }

    //setContentView之后调用
    private fun setDialogStyle() {
        window?.setGravity(Gravity.BOTTOM) //底部对齐
        window?.setWindowAnimations(R.anim.dialog_anim) //添加动画
        // The window attributes are changed only after setContentView, so the width and height
        // rules apply to the inflated layout.
        setDialogTheme(this, mWheelWidthOrPercent, mWheelHeightOrPercent, R.drawable.dialog_style)
    }

    //确认
    private fun setOnClickContent() {
        tvConfirm?.setOnClickListener {
            dismiss()
            var dataA = ItemSelectedData()
            // A wheel with an empty or missing list contributes a fresh ItemSelectedData with no
            // position or content assigned here.
            if (!mOneLists.isNullOrEmpty()) {
                dataA.position = wheelOne?.getCurrentItem() ?: 0
                dataA.content = mOneLists?.get(wheelOne?.getCurrentItem() ?: 0)
            }
            // The confirmed content is stored as the preselected value, so a later setWheelView
            // run would start from it.
            mOneSelectData = dataA.content
            var dataB = ItemSelectedData()
            if (!mTwoLists.isNullOrEmpty()) {
                dataB.position = wheelTwo?.getCurrentItem() ?: 0
                dataB.content = mTwoLists?.get(wheelTwo?.getCurrentItem() ?: 0)
            }
            mTwoSelectData = dataB.content
            var dataC = ItemSelectedData()
            if(!mThreeLists.isNullOrEmpty()) {
                dataC.position = wheelThree?.getCurrentItem() ?: 0
                dataC.content = mThreeLists?.get(wheelThree?.getCurrentItem() ?: 0)
            }
            mThreeSelectData = dataC.content
            // The listener gets the other two wheels' values even when they were hidden by the
            // not-select entry, so callers must check the first value themselves.
            mSelectedItemListener?.onItemSelected(dataA, dataB, dataC)
        }
    }

    private fun setWheelView() {
        // Each wheel is set up and made visible only when its list has items; otherwise its
        // visibility stays as the layout defines it.
        if (!mOneLists.isNullOrEmpty()) {
            wheelOne?.adapter = ArrayWheelAdapter(mOneLists)
            wheelOne?.setCyclic(mIsLoop)
            wheelOne?.setItemsVisibleCount(mShowItemCount)
            wheelOne?.setDividerType(mDividerType)
            wheelOne?.visibility = View.VISIBLE
            wheelOne?.setOnItemSelectedListener {
                // The match is on text, so any item equal to the not-select text triggers the hide
                // branch, not only the appended last entry.
                val noSelect = mNotSelectText ?: mDefaultNotSelectText
                if(mOneLists?.get(it) == noSelect) {
                    if(!mTwoLists.isNullOrEmpty()) {
                        // INVISIBLE keeps the hidden wheels' space in the layout, so the dialog
                        // does not change size.
                        wheelTwo?.visibility = View.INVISIBLE
                    }
                    if(!mThreeLists.isNullOrEmpty()) {
                        wheelThree?.visibility = View.INVISIBLE
                    }
                } else {
                    if(!mTwoLists.isNullOrEmpty()) {
                        wheelTwo?.visibility = View.VISIBLE
                    }
                    if(!mThreeLists.isNullOrEmpty()) {
                        wheelThree?.visibility = View.VISIBLE
                    }
                    // onOneSelected fires only for real entries; choosing the not-select entry
                    // reports nothing to the wheel listener.
                    mThreeSelectListener?.onOneSelected(mOneLists?.get(it), it)
                }
            }
            // A preselected value not found in the list falls back to the first row; for example
            // "1989" against ["1990", "1991"] gives indexOf -1, so index 0 is used.
            if (!mOneSelectData.isNullOrEmpty()) {
                val selectIndex = mOneLists!!.indexOf(mOneSelectData)
                val index = if(selectIndex<0) 0 else selectIndex
                wheelOne?.setCurrentItem(index)
            } else {
                wheelOne?.setCurrentItem(0)
            }
        }
        if (!mTwoLists.isNullOrEmpty()) {
            wheelTwo?.adapter = ArrayWheelAdapter(mTwoLists)
            wheelTwo?.setCyclic(mIsLoop)
            wheelTwo?.setItemsVisibleCount(mShowItemCount)
            wheelTwo?.setDividerType(mDividerType)
            wheelTwo?.visibility = View.VISIBLE
            wheelTwo?.setOnItemSelectedListener {
                // The index from the wheel is used directly on mTwoLists, so the list must still
                // match what the adapter shows.
                mThreeSelectListener?.onTwoSelected(mTwoLists!![it], it)
            }
            if (!mTwoSelectData.isNullOrEmpty()) {
                val selectIndex = mTwoLists!!.indexOf(mTwoSelectData)
                val index = if(selectIndex<0) 0 else selectIndex
                wheelTwo?.setCurrentItem(index)
            } else {
                wheelTwo?.setCurrentItem(0)
            }
        }
        if (!mThreeLists.isNullOrEmpty()) {
            wheelThree?.adapter = ArrayWheelAdapter(mThreeLists)
            wheelThree?.setCyclic(mIsLoop)
            wheelThree?.setItemsVisibleCount(mShowItemCount)
            wheelThree?.setDividerType(mDividerType)
            wheelThree?.visibility = View.VISIBLE
            wheelThree?.setOnItemSelectedListener {
                mThreeSelectListener?.onThreeSelected(mThreeLists!![it], it)
            }
            if (!mThreeSelectData.isNullOrEmpty()) {
                val selectIndex = mThreeLists!!.indexOf(mThreeSelectData)
                val index = if(selectIndex<0) 0 else selectIndex
                wheelThree?.setCurrentItem(index)
            } else {
                wheelThree?.setCurrentItem(0)
            }
        }
    }

    //刷新数据
    fun notifyItem(position: Int, list: ArrayList<String>?) {
        // A null or empty list is ignored, so an existing wheel is never cleared through this
        // method.
        if(list.isNullOrEmpty()) {
            return
        }
        // Position 0, 1 and 2 pick the first, second and third wheel; any other value does
        // nothing, and nothing happens when setData has not created the list.
        when(position) {
            0 -> {
                mOneLists?.clear()
                // The not-select entry is not re-appended here, so refreshing the first wheel
                // drops it unless the new list contains it.
                mOneLists?.addAll(list)
                if (mOneLists != null) {
                    wheelOne?.adapter = ArrayWheelAdapter(mOneLists!!)
                    // Every refresh resets the wheel to its first row, discarding the user's
                    // current choice on that wheel.
                    wheelOne?.currentItem = 0
                }
            }
            1 -> {
                mTwoLists?.clear()
                mTwoLists?.addAll(list)
                if (mTwoLists != null) {
                    wheelTwo?.adapter = ArrayWheelAdapter(mTwoLists!!)
                    wheelTwo?.currentItem = 0
                }
            }
            2 -> {
                mThreeLists?.clear()
                mThreeLists?.addAll(list)
                if (mThreeLists != null) {
                    wheelThree?.adapter = ArrayWheelAdapter(mThreeLists!!)
                    wheelThree?.currentItem = 0
                }
            }
        }
    }

    /**
     * 设置 指定数据
     * @param oneSelectData
     * @param twoSelectData
     * @param threeSelectData
     */
    fun setSelectData(oneSelectData: String?, twoSelectData: String?, threeSelectData: String?) {
        // These values are matched by text against the lists when the wheels are built, so this
        // must be called before show().
        mOneSelectData = oneSelectData
        mTwoSelectData = twoSelectData
        mThreeSelectData = threeSelectData
    }

    fun setTipsText(tipsText: String) {
        // An empty tip leaves the tip view hidden; the text only shows once the dialog's views
        // exist.
        if (TextUtils.isEmpty(tipsText)) {
            return
        }
        tvTips?.setText(tipsText)
        tvTips?.visibility = View.VISIBLE
    }

    fun setData(oneLists: ArrayList<String>, twoLists: ArrayList<String>, threeLists: ArrayList<String>) {
        // After this method, the first list is a new copy of oneLists with the optional not-select
        // entry appended at the end, while the second and third fields hold the caller's own
        // twoLists and threeLists objects.
        mOneLists = ArrayList()
        mTwoLists = ArrayList()
        mThreeLists = ArrayList()
        mOneLists?.clear()
        mTwoLists?.clear()
        mThreeLists?.clear()
        mOneLists?.addAll(oneLists)
        mTwoLists?.addAll(oneLists)
        mThreeLists?.addAll(oneLists)
        mTwoLists = twoLists
        mThreeLists = threeLists
        if(mIsAddNotSelect) {
            // The not-select entry goes at the end of the first list; with the default text, "不选"
            // becomes its last row.
            mOneLists?.add((if(mNotSelectText.isNullOrEmpty()) mDefaultNotSelectText else mNotSelectText)!!)
        }
    }

    //添加不选标签
    fun setIsAddNotSelect(isAddNotSelect: Boolean) {
        mIsAddNotSelect = isAddNotSelect
    }

    fun setSelectedItemListener(selectedItemListener: OnItemSelectedListener) {
        mSelectedItemListener = selectedItemListener
    }

    fun setThreeSelectListener(threeSelectListener: OnWheelSelectListener) {
        mThreeSelectListener = threeSelectListener
    }

    //设置theme
    fun setDialogTheme(dialog: Dialog, widthPercent: Double, heightPercent: Double, styleRes: Int) {
        // Width and height are each handled the same way: above 1 means pixels, between 0 and 1
        // means a share of the screen, and 0 or less keeps the current layout value; for example a
        // heightPercent of 0.5 on a 2000-pixel-tall screen gives 1000.
        val displayMetrics = dialog.context.resources.displayMetrics
        val lp = dialog.window!!.attributes
        if (heightPercent > 0) {
            if (heightPercent > 1) {
                lp.height = heightPercent.toInt()
            } else {
                lp.height = (displayMetrics.heightPixels * heightPercent).toInt()
            }
        }
        if (widthPercent > 0) {
            if (widthPercent > 1) {
                lp.width = widthPercent.toInt()
            } else {
                lp.width = (displayMetrics.widthPixels * widthPercent).toInt()
            }
        }
        dialog.window!!.attributes = lp
        // A style id of 0 or less keeps the background already set on the window.
        if (styleRes > 0) {
            dialog.window!!.setBackgroundDrawable(dialog.context.resources.getDrawable(styleRes))
        }
    }

    fun setAge(age: Int) {
        // Both setAge and setConstellation show the same shared row, so calling either one reveals
        // the age and constellation fields together.
        llConstellation?.visibility = View.VISIBLE
        tvAge?.setText(age.toString()+"岁")
    }

    fun setConstellation(constellation: String) {
        llConstellation?.visibility = View.VISIBLE
        tvConstellation?.setText(constellation)
    }

    fun getMContext(): Context {
        return mContext
    }

    /**
     * Receives one ItemSelectedData per wheel on confirm, always in first, second, third order.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(optionOne: ItemSelectedData, optionTwo: ItemSelectedData, optionThree: ItemSelectedData)
    }

    /**
     * Called as the user scrolls, before confirm; only the first wheel's value may be null, since
     * it is read with a safe call.
     */
    interface OnWheelSelectListener {
        fun onOneSelected(value: String?, position: Int)
        fun onTwoSelected(value: String, position: Int)
        fun onThreeSelected(value: String, position: Int)
    }
}
