/*
 * Shows incoming friend applications in a list, sends agree and ignore actions from the list rows
 * to FriendApplyPresenter, and updates the list from the FriendApplyCallback methods the presenter
 * calls back. notifyApplyList fills the adapter, notifyFriendStatusChanged changes one row's
 * status, and showFriendLimitDialog opens a hint dialog. Loads run on every resume and from both
 * refresh-layout listeners, each passing the optional topId read from the arguments. The binding
 * and presenter are created once and then reused when the view is recreated.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.LinearLayoutManager
import callback.FriendApplyCallback
import app.zenrario.FriendApplyPresenter
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.friend.bean.ApplyFriendBean
import com.daltavia.feature.moment.friend.databinding.MomentFragmentNewZenraRioApplyBinding
import com.daltavia.feature.moment.friend.ui.adapter.NewFriendApplyFriendListAdapter
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import event.FriendApplyListEvent
import app.event.bus.EventBusProxy
import app.router.config.Router
import app.session.AuthSession
import app.tracking3.AnalyticsTracker

class NewZenraRioApplyFragment : BaseFragment(false), FriendApplyCallback {
    private val TAG: String = NewZenraRioApplyFragment::class.java.simpleName

    private var mBinding: MomentFragmentNewZenraRioApplyBinding? = null
    private var mAdapter = NewFriendApplyFriendListAdapter()
    private var mPresenter: FriendApplyPresenter? = null

    /**
     * Set only when the arguments contain the top_id key; otherwise it stays null and is still
     * passed to every load.
     */
    var topId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            if (it.containsKey("top_id")) {
                topId = it.getString("top_id")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Guarding on the existing binding means the presenter is built and initView wires
        // listeners only once, even if onCreateView runs again after the view is destroyed.
        if (mBinding == null) {
            mBinding = MomentFragmentNewZenraRioApplyBinding.inflate(inflater, container, false)
            mPresenter = FriendApplyPresenter(context, this)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the start on each resume, so returning to this screen refreshes the list
        // rather than keeping stale rows.
        mPresenter?.loadApplyList(true, topId)

        AnalyticsTracker.reportPageView("friend_request", AuthSession.isLoggedIn())
    }

    private fun initView() {
        mBinding?.applyList?.layoutManager = LinearLayoutManager(context)
        mBinding?.applyList?.adapter = mAdapter
        mAdapter.listener = object : NewFriendApplyFriendListAdapter.ItemActionListener {
            override fun onItemClick(bean: ApplyFriendBean) {
                val id: String? = bean?.user?.id
                Router.buildRoute("/member/info").addParameter("id", id).build()
            }

            override fun onAgree(bean: ApplyFriendBean) {
                val configuration = ConfigManager.moduleConfigHolder.get()
                val openC = configuration?.recommend_function?.c_popup
                val openD = (ConfigManager.moduleConfigHolder.get())?.recommend_function?.d_popup
                // 任一推荐弹窗开关打开时走发送申请接口
                if (openC == true || openD == true) {
                    mPresenter?.sendFriendApply(bean, 2)
                } else {
                    mPresenter?.respondFriendApply(bean, 2)
                }

                AnalyticsTracker.reportCustomEvent(
                    "friend_request", "accept", bean?.user?.id
                )
            }

            override fun onIgnore(bean: ApplyFriendBean) {
                mPresenter?.respondFriendApply(
                    bean, 3
                )
                AnalyticsTracker.reportCustomEvent(
                    "friend_request", "ignore", bean?.user?.id
                )
            }
        }

        // 设置刷新监听器
        mBinding?.refreshLayout?.setListener({ mPresenter?.loadApplyList(true, topId) }, { mPresenter?.loadApplyList(false, topId) })
    }

    private fun setEmptyDataView() {
        // Shows toolbarLayout only when the adapter holds no applications.
        mBinding?.toolbarLayout?.visibility =
            if (mAdapter.applyList.size > 0) View.GONE else View.VISIBLE
    }

    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    override fun notifyApplyList(
        isFirst: Boolean,
        loadType: Boolean,
        list: MutableList<ApplyFriendBean>?,
    ) {
        // Rows are added only when isFirst is true; when it is false the list is left unchanged,
        // but the refresh still stops and the empty view is still updated.
        if (isFirst) {
            mAdapter.addItems(list, loadType)
        }

        // FriendApplyListEvent is posted only when loadType is true.
        if (loadType) {
            val friendApplyListEvent = FriendApplyListEvent()
            EventBusProxy.post(friendApplyListEvent)
        }
        setRefreshed()
        setEmptyDataView()
    }

    override fun notifyFriendStatusChanged(targetId: String?, action: Int?) { // 申请处理成功之后更新列表状态：
        // Maps the request action to a row status: 2 gives 1, 3 gives 2, and anything else,
        // including null, gives 0. For example, onIgnore sends 3, so the row becomes status 2.
        var status = 0
        when (action) {
            2 -> status = 1
            3 -> status = 2
        }
        mAdapter.updateStatus(targetId, status)
        if (action == 2) {
            ToastUtils.showText("你们已经成为" + AppGlobals.getAppName() + "密友啦～")
        }
    }

    override fun showFriendLimitDialog(title: String?, url: String?) {
        val navigator = hintDialog {
            setTitle("密友人数已满")
            setMessage(title?:"")
            setOutsideCancelable(true)
            setSingleButton("扩充密友位") {
                // The button acts only for http or https URLs; a null or other URL leaves the
                // button without effect.
                if (URLUtil.isNetworkUrl(url)) {
                    Router.buildRoute("/webview")
                        .addParameter("url", url)
                        .addParameter("show_title_bar", false).build()
                }
            }
        }
        NavigatorHolder.navigateTo(navigator)
    }

    companion object {
        fun newInstance(topId: String?): NewZenraRioApplyFragment {
            val fragment = NewZenraRioApplyFragment()
            // topId is stored even when null, so onCreate finds the key and sets the field to
            // null.
            fragment.arguments = Bundle().apply { putString("top_id", topId) }
            return fragment
        }
    }
}
