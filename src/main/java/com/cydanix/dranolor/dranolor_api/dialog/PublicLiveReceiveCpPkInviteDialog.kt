/*
 * Shows a centered pop-up that offers the current member a CP PK challenge and sends their answer
 * to the server. The caller fills in the PK type, the two inviting members, the room id and a
 * request id through bindData. onCreateView then inflates the layout once, and initView builds the
 * highlighted prompt and wires the two answer buttons. Either button calls respondToMatch with its
 * own status, and the dialog closes whether that call succeeds or fails. While the fragment exists
 * it also listens on the event bus and closes on any DefaultLiveEvent.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogReceiveCpPkInviteBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import live.room.model.DefaultLiveEvent
import app.api.room.CpPkApi
import app.api4.RetrofitProvider
import app.common.request.request
import app.event.bus.EventBusProxy
import app.session.AuthSession
import app.display.dpToPx
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublicLiveReceiveCpPkInviteDialog : BaseDialogFragment() {
    private var mPkType: Int = 0
    private var mInviteInitiator: Member? = null
    private var mInviteInitiatorCp: Member? = null
    private var mRoomId: String? = null
    private var mReqUid: Long = 0L
    private var mBinding: DialogReceiveCpPkInviteBinding? = null

    /**
     * Call this before the view is created, because initView reads these fields only when the
     * binding is first inflated. mPkType picks the prompt wording: 1 selects the bounty match
     * text, and any other value selects the ticket match text.
     */
    fun bindData(
        mPkType: Int,
        mInviteInitiator: Member?,
        mInviteInitiatorCp: Member?,
        room_id: String,
        mReqUid: Long
    ) {
        this.mPkType = mPkType
        this.mInviteInitiator = mInviteInitiator
        this.mInviteInitiatorCp = mInviteInitiatorCp
        mRoomId = room_id
        this.mReqUid = mReqUid
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.imageTwo?.apply {
            if (isBountyTournament()) {
                setImageResource(ResourceIds.pkInviteIcon)
            } else {
                setImageResource(ResourceIds.pkInviteIcon)
            }
        }
        val me = AuthSession.store.getCurrentMember()
        // Each name is wrapped in corner brackets. A null member or nickname shows as the text
        // null inside them, because Kotlin string templates print null that way.
        val mInviteInitiatorName = "「${mInviteInitiator?.nickname}」"
        val mInviteInitiatorCpName = "「${mInviteInitiatorCp?.nickname}」"
        val myCpName = "「${me.cp?.getMember()?.nickname}」"

        val text =
            "${mInviteInitiatorName}和${mInviteInitiatorCpName}向你和你的CP${myCpName}发起${if (isBountyTournament()) "赏金赛" else "门票赛"}PK邀请，是否应战？"
        val spannableString =
            SpannableString(text)
        // Each span starts at the first indexOf match of its bracketed name and runs for that
        // name's length. For example, 「Ann」 at offset 0 colours characters 0 to 5, with 5
        // excluded.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FCB8FF")),
            text.indexOf(mInviteInitiatorName), text.indexOf(mInviteInitiatorName) + mInviteInitiatorName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FCB8FF")),
            text.indexOf(mInviteInitiatorCpName),
            text.indexOf(mInviteInitiatorCpName) + mInviteInitiatorCpName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FCB8FF")),
            text.indexOf(myCpName),
            text.indexOf(myCpName) + myCpName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding?.textOne?.text = spannableString

        // imageThree sends status 2 and imageOne sends status 1, and both handle taps through
        // NoDoubleClickListener's onNoDoubleClick.
        mBinding?.imageThree?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                acceptOrRejectCpPkInvite(2)
            }
        })

        mBinding?.imageOne?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                acceptOrRejectCpPkInvite(1)
            }
        })
    }

    /**
     * The dialog closes on both success and error, so an answer is never retried from here. An
     * unset room id is sent as an empty string.
     */
    private fun acceptOrRejectCpPkInvite(status: Int) {
        RetrofitProvider.getInstanceForClass(
            CpPkApi::class.java
        ).respondToMatch(mPkType, mRoomId.orEmpty(), status, mReqUid).request {

            onSuccess { call, response ->
                dismissAllowingStateLoss()
            }

            onError { call, response ->
                dismissAllowingStateLoss()
            }
        }
    }

    private fun isBountyTournament() = mPkType == 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and released in onDestroy, so the subscription covers the whole fragment
        // lifetime, not only the time the view exists.
        EventBusProxy.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only when no binding exists keeps initView from rewiring the text and
        // listeners if the view is requested again.
        if (mBinding == null) {
            mBinding = DialogReceiveCpPkInviteBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveClose(event: DefaultLiveEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        // The window is set up before super.onStart() as a centered 297 by 244 dp box with no
        // background or padding. The back key cancels it, but a touch outside does not.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)

        dialog?.window?.attributes?.width = dpToPx(297)
        dialog?.window?.attributes?.height = dpToPx(244)

        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }

}
