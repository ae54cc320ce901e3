/*
 * Shows a list of incoming friend requests in a RecyclerView. Each row gets an avatar, a nickname
 * line, a relative time and buttons that depend on the request's state. addItems and updateStatus
 * change the shared applyList and notify the adapter. bindItem then rebuilds every view of a row
 * from that list each time the row is bound. Avatar taps, agree taps and ignore taps are passed to
 * an optional ItemActionListener.
 */
package com.daltavia.feature.moment.friend.ui.adapter

import com.daltavia.feature.moment.friend.R

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitCustomButton
import com.daltavia.feature.moment.friend.bean.ApplyFriendBean
import app.config6.ConfigManager
import app.util7.TimeFormatter
import com.cydanix.dp2px
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.session.AuthSession
import app.image2.ImageLoader

class NewFriendApplyFriendListAdapter :
    RecyclerView.Adapter<NewFriendApplyFriendListAdapter.NewFriendApplyFriendListViewHolder>() {

    /**
     * Rows are bound by position into this list, so it should be changed through addItems or
     * updateStatus; other changes happen without the adapter being notified.
     */
    val applyList = ArrayList<ApplyFriendBean>()

    /**
     * A null or empty list returns before any change, so a refresh with no items keeps the old
     * rows. Otherwise a refresh clears the list first, the new items are appended, and every row
     * is redrawn.
     */
    fun addItems(items: List<ApplyFriendBean>?, isRefresh: Boolean) {
        if (items.isNullOrEmpty()) return
        if (isRefresh) {
            applyList.clear()
        }
        applyList.addAll(items)
        notifyDataSetChanged()
    }

    fun updateStatus(targetId: String?, status: Int?) {
        // 更新单项的状态
        val index = applyList.indexOfFirst { it?.id == targetId }
        if (index != -1) {
            applyList[index]?.status = status
            notifyItemChanged(index)
        }
    }


    /**
     * While this is null, taps on the avatar, agree and ignore fall through with no effect.
     */
    var listener: ItemActionListener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): NewFriendApplyFriendListViewHolder {
        val layoutId = R.layout.item_new_friend_apply
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return NewFriendApplyFriendListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: NewFriendApplyFriendListViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return applyList.size
    }

    /**
     * Every visible property is set again on each bind, because the holder may still show a
     * different request from an earlier bind.
     */
    fun bindItem(holder: NewFriendApplyFriendListViewHolder, position: Int) {
        val item: ApplyFriendBean = applyList[position]
        val member = item.user
        val recomeUser = item.recommend_user
        // 加载头像
        ImageLoader.loadUrl(
            holder.avatarView, member?.avatar_url, R.drawable.default_avatar, true
        )
        // This default text is used unless either recommend config flag is on, in which case the
        // block below replaces it.
        holder.nicknameView.text = if (recomeUser?.nickname.isNullOrEmpty()) {
            member?.nickname
        } else {
            "${member?.nickname} 通过 ${recomeUser?.nickname}的推荐"
        }
        val configuration = ConfigManager.getModuleConfigHolder().get()
        // 展示 C和D 的 flag
        val cFlag = configuration?.recommend_function?.c_popup
        val dFlag = ConfigManager.getModuleConfigHolder().get()?.recommend_function?.d_popup
        // With either flag on, a request with source 1 gets the close-friend recommendation text,
        // whatever recommend_user holds.
        if (cFlag == true || dFlag == true) {
            if (item.source == 1) {
                holder.nicknameView.text = "${member?.nickname} 通过密友推荐"
            } else if (recomeUser?.nickname.isNullOrEmpty()) {
                // toString turns a missing nickname into the text "null" here, whereas the default
                // branch above assigns null itself.
                holder.nicknameView.text = member?.nickname.toString()
            } else {
                holder.nicknameView.text =
                    "${member?.nickname} 通过 ${recomeUser?.nickname}的推荐"
            }
        }

        holder.timeView.text = formatCreatedAt(item.created_at)


        // 点击头像
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onItemClick(item)
            }
        })

        // 设置按钮及点击事件
        // 先设置共有属性
        holder.agreeButton?.visibility = View.GONE
        holder.ignoreButton?.visibility = View.GONE
        holder.agreeButton?.setContentPadding(
            12.dp2px(),
            5.dp2px(),
            12.dp2px(),
            5.dp2px()
        )
        holder.ignoreButton?.setContentPadding(12.dp2px(), 5.dp2px(), 12.dp2px(), 5.dp2px())
        // 申请状态文本
        if (item.apply_action == 1) {
            holder.statusView?.text = "已同意你的贴贴申请"
        } else {
            holder.statusView?.text = "申请加你为${AppGlobals.getAppName()}密友"
            // Status 1 and status 2 reuse ignoreButton as a borderless grey label whose tap is
            // only tracked. Any other value, including null, shows the active agree and ignore
            // pair.
            when (item.status) {
                1 -> {
                    holder.ignoreButton?.visibility = View.VISIBLE
                    holder.ignoreButton?.setContentText("已同意", 14F, Color.parseColor("#989898"))
                        ?.setBorder(0F, 0, 0)
                    holder.ignoreButton?.setOnClickListener { trackAgreedClick(it) }
                }

                2 -> {
                    holder.ignoreButton?.visibility = View.VISIBLE
                    holder.ignoreButton?.setContentText("已忽略", 14F, Color.parseColor("#989898"))
                        ?.setBorder(0F, 0, 0)
                    holder.ignoreButton?.setOnClickListener { trackIgnoredClick(it) }
                }

                else -> {
                    holder.agreeButton?.visibility = View.VISIBLE
                    holder.ignoreButton?.visibility = View.VISIBLE
                    holder.agreeButton?.setContentText("同意", 14F, Color.parseColor("#FFFFFF"))
                        ?.setCustomBackground(15.dp2px().toFloat(), Color.parseColor("#078CFF"))


                    holder.ignoreButton?.setContentText(
                        "忽略",
                        14F,
                        Color.parseColor("#078CFF")
                    )?.setCustomBackground(15.dp2px().toFloat(), Color.parseColor("#FFFFFF"))
                        ?.setBorder(15.dp2px().toFloat(), Color.parseColor("#078CFF"), 1.dp2px())

                    holder.agreeButton?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // The young-mode check runs when the button is tapped, not when the
                            // row is bound, so it uses the member's current setting.
                            if (AuthSession.getStore().getCurrentMember().is_young == true) {
                                ToastUtils.showToast("已开启未成年人模式，不能同意贴贴")
                            } else {
                                listener?.onAgree(item)
                            }
                        }
                    })

                    holder.ignoreButton?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            if (AuthSession.getStore().getCurrentMember().is_young == true) {
                                ToastUtils.showToast("已开启未成年人模式，不能忽略贴贴")
                            } else {
                                listener?.onIgnore(item)
                            }
                        }
                    })
                }


            }
        }

    }

    fun formatCreatedAt(createAt: Long?): String {
        // created_at is in seconds and is turned into milliseconds, with null treated as 0. For
        // example, 90 becomes 90000, which is passed as a string.
        val timestampMs = (createAt ?: 0) * 1000
        return TimeFormatter.formatRelativeTime(timestampMs.toString())
    }

    @SensorsDataInstrumented
    private fun trackAgreedClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun trackIgnoredClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    /**
     * Views are looked up once per holder. The last three are nullable, so a layout without them
     * is skipped by the safe calls in bindItem.
     */
    class NewFriendApplyFriendListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)
        val nicknameView: TextView = itemView.findViewById(R.id.tv_nickname)
        val timeView: TextView = itemView.findViewById(R.id.tv_time)
        val agreeButton: UiKitCustomButton? = itemView.findViewById(R.id.btn_agree)
        val ignoreButton: UiKitCustomButton? = itemView.findViewById(R.id.btn_ignore)
        val statusView: TextView? = itemView.findViewById(R.id.tv_status)
    }

    /**
     * onItemClick fires on avatar taps. onAgree and onIgnore fire only from the active buttons,
     * and only when young mode is off.
     */
    interface ItemActionListener {
        fun onItemClick(item: ApplyFriendBean)
        fun onAgree(item: ApplyFriendBean)
        fun onIgnore(item: ApplyFriendBean)
    }
}
