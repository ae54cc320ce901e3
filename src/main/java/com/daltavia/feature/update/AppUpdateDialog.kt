/*
 * Shows the app update prompt as a dialog and serves as the view for an UpdatePresenter. The
 * presenter gets the version model and scene and calls back into the setters, doShow, doDismiss
 * and close. The view is inflated once per instance and wired in initView, where the close icon
 * and the update button forward to the presenter. Each of those actions sends a PopupClickEvent
 * and a BigRecomReporter report with scene 4 and an operation code. Lifecycle hooks report
 * creation and destruction the same way, and onClose runs both on close() and on dialog cancel.
 */
package com.daltavia.feature.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsSdk
import app.dranolor.dialog.NavigatorHolder
import app.ids3.UpdateCallback as IUpdatePresenter
import app.ids3.UpdateDialog
import app.ids3.UpdatePresenter
import app.recom.BigRecomReporter
import app.util7.ScreenUtils
import analytics.AnalyticsTracker
import analytics.event2.PopupClickEvent
import app.action2.UpdateScene
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.update.bean.AppVersions
import com.daltavia.feature.update.databinding.UpdateDialogAppUpdateBinding

/**
 *  app 升级弹框
 *
 *  @param versionModel 版本 model
 *  @param scene        场景
 *  @param isUserActive 是否用户主动更新
 *  @param onClose 关闭回调
 *
 */
class AppUpdateDialog(
    versionModel: AppVersions = AppVersions(),
    scene: UpdateScene = UpdateScene.AUTO,
    private var isUserActive: Boolean = false,
    private var onClose: (() -> Unit)? = null,
) : BaseDialogFragment(), UpdateDialog {
    /**
     * Null until onCreateView, so setter calls made earlier change no views, though
     * setAllowManualClose still records its flag.
     */
    private var binding: UpdateDialogAppUpdateBinding? = null

    private var mPresenter: IUpdatePresenter =
        UpdatePresenter(this, versionModel, scene)

    override fun getPriority() = 100

    override fun getUniqueName(): String = AppUpdateDialog::class.java.name

    override fun doShow() {
        NavigatorHolder.showDialog(this)
    }

    override fun doDismiss() {
        dismiss()
    }

    override fun canShow(): Boolean {
        return true
    }

    override fun setTitle(text: String) {
        binding?.versionTextView?.text = text
    }

    override fun setSubTitle(text: String) {
        binding?.titleTextView?.text = text
    }

    override fun setDesc(text: String) {
        binding?.contentTextView?.text = text
    }

    override fun setAllowManualClose(allowManualClose: Boolean) {
        this.allowManualClose = allowManualClose
        binding?.imageView?.visibility = if (allowManualClose) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The null check keeps a recreated view from inflating again, so initView and the
        // operation 2 report run once per dialog instance, and later calls return the same root.
        if (binding == null) {
            binding = UpdateDialogAppUpdateBinding.inflate(LayoutInflater.from(context))
            initView()

            val body = BigRecomBody()
            body.scene = 4
            body.operation = 2
            BigRecomReporter.reportBigRecom(body)

        }
        return binding?.root
    }

    private var allowManualClose: Boolean = false

    /**
     * Reports operation 3 when the fragment itself is destroyed, after onDestroyView has already
     * called notifyDismiss.
     */
    override fun onDestroy() {
        super.onDestroy()
        val body = BigRecomBody()
        body.scene = 4
        body.operation = 3
        BigRecomReporter.reportBigRecom(body)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // notifyDismiss is called each time the view is destroyed, whichever path closed the
        // dialog.
        notifyDismiss()
    }

    override fun close() {
        onClose?.invoke()
        dismiss()
    }

    private fun initView() {
        // Width is 85% of the screen width, so 1080 px becomes 918 after truncation.
        binding?.root?.layoutParams?.width = (ScreenUtils.screenWidth * 0.85).toInt()
        mPresenter.onConfirm()
        binding?.imageView?.setOnClickListener {
            mPresenter.onCancel()
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                PopupClickEvent()
                    .popupButtonContent("close")
                    .title(if (isUserActive) "install_page" else "")
                    .popupType("upgrade_notification"))
            val body = BigRecomBody()
            body.scene = 4
            body.operation = 6
            BigRecomReporter.reportBigRecom(body)
        }
        binding?.updateButton?.setOnClickListener {
            mPresenter.onDismiss()
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                PopupClickEvent()
                    .popupButtonContent("upgrade")
                    .title(if (isUserActive) "install_page" else "")
                    .popupType("upgrade_notification"))
            val body = BigRecomBody()
            body.scene = 4
            body.operation = 4
            BigRecomReporter.reportBigRecom(body)
        }
        dialog?.setCanceledOnTouchOutside(false)
        // A cancelled dialog runs onClose just as close() does, but without calling dismiss again.
        dialog?.setOnCancelListener {
            onClose?.invoke()
        }
        // When manual close is not allowed, this listener sends no event and does not dismiss.
        setOnBackListener {
            if (allowManualClose) {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                    PopupClickEvent()
                        .popupButtonContent("dismiss")
                        .title(if (isUserActive) "install_page" else "")
                        .popupType("upgrade_notification"))
                dismissAllowingStateLoss()
            }
        }
    }
}
