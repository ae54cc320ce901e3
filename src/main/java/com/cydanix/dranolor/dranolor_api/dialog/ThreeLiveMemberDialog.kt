/*
 * Shows a bottom-sheet card for one member of a live voice room and offers room actions on that
 * member. The member given to create travels through the fragment arguments and is read in
 * onCreate. Its id then drives several network requests that onCreateView starts side by side: the
 * full profile, moment images, a gift lookup, relation lists and mentor status. Only the profile
 * reply makes the card visible and builds the listeners, profile views and bottom buttons, because
 * those read mMemberInfo. Owner checks against the current room decide which moderation, family
 * and relationship buttons appear. Many actions dismiss the card before routing, opening another
 * dialog or calling the room model.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.session.AuthSession
import analytics.AnalyticsTracker
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.garden.ui.LoopAnimController
import app.util7.AppUtils
import com.cydanix.PriceFormatter
import com.cydanix.core.common.data.ralrirel.AllRelation
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.InterestTag
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.feature.common.bean.bean.GameRedPackageTaskBean
import com.cydanix.feature.common.bean.bean.GameRedPackageTaskBean.TaskType
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.adapter.MomentImagesAdapter
import com.cydanix.dranolor.dranolor_api.databinding.ThreePersonDialogMemberBinding
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPBlindTimeViewData
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.config6.ConfigManager
import app.family2.FamilyServiceProvider
import http.launchSafely
import http.request
import app.api.room.DranoLorApi
import app.live.room.PageRoute
import app.dranolor.repository.LiveRoomApi
import app.dranolor.state.DranoLorState
import app.mentor.MentorApi
import result.LiveResult
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import app.feature.redpacket.RedPacketTaskModel
import app.invite.DranoLorRepository
import app.gift.resource.GiftResUtil
import router.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.common3.ToastUtils
import analytics.event2.AnalyticsEvent
import wealth.WealthLevelMapper

class ThreeLiveMemberDialog : BaseBottomDialogFragment() {

    private val TAG: String = "FindCpMemberDialog"
    /**
     * Created once and reused if onCreateView runs again; every view access goes through safe
     * calls on this nullable binding.
     */
    var binding: ThreePersonDialogMemberBinding? = null
    /**
     * Member snapshot that create puts into the arguments; its id keys every request and room
     * action on this card.
     */
    var mRoomMember: DranoLorMember? = null
    /**
     * Full profile from getMemberInfo; it stays null until that reply arrives, and initListeners,
     * initView and initBottomButton run only after it is set.
     */
    var mMemberInfo: Member? = null
    /**
     * Signed-in member, captured once in onCreate and compared with the card's member and the room
     * owner to choose which buttons show.
     */
    private var mSelfInfo: Member? = null
    /**
     * Kept only in this field, not in the arguments, so an instance the framework recreates from
     * its arguments has no listener and the relation clicks reach no one.
     */
    private var mMemberClickListener: MemberClickListener? = null
    var mCpGift: Gift? = null
    /**
     * Cache for getFriendGiftInfo: once it is set, later calls return it without a request.
     */
    var mFriendGift: Gift? = null

    private val loopAnimUtils: LoopAnimController by lazy { LoopAnimController() }
    /**
     * Fetches red packet task progress for canShowWeakGuide; created on first access.
     */
    private val redPacketMode: RedPacketTaskModel by lazy { RedPacketTaskModel() }
    /**
     * Room action model for kick, mic ban and leaving the mic; it is assigned in onCreate, and the
     * safe calls skip any action while it is null.
     */
    var mPublicLiveModel: LiveRoomApi? = null

    /**
     * Primary is used by stateRelativeLayout1/2 and the add-playmate button, secondary by
     * stateLayout2, stateRelativeLayout3 and the CP button; both receive the fetched profile,
     * which may be null.
     */
    interface MemberClickListener {
        fun onMemberPrimaryClick(member: Member?)
        fun onMemberSecondaryClick(member: Member?)
    }

    companion object {
        const val BUNDLE_KEY_MEMBER = "bundle_key_member"
        /**
         * Process-wide first-show flags for the weak guide, keyed by user id. An absent key counts
         * as first time and showWeakGuide writes false, so once the guide has been shown, later
         * cards skip it for that user until the process ends.
         */
        private val isFirstMap = mutableMapOf<String, Boolean>()
        /**
         * Stores the room member in the arguments as a Serializable so onCreate can read it back;
         * a null member leads to empty-string ids in the later requests.
         */
        fun create(
            member: DranoLorMember?,
            listener: MemberClickListener?
        ): ThreeLiveMemberDialog {
            val memberDialog = ThreeLiveMemberDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_MEMBER, member)
            memberDialog.arguments = bundle
            memberDialog.mMemberClickListener = listener
            return memberDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or differently typed argument yields null through the safe cast instead of
        // throwing.
        mRoomMember = this.arguments?.getSerializable(BUNDLE_KEY_MEMBER) as? DranoLorMember
        mSelfInfo = AuthSession.getMember()
        mPublicLiveModel = DranoLorRepository()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding when the view is created again, so the same view tree is
        // returned.
        if (binding == null) {
            binding = ThreePersonDialogMemberBinding.inflate(inflater, container, false)
        }
        // The card stays hidden until the profile request succeeds with a non-null member; if that
        // request fails, the sheet stays empty.
        binding?.getRoot()?.visibility = View.GONE
        getMemberInfo { member ->
            binding?.getRoot()?.visibility = View.VISIBLE
            mMemberInfo = member
            initListeners()
            initView()
            initBottomButton()
        }

        // These requests do not wait for the profile and write straight into the binding, so their
        // views may fill in before or after the card becomes visible.
        initMomentImages()
        // The callback is empty; the only effect of this call is storing the gift in mCpGift.
        getCpGiftInfo {
        }
        getRalrirelFriends {
            showRelationsView(it)
        }
        initMentorStatus()
        return binding?.getRoot()
    }

    /**
     * Requests the profile with the fixed scene string and passes only a non-null success body to
     * the callback; failures and null bodies never invoke it.
     */
    fun getMemberInfo(callback: (member: Member?) -> Unit) {
        RetrofitProvider.create(DranoLorApi::class.java)
            .getMemberInfo(mRoomMember?.id ?: "", "live_mini_card")
            .request {
                onSuccess {
                    it?.let(callback)
                }
            }
    }

    private fun initListeners() {
        // The avatar click closes the card before opening the profile, while the homepage entry
        // below opens it and leaves the card open.
        binding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                gotoMemberInfo()
            }
        })
        binding?.homepageEntry?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                gotoMemberInfo()
                sensorGoToMemberPage()
            }
        })
        binding?.constraintContainer?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A family id that is missing, non-numeric or 0 counts as no family: "12" blocks
                // the click, while "0" or "abc" falls through to the invite check.
                val familyId = mMemberInfo?.family?.id?.toIntOrNull()
                if (familyId != null && familyId != 0) { //已有家族 不可点击
                    return
                }

                //不是自己 且 自己是房主
                if (mMemberInfo?.id != mSelfInfo?.id
                    && DranoLorState.getCurrentRoom()?.checkIsOwner(mSelfInfo?.id) == true
                ) {
                    showInviteOrJoinGroupDialog("invite")
                }
            }
        })

        binding?.imageClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        // Kick, mic ban and leave-mic buttons; initBottomButton decides which of them are visible.
        binding?.textItem5?.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(v: View?) {
                showPreventKitoutDialog(mRoomMember)
            }

        })
        binding?.textItem3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showPreventBanMicDialog(mRoomMember)
            }
        })
        binding?.textItem8?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                downMic()
            }
        })
        // Both relative layouts and both state views lead to the same two callbacks;
        // initBottomButton and showApplyRelationButton choose which one is visible.
        binding?.stateRelativeLayout1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mMemberClickListener?.onMemberPrimaryClick(mMemberInfo)
            }
        })
        binding?.stateRelativeLayout2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mMemberClickListener?.onMemberPrimaryClick(mMemberInfo)
            }
        })

        binding?.stateLayout2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mMemberClickListener?.onMemberSecondaryClick(mMemberInfo)
            }
        })
        binding?.stateRelativeLayout3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mMemberClickListener?.onMemberSecondaryClick(mMemberInfo)
            }
        })
    }

    /**
     * On one's own card the exit request carries a null audience id; on another member's card it
     * carries that member's id.
     */
    private fun downMic() {
        val audienceId =
            if (mRoomMember?.id == AuthSession.getUserId()) null else mRoomMember?.id
        mPublicLiveModel?.exitMic(
            DranoLorState.getCurrentRoom()?.id,
            audienceId
        )
    }

    /**
     * Owners open the full profile route with an owner source tag; everyone else gets the
     * non-clickable profile route tagged with this room type, followed by the page-visit hook.
     */
    internal fun gotoMemberInfo() {
        if (DranoLorState.getCurrentRoom()?.checkIsOwner(AuthSession.getUserId()) == true) {
            Router.build("/member/info")
                .withParam("id", mRoomMember?.id)
                .withParam("source", getRoomOwnerSource())
                .navigate()
        } else {
            Router.build("/noclick/member/info")
                .withParam("id", mRoomMember?.id)
                .withParam("from", "three_p_room")
                .navigate()
            sensorGoToMemberPage()
        }

    }

    /**
     * Uses the same owner test as gotoMemberInfo, so inside that method's owner branch it returns
     * the owner tag.
     */
    private fun getRoomOwnerSource(): String? {
        return if (DranoLorState.getCurrentRoom()?.checkIsOwner(AuthSession.getUserId()) == true) {
            "LiveChatRoomMaster"
        } else {
            null
        }

    }

    /**
     * Male members go to the reason-picking kickout dialog after this card closes. All others get
     * a confirm dialog hosted in this card's child fragment manager, and its confirm button kicks
     * with an empty reason.
     */
    private fun showPreventKitoutDialog(member: DranoLorMember?) {
        if (member?.isMale() == true) {
            dismissAllowingStateLoss()
            val dialog = PublicLiveKickoutWithReasonDialog()
            dialog.bindData(member.id)
            NavigatorHolder.showDialog(dialog)
        } else {
            val dialog: BaseDialogFragment = DranoLorRoomCommonDialog.newInstance()
                .setContent("确认要踢出ta吗？被踢出后半小时内不能再进入你的房间了哦~")
                .setLeftText("算了")
                .setRightText("狠心踢出")
                .setLeftListener {
                    dismissAllowingStateLoss()
                }.setRightListener {
                    mPublicLiveModel?.kickOutRoom(
                        DranoLorState.getCurrentRoom()?.id,
                        member?.id,
                        ""
                    )
                    dismissAllowingStateLoss()
                }
            dialog.show(childFragmentManager, "DranoLorRoomCommonDialog")
        }
    }

    /**
     * 禁麦提示
     */
    private fun showPreventBanMicDialog(mMemberInfo: DranoLorMember?) {
        // The parameter shadows the mMemberInfo field and holds the room member, not the fetched
        // profile.
        val memberName = mMemberInfo?.nickname
        // Minutes in the prompt come from config and fall back to 15 when any link is missing;
        // with nickname X and no config the message reads 是否禁止 X 上麦15分钟？.
        val time: Int =
            ConfigManager.getInstance().get()?.audio_tryst_triadic_config?.ban_mic_default_time
                ?: 15
        val content = "是否禁止 $memberName 上麦${time}分钟？"
        NavigatorHolder.showDialog(DialogFactory.createTextHintDialog {
            setMessage(content)
            setNegativeButton("取消")
            setPositiveButton("确定") {
                mPublicLiveModel?.banMicOnRoom(
                    DranoLorState.getCurrentRoom()?.id,
                    mMemberInfo?.id,
                    null
                )
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * 获取玩伴关系
     */
    internal fun getPlaymateRelation(
        targetId: String?,
        callback: (Boolean, MemberPlaymateRelation?) -> Unit
    ) {
        // Success reports true with the body; failure reports false with null.
        RetrofitProvider.create(DranoLorApi::class.java).getPlaymateRelation(targetId).request {
            onSuccess {
                callback.invoke(true, it)
            }
            onFailure {
                callback.invoke(false, null)
            }
        }
    }

    /**
     * Starts hidden and reveals the family button in two cases. A signed-in owner viewing a member
     * with no family gets an invite button. A signed-in member with no family viewing the owner
     * gets a join button.
     */
    private fun checkShowInviteOrJoinGroupButton() {
        binding?.textItem1?.visibility = View.GONE
        if (mSelfInfo?.id == mMemberInfo?.id) { //自己 与 自己
            return
        }

        if (DranoLorState.getCurrentRoom()?.checkIsOwner(mSelfInfo?.id) == true) {//自己是房主
            val familyId = mMemberInfo?.family?.id?.toIntOrNull()
            if (familyId != null && familyId != 0) { //对方已有家族 则不需要显示家族按钮
                binding?.textItem1?.visibility = View.GONE
            } else {
                //没有家族才显示
                binding?.textItem1?.visibility = View.VISIBLE
                binding?.textItem1?.text = "邀请加入家族"
                binding?.textItem1?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        showInviteOrJoinGroupDialog("invite")
                    }
                })

            }

        } else if (DranoLorState.getCurrentRoom()?.checkIsOwner(mMemberInfo?.id) == true) {//对方是房主
            val familyId = mSelfInfo?.family?.id?.toIntOrNull()
            if (familyId == null || familyId == 0) {
                binding?.textItem1?.visibility = View.VISIBLE
                binding?.textItem1?.text = "加入家族"
                binding?.textItem1?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        showInviteOrJoinGroupDialog("join")
                    }
                })
            } else {
                //已有家族
                binding?.textItem1?.visibility = View.GONE
            }
        } else {
            binding?.textItem1?.visibility = View.GONE
        }
    }

    /**
     * 邀请或申请加入家族
     */
    private fun showInviteOrJoinGroupDialog(type: String) {
        // When the target is female and the signed-in member's family is an operations family, the
        // leader invite route replaces the confirm dialog; show_reward there is true only when the
        // quota check succeeds.
        if (type == "invite") {//邀请加入家族
            if (mMemberInfo?.isFemale() == true
                && AuthSession.getMember()?.family?.getExt()
                    ?.isOperationsFamily() == true
            ) {
                checkGroup(mMemberInfo?.id) { showReward, _ ->
                    Router.build("/leader/invite/dialog")
                        .withParam("member_id", mMemberInfo?.id)
                        .withParam(
                            "member_avatar",
                            mMemberInfo?.avatar_url ?: mMemberInfo?.avatar ?: ""
                        )
                        .withParam("member_name", mMemberInfo?.nickname ?: "")
                        .withParam("show_reward", showReward)
                        .navigate()
                }
                return
            }
            val dialog: BaseDialogFragment = DranoLorRoomCommonDialog.newInstance()
                .setTitle("邀请加入家族")
                .setContent("是否邀请${mMemberInfo?.nickname}加入家族？")
                .setLeftText("取消").setRightText("确定")
                .setLeftListener {
                }.setRightListener {
                    // Reads the signed-in member again instead of mSelfInfo and invites into that
                    // family, ignoring the result; a missing, non-numeric or 0 family id shows a
                    // toast instead.
                    val familyId = AuthSession.getMember()?.family?.id?.toIntOrNull()
                    if (familyId != null && familyId != 0) {
                        FamilyServiceProvider.getService().inviteMember(
                            familyId.toString(),
                            mMemberInfo?.id
                        ) { _, _ ->
                        }
                    } else {
                        ToastUtils.show("你还没有加入家族")
                    }
                }
            dialog.show(childFragmentManager, "DranoLorRoomCommonDialog")
        } else if (type == "join") {//申请加入家族
            // A female applicant confirms in a dialog first, while others apply at once; both
            // paths ignore the result.
            if (mSelfInfo?.isFemale() == true) { //是女方
                val dialog: BaseDialogFragment = DranoLorRoomCommonDialog.newInstance()
                    .setTitle("加入家族")
                    .setContent("是否申请加入${mMemberInfo?.nickname}的家族？加入家族可获取52元红包奖励")
                    .setLeftText("取消").setRightText("确定")
                    .setLeftListener {
                    }.setRightListener {
                        apiApplyJoinGroup {}
                    }
                dialog.show(childFragmentManager, "DranoLorRoomCommonDialog")
                return
            }
            //直接申请加入
            apiApplyJoinGroup({})
        }
    }

    /**
     * 加入家族
     */
    private fun apiApplyJoinGroup(callback: (Boolean) -> Unit) {

        // Applies to the family tied to the current room and this card's member; success maps to
        // true, and both failure and error map to false.
        RetrofitProvider.create(DranoLorApi::class.java).applyJoinFamily(
            DranoLorState.getCurrentRoom()?.id,
            mMemberInfo?.id
        ).request {
            onSuccess {
                callback.invoke(true)
            }
            onFailure {
                callback.invoke(false)
            }
            onError {
                callback.invoke(false)
            }
        }
    }

    /**
     * 邀请加入家族
     */
    private fun apiApplyInviteGroup(callback: (Boolean) -> Unit) {
        // Same shape as apiApplyJoinGroup, but it sends an invite request.
        RetrofitProvider.create(DranoLorApi::class.java).inviteJoinFamily(
            DranoLorState.getCurrentRoom()?.id,
            mMemberInfo?.id
        ).request {
            onSuccess {
                callback.invoke(true)
            }
            onFailure {
                callback.invoke(false)
            }
            onError {
                callback.invoke(false)
            }
        }
    }

    /**
     * The Boolean carries the outcome of the quota check; the Int argument is always null here.
     */
    private fun checkGroup(id: String?, callback: (Boolean, Int?) -> Unit) {

        RetrofitProvider.create(DranoLorApi::class.java)
            .checkFamilyQuota(id, DranoLorState.getCurrentRoom()?.id)
            .request {
                onSuccess {
                    callback.invoke(true, null)
                }
                onFailure {
                    callback.invoke(false, null)
                }
            }

    }

    /**
     * 获取双方关系
     */
    private fun getAllRelation(callback: (AllRelation?) -> Unit) {
        // The first argument is the literal 1. A missing or non-numeric room id becomes 0, and
        // missing member ids become empty strings. Only a success calls back, so a failed request
        // leaves the relation buttons unchanged.
        RetrofitProvider.create(DranoLorApi::class.java)
            .getAllRelation(
                1,
                DranoLorState.getCurrentRoom()?.id?.toIntOrNull() ?: 0,
                mSelfInfo?.id ?: "",
                mRoomMember?.id ?: ""
            ).request {
                onSuccess {
                    callback.invoke(it?.relation_ship)
                }
            }

    }

    private fun initView() {
        binding?.telroZoBanner?.bindFromMember(mMemberInfo)

        // 头像
        val svgaName = mMemberInfo?.brand?.getSvga_name()
        // Resolves the brand animation name into a resource path for the avatar; key caching on
        // the animation view is switched off before drawing.
        val path = GiftResUtil.getSvgaPath(context, svgaName)
        binding?.avatarView?.svgaAvatarView?.setmEnableCacheKey(false)
        binding?.avatarView?.showAvatarWithPath(mMemberInfo?.avatar, path)

        // 昵称
        binding?.gradientText?.text = mMemberInfo?.nickname
        // Uses the brand's nickname colors as the gradient when present, otherwise a one-element
        // array with a fixed color.
        val finalColor = mMemberInfo?.brand?.getNickColors()?.toIntArray()
            ?: intArrayOf(Color.parseColor("#d9000000"))
        binding?.gradientText?.setCustomTextColors(finalColor)
        // The gender icon sits at the end of the nickname; any member not reported as female gets
        // the male icon.
        val res =
            if (mMemberInfo?.isFemale() == true) R.drawable.icon_female_live else R.drawable.icon_male_live
        binding?.gradientText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)

        // 房主
        binding?.textPrimary?.visibility = if (isRoomOwner(mMemberInfo?.id)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 宣言
        val pledge = mMemberInfo?.love?.pledge
        // isNullish decides between the placeholder line and the pledge text.
        var isEmptyPledge = isNullish(pledge)
        if (isEmptyPledge) {
            binding?.textItem7?.text = "这个人很神秘，什么也没有留下"
        } else {
            binding?.textItem7?.text = mMemberInfo?.love?.pledge
        }

        // 财富等级
        val wealthLv = mMemberInfo?.wealth_info?.getWealth_lv() ?: 0
        if (wealthLv > 0) {
            binding?.frameContainer?.visibility = View.VISIBLE
            binding?.imageLeft?.setImageResource(
                WealthLevelMapper.getIconRes(
                    mMemberInfo?.wealth_info?.getWealth_class()
                )
            )
            // A level of 12 produces the text Lv.12.
            binding?.textSecondary?.text = "Lv." + mMemberInfo?.wealth_info?.getWealth_lv()
        } else {
            binding?.frameContainer?.visibility = View.GONE
        }

        binding?.frameContainer?.visibility = View.GONE

        // 标签
        binding?.textItem4?.visibility = View.GONE
        binding?.textItem9?.visibility = View.GONE
        binding?.textItem10?.visibility = View.GONE
        mMemberInfo?.tags?.let {
            it.forEachIndexed { index: Int, item: InterestTag ->
                when (index) {
                    0 -> {
                        binding?.textItem4?.visibility = View.VISIBLE
                        binding?.textItem4?.text = item.getTag_name()
                    }

                    1 -> {
                        binding?.textItem9?.visibility = View.VISIBLE
                        binding?.textItem9?.text = item.getTag_name()
                    }

                    2 -> {
                        binding?.textItem10?.visibility = View.VISIBLE
                        binding?.textItem10?.text = item.getTag_name()
                    }
                }
            }
        }
        // Family info is filled in before the family button check; both read mMemberInfo.
        setFamilyInfo()
        checkShowInviteOrJoinGroupButton()
    }

    /**
     * 初始化底部按钮
     */
    private fun initBottomButton() {
        // Handles four cases: owner viewing self, owner viewing someone else, guest viewing self
        // and guest viewing someone else; only the two cases with another member load relation
        // buttons.
        if (DranoLorState.getCurrentRoom()?.checkIsOwner(mSelfInfo?.id) == true) {
            if (mSelfInfo?.id == mRoomMember?.id) {
                // 自己
                binding?.textItem5?.visibility = View.GONE
                binding?.textItem3?.visibility = View.GONE
                binding?.textItem8?.visibility = View.GONE
                binding?.seatLayout1?.visibility = View.GONE

                binding?.stateLayout1?.visibility = View.GONE
                binding?.stateRelativeLayout3?.visibility = View.GONE

                binding?.stateLayout2?.visibility = View.VISIBLE
                binding?.stateRelativeLayout1?.visibility = View.GONE
                binding?.stateRelativeLayout2?.visibility = View.VISIBLE
            } else {
                // 其它
                binding?.textItem5?.visibility = View.VISIBLE
                binding?.textItem3?.visibility = View.VISIBLE
                // Mic state comes from the live room state, not from the argument snapshot, so it
                // reflects the room when the profile reply arrives.
                val member = DranoLorState.getCurrentRoom()?.getMemberById(mRoomMember?.id)
                binding?.textItem8?.visibility =
                    if (member?.isInMic() == true) View.VISIBLE else View.GONE
                binding?.seatLayout1?.visibility = View.VISIBLE
                initRelationButton()
            }
        } else {
            if (mSelfInfo?.id == mRoomMember?.id) {
                // 自己
                binding?.textItem5?.visibility = View.GONE
                binding?.textItem3?.visibility = View.GONE
                val selfMember = DranoLorState.getCurrentRoom()?.getMemberById(mSelfInfo?.id)
                binding?.textItem8?.visibility =
                    if (selfMember?.isInMic() == true) View.VISIBLE else View.GONE
                // The seat row mirrors the leave-mic button, so it shows only while the signed-in
                // member is on the mic.
                binding?.seatLayout1?.visibility =
                    if (binding?.textItem8?.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                binding?.stateLayout1?.visibility = View.GONE
                binding?.stateRelativeLayout3?.visibility = View.GONE

                binding?.stateLayout2?.visibility = View.VISIBLE
                binding?.stateRelativeLayout1?.visibility = View.GONE
                binding?.stateRelativeLayout2?.visibility = View.VISIBLE
            } else {
                // 其它
                binding?.seatLayout1?.visibility = View.GONE
                initRelationButton()
            }
        }
    }

    /**
     * Runs once getAllRelation returns. A normal_ship other than 3, including a null relation,
     * leads to the playmate button. normal_ship 3 with intimacy_relation 0 leads to the CP button.
     * Any other combination falls back to the layout used on one's own card.
     */
    private fun initRelationButton() {
        getAllRelation { relation ->
            if (relation?.normal_ship != 3) {
                val state = relation?.state
                // State 100 gives an inactive button whose click does nothing; state 110 and every
                // other state give the same active add-playmate button and try the playmate guide.
                if (state == 100) {
                    showApplyRelationButton(false, "好友申请通过中", 0) {}
                } else if (state == 110) {
                    tryShowWeakGuide(TaskType.ADD_PLAYMATE)
                    showApplyRelationButton(true, "加玩伴", 0) {
                        dismissAllowingStateLoss()
                        mMemberClickListener?.onMemberPrimaryClick(mMemberInfo)
                    }
                } else {
                    tryShowWeakGuide(TaskType.ADD_PLAYMATE)
                    showApplyRelationButton(true, "加玩伴", 0) {
                        dismissAllowingStateLoss()
                        mMemberClickListener?.onMemberPrimaryClick(mMemberInfo)
                    }
                }
            } else if (relation?.normal_ship == 3 && relation?.intimacy_ship
                    ?.intimacy_relation == 0 //如果已经为亲密关系了 则不再显示组cp按钮
            ) {
                binding?.stateLayout1?.visibility = View.VISIBLE
                // State 101 gives an inactive CP button; any other state gives an active one that
                // closes the card and calls the secondary listener.
                if (relation?.state == 101) {
                    showApplyRelationButton(false, "组CP申请通过中", 0) {}
                } else {
                    tryShowWeakGuide(TaskType.ADD_CP)
                    showApplyRelationButton(true, "组CP", 0) {
                        dismissAllowingStateLoss()
                        mMemberClickListener?.onMemberSecondaryClick(mMemberInfo)
                    }
                }
            } else {
                binding?.stateLayout1?.visibility = View.GONE
                binding?.stateRelativeLayout3?.visibility = View.GONE
                binding?.stateLayout2?.visibility = View.VISIBLE
                binding?.stateRelativeLayout1?.visibility = View.GONE
                binding?.stateRelativeLayout2?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Switches the bottom bar to the relation-button layout, then paints it: active uses the
     * opaque color string, and inactive uses the same RGB with an alpha prefix. Every caller here
     * passes progress 0, so the badge stays hidden. Each call replaces the click listener.
     */
    private fun showApplyRelationButton(
        active: Boolean,
        text: String?,
        progress: Int,
        callback: () -> Unit
    ) {
        binding?.stateLayout1?.visibility = View.VISIBLE
        binding?.stateRelativeLayout3?.visibility = View.VISIBLE
        binding?.stateRelativeLayout1?.visibility = View.VISIBLE
        binding?.stateRelativeLayout2?.visibility = View.GONE

        val colorStr = if (active) "#F778A7" else "#80F778A7"
        val color = Color.parseColor(colorStr)
        binding?.stateLayout1?.setNormalBackgroundColor(color)
        binding?.stateLayout1?.setPressedBackgroundColor(color)
        binding?.stateTextView3?.text = text

        if (progress > 0) {
            binding?.imageRight?.visibility = View.VISIBLE
            binding?.stateTextView5?.visibility = View.VISIBLE
            binding?.stateTextView5?.text = progress.toString()
        } else {
            binding?.imageRight?.visibility = View.GONE
            binding?.stateTextView5?.visibility = View.GONE
        }

        binding?.stateLayout1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                callback()
            }
        })
    }

    private fun setFamilyInfo() {
        // 已有家族
        val familyId = mMemberInfo?.family?.id?.toIntOrNull()
        if (familyId != null && familyId != 0) {
            binding?.constraintContainer?.visibility = View.VISIBLE
            binding?.textFamilyName?.text = mMemberInfo?.family?.title_theme
            binding?.imageCrown?.visibility = View.VISIBLE

            val rank: Int = mMemberInfo?.family?.getExt()?.family_rank_week ?: 0
            if (rank > 0) {
                val text = "家族排名：" + "第" + rank + "名"
                val style = SpannableString(text)
                // Colors only the rank digits. For rank 3 the text is 家族排名：第3名; the prefix holds
                // no digits, so the first match sits at index 6 and the span covers 6 to 7.
                val startPos = style.indexOf(rank.toString())
                val endPos = startPos + rank.toString().length
                style.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF4D72")), startPos,
                    endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.textFamilyRank?.text = style
            } else {
                binding?.textFamilyRank?.text = "家族排名：" + "未上榜"
            }
            return
        }

        // 自己是房主 查看他人
        if (mMemberInfo?.id != AuthSession.getUserId()
            && DranoLorState.getCurrentRoom()?.checkIsOwner(AuthSession.getUserId()) == true
            && AuthSession.getMember().family?.getExt()?.isSelfCreateFamily != true
        ) {
            binding?.constraintContainer?.visibility = View.VISIBLE
            binding?.imageCrown?.visibility = View.VISIBLE
            binding?.textFamilyName?.text = "邀请加入家族"
            binding?.textFamilyRank?.text = "暂无家族"
            return
        }

        // Every other case shows the no-family text without the crown.
        binding?.constraintContainer?.visibility = View.VISIBLE
        binding?.imageCrown?.visibility = View.GONE
        binding?.textFamilyName?.text = "暂无家族"
        binding?.textFamilyRank?.text = ""
    }

    private fun isGroupMember(member: Member?): Boolean {

        return member?.isGroupMember() == true
    }

    private fun isGroupLeader(member: Member?): Boolean {
        return member?.isGroupLeader() == true
    }

    private fun isPresenter(member: Member?): Boolean {
        // False unless the member is a DranoLorMember whose isPresenter returns true.
        return (member as? DranoLorMember)?.isPresenter() == true
    }

    private fun isRoomOwner(id: String?): Boolean {
        // A missing current room counts as not owned.
        return DranoLorState.getCurrentRoom()?.checkIsOwner(id) == true
    }

    private fun initMentorStatus() {
        // One's own card shows no mentor badge; otherwise the badge shows only when the request
        // succeeds with a non-null status.
        if (mRoomMember?.id == AuthSession.getUserId()) {
            binding?.textMentor?.gone()
            return
        }
        RetrofitProvider.create(MentorApi::class.java)
            .getHalfMentorStatus(mRoomMember?.id ?: "")
            .request {
                onSuccess { status ->
                    if (status != null) {
                        binding?.textMentor?.makeVisible()
                    } else {
                        binding?.textMentor?.gone()
                    }
                }
                onFailure {
                    binding?.textMentor?.gone()
                }
                onError {
                    binding?.textMentor?.gone()
                }
            }
    }

    private fun initMomentImages() {
        // Asks the router for a LiveResult of image URLs; if the route returns anything else, the
        // cast yields null and nothing is observed.
        val provider = Router.build("/moment/image")
            .withParam("target_id", mRoomMember?.id)
            .navigate() as? LiveResult<List<String>>
        provider?.observe { list ->
            if (list.isNullOrEmpty()) {
                // INVISIBLE keeps the list's space in the layout while it has no images.
                binding?.memberList?.visibility = View.INVISIBLE
            } else {
                binding?.memberList?.visibility = View.VISIBLE
                // Shows at most four images in a horizontal list; tapping one opens the profile
                // without closing the card.
                val adapter = context?.let { context ->
                    MomentImagesAdapter(context, list.take(4) as? MutableList<String>)
                }
                val layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
                binding?.memberList?.layoutManager = layoutManager
                binding?.memberList?.adapter = adapter
                adapter?.setOnImageClickListener {
                    gotoMemberInfo()
                }
            }
        }
    }

    private fun showRelationsView(list: ArrayList<RalrirelFriendBean>?) {
        val activity: FragmentActivity? = activity
        // The ralrirel-friend reply can arrive after the activity is gone, so views are left
        // untouched then.
        if (activity == null || !AppUtils.isActivityAlive(activity)) return
        val userId = AuthSession.getUserId()
        // Nothing is bound unless some entry has intimacy_relation 1, and that first entry feeds
        // the view. hasRelation is true when an entry belonging to the signed-in user has
        // intimacy_relation 2, 3 or 4.
        list?.firstOrNull {
            it.getIntimacy_relation() == 1
        }?.let { userRelation ->
            val beautyRelation = list.firstOrNull {
                it.user?.id == userId && (it.getIntimacy_relation() == 2 || it.getIntimacy_relation() == 3 || it.getIntimacy_relation() == 4)
            }
            val hasRelation = beautyRelation != null
            binding?.blindTimeView?.bindData(
                hasRelation,
                PublicLiveCPBlindTimeViewData(mRoomMember, userRelation, mRoomMember?.isInMic() == true)
            )
            binding?.blindTimeView?.setAction {

            }

            binding?.blindTimeView?.setDismissAction {
                dismissAllowingStateLoss()
            }

            // Closes the card and records a click event only if the analytics tracker service is
            // available. It then opens the hand-hold apply dialog with source card.
            binding?.blindTimeView?.onHandHoldClick = {
                dismissAllowingStateLoss()
                mRoomMember?.let { member ->
                    val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                    if (tracker != null) {
                        val event = AnalyticsEvent("mutual_click_template")
                        event.put("\$title", "hold_hands_entrance")
                        event.put("\$element_content", "hold_hands_entrance")
                        event.put("mutual_object_id", "card")
                        tracker.track(event)
                    }
                    NavigatorHolder.showDialog(
                        HandHoldApplyDialog.create(
                            member,
                            "card"
                        )
                    )
                }
            }
        }
    }

    private fun setWeakGuideText(s: String, s2: String) {
        binding?.addPlaymateGuide?.textView1?.text = s
        binding?.addPlaymateGuide?.textView2?.text = s2
    }

    private fun showWeakGuide(task: GameRedPackageTaskBean?) {
        // Marks the guide as seen for this user before the animation starts, so later
        // canShowWeakGuide calls return false.
        binding?.addPlaymateGuide?.getRoot()?.let {
            it.makeVisible()
            isFirstMap[AuthSession.getUserId() ?: ""] = false
            loopAnimUtils.startDownUpAnim(this, it)
        }
        // The guide's two lines get the reward message and the formatted reward amount, with 0
        // when the task is missing.
        binding?.addPlaymateGuide?.run {
            setWeakGuideText(
                task?.getReward_msg() ?: "",
                PriceFormatter.format(task?.getReward() ?: 0L)
            )

        }
    }

    /**
     * 关闭弱指引
     */
    private fun dismissWeakGuide() {
        // Stops the loop animation as well as hiding the view, so no animation keeps running on a
        // hidden guide.
        binding?.addPlaymateGuide?.getRoot()?.let {
            it.gone()
            loopAnimUtils.stopDownUpAnim(it)
        }
    }

    private fun tryShowWeakGuide(taskType: TaskType) {
        // Runs in the fragment's lifecycleScope, so the check is cancelled when the fragment's
        // lifecycle ends; each result either shows or hides the guide.
        lifecycleScope.launchSafely {
            val (should, task) = canShowWeakGuide(taskType)
            if (should) {
                showWeakGuide(task)
            } else {
                dismissWeakGuide()
            }
        }
    }

    /**
     * Returns whether to show the guide, plus the task to show. One's own card, an already-shown
     * guide and ON_MIC_5MIN all return false without a request. Otherwise the task is fetched, and
     * the guide shows only when that task reports isTodoTask; a null task counts as false.
     */
    private suspend fun canShowWeakGuide(taskType: TaskType): Pair<Boolean, GameRedPackageTaskBean?> {
        if (mMemberInfo?.id == AuthSession.getUserId()) { // 查看自己卡片时，不显示弱指引
            return Pair(false, null)
        }

        // 仅首次显示指引
        val isFirst = isFirstMap[AuthSession.getUserId()] ?: true
        if (!isFirst) {
            return Pair(false, null)
        }

        // 先刷新任务完成进度
        when (taskType) {
            TaskType.ADD_PLAYMATE -> redPacketMode.getTaskFromNet(TaskType.ADD_PLAYMATE.getTask())
            TaskType.ADD_CP -> redPacketMode.getTaskFromNet(TaskType.ADD_CP.getTask())
            TaskType.ON_MIC_5MIN -> return Pair(false, null)
        }.run {
            return Pair(this?.isTodoTask() ?: false, this)
        }
    }

    /**
     * Falls back to gift id 921 when config has none. Success stores the gift in mCpGift before
     * calling back, while failure and error call back with null.
     */
    fun getCpGiftInfo(callback: (gift: Gift?) -> Unit) {
        val api = RetrofitProvider.create(DranoLorApi::class.java)
        val config = ConfigManager.getInstance().get()
        val requestCpGiftId =
            config?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921

        api.getGiftInfo(requestCpGiftId).request {
            onSuccess { gift ->
                mCpGift = gift
                callback.invoke(gift)
            }
            onFailure {
                callback.invoke(null)
            }
            onError {
                callback.invoke(null)
            }
        }
    }

    /**
     * Returns the cached gift at once when present; otherwise it requests the configured id, which
     * may be null, and caches a successful result.
     */
    private fun getFriendGiftInfo(callback: (gift: Gift?) -> Unit) {
        if (mFriendGift != null) {
            callback.invoke(mFriendGift)
            return
        }

        val api = RetrofitProvider.create(DranoLorApi::class.java)
        val config = ConfigManager.getInstance().get()
        val requestFriendsGiftId =
            config?.audio_tryst_triadic_config?.request_friends_gift_id

        api.getGiftInfo(requestFriendsGiftId).request {
            onSuccess { gift ->
                mFriendGift = gift
                callback.invoke(gift)
            }
            onFailure {
                callback.invoke(null)
            }
            onError {
                callback.invoke(null)
            }
        }
    }

    private fun getRalrirelFriends(callback: (ArrayList<RalrirelFriendBean>?) -> Unit) {
        // A mode is sent only when the room mode equals 21; otherwise it is null.
        val mode =
            if (DranoLorState.getCurrentRoom()?.mode == 21) {
                PageRoute.AudioTrystDouble.value
            } else {
                null
            }

        // Delivers on the main thread. Null entries are dropped and the rest copied into a new
        // ArrayList, and any error yields null.
        RetrofitProvider
            .create(DranoLorApi::class.java)
            .getRalrirelFriends(mRoomMember?.id ?: "", mode, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                callback.invoke(response.data?.filterNotNull()?.let { ArrayList(it) })
            }, {
                callback.invoke(null)
            })
    }

    internal fun sensorGoToMemberPage() {
    }
}
