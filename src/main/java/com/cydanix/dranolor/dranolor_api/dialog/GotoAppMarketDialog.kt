/*
 * Shows a centered dialog with two actions: tvContent opens the app store page for this app's own
 * package, and tvLeft navigates to the "/goto/give/comments" route. Each action reports a code
 * through RelationApi (1 for the store, 2 for the route), sets mHandleAction and dismisses the
 * dialog. onDestroy then sends code 3 only if neither action ran, so closing by the icon, by a
 * touch outside or by back is reported as 3. onCreateView builds the view, and onStart sizes the
 * window.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.request
import app.common3.DeviceInfoHolder
import app.privacy.store.MessageUtil
import app.core.common.base.utils.PrivacyStore
import app.router.config.Router
import app.util7.ScreenUtils as DimensUtils
import app.api4.RetrofitProvider as ApiFactory
import app.zalvonor.api.RelationApi

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogGotoMarketCommentBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class GotoAppMarketDialog : BaseDialogFragment() {

    /**
     * Kept across view re-creation: onCreateView inflates only while this is null, so initView and
     * initListeners run once per fragment instance.
     */
    private var mBinding: DialogGotoMarketCommentBinding? = null

    /**
     * Set before reportAction in both action listeners; the close icon leaves it false, which
     * makes onDestroy report 3.
     */
    private var mHandleAction = false

    private fun initListeners() {
        mBinding?.ivIconClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding?.tvLeft?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mHandleAction = true
                reportAction(2)
                Router.navigate("/goto/give/comments")
                dismissAllowingStateLoss()
            }
        })

        mBinding?.tvContent?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mHandleAction = true
                reportAction(1)
                gotoAppMarket()
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initView() {
        // Only these three package names get custom images and button backgrounds; any other
        // package keeps the layout's defaults.
        when (context?.packageName) {
            "com.fennevik" -> {
                // 特殊处理该包名的样式
                mBinding?.ivIconPlaceholder?.setImageResource(R.drawable.public_live_ic_market_tt)
                mBinding?.tvContent?.setBackgroundResource(R.drawable.uikit_btn_gradient_common_tt)
            }

            "com.tianuwanban" -> {
                mBinding?.ivIconPlaceholder?.setImageResource(R.drawable.public_live_ic_market_default)
                mBinding?.tvContent?.setBackgroundResource(R.drawable.uikit_btn_gradient_common_tianu)
            }

            "cn.com.elradex" -> {
                mBinding?.ivIconPlaceholder?.setImageResource(R.drawable.public_live_ic_market_default)
                mBinding?.tvContent?.setBackgroundResource(R.drawable.uikit_btn_gradient_common_foru)
            }
        }
    }

    private fun reportAction(action: Int) {
        // A null device ID and an empty one are treated alike, and both fall back to
        // PrivacyStore.fallbackId().
        val deviceId = (DeviceInfoHolder.getDeviceId() ?: "").let {
            if (it.isEmpty()) PrivacyStore.fallbackId() else it
        }

        ApiFactory.getService(RelationApi::class.java)
            .reportAction(deviceId, action)
            .request {
            }
    }

    private fun gotoAppMarket() {
        val uri = Uri.parse("market://details?id=" + context?.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed activity handles the market URI, and then
        // the else branch shows a message instead of calling startActivity.
        val component = context?.packageManager?.let {
            intent.resolveActivity(it)
        }
        if (component != null) {
            startActivity(intent)
        } else {
            MessageUtil.show("您的手机暂无应用市场，请下载后重试，感谢您的支持~")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called on every onCreateView, even when an existing binding is reused.
        Router.trackDialog(this)
        if (mBinding == null) {
            mBinding = DialogGotoMarketCommentBinding.inflate(inflater, container, false)
            initView()
            initListeners()
        }

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!mHandleAction) {
            reportAction(3)
        }
    }

    override fun onStart() {
        // Window attributes are changed before super.onStart: a fixed 312x279 dp size, no
        // background drawable and no decor padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = DimensUtils.dp(312)
        dialog?.window?.attributes?.height = DimensUtils.dp(279)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

}
