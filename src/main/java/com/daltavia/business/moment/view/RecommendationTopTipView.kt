/*
 * Tip banner that, when tapped anywhere, asks the server to set the personalized-recommendation
 * switch and then tells a listener once the server accepts. The layout is inflated once from the
 * init block. The click then goes out as an asynchronous Retrofit call, and only that call's
 * callback decides whether onSuccess fires.
 */
package com.daltavia.business.moment.view


import com.daltavia.business.moment.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import api.MomentApi
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.business.moment.bean.UserSetting
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.log6.LogFacade
import app.api4.RetrofitProvider

class RecommendationTopTipView : LinearLayout, View.OnClickListener {
    private val TAG = RecommendationTopTipView::class.java.simpleName

    var ivClose: ImageView? = null
    private var mOnClickChangeListener: ChangeListener? = null

    private var view: View? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    init {
        initView()
    }

    private fun initView() {
        // Guards against inflating twice; because this view is passed as the root, the layout's
        // children attach directly to this LinearLayout.
        if (view == null) {
            LogFacade.debug(TAG, "initView :: initializing")
            view = View.inflate(context, R.layout.recommendation_top_tip, this)
            ivClose = view?.findViewById(R.id.closeButton)
            // The click handler goes on the whole banner, not on ivClose, which gets no listener
            // here.
            setOnClickListener(this)
        } else {
            LogFacade.debug(TAG, "initView :: view has been cached, skipped init")
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        RetrofitProvider.create(MomentApi::class.java).updateUserSetting(1, "switch_personalized_recommendation", 1)?.enqueue(
            object : Callback<ResponseBaseBean<UserSetting>> {
                // Network failures are dropped silently, so the listener is never told about them.
                override fun onFailure(
                    call: Call<ResponseBaseBean<UserSetting>>,
                    throwable: Throwable,
                ) {

                }

                override fun onResponse(
                    call: Call<ResponseBaseBean<UserSetting>>,
                    response: Response<ResponseBaseBean<UserSetting>>,
                ) {
                    // Both HTTP success and a body code of 0 are required; a null body or any
                    // other code leaves the listener uncalled.
                    if (response.isSuccessful() && response.body()?.code == 0) {
                        mOnClickChangeListener?.onSuccess()
                    }
                }
            }
        )
        // Tracking runs right after the call is enqueued, before any response arrives, so it
        // records the tap whatever the outcome.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setOnClickChangeListener(listener: ChangeListener) {
        mOnClickChangeListener = listener
    }

    interface ChangeListener {
        fun onSuccess()
    }
}
