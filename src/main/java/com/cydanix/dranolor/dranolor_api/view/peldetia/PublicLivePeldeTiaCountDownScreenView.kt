/*
 * Shows a full-width countdown for a packet rain whose progress_status is 2, counting down to the
 * rain's countdown_timestamp measured against ServerClock. bindData sets the remaining seconds and
 * shows the view only to users in assisted_user_list; the countdown runs either way. The view
 * shows a start image first, then a scaled image number once a second on the main-thread Handler.
 * When time runs out, or is already up at bind time, release hides the view and a TeenFlag event
 * is posted with the member's assisted value.
 */
package com.cydanix.dranolor.dranolor_api.view.peldetia

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import clock.ServerClock
import app.spine.dp as dp2px
import app.event.bus.EventBusProxy
import app.event2.TeenFlag
import app.gift2.GiftNumberImages
import app.session.AuthSession
import com.cydanix.dranolor.dranolor_api.AttrRes
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import com.cydanix.gone
import com.cydanix.visible

class PublicLivePeldeTiaCountDownScreenView : LinearLayout {
    /**
     * Keeps the last bound info so the end of the countdown can post TeenFlag with its assisted
     * value, or false when nothing was bound.
     */
    private var mData: PeldeTiaMemberInfo? = null
    private val TAG = PublicLivePeldeTiaCountDownScreenView::class.java.simpleName
    /**
     * Overwritten by bindData and decremented before each display, so the runnable always shows
     * the value after the decrement.
     */
    private var mCountDownSeconds = 30
    private var mCountDownHandler = Handler(Looper.getMainLooper())
    private lateinit var countDownRunnable: Runnable
    /**
     * Makes the first tick after startCountDown show the start image instead of a number;
     * startCountDown resets it to true.
     */
    private var isCountDownFirst = true

    constructor(context: Context) : super(context) {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        // The constructor body runs after the property initializers, so the later `numberAnim =
        // null` initializer does not overwrite this value.
        numberAnim = AnimationUtils.loadAnimation(context, AttrRes.scale_one_five0_zoom_one_nine_p_five)
        gone()
        countDownRunnable = Runnable {
            // Trace for 3 seconds: the first tick gives 2 and shows the start image, then 1 and 0
            // appear as numbers, and the next tick gives -1, which releases the view and posts the
            // event.
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                if (isCountDownFirst) {
                    showCountDownStartAnim()
                } else {
                    showCountDownAnim(mCountDownSeconds)
                }
                isCountDownFirst = false
                // The runnable reposts itself; only removeCallbacks, through stopCountDown or
                // release, ends the chain.
                mCountDownHandler.postDelayed(countDownRunnable, 1000)
            } else {
                release()
                EventBusProxy.post(TeenFlag(mData?.assisted ?: false))
            }
        }

    }

    /**
     * This repeats the first constructor, so a change to the runnable must be made in both.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        numberAnim = AnimationUtils.loadAnimation(context, AttrRes.scale_one_five0_zoom_one_nine_p_five)
        gone()
        countDownRunnable = Runnable {
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                if (isCountDownFirst) {
                    showCountDownStartAnim()
                } else {
                    showCountDownAnim(mCountDownSeconds)
                }
                isCountDownFirst = false
                mCountDownHandler.postDelayed(countDownRunnable, 1000)
            } else {
                release()
                EventBusProxy.post(TeenFlag(mData?.assisted ?: false))
            }
        }
    }

    private var numberAnim: Animation? = null
    private fun showCountDownAnim(num: Int) {
        val countDownView = GiftNumberImages.createNumberImages(num, context, GiftNumberImages.GiftImageType.YELLOW, 30, false)
        // Each tick replaces all children, so only the current number is shown.
        removeAllViews()
        for (view in countDownView) {
            addView(view)
        }
        // Cancelling first makes the scale animation restart from the beginning on every tick.
        numberAnim?.cancel()
        startAnimation(numberAnim)
    }

    private fun showCountDownStartAnim() {
        val countDownView = ImageView(context)
        countDownView.layoutParams = ViewGroup.LayoutParams(299.dp2px(), 35.dp2px())
        countDownView.setImageResource(ResourceIds.packet_rain_countdown_start)
        removeAllViews()
        addView(countDownView)
        numberAnim?.cancel()
        startAnimation(numberAnim)
    }

    private fun startCountDown() {
        isCountDownFirst = true
        // Pending ticks are removed before posting, so a repeat bindData does not start a second
        // chain, which would decrement twice per second.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
    }

    fun bindData(mData: PeldeTiaMemberInfo?) {
        this.mData = mData
        // Any other status, or null data, releases the view without posting an event.
        if (mData?.rain_data?.progress_status == 2) {
            // Only shown to the current user if they are in the assisted list
            if (mData?.assisted_user_list?.contains(AuthSession.getStore().getCurrentUser().member_id) == true) {
                visible()
            } else {
                gone()
            }
            // Example: a timestamp of 1000 and a server time of 997500 ms give 1000 - 997 = 3
            // seconds. A missing timestamp becomes 0 minus now, which is negative and takes the
            // release branch.
            mCountDownSeconds = ((mData?.rain_data?.countdown_timestamp
                    ?: 0) - (ServerClock.serverTimeMillis() / 1000)).toInt()
            if (mCountDownSeconds > 0) {
                startCountDown()
            } else {
                release()
                // Time is already up, so the end event is posted at once.
                EventBusProxy.post(TeenFlag(mData?.assisted ?: false))
            }
        } else {
            release()
        }
    }

    /**
     * Stops ticks and animation and hides the view, but leaves mCountDownSeconds and mData as they
     * are.
     */
    fun release() {
        stopCountDown()
        numberAnim?.cancel()
        gone()
    }
}
