/*
 * Binds one member row in a RecyclerView list, showing the avatar, nickname, a relation badge and
 * a score. Tapping the avatar opens the member page. Tapping the invite button records an
 * analytics event and then either shows a toast or opens a web page. The member is held by the
 * item and may be null; in that case the views are bound with nulls and an invite tap only records
 * the event.
 */
package com.daltavia.business.moment.ui.adapter

import app.image2.ImageLoader
import app.router.config.Router
import app.analytics3.AnalyticsSdk as StatModule
import analytics.event2.AnalyticsEvent as SensorsModel
import analytics.AnalyticsTracker as SensorsService
import app.config.AppEnv as EnvUtil
import app.common3.ToastUtils as ToastUtil
import app.recycler.base.RecyclerItem as BaseItemType

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.R

class RalrirelFriendInviteType(context: Context, val member: Member?) : BaseItemType<Any?, RecyclerView.ViewHolder>(member) {

    /**
     * The layout resource id also serves as the view type, so items that share this layout share a
     * view type.
     */
    override fun getItemViewType(): Int = R.layout.item_member_invite_friend

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        ImageView::class.java
        ImageLoader.loadImage(holder.itemView.findViewById<ImageView>(R.id.iv_header), member?.avatar_url, isCircle = true) // 头像

        // 设置点击头像跳转逻辑
        holder.itemView.findViewById<ImageView>(R.id.iv_header)?.setOnClickListener {
            Router.build("/member/info").apply {
                withParam("id", member?.member_id)
            }.navigate()
        }

        // 设置昵称
        holder.itemView.findViewById<TextView>(R.id.tv_nickname).text = member?.nickname

        // 设置亲密关系
        val tvIntimacyType = holder.itemView.findViewById<TextView>(R.id.tv_intimacy_type)
        // Relations 1 to 4 each show a badge with its own background and label. Any other value,
        // including a null member, hides the badge, so a recycled row does not keep an earlier
        // label.
        when (member?.intimacy_relation) {
            1 -> {
                tvIntimacyType.visibility = View.VISIBLE
                tvIntimacyType.setBackgroundResource(R.drawable.bg_rect_fe5688_corner_4dp)
                tvIntimacyType.text = "CP"

            }
            2 -> {
                tvIntimacyType.visibility = View.VISIBLE
                tvIntimacyType.setBackgroundResource(R.drawable.bg_rect_9129f0_corner_4dp)
                tvIntimacyType.text = "闺蜜"

            }
            3 -> {
                tvIntimacyType.visibility = View.VISIBLE
                tvIntimacyType.setBackgroundResource(R.drawable.bg_rect_ffa102_corner_4dp)
                tvIntimacyType.text = "铁铁"

            }
            4 -> {
                tvIntimacyType.visibility = View.VISIBLE
                tvIntimacyType.setBackgroundResource(R.drawable.bg_rect_9129f0_corner_4dp)
                tvIntimacyType.text = "知己"

            }
            else -> tvIntimacyType.visibility = View.GONE
        }

        // 设置亲密值
        holder.itemView.findViewById<TextView>(R.id.tv_intimacy).text = ""
        member?.intimacy_score?.toLong()?.run {
            // The text is set only when a score is present. A null score leaves the text empty.
            holder.itemView.findViewById<TextView>(R.id.tv_intimacy).text = toString()
        }

        // 设置邀请按钮点击事件
        holder.itemView.findViewById<TextView>(R.id.tv_invite).setOnClickListener {
            // 神策埋点
            StatModule.getService(SensorsService::class.java)?.let { service ->
                val model = SensorsModel("mutual_click_template").apply {
                    put("\$title", "intimate_wall")
                    put("\$element_content", "band_relation")
                    // The event is sent before the relation check, so every tap records success
                    // true, even when only a toast follows; nothing is recorded if no tracker
                    // service is returned.
                    put("mutual_click_is_success", true)
                    put("mutual_object_id", member?.member_id)
                    put("attachment_id", "")
                }
                service.track(model)
            }

            when (member?.intimacy_relation) {
                // The toast reuses the badge text set during binding, so for relation 3 it reads
                // 已存在铁铁关系.
                1, 2, 3, 4 -> ToastUtil.show("已存在${tvIntimacyType.text}关系")
                else -> {
                    // Without a member id nothing opens. Otherwise the id is added as target_id to
                    // a page whose host depends on whether the test environment is active.
                    member?.member_id?.let { memberId ->
                        val url = if (EnvUtil.isTestEnv()) "https://h5-test.social.example/webview/page/social/view/close_friend/index.html?target_id=$memberId"
                        else "https://h5.social.example/webview/page/social/view/close_friend/index.html?target_id=$memberId"
                        Router.build("/webview").apply {
                            withParam("url", url)
                            withParam("show_title_bar", false)
                        }.navigate()
                    }
                }
            }
        }
    }
}
