/*
 * A top-anchored dialog that shows two lines of text and an avatar, plays an SVGA animation with
 * that avatar inserted, and offers chat and close buttons. setData must run before the view is
 * created, because initView reads the data once in onViewCreated. canShow, doShow, doDismiss,
 * getUniqueName and getPriority are the BaseDialogFragment hooks through which the dialog is
 * gated, shown and dismissed. Exposure and both button clicks are sent to AnalyticsTracker with
 * the popup type "heart_beat_popup". A handler closes the dialog 20 seconds after show, and
 * onDestroyView cancels that timer and notifies the base class.
 */
package com.cydanix.feature.echo.echo_api.view

import app.image2.ImageLoader

import com.cydanix.feature.echo.echo_api.view.R

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.feature.echo.echo_api.databinding.EchoDialogTopHeartMatchBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.common3.SceneManager
import app.dranolor.dialog.NavigatorHolder as Navigator
import app.option.Alignment
import router.Router
import analytics.AnalyticsTracker
import analytics.event2.PopupClickEvent
import analytics.event2.PopupExposeEvent
import collections.CollectionUtils
import collections.ListUtils

class TopHeartMatchDialog : BaseDialogFragment() {
    /**
     * Only set between onCreateView and onDestroyView, so every access goes through ?. and
     * callbacks that run after teardown do nothing.
     */
    private var _binding: EchoDialogTopHeartMatchBinding? = null

    private var heartMatchData: HeartMatchData? = null

    class HeartMatchData(
        val textLine1: String?,
        val textLine2: String?,
        val chatId: String?,
        val avatarUrl: String?
    )

    fun setData(heartMatchData: HeartMatchData?) {
        this.heartMatchData = heartMatchData
    }

    private fun initView() {
        // Back and outside touches do not close the dialog, so it closes only through the close
        // image, a valid chat id, or the 20-second timer.
        setCancelable(false)
        _binding?.apply {
            titleText.text = heartMatchData?.textLine1
            descriptionText.text = heartMatchData?.textLine2
            actionButton.setOnClickListener {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)
                    ?.track(
                        PopupClickEvent()
                            .commonPopupButtonContent("chat")
                            .commonPopupType("heart_beat_popup")
                    )
                // A chatId of "0" or one that fails isNullish logs the click but leaves the dialog
                // open; for example, "12345" opens the conversation and then dismisses.
                if (heartMatchData?.chatId.isNullish().not() && heartMatchData?.chatId != "0") {
                    gotoConversation(heartMatchData?.chatId)
                }
            }
            secondImage.setOnClickListener {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)
                    ?.track(
                        PopupClickEvent()
                            .commonPopupButtonContent("close")
                            .commonPopupType("heart_beat_popup")
                    )
                dismissAllowingStateLoss()
            }
        }
        ImageLoader.loadUrl(_binding?.firstImage, 
            heartMatchData?.avatarUrl,
            R.drawable.avatar_placeholder
        )
        // The avatar URL replaces the "img_31" image in the asset, and an empty string is used
        // when the data has no avatar.
        _binding?.svgAnimation?.showEffectTo(
            assetsName = "top_view_avatar_heart.svga",
            arrayOf("img_31"),
            arrayOf(heartMatchData?.avatarUrl ?: ""),
            true,
            object : UiKitSVGAImageView.EffectCallback {
                override fun onSuccess(view: UiKitSVGAImageView) {
                    // The static avatar is hidden while the animation shows its own copy, and
                    // onFinished shows it again.
                    _binding?.firstImage?.visibility = View.INVISIBLE
                }

                override fun onError() {

                }
            }
        )
        _binding?.svgAnimation?.callback = object : SVGACallback {
            override fun onFinished() {
                _binding?.firstImage?.visibility = View.VISIBLE
            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, progress: Double) {

            }
        }
    }

    private fun gotoConversation(conversationId: String?) {
        // Builds the conversation route with the id and a sync flag, then closes the dialog
        // whether or not a page opens.
        Router.buildRoute("/msg/conversation_detail")
            .addParameter("conversation_id", conversationId)
            .addParameter("conversation_sync", true)
            .build()
        dismissAllowingStateLoss()
    }

    private fun setDialogWidthAndHeight() {
        val window = dialog?.window
        val layoutParams = window?.attributes
        val dm = context?.resources?.displayMetrics
        // The dialog spans the full display width and a third of its height; for example, a
        // 1080×2400 display gives 1080×800, and with no context both values are 0.
        layoutParams?.width = dm?.widthPixels ?: 0
        layoutParams?.height = (dm?.heightPixels ?: 0) / 3
        window?.attributes = layoutParams
    }

    /**
     * A no-argument Handler uses the Looper of the thread that creates the dialog; its only use is
     * the auto-dismiss.
     */
    private var mHandler = Handler()

    /**
     * Returns false while the live-page route reports true, while the current fragment's class is
     * in the list, or while any of the four named scenes is active.
     */
    override fun canShow(): Boolean {
        val blackPagePaths = CollectionUtils.asList(
            arrayOf(
                "com.cydanix.msg.msg_api.conversation.ConversationFragment",
                "com.cydanix.feature.member.avatar.upload.UploadAvatarFragment",
                "com.cydanix.feature.member.tags.MemberTagsFragment",
                "com.cydanix.feature.member.tags.MaleTagsFragment",
                "com.cydanix.feature.member.tags.MaleRecomListFragment",
                "com.cydanix.feature.member.tags.MaleRecomListFragment",
                "com.daltavia.business.moment.ui.dialog.LoginGuideStepPageFragment",
                "com.daltavia.business.moment.publish.ui.publish.TakeShotFragment",
                "com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment",
                "com.daltavia.business.moment.publish.ui.publish.NewPublishFragment",
                "com.daltavia.business.moment.publish.ui.publish.WidgetGuideFragment",
                "com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment",
                "com.daltavia.core.uikit.qrcode.ui.UikitQRCodeScanFragment",
                "com.cydanix.member.guide.ui.WidgetTeachingGuideFragment"
            )
        )
        // A null or non-Boolean result counts as not being on the live page.
        if (true == (Router.query("/in/live_page") as? Boolean)) {
            return false
        }
        val currentPage = Navigator.getCurrentFragment()?.javaClass?.name
        if (currentPage.isNullish().not() && ListUtils.contains(blackPagePaths, currentPage)) return false
        return !SceneManager.isInAnyScene(
            "ECHO_SCENE_MODULE",
            "SCENE_MASK",
            "SEND_BARRAGE",
            "SCENE_PAY"
        )
    }

    override fun doDismiss() {
        dismissAllowingStateLoss()
    }

    override fun doShow() {
        // Showing goes through Navigator rather than the show method, and the exposure event is
        // tracked immediately afterwards.
        Navigator.navigateTo(this)
        val event = PopupExposeEvent()
            .commonPopupPosition(Alignment.TOP)
            .commonPopupType("heart_beat_popup")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)
            ?.track(event)
    }

    override fun getUniqueName(): String = TopHeartMatchDialog::class.java.name

    override fun getPriority(): Int = 3

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        // Returns no extras, so view models created here get no default arguments.
        return CreationExtras.Empty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = EchoDialogTopHeartMatchBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Removes the pending 20-second dismissal so it cannot fire on a fragment whose view is
        // gone.
        mHandler.removeCallbacksAndMessages(null)
        notifyDismiss()
    }

    override fun onStart() {
        super.onStart()
        // Window changes are made in onStart because the dialog's window exists by then.
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun setDialogTheme() {
        val window = dialog?.window
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows, over
        // the dimmed screen.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setGravity(Gravity.TOP)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Auto-dismisses after 20000 ms, but only when the dialog is shown through this method.
        mHandler.postDelayed({
            dismissAllowingStateLoss()
        }, 20000)
    }
}
