/*
 * Shows a member's red-package minutes badge and opens a red-packet dialog on tap. bindData makes
 * the view visible only when carry_award's scene is "receive_red", but it fills the content either
 * way. The content is either a used-up state or used/total minutes with a percentage bar. Each
 * call stores the member in mData and replaces the click listener.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewMaleRedPacakgeProgressBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.log6.LogFacade
import router.Router

/**
 * 「红包」进度
 */
class PublicLiveMaleRedPackageProgressView @JvmOverloads constructor(context: Context,
                                                                     attrs: AttributeSet? = null,
                                                                     defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    private var mData: Member? = null

    private val TAG = "PublicLiveMaleRedPackageProgressView"

    private var mBinding: PublicLiveViewMaleRedPacakgeProgressBinding? = PublicLiveViewMaleRedPacakgeProgressBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun bindData(data: Member?) {
        // A null member or a null carry_award makes this false, so the view is set to GONE.
        val isReceiveRed = data?.carry_award?.scene == "receive_red"
        visibility = if (isReceiveRed) VISIBLE else GONE
        mData = data
        if(data?.carry_award?.isUseOut() == true){
            mBinding?.textState?.text = "今日已用完"
            mBinding?.progressBar?.progress = 0
            mBinding?.imageIcon?.setImageResource(ResourceIds.imageUsedUp)
        }else{
            // For example, used 12 and total 30 shows "12/30mins". A missing value shows as 0.
            mBinding?.textState?.text = "${data?.carry_award?.used_mins?:0}/${data?.carry_award?.total_mins?:0}mins"
            // Scales the progress fraction to 0–100, so 0.25 becomes 25. toInt truncates, so 0.999
            // becomes 99.
            mBinding?.progressBar?.progress = ((data?.carry_award?.progress?:0f) * 100).toInt()
            mBinding?.imageIcon?.setImageResource(ResourceIds.imageProgress)
        }
        // The listener captures data from this call rather than reading mData.
        // NoDoubleClickListener filters out repeated taps.
        setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                LogFacade.info(TAG, "click red package::data?.id = ${data?.id}")
                // Builds the dialog route with the member's id and avatar URL as parameters. Null
                // values are passed to addParam unchanged.
                Router.buildRoute("/friend_live/show_red_packet_dialog").addParam("id", data?.id).addParam("avatar", data?.avatar_url).build()
            }
        })
    }
}
