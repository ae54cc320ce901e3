/*
 * Shows a non-cancelable dialog offering to open a gift crystal while a per-second countdown runs,
 * then asks the server to send that gift when the user taps the action. The caller calls bindData
 * before the view is built, because initView reads the gift and picks one of two layouts by
 * comparing its id with a configured gift id. initView starts the countdown through the Handler on
 * the main looper, and it closes the dialog when it expires. Dismissing clears every pending
 * Handler callback. A successful send passes the response to the action from setOpenAction, posts
 * a bus event and dismisses.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api4.RetrofitProvider
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogCpGiftCountDownBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.config6.ConfigManager
import app.util7.ScreenUtils
import app.event.bus.EventBusProxy
import app.event.model.EventStubK
import app.common3.AppGlobals
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.image2.ImageLoader
import app.api.room.DranoLorApi
import app.dranolor.mic.RoomEventTracker
import app.dranolor.mic.RoomModeMapper
import app.live.room.AppBrand
import app.live.room.PageRoute
import app.live.room.PlayPanelType
import app.span3.BitmapSpan

class PublicLiveCPGiftCountDownDialog : BaseDialogFragment() {
    private val TAG = PublicLiveCPGiftCountDownDialog::class.java.simpleName
    private var mBinding: PublicLiveDialogCpGiftCountDownBinding? = null
    private var mData: Gift? = null
    private var mSceneType: PageRoute? = null
    private var mSceneId: String? = null
    /**
     * Starting value of the countdown. It is decremented in place, so a restarted countdown
     * continues from the remaining value.
     */
    private var mCountDownSeconds = 30
    private val mHandler = Handler(Looper.getMainLooper())
    private var mCountDownFinishAction: (() -> Unit)? = null
    /**
     * Receives the parsed response body after a successful send. It stays null, and nothing is
     * called, unless setOpenAction is used.
     */
    private var openAction: ((GiftSend?) -> Unit)? = null

    /**
     * Only stores its values. It must run before onCreateView, since initView reads mData,
     * mSceneType and mSceneId only once.
     */
    fun bindData(gift: Gift?, roomMode: Int?, sceneId: String?) {
        mData = gift
        mSceneId = sceneId
        mSceneType = RoomModeMapper.toRoomType(roomMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreations, so initView, its click listeners and the
        // countdown start happen only on the first creation.
        if (mBinding == null) {
            mBinding = PublicLiveDialogCpGiftCountDownBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // Back and outside touches are ignored. The dialog closes only through the button layout,
        // the countdown running out, or a successful send.
        this.isCancelable = false
        mBinding?.closeImage?.let {
            ImageLoader.loadResource(it, ResourceIds.defaultGiftIcon)
        }
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mBinding?.buttonLayout?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        run {
            // The CP layout uses the progress layout with separate description and time texts.
            // Every other gift, including a null one, gets the single action text below.
            if (checkIsCp()) {
                mBinding?.progressLayout?.makeVisible()
                mBinding?.actionText?.gone()
                mBinding?.descText?.text = "开启CP水晶"
                mBinding?.timeText?.text = SpannableStringBuilder().append("(").append(
                    drawImg(
                        BitmapFactory.decodeResource(
                            context?.resources,
                            ResourceIds.priceIcon
                        )
                    )
                ).append((mData?.pkg_gift_price ?: 0).toString()).append(")")
                // The divider and avatar appear only for a positive free count. A null count
                // counts as 0 and leaves them in their layout default.
                if ((mData?.free_cp_blind_box_times ?: 0) > 0) {
                    mBinding?.dividerView?.makeVisible()
                    mBinding?.avatarImage?.makeVisible()
                }
                // Leaves the run block early so the non-CP visibility changes below do not undo
                // the CP layout.
                return@run
            }
            mBinding?.progressLayout?.gone()
            mBinding?.dividerView?.gone()
            mBinding?.avatarImage?.gone()
            mBinding?.actionText?.makeVisible()
            mBinding?.actionText?.text = SpannableStringBuilder().append("开启密友水晶")
                .append("(").append(
                    drawImg(
                        BitmapFactory.decodeResource(
                            context?.resources,
                            ResourceIds.priceIcon
                        )
                    )
                )
                .append((mData?.pkg_gift_price ?: 0).toString()).append(")")
        }
        mBinding?.progressLayout?.setOnClickListener {
            apiOpenGift()
        }
        mBinding?.actionText?.setOnClickListener {
            apiOpenGift()
        }
        showDialogRunnable.run()
        RoomEventTracker.trackCpGiftShow(mData)
    }

    /**
     * Turns a bitmap into a 15dp-square inline image span for the price text. A null bitmap still
     * gives a blank transparent square of that size.
     */
    private fun drawImg(giftBitmap: Bitmap?): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        val imgHeight = ScreenUtils.dpToPx(15F)
        val imgWidth = ScreenUtils.dpToPx(15F)
        // If the dp conversion gives 0, it returns an empty builder and the price text shows no
        // icon.
        if (imgWidth > 0) {
            //绘制背景图
            val bg = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888)
            val bgCanvas = Canvas(bg)
            if (giftBitmap != null) {
                val giftBitmapDrawable = BitmapDrawable(context?.resources, giftBitmap)
                giftBitmapDrawable.bounds = Rect(0, 0, imgWidth, imgHeight)
                giftBitmapDrawable.draw(bgCanvas)
            }

            //背景装转为Span
            val bitmapSpan = BitmapSpan(AppGlobals.appContext, bg)

            ssb.append("<img>")
            ssb.append(" ")
            // The span covers exactly the five characters of the placeholder, so the image
            // replaces it, and the trailing space stays as a gap before the price.
            ssb.setSpan(bitmapSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }

    /**
     * Run directly from initView, not posted. It reveals the countdown area, swaps the default
     * icon for the gift's icon URL and begins ticking.
     */
    private val showDialogRunnable: Runnable = object : Runnable {
        override fun run() {
            mBinding?.countDownLayout?.makeVisible()
            ImageLoader.loadUrl(mBinding?.closeImage, mData?.icon_url)
            startCountDown()
        }
    }

    fun setOpenAction(
        action: ((GiftSend?) -> Unit)
    ): PublicLiveCPGiftCountDownDialog {
        this.openAction = action
        return this
    }

    /**
     * This gives false when no gift is bound. With a bound gift, it compares its id to the
     * configured one, or to the fallback below.
     */
    private fun checkIsCp(): Boolean {
        val data = mData ?: return false
        val configuration: AppConfiguration? = ConfigManager.getliveRoomConfig().get()
        // fallback gift id when the config has none
        return data.id == (configuration?.cp_blind_box_base_config?.gift_id ?: 919)
    }

    private fun startCountDown() {
        mHandler.post(countDownRunnable)
    }

    private val countDownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Starting from 30, it shows "30s" down to "0s", which is 31 ticks one second apart.
            // The tick after that finds -1 and closes the dialog, about 31 seconds after the
            // start.
            if (mCountDownSeconds >= 0) {
                mBinding?.titleText?.text = "${mCountDownSeconds}s"
                mCountDownSeconds--

                mHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
                // It runs after dismissal is requested, and only if a finish action was assigned.
                mCountDownFinishAction?.invoke()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the pending countdown tick so it cannot update or dismiss a dialog that is already
        // gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Both the progress layout and the action text call this. A new request is queued on every
     * tap, because nothing here blocks repeat taps while one is in flight.
     */
    private fun apiOpenGift() {
        val service: DranoLorApi =
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
        HttpLauncher.enqueue(
            service.sendGift(
                mData?.id ?: 0,
                mData?.package_gift_id ?: 0,
                mData?.count ?: 1,
                AppBrand.CYDANIX.value,
                mSceneType?.value ?: "",
                mSceneId ?: "",
                PlayPanelType.CP_BLIND_BOX.value,
                mData?.bind_member?.id ?: "",
                "rose",
                mData?.uuid ?: "",
            )
        ) {
            onSuccess { _, body ->
                openAction?.invoke(body)
                EventBusProxy.post(EventStubK())
                dismissAllowingStateLoss()
            }
            onError { _, _ ->
            }
            onFailure { _, e ->
                ApiErrorHandler.handleException(AppGlobals.appContext, e)
            }
        }
    }
}
