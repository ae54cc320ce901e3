/*
 * Lists incoming playmate requests and lets the user agree to or ignore each one. onCreateView
 * builds the binding and a PlaymateApplyPresenter, which reports back through this class's
 * DranoLorCallback methods. initView wires the adapter's click listener and the refresh layout to
 * that presenter. Every onResume reloads the list, and the presenter's answers arrive in
 * notifyApplyList and notifyFriendStatusChanged. Both update the adapter, stop the refresh layout,
 * then show or hide the empty view from the adapter's member count.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.zenrario.PlaymateApplyPresenter
import app.event.bus.EventBusProxy
import app.event2.TeenEventNoneA
import app.router.config.Router
import app.session.AuthSession
import app.tracking3.AnalyticsTracker
import callback.DranoLorCallback
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.friend.databinding.MomentFragmentNewPlaymateApplyBinding
import com.daltavia.feature.moment.friend.ui.adapter.NewFriendApplyPlaymateListAdapter

class NewPlaymateApplyFragment: BaseFragment(false), DranoLorCallback {

    companion object {
        fun createFragment(): NewPlaymateApplyFragment {
            val fragment = NewPlaymateApplyFragment()

            return fragment
        }
    }

    private var mBinding: MomentFragmentNewPlaymateApplyBinding? = null
    private var mPresenter: PlaymateApplyPresenter? = null
    private var mAdapter: NewFriendApplyPlaymateListAdapter? = NewFriendApplyPlaymateListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is re-created, so the presenter and listeners are set
        // up only on the first call and later calls return the same root.
        if (mBinding == null) {
            mBinding =
                MomentFragmentNewPlaymateApplyBinding.inflate(inflater, container, false)

            mPresenter = PlaymateApplyPresenter(context, this)

            initView()
        }

        return mBinding?.root
    }

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = mAdapter

        mAdapter?.listener = object : NewFriendApplyPlaymateListAdapter.ApplyActionListener {
            override fun onAvatarClick(member: Member?) {
                Router.buildRoute("/member/info")
                        .addParameter("id", member?.id)
                        .build()
            }

            override fun onAgreeClick(member: Member?) {
                //成为好友
                mPresenter?.requestTriadicTryst(member?.id.orEmpty(), true)
            }

            override fun onIgnoreClick(member: Member?) {
                //忽略
                mPresenter?.requestTriadicTryst(member?.id.orEmpty(), false)
            }
        }

        // The first listener asks the presenter for a load with true and the second with false;
        // notifyApplyList later receives a refresh flag and hands it on to updateMembers.
        mBinding?.refreshLayout?.setListener({
            mPresenter?.loadPlaymateList(true)
        }, {
            mPresenter?.loadPlaymateList(false)
        })

    }

    private fun setEmptyDataView() {
        // Shows the empty view when the adapter is null or holds no members, so 0 members gives
        // VISIBLE and 3 members gives GONE.
        mBinding?.linearLayout?.visibility =
            if ((mAdapter?.members?.size ?: 0) > 0) View.GONE else View.VISIBLE
    }

    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    override fun onResume() {
        super.onResume()
        //拉取申请列表
        mPresenter?.loadPlaymateList(true)

        AnalyticsTracker.reportPageView("friend_request", AuthSession.isLoggedIn())
    }

    override fun notifyApplyList(success: Boolean, refresh: Boolean, list: List<DranoLorMember?>?) {
        // On failure the current rows stay as they are, and null entries are dropped before an
        // update; the refresh layout and empty view are reset either way.
        if(success) {
            mAdapter?.updateMembers(list?.filterNotNull(), refresh)
        }
        setRefreshed()
        setEmptyDataView()
    }

    override fun notifyFriendStatusChanged(targetId: String?, isAgree: Boolean?) {
        //移除申请列表中的对应item
        mAdapter?.removeMember(targetId, 0)
        EventBusProxy.post(TeenEventNoneA())
        setRefreshed()
        setEmptyDataView()
    }
}
