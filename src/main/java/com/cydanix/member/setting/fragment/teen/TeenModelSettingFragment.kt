/*
 * Shows the screen for turning the teen mode on or off, with the mode's current state passed in
 * through the fragment arguments. onCreate reads that state and builds a TeenModePresenter with
 * the fragment as its listener. onCreateView inflates the binding once and then runs initView,
 * initListener and initData in that order. The state chooses the icon, the button text, whether
 * the agreement section shows and how the second agreement line reads. Tapping the main button
 * either opens the password screen to close the mode or asks the presenter to check the state, and
 * the presenter answers through the two listener overrides at the end.
 */
package com.cydanix.member.setting.fragment.teen

import com.cydanix.member.setting.fragment.teen.R

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import teen.callback.TeenPasswordSetListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.member.setting.databinding.FragmentTeenModelSettingBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event2.TabSelection
import events.TeenModeEvent
import app.dranolor.dialog.NavigatorHolder
import app.teen.mode.TeenModePresenter
import router.Router
import web.urls.WebUrls

class TeenModelSettingFragment : BaseFragment(), TeenPasswordSetListener {
    companion object {

        /**
         * Only the boolean is stored in the arguments, so the state survives when the system
         * recreates the fragment from its arguments.
         */
        public fun newInstance(teenModelOpened: Boolean): TeenModelSettingFragment {
            val fragment = TeenModelSettingFragment()
            val bundle = Bundle().apply {
                putBoolean(PARAM_TEEN_MODEL_OPENED, teenModelOpened)
            }
            fragment.arguments = bundle
            return fragment
        }

        private const val PARAM_TEEN_MODEL_OPENED = "param_teen_model_state"
    }

    private var mBinding: FragmentTeenModelSettingBinding? = null
    private var mPresenter: TeenModePresenter? = null

    private var teenModelOpened: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives false, so the screen falls back to the "not opened"
        // layout.
        teenModelOpened = arguments?.getBoolean(PARAM_TEEN_MODEL_OPENED) ?: false
        mPresenter = TeenModePresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so the init methods run only for the first
        // inflation and listeners are not added a second time.
        if (mBinding == null) {
            mBinding = FragmentTeenModelSettingBinding.inflate(inflater, container, false)
            initView()
            initListener()
            initData()
        }
        return mBinding?.root
    }

    private fun createAgreementSpan(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder("我已同意《用户服务协议》和《用户隐私政策》")
        // Indices count characters of the text above, with the end excluded: 4..12 covers the
        // first bracketed title (indices 4 to 11) and 13..21 covers the second (13 to 20). The 和
        // at index 12 stays plain text. Changing the text means recounting these numbers.
        spannableStringBuilder.setSpan(
            createAgreementClickSpan(ConfigManager.constantConfig.privacyConstant.serviceAgreement),
            4,
            12,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
            createAgreementClickSpan(ConfigManager.constantConfig.privacyConstant.privacyAgreement),
            13,
            21,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableStringBuilder
    }

    /**
     * Builds a link that routes to the web view with the given url and draws it in the fixed blue
     * with no underline.
     */
    private fun createSecondAgreementClickSpan(url: String) = object : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            Router.buildRoute("/webview").addParameter("url", url).build()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#078CFF")
            ds.linkColor = Color.parseColor("#078CFF")
            ds.isUnderlineText = false
        }

    }

    private fun createAgreementClickSpan(url: String) = object : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            Router.buildRoute("/webview").addParameter("url", url).build()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#078CFF")
            ds.linkColor = Color.parseColor("#078CFF")
            ds.isUnderlineText = false
        }

    }

    private fun createAgreementSecondSpan(): SpannableStringBuilder {
        val second1 = "《未成年人保护须知》"
        val second2 = "和$second1"
        // When the mode is on, the first agreement line is hidden (see initView), so the leading 和
        // is dropped.
        val content = if (teenModelOpened == true) second1 else second2
        val spannableStringBuilder = SpannableStringBuilder(content)
        spannableStringBuilder.setSpan(
            createSecondAgreementClickSpan(ConfigManager.constantConfig.privacyConstant.teenAgreement),
            if (teenModelOpened == true) 0 else 1,
            content.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableStringBuilder
    }

    private fun initData() {
        mBinding?.labelText5?.apply {
            text = createAgreementSpan()
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            movementMethod = LinkMovementMethod.getInstance()
        }
        mBinding?.labelText6?.apply {
            text = createAgreementSecondSpan()
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun initListener() {
        mBinding?.iconView1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                NavigatorHolder.popBack()
            }

        })
        mBinding?.labelText9?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                Router.buildRoute("/webview").addParameter("url", WebUrls.teenagerSuggestionUrl)
                    .build()
            }

        })
        mBinding?.labelText8?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Closing the mode goes straight to the password screen, while opening it first
                // goes through the presenter.
                if (teenModelOpened == true) {
                    NavigatorHolder.navigateTo(
                        TeenModelPasswordFragment.newCloseTeenModeInstance()
                    )
                } else {
                    mPresenter?.checkTeenModelState()
                }
            }

        })
        // The switch gates the main button: it is enabled only while the switch is checked.
        mBinding?.switchBox?.setOnCheckedChangeListener { compoundButton, bool ->
            mBinding?.labelText8?.isEnabled = bool
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
        }
    }

    private fun initView() {
        mBinding?.labelText7?.text =
            "为呵护未成年人健康成长，${AppGlobals.getAppName()}推出未成年人模式，该模式下部分功能将无法使用，请监护人主动设置。"
        val iconSrc = if (teenModelOpened == true) R.drawable.icon_on else R.drawable.icon_off
        mBinding?.iconView4?.setImageDrawable(resources.getDrawable(iconSrc))
        mBinding?.labelText8?.apply {
            text = if (teenModelOpened == true) "关闭未成年人模式" else "开启未成年人模式"
            // While the mode is off, this gives false, so the button stays disabled until the
            // switch is checked. While the mode is on, it is enabled at once.
            isEnabled = teenModelOpened ?: true
        }
        // Hides the switch and agreement section whenever the mode is already on.
        mBinding?.sectionLayout?.isGone = teenModelOpened == true
    }


    /*未成年模式接口回调*/

    //开启未成年模式
    override fun openTeenModelState() {
        // Callback from the presenter. It shows a toast and posts a TeenModeEvent and a
        // TabSelection(0, 1) on the event bus for other screens to handle.
        ToastUtils.showToast("未成年人模式开启")
        EventBusProxy.post(TeenModeEvent())
        EventBusProxy.post(TabSelection(0, 1))
    }

    //跳转密码设置界面
    override fun skipToPasswordSetPage() {
        // Callback from the presenter. It opens the password screen in its set-password variant.
        NavigatorHolder.navigateTo(
            TeenModelPasswordFragment.newSetPasswordInstance()
        )
    }
}
