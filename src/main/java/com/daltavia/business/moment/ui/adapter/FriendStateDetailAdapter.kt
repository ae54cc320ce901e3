/*
 * Shows a list of friend states in a RecyclerView, one row each with the nickname, state icons,
 * moment text and a like badge. Binding runs from onBindViewHolder to initItem, which hands the
 * like badge and count to bindLikeView. Tapping the badge sends a like or cancel request through
 * praiseMoment2. On success, the item is changed in place and its row is refreshed again through
 * bindLikeView. Every row shares one requesting flag, and the current member is read once, when
 * the adapter is built.
 */
package com.daltavia.business.moment.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.databinding.ItemFriendStateDetailBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.FriendState
import com.daltavia.feature.moment.common.bean.Moment
import api.MomentApi
import moment.track.MomentLikeEvent
import app.common.request.request
import app.image2.ImageLoader
import app.api4.RetrofitProvider
import app.resources3.AvatarResources
import app.router.config.Router
import app.session.AuthSession
import app.tracking3.EventReporter

class FriendStateDetailAdapter(
    var friendStates: List<FriendState>?,
    private var sensorsTitle: String?
) :
    RecyclerView.Adapter<FriendStateDetailAdapter.FriendStateDetailViewHolder>() {
    /**
     * This is read only once, at construction, so a later session change does not alter which row
     * counts as the member's own.
     */
    private var currentMember: Member? = AuthSession.getInstance().currentMember()
    /**
     * One flag covers the whole adapter, so while any like request is pending, taps on every row
     * are ignored. All three outcomes in praiseMoment2 clear it.
     */
    private var requesting = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendStateDetailViewHolder {
        return FriendStateDetailViewHolder(
            ItemFriendStateDetailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = friendStates?.size ?: 0

    override fun onBindViewHolder(holder: FriendStateDetailViewHolder, position: Int) {
        this.friendStates?.get(position)?.let { initItem(holder, it, position) }
    }

    private fun initItem(holder: FriendStateDetailViewHolder, item: FriendState, position: Int) {
        holder.mBinding.contentText.text = item.nick_name
        ImageLoader.loadImage(holder.mBinding.levelIcon, item.current_state?.state_bg)
        ImageLoader.loadImage(holder.mBinding.vipIcon, item.current_state?.icon)
        holder.mBinding.userAvatar
            .setColor(Color.WHITE)
            .isFill(true)
            .setWidth(0f)
            .refresh()
        ImageLoader.loadImage(
            holder.mBinding.genderIcon,
            item.avatar_url,
            isCircle = true
        )
        holder.mBinding.shareCountText.text = item.moment_detail?.time_desc
        holder.mBinding.timeText.text = item.moment_detail?.content
        holder.mBinding.commentCountText.text = item.current_state?.name
        ImageLoader.loadImage(holder.mBinding.moreIcon, item.current_state?.icon)

        bindLikeView(holder, item, position)

        // If no member is signed in, this is true only for an item whose uid is also null.
        if (item.uid == currentMember?.id) {
            // Both branches set visibility because holders are recycled, and a row must hide views
            // that an earlier own-row binding made visible.
            holder.mBinding.divider.visibility = View.VISIBLE
            holder.mBinding.nameText.visibility = View.VISIBLE
            holder.mBinding.nameText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.buildRoute("/moment/publish_status")
                        .withParam("common_refer_page", "moment_type")
                        .build()
                }
            })
        } else {
            holder.mBinding.divider.visibility = View.GONE
            holder.mBinding.nameText.visibility = View.GONE
        }
        // A new listener replaces the old one on each bind, so it captures the item now bound to
        // this holder.
        holder.mBinding.badgeImage.setOnClickListener { view ->
            val isLiked = item.moment_detail?.is_like == true
            val isLike = !isLiked
            val likeType = if (isLike) "like" else "cancel"
            // An ignored tap still goes to click tracking, but no request or like event is sent.
            if (requesting) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            requesting = true
            val momentId = item.moment_detail?.moment_id
            // The toggle is fixed from the state at tap time. The item is changed in place and the
            // holder is rebound after success only if it still shows that item.
            praiseMoment2(momentId, likeType) {
                // Apply the toggled like locally, never letting the count drop below zero
                var count = item.moment_detail?.like_count ?: 0
                // For example, cancelling a like with count 3 gives 2, and liking with count 0
                // gives 1. Cancelling at 0 gives -1, which the next line clamps to 0.
                if (isLike) count++ else count--
                count = if (count >= 0) count else 0
                item.moment_detail?.is_like = isLike
                item.moment_detail?.like_count = count
                // The item is mutated either way, but the row is redrawn only if the holder still
                // shows this exact object. After recycling, or with NO_POSITION, getOrNull returns
                // a different item or null, and the redraw is skipped.
                if (friendStates?.getOrNull(holder.adapterPosition) === item) {
                    bindLikeView(holder, item, position)
                }
            }
            val tid = item.moment_detail?.member?.shadowId
            // The like event is reported at tap time, before the request returns, whatever its
            // outcome.
            EventReporter.trackEvent(
                MomentLikeEvent(
                    tab = sensorsTitle,
                    momentId = momentId,
                    recommendId = item.moment_detail?.exptRecomId,
                    targetId = item.uid,
                    daltaviaTargetId = tid
                )
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun bindLikeView(
        holder: FriendStateDetailViewHolder,
        item: FriendState,
        position: Int
    ) {
        // setWidth and setColor return the view, which allows the chain to continue with isFill
        // and refresh.
        val avatarView = holder.mBinding.friendAvatar.setWidth(0f).setColor(Color.parseColor("#1A000000"))
        val isLiked = item.moment_detail?.is_like == true
        avatarView
            .isFill(true)
            .refresh()
        holder.mBinding.badgeImage.setImageResource(
            if (isLiked) AvatarResources.likedIcon else AvatarResources.unlikedIcon
        )
        // When moment_detail is null this text reads "null", but the next statement hides it
        // because the count then counts as 0.
        holder.mBinding.likeCountText.text = item.moment_detail?.like_count.toString()
        holder.mBinding.likeCountText.visibility = if ((item.moment_detail?.like_count
                ?: 0) <= 0
        ) View.GONE else View.VISIBLE
    }

    private fun praiseMoment2(
        momentId: String?,
        likeType: String,
        onResult: (moment: Moment?) -> Unit
    ) {
        val request =
            RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
                .praiseMoment(momentId, likeType, null)
        // Only success calls onResult. The Moment passed to it is ignored by initItem, which
        // applies the toggle locally instead.
        request.request {
            onSuccess { _, moment ->
                requesting = false
                onResult.invoke(moment)
            }
            onFailure { _, _ ->
                requesting = false
            }
            onError { _, _ ->
                requesting = false
            }
        }
    }

    inner class FriendStateDetailViewHolder(val mBinding: ItemFriendStateDetailBinding) :
        RecyclerView.ViewHolder(mBinding.root)

}
