/*
 * Tip bar that shows a red-packet reward offer to qualifying members and, when tapped, asks the
 * server for a room and builds a live-join route to it. bindData decides visibility and fills the
 * texts, and only a visible bar gets the click listener that calls matchRoomAndJoin.
 */
package com.cydanix.feature.echo.echo_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.bean.OnMicRedPacketTipBean
import com.cydanix.feature.echo.echo_api.databinding.ViewOnMicRedPacketBottomBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

import app.api4.RetrofitProvider as ApiClient

import app.common.request.request

import app.common3.ToastUtils as ToastHelper

import app.session.AuthSession

import router.Router

import matchapi.MatchRoomApi

class OnMicRedPacketBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private var binding : ViewOnMicRedPacketBottomBinding? = null
    
    init {
        binding = ViewOnMicRedPacketBottomBinding.inflate(LayoutInflater.from(context),this,true)
    }
    
    private fun matchRoomAndJoin() {
        ApiClient.getApi(MatchRoomApi::class.java).getOnMicRedPacketTipRoom().request {
            onSuccess { _,bean ->
                bean?.room_id.let {
                    // A missing or zero room_id counts as no match and only shows a toast;
                    // otherwise the route carries a LiveParamsBean with the room id and fixed
                    // entry fields.
                    if (it!=null && it!=0){
                        Router.buildRoute("/live/join")
                            .addParameter("live_params", LiveParamsBean().apply {
                                room_id = it
                                n_type = 1
                                come_from = "register_invite_to_video"
                                enter_type = "redbag"
                            })
                            .build()
                    }else ToastHelper.show("匹配不到房间，请稍后重试")
                }
                
            }
            // Error and failure callbacks both show the same retry toast and build no route.
            setOnError { _, _ ->
                ToastHelper.show("匹配不到房间，请重试")
            }
            setOnFailure { _, _ ->
                ToastHelper.show("匹配不到房间，请重试")
            }
        }
    }
    
    @SuppressLint("SetTextI18n")
    fun bindData(bean:OnMicRedPacketTipBean){
        // Shown only to female members older than 19 whose bean has can_show set; every other case
        // hides the bar with GONE.
        if (AuthSession.store.member.let { it.isFemale() && it.age>19 }){
            if (bean.can_show){
                visibility = VISIBLE
                binding?.apply {
                    titleView.text =
                        String.format("连麦%d分钟进家族，奖励%d元红包",bean.duration_minutes,bean.money_num)
                    moneyView.text = String.format("%d元",bean.money_num)
                }
                // The click listener is attached only on the visible path; a bar hidden by a later
                // call keeps the listener set by an earlier one.
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        matchRoomAndJoin()
                    }
                })
            }else visibility = GONE
        }else visibility = GONE
    }
    
}
