/*
 * Shows a horizontal or vertical list of friends' live rooms. For each room it binds an avatar, a
 * nickname, a room line, an optional relation badge and an action text that depends on whether the
 * room is locked. Tapping the row logs an analytics event and then routes to the live-join screen.
 * Tapping the avatar opens the member's profile. Callers push data through updateBeans, which
 * either replaces or appends to the shared beans list and then rebinds every row.
 */
package com.daltavia.business.moment.footmark.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.router.config.Router
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.MomentLivingRoomBean
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class FriendLivingAdapter(
    private val context: Context,
    val pageType: String,
    val subPageType: Int
) : RecyclerView.Adapter<FriendLivingAdapter.SingleTextViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; only updateBeans changes it, and each
     * change is followed by a full notifyDataSetChanged.
     */
    val beans = mutableListOf<MomentLivingRoomBean>()

    class SingleTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val relationTag: TextView = view.findViewById(R.id.tv_room_title)
        val title: TextView = view.findViewById(R.id.tv_relation)
        val nickname: TextView = view.findViewById(R.id.tv_nickname)
        val actionText: TextView = view.findViewById(R.id.tv_action)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleTextViewHolder {
        return SingleTextViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_friend_living, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        val moment: MomentLivingRoomBean? = beans[position]
        ImageLoader.loadUrl(holder.avatar, moment?.avatar_url ?: "", isCircle = true)
        holder.nickname.setText(moment?.nickname ?: "")
        // A null moment, room or lock_state counts as unlocked, so the row gets the unlocked
        // action text.
        val isLock = moment?.room?.lock_state == true
        if (isLock) {
            holder.actionText.setText("敲敲门 🍭")
        } else {
            holder.actionText.setText("一起玩 🥳")
        }
        // getRelationLabel returns an empty string for any relation outside 1..6, so those rows
        // hide the badge and never apply the 0 fallback background from getRelationBackground.
        if (getRelationLabel(moment).isNullish()) {
            holder.title.visibility = View.GONE
        } else {
            holder.title.visibility = View.VISIBLE
            // For example, relation 6 takes the friend background, the sixth label and the colour
            // #AC9DFF from the three lookups below, which must stay in step for each code.
            holder.title.setBackgroundResource(getRelationBackground(moment))
            holder.title.text = getRelationLabel(moment)
            holder.title.setTextColor(getRelationColor(moment))
        }
        // The game-card tag name falls back to an empty string, so a missing tag yields text that
        // begins with the ':' separator.
        val string = (moment?.room?.ext?.game_card?.tag_type_name ?: "") + ":" + moment?.room?.title_theme
        holder.relationTag.setText(string)
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Tracking runs before routing, using the same isLock value that chose the action
                // text, so the logged knock/enter matches what the row showed.
                trackClick(pageType, subPageType, isLock, moment?.member_id, moment?.room?.id, moment?.room?.mode, moment?.room?.room_type)
                Router.buildRoute("/live/join")
                    .addParameter("live_params", LiveParamsBean().apply {
                        room_id = moment?.room?.id
                        n_type = 1
                        room_type = moment?.room?.room_type
                        // Uses the same pageType test as the title in trackClick, so the join
                        // source and the analytics title agree.
                        enter_type = if (pageType == "league") "league_room_list" else "pal_room_list"
                    })
                    .build()
            }
        })
        holder.avatar.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // With no member_id nothing is routed.
                moment?.member_id?.let { Router.buildRoute("/member/info").addParameter("id", it).build() }
            }

        })
    }

    private fun getRelationBackground(data: MomentLivingRoomBean?): Int {
        return when (data?.relation) {
            1 -> AvatarResources.bg_relation_cp
            2 -> AvatarResources.bg_relation_bestie
            3 -> AvatarResources.bg_relation_buddy
            4 -> AvatarResources.bg_relation_confidant
            5 -> AvatarResources.bg_relation_friend
            6 -> AvatarResources.bg_relation_friend
            else -> 0
        }
    }

    private fun getRelationLabel(data: MomentLivingRoomBean?): String {
        return when (data?.relation) {
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "铁铁"
            4 -> "知己"
            5 -> "密友"
            6 -> "关注"
            else -> ""
        }
    }

    private fun getRelationColor(data: MomentLivingRoomBean?): Int {
        return when (data?.relation) {
            1, 2 -> Color.parseColor("#FF4080")
            3 -> Color.parseColor("#249BED")
            4 -> Color.parseColor("#FFB94C")
            5, 6 -> Color.parseColor("#AC9DFF")
            else -> Color.WHITE
        }
    }

    override fun getItemCount() = beans.size
    /**
     * When isNew is true the list is cleared first, which refreshes it. When it is false the new
     * items are appended, as when loading a further page. A null newData just rebinds the current
     * contents.
     */
    fun updateBeans(newData: List<MomentLivingRoomBean>?, isNew: Boolean) {
        if (isNew) {
            beans.clear()
        }
        if (newData != null) {
            // Skip rooms whose id is already in the list
            beans.addAll(newData.filter {
                // The filter runs to the end before addAll, so each new item is checked only
                // against items already in the list. Two entries with the same id inside one
                // newData batch are both kept.
                beans.none { exist ->
                    exist.id == it.id
                }
            })
        }
        notifyDataSetChanged()
    }

    private fun trackClick(pageType: String, subPageType: Int, isLock: Boolean, targetId: String?, roomId: Int?, mode: Int?, roomType: Int?) {
        val title = if (pageType == "league") "league_room_list" else "pal_room_list"
        var clickName = ""
        // subPageType 0, 1 and 2 each add their own suffix to the element name. Any other value
        // uses the plain name. For example, subPageType 1 on a locked room gives
        // knock_public_room_tri.
        when (subPageType) {
            0 -> {
                clickName = if (isLock) "knock_public_room_family" else "enter_public_room_family"
            }
            1 -> {
                clickName = if (isLock) "knock_public_room_tri" else "enter_public_room_tri"
            }
            2 -> {
                clickName = if (isLock) "knock_public_room_public" else "enter_public_room_public"
            }
            else -> {
                clickName = if (isLock) "knock_public_room" else "enter_public_room"
            }
        }

        // When no tracker service is registered, the method returns without sending anything, and
        // the click still goes on to route.
        val track = AnalyticsSdk.getService(AnalyticsTracker::class.java)
            ?: return
        val event = AnalyticsEvent("mutual_click_template")
        event.put("\$title", title)
        event.put("\$element_content", clickName)
        // The object and attachment ids are sent only when present, so the event always carries
        // the title and element content but may lack either id.
        if (!targetId.isNullish()) {
            event.put("mutual_object_id", targetId)
        }
        if (roomId != null) {
            event.put("attachment_id", roomId)
        }

        track.handleEvent(event)
    }
}
