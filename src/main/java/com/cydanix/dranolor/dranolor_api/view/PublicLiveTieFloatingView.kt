/*
 * A floating view that shows the room leader's avatar inside an animated wave and reports drag
 * state to a BottomShowListener. bindData fills in the avatar, falling back to a package-specific
 * default image, and caches the touch slop. onTouchEvent uses that slop to tell a drag from a tap.
 * It records the view's position on down and signals a drag once the view has moved past the slop.
 * On release it stores the last position in DranoLorFloatHelper, and every event is then passed on
 * to FloatingMagnetView.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import app.common3.AppGlobals
import app.config8.MarketConfig
import app.image2.ImageLoader
import app.spine.dp as dp2px
import com.imuxuan.floatingview.FloatingMagnetView
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.uikit.view.UiKitWaveView
import dranolor.room.BottomShowListener
import dranolor.room.DranoLorFloatHelper
import kotlin.math.abs

//悬浮按钮
class PublicLiveTieFloatingView : FloatingMagnetView {

    /**
     * The view's position at ACTION_DOWN; it stays null until the first down event arrives.
     */
    private var eventX: Float? = null
    private var eventY: Float? = null
    /**
     * Touch slop in pixels. It stays 0 until bindData runs, so before then any movement counts as
     * a drag.
     */
    private var min: Int = 0
    private var listener: BottomShowListener? = null
    private var mView: View? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    )

    init {
        // Inflates the layout into this view; both findViewById lookups in bindData search the
        // returned root.
        mView = View.inflate(context, DranolorApiResourceIds.floatingViewLayout, this)
    }

    fun bindData(room: DranoLorRoom?) {
        val ivUserHead = mView?.findViewById<ImageView>(DranoLorApiConstants.floatIcon)
        //uikit控件
        val vWave = mView?.findViewById<UiKitWaveView>(DranoLorApiConstants.floatWave)
        vWave?.apply {
            setAutoPlay(true)
            setColor(Color.parseColor("#3335DCC5"))
            setSpeed(800)
            // The wave starts at a radius of 21 dp, converted to pixels.
            setInitialRadius(21.dp2px().toFloat())
            setAlphaDiffValue(25)
        }
        val avatarUrl = room?.ext?.leader?.avatar_url
        // When the avatar URL is empty or missing, a default drawable is picked by comparing the
        // app package name with the two configured packages.
        if (avatarUrl.isNullOrEmpty()) {
            val packageName = AppGlobals.appContext.packageName
            val resId = when (packageName) {
                MarketConfig.packageConfig.primaryPackage -> {
                    ResourceIds.avatarDefaultPrimary
                }
                MarketConfig.packageConfig.secondaryPackage -> {
                    ResourceIds.avatarDefaultSecondary
                }
                else -> {
                    ResourceIds.avatarDefault
                }
            }
            ImageLoader.loadResource(ivUserHead, resId, circle = true)
        } else {
            ImageLoader.loadUrlOptions(ivUserHead, avatarUrl, isCircle = true)
        }
        min = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // x and y are the view's position in its parent, not the touch point, so later
                // checks measure how far the view itself has moved.
                eventX = x
                eventY = y
                // Down and move events pass -1f for both coordinates; only up and cancel events
                // send real positions.
                listener?.onBottomShow(false, -1f, -1f)
            }
            MotionEvent.ACTION_MOVE -> {
                // Crossing the slop on either axis reports true on every later move event, so the
                // listener can be called many times during one drag.
                if ((abs(eventX!! - x) > min) || (abs(
                        eventY!! - y
                    ) > min)
                ) {
                    listener?.onBottomShow(true, -1f, -1f)
                }
            }
            MotionEvent.ACTION_UP -> {
                //记录悬浮位置
                DranoLorFloatHelper.floatX = x
                DranoLorFloatHelper.floatY = y
                listener?.onBottomShow(false, x, y)
            }

            MotionEvent.ACTION_CANCEL -> {
                // Cancel reports the position like up does, but it does not store it in
                // DranoLorFloatHelper.
                listener?.onBottomShow(false, x, y)
            }
        }
        // The superclass receives every event after the listener calls, so its own handling still
        // runs.
        return super.onTouchEvent(event)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setFloatOnListener(listener: BottomShowListener) {
        this.listener = listener
    }

}
