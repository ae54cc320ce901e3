/*
 * Shows a non-cancelable, 280dp-wide dialog that describes an available version and lets the user
 * start or dismiss the update. It also acts as the UpdateView for an UpdatePresenterImpl created
 * in onViewCreated. The update button hands the version's url to startUpdate, and the close button
 * calls cancel. Its close method, from UpdateView, tells the listener and then dismisses. The
 * optional UpdateListener hears when the dialog is shown, when close is tapped and when it closes.
 */
package cn.com.elradex.update.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feature.main.update.core.UpdateModule
import app.action2.UpdateScene
import app.feature.main.update.mvp.UpdatePresenter
import app.feature.main.update.mvp.UpdatePresenterImpl
import app.feature.main.update.mvp.UpdateView
import cn.com.elradex.update.bean.AppVersions
import cn.com.elradex.update.databinding.DialogAppUpdateBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as DensityUtils
/**
 * app升级新版本弹窗
 */
class AppUpdateDialog(
    scene: UpdateScene,
    private val versionModel: AppVersions,
    updateSelf: Boolean,
    private var listener: UpdateListener?
) : BaseDialogFragment(), UpdateView {

    private val tag = AppUpdateDialog::class.java.simpleName

    private var binding: DialogAppUpdateBinding? = null

    /**
     * Hidden only for a forced update (status not 0) when updateSelf is false. For example, status
     * 1 with updateSelf true still shows the button.
     */
    private val closeButtonHidden = !updateSelf && versionModel.status != 0

    private var presenter: UpdatePresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAppUpdateBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().root.layoutParams.width = DensityUtils.dp2px(280)
        isCancelable = false

        listener?.onShow()

        // A new presenter is built each time the view is created, and both button listeners below
        // go through it.
        presenter = UpdatePresenterImpl(requireContext(), this)

        requireBinding().dialogTitleTv.text = if (TextUtils.isEmpty(versionModel.name)) "抢先体验新功能" else versionModel.name
        requireBinding().tvVersion.text =
            if (!TextUtils.isEmpty(versionModel.version_num)) "v" + versionModel.version_num else ""
        requireBinding().dialogDescriptionTitleTv.text =
            if (TextUtils.isEmpty(versionModel.title)) "ForU APP新特性：" else versionModel.title
        requireBinding().dialogDescriptionTv.text =
            if (TextUtils.isEmpty(versionModel.desc)) "暂无更多信息" else versionModel.desc
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        requireBinding().dialogCloseBtn.visibility = if (closeButtonHidden) View.INVISIBLE else View.VISIBLE

        requireBinding().dialogCloseBtn.setOnClickListener {
            listener?.onCloseButtonClick()
            presenter?.cancel()
        }
        requireBinding().dialogUpdateBtn.setOnClickListener {
            presenter?.startUpdate(versionModel.url)
        }
    }

    /**
     * Logs, notifies the listener, then dismisses.
     */
    override fun close() {
        UpdateModule.getLogger().i(tag, "close:: ")
        listener?.onClose()
        dismiss()
    }

    fun requireBinding() = binding!!

    interface UpdateListener {
        /**
         * 弹窗展示
         */
        fun onShow()

        /**
         * 关闭按钮点击
         */
        fun onCloseButtonClick()

        /**
         * 弹窗关闭
         */
        fun onClose()
    }
}
