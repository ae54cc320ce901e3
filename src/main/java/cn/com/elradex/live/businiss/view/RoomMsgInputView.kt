/*
 * A live-room message input bar that forwards taps on the text field and the gift buttons to a
 * RoomMsgInputListener. If FeatureSwitch is enabled when the view is built, the send-gifts button
 * is shown and a gift list for the MD_VIDEO_BOX scene is requested. The single-rose button appears
 * only when that response contains a rose. Each click reads clickListener at tap time, so the
 * listener may be set after construction. Taps before setClickListener are dropped.
 */
package cn.com.elradex.live.businiss.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import cn.com.elradex.live.businiss.R
import cn.com.elradex.member.bean.LiveGift

import com.daltavia.business.gift.view.panel.bean.GiftWrapperResponse
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

import module.live.core.main.api.service.LiveApiService

import app.log6.LogUtil
import app.api2.ApiClient
import shared.kit.config.app.gift.scene.type.GiftSceneType
import app.common.request.ResponseCallback as ApiCallback
import retrofit2.Call
import app.common.request.ApiErrorHandler
import app.feature.flag.FeatureSwitch
import app.view.click.DebouncedClickListener
class RoomMsgInputView : RelativeLayout {

    /**
     * Root returned by View.inflate with this view as parent, so it is this view itself.
     */
    private var rootView: View? = null
    private var clickListener: RoomMsgInputListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView() {
        rootView = View.inflate(context, R.layout.daltavia_view_msg_input, this)
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        setupClickListeners()
    }

    /**
     * Runs once from initView, so the feature switch is read only at construction; changing it
     * later does not show or hide the gift buttons.
     */
    fun setupClickListeners() {
        rootView?.findViewById<LinearLayout>(R.id.layout_editText)?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                clickListener?.onEditTextClick()
            }
        })
        if (FeatureSwitch.isEnabled()) {
            getSingleRose()
            rootView?.findViewById<ImageView>(R.id.live_input_send_gifts_bt)?.setVisibility(View.VISIBLE)
            // DebouncedClickListener filters rapid repeat taps before onDebouncedClick forwards
            // them.
            rootView?.findViewById<ImageView>(R.id.live_input_send_gifts_bt)?.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    clickListener?.onSendGiftsClick()
                }
            })
        }
    }

    /**
     * The request runs asynchronously through Retrofit's enqueue. A failure is only logged, an API
     * error is logged and passed to ApiErrorHandler with this view's context, and a success goes
     * to showRoseButton.
     */
    private fun getSingleRose() {
        LogUtil.d(TAG, "getSingleRose ::")
        // If ApiClient.create returns null, no request is sent and the rose button stays as the
        // layout defines it.
        val call: Call<ResponseBaseBean<GiftWrapperResponse?>>? = ApiClient.create(LiveApiService::class.java)
                ?.getGifts(GiftSceneType.MD_VIDEO_BOX.value)
        call?.enqueue(object : ApiCallback<GiftWrapperResponse?>() {
            override fun onFail(call: Call<ResponseBaseBean<GiftWrapperResponse?>>, t: Throwable) {
                LogUtil.d(TAG, "getSingleRose :: onFail ::")
            }

            override fun onError(call: Call<ResponseBaseBean<GiftWrapperResponse?>>, result: ApiResult?) {
                LogUtil.d(TAG, "getSingleRose :: onError ::\nresult = $result")
                ApiErrorHandler.handle(context, result)
            }

            override fun onSuccess(call: Call<ResponseBaseBean<GiftWrapperResponse?>>, response: GiftWrapperResponse?) {
                showRoseButton(response)
            }
        })
    }

    /**
     * Public, so it can also be called with data fetched elsewhere. A null response or missing
     * rose leaves the button unchanged. Calling it again replaces the click listener with one
     * bound to the new rose.
     */
    fun showRoseButton(response: GiftWrapperResponse?) {
        LogUtil.d(TAG, "notifyRoseButtonWithData ::")
        if (response?.rose == null) {
            return
        }
        rootView?.findViewById<ImageView>(R.id.live_input_single_rose_bt)?.setVisibility(View.VISIBLE)
        rootView?.findViewById<ImageView>(R.id.live_input_single_rose_bt)?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Sends the rose from the response captured when the button was set up, not a
                // fresh fetch.
                clickListener?.onSingleRoseClick(response.rose)
            }
        })
    }

    fun setClickListener(clickListener: RoomMsgInputListener?) {
        this.clickListener = clickListener
    }

    /**
     * Implemented by the host; each method matches one button of this bar.
     */
    interface RoomMsgInputListener {
        fun onEditTextClick()
        fun onSendGiftsClick()
        fun onSingleRoseClick(bean: LiveGift?)
    }

    companion object {
        private val TAG = RoomMsgInputView::class.java.simpleName
    }
}
