/*
 * Shows a bottom-anchored wheel picker over a list of IPickerViewData items. onCreate sets the
 * layout, then styles the window, configures the wheel and wires the buttons, in that order.
 * mSelectData starts as the item at selectPosition, and each wheel scroll replaces it. Confirm
 * hands the current mSelectData to action and then dismisses. Cancel only dismisses.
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
import cn.com.elradex.mine.editInfo.R
import com.contrarywind.view.WheelView
import app.util.MainHandler
/**
 * ArrayList<out T> lets a caller pass a list of any subtype of T.
 */
class SinglePickerViewDialog<T : IPickerViewData>(val mContext: Context,private var mDataLists: ArrayList<out T>?, private val selectPosition: Int = 0,
                                    private val action:(data:T?)->Unit): AlertDialog(mContext){

    private var mIsLoop: Boolean = false

    private var mWheelHeightOrPercent: Double = 0.0

    /**
     * The wheel shows seven rows at once.
     */
    private var mShowItemCount: Int = 7

    private var mDividerType: WheelView.DividerType = WheelView.DividerType.FILL

    /**
     * This is read during construction. When the list is non-null, selectPosition must be a valid
     * index: an empty list with the default 0 throws IndexOutOfBoundsException. A null list gives
     * null.
     */
    private var mSelectData:T? = mDataLists?.get(selectPosition)

    private var mWheelWidthOrPercent: Double = 1.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_single_pickerview)
        initView()
    }

    private fun initView() {
        setDialogStyle()
        setWheelView()
        setOnClickContent()
    }

    private fun setDialogStyle() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_in_out_dialog_anim)
        MainHandler.setDialogSize(this, mWheelWidthOrPercent, mWheelHeightOrPercent, R.drawable.mine_dialog_shape)
    }


    private fun setOnClickContent() {
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            // Calls action before dismiss. The value passed is null only when the list was null.
            action(mSelectData)
            dismiss()
        }
    }

    private fun setWheelView() {
        val dataLists = mDataLists
        // A null or empty list leaves the wheel unconfigured, and confirm then reports the initial
        // mSelectData.
        if (!dataLists.isNullOrEmpty()){
            findViewById<WheelView>(R.id.wheelView)?.adapter = ArrayWheelAdapter(dataLists)
            findViewById<WheelView>(R.id.wheelView)?.setCyclic(mIsLoop)
            findViewById<WheelView>(R.id.wheelView)?.setItemsVisibleCount(mShowItemCount)
            findViewById<WheelView>(R.id.wheelView)?.setDividerType(mDividerType)
            findViewById<WheelView>(R.id.wheelView)?.visibility = View.VISIBLE
            findViewById<WheelView>(R.id.wheelView)?.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    // The index refers to the same list the adapter was built from. The !! holds
                    // because this branch checked the list is non-empty and no shown code
                    // reassigns it.
                    mSelectData = mDataLists!![index]
                }
            })
            // The wheel starts on selectPosition, which matches the initial mSelectData.
            findViewById<WheelView>(R.id.wheelView)?.setCurrentItem(selectPosition)
        }
    }

}
