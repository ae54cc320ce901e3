/*
 * Shows a bottom-anchored dialog with three non-cyclic wheels: a house option list read from the
 * no-auth config, a first-level region list from the constructor, and a second-level list holding
 * the children of the chosen first-level region. onCreate sets the layout, then initView styles
 * the window, loads data and initial positions, wires the wheel listeners and sets the button
 * handlers. Wheel listeners keep mHouseId, mHouseValue, mFirstId and mSecondId current. Confirm
 * passes these to action and dismisses the dialog; when the house option is "无房", both region ids
 * are sent as 0.
 */
package cn.com.elradex.mine.editInfo.dialog

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

import com.contrarywind.listener.OnItemSelectedListener

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.common3.ToastUtils as ToastUtil
import cn.com.elradex.mine.commom.bean.Region
import cn.com.elradex.mine.editInfo.R
import cn.com.elradex.mine.editInfo.view.MineWheelView
import com.contrarywind.view.WheelView
import com.daltavia.core.common.bean.NoAuthConfig
import com.daltavia.core.common.bean.SelectInfoBean
import base.kit.common.core.util.NoAuthConfigHelper as ConfigUtil
import app.util.MainHandler
import java.util.ArrayList

/**
 * The three position arguments preselect the wheels. Each must be a valid index into its list
 * whenever that list is non-empty, because the values are read without bounds checks.
 */
class HousePickerViewDialog(val mContext: Context, var region: ArrayList<Region>, var housePosition: Int = 0, var houseProvincePosition: Int = 0, var houseCityPosition: Int = 0, var action: (id: String, firstId: Int, secondId: Int) -> Unit) : AlertDialog(mContext) {

    /**
     * Passed with the height value to MainHandler.setDialogSize in setDialogStyle.
     */
    private var mWheelWidthOrPercent: Double = 1.0        // 设置dialog的宽度

    private var mWheelHeightOrPercent: Double = 0.0      // 设置dialog的高度

    private var mHouseId: String? = null           // 房产选项id

    private var mHouseValue: String? = null;

    /**
     * Id of the selected first-level region. It stays 0 if region is empty.
     */
    private var mFirstId = 0

    /**
     * Id of the selected second-level region, or -1 when the selected first-level region has no
     * children.
     */
    private var mSecondId = 0

    private var houseCountSelectBeans: ArrayList<SelectInfoBean>? = null

    /**
     * Read once, when the dialog is constructed.
     */
    private var mConfig: NoAuthConfig? = ConfigUtil.getNoAuthConfig()

    private val wheelRegionTypeBeans: ArrayList<Region> = arrayListOf()

    /**
     * Cleared and refilled in place whenever the first wheel changes, so it always holds the
     * children of the current first-level choice.
     */
    private val wheelRegionTwoData: ArrayList<Region> = arrayListOf()

    private var wheelRegionOneAdapter: ArrayWheelAdapter<Region> = ArrayWheelAdapter(wheelRegionTypeBeans)

    private var wheelRegionTwoAdapter: ArrayWheelAdapter<Region> = ArrayWheelAdapter(wheelRegionTwoData)

    /**
     * Runs from onCreate after setContentView, since every step looks up views in the dialog
     * layout.
     */
    private fun initView() {
        setDialogStyle()
        setData()
        setWheelView()
        setOnClickContent()
    }

    /**
     * Preselects houseCityPosition in the second wheel. For example, with houseProvincePosition 2
     * and houseCityPosition 1, mSecondId becomes the id of child 1 of region 2.
     */
    private fun initWheelTwo(index: Int) {
        wheelRegionTwoData.clear()
        wheelRegionTwoData.addAll(wheelRegionTypeBeans[index].childen)
        findViewById<MineWheelView>(R.id.wheelHouseTwo)?.adapter = ArrayWheelAdapter(wheelRegionTwoData)
        if (wheelRegionTwoData.size > 0) {
            findViewById<MineWheelView>(R.id.wheelHouseTwo)?.currentItem = houseCityPosition
            mSecondId = wheelRegionTwoData[houseCityPosition].id
        } else {
            mSecondId = -1
        }
    }

    /**
     * Runs when the user scrolls the first wheel. Unlike initWheelTwo, it moves the second wheel
     * back to item 0, because the old index may not exist in the new child list.
     */
    private fun notifywheelHouseTwo(index: Int) {
        ToastUtil.show("index = $index")
        wheelRegionTwoData.clear()
        wheelRegionTwoData.addAll(wheelRegionTypeBeans[index].childen)
        findViewById<MineWheelView>(R.id.wheelHouseTwo)!!.adapter = ArrayWheelAdapter(wheelRegionTwoData)
        if (wheelRegionTwoData.size > 0) {
            findViewById<MineWheelView>(R.id.wheelHouseTwo)?.currentItem = 0
            mSecondId = wheelRegionTwoData[0].id
        } else {
            mSecondId = -1
        }
    }

    private fun setData() {
        houseCountSelectBeans = mConfig?.houseCountSelectBeans

        wheelRegionTypeBeans.clear()
        if (region.size > 0) {
            wheelRegionTypeBeans.addAll(region)
        }

        // If the config list is null or empty, the house wheel gets no adapter and mHouseId stays
        // null, so confirm sends "".
        if (houseCountSelectBeans?.size ?: 0 > 0) {
            findViewById<WheelView>(R.id.wheelHasHouse)?.adapter = ArrayWheelAdapter(houseCountSelectBeans)
            findViewById<WheelView>(R.id.wheelHasHouse)?.currentItem = housePosition
            mHouseId = houseCountSelectBeans?.get(housePosition)?.id
            mHouseValue = houseCountSelectBeans?.get(housePosition)?.name;
            if (houseCountSelectBeans?.get(housePosition)?.name.equals("无房")) {
                // INVISIBLE hides the region wheels but keeps their space in the layout.
                findViewById<WheelView>(R.id.wheelHouseOne)!!.visibility = View.INVISIBLE
                findViewById<MineWheelView>(R.id.wheelHouseTwo)!!.visibility = View.INVISIBLE
            } else {
                findViewById<WheelView>(R.id.wheelHouseOne)!!.visibility = View.VISIBLE
                findViewById<MineWheelView>(R.id.wheelHouseTwo)!!.visibility = View.VISIBLE
            }
        }

        // If the region list is empty, the first-level wheel gets no data and initWheelTwo is not
        // called, so mSecondId keeps its default 0.
        if (wheelRegionTypeBeans.size > 0) {
            findViewById<WheelView>(R.id.wheelHouseOne)?.adapter = ArrayWheelAdapter(wheelRegionTypeBeans)
            findViewById<WheelView>(R.id.wheelHouseOne)?.currentItem = houseProvincePosition
            mFirstId = wheelRegionTypeBeans[houseProvincePosition].id

            initWheelTwo(houseProvincePosition)
        }
    }

    private fun setDialogStyle() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_in_out_dialog_anim)
        MainHandler.Companion.setDialogSize(this, mWheelWidthOrPercent, mWheelHeightOrPercent, R.drawable.mine_dialog_shape)
    }

    private fun setOnClickContent() {
        findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            this.dismiss()
        }

        findViewById<TextView>(R.id.tvConfirm)?.setOnClickListener {
            // The region ids are ignored here even if the user scrolled the region wheels before
            // choosing this option.
            if (mHouseValue.equals("无房")) {
                action.invoke(mHouseId ?: "", 0, 0)
            }else{
                action.invoke(mHouseId ?: "", mFirstId, mSecondId)
            }
            this.dismiss()
        }
    }

    private fun setWheelView() {
        // 购房
        findViewById<WheelView>(R.id.wheelHasHouse)!!.setCyclic(false)
        findViewById<WheelView>(R.id.wheelHasHouse)!!.setItemsVisibleCount(5)

        // 省
        findViewById<WheelView>(R.id.wheelHouseOne)!!.setCyclic(false)
        findViewById<WheelView>(R.id.wheelHouseOne)!!.setItemsVisibleCount(5)

        // 市
        findViewById<MineWheelView>(R.id.wheelHouseTwo)!!.setCyclic(false)
        findViewById<MineWheelView>(R.id.wheelHouseTwo)!!.setItemsVisibleCount(5)

        // Applies the same visibility rule as setData, so the region wheels follow the house
        // choice after the dialog opens.
        findViewById<WheelView>(R.id.wheelHasHouse)!!.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                mHouseId = houseCountSelectBeans?.get(index)?.id

                mHouseValue = houseCountSelectBeans?.get(index)?.name
                if (houseCountSelectBeans?.get(index)?.name.equals("无房")) {
                    findViewById<WheelView>(R.id.wheelHouseOne)!!.visibility = View.INVISIBLE
                    findViewById<MineWheelView>(R.id.wheelHouseTwo)!!.visibility = View.INVISIBLE
                } else {
                    findViewById<WheelView>(R.id.wheelHouseOne)!!.visibility = View.VISIBLE
                    findViewById<MineWheelView>(R.id.wheelHouseTwo)!!.visibility = View.VISIBLE
                }

            }
        })

        // notifywheelHouseTwo runs first and sets mSecondId to the first child's id, or -1.
        // mFirstId is then set, so the two ids always refer to a matching parent and child.
        findViewById<WheelView>(R.id.wheelHouseOne)!!.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                notifywheelHouseTwo(index)
                mFirstId = wheelRegionTypeBeans[index].id
            }
        })

        findViewById<MineWheelView>(R.id.wheelHouseTwo)!!.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // The index refers to wheelRegionTwoData as it was last refilled by the first
                // wheel.
                mSecondId = wheelRegionTwoData[index].id
            }
        })
        // These adapters wrap the same lists that setData filled, so the wheels show that data.
        findViewById<WheelView>(R.id.wheelHouseOne)!!.adapter = wheelRegionOneAdapter
        findViewById<MineWheelView>(R.id.wheelHouseTwo)!!.adapter = wheelRegionTwoAdapter

    }

    /**
     * setContentView must run before initView; otherwise the non-null assertions on findViewById
     * would fail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_house_pickerview)

        initView()
    }

}
