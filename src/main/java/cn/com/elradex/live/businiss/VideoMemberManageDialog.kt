/*
 * Shows a bottom-sheet card for one member of a video room. The card has the avatar, name, age and
 * province, a "恋爱值" figure and received gifts, plus buttons to mute or unmute, invite to mic,
 * report or send a gift. setMemberData has to run before the view is created, because
 * onViewCreated reads memberId and targetMember. It uses them to wire listeners, fill the card and
 * start two requests, one for gag status and one for a page of gifts. Mute, invite and gift clicks
 * go to the ActionCallback with the target member and then dismiss, while the other buttons
 * navigate through Router.
 */
package cn.com.elradex.live.businiss

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elradex.live.businiss.adapter.LiveMemberInfoGiftsAdapter
import cn.com.elradex.live.businiss.bean.GiftInfoBean
import cn.com.elradex.live.businiss.bean.MemberInfoGiftBean
import cn.com.elradex.live.common.bean.GagModel
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

import feature.live.room.video.data.ext.getLiveMember as findMember
import app.base.common.live.ui.action.ActionCallback
import app.base.common.live.ui.action.ActionType
import member.api.MemberApi
import app.session.AuthSession as AppSession
import android.widget.ImageView
import android.widget.TextView
import cn.com.elradex.live.businiss.view.CustomAvatarWithRole

import app.util.StringUtils
import app.log6.LogUtil
import app.api4.RetrofitProvider as ServiceLocator
import app.common.request.HttpLauncher as RequestHelper
import app.common.request.ResponseCallback
import lib.core.common.base.util.ValueUtils
import app.router.config.Router
import retrofit2.Call

import java.util.ArrayList

/**
 * 视频直播间成员管理弹窗 - 禁言 / 邀请上麦 / 举报 / 送礼物
 */
class VideoMemberManageDialog(
    private val mContext: Context,
    private val room: VideoRoom?,
    private val isManager: Boolean,
    private val callback: ActionCallback<Any, Any>?
) : BaseBottomDialogFragment(), View.OnClickListener {

    private val tag = VideoMemberManageDialog::class.java.simpleName
    /**
     * Id of the member shown on the card; it is sent with both requests and compared against the
     * logged-in member's id.
     */
    private var memberId: String? = null
    private var sourceTag: String? = null
    /**
     * Member passed to the ActionCallback on mute, invite and gift clicks and used to fill the
     * card.
     */
    private var targetMember: Member? = null
    private var currentMember: BaseMemberBean? = null
    /**
     * Set in onViewCreated before initView runs; it gates whether the invite and gag buttons are
     * visible.
     */
    private var isMePresenter = false
    private var handler: Handler? = Handler()

    /**
     * Each of these getters looks the view up again through requireView, so reading one before
     * onCreateView returns or after the view is destroyed throws; the async callbacks check view
     * for that reason.
     */
    private val rv_gifts: RecyclerView get() = requireView().findViewById(R.id.rv_gifts)
    private val daltavia_dialog_manage_avatar: CustomAvatarWithRole get() = requireView().findViewById(R.id.daltavia_dialog_manage_avatar)
    private val daltavia_dialog_manage_close: View get() = requireView().findViewById(R.id.daltavia_dialog_manage_close)
    private val daltavia_dialog_manage_name: TextView get() = requireView().findViewById(R.id.daltavia_dialog_manage_name)
    private val daltavia_dialog_manage_info: TextView get() = requireView().findViewById(R.id.daltavia_dialog_manage_info)
    private val text_invite: TextView get() = requireView().findViewById(R.id.text_invite)
    private val text_gag: TextView get() = requireView().findViewById(R.id.text_gag)
    private val tv_report: TextView get() = requireView().findViewById(R.id.tv_report)
    private val tv_mdz: TextView get() = requireView().findViewById(R.id.tv_mdz)
    private val iv_mdz_ic: ImageView get() = requireView().findViewById(R.id.iv_mdz_ic)
    private val iv_gift_help: ImageView get() = requireView().findViewById(R.id.iv_gift_help)
    private val tv_send_gifts: TextView get() = requireView().findViewById(R.id.tv_send_gifts)
    private val tv_gift_num: TextView get() = requireView().findViewById(R.id.tv_gift_num)

    /**
     * Binds only when room is non-null and memberId is non-empty; otherwise the card stays empty
     * and no gifts are requested. The adapter wraps the shared gifts list, which loadGifts later
     * fills in place.
     */
    fun initView() {
        if (room != null && !StringUtils.isEmpty(memberId)) {
            rv_gifts.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            giftsAdapter = LiveMemberInfoGiftsAdapter(gifts, requireContext())
            rv_gifts.adapter = giftsAdapter

            daltavia_dialog_manage_avatar.setAvatarBackgroundRes(R.drawable.video_room_avatar_circle_ring)

            bindMemberInfo(targetMember, sourceTag)
            loadGifts()
        }
    }

    /**
     * text_gag is not registered here; updateGagButton attaches its listener only after the gag
     * status arrives, so the mute button is inert until then.
     */
    fun initListener() {
        daltavia_dialog_manage_close.setOnClickListener(this@VideoMemberManageDialog)
        text_invite.setOnClickListener(this@VideoMemberManageDialog)
        tv_report.setOnClickListener(this@VideoMemberManageDialog)
        tv_mdz.setOnClickListener(this@VideoMemberManageDialog)
        iv_gift_help.setOnClickListener(this@VideoMemberManageDialog)
        iv_mdz_ic.setOnClickListener(this@VideoMemberManageDialog)
        tv_send_gifts.setOnClickListener(this@VideoMemberManageDialog)
        tv_gift_num.setOnClickListener(this@VideoMemberManageDialog)
    }

    private fun bindMemberInfo(member: Member?, tag: String?) {
        if (member == null) return
        // 判读邀请上麦的显示条件
        text_invite?.visibility =
            if (isMePresenter && room?.findMember(memberId) == null) View.VISIBLE else View.GONE

        // A missing md_wealth shows as "恋爱值  0".
        tv_mdz?.text = "恋爱值  ${member?.md_wealth ?: "0"}"

        if (!StringUtils.isEmpty(member?.avatar)) {
            daltavia_dialog_manage_avatar.setAvatarUrl(member?.avatar)
        }
        // Tapping the avatar opens the member detail page for this member and closes the card.
        daltavia_dialog_manage_avatar.setOnClickListener { view ->
            Router.build("/detail/member_detail").apply {
                withParam("id", member?.id)
                navigate()
            }
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        val userName = if (StringUtils.isEmpty(member?.nickname)) {
            ""
        } else {
            member?.nickname
        }
        daltavia_dialog_manage_name.text = userName
        // VIP members get the red name colour, everyone else black.
        daltavia_dialog_manage_name.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (member.is_vip) R.color.mi_text_red_color else R.color.mi_text_black_color
            )
        )
        // With age 25 and a province, the info line reads "25岁 | <province>"; with no age it
        // starts with " | ", and with neither it is empty.
        val age = if (!ValueUtils.isEmptyValue(member.age)) {
            "${member.age}岁"
        } else {
            ""
        }
        var position = ""
        if (ValueUtils.isEmptyText(member.location?.province).not()) {
            position = " | ${member.location?.province}"
        }
        daltavia_dialog_manage_info?.text = "$age$position"
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        when (view.id) {
            R.id.daltavia_dialog_manage_close -> {
                dismiss()
            }

            // The label is "解禁" only when updateGagButton saw the member as gagged, so that label
            // sends NOT_BANNED and any other label sends BANNED.
            R.id.text_gag -> {
                callback?.also { onClickAction ->
                    val action =
                        if (text_gag?.text?.toString() == "解禁") ActionType.NOT_BANNED else ActionType.BANNED
                    onClickAction.onAction(action, null, targetMember, 0)
                }
                dismiss()
            }

            R.id.text_invite -> {
                callback?.also {
                    it.onAction(ActionType.INVITE_MIC, null, targetMember, 0)
                }
                dismiss()
            }

            // Opens the report centre with report_source "2" and the room id as the source id.
            R.id.tv_report -> {
                Router.build("/msg/report_center").apply {
                    withParam("memberId", targetMember?.id)
                    withParam("report_source", "2")
                    withParam("report_source_id", room?.room_id)
                    navigate()
                }
                dismiss()
            }

            // These introduction links navigate without closing the card.
            R.id.tv_mdz, R.id.iv_mdz_ic -> {
                Router.open("/mine/mdz/introduce")
            }

            R.id.iv_gift_help, R.id.tv_gift_num -> {
                Router.open("/mine/gift/introduce")
            }

            R.id.tv_send_gifts -> {
                callback?.also {
                    it.onAction(ActionType.GIVE_GIFT, null, targetMember, 0)
                }
                dismiss()
            }
        }
        // Runs after every branch, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Only stores the values; calling it after the view exists does not refresh the card.
     */
    fun setMemberData(memberId: String?, sourceTag: String?, targetMember: Member?) {
        this.sourceTag = sourceTag
        this.memberId = memberId
        this.targetMember = targetMember
    }

    /**
     * Any earlier showing is torn down first. When the fragment is still added,
     * executePendingTransactions flushes the remove that dismiss committed, so the isAdded check
     * afterwards sees the real state. The add is committed with state loss allowed, so it does not
     * throw after onSaveInstanceState.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        dismiss()
        if (isAdded) manager.executePendingTransactions()
        if (isAdded.not() && dialog == null) {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * The dismiss listener is cleared before closing, so it is not invoked here. The fragment is
     * then removed in its own transaction rather than through super.dismiss.
     */
    override fun dismiss() {
        if (dialog?.isShowing == true) {
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
        }

        if (isAdded) {
            val fragmentTransaction = requireFragmentManager().beginTransaction()
            fragmentTransaction.remove(this)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested before the layout is inflated, so the dialog window shows no title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.daltavia_live_dialog_manage_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The session member and isMePresenter must be resolved before initView and loadGagStatus,
        // since bindMemberInfo and updateGagButton read them.
        currentMember = AppSession.getInstance().get(Member::class.java)

        // True only when a session member exists and its id equals the id of room.member.
        isMePresenter = currentMember?.run { isSelf(id) } ?: false

        LogUtil.d(tag, "onCreate :: isMePresenter = $isMePresenter, isMeManager = $isManager")

        initListener()
        initView()
        loadGagStatus()
    }

    /**
     * Queries by the room's chat_room_id and the shown memberId. Failures go to GagErrorCallback,
     * which does nothing, so the gag button keeps its layout state and has no listener.
     */
    private fun loadGagStatus() {
        val api = ServiceLocator.getService(MemberApi::class.java)
        RequestHelper.request(api.getGagStatus(room?.chat_room_id, memberId), false) {
            this.onSuccess { _, model ->
                model?.also {
                    updateGagButton(it.is_gag)
                }
            }
            this.onFailure(GagErrorCallback)
        }
    }

    private fun updateGagButton(isGag: Boolean) {
        // The response can arrive after the view is destroyed, and the view getters would throw
        // then.
        if (view == null) return
        // Shown only to the presenter and never for the presenter's own card.
        text_gag?.visibility =
            if (isMePresenter && currentMember?.id != memberId) View.VISIBLE else View.GONE
        text_gag?.text = if (isGag) "解禁" else "禁言"
        text_gag?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending messages so nothing runs on this fragment after destruction.
        handler?.also {
            it.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Only the first page is requested: page 0 with 16 items.
     */
    private var pageSize = 16
    private var page = 0
    /**
     * The adapter keeps this exact list, so it must be cleared and refilled, not reassigned.
     */
    private var gifts = ArrayList<GiftInfoBean>(pageSize)

    private var giftsAdapter: LiveMemberInfoGiftsAdapter? = null
    private val giftAction = "send_gift"


    /**
     * Errors and failures are ignored, which leaves the gift row in its layout state.
     */
    private fun loadGifts() {
        ServiceLocator.getService(MemberApi::class.java)
            .getMemberGifts(memberId, page, pageSize, giftAction)
            .enqueue(object :
                ResponseCallback<MemberInfoGiftBean>() {
                override fun onError(
                    call: Call<ResponseBaseBean<MemberInfoGiftBean>>,
                    result: ApiResult?
                ) {

                }

                override fun onFail(
                    call: Call<ResponseBaseBean<MemberInfoGiftBean>>,
                    throwable: Throwable
                ) {

                }

                override fun onSuccess(
                    call: Call<ResponseBaseBean<MemberInfoGiftBean>>,
                    data: MemberInfoGiftBean?
                ) {
                    // Skips the update when the view was destroyed before the response arrived.
                    if (this@VideoMemberManageDialog.view == null) return
                    val bean = data
                    // Cleared before refilling so repeated loads do not duplicate entries.
                    gifts.clear()

                    bean?.also {
                        // For a count of "12" the text is "收到12个礼物" and the span covers characters
                        // 2 to 4, colouring only "12" after the two-character prefix.
                        if (StringUtils.isEmpty(bean.receive_gift_count).not()) {
                            val msg = "收到${bean.receive_gift_count}个礼物"
                            val span = SpannableString(msg)
                            val color = ForegroundColorSpan(Color.parseColor("#FFF68F07"))
                            span.setSpan(
                                color,
                                2,
                                2 + (bean.receive_gift_count?.length ?: 0),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            tv_gift_num?.text = span
                            iv_gift_help?.visibility = View.VISIBLE
                        } else {
                            iv_gift_help?.visibility = View.GONE
                        }
                        // A null or empty list leaves gifts empty, which hides the row below.
                        bean.list?.also { list ->
                            if (list.isNotEmpty()) {
                                gifts.addAll(list)
                            }
                        }
                    }

                    // The adapter is notified only when there is something to show.
                    if (gifts.size > 0) {
                        rv_gifts?.visibility = View.VISIBLE
                        giftsAdapter?.notifyDataSetChanged()
                    } else {
                        rv_gifts?.visibility = View.GONE
                    }
                }
            })
    }

    fun isDialogActive(): Boolean {
        // Inside run, isShowing is the dialog's and isAdded resolves to the fragment's; with no
        // dialog the result is false.
        return dialog?.run { isShowing || isAdded } ?: false
    }

    private fun isSelf(memberId: String?): Boolean {
        // An empty id never matches, even if room.member has no id.
        return if (StringUtils.isEmpty(memberId)) {
            false
        } else {
            memberId == room?.member?.run { id }
        }
    }

    /**
     * Handles gag-status failures by ignoring them; the object is shared across all dialog
     * instances and holds no state.
     */
    private object GagErrorCallback : (Call<ResponseBaseBean<GagModel>>, Throwable) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<GagModel>>, error: Throwable) {
        }
    }
}
