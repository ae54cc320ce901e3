/*
 * Shows one PIN-entry page in three modes (set a password, enter it to lift a limit, or enter it
 * to close teen mode), chosen by pageMode from the factory arguments. A finished entry goes to
 * passwordAction, which either forwards to the presenter for checking or opens the confirm page.
 * The presenter answers through the TeenModeLimitListener callbacks at the bottom. A successful
 * identity check posted on the event bus reopens this page in set mode, with resetMode built as
 * "pageMode-fromPage" to pick the reset flow.
 */
package com.cydanix.member.setting.fragment.teen

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.Subscribe
import teen.callback.TeenModeLimitListener
import com.cydanix.member.common.view.PasswordInputEditText
import com.cydanix.member.setting.databinding.FragmentTeenModelPasswordBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.event.bus.EventBusProxy
import event.AuthSuccessEvent
import app.util7.KeyboardUtils
import app.dranolor.dialog.NavigatorHolder
import org.greenrobot.eventbus.ThreadMode
import app.teen.mode.TeenPasswordCheckPresenter
import router.Router
import app.session.AuthSession
import app.event2.TeenEventNoneB as CurfewLimitClosedEvent
import app.event2.TeenEventNoneG as FortyLimitClosedEvent
import app.event2.TabSelection
import teenmode.TeenModeClosedEvent
import app.event2.TeenModeManager
import app.task3.Threads
import app.common3.ToastUtils

/**
 * Passes itself to the presenter as the TeenModeLimitListener that receives check results.
 */
class TeenModelPasswordFragment : BaseFragment(),TeenModeLimitListener {

    private var mBinding: FragmentTeenModelPasswordBinding? = null
    /**
     * Created in onCreate; every check goes through it.
     */
    private var mPresenter: TeenPasswordCheckPresenter? = null

    /**
     * Public so the router injection can write it; onCreate overwrites it when the arguments carry
     * the key.
     */
    var pageMode: String ?=null
    private var resetMode: String? = null
    private var showTip: Boolean? = null
    /**
     * Set only by newInputPasswordInstance ("curfew" or "forty" are the values acted on); stays
     * null in the other modes.
     */
    private var fromPage: String? = null

    companion object {
        private const val PAGE_MODE = "page_mode"
        private const val SHOW_TIP = "show_tip"
        private const val RESET_MODE = "reset_mode"
        private const val MODE_INPUT_PASSWORD = "mode_input_password"
        private const val MODE_CLOSE_TEEN = "mode_close_teen"
        private const val MODE_SET_PASSWORD = "mode_set_password"
        private const val FROM_PAGE = "from_page"

        /**
         * Sets no FROM_PAGE, so a later reset builds resetMode "mode_close_teen-null", the case
         * matched in passwordAction.
         */
        fun newCloseTeenModeInstance(): TeenModelPasswordFragment {
            val args = Bundle()
            args.putString(PAGE_MODE, MODE_CLOSE_TEEN)
            val fragment = TeenModelPasswordFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInputPasswordInstance(fromPage:String): TeenModelPasswordFragment {
            val args = Bundle()
            args.putString(PAGE_MODE, MODE_INPUT_PASSWORD)
            args.putString(FROM_PAGE, fromPage)
            val fragment = TeenModelPasswordFragment()
            fragment.arguments = args
            return fragment
        }

        fun newSetPasswordInstance(showTip: Boolean = true,resetMode:String = ""): TeenModelPasswordFragment {
            val args = Bundle()
            args.putString(PAGE_MODE, MODE_SET_PASSWORD)
            args.putBoolean(SHOW_TIP, showTip)
            args.putString(RESET_MODE, resetMode)
            val fragment = TeenModelPasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Runs after Router.inject, so an argument value wins over an injected pageMode; a missing
        // key keeps the earlier value.
        if(arguments?.containsKey(PAGE_MODE) == true)pageMode = arguments?.getString(PAGE_MODE)
        if(arguments?.containsKey(SHOW_TIP) == true)showTip = arguments?.getBoolean(SHOW_TIP)
        if(arguments?.containsKey(RESET_MODE) == true)resetMode = arguments?.getString(RESET_MODE)
        if(arguments?.containsKey(FROM_PAGE) == true)fromPage = arguments?.getString(FROM_PAGE)
        mPresenter = TeenPasswordCheckPresenter(this)
        // Must stay registered for onAuthTeenModelReset to fire; unregistered in onDestroy.
        EventBusProxy.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so initView and the listeners run only once
        // per fragment instance.
        if (mBinding == null) {
            mBinding = FragmentTeenModelPasswordBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    private fun initListener() {
        mBinding?.iconView?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                goBack()
            }
        })

        mBinding?.passwordInput?.setOnInputListener(object : PasswordInputEditText.OnInputListener {
            override fun onInput(code: String) {
                // 输入中
            }

            override fun onSuccess(code: String) {
                // 输入完成
                passwordAction(code)
            }
        })
    }

    fun goBack(){
        // Detaches the input listener first, so keystrokes during the pop cannot start another
        // check.
        mBinding?.passwordInput?.clearListener()
        NavigatorHolder.instance.popBack()
    }

    private fun initView(){
        mBinding?.confirmText?.text = when(pageMode){
            MODE_SET_PASSWORD->"设置密码"
            MODE_CLOSE_TEEN->"关闭未成年人模式"
            MODE_INPUT_PASSWORD->"输入密码"
            else->""
        }
        mBinding?.hintText?.visibility = when(pageMode){
            // A null showTip counts as visible here, while passwordAction treats only true as the
            // tip case.
            MODE_SET_PASSWORD-> if(showTip !=false)View.VISIBLE else View.INVISIBLE
            else-> View.INVISIBLE
        }
        mBinding?.hintText?.setTextColor(when(pageMode){
            // Outside set mode the hint is an error message, kept invisible until
            // showPasswordCheckTip reveals it.
            MODE_CLOSE_TEEN,MODE_INPUT_PASSWORD->Color.parseColor("#FF284E")
            else->Color.parseColor("#989898")
        })
        mBinding?.hintText?.text = when(pageMode){
            MODE_SET_PASSWORD->"初次开启未成年人模式，请先设置独立密码"
            else->"输入密码错误，请重新输入"
        }
        mBinding?.titleText?.text = createPasswordResetSpan()
        // Without LinkMovementMethod the ClickableSpan receives no taps.
        mBinding?.titleText?.movementMethod =LinkMovementMethod.getInstance()
        // The reset link exists only where a password is asked for, not when setting one.
        if(pageMode==MODE_CLOSE_TEEN || pageMode==MODE_INPUT_PASSWORD){
            mBinding?.titleText?.visibility = View.VISIBLE
        }else{
            mBinding?.titleText?.visibility = View.INVISIBLE
        }
    }

    private fun createPasswordResetSpan(): SpannableStringBuilder {
        val text = "密码忘了？申请重置"
        // Indices 5 to 9 cover the last four of the nine characters, so only that part is
        // tappable.
        val start = 5
        val end = 9
        val spannable = SpannableStringBuilder(text)
        spannable.setSpan(object :ClickableSpan(){
            override fun onClick(view: View) {
                val member = AuthSession.store.member
                // A member with real_status 1 gets the "fvbioonly" scene; a null member or any
                // other status gets "RPBioOnly".
                if (member != null && member.real_status == 1) {
                    Router.buildRoute("/auth/start")
                        .addParameter("scene", "fvbioonly")
                        .addParameter("is_password_reset",true)
                        .build()
                } else {
                    Router.buildRoute("/auth/start")
                        .addParameter("scene", "RPBioOnly")
                        .addParameter("is_password_reset",true)
                        .build()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#078CFF")
                ds.linkColor = Color.parseColor("#078CFF")
                // Keeps the link coloured but removes the default underline.
                ds.isUnderlineText=false
            }
        },start,end,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannable
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        mBinding?.passwordInput?.clearListener()
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthTeenModelReset(event: AuthSuccessEvent) {
        // Waits 500 ms before navigating; set mode ignores the event because it is already the
        // target page.
        Threads.runOnMainDelayed(500){
            if(pageMode!=MODE_SET_PASSWORD){
                goBack()
                // For example, input mode opened from "curfew" yields resetMode
                // "mode_input_password-curfew", with the first-time tip hidden.
                NavigatorHolder.instance.navigateTo(newSetPasswordInstance(false, "$pageMode-$fromPage"))
            }
        }
    }

    /**
     * A null or unknown pageMode does nothing.
     */
    fun passwordAction(password:String){
        when(pageMode) {
            MODE_CLOSE_TEEN -> {
                mPresenter?.verifyPassword(password)
            }
            MODE_INPUT_PASSWORD ->{
                mPresenter?.checkPassword(password)
            }
            MODE_SET_PASSWORD -> {
                // Cleared before navigating so the field is empty if the user comes back.
                mBinding?.passwordInput?.clearCode()
                if (showTip == true) {
                    NavigatorHolder.instance.navigateTo(TeenModelPasswordEnsureFragment.newFirstInstance(password))
                }else{
                    // Exact string matches against the values built in onAuthTeenModelReset;
                    // anything else falls back to the first-time confirm flow.
                    if(resetMode =="$MODE_CLOSE_TEEN-null"){
                        NavigatorHolder.instance.navigateTo(TeenModelPasswordEnsureFragment.newTeenResetInstance(password))
                    }else if(resetMode =="$MODE_INPUT_PASSWORD-curfew"){
                        NavigatorHolder.instance.navigateTo(TeenModelPasswordEnsureFragment.newCurfewResetInstance(password))
                    }else if(resetMode =="$MODE_INPUT_PASSWORD-forty"){
                        NavigatorHolder.instance.navigateTo(TeenModelPasswordEnsureFragment.newFortyResetInstance(password))
                    }else{
                        NavigatorHolder.instance.navigateTo(TeenModelPasswordEnsureFragment.newFirstInstance(password))
                    }
                }
            }
        }
    }

    /**
     * Failed check: shows the error hint and empties the field for a retry.
     */
    override fun showPasswordCheckTip() {
        mBinding?.hintText?.visibility = View.VISIBLE
        mBinding?.passwordInput?.clearCode()
    }

    /**
     * A fromPage other than "curfew" or "forty" changes no state and only closes the page.
     */
    override fun closeTeenModelLimit() {
            if(fromPage =="curfew"){
                TeenModeManager.setCurfewActive(false)
                // Marks the curfew limit as already shown besides turning it off.
                TeenModeManager.setCurfewLimitShown(true)
                EventBusProxy.post(CurfewLimitClosedEvent())
            }
            if(fromPage =="forty"){
                TeenModeManager.setTeenModeLocked(false)
                TeenModeManager.resetAppUseTime()
                EventBusProxy.post(FortyLimitClosedEvent())
            }
        KeyboardUtils.hideKeyboard(mBinding?.passwordInput)
        goBack()
    }

    /**
     * Clears both limits and posts all three closed events; unlike closeTeenModelLimit it does not
     * pop the page itself.
     */
    override fun closeTeenModelState() {
        EventBusProxy.post(CurfewLimitClosedEvent())
        TeenModeManager.setCurfewActive(false)
        EventBusProxy.post(FortyLimitClosedEvent())
        TeenModeManager.setTeenModeLocked(false)
        EventBusProxy.post(TeenModeClosedEvent())
        ToastUtils.showToast("未成年人模式关闭")
        mBinding?.passwordInput?.clearListener()
        EventBusProxy.post(TabSelection(0,1))
    }
}
