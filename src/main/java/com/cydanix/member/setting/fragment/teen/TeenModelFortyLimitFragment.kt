/*
 * Shows a daily-use-limit notice and keeps the user on it until a TeenEventNoneG event arrives on
 * the event bus. On creation it locks teen mode in TeenModeManager and registers with
 * EventBusProxy. Taps open the password-input page. TeenModelPasswordEnsureFragment posts
 * TeenEventNoneG from its teen-reset branch, which makes this page pop itself.
 */
package com.cydanix.member.setting.fragment.teen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common3.AppGlobals
import app.event.bus.EventBusProxy
import app.event2.TeenEventNoneG
import app.event2.TeenModeManager
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.member.setting.databinding.FragmentTeenModelLimitBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenModelFortyLimitFragment : BaseFragment() {

    companion object {
        // 防沉迷提示
        private val LIMIT_OF_FORTY_TIP: String
            get() = "时间到了，您今日已使用${AppGlobals.getAppName()}40分钟，在" +
                    "未成年人模式保护下，将暂停您继续使用。"
    }

    /**
     * The binding is kept across view teardown, so inflation and listener wiring run once per
     * fragment instance.
     */
    private var mBinding: FragmentTeenModelLimitBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDestroy only unregisters and does not undo this lock. The lock is cleared in
        // TeenModelPasswordEnsureFragment's forty-reset and teen-reset branches.
        TeenModeManager.setTeenModeLocked(true)
        EventBusProxy.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentTeenModelLimitBinding
                .inflate(layoutInflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    private fun initView() {
        // 设置文案
        mBinding?.titleText?.text = LIMIT_OF_FORTY_TIP
    }

    private fun initListener() {
        // 单击区域响应，跳转到设置未成年模式密码
        mBinding?.containerLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The "forty" tag goes to the password page, while the descText tap below sends an
                // empty string.
                NavigatorHolder.navigateTo(TeenModelPasswordFragment.newInputPasswordInstance("forty"))
            }
        })
        mBinding?.descText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.navigateTo(TeenModelPasswordFragment.newInputPasswordInstance(""))
            }
        })
        // 屏蔽返回操作
        setOnBackListener { }
    }

    /**
     * Receiving TeenEventNoneG on the main thread lets popBack run safely for UI navigation; the
     * event type differs from the curfew page's, so each page closes independently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelLimitClose(event: TeenEventNoneG) {
        // 收到关闭事件后返回上一页
        NavigatorHolder.popBack()
    }

}
