/*
 * Shows a fixed curfew notice and keeps the user on it until a TeenEventNoneB event arrives on the
 * event bus. On creation it registers with EventBusProxy and marks the curfew active in
 * TeenModeManager. Taps open the password-input page. The subscriber pops this page when the close
 * event is posted, for example by the teen-reset branch of TeenModelPasswordEnsureFragment.
 */
package com.cydanix.member.setting.fragment.teen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.bus.EventBusProxy
import app.event2.TeenEventNoneB
import app.event2.TeenModeManager
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.member.setting.databinding.FragmentTeenModelLimitBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenModelCurfewLimitFragment : BaseFragment() {

    companion object {
        // 超出宵禁提示
        private const val LIMIT_OF_CURFEW_TIP = "已到宵禁时间咯，今日22:00-次日06:00暂停使用。"
    }

    /**
     * The binding outlives the view, so inflation and listener wiring happen only on the first
     * onCreateView of this fragment instance; later calls return the same root.
     */
    private var mBinding: FragmentTeenModelLimitBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy keeps the close event arriving
        // for the whole fragment lifetime, not only while a view exists.
        EventBusProxy.register(this)
        TeenModeManager.setCurfewActive(true)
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
        mBinding?.titleText?.text = LIMIT_OF_CURFEW_TIP
    }

    private fun initListener() {
        // 单击区域响应，跳转到设置未成年模式密码
        mBinding?.containerLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The container tap passes the "curfew" tag to the password page, while the
                // descText tap below passes an empty string.
                NavigatorHolder.navigateTo(TeenModelPasswordFragment.newInputPasswordInstance("curfew"))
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
     * MAIN delivery runs popBack on the main thread, where navigation can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelLimitClose(event: TeenEventNoneB) {
        // 收到关闭事件后返回上一页
        NavigatorHolder.popBack()
    }

}
