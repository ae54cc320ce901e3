package com.cydanix.member.info.frament

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.GameCard
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.TtCardBean
import com.cydanix.member.icard.adapter.ICardAdapter
import com.cydanix.member.icard.adapter.ICardMemberAdapter
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import config.configurationHolder
import dimen.dpToPx
import app.gift.download2.GiftDownloadManager
import app.gift.resource.GiftResUtil
import app.common3.AppGlobals
import image.ImageLoader
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import member.route.Res
import router.Router
import app.session.AuthSession
import stringutil.StringUtils2
import textutil.isNullish
import tracker.EventTracker

class MemberInfoFragment : BaseImmersiveFragment() {
    val TAG: String
    private var mBinding: FragmentMemberInfoBinding? = null
    private var mMemberId: String? = null
    private var mChatId: ChatId? = null
    internal var mInfoViewModel: MemberInfoViewModel? = null
    internal var mMemberRelation: MemberRelation? = null
    internal var mTargetMember: Member? = null

    private fun onInviteClick(view: View?) {
        Router
            .buildRoute("/moment/close_friend/invite")
            .navigate()
        EventTracker.trackAppClick("personal_page","invite")
    }


    private fun onEditClick(view: View?) {
        Router
            .buildRoute("/member/edit")
            .navigate()
        EventTracker.trackAppClick("personal_page","edit_profile")
    }


    /**
     * Does nothing once the fragment has no context. A null or blank background falls back to the
     * default resource.
     */
    private fun notifyTopBackground(background: String?) {
        if (context == null) {
            return
        }
        mBinding.takeIf { binding -> binding != null }?.apply {
            imageViewH.visibility = View.VISIBLE
            when (!isNullish(background)) {
                true -> {
                    ImageLoader.loadUrl(imageViewJ, background?:"")
                }
                false -> {
                    ImageLoader.loadResource(
                        imageViewJ, Res.defaultBackground
                    )
                }
            }
        }
    }

    /**
     * Shows interest and intimacy cards in one horizontal list. Game cards come first, then each
     * intimacy card that has tags, wrapped in a GameCard. Intimacy cards without tags are dropped.
     */
    private fun notifyTtCard(member: Member) {
        val isOwnerUserId = AuthSession.userId == member.id
        val currentMember = AuthSession.store.getCurrentMember()
        // When the current user's is_young flag is true, the card list stays hidden on every
        // profile.
        mBinding?.recyclerView?.visibility = if (currentMember.is_young == true) View.GONE else View.VISIBLE
        // INVISIBLE, not GONE, so the logged-out layout keeps its space. A null is_logout matches
        // neither branch and leaves visibility unchanged.
        when (member.is_logout ) {
            true ->   mBinding?.frameLayoutJ?.visibility = View.INVISIBLE
            false ->   mBinding?.frameLayoutJ?.visibility = View.VISIBLE
        }
        when (isOwnerUserId) {
            true -> {// 自己
                val datas: ArrayList<GameCard> = ArrayList<GameCard>()

                member.interest_cards?.game_card?.let {
                    datas.addAll(it)
                }
                val intimacyCards: List<TtCardBean>? =member.intimacy_cards
                for (card in  intimacyCards ?: ArrayList<TtCardBean>()) {
                    if (!card.tags.isNullOrEmpty()) {
                        val gameCard = GameCard(null, null, null, card)
                        datas.add(gameCard)
                    }
                }
                // The adapter and layout manager are created once. Later calls reuse the existing
                // adapter and only replace its data.
                when (val adapter = mBinding?.recyclerView?.adapter) {
                    null -> {
                        mBinding?.recyclerView?.layoutManager =
                            LinearLayoutManager(
                                context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        val cardAdapter = ICardAdapter(
                            requireContext(),
                            datas
                        )
                        mBinding?.recyclerView?.adapter = cardAdapter
                    }
                    is ICardAdapter -> {
                        adapter.setData(datas)
                    }
                }
            }
            false -> {// 别人
                val datas: ArrayList<GameCard> = ArrayList<GameCard>()
                member.interest_cards?.game_card?.let {
                    datas.addAll(it)
                }
                val intimacyCards: List<TtCardBean>? =member.intimacy_cards
                for (card in intimacyCards ?: ArrayList<TtCardBean>()) {
                    if (!card.tags.isNullOrEmpty()) {
                        val gameCard = GameCard(null,
                            null,
                            null,
                            card)
                        datas.add(gameCard)
                    }
                }
                // On another member's page an empty card list hides both the list and
                // linearLayoutL. linearLayoutL is hidden in either case.
                if (datas.isEmpty()) {
                    mBinding?.linearLayoutL?.visibility = View.GONE
                    mBinding?.recyclerView?.visibility = View.GONE
                } else {
                    mBinding?.linearLayoutL?.visibility = View.GONE
                    mBinding?.recyclerView?.visibility = if (currentMember.is_young == true) View.GONE else View.VISIBLE
                    when (val adapter = mBinding?.recyclerView?.adapter) {
                        null -> {
                            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            val memberAdapter = ICardMemberAdapter(requireContext(), datas)
                            mBinding?.recyclerView?.adapter = memberAdapter
                        }
                        is ICardMemberAdapter -> {
                            adapter.updateCards(datas)
                        }
                    }
                }
            }
        }
    }

    /**
     * Menu order is relation, close friend, follow, block, then report. Report is always added,
     * and its index is passed as the reminder button.
     */
    private fun openPopupMenu(anchorView: View) {
        val labels = java.util.ArrayList<String>()

        // A missing member or relation counts as relation 0. The label is only added when the
        // member id is set and the relation text is not blank.
        val currentRelation = mTargetMember?.intimacy_relation ?: 0
        val relationText = getIntimacyType(currentRelation)
        if (!mTargetMember?.member_id.isNullOrEmpty()  &&  !StringUtils2.isBlankText(relationText) ) {
            labels.add("解除${relationText}关系")
        }

        val hasFriend = (mTargetMember?.is_friend == true)
        // Offered when already a friend or when apply_friend_status is 10.
        if (hasFriend || mTargetMember?.apply_friend_status == 10) {
            labels.add("解除密友")

        }

        if( mTargetMember?.follow_type == 1 || mTargetMember?.follow_type == 3){ // 关注
            labels.add("取消关注")
        }
        // The block entry only appears once the relation has loaded. Its text follows the current
        // is_black state.
        mMemberRelation?.let {
            labels.add(if (it.is_black() == true) "解除拉黑" else "拉黑")
        }

        labels.add("举报")

        NavigatorHolder.showDialog(
            UikitBottomMenuDialog(
                buttonArray = labels ,
                button3IsReminder = labels.indexOf("举报"),

                handler = MemberActionHandler(
                    relation = relationText,
                    relationType = currentRelation,
                    infoFragment=this@MemberInfoFragment
                ))
        )
    }


    /**
     * Plays the mount video only when its resource file is already on disk. Otherwise it shows the
     * fallback image, starts the download and returns without playing.
     */
    private fun playMount(gift: Gift) {
        mBinding?.apply {
            // The view is muted, stopped and set to play once before any new file is handed to it.
            giftVideoView.mute()
            giftVideoView.visibility = View.VISIBLE
            giftVideoView.stop()
            giftVideoView.setLooping(false)
            // A display_id of zero or less falls back to the gift's own id, which is also the key
            // for the resource lookup and the download.
            var giftId = gift.display_id
            if (giftId <= 0) {
                giftId = gift.id
            }

            val massH = GiftDownloadManager.downloaderRef.getResPath(giftId.toString())
            val filePath = GiftResUtil.getExistingFilePath(
                AppGlobals.appContext,
                massH
            )
            if (isNullish(filePath)) {
                giftVideoView.visibility = View.GONE

                imageViewN.visibility = View.VISIBLE

                GiftDownloadManager.downloaderRef.downSingleGiftResById(giftId.toString(), true)
                return
            }
            lifecycleScope.launchSafe(block = PlayMountVideo(this@apply, filePath))
        }
    }


    /**
     * Blocking the other member takes precedence over being blocked by them. Either case shows the
     * empty view instead of profile and greeting data. A relation that has not loaded counts as
     * neither.
     */
    private fun refreshUIByRelation() {
        val isBlack = mMemberRelation?.is_black() ?: false
        val isBeBlack = mMemberRelation?.is_be_black() ?: false
        val blackAlert = when {
            isBlack -> "您已将对方拉黑"
            isBeBlack -> "对方设置了隐私权限"
            else -> ""
        }

        when (isNullish(blackAlert) ) {
            false -> {
                showEmptyView(
                    Res.emptyType,
                    blackAlert,
                    "无法查看更多信息",
                    "",
                    EmptyAction
                )
            }
            true -> {
                mTargetMember?.let {
                    notifyMemberInfo(it)
                }
                mChatId?.let {
                    notifySayHi(it)
                }
            }
        }
    }

    /**
     * Fires the relation, profile and chat id requests together. No chat id is requested on the
     * user's own profile.
     */
    internal fun requestData() {
        // 请求用户黑名单关系
        mInfoViewModel?.checkRelation(mMemberId)
        // 请求用户详细信息
        mInfoViewModel?.fetchMemberInfo(mMemberId, "member")
        // 请求聊天id
        val appUserId = AuthSession.userId
        when (appUserId == mMemberId) {
            true -> {
                return
            }
            false -> {
                mInfoViewModel?.fetchChatId(mMemberId)
            }
        }
    }


    /**
     * 当前机型在配置的 special_device_list_for_mp4 列表中时，给 view 设置负的 end margin
     */
    private fun setMp4OffsetInSomeOppoDevices(view: View?) {
        // Only an exact match with an entry in the configured list applies the offset. No list
        // means no change.
        val model = Build.MODEL
        LogFacade.info(TAG,"setMp4OffsetInSomeOppoDevices::model:$model")
        val needModelList = configurationHolder?.get()?.tt_ab_switch?.special_device_list_for_mp4
        if (needModelList != null) {
            var needOffset = false
            needModelList.forEach {
                if (model == it) {
                    needOffset = true
                }
            }
            LogFacade.info(TAG,"setMp4OffsetInSomeOppoDevices::isNeed:$needOffset,list="+configurationHolder?.get()?.tt_ab_switch?.special_device_list_for_mp4)
            if (needOffset) {
                val params = view?.layoutParams as? ViewGroup.MarginLayoutParams
                // The end margin becomes minus 16dp, for example -48px at a density of 3. Views
                // without MarginLayoutParams are left unchanged.
                params?.marginEnd = -(16.dpToPx())
                view?.layoutParams = params
            }
        }
    }
}
