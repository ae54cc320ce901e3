/*
 * A dialog anchored to the bottom of the screen that shows up to three WheelView columns of
 * IPickerViewData items and reports what the user picks. Callers set data, preselected items,
 * wheel settings, size and listeners before the dialog is shown. onCreate then inflates the layout
 * and initView styles the window, builds each non-empty column and wires the buttons. Turning a
 * wheel sends the item and its index to the one-, two- and three-column listeners. The notify
 * methods refill a column's list in place after creation, and confirm reads the current item of
 * every non-empty column.
 */
package cn.com.elradex.mine.editInfo.dialog

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

import com.contrarywind.interfaces.IPickerViewData

import com.contrarywind.listener.OnItemSelectedListener

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.core.library.common.ext.utils.isNullOrEmptyText
import app.base.core.library.common.ext.utils.isNullOrNull
import app.util.MainHandler
import cn.com.elradex.mine.editInfo.R
import com.contrarywind.view.WheelView

class PickerViewDialog<First : IPickerViewData, Second : IPickerViewData, Third : IPickerViewData>(val mContext: Context) : AlertDialog(mContext) {

    private var mOneLists: ArrayList<First>? = null
    private var mTwoLists: ArrayList<Second>? = null
    /**
     * Unlike the other two columns, this list starts out empty rather than null, so notifyThird
     * can fill the third column even when the three-list setData was never called. notifyFirst and
     * notifyTwo do nothing while their list is still null.
     */
    private var mThreeLists: ArrayList<Third>? = arrayListOf()

    /**
     * setDialogStyle reads both values only during onCreate, so setDialogHeightAndWidth must be
     * called before the dialog is first shown. They are passed to MainHandler.setDialogSize as
     * they are, with width first.
     */
    private var mWheelHeightOrPercent = 0.0
    private var mWheelWidthOrPercent = 1.0

    /**
     * Each of these is matched by == (equals) against its column's items in setWheelView to choose
     * the starting index. When nothing matches, the wheel starts at 0.
     */
    private var mOneSelectData: First? = null
    private var mTwoSelectData: Second? = null
    private var mThreeSelectData: Third? = null

    // 默认显示的条目数量
    private var mShowItemCount = 7

    // 分割线类型
    private var mDividerType: WheelView.DividerType = WheelView.DividerType.FILL

    // 是否是循环
    private var mIsLoop: Boolean = false

    /**
     * Cancel dismisses the dialog before calling onCancel. Confirm calls onConfirm after
     * onItemsSelected and leaves the dialog open.
     */
    interface ClickCallbackListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Receives the current item of each column. A column whose list is null or empty is passed as
     * null.
     */
    interface SelectedItemListener<First, Second, Third> {
        fun onItemsSelected(first: First?, second: Second?, third: Third?)
    }

    interface OneSelectListener<First> {
        fun onSelected(first: First?, index: Int)
    }

    interface TwoSelectListener<First, Second> {
        fun onSecondSelected(second: Second?, index: Int)
        fun onFirstSelected(first: First?, index: Int)
    }

    interface ThreeSelectListener<First, Second, Third> {
        fun onSecondSelected(second: Second?, index: Int)
        fun onFirstSelected(first: First?, index: Int)
        fun onThirdSelected(third: Third?, index: Int)
    }

    private var mClickCallbackListener: ClickCallbackListener? = null
    private var mSelectedItemListener: SelectedItemListener<First, Second, Third>? = null
    private var mOneSelectListener: OneSelectListener<First>? = null
    private var mTwoSelectListener: TwoSelectListener<First, Second>? = null
    private var mThreeSelectListener: ThreeSelectListener<First, Second, Third>? = null

    /**
     * setContentView must come before initView, because every step of initView looks up views in
     * this layout.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pickerview)

        initView()
    }

    /**
     * 清除原数据并带入新数据
     */
    fun setData(oneLists: ArrayList<out First>) {
        // The column gets a new list holding the caller's elements. Later adds or removes on
        // oneLists do not reach the wheel. Setters only store data; the wheels are built from it
        // in onCreate, so after show use the notify methods instead.
        mOneLists = ArrayList()
        mOneLists?.clear()
        mOneLists?.addAll(oneLists)
    }

    /**
     * 清除原数据并带入新数据
     */
    fun setData(oneLists: ArrayList<out First>, twoLists: ArrayList<out Second>) {
        // Leaves the third column's list untouched.
        mOneLists = ArrayList()
        mTwoLists = ArrayList()
        mOneLists?.clear()
        mTwoLists?.clear()
        mOneLists?.addAll(oneLists)
        mTwoLists?.addAll(twoLists)
    }

    /**
     * 清除原数据并带入新数据
     */
    fun setData(oneLists: ArrayList<out First>, twoLists: ArrayList<out Second>, threeLists: ArrayList<out Third>) {
        mOneLists = ArrayList()
        mTwoLists = ArrayList()
        mThreeLists = ArrayList()
        mOneLists?.clear()
        mTwoLists?.clear()
        mThreeLists?.clear()
        mOneLists?.addAll(oneLists)
        mTwoLists?.addAll(twoLists)
        mThreeLists?.addAll(threeLists)
    }

    /**
     * 通知第一列更换数据，只更换一列
     */
    fun notifyFirst(firstLists: ArrayList<out First>?) {
        // Refills the list in place, so a null argument leaves the column empty. A new adapter
        // over the same list is set and the wheel is reset to item 0. The loop, visible-count and
        // divider settings are not applied again, and visibility does not change here.
        mOneLists?.clear()
        if (firstLists != null) {
            mOneLists?.addAll(firstLists)
        }
        if (mOneLists != null) {
            findViewById<WheelView?>(R.id.wheel_one)?.setAdapter(ArrayWheelAdapter(mOneLists))
            findViewById<WheelView?>(R.id.wheel_one)?.currentItem = 0
        }
    }

    /**
     * 通知第二列更换数据，只更换一列
     */
    fun notifyTwo(twoLists: ArrayList<out Second>?) {
        // Same steps as notifyFirst for the second wheel. Nothing happens if the two-list data was
        // never set.
        mTwoLists?.clear()
        twoLists?.let { mTwoLists?.addAll(it) }
        if (mTwoLists != null) {
            findViewById<WheelView?>(R.id.wheel_two)?.setAdapter(ArrayWheelAdapter(mTwoLists))
            findViewById<WheelView?>(R.id.wheel_two)?.currentItem = 0
        }
    }

    /**
     * 通知第三列更换数据，只更换一列
     */
    fun notifyThird(thirdLists: ArrayList<out Third>?) {
        mThreeLists?.clear()
        thirdLists?.let { mThreeLists?.addAll(it) }
        if (mThreeLists != null) {
            findViewById<WheelView?>(R.id.wheel_three)?.setAdapter(ArrayWheelAdapter(mThreeLists))
            findViewById<WheelView?>(R.id.wheel_three)?.currentItem = 0
        }
    }

    /**
     * A null or blank text returns early and leaves the tips view as it was. The !! throws if
     * tv_tips cannot be found, for example before the layout is set.
     */
    fun setTipsText(tipsText: String) {
        if (tipsText.isNullOrEmptyText()) {
            return
        }
        findViewById<TextView>(R.id.tv_tips)!!.text = tipsText
        findViewById<TextView>(R.id.tv_tips)!!.visibility = View.VISIBLE
    }

    /**
     * This count, the divider type and the loop flag are read only in setWheelView, so set them
     * before the dialog is first shown.
     */
    fun setShowItemCount(count: Int) {
        mShowItemCount = count
    }

    fun setDividerType(dividerType: WheelView.DividerType) {
        mDividerType = dividerType
    }

    fun setIsLoop(s: Boolean) {
        mIsLoop = s
    }

    /**
     * A negative index leaves that column alone. For example, setCurrentItem(2, -1, -1) moves only
     * the first wheel, to item 2.
     */
    fun setCurrentItem(oneIndex: Int, twoIndex: Int, threeIndex: Int) {
        if (oneIndex >= 0) {
            findViewById<WheelView?>(R.id.wheel_one)?.currentItem = oneIndex
        }
        if (twoIndex >= 0) {
            findViewById<WheelView?>(R.id.wheel_two)?.currentItem = twoIndex
        }
        if (threeIndex >= 0) {
            findViewById<WheelView?>(R.id.wheel_three)?.currentItem = threeIndex
        }
    }

    fun setDialogHeightAndWidth(widthOrPercent: Double, heightOrPercent: Double) {
        mWheelHeightOrPercent = heightOrPercent
        mWheelWidthOrPercent = widthOrPercent
    }

    fun setSelectedItemListener(selectedItemListener: SelectedItemListener<First, Second, Third>) {
        mSelectedItemListener = selectedItemListener
    }

    fun setOneSelectListener(oneSelectListener: OneSelectListener<First>) {
        mOneSelectListener = oneSelectListener
    }

    fun setTwoSelectListener(twoSelectListener: TwoSelectListener<First, Second>) {
        mTwoSelectListener = twoSelectListener
    }

    fun setThreeSelectListener(threeSelectListener: ThreeSelectListener<First, Second, Third>) {
        mThreeSelectListener = threeSelectListener
    }

    fun setClickCallbackListener(clickCallbackListener: ClickCallbackListener) {
        mClickCallbackListener = clickCallbackListener
    }

    /**
     * Preselected values must be set before the first show, because setWheelView reads them only
     * during onCreate.
     */
    fun setSelectData(mOneSelectData: First?) {
        this.mOneSelectData = mOneSelectData
    }

    fun setSelectData(mOneSelectData: First?, mTwoSelectData: Second?) {
        this.mOneSelectData = mOneSelectData
        this.mTwoSelectData = mTwoSelectData
    }

    fun setSelectData(mOneSelectData: First?, mTwoSelectData: Second?, mThreeSelectData: Third?) {
        this.mOneSelectData = mOneSelectData
        this.mTwoSelectData = mTwoSelectData
        this.mThreeSelectData = mThreeSelectData
    }

    /**
     * The window is styled before the wheels are filled, and the click handlers are wired last.
     */
    private fun initView() {
        setDialogStyle()
        setWheelView()
        setOnClickContent()
    }

    private fun setDialogStyle() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_in_out_dialog_anim)
        // Reads the size fields at this moment, so later calls to setDialogHeightAndWidth have no
        // effect on an already created dialog.
        MainHandler.setDialogSize(this, mWheelWidthOrPercent, mWheelHeightOrPercent, R.drawable.mine_dialog_shape)
    }

    private fun setOnClickContent() {
        findViewById<TextView?>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
            mClickCallbackListener?.onCancel()
        }
        findViewById<TextView?>(R.id.tv_confirm)?.setOnClickListener {
            // Each non-empty column uses its wheel's currentItem as the list index, and empty
            // columns give null. For example, lists [A,B,C] and [x,y], an empty third list and
            // wheels at 2 and 1 give onItemsSelected(C, y, null).
            val oneCurrentContent = if (!mOneLists.isNullOrEmpty()) mOneLists?.get(findViewById<WheelView>(R.id.wheel_one)!!.currentItem) else null
            val twoCurrentContent = if (!mTwoLists.isNullOrEmpty()) mTwoLists?.get(findViewById<WheelView>(R.id.wheel_two)!!.currentItem) else null
            val threeCurrentContent = if (!mThreeLists.isNullOrEmpty()) mThreeLists?.get(findViewById<WheelView>(R.id.wheel_three)!!.currentItem) else null
            mSelectedItemListener?.onItemsSelected(oneCurrentContent, twoCurrentContent, threeCurrentContent)
            mClickCallbackListener?.onConfirm()
        }
    }

    private fun setWheelView() {
        // Only non-empty columns get an adapter, settings, a listener and visibility. An empty
        // column keeps the visibility the layout gives it.
        if (!mOneLists.isNullOrEmpty()) {

            findViewById<WheelView?>(R.id.wheel_one)?.adapter = ArrayWheelAdapter(mOneLists!!)
            findViewById<WheelView?>(R.id.wheel_one)?.setCyclic(mIsLoop)
            findViewById<WheelView?>(R.id.wheel_one)?.setItemsVisibleCount(mShowItemCount)
            findViewById<WheelView?>(R.id.wheel_one)?.setDividerType(mDividerType)
            findViewById<WheelView?>(R.id.wheel_one)?.visibility = View.VISIBLE

            findViewById<WheelView?>(R.id.wheel_one)?.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {

                    // Moving the first wheel reveals the other columns once their lists are no
                    // longer empty. A column that was empty at creation can become visible this
                    // way after notifyTwo or notifyThird fills it.
                    if (!mTwoLists.isNullOrEmpty()) {
                        findViewById<WheelView>(R.id.wheel_two)!!.visibility = View.VISIBLE
                    }
                    if (!mThreeLists.isNullOrEmpty()) {
                        findViewById<WheelView>(R.id.wheel_three)!!.visibility = View.VISIBLE
                    }

                    // The item is read from the current list, so data refilled by notifyFirst is
                    // seen here. The listeners are called in the order one, two, three.
                    mOneSelectListener?.onSelected(mOneLists?.get(index), index)
                    mTwoSelectListener?.onFirstSelected(mOneLists?.get(index), index)
                    mThreeSelectListener?.onFirstSelected(mOneLists?.get(index), index)
                }

            })

            // When isNullOrNull holds for the preselected item, the wheel starts at 0. Otherwise
            // the first equal item is searched for from the front. For example, with [A,B,C] and
            // select data B the wheel starts at index 1, and with select data D it starts at 0.
            if (mOneSelectData.isNullOrNull()) {
                findViewById<WheelView?>(R.id.wheel_one)?.currentItem = 0
            } else {
                var current = 0
                for (index in 0 until mOneLists!!.size) {
                    if (mOneLists!![index] == mOneSelectData) {
                        current = index
                        break
                    }
                }
                findViewById<WheelView?>(R.id.wheel_one)?.currentItem = current
            }
        }

        if (!mTwoLists.isNullOrEmpty()) {
            findViewById<WheelView?>(R.id.wheel_two)?.adapter = ArrayWheelAdapter(mTwoLists!!)
            findViewById<WheelView?>(R.id.wheel_two)?.setCyclic(mIsLoop)
            findViewById<WheelView?>(R.id.wheel_two)?.setItemsVisibleCount(mShowItemCount)
            findViewById<WheelView?>(R.id.wheel_two)?.setDividerType(mDividerType)
            findViewById<WheelView?>(R.id.wheel_two)?.visibility = View.VISIBLE

            findViewById<WheelView?>(R.id.wheel_two)?.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    // The second wheel sends its item to both the two-column and the three-column
                    // listener.
                    mTwoSelectListener?.onSecondSelected(mTwoLists!![index], index)
                    mThreeSelectListener?.onSecondSelected(mTwoLists!![index], index)
                }
            })

            if (mTwoSelectData.isNullOrNull()) {
                findViewById<WheelView?>(R.id.wheel_two)?.currentItem = 0
            } else {
                var current = 0
                for (index in 0 until mTwoLists!!.size) {
                    if (mTwoLists!![index] == mTwoSelectData) {
                        current = index
                        break
                    }
                }
                findViewById<WheelView?>(R.id.wheel_two)?.currentItem = current
            }
        }

        if (!mThreeLists.isNullOrEmpty()) {
            findViewById<WheelView?>(R.id.wheel_three)?.adapter = ArrayWheelAdapter(mThreeLists!!)
            findViewById<WheelView?>(R.id.wheel_three)?.setCyclic(mIsLoop)
            findViewById<WheelView?>(R.id.wheel_three)?.setItemsVisibleCount(mShowItemCount)
            findViewById<WheelView?>(R.id.wheel_three)?.setDividerType(mDividerType)
            findViewById<WheelView?>(R.id.wheel_three)?.visibility = View.VISIBLE

            findViewById<WheelView?>(R.id.wheel_three)?.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    // Only the three-column listener hears about the third wheel.
                    mThreeSelectListener?.onThirdSelected(mThreeLists!![index], index)
                }
            })

            if (mThreeSelectData.isNullOrNull()) {
                findViewById<WheelView?>(R.id.wheel_three)?.currentItem = 0
            } else {
                var current = 0
                // The same search from the front as for the first column, falling back to index 0.
                for (index in mThreeLists!!.indices) {
                    if (mThreeLists?.get(index) == mThreeSelectData) {
                        current = index
                        break
                    }
                }
                findViewById<WheelView?>(R.id.wheel_three)?.currentItem = current
            }
        }
    }
}
