/*
 * Shows a full-screen dialog for a ring gift. It first plays the gift's MP4 or SVGA effect, then
 * reveals a card naming the sender, the receiver and the gift, with a 30-second countdown.
 * onCreate resolves the DataWrapper and fills bless_gift from the gift's extra fields, and
 * initView picks the effect. When an effect ends, fails to load or times out, showDialogView runs,
 * and hasShowDialogView keeps it to one run. A 10-second handler fallback covers effects that
 * never report their end, and onDismiss clears pending tasks and releases the players.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.lifecycle.lifecycleScope
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.databinding.ReceiveRingDialogBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import app.api.room.DranoLorApi as FriendLiveApi
import app.api4.RetrofitProvider as ApiClient
import app.apm.ApmSdk
import network.enqueue
import util.isNullish
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import app.dranolor.mic.RoomModeMapper
import app.dranolor.state.DranoLorState
import app.gift.download2.GiftDownloadManager
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.live.room.AppBrand
import app.live.room.PlayPanelType
import app.log6.LogFacade
import router.Router
import app.session.AuthSession
import app.span.ClickableColorSpanNoBg
import app.display.dpToPx
import app.storage2.StorageManager
import dranolor.room.RoomMsgDispatcher
import java.util.UUID

class ReceiveRingDialog : BaseDialogFragment() {

    /**
     * Set once showDialogView has run, so the video end, SVGA finish, SVGA error and fallback
     * runnable cannot build the card twice.
     */
    private var hasShowDialogView = false

    /**
     * Main-looper handler that carries the 10-second fallback runnables; onDismiss clears every
     * message on it.
     */
    private var mHandler: Handler? = null
    /**
     * The data actually rendered: taken from the arguments bundle, or from mGiftInfo when the
     * bundle holds none.
     */
    private var mData: DataWrapper? = null
    /**
     * Read in onCreate only when the arguments carry no DataWrapper, so it must be assigned before
     * the fragment is created.
     */
    var mGiftInfo: DataWrapper? = null
    private var mBinding: ReceiveRingDialogBinding? = null
    private var timer: CountDownTimer? = null
    /**
     * When false, initView skips both effects and shows the card at once; recordHasShowEffect also
     * writes nothing.
     */
    var needShowEffect = true
    /**
     * Storage key under which recordHasShowEffect marks the effect as shown; nothing is stored
     * when it is nullish.
     */
    var msgId = ""

    companion object {
        const val TAG = "ReceiveRingDialog"

        const val BUNDLE_RECEIVE_RING_DATA = "BUNDLE_RECEIVE_RING_DATA"

        /**
         * Countdown length in seconds; startCountDown multiplies it by 1000, giving 30000 ms.
         */
        const val COUNT_DOWN_TIME = 30

        /**
         * This reads AuthSession.userId on each access, so logEvent calls report the current id.
         */
        private val mSelfUid get() = AuthSession.userId

        /**
         * The gift travels in the arguments bundle as a Serializable, so onCreate can read it back
         * from there.
         */
        fun newInstance(giftInfo: DataWrapper?): ReceiveRingDialog {
            val fragment = ReceiveRingDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_RECEIVE_RING_DATA, giftInfo)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Each event records the time, the gift id (-1 when the gift is null) and the current
         * member id. A non-empty msg is cut to its first 100 characters.
         */
        fun logEvent(event: String, gift: Gift?, msg: String = "") {
            val map = HashMap<String, String>()
            map["operateTime"] = System.currentTimeMillis().toString()
            map["giftId"] = (gift?.id ?: -1).toString()
            map["memberId"] = mSelfUid.toString()
            if (!isNullish(msg)) {
                var value = msg
                // Keep the reported message short
                if (value.length > 100) {
                    // For a 150-character message, only characters 0 to 99 are kept.
                    value = value.substring(0, 100)
                }
                map["msg"] = value
            }
            ApmSdk.storage.logEvent(event, map)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)

        // The safe cast leaves mData null when the key is missing or holds another type.
        mData = arguments?.getSerializable(BUNDLE_RECEIVE_RING_DATA) as? DataWrapper
        mHandler = Handler(Looper.getMainLooper())

        if (mData == null) {
            mData = mGiftInfo
        }
        // A bless_gift is created when absent, so the three assignments below always have a target
        // while mData is non-null.
        if (mData?.bless_gift == null) {
            mData?.bless_gift = Gift()
        }
        // Missing extra values fall back to id 0 and empty strings. When mData is null, all of
        // these lines do nothing and initView later dismisses the dialog.
        mData?.bless_gift?.id = mData?.gift?.extra?.bless_gift_id ?: 0
        mData?.bless_gift?.icon_url = mData?.gift?.extra?.bless_gift_icon ?: ""
        mData?.bless_gift?.name = mData?.gift?.extra?.bless_gift_name ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding instead of inflating again if the view is recreated while the
        // fragment instance lives.
        if (mBinding == null) {
            mBinding = ReceiveRingDialogBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its onFinish cannot call dismissAllowingStateLoss on a destroyed
        // fragment.
        timer?.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null token removes every pending runnable, including the 10-second fallbacks, so none
        // fires after dismissal.
        mHandler?.removeCallbacksAndMessages(null)
        // Player cleanup can throw; the error message is logged with the same event name instead
        // of being rethrown.
        try {
            mBinding?.screenGiftVideo?.stop()
            mBinding?.screenGiftVideo?.release()
            mBinding?.secondSvgaImage?.stopEffect()
            logEvent("/ring/ringDialogDismiss", mData?.gift)
        } catch (e: Throwable) {
            logEvent("/ring/ringDialogDismiss", mData?.gift, "${e.message}")
        }
        // Posted on every dismissal, including one where showDialogView never ran and never made
        // its own flush call.
        RoomMsgDispatcher.postFlushQueue()
    }

    override fun onStart() {
        super.onStart()
        // Centers the window, drops its background and padding, and keeps outside taps from
        // cancelling; initView separately makes the window MATCH_PARENT.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding( 0,0,0,0)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initListener, since both read mBinding, which onCreateView has
        // set by this point.
        initView()
        initListener()
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.secondImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // Allows state loss, so a tap after the activity saved its state does not
                    // throw.
                    dismissAllowingStateLoss()
                }

            })
        }
    }

    private fun initView() {
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        mData?.let { data ->
            val binding = mBinding
            // The resource path is looked up by the gift id as a string; for gift id 12 the SVGA
            // asset checked is svga_res/ring_gift_id_12.svga.
            val zipPath = GiftDownloadManager.downloaderRef.getResPath(data.gift?.id.toString())
            val mp4Path = GiftResUtil.getExistingFilePath(AppGlobals.appContext, zipPath)
            val giftSvgPath =
                GiftResUtil.getExistingFilePath(AppGlobals.appContext, "svga_res/ring_gift_id_${data.gift?.id}.svga")

            // Priority is MP4, then SVGA, then the static card. Each path that plays an effect
            // catches exceptions, logs them and dismisses.
            if (binding != null) {
                if (!needShowEffect) {
                    showDialogView(mData)
                    logEvent("/ring/onlyShowDialog", mData?.gift)
                    // This early return also skips setMp4OffsetInSomeOppoDevices, since no video
                    // is played.
                    return
                } else {
                    // Enabled before an effect plays; showDialogView and onDismiss both post the
                    // matching flush.
                    RoomMsgDispatcher.postEnableQueue()
                    if (mp4Path != null && !isNullish(mp4Path)) {
                        try {
                            playRingMp4Effect(mp4Path, data)
                        } catch (e: Throwable) {
                            logEvent("/ring/playRingMp4EffectError", mData?.gift, e.message ?: "")
                            this.dismissAllowingStateLoss()
                        }
                    } else if (giftSvgPath != null && !isNullish(giftSvgPath)) {
                        try {
                            playRingSvgaEffect(giftSvgPath, data)
                        } catch (e: Throwable) {
                            logEvent("/ring/playRingSvgEffectError", mData?.gift, e.message ?: "")
                            this.dismissAllowingStateLoss()
                        }
                    } else {
                        showDialogView(mData)
                        logEvent("/ring/noDownloadShowDialog", mData?.gift)
                    }
                }
            }

            // Runs after playback has been started, adjusting the video view's margin for listed
            // device models.
            this.setMp4OffsetInSomeOppoDevices()
        } ?: run {
            this.dismissAllowingStateLoss()
        }
    }

    /**
     * Hides the card and SVGA view and shows the video view. The video loads inside
     * lifecycleScope, so loading stops with the fragment's lifecycle.
     */
    private fun playRingMp4Effect(mp4Path: String, data: DataWrapper) {
        mBinding?.let { binding ->
            // Fallback in case the video never reports its end
            val runnable = Runnable {
                binding.screenGiftVideo.stop()
                binding.screenGiftVideo.release()
                logEvent("/ring/delayShowDialog/mp4", mData?.gift)
                showDialogView(data)
            }
            binding.dialogView.gone()
            binding.screenGiftVideo.makeVisible()
            binding.screenGiftSvga.gone()

            this.lifecycleScope.launchSafe {
                binding.screenGiftVideo.setVideoFromUri(AppGlobals.appContext, Uri.parse(mp4Path))
            }
            binding.screenGiftVideo.setOnVideoEndedListener {
                logEvent("/ring/endVideoShowDialog", mData?.gift)
                // Cancels the fallback so it does not stop and release a video that has already
                // ended.
                mHandler?.removeCallbacks(runnable)
                showDialogView(data)
            }
            // 10000 ms: if no end event arrives within 10 seconds, the runnable stops the player
            // and shows the card.
            mHandler?.postDelayed(runnable, 10000)
            logEvent("/ring/playMp4Effect", mData?.gift)
        }

        // Called even when mBinding is null and nothing was played.
        this.recordHasShowEffect()
    }

    private fun playRingSvgaEffect(giftSvgPath: String, data: DataWrapper) {
        // Fallback in case the animation never reports its end
        val runnable = Runnable {
            val binding = mBinding
            binding?.screenGiftSvga?.stopEffect()
            logEvent("/ring/delayShowDialog/svg", mData?.gift)
            showDialogView(data)
        }

        mBinding?.let { binding ->
            binding.dialogView.gone()
            binding.screenGiftVideo.gone()
            binding.screenGiftSvga.makeVisible()

            binding.screenGiftSvga.showEffectWithPath(
                giftSvgPath,
                null,
                null,
                object : UiKitSVGAImageView.EffectCallback {
                    override fun onSuccess(view: UiKitSVGAImageView) {
                        // The finish callback is only attached after the SVGA loads successfully.
                        // A load error goes straight to the card via onError, leaving the fallback
                        // to hit the hasShowDialogView guard.
                        view.callback = object : SVGACallback {
                            override fun onPause() {}

                            override fun onFinished() {
                                logEvent("/ring/endSvgShowDialog", mData?.gift)
                                mHandler?.removeCallbacks(runnable)
                                showDialogView(data)
                            }

                            override fun onRepeat() {}

                            override fun onStep(frame: Int, percentage: Double) {}
                        }
                    }

                    override fun onError() {
                        logEvent("/ring/svgShowError", mData?.gift)
                        showDialogView(data)
                    }

                }
            )
            mHandler?.postDelayed(runnable, 10000)
            logEvent("/ring/playSvgEffect", mData?.gift)
        }

        this.recordHasShowEffect()
    }

    private fun recordHasShowEffect() {
        // Writes true under msgId only when an effect was meant to play and msgId is set.
        if (needShowEffect && !isNullish(this.msgId)) {
            StorageManager.defaultStorage.put(this.msgId, true)
        }
    }

    private fun setMp4OffsetInSomeOppoDevices() {
        val model = Build.MODEL
        LogFacade.info(TAG, "setMp4OffsetInSomeOppoDevices::model:$model")
        // Returns early when the configuration, its switch or the device list is missing.
        val deviceList =
            ConfigManager.getConfigurationHolder()?.get()?.tt_ab_switch?.special_device_list_for_mp4 ?: return
        val isNeed = deviceList.contains(model)
        LogFacade.info(
            TAG,
            "setMp4OffsetInSomeOppoDevices::isNeed:$isNeed,list=${ConfigManager.getConfigurationHolder()?.get()?.tt_ab_switch?.special_device_list_for_mp4}"
        )
        if (isNeed) {
            val layoutParams = mBinding?.screenGiftVideo?.layoutParams
            // When the layout params are not MarginLayoutParams, lp is null and that null is
            // assigned back to the view.
            val lp = layoutParams as? ViewGroup.MarginLayoutParams
            // A negative end margin of 16 dp, converted to pixels, shifts the video view past its
            // container's end edge.
            lp?.marginEnd = -(dpToPx(16))
            mBinding?.screenGiftVideo?.layoutParams = lp
        }
    }

    private fun showDialogView(data: DataWrapper?) {

        // Returns without setting hasShowDialogView when the view is gone, so a later call can
        // still build the card.
        val binding = mBinding ?: return
        if (hasShowDialogView) return

        RoomMsgDispatcher.postFlushQueue()
        hasShowDialogView = true

        binding.dialogView.makeVisible()
        binding.screenGiftVideo.gone()
        binding.screenGiftSvga.gone()

        // Starts the 30-second countdown that dismisses the dialog when it finishes.
        startCountDown()

        // Any tap on the root view dismisses, in addition to the close image bound in
        // initListener.
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })

        // Three roles: sender, receiver, or onlooker. The sender test comes first, so a user who
        // is both sender and target gets the sender label. Only onlookers see the bless gift icon
        // and count.
        if (AuthSession.userId == data?.member?.id) {
            binding.fifthText.text = "确认"
            binding.ivSendGift.gone()
            binding.tvSendCount.gone()
        } else if (AuthSession.userId == data?.target?.id) {
            binding.fifthText.text = "开心收下"
            binding.ivSendGift.gone()
            binding.tvSendCount.gone()
        } else {
            binding.fifthText.text = "献上祝福"
            binding.ivSendGift.makeVisible()
            binding.tvSendCount.makeVisible()
        }

        // Looks for a bundled SVGA named after the gift id, such as svga_res/gift_id_12.svga, and
        // otherwise falls back to loading the gift's icon URL.
        val giftSvgPath =
            GiftResUtil.getExistingFilePath(AppGlobals.appContext, "svga_res/gift_id_${data?.gift?.id}.svga")

        // Clears any previous effect, drawable and background before the new image or animation is
        // shown.
        binding.secondSvgaImage.stopEffect()
        binding.secondSvgaImage.setImageDrawable(null)
        binding.secondSvgaImage.background = null
        binding.secondSvgaImage.setmLoops(-1)
        if (isNullish(giftSvgPath)) {
            ImageLoader.loadUrl(mBinding?.secondSvgaImage, mData?.gift?.icon_url)
        } else {
            giftSvgPath?.let {
                mBinding?.secondSvgaImage?.showEffectWithPath(it, null, null, null)
            }
        }
        try {
            bindSendText(data)
        } catch (e: Throwable) {
        }
        // The saying text comes from the gift's extra, with an empty string when absent.
        binding.secondText.text = data?.gift?.extra?.saying ?: ""
        ImageLoader.loadUrl(binding.ivSendGift, data?.bless_gift?.icon_url)
        // Sender and receiver just close the dialog. Any other user sends the bless gift to both
        // parties.
        binding.bottomLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (AuthSession.userId == data?.member?.id) {
                    dismissAllowingStateLoss()
                } else if (AuthSession.userId == data?.target?.id) {
                    dismissAllowingStateLoss()
                } else {
                    sendBlessings(data?.bless_gift, data?.member, data?.target)
                }
            }
        })
    }

    private fun bindSendText(data: DataWrapper?) {
        val binding = mBinding ?: return

        val ssb = SpannableStringBuilder()

        // The current user's own name is swapped for a fixed pronoun string, and a null nickname
        // becomes empty text.
        val name = if (data?.member?.id == AuthSession.userId) "我" else data?.member?.nickname
        val memberNameSpan = SpannableString(name ?: "")
        val cyan = Color.parseColor("#743158")
        // Each span runs from 0 to the text's length, so the whole name is clickable.
        memberNameSpan.setSpan(MemberNameClickSpan(data, cyan), 0, (name ?: "").length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(memberNameSpan)

        ssb.append(" 向 ")

        val isSelf = data?.target?.id == AuthSession.userId
        val giftName = data?.gift?.name ?: " "
        // A missing target nickname or gift name becomes a single space rather than being left
        // out.
        val targetName = if (isSelf) "你" else data?.target?.nickname ?: " "
        val targetNameSpan = SpannableString(targetName)
        val purple = Color.parseColor("#743158")
        targetNameSpan.setSpan(
            TargetNameClickSpan(data, purple),
            0,
            targetName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.append(targetNameSpan)

        ssb.append(" 赠送了一枚 ")

        val giftNameSpan = SpannableString(giftName)
        val blue = Color.parseColor("#743158")
        giftNameSpan.setSpan(GiftNameClickSpan(blue), 0, giftName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(giftNameSpan)

        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        binding.thirdText.movementMethod = LinkMovementMethod.getInstance();
        binding.thirdText.setText(ssb, TextView.BufferType.SPANNABLE)
    }

    private fun startCountDown() {
        // Ticks once per second, and onTick shows whole seconds left by integer division, e.g.
        // 29400 ms shows 29s.
        timer = object : CountDownTimer(COUNT_DOWN_TIME * 1000L, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                mBinding?.firstText?.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                dismissAllowingStateLoss()
            }

        }
        timer?.start()
    }

    /**
     * Called with the sender as other and the target as self, so both appear in receivers.
     */
    private fun sendBlessings(giftInfo: Gift?, other: DranoLorMember?, self: DranoLorMember?) {
        val roomType = RoomModeMapper.toRoomType(DranoLorState.currentRoom?.mode)
        val roomId = DranoLorState.currentRoom?.id
        val api = ApiClient.instance.getInstanceForClass(FriendLiveApi::class.java)
        // The room type, room id and API instance are resolved before this null check.
        if (giftInfo == null) return
        // Sends one unit of the bless gift with a new random UUID as member_resource_id on each
        // call.
        val call = api.sendGiftsMulti(
            giftInfo.id,
            1,
            brand = (AppBrand.CYDANIX).value,
            source = roomType.value,
            roomId,
            scene = PlayPanelType.CLASSIC_BLIND_BOX.value,
            "",
            gift_category = "rose",
            member_resource_id = UUID.randomUUID().toString(),
            gift_from_type = "bless",
            receivers = listOf(other?.id.toString(), self?.id.toString())
        )

        call.enqueue {
            setOnSuccess { _, _ ->
                this@ReceiveRingDialog.dismissAllowingStateLoss()
            }

            setOnError { _, error ->
                error?.let {
                    // Not enough roses: open the purchase dialog
                    if (it.code == 10004) {
                        Router.buildRoute("/pay/buy_rose_dialog").addParameter("from", "10004").build()
                    }
                }

            }

            setOnFailure { _, error ->

            }
        }
    }

    /**
     * Tapping the sender's name posts a member_info DialogEvent carrying the sender.
     */
    class MemberNameClickSpan(private val data: DataWrapper?, @ColorInt color: Int) : ClickableColorSpanNoBg(color) {
        override fun onClick(widget: View) {
            EventBusProxy.post(DialogEvent("member_info", data?.member))
        }

    }

    /**
     * Tapping the receiver's name posts a member_info DialogEvent carrying the target.
     */
    class TargetNameClickSpan(private val data: DataWrapper?, @ColorInt color: Int) : ClickableColorSpanNoBg(color) {
        override fun onClick(widget: View) {
            EventBusProxy.post(DialogEvent("member_info", data?.target))
        }

    }

    /**
     * The gift name is styled like the other names, but its click handler does nothing.
     */
    class GiftNameClickSpan(@ColorInt color: Int) : ClickableColorSpanNoBg(color, true){
        override fun onClick(widget: View) {
        }
    }
}
