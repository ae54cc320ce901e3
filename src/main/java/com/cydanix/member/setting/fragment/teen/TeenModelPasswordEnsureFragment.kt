/*
 * Confirms a teen-mode password by asking for it a second time and comparing the entry with the
 * first-entry password passed in the arguments. A match is handed to TeenPasswordPresenter, which
 * holds this fragment as its TeenModelStateOpener. openTeenModelState then branches on the
 * page-function tag chosen by the factory method. Depending on the branch, it clears
 * TeenModeManager flags or posts the close events that the curfew and forty-minute limit pages
 * listen for. Every branch ends in goHome, which posts the events for leaving the flow.
 */
package com.cydanix.member.setting.fragment.teen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event2.TabSelection
import app.event2.TeenEventNoneB
import app.event2.TeenEventNoneC
import app.event2.TeenEventNoneG
import app.event2.TeenModeManager
import app.dranolor.dialog.NavigatorHolder
import app.teen.mode.TeenPasswordPresenter
import com.cydanix.member.common.view.PasswordInputEditText
import com.cydanix.member.setting.databinding.FragmentTeenModelPasswordEnsureBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import teen.callback.TeenModelStateOpener

class TeenModelPasswordEnsureFragment : BaseFragment(), TeenModelStateOpener {
    companion object {
        /**
         * These are the Bundle keys. PASSWORD_SET holds the first-entry password, and PAGE_FUNC
         * holds one of the FUNC_* tags that openTeenModelState switches on.
         */
        private const val PASSWORD_SET = "password_set"
        private const val PAGE_FUNC = "page_func"
        private const val FUNC_IS_FIRST = "func_is_first"
        private const val FUNC_CLOSE_TEEN_RESET = "func_close_teen_reset"
        private const val FUNC_CLOSE_LIMIT_CURFEW_RESET = "func_close_limit_curfew_reset"
        private const val FUNC_CLOSE_LIMIT_FORTY_RESET = "func_close_limit_forty_reset"

        // 重置宵禁验证页面
        fun newCurfewResetInstance(passwordSet: String): TeenModelPasswordEnsureFragment {
            // The four factories build identical Bundles that differ only in the PAGE_FUNC tag.
            // Fragment arguments survive recreation, so onCreate can read them back.
            val fragment = TeenModelPasswordEnsureFragment()
            val arguments = Bundle()
            arguments.putString(PASSWORD_SET, passwordSet)
            arguments.putString(PAGE_FUNC, FUNC_CLOSE_LIMIT_CURFEW_RESET)
            fragment.arguments = arguments
            return fragment
        }

        // 重置40分钟限制验证页面
        fun newFortyResetInstance(passwordSet: String): TeenModelPasswordEnsureFragment {
            val fragment = TeenModelPasswordEnsureFragment()
            val arguments = Bundle()
            arguments.putString(PASSWORD_SET, passwordSet)
            arguments.putString(PAGE_FUNC, FUNC_CLOSE_LIMIT_FORTY_RESET)
            fragment.arguments = arguments
            return fragment
        }

        // 重置青少年模式密码页面
        fun newTeenResetInstance(passwordSet: String): TeenModelPasswordEnsureFragment {
            val fragment = TeenModelPasswordEnsureFragment()
            val arguments = Bundle()
            arguments.putString(PASSWORD_SET, passwordSet)
            arguments.putString(PAGE_FUNC, FUNC_CLOSE_TEEN_RESET)
            fragment.arguments = arguments
            return fragment
        }

        // 首次进入青少年模式 password
        fun newFirstInstance(passwordSet: String): TeenModelPasswordEnsureFragment {
            val fragment = TeenModelPasswordEnsureFragment()
            val arguments = Bundle()
            arguments.putString(PASSWORD_SET, passwordSet)
            arguments.putString(PAGE_FUNC, FUNC_IS_FIRST)
            fragment.arguments = arguments
            return fragment
        }
    }

    private var mBinding: FragmentTeenModelPasswordEnsureBinding? = null
    private var mPresenter: TeenPasswordPresenter? = null
    /**
     * A null pageFunc, for example when there are no arguments, ends in goHome through the elvis
     * branch in openTeenModelState.
     */
    private var pageFunc: String? = null
    private var passwordSet: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            passwordSet = it.getString(PASSWORD_SET)
            pageFunc = it.getString(PAGE_FUNC)
        }
        // The presenter receives this fragment as its TeenModelStateOpener.
        mPresenter = TeenPasswordPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view teardown, so listeners are attached only on the first
        // inflation.
        if (mBinding == null) {
            mBinding = FragmentTeenModelPasswordEnsureBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Input callbacks are detached before the fragment is destroyed.
        mBinding?.passwordInput?.clearListener()
        super.onDestroy()
    }

    /**
     * INVISIBLE keeps the hint's layout space, so showing it on a mismatch does not shift the
     * input boxes.
     */
    private fun initView() {
        // 设置标题文案
        mBinding?.confirmText?.text = "确认密码"
        // 默认隐藏提示
        mBinding?.hintText?.visibility = View.INVISIBLE
    }

    private fun initListener() {
        // 返回设置密码页
        mBinding?.iconView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.popBack()
            }
        })
        // 监听密码输入
        mBinding?.passwordInput?.setOnInputListener(object : PasswordInputEditText.OnInputListener {
            // Only a completed entry triggers the check; per-keystroke changes are ignored.
            override fun onSuccess(input: String) {
                ensureInputPassword(input)
            }

            override fun onInputChanged(input: String) {}
        })
    }

    private fun ensureInputPassword(input: String) {
        // 两次输入的密码不一致
        if (passwordSet != input) {
            mBinding?.hintText?.visibility = View.VISIBLE
            mBinding?.passwordInput?.clearCode()
            return
        }
        // On a match, nothing navigates here. The follow-up steps live in openTeenModelState.
        mPresenter?.setTeenModePassword(passwordSet, 1)
    }

    override fun openTeenModelState() {
        // 成功消息
        ToastUtils.showToastWithGravity("密码设置成功")
        // Unknown tags fall to else and null falls to the elvis; both just call goHome.
        pageFunc?.let {
            when (it) {
                FUNC_IS_FIRST -> {
                    // 首次进入，进入青少年浏览状态
                    goHome()
                }
                FUNC_CLOSE_TEEN_RESET -> {
                    // 关闭青少年模式
                    EventBusProxy.post(TeenEventNoneB())
                    TeenModeManager.setCurfewActive(false)
                    EventBusProxy.post(TeenEventNoneG())
                    TeenModeManager.setTeenModeLocked(false)
                    goHome()
                }
                FUNC_CLOSE_LIMIT_CURFEW_RESET -> {
                    // 关闭宵禁，正常进入正常功能
                    TeenModeManager.setCurfewActive(false)
                    // This branch posts no TeenEventNoneB, so a curfew limit page still on the
                    // stack is not popped by it.
                    TeenModeManager.setCurfewLimitShown(true)
                    goHome()
                }
                FUNC_CLOSE_LIMIT_FORTY_RESET -> {
                    // 关闭防沉迷，正常进入正常功能
                    TeenModeManager.setTeenModeLocked(false)
                    // This branch unlocks teen mode and resets the use time without posting
                    // TeenEventNoneG.
                    TeenModeManager.resetAppUseTime()
                    goHome()
                }
                else -> {
                    goHome()
                }
            }
        } ?: goHome()
    }

    // 前往页面
    fun goHome() {
        // 清除监听
        mBinding?.passwordInput?.clearListener()
        // goHome calls no NavigatorHolder method itself, unlike the back icon; it posts
        // TeenEventNoneC first and then the TabSelection event.
        EventBusProxy.post(TeenEventNoneC())
        EventBusProxy.post(TabSelection(0, 1))
    }
}
