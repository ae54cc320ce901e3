/*
 * Runs a camera QR scanner and reports its lifecycle and result through a ScanCallback. It can
 * also show a generated QR code and a logo image. Router.inject in onCreate fills mTitle, mQrCode
 * and mQrCodeLogo, and initView reads them when the view is built. The camera starts in onStart
 * only after the CAMERA permission is granted, stops in onStop, and the scanner view is destroyed
 * in onDestroy.
 */
package com.daltavia.core.uikit.qrcode.ui

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.qrcode.databinding.UikitActivityQrcodeScanBinding
import app.dranolor.dialog.NavigatorHolder
import app.common3.ToastUtils
import com.cydanix.dp2px
import app.image2.ImageLoader
import app.permission.PermissionModule
import app.qrcode.QrCodeScanner
import app.router.config.Router
import app.scan.ScanCallback
import app.spine.StatusBarUtils

/**
 * 二维码扫描
 */
class UikitQRCodeScanFragment : BaseImmersiveFragment(), QRCodeView.Delegate {
    /**
     * Receives onScanStart, onResult, onScanStop and onScanCancel; if nothing has set it by
     * onCreate, it falls back to QrCodeScanner.callback.
     */
    private var mListener: ScanCallback? = null
    /**
     * The binding is inflated only on the first onCreateView and reused afterwards, so the scanner
     * delegate is registered once.
     */
    private var mBinding: UikitActivityQrcodeScanBinding? = null
    var mTitle: String? = null
    var mQrCode: String? = null
    var mQrCodeLogo: String? = null
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This must run before onCreateView, because initView reads the injected title and QR
        // fields.
        Router.inject(this)
        if (mListener == null) {
            mListener = QrCodeScanner.callback
        }
        setNavbarColor(Color.TRANSPARENT)
        setLightStatus(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = UikitActivityQrcodeScanBinding.inflate(inflater, container, false)
            mBinding?.zxingView?.setDelegate(this)
        }
        // This runs on every onCreateView, even when the binding is reused, so listeners and
        // visibility are set again each time.
        initView()
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.hintText?.text = if (mTitle == null) "扫描二维码" else mTitle

        // 支持沉浸式
        mBinding?.titleBar?.apply {
            // Posting waits until titleBar has layout params, then pushes it below the transparent
            // status bar by the status bar height.
            post {
                (layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = StatusBarUtils.getStatusBarHeight(context)
            }
        }
        mBinding?.backButton?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        // 二维码生成
        if (mQrCode.isNullOrEmpty()) {
            mBinding?.bottomLayout?.visibility = View.GONE
        } else {
            // Generation reports through a callback; the bottom section becomes visible only if a
            // non-null 150dp bitmap arrives.
            QrCodeScanner.generateQrCode(
                context,
                150.dp2px(),
                mQrCode
            ) {
                it?.let { bitmap ->
                    mBinding?.albumButton?.setImageBitmap(bitmap)
                    mBinding?.bottomLayout?.visibility = View.VISIBLE
                }
            }
            if (mQrCodeLogo.isNullOrEmpty()) {
                mBinding?.flashlightButton?.visibility = View.GONE
            } else {
                ImageLoader.load(mBinding?.flashlightButton, mQrCodeLogo, width = 7.5.dp2px())
                mBinding?.flashlightButton?.visibility = View.VISIBLE
            }
        }
    }

    override fun onScanQRCodeSuccess(result: String) {
        mListener?.onResult(result)
        // The result is delivered before the screen is popped.
        finishThis()
    }

    private fun finishThis() {
        NavigatorHolder.popBack()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onScanQRCodeOpenCameraError() {
        ToastUtils.showToast("打开相机出错")
        // A camera error reports a cancel but leaves the screen open.
        mListener?.onScanCancel()
    }

    override fun onStart() {
        super.onStart()
        // The permission is requested on every start, so returning to the fragment restarts the
        // camera; a denial closes the screen.
        PermissionModule.getPermissionManager()
            .requestPermissions(requireContext(), arrayOf(Manifest.permission.CAMERA)) {
                onGranted {
                    mBinding?.zxingView?.startCamera()
                    mBinding?.zxingView?.startSpotAndShowRect()
                    mListener?.onScanStart()
                }
                onDenied {
                    ToastUtils.showToast("请开启相机权限")
                    finishThis()
                }
            }
    }

    override fun onStop() {
        super.onStop()
        mBinding?.zxingView?.stopCamera()
        mListener?.onScanStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding?.zxingView?.onDestroy()
    }
}
