/*
 * Shows one live-room member in a bottom dialog: avatar, nickname, a line built from age, province
 * and height, a love pledge, and action buttons that depend on whether the viewer is that member,
 * the room leader, or neither. newInstance puts the member and room into arguments and keeps the
 * listener. onViewCreated then binds the views and asks the presenter for tags, relation and
 * detail. The presenter answers through the InterestBallView overrides, which change target and
 * likeResponse in place and refresh the views. Mic actions for the leader go to MicMemberListener,
 * and like, gift, unblock and invite requests go to the presenter.
 */
package cn.com.bririrel.view.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.lorlalor.bean.InterestBallRoomDetail
import cn.com.lorlalor.bean.LiveMember
import cn.com.bririrel.R
import cn.com.bririrel.bean.BallLikeRequestBody
import cn.com.bririrel.bean.BallLikeResponseBody
import cn.com.bririrel.databinding.InterestBallDialogMemberInfoBinding
import cn.com.bririrel.view.dialog.bean.MemberInfoDialogData
import cn.com.elradex.member.bean.BaseMemberBean
import com.daltavia.core.common.bean.NoAuthConfig
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.dialog.CustomTextHintDialog
import feature.audio.main.contract.InterestBallPresenter
import feature.audio.main.contract.InterestBallView
import feature.audio.main.ui.dialog.listener.MicMemberListener
import feature.audio.main.model.InterestBallModel
import feature.audio.main.presenter.InterestBallPresenterImpl
import app.session.AuthSession as AppSession
import feature.main.module.member.utils.SameTagUtils
import app.util7.ScreenUtils as DensityUtils
import app.util.StringUtils
import app.image2.ImageLoader
import app.log6.LogUtil
import base.kit.common.core.util.NoAuthConfigHelper as ConfigUtils
import app.common3.ToastUtils
import app.router.config.Router
import app.view.click.DebouncedClickListener
/**
 * @desc Interest Ball member info dialog.
 */
class InterestBallMemberInfoDialog : BaseBottomDialogFragment(), InterestBallView {

    /**
     * Non-null only between onCreateView and onDestroyView; every helper goes through binding?. so
     * a presenter callback arriving after the view is gone changes nothing on screen.
     */
    private var binding: InterestBallDialogMemberInfoBinding? = null
    /**
     * The member being shown; read from arguments in initView, then its fields are overwritten in
     * place by updateMemberInfo.
     */
    private var target: LiveMember? = null
    private var room: InterestBallRoomDetail? = null
    /**
     * Read once when the dialog object is constructed; isSelf compares its id with the target's
     * id.
     */
    private var selfMember: BaseMemberBean? = AppSession.getInstance().getCurrentMember()
    private val noAuthConfig: NoAuthConfig? = ConfigUtils.getNoAuthConfig()
    /**
     * Built with this dialog as its view, so presenter results come back through the override
     * methods below.
     */
    private val presenter: InterestBallPresenter = InterestBallPresenterImpl(this, InterestBallModel())

    /**
     * Merges two separate callbacks: type and sub_type come from updateLikeType, chat_id and
     * has_chat from updateChatInfo.
     */
    private var likeResponse: BallLikeResponseBody? = null

    /**
     * Held only in this field, not in arguments, so it is null on any instance not created through
     * newInstance.
     */
    private var listener: MicMemberListener? = null

    companion object {
        private val TAG: String = InterestBallMemberInfoDialog::class.java.simpleName

        /**
         * With null data no arguments are set, target and room stay null, and most binders return
         * early.
         */
        fun newInstance(data: MemberInfoDialogData?, listener: MicMemberListener?): InterestBallMemberInfoDialog {
            val dialog = InterestBallMemberInfoDialog()
            data?.let {
                dialog.arguments = Bundle().apply {
                    // The key must match the one read back in initView.
                    putSerializable("bundle_data", it)
                }
            }
            dialog.bindListener(listener)
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InterestBallDialogMemberInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold views past their destruction.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    override fun onPageSelected(position: Int) {
        // do nothing.
    }

    private fun loadAvatar() {
        binding?.avatarIv?.let {
            // Does nothing when there is no target or the avatar URL is null.
            target?.avatar?.let { url -> ImageLoader.load(it, url, -1, true) }
        }
    }

    // 用户的基础信息（岁 | 城市 | 身高）+（感情宣言）
    @SuppressLint("SetTextI18n")
    private fun bindMemberInfo() = binding?.let {
        // Leaves the binding block without touching any view when there is no target.
        val target = target ?: return@let
        // 昵称
        val nickname = target.nickname ?: ""
        it.ballDialogInfoNicknameTv.text = nickname
        // 基础信息
        var baseInfo = ""
        // 年龄
        if (target.age > 0) baseInfo += "${target.age}岁"
        // 城市
        val isCityEmpty = StringUtils.isEmpty(target.location?.province)
        if (!isCityEmpty) {
            // Parts are joined with " | " only when text already precedes, and age 0 or less is
            // skipped; for example age 25, empty province and height "170cm" give "25岁 | 170cm".
            baseInfo += if (StringUtils.isEmpty(baseInfo)) "${target.location?.province}" else " | ${target.location?.province}"
        }
        // 身高
        val isHeightEmpty = StringUtils.isEmpty(target.height_name)
        if (!isHeightEmpty) {
            baseInfo += if (StringUtils.isEmpty(baseInfo)) "${target.height_name}" else " | ${target.height_name}"
        }
        it.ballDialogInfoBaseTv.text = baseInfo
        // 感情宣言
        val isLoveEmpty = StringUtils.isEmpty(target.love?.pledge)
        it.ballDialogInfoLoveTv.visibility = if (isLoveEmpty) View.GONE else View.VISIBLE
        if (!isLoveEmpty) {
            val loveTvLimit = 16
            val loveTvLength = target.love?.pledge?.length ?: 0
            val isLoveTvExceedLimit = loveTvLength > loveTvLimit
            // A pledge longer than 16 characters lets the view wrap its content; otherwise the
            // height is fixed at 64dp. A 20-character pledge gets WRAP_CONTENT.
            it.ballDialogInfoLoveTv.layoutParams?.height = if (isLoveTvExceedLimit) ViewGroup.LayoutParams.WRAP_CONTENT else DensityUtils.dpToPx(64)
            it.ballDialogInfoLoveTv.text = target.love?.pledge ?: ""
        }
    }

    /**
     * 更新按钮区
     */
    private fun updateButtons() = binding?.let {
        // Checked before the leader case, so a leader opening their own card sees neither the like
        // area nor the management buttons.
        val isSelf = isSelf()
        when {
            // 用户自己
            isSelf -> {
                // 发送好感
                it.ballDialogInfoLikeLl.visibility = View.GONE
                // 房主管理操作区
                it.ballDialogInfoButtonsLl.visibility = View.GONE
            }
            // 房主管理操作区
            room?.isSelfLeader() == true -> {
                room?.run {
                    // 用户在麦上
                    if (isInMic(target?.id)) {
                        it.ballDialogInfoMicBt.visibility = View.VISIBLE
                        it.ballDialogInfoMicDivider.visibility = View.VISIBLE
                        it.ballDialogInfoExitBt.visibility = View.VISIBLE
                        it.ballDialogInfoExitDivider.visibility = View.GONE
                        it.ballDialogInfoInviteBt.visibility = View.GONE
                        // The label offers turning speech off when the member can currently speak,
                        // and turning it on otherwise.
                        it.ballDialogInfoMicBt.text = if (target?.can_speak == true) getString(R.string.interest_ball_off_mic) else getString(R.string.interest_ball_open_mic)
                    }
                    // 用户不在麦上
                    else {
                        it.ballDialogInfoMicBt.visibility = View.GONE
                        it.ballDialogInfoMicDivider.visibility = View.GONE
                        it.ballDialogInfoExitBt.visibility = View.GONE
                        it.ballDialogInfoExitDivider.visibility = View.GONE
                        it.ballDialogInfoInviteBt.visibility = View.VISIBLE
                    }
                }
                // 房主管理操作区
                it.ballDialogInfoButtonsLl.visibility = View.VISIBLE
            }
            // 非房主
            else -> {
                // 房主管理操作区
                it.ballDialogInfoButtonsLl.visibility = View.GONE
            }
        }
    }

    private fun bindListener(listener: MicMemberListener?) {
        this.listener = listener
    }

    /**
     * 更新按钮区（发送好感部分）
     */
    private fun updateLikeButtons() {
        binding?.run {
            when {
                // 非好友状态
                StringUtils.isEmpty(likeResponse?.chat_id) || likeResponse?.chat_id == "0" || likeResponse?.type == 4 || likeResponse?.has_chat != true -> {
                    ballDialogInfoLikeBt.visibility = View.GONE
                    ballDialogInfoSendBt.visibility = View.VISIBLE
                    ballDialogInfoChatBt.visibility = View.GONE
                    ballDialogInfoLikeLl.visibility = View.VISIBLE
                }
                // 已是好友
                else -> {
                    ballDialogInfoLikeBt.visibility = View.GONE
                    ballDialogInfoSendBt.visibility = View.GONE
                    ballDialogInfoChatBt.visibility = View.VISIBLE
                    ballDialogInfoLikeLl.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 更新同步（兴趣、职业、家乡）
     */
    @SuppressLint("SetTextI18n")
    private fun updateSameTags() = binding?.run {
        sameTags?.run {
            // 判断是否为用户本人
            if (isSelf()) visibility = View.GONE
            else selfMember?.let { self ->
                val others = BaseMemberBean().apply {
                    interest = target?.interest
                    profession = target?.profession
                    hometown = target?.hometown
                }
                val sameTagCount = SameTagUtils.countSameTags(self, others)
                if (sameTagCount > 0) {
                    text = getString(R.string.interest_ball_dialog_info_same_tags, sameTagCount)
                    visibility = View.VISIBLE
                } else visibility = View.GONE
            }
        }
    }

    /**
     * 房主控制区更新用户信息
     */
    override fun updateMemberInfo(member: LiveMember?) {
        // A null member leaves everything as it was.
        member ?: return
        // Captured before it is overwritten: bindMemberInfo runs again only if the old pledge was
        // empty, otherwise the nickname, base line and pledge views keep their earlier text.
        // Avatar and same tags are refreshed every time.
        val currLovePledge = target?.love?.pledge
        target?.sex = member.sex
        target?.age = member.age
        target?.avatar = member.avatar
        target?.height_name = member.height_name
        target?.love = member.love
        target?.interest = member.interest
        target?.profession = member.profession
        target?.hometown = member.hometown

        if (StringUtils.isEmpty(currLovePledge)) bindMemberInfo()
        loadAvatar()
        updateSameTags()
    }

    /**
     * 更新用户状态
     */
    override fun updateLikeType(body: BallLikeResponseBody?) {
        // The first of the two callbacks only creates the object. updateLikeButtons runs from the
        // second call onward, so the like area keeps its layout state until both type and chat
        // data have arrived.
        if (likeResponse == null) likeResponse = BallLikeResponseBody().apply {
            // A null body or missing field falls back to 0.
            type = body?.type ?: 0
            sub_type = body?.sub_type ?: 0
        } else {
            likeResponse?.type = body?.type ?: 0
            likeResponse?.sub_type = body?.sub_type ?: 0
            updateLikeButtons()
        }
    }

    /**
     * 更新聊天ID信息
     */
    override fun updateChatInfo(body: BallLikeResponseBody?) {
        // Same merge as updateLikeType: it creates the object on the first call and refreshes the
        // buttons only on later calls.
        if (likeResponse == null) likeResponse = BallLikeResponseBody().apply {
            chat_id = body?.chat_id
            has_chat = body?.has_chat
        } else {
            likeResponse?.chat_id = body?.chat_id
            likeResponse?.has_chat = body?.has_chat
            updateLikeButtons()
        }
    }

    /**
     * 关闭弹框
     */
    override fun dismissDialog() = dismissAllowingStateLoss()

    override fun loadMemberDetail() {
        target?.let {
            // No detail request is made for the current user's own card.
            if (!isSelf()) presenter.loadMemberDetail(it.id)
        }
    }

    private fun initListener() = binding?.let { self ->
        // 绑定关闭按钮
        self.closeBt.setOnClickListener { dismissDialog() }
        // 绑定头像点击
        self.avatarIv.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                when {
                    // dismissDialog runs after both branches, so the dialog also closes when only
                    // the no-uid toast is shown.
                    StringUtils.isEmpty(target?.id) -> ToastUtils.showToast(R.string.interest_ball_toast_no_uid)
                    else -> Router.build("/detail/member_detail").apply {
                        withParam("id", target?.id ?: "")
                    }.navigate()
                }
                dismissDialog()
            }
        })
        // 绑定 "喜欢" 按钮
        self.ballDialogInfoLikeBt.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val param = BallLikeRequestBody().apply {
                    // The label is needed because inside apply a bare target would resolve to the
                    // request body's own field.
                    target = this@InterestBallMemberInfoDialog.target?.id
                    scene_id = room?.room_id
                    live_id = room?.live_id
                }
                presenter.sendLike(param)
            }
        })
        // 绑定 “发送” 按钮
        self.ballDialogInfoSendBt.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Type 4 never falls through to the gift. Sub_type 1 or 3 offers an unblock
                // confirmation, sub_type 2 shows a toast, and any other sub_type does nothing.
                if (likeResponse?.type == 4) {
                    if (likeResponse?.sub_type == 1 || likeResponse?.sub_type == 3) {
                        context?.let {
                            // Sex 1 picks the female-pronoun wording; every other value, including
                            // unknown, picks the male one.
                            val hint = if (target?.sex == 1) "是否解除你对她的屏蔽？" else "是否解除你对他的屏蔽？"
                            CustomTextHintDialog(it).run {
                                setTitleText(hint)
                                setClickListener(object : CustomTextHintDialog.ClickCallback {
                                    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                                        presenter.unblock(target?.id)
                                    }

                                    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                                    }
                                })
                                show()
                            }
                        }
                    } else if (likeResponse?.sub_type == 2) ToastUtils.showText("你已被对方拉黑")
                    return
                }
                (noAuthConfig?.md_pay?.hua_gift_id ?: 0).let { giftId ->
                    if (giftId == 0) ToastUtils.showToast(R.string.interest_ball_toast_no_gift_id)
                    else target?.id?.let { id ->
                        val ids = arrayListOf(id)
                        // Reached only when the configured gift id is non-zero and the target has
                        // an id. The gift goes to a one-element list holding that id, and the
                        // dialog closes only after the request is issued.
                        presenter.sendGift(
                            giftId,
                            roomId = room?.room_id,
                            targetIds = ids,
                            avatar = target?.avatar
                        )
                        dismiss()
                    }
                }
            }
        })
        // 绑定 “打招呼” 按钮
        self.ballDialogInfoChatBt.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                LogUtil.d(TAG, "initListener :: onClickChat -> mChatId = ${likeResponse?.chat_id}")
                when {
                    // With no usable chat id the dialog stays open and only a toast appears.
                    StringUtils.isEmpty(likeResponse?.chat_id) || likeResponse?.chat_id == "0" -> ToastUtils.showToast(R.string.interest_ball_toast_no_chat_id) // 弹出提示
                    else -> {
                        // 跳转对应页面
                        Router.build("/msg/conversation_detail").apply {
                            withParam("conversation_id", likeResponse?.chat_id)
                            // The flag is passed to the conversation route together with the chat
                            // id.
                            withParam("conversation_sync", true)
                        }.navigate()
                        dismissDialog()
                    }
                }
            }
        })
        // 绑定上下麦按钮
        self.ballDialogInfoMicBt.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The dialog closes before the listener is called. The second argument is the
                // wanted state: a member with can_speak true gets false, and one with false or
                // null gets true.
                dismissDialog()
                listener?.run { onSwitchMic(target?.id, target?.can_speak != true) }
            }
        })
        // 绑定下麦按钮
        self.ballDialogInfoExitBt.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                dismissDialog()
                // Passes only the target id; removing the member from the mic is left to the
                // listener.
                listener?.run { onKickMic(target?.id) }
            }
        })
        // 绑定邀请按钮
        self.ballDialogInfoInviteBt.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Unlike the mic buttons, inviting does not close the dialog.
                presenter.inviteMember(room?.live_id, target?.id)
            }
        })
    }

    private fun initView() {
        // 请求展示参数
        arguments?.let {
            // The safe cast yields null for a missing or different value, which leaves target and
            // room null.
            val bundle = it.getSerializable("bundle_data") as? MemberInfoDialogData
            bundle?.let { data ->
                target = data.target
                room = data.room
            }
        }
        LogUtil.d(TAG, "initView ::\nmTarget = $target")
        LogUtil.d(TAG, "initView ::\nmRoom = $room")
        // 绑定头像
        loadAvatar()
        // 用户的基础信息（岁 | 城市 | 身高）+（感情宣言）
        bindMemberInfo()
        // 更新按钮区
        updateButtons()

        target?.apply {
            // 判断本地是否存在用户标签
            when {
                // Tags are fetched remotely only when the local interest is null and an id exists;
                // otherwise same tags are computed from the data already held.
                interest == null && !StringUtils.isEmpty(id) -> presenter.loadMemberTags(id) // 请求用户详情
                else -> updateSameTags() // 更新用户标签
            }
            when {
                // 判断是否为用户本人
                !isSelf() -> {
                    // Relation and detail are requested only for other members, so self cards
                    // never get likeResponse and the like area stays in its layout state.
                    presenter.loadMemberRelation(id)
                    presenter.loadMemberDetail(id) // 加载用户详情
                }
            }
        }
    }

    /**
     * When both the target and the current member are null, or both ids are null, this returns
     * true and the card is treated as the user's own.
     */
    private fun isSelf(): Boolean = target?.id == selfMember?.id
}
