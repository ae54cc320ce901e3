/*
 * Binds a list of MomentMember entries into rows that cycle through three background resources by
 * position. Members marked as living get the live avatar view, a wave animation that is configured
 * once per view and started on every bind, and a looping SVGA effect. Other members get the plain
 * avatar, and the live views are hidden. Row clicks are debounced to 1000 ms and passed to
 * itemClickAction. When a live row is attached to the window again, its effect is shown again.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.daltavia.core.uikit.view.UiKitWaveView
import com.daltavia.feature.moment.common.bean.MomentMember
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.util7.dp2px

/**
 * 动态页面-成员列表adapter
 */
internal class MomentMemberListAdapter(private var mContext: Context, private var memberList: List<MomentMember>?) :
    RecyclerView.Adapter<MomentMemberListAdapter.MemberItemViewHolder>() {

    /**
     * The setter gets a different JVM name because the explicit setItemClickAction function below
     * would otherwise clash with the property's generated setter signature.
     */
    @set:JvmName("setItemClickActionValue") var itemClickAction: ((member: MomentMember?) -> Unit)? = null
    private val backgroundResIds = listOf(
        AvatarResources.MEMBER_BG_1,
        AvatarResources.MEMBER_BG_2,
        AvatarResources.MEMBER_BG_3
    )

    class MemberItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: LinearLayout = itemView.findViewById(R.id.ROOT_LAYOUT)
        val avatarImage: ImageView = itemView.findViewById(R.id.AVATAR_IMAGE)
        val liveAvatarImage: ImageView = itemView.findViewById(R.id.LIVE_AVATAR_IMAGE)
        // These two views are declared nullable and are always accessed with safe calls, so a
        // layout without them still binds.
        val waveView: UiKitWaveView? = itemView.findViewById(R.id.WAVE_VIEW)
        val effectContainer: FrameLayout? = itemView.findViewById(R.id.EFFECT_CONTAINER)
        val svgaView: UiKitSVGAImageView = itemView.findViewById(R.id.SVGA_VIEW)
        val nicknameText: TextView = itemView.findViewById(R.id.NICKNAME_TEXT)
        val genderIcon: ImageView = itemView.findViewById(R.id.GENDER_ICON)
        val monologueText: TextView = itemView.findViewById(R.id.MONOLOGUE_TEXT)
    }

    override fun getItemCount(): Int {
        return memberList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MemberItemViewHolder, position: Int) {
        // A missing or null member is bound as a non-living member with null texts and the female
        // gender icon.
        val member: MomentMember? = memberList?.getOrNull(position)

        // position % 3 cycles 0, 1, 2. For example, position 4 gives index 1 and therefore
        // MEMBER_BG_2. For non-negative positions the fallback is never reached.
        holder.rootLayout.setBackgroundResource(backgroundResIds.getOrNull(position % 3) ?: AvatarResources.MEMBER_BG_1)
        if (member?.memberIsLiving == true) {
            holder.avatarImage?.visibility = View.GONE
            holder.liveAvatarImage?.visibility = View.VISIBLE
            holder.effectContainer?.visibility = View.VISIBLE
            holder.waveView?.visibility = View.VISIBLE
            ImageLoader.loadUrl(holder.liveAvatarImage, member?.avatar_url, circleCrop = true)
            holder.waveView?.apply {
                visibility = View.VISIBLE
                // The tag marks a wave view that is already configured
                if (tag != "set_color") {
                    setAutoPlay(true)
                    setColor(Color.parseColor("#33008AFF"))
                    setSpeed(800)
                    setInitialRadius(dp2px(10).toFloat())
                    setAlphaDiffValue(25)
                    tag = "set_color"
                }
            }?.start()

            holder.svgaView.apply {
                setmLoops(-1)
                showEffect("live_status_white.svga", null)
            }
        } else {
            holder.avatarImage?.visibility = View.VISIBLE
            holder.liveAvatarImage?.visibility = View.GONE
            holder.effectContainer?.visibility = View.GONE
            holder.waveView?.visibility = View.GONE
            ImageLoader.loadUrl(holder.avatarImage, member?.avatar_url, circleCrop = true)
        }
        holder.nicknameText.text = member?.nickname
        holder.monologueText.text = member?.monologue

        // Only an explicit isMale() of true selects the male icons; anything else gets the female
        // ones.
        if (member?.isMale() == true) {
            holder.genderIcon.setBackgroundResource(AvatarResources.MALE_BG)
            holder.genderIcon.setImageResource(AvatarResources.MALE_ICON)
        } else {
            holder.genderIcon.setBackgroundResource(AvatarResources.FEMALE_BG)
            holder.genderIcon.setImageResource(AvatarResources.FEMALE_ICON)
        }

        // The listener captures the member from this bind and is replaced on each rebind, so a
        // recycled row reports its current member.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener(1000L) {
            override fun onNoDoubleClick(v: View?) {
                itemClickAction?.invoke(member)
            }
        })
    }

    fun setItemClickAction(action: ((member: MomentMember?) -> Unit)?) {
        itemClickAction = action
    }

    override fun onViewAttachedToWindow(holder: MemberItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The live avatar's visibility, set in onBindViewHolder, marks a live row, so only those
        // rows restart the effect when reattached.
        if (holder.liveAvatarImage.visibility == View.VISIBLE) {
            holder.svgaView.apply {
                setmLoops(-1)
                showEffect("live_status_white.svga", null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberItemViewHolder {
        // The view is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches it itself.
        val holder =
            LayoutInflater.from(mContext).inflate(R.layout.moment_member_item, parent, false)
        return MemberItemViewHolder(holder)
    }
}
