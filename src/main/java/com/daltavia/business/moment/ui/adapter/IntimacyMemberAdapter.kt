/*
 * Binds one member to a row of the intimacy_member_item layout showing avatar, nickname, relation
 * tag and intimacy score, and wires up the relation button. The tag's visibility, text and
 * background come from intimacy_relation. The button's click handler reuses that tag text later.
 * Each click records an analytics event first. It then either shows a toast for an existing
 * relation or opens a web page for the member through the webview route.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.cydanix.core.common.data.member.Member
import app.common3.AppGlobals
import app.common3.ToastUtils
import analytics.event2.AnalyticsEvent
import app.image2.ImageLoader
import moment.R
import app.recycler.base.RecyclerItem
import app.router.config.Router
import app.analytics3.AnalyticsSdk

class IntimacyMemberAdapter(val context: Context, val member: Member?) : RecyclerItem<Any?, RecyclerView.ViewHolder>(member) {
    override fun getItemViewType() = R.layout.intimacy_member_item

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val avatar = holder.itemView.findViewById<ImageView>(R.id.avatar)
        ImageLoader.load(avatar, member?.avatar_url, isCircle = true)

        holder.itemView.findViewById<ImageView?>(R.id.avatar)?.setOnClickListener {
            Router.buildRoute("/member/info").addParameter("id", member?.member_id).build()
        }

        val nickname = holder.itemView.findViewById<TextView>(R.id.nickname)
        nickname.text = member?.nickname
        val relationTag = holder.itemView.findViewById<TextView>(R.id.relation_tag)

        // Values 1 to 4 show the tag with their own text and background, with 2 and 4 sharing one
        // background. Null or any other value hides the tag.
        when (member?.intimacy_relation) {
            1 -> {
                relationTag.visibility = View.VISIBLE
                relationTag.setBackgroundResource(R.drawable.cp_background)
                relationTag.text = "CP"
            }
            2 -> {
                relationTag.visibility = View.VISIBLE
                relationTag.setBackgroundResource(R.drawable.close_friend_background)
                relationTag.text = "闺蜜"
            }
            3 -> {
                relationTag.visibility = View.VISIBLE
                relationTag.setBackgroundResource(R.drawable.iron_background)
                relationTag.text = "铁铁"
            }
            4 -> {
                relationTag.visibility = View.VISIBLE
                relationTag.setBackgroundResource(R.drawable.close_friend_background)
                relationTag.text = "知己"
            }
            else -> {
                relationTag.visibility = View.GONE
            }
        }

        // A null score leaves the score view as it already was. If the score is fractional,
        // toLong() drops the fraction, so 12.9 shows as 12.
        member?.intimacy_score?.let { intimacyScore ->
            val score = holder.itemView.findViewById<TextView>(R.id.intimacy_score)
            score.text = intimacyScore.toLong().toString()
        }

        val relationClick = holder.itemView.findViewById<TextView>(R.id.relation_button)
        relationClick.setOnClickListener {
            // The event is sent on every click, before the branch below, and always marks the
            // click successful. If no tracker service is returned, nothing is sent.
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                AnalyticsEvent("mutual_click_template").apply {
                    put("\$title", "intimate_wall")
                    put("\$element_content", "band_relation")
                    put("mutual_click_is_success", true)
                    put("mutual_object_id", member?.member_id)
                    put("attachment_id", "")
                }
            )

            // An existing relation only shows a hint; otherwise the close-friend page is opened
            when (member?.intimacy_relation) {
                1, 2, 3, 4 -> {
                    // The toast reads the tag's current text, so it matches the label onBindView
                    // set for values 1 to 4.
                    ToastUtils.showToast("已存在${relationTag.text}关系")
                }
                else -> {
                    // Without a member id the handler returns and no page opens.
                    val mid = member?.member_id ?: return@setOnClickListener
                    // AppGlobals.isTestEnabled() picks the test or production host. The member id
                    // is passed as target_id, and the page opens with its title bar hidden.
                    val url = if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/close_friend/index.html?target_id=$mid"
                    else "https://h5.app.example/webview/page/social/view/close_friend/index.html?target_id=$mid"

                    Router.buildRoute("/webview")
                        .addParameter("url", url)
                        .addParameter("show_title_bar", false)
                        .build()
                }
            }
        }
    }

    companion object
}
