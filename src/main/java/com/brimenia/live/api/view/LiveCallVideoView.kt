/*
 * Shows the other party of a video call: avatar, shortened nickname, an age and province line, a
 * report button and a break-rule marker. The layout is inflated in init. bindRoom stores the room
 * and member that the report click later sends. startVideo and stopVideo do nothing here, and
 * getVideoLayout gives VideoBaseView the binding's video container.
 */
package com.brimenia.live.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom

import com.brimenia.live_api.R
import com.brimenia.live_api.databinding.LiveCallVideoViewLayoutBinding

import app.session.AuthSession as AppSession

import app.util.StringUtils
import app.image2.ImageLoader
import app.router.config.Router

/**
 * @des: LiveCallVideoView
 */
class LiveCallVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : VideoBaseView(context, attrs) {
    /**
     * Set once in initView; every use goes through ?. so calls made while it is null change
     * nothing.
     */
    private var binding: LiveCallVideoViewLayoutBinding? = null

    private var videoRoom: cn.com.elradex.member.bean.VideoRoom? = null
    private var member: Member? = null

    override fun getVideoLayout(): LinearLayout? = binding?.videoLayout

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = LiveCallVideoViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Opens the report center with the bound member id, the room id and report_source "2";
        // before bindRoom both ids are null.
        binding?.tvReport?.setOnClickListener {
            Router.build("/msg/report_center").also {
                it.withParam("memberId", member?.id)
                it.withParam("report_source", "2")
                it.withParam("report_source_id", videoRoom?.room_id)
            }.navigate()
        }
        AppSession.getInstance().getCurrentMember()
    }

    fun bindRoom(
        videoRoom: VideoRoom?, member: Member?, showHint: Boolean
    ) {
        //null check
        if (videoRoom == null) return
        this.videoRoom = videoRoom
        this.member = member
        // The report button is only ever shown here; a true showHint leaves its visibility
        // unchanged.
        if (!showHint) {
            binding?.tvReport?.visibility = View.VISIBLE
        }
        binding?.bottomLayout?.visibility = View.VISIBLE
        binding?.videoLayout?.isEnabled = false
        // A name over 10 characters keeps its first 10 plus "..", so a 12-character name shows 10
        // characters and "..". A null or empty name gives "".
        val nickName =
            if (member == null || StringUtils.isEmpty(member.nickname)) "" else if ((member.nickname?.length?:0) > 10)
                member.nickname?.substring(0, 10).plus("..") else
                member.nickname
        binding?.bottomNickname?.text =
           nickName
        val age = member?.age
        var province = member?.location?.province
        // Age appears with the suffix "岁" unless it is null or 0. A non-empty province follows " 丨
        // ", and one over 8 characters is cut to 3 plus "..". For example, age 25 and a
        // 9-character province give "25岁 丨 " followed by 3 characters and "..". With no age, the
        // text starts with the separator.
        binding?.bottomBaseInfo?.text =
            "${if (age != null && age != 0) "${age}岁" else ""}${if (StringUtils.isEmpty(province)) "" else " 丨 ".plus(
                if ((province?.length
                        ?: 0) > 8
                ) province?.substring(0, 3).plus("..") else province
            )}"
        ImageLoader.load(
            binding?.circleAvatar,
            member?.avatar,
            R.drawable.live_call_icon_live_avatar_bg,
            true
        )
        binding?.bgImg?.visibility = View.GONE
    }

    override fun stopVideo() {}

    override fun setBreakRule(breakRule: Boolean) {
        if (breakRule) {
            binding?.breakRuleLocalIv?.visibility = View.VISIBLE
        } else {
            binding?.breakRuleLocalIv?.visibility = View.GONE
        }
    }

    override fun startVideo() {}

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setTextLoadingView(visibility:Int){
        binding?.textLoadingView?.visibility = visibility
    }
}
