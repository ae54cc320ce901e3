package com.cydanix.feature.echo.echo_api.ui.recommend

import com.cydanix.feature.echo.echo_api.ui.recommend.R

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.setVisibleOrGone
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.databinding.RecommendDialogPartyBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.config6.ConfigManager
import app.event2.ShowEvent
import app.event.bus.EventBusProxy
import app.image2.ImageLoader
import app.recom.BigRecomReporter
import router.Router
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Top-anchored recommendation dialog for one party room (the popup's default target), on the
 * party layout. It reports to BigRecomReporter with scene 1: operation 2 on first show, 4 on
 * join, 6 on close and 3 on destroy.
 */
class PartyRoomRecommendDialog : BaseDialogFragment() {

    companion object {
        const val BUNDLE_KEY_ROOM_INFO = "bundle_key_room_info"

        fun create(data: RecomRoomDialogInfo?): PartyRoomRecommendDialog {
            return PartyRoomRecommendDialog().apply {
                val bundle = Bundle()
                // Passed through arguments so the room info survives fragment recreation.
                bundle.putSerializable(BUNDLE_KEY_ROOM_INFO, data)
                arguments = bundle
            }
        }
    }

    var mBinding: RecommendDialogPartyBinding? = null
    private var mRoomInfo: RecomRoomDialogInfo? = null
    /**
     *  倒计时
     */
    @SuppressLint("SetTextI18n")
    private fun doStartCountdown() {
        // Falls back to 10 seconds when the configuration or setting is absent.
        val countdownTime = ConfigManager
            .getConfiguration().get()?.recommend_room_pop_setting?.big_recom_dialog_countdown ?: 10
        // Tied to the fragment lifecycle, so the loop stops when the fragment is destroyed. With
        // 10 the label runs "10s关闭" down to "1s关闭", then dismisses after about 10s. A value of 0
        // or less skips the loop and dismisses at once.
        lifecycleScope.launch {
            for (i in countdownTime downTo 1) {
                mBinding?.tvClose?.text = "${i}s关闭"
                delay(1000)
            }
            dismissAllowingStateLoss()
        }
    }

    private fun initListener() {
        mBinding?.let {
            it.tvClose.run {
                setOnClickListener {
                    RoomDropdownPopupTracker.reportInvitePopupClick(
                        buttonContent = "close",
                        info = mRoomInfo
                    )
                    dismissAllowingStateLoss()
                    val reqBody =
                        BigRecomBody()
                    reqBody.run {
                        scene = 1
                        operation = 6
                        recom_id = mRoomInfo?.room_id
                    }
                    BigRecomReporter
                        .reportBigRecom(reqBody)
                }
            }

            it.btnJoin.run {
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // mRoomInfo is never cleared, so the report and route below still read it
                        // after dismissal.
                        dismissAllowingStateLoss()
                        //接受邀请时先上报，再进行跳转
                        RoomDropdownPopupTracker.reportInvitePopupClick(
                            buttonContent = "accept",
                            info = mRoomInfo
                        )
                        // Mode 100 routes to /friend/live; any other or missing mode goes to
                        // /live/join.
                        val target = if (mRoomInfo?.mode == 100)
                            "/friend/live" else "/live/join"
                        Router.buildRoute(target)
                            .addParameter(
                                "live_params",
                                LiveParamsBean().apply {
                                    room_id = mRoomInfo?.room_id
                                    n_type = 1
                                    room_type = 20001
                                    ensure_join = true
                                    // Only overrides the bean's mode when the room info carries
                                    // one.
                                    mRoomInfo?.mode?.let {
                                        mode = it
                                    }
                                    come_from = "pop_big"
                                    enter_type = "avatar_recommed_popup"
                                }
                            ).build()
                        BigRecomReporter
                            .reportBigRecom(BigRecomBody().apply {
                                scene = 1
                                operation = 4
                                recom_id = mRoomInfo?.room_id
                            })
                    }

                })
            }
        }
    }

    @SuppressLint("UseKtx")
    private fun initView() {
        startCountdown()
        mBinding?.let {
            it.tvAge.text = mRoomInfo?.age_str
            // setCompoundDrawables draws using the drawable's own bounds, hence the explicit 14dp
            // square.
            it.tvAge.setCompoundDrawables(
                BitmapDrawable(
                    context?.resources,
                    BitmapFactory.decodeResource(
                        context?.resources,
                        if (mRoomInfo?.isMale == true) R.drawable.voice_room_fleet_recommend_icon_male else R.drawable.voice_room_fleet_recommend_icon_female
                    )
                ).apply {
                    setBounds(
                        0,
                        0,
                        14.dpToPxInt(),
                        14.dpToPxInt()
                    )
                }, null, null, null
            )
        }
        ImageLoader.loadUrl(
            mBinding?.ivAvatar,
            mRoomInfo?.avatar_url,
            isCircle = true
        )
        // 设置显示头像
        mRoomInfo?.let { roomInfo ->

            mBinding?.let {
                // Only the first three icons are shown; a missing or blank entry hides its slot.
                setOnlineMember(it.ivOnlineMember1, roomInfo.avatar_icons?.getOrNull(0))
                setOnlineMember(it.ivOnlineMember2, roomInfo.avatar_icons?.getOrNull(1))
                setOnlineMember(it.ivOnlineMember3, roomInfo.avatar_icons?.getOrNull(2))
                // A null list counts as 0, so the count stays hidden without avatars.
                it.tvMemberCount.setVisibleOrGone(roomInfo.avatar_icons?.size ?: 0 > 0)
                // Uses the full list size, which can exceed the three avatars shown.
                it.tvMemberCount.text = "${roomInfo.avatar_icons?.size ?: 0}人在房间"
            }

        }
        val tags = ArrayList<String?>()
        mRoomInfo?.interest_tag?.let { tags.add(it) }
        mRoomInfo?.extra_tag?.let { tags.add(it) }
        mBinding?.run {
            // Only non-null tags are added, so at most two appear, e.g. "A | B". With none the
            // text is empty.
            tvTags.text = tags.take(3).joinToString(" | ")
        }

        mBinding?.tvNickname?.text = mRoomInfo?.nickname
    }

    private fun setDialogTheme() {
        val window = dialog?.window
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setGravity(Gravity.TOP)
        }
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
        dialog?.window?.run {
            // Lets the window lay out under the status bar, which is made transparent below.
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        window?.run {
            val lp: WindowManager.LayoutParams = this.getAttributes()
            // With dimAmount 0 the content behind is not darkened even though FLAG_DIM_BEHIND is
            // set.
            lp.dimAmount = 0f
            attributes = lp
        }
    }

    private fun setDialogWidthAndHeight() {
        var displayMetrics = context?.resources?.displayMetrics
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        lp?.width = displayMetrics?.widthPixels ?: 0
        // Full screen width and a third of its height, e.g. 1080x2400 gives 1080x800. Without a
        // context both are 0.
        lp?.height = (displayMetrics?.heightPixels ?: 0) / 3
        dialogWindow?.attributes = lp
    }

    private fun setOnlineMember(imageView: ImageView?, path: String?) {
        if (path.isNullOrBlank()) {
            imageView?.gone()
        } else {
            imageView?.makeVisible()
            ImageLoader.loadUrl(
                imageView,
                path,
                isCircle = true
            )
        }
    }

    private fun startCountdown() {
        val isEnable = ConfigManager
            .getConfiguration().get()?.recommend_room_pop_setting?.feature_dialog_cover_switch ?: false
        // Only with the switch on does the dialog close itself; otherwise the label stays static
        // and the user must close it.
        if (isEnable) {
            doStartCountdown()
        } else {
            mBinding?.tvClose?.text = "关闭"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
        // A missing or mismatched argument leaves mRoomInfo null, and every reader tolerates that.
        mRoomInfo = arguments?.getSerializable(BUNDLE_KEY_ROOM_INFO) as? RecomRoomDialogInfo
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside does not dismiss; closing goes through the close or join buttons or the
        // countdown.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onDestroyView never clears the binding, so a recreated view reuses it. Setup, the
        // exposure reports and ShowEvent(true) therefore run once per fragment instance.
        if (mBinding == null) {
            mBinding = RecommendDialogPartyBinding.inflate(inflater, container, false)
            initView()
            initListener()
            RoomDropdownPopupTracker.reportInvitePopupExpose(mRoomInfo)
            EventBusProxy.post(ShowEvent(true))
            BigRecomReporter
                .reportBigRecom(BigRecomBody().apply {
                    scene = 1
                    operation = 2
                    recom_id = mRoomInfo?.room_id
                })
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    override fun onDestroy() {
        super.onDestroy()
        BigRecomReporter
            .reportBigRecom(BigRecomBody().apply {
                scene = 1
                operation = 3
                recom_id = mRoomInfo?.room_id
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with the ShowEvent(true) posted in onCreateView. Every dismiss path, including the
        // countdown, ends here.
        EventBusProxy.post(ShowEvent(false))
    }
}
