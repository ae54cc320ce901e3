/*
 * Shows a list of recommended members, each row with an avatar, a nickname with a gender-dependent
 * end drawable, a saying, a horizontal list of colour tags and a follow button. Tapping the button
 * sends a follow request through MemberApi and then calls the external listener with that member.
 * A successful follow posts a FollowSuccessEvent on the event bus. The context may be null at
 * construction; onCreateViewHolder fills it from the parent, so drawables can load from the first
 * created row on.
 */
package com.cydanix.feature.member.tags.adapter

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import member.register.tags.MemberApi
import com.cydanix.feature.member.tags.DrawableIds
import com.cydanix.feature.member.tags.MaleTagsLog
import com.cydanix.feature.member.tags.bean.RegisterRecomMember
import com.cydanix.feature.member.tags.databinding.LoginGuideItemRecomMemberBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.dp2px
import event.FollowSuccessEvent
import app.event.bus.EventBusProxy
import app.common.request.request
import app.image2.ImageLoader
import app.api4.RetrofitProvider
import okhttp3.MediaType
import okhttp3.RequestBody
import app.common3.showToast

/*
推荐给我的会员列表
 */
class RecomMemberListAdapter(context: Context?, data: List<RegisterRecomMember>?) :
    RecyclerView.Adapter<RecomMemberListAdapter.RecomMemberViewHolder>() {

    // 外部提供点击回调
    private var itemClickListener: ((RegisterRecomMember) -> Unit)? = null

    /**
     * Only one listener is kept, and a later call replaces it; pass null to clear it.
     */
    fun setOnItemClickListener(listener: ((RegisterRecomMember) -> Unit)?) {
        itemClickListener = listener
    }

    class RecomMemberViewHolder(val binding: LoginGuideItemRecomMemberBinding) :
        RecyclerView.ViewHolder(binding.root)

    // 用户数据
    private var members = data

    private val logTag = "RecomMemberListAdapter"

    // 上下文
    private var context: Context? = context

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecomMemberViewHolder, position: Int) {
        // getOrNull turns an out-of-range position into a null member, and every field below then
        // falls back to empty text or the non-male branch.
        val member: RegisterRecomMember? = members?.getOrNull(position)

        // 设置头像
        ImageLoader.load(holder.binding.avatarImage, member?.avatar_url, isCircle = true)

        // 设置基础资料
        holder.binding.ageText.apply {
            text = member?.nickname ?: ""
            compoundDrawablePadding = 3.dp2px()
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (member?.isMale() == true) {
                    this@RecomMemberListAdapter.context?.getDrawable(DrawableIds.tagBackgroundSelected)
                } else {
                    this@RecomMemberListAdapter.context?.getDrawable(DrawableIds.tagBackground)
                },
                null
            )
        }
        holder.binding.nameText.text = member?.saying ?: ""

        // 按性别设置签名背景
        holder.binding.nameText.setBackgroundResource(
            if (member?.isMale() == true) {
                DrawableIds.genderIconFemale
            } else {
                DrawableIds.genderIconMale
            }
        )

        // The button label picks its pronoun from isMale, so a null member or a non-male member
        // gets "她".
        holder.binding.stateText.text = "选${if (member?.isMale() == true) "他" else "她"}"


        // 初始化内层listview
        holder.binding.recyclerView.apply {
            // A new layout manager and ColorTagListAdapter are built on every bind, so a recycled
            // row never shows the previous member's tags.
            layoutManager = LinearLayoutManager(this@RecomMemberListAdapter.context, RecyclerView.HORIZONTAL, false)
            adapter = ColorTagListAdapter(member?.tags)
        }

        // 点击关注
        holder.binding.stateText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The member captured at bind time is used; a null member makes the click do
                // nothing.
                member?.let {
                    applyFollow(it.user_id)
                    // The listener runs right after applyFollow returns and does not depend on the
                    // request's result.
                    itemClickListener?.invoke(it)
                }
            }
        })
    }

    //添加关注
    fun applyFollow(id: String?) {
        // A null or blank id stops before any request is built, with a toast and an error log.
        if (id.isNullOrBlank()) {
            "操作失败，未获取到对方信息！".showToast()
            MaleTagsLog.logger.e(
                logTag, "applyFollow failed, targetId id empty,return!"
            )
            return
        }
        // 请求内容
        val json = """{"target_id":"${id}", "type":1,"scene":"reg_recom_match"}"""
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        // 发起请求
        val api = RetrofitProvider.ApiHolder.getInstanceForClass(MemberApi::class.java)
        // Only onSuccess is set, and it posts a FollowSuccessEvent to the event bus subscribers.
        api.follow(body).request {
            onSuccess = { call, result ->
                // 关注成功后发送事件
                EventBusProxy.post(FollowSuccessEvent())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecomMemberViewHolder {
        // This fills the context left null by the constructor, which the drawable lookups and the
        // inner layout manager need.
        if (context == null) context = parent.context

        val binding =
            LoginGuideItemRecomMemberBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return RecomMemberViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return members?.size ?: 0
    }


}
