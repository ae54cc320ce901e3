/*
 * A messages screen with one pager tab, backed by TabConversationListFragment, and three header
 * icons. onCreateView inflates the binding only while it is null and reuses it afterwards, so
 * initView runs once per fragment instance. initView builds a UiKitTabLayoutManager, registers the
 * tab, its page class and a page listener, then binds the pager and tab strip through
 * childFragmentManager. The first icon logs an "invite" click and builds a route. The second icon
 * posts IgnoreUnreadEvent after the user confirms a dialog, and the third posts
 * ThirdIconClickEvent. Other components receive these events through EventBusProxy.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.TabConversationListFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.msg.msg_api.databinding.MsgFragmentTabConversationBinding
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.tablayout.UiKitTabLayoutManager
import event.IgnoreUnreadEvent
import event.ThirdIconClickEvent
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.tracking.TrackingHelper

class ConversationTabFragment : BaseFragment(true) {
    private var binding: MsgFragmentTabConversationBinding? = null
    private var mMsgFragment: Fragment? = null
    /**
     * Stays -1 until initView looks up the tab index, and the page listener compares positions
     * against it.
     */
    private var mMsgPosition: Int = -1
    private var mMsgTitle = "消息"
    private var mTabLayoutManager: UiKitTabLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "main_msg_page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so later calls return the same root instead of
        // inflating again.
        if (binding == null) {
            binding = MsgFragmentTabConversationBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    fun initTheme() {}

    override fun onResume() {
        super.onResume()
        initTheme()
        TrackingHelper.saveTitle("message_page")
    }

    private fun initView() {
        mTabLayoutManager = UiKitTabLayoutManager(context)
        mTabLayoutManager!!.addTab(mMsgTitle)
        mTabLayoutManager?.addFragment(TabConversationListFragment::class.java)
        // Looked up after addTab so the title is already registered, and the elvis falls back to
        // -1 if the manager is null.
        mMsgPosition = mTabLayoutManager?.indexOfTab(mMsgTitle) ?: -1
        mTabLayoutManager?.setPageListener(object : UiKitTabLayoutManager.PageListener {
            override fun onFragmentInit(fragment: Fragment, position: Int) {
                // The safe cast stores null if the page at this position is not a
                // TabConversationListFragment.
                if (position == mMsgPosition) mMsgFragment = fragment as? TabConversationListFragment
            }

            override fun onPageSelected(position: Int) {
                if (position == mMsgPosition) {
                }
            }
        })
        binding?.tabLayout?.setCustomTabView(null)
        mTabLayoutManager?.setTabMode("scale")
        // Runs last, after the tab, page class, listener and tab mode are set, and pages become
        // children of this fragment's childFragmentManager.
        mTabLayoutManager?.setupWithViewPager(childFragmentManager, binding?.viewPager, binding?.tabLayout)
        binding?.firstIcon?.setOnClickListener {
            // The block adds the element content and page title as properties of the "app_click"
            // event.
            TrackingHelper.trackEventWithInit("app_click") {
                put("\$element_content", "invite")
                put("\$title", "message_page")
            }
            Router.buildRoute("/moment/close_friend/invite").build()
        }
        binding?.secondIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.showDialog(
                    hintDialog {
                        setTitle("忽略未读")
                        setMessage("消息气泡会清除，但消息不会丢失，也不会显示 '已读' ")
                        setNegativeButton("取消"){
                        }
                        // Only the confirm button posts IgnoreUnreadEvent, and cancelling sends
                        // nothing.
                        setPositiveButton("确认") {
                            EventBusProxy.post(IgnoreUnreadEvent())
                        }
                    }
                )
            }
        })
        binding?.thirdIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // This fragment only posts the event and leaves the handling to whoever
                // subscribes.
                EventBusProxy.post(ThirdIconClickEvent())
            }
        })
    }
}
