/*
 * Shows one ad image in a centered dialog and reports its lifecycle to BigRecomReporter with the
 * ad's id. Call bindData before the view is created, because onViewCreated loads the image, sets
 * the click handlers and stores a show timestamp from adInfo. Tapping the primary image follows
 * the ad's route, dismisses the dialog and reports; tapping the secondary image only dismisses.
 * The fragment is on the event bus from onCreate to onDestroy, so a logout event closes a dialog
 * that is open.
 */
package com.cydanix.ads.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.event.bus.EventBusProxy
import app.image2.ImageLoader
import app.recom.BigRecomReporter
import app.router.DeepLinkRouter
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import auth.model.LogoutInfo
import com.cydanix.ads.bean.AdInfo
import com.cydanix.ads.databinding.AppAdDialogBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppAdDialog : BaseDialogFragment() {

    /**
     * Set only by bindData. The image, the route, the timestamp key and every report read it; when
     * it is null, recom_id is sent as null.
     */
    private var adInfo: AdInfo? = null
    /**
     * Inflated only when it is null, so the report with operation 2 goes out once per dialog
     * instance, not on each view re-creation.
     */
    private var binding: AppAdDialogBinding? = null

    private fun initListener() {
        // The secondary image works as a close control. It dismisses without routing or reporting.
        binding?.secondaryImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }

        })
    }

    private fun initView() {
        // WRAP_CONTENT on both axes lets the ad image set the dialog size instead of the default
        // dialog width.
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)

        binding?.primaryImage?.run {
            ImageLoader.loadUrlDefault(this, adInfo?.picUrl)
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Routing runs before the dismiss, and the click report with operation 4 comes
                    // after both.
                    DeepLinkRouter.handleJumpPath(adInfo?.routePath)
                    dismissAllowingStateLoss()
                    BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                        scene = 5
                        operation = 4
                        recom_id = adInfo?.id?.toInt()
                    })
                }
            })

            // Remember when this ad dialog was last shown to the current user
            StorageManager.notClearStorage.putLong("key_show_app_dlg_ts" + AuthSession.getUserId() + adInfo?.id.toString(), System.currentTimeMillis())
        }
    }

    fun bindData(adInfo: AdInfo?) {
        this.adInfo = adInfo
    }

    override fun dismissAllowingStateLoss() {
        // Dismissing a fragment that is not attached or has no manager would fail, so a late click
        // or a logout after detach does nothing.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Registered here and unregistered in onDestroy, so a logout can dismiss the dialog at any
        // point in between.
        EventBusProxy.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = AppAdDialogBinding.inflate(inflater, container, false)
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 5
                operation = 2
                recom_id = adInfo?.id?.toInt()
            })
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        // The report with operation 3 is sent on every destroy, even when the view was never
        // created.
        BigRecomReporter.reportBigRecom(BigRecomBody().apply {
            scene = 5
            operation = 3
            recom_id = adInfo?.id?.toInt()
        })
    }

    /**
     * Runs on the main thread, as fragment dismissal requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutInfo) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.CENTER
        // Clearing the background and decor padding leaves only the ad layout visible. A tap
        // outside it does not close the dialog.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after the binding is inflated, since it uses binding and dialog.window.
        initView()
        initListener()
    }

}
