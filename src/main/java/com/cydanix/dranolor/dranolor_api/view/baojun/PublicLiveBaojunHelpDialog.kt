/*
 * Shows the rules help dialog. The view binding is inflated once and kept for later calls.
 * initView then wires the close button and fills two text views from the red packet rain section
 * of the app configuration. Each text falls back to a built-in text when the configuration, that
 * section or the field is missing.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config6.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBaojunHelpDialogBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 击打欧尼玩法说明弹框
 */
class PublicLiveBaojunHelpDialog : BaseDialogFragment() {

    /**
     * Stays null until the first onCreateView call.
     */
    private var mBinding: PublicLiveBaojunHelpDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Later calls return the cached root without inflating again, so the listeners and texts
        // are set up only once per instance.
        if (mBinding == null) {
            mBinding = PublicLiveBaojunHelpDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * 初始化View
     */
    private fun initView() {
        mBinding?.closeView?.setOnClickListener {
            // This still dismisses after the state has been saved, where a plain dismiss would
            // throw.
            dismissAllowingStateLoss()
        }
        mBinding?.attackRuleText?.let {
            // If the holder has no configuration, or the section or field is null, the built-in
            // rule text below is used.
            val appConfig = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
            val attackRule = appConfig?.red_packet_rain_cfg?.attack_rule
                ?: "\u2022 \u51fb\u6253\u65f6\u95f4\n\u6b27\u5c3c\u7ecf\u5e38\u5728\u6bcf\u665a8\u70b9\u51fa\u6ca1\uff0c\u5728\u5404\u5bb6\u65cf\u5927\u5385\u505c\u75591\u5c0f\u65f6\n\u2022 \u6210\u529f\u5956\u52b1\n\u51fb\u8d25\u6b27\u5c3c\uff0c\u4f1a\u89e3\u9501\u90e8\u5206\u5bb6\u65cf\u8d44\u4ea7\uff0c\u901a\u8fc7\u7ea2\u5305\u96e8\u7684\u5f62\u5f0f\u5956\u52b1\u672c\u5bb6\u65cf\u6240\u6709\u51fb\u6253\u6b27\u5c3c\u70b9\u7528\u6237\n\u2022 \u7279\u522b\u6ce8\u610f\n\u4e0d\u662f\u672c\u5bb6\u65cf\u7684\u6210\u5458\u662f\u65e0\u6cd5\u53c2\u4e0e\u7ea2\u5305\u96e8\u7684\u62a2\u593a\u54e6\uff0c\u672a\u53c2\u4e0e\u51fb\u6253\u6b27\u5c3c\u7684\u672c\u5bb6\u65cf\u6210\u5458\u4e5f\u65e0\u6cd5\u62a2\u593a\u7ea2\u5305\u96e8"
            it.text = attackRule
        }
        mBinding?.attackTipsText?.let {
            // The configuration is read again here and has the same fallback rule, with its own
            // built-in tips text.
            val appConfig = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
            val attackTips = appConfig?.red_packet_rain_cfg?.attack_tips
                ?: "\u5077\u5077\u544a\u8bc9\u4f60\uff0c\u9a91\u7740\u5750\u9a91\u6253\u6b27\u5c3c\u66f4\u75bc\u54e6\uff5e"
            it.text = attackTips
        }
    }
}
