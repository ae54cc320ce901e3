/*
 * Shows a bottom-anchored picker dialog with two linked wheels: the first lists the given regions
 * and the second lists the children of whichever region is selected on the first. onCreate sets
 * the layout and then runs initView, which styles the window, configures the wheels and their
 * listeners, loads the data and wires the buttons. The ids of the selected items are kept in
 * mFirstId and mSecondId, and confirming passes them to action. mSecondId is -1 when the selected
 * region has no children.
 */
package cn.com.elradex.mine.editInfo.dialog

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import feature.app.client.mine.common.util.ToastUtil
import cn.com.elradex.mine.commom.bean.Region
import cn.com.elradex.mine.editInfo.R
import android.widget.TextView
import com.contrarywind.view.WheelView
import app.util.MainHandler
class DoublePickerViewDialogFirst(
    val mContext: Context,
    var region: ArrayList<Region>,
    var provincePosition: Int = 0,
    var cityPosition: Int = 0,
    var action: (firstId: Int, secondId: Int) -> Unit,
) :
    AlertDialog(mContext) {
    /**
     * Built in init over the still-empty backing lists and installed by setWheelView; setData and
     * the second-wheel methods later replace them with fresh adapters.
     */
    private var wheelRegionOneAdapter: ArrayWheelAdapter<Region>
    private var wheelRegionTwoAdapter: ArrayWheelAdapter<Region>

    private val wheelRegionTypeBeans = ArrayList<Region>()
    private val wheelRegionTwoData = ArrayList<Region>()
    /**
     * These are kept current by setData and the selection listeners. They stay 0 if region is
     * empty.
     */
    private var mFirstId: Int = 0
    private var mSecondId: Int = 0
    /**
     * These are passed unchanged to MainHandler.setDialogSize in setDialogStyle.
     */
    private var mWheelWidthOrPercent = 1.0
    private var mWheelHeightOrPercent = 0.0

    // The views of R.layout.dialog_double_pickerview, set as the content in onCreate.
    private val wheelOne: WheelView get() = findViewById(R.id.wheelOne)!!
    private val wheelTwo: WheelView get() = findViewById(R.id.wheelTwo)!!
    private val tvCancel: TextView? get() = findViewById(R.id.tvCancel)
    private val tvConfirm: TextView? get() = findViewById(R.id.tvConfirm)

    init {
        wheelRegionOneAdapter = ArrayWheelAdapter(wheelRegionTypeBeans)
        wheelRegionTwoAdapter = ArrayWheelAdapter(wheelRegionTwoData)
    }

    private fun initView() {
        setDialogStyle()
        setWheelView()
        setData()

        setOnClickContent()
    }

    /**
     * Restores the initial city. cityPosition must be below the child count; for example, with 3
     * children a cityPosition of 3 would throw on the id lookup.
     */
    private fun initWheelTwo(index: Int) {
        wheelRegionTwoData.clear()
        wheelRegionTwoData.addAll(wheelRegionTypeBeans[index].childen)
        wheelTwo.adapter = ArrayWheelAdapter(wheelRegionTwoData)

        if (wheelRegionTwoData.size > 0) {
            wheelTwo?.currentItem = cityPosition
            mSecondId = wheelRegionTwoData[cityPosition].id
        } else {
            mSecondId = -1
        }
    }


    /**
     * Jumps to the first child because the old city index may not exist in the new child list.
     */
    private fun notifyWheelTwo(index: Int) {
        ToastUtil.log("index = $index")
        wheelRegionTwoData.clear()
        wheelRegionTwoData.addAll(wheelRegionTypeBeans[index].childen)
        wheelTwo.adapter = ArrayWheelAdapter(wheelRegionTwoData)
        if (wheelRegionTwoData.size > 0) {
            wheelTwo?.currentItem = 0
            mSecondId = wheelRegionTwoData[0].id
        } else {
            mSecondId = -1
        }
    }

    /**
     * provincePosition must be a valid index into region. If region is empty, both wheels keep
     * their empty adapters.
     */
    private fun setData() {
        wheelRegionTypeBeans.clear()
        if (region.size > 0) {
            wheelRegionTypeBeans.addAll(region)
        }
        if (wheelRegionTypeBeans.size > 0) {
            wheelOne?.adapter = ArrayWheelAdapter(wheelRegionTypeBeans)

            wheelOne?.currentItem = provincePosition
            mFirstId = wheelRegionTypeBeans[provincePosition].id
            initWheelTwo(provincePosition)
        }
    }

    private fun setDialogStyle() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_in_out_dialog_anim)
        MainHandler.setDialogSize(this, mWheelWidthOrPercent, mWheelHeightOrPercent, R.drawable.mine_dialog_shape)
    }

    private fun setOnClickContent() {
        tvCancel?.setOnClickListener {
            this.dismiss()
        }
        // Reports the ids as last set by setup or the listeners, then closes the dialog.
        tvConfirm?.setOnClickListener {
            action.invoke(mFirstId, mSecondId)
            this.dismiss()
        }
    }

    /**
     * Runs before setData so the listeners are in place when the data loads. Picking a region
     * rebuilds the second wheel before recording the region id.
     */
    private fun setWheelView() {
        wheelOne.setCyclic(false)
        wheelOne.setItemsVisibleCount(5)
        wheelTwo.setCyclic(false)
        wheelTwo.setItemsVisibleCount(5)
        wheelOne.setOnItemSelectedListener { item ->
            notifyWheelTwo(item)
            mFirstId = wheelRegionTypeBeans[item].id
        }
        wheelTwo.setOnItemSelectedListener { item ->
            mSecondId = wheelRegionTwoData[item].id
        }
        wheelOne.adapter = wheelRegionOneAdapter
        wheelTwo.adapter = wheelRegionTwoAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because the wheel getters use findViewById with
        // !! and would throw without it.
        setContentView(R.layout.dialog_double_pickerview)
        initView()
    }
}
