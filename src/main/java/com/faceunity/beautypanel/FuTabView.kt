/*
 * A tab bar of four tabs (skin, makeup, style, filter) that restyles the clicked tab and reports
 * its type constant to one listener. Each tab is a LinearLayout whose first child is the label and
 * whose second child is the underline image; setSelectState and setUnSelectState style those
 * children by index. The constructor inflates the layout, shows skin as selected and then wires
 * the click handlers. Because type starts at -1, the first tap on skin still notifies the
 * listener. A click on the tab already stored in type only records the analytics click.
 */
package com.faceunity.beautypanel

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.faceunity.faceunitylibrary.R
import com.faceunity.faceunitylibrary.databinding.LayoutFuBeautyTabBinding
import com.google.android.material.imageview.ShapeableImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 美颜 TabView
 *
 */
class FuTabView: LinearLayout {

    /**
     * Chains to the three-argument constructor with default style 0.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {

       // With this as root, inflate attaches the tab layout to this view and returns this view, so
       // the binding resolves the views inside it.
       binding = LayoutFuBeautyTabBinding.bind(
           inflate(context, R.layout.layout_fu_beauty_tab, this)
       )

        // 初始状态选择"美肤"tab,取消选择其余 tab
        setSelectState(binding?.layoutSkin)
        setUnSelectState(binding?.layoutMakeup)
        setUnSelectState(binding?.layoutStyle)
        setUnSelectState(binding?.layoutFilter)

        // Listeners are wired after binding is assigned, because they read the binding's tab
        // layouts.
        initListener()
    }

    /**
     * One listener, replaced by each setOnFuTabViewListener call. Until it is set, clicks only
     * restyle the tabs.
     */
    private var listener: OnFuTabViewListener? = null
    private var binding: LayoutFuBeautyTabBinding? = null

    /**
     * Type of the current tab. -1 means none is stored yet, even though skin is shown as selected
     * at start.
     */
    private var type: Int = -1

    /**
     * All four handlers follow one pattern: ignore a repeat click on the current tab, select the
     * clicked layout, unselect the other three, store the new type, then notify the listener.
     */
    private fun initListener() {
        binding?.layoutSkin?.let {
            it.setOnClickListener(object : OnClickListener{
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    // On a repeat click the handler returns early without restyling or notifying,
                    // but still reports the click to the analytics helper.
                    if (type == FU_TAB_TYPE_SKIN) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    // view is the clicked skin layout itself, so the safe cast gives that tab.
                    setSelectState(view as? LinearLayout)
                    setUnSelectState(binding?.layoutMakeup)
                    setUnSelectState(binding?.layoutStyle)
                    setUnSelectState(binding?.layoutFilter)
                    // The type is stored before notifying, so the next click on this tab is caught
                    // by the guard above.
                    type = FU_TAB_TYPE_SKIN
                    listener?.onFuTabView(type)
                   SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }

        binding?.layoutMakeup?.let {
            it.setOnClickListener(object : OnClickListener{
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    if (type == FU_TAB_TYPE_MAKEUP) {
                       SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    // Same flow as the skin tab. The other tabs are unselected in a different
                    // order, which does not change the result.
                    setSelectState(view as? LinearLayout)
                    setUnSelectState(binding?.layoutSkin)
                    setUnSelectState(binding?.layoutFilter)
                    setUnSelectState(binding?.layoutStyle)
                    type = FU_TAB_TYPE_MAKEUP
                    listener?.onFuTabView(type)
                   SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }

        binding?.layoutStyle?.let {
            it.setOnClickListener(object : OnClickListener{
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    if (type == FU_TAB_TYPE_STYLE) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    // Same flow as the skin tab, with style as the stored type.
                    setSelectState(view as? LinearLayout)
                    setUnSelectState(binding?.layoutSkin)
                    setUnSelectState(binding?.layoutFilter)
                    setUnSelectState(binding?.layoutMakeup)
                    type = FU_TAB_TYPE_STYLE
                    listener?.onFuTabView(type)
                   SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }

        binding?.layoutFilter?.let {
            it.setOnClickListener(object : OnClickListener{
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    if (type == FU_TAB_TYPE_FILTER) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    // Same flow as the skin tab, with filter as the stored type.
                    setSelectState(view as? LinearLayout)
                    setUnSelectState(binding?.layoutSkin)
                    setUnSelectState(binding?.layoutStyle)
                    setUnSelectState(binding?.layoutMakeup)
                    type = FU_TAB_TYPE_FILTER
                    listener?.onFuTabView(type)
                   SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }
    }

    /**
     * 激活 tab 的文字颜色和字体大小及粗细
     */
    private fun setSelectState(layout: LinearLayout?) {
        // Styling depends on child order: index 0 must be a TextView and index 1 a
        // ShapeableImageView. The safe casts skip any other type.
        val tvTab = layout?.getChildAt(0) as? TextView
        tvTab?.apply {
            setTextColor(Color.WHITE)
            // The textSize setter uses scaled pixels: 16 sp when selected, 14 sp when unselected.
            textSize = 16f
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }

        val tabBottom = layout?.getChildAt(1) as? ShapeableImageView
        // The underline is shown only under the selected tab.
        tabBottom?.visibility = View.VISIBLE
    }

    /**
     * 恢复未选中 tab 的文字颜色和字体大小及粗细
     */
    private fun setUnSelectState(layout: LinearLayout?) {
        val tvTab = layout?.getChildAt(0) as? TextView
        tvTab?.apply {
            // Unselected labels are grey, against white for the selected tab.
            setTextColor(Color.parseColor("#989898"))
            textSize = 14f
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }

        val tabBottom = layout?.getChildAt(1) as? ShapeableImageView
        // INVISIBLE, unlike GONE, keeps the underline's space, so the labels do not shift when the
        // selection moves.
        tabBottom?.visibility = View.INVISIBLE
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnFuTabViewListener(listener: OnFuTabViewListener) {
        this.listener = listener
    }

    interface OnFuTabViewListener {
        /**
         * Receives one of the FU_TAB_TYPE constants, and is called only when the selected tab
         * changes.
         */
        fun onFuTabView(type: Int)
    }

    companion object {
        // Tab 类型
        const val FU_TAB_TYPE_SKIN = 0
        /**
         * Values 0 to 3 match the four tabs and are compared against type in the click guards.
         */
        const val FU_TAB_TYPE_MAKEUP = 1
        const val FU_TAB_TYPE_STYLE = 2
        const val FU_TAB_TYPE_FILTER = 3
    }
}
