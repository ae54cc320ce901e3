/*
 * Shows a centred recruitment dialog that displays a QR image taken from the module configuration.
 * The user can close it only through its two buttons. Close dismisses the dialog, tracks a click
 * and reports action 2. Save tracks a click, reports action 1, renders the content layout to a PNG
 * under the app files directory and routes that file to the album-save page. The name passed to
 * bindData before showing is sent with every report.
 */
package com.cydanix.dranolor.dranolor_api.fleet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveNewFleetRecruitBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.api.room.DranoLorApi
import app.config6.ConfigManager
import app.api4.RetrofitProvider
import app.image2.ImageLoader
import network.request
import router.Router
import app.common3.ToastUtils
import app.dranolor.mic.LiveTrackReporter
import util.BitmapImageSpan
import app.util7.ScreenUtils

/**
 * 车队招募弹窗
 */
class PublicLiveNewFleetRecruitDialog : BaseDialogFragment() {
    private var mBinding: DialogPublicLiveNewFleetRecruitBinding? = null
    /**
     * This is sent as the second argument of reportActivityResult and stays null unless bindData
     * was called.
     */
    private var mTestName: String? = null  // 测试名称

    /**
     * 初始化视图和点击回调
     */
    private fun initView() {
        // 二维码
        val appConfig = ConfigManager.getModuleConfig().get() as AppConfiguration?
        val fleetConfig = appConfig?.fleet_config
        // When the module configuration is absent, a null URL is passed to the loader.
        ImageLoader.loadUrlDefault(mBinding?.coverImage, fleetConfig?.fleet_qr_code_url)

        // 关闭按钮
        mBinding?.badgeImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                LiveTrackReporter.trackPopupClick("convoy_recruit", "convoy_recruit", "close")
                // This reads mTestName from the field, which is still set after dismissal.
                reportAction(2)
            }
        })

        // 保存图片 & 关闭
        mBinding?.nameText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                LiveTrackReporter.trackPopupClick("convoy_recruit", "convoy_recruit", "save")
                // The report is sent before saving. saveQrCode runs before dismissal because it
                // renders contentLayout from the live binding.
                reportAction(1)
                saveQrCode()
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * The request is fire-and-forget: the success handler is empty and no failure handler is set
     * here.
     */
    private fun reportAction(actionType: Int) {
        val call = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
            .reportActivityResult(actionType, mTestName)
        call.request {
            onSuccess { _, _ -> }
        }
    }

    /**
     * 保存二维码
     */
    private fun saveQrCode() {
        mBinding?.contentLayout?.let { contentLayout ->
            val bitmap = BitmapImageSpan.createBitmap(contentLayout)
            // A millisecond timestamp keeps each saved file name distinct across repeated saves.
            val fileName = "qi_code_" + System.currentTimeMillis() + ".png"
            val filePath = context?.filesDir?.absolutePath + "/share_images/"
            val savedFile = BitmapImageSpan.saveBitmap(requireContext(), bitmap, filePath, fileName)
            // The album route is used only when saveBitmap returned a file that exists on disk;
            // otherwise the user sees a failure toast.
            if (savedFile != null && savedFile.exists()) {
                Router.buildRoute("/moment/save_file_to_album")
                    .addParameter("path", savedFile.absolutePath)
                    .addParameter("filename", fileName)
                    .build()
            } else {
                ToastUtils.showToast("生成图片失败")
            }
        }
    }

    /**
     * 绑定数据
     */
    fun bindData(mTestName: String?) {
        this.mTestName = mTestName
    }

    /**
     * 弹窗曝光
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exposure is tracked once per fragment creation, before any view is built.
        LiveTrackReporter.trackPopupExpose("convoy_recruit", "convoy_recruit")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogPublicLiveNewFleetRecruitBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 设置弹窗自定义属性
     */
    override fun onStart() {
        // These settings give a centred window with no padding, full screen width and wrap-content
        // height. Setting isCancelable to false stops back presses and outside touches from
        // dismissing it, so only the two buttons close the dialog.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(ScreenUtils.getScreenWidth(context) , WindowManager.LayoutParams.WRAP_CONTENT)
        isCancelable = false
        super.onStart()
    }
}
