/*
 * Shows members who can be invited to a family in a RecyclerView, with a title bar and a
 * pull-to-refresh layout. Router.inject fills mFamilyId first, and every presenter call uses it,
 * with "" when nothing was injected. The presenter is asked for data each time the view is created
 * and on both refresh-layout callbacks. Results come back through the InviteListView callbacks,
 * which update the adapter, the empty-state text and the refresh indicators. The binding,
 * presenter and adapter are built only once and kept for later view creations.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyInviteListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoInviteListAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import app.common3.ToastUtils
import app.family.presenter.FamilyInvitePresenter
import app.family.view.FamilyHandleView
import app.family.view.InviteListView
import app.dranolor.dialog.NavigatorHolder
import router.Router

class FamilyInviteListFragment : BaseFragment(), InviteListView {

    private val TAG = FamilyInviteListFragment::class.java.simpleName

    private var mBinding: FragmentFamilyInviteListBinding? = null
    private var mPresenter: FamilyHandleView? = null
    private var mAdapter: FamilyInfoInviteListAdapter? = null

    var mFamilyId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before any read of mFamilyId, so the routed family_id is in place for the request
        // below.
        Router.inject(this@FamilyInviteListFragment)
        // The cached binding is reused after the view is destroyed, so the presenter, adapter and
        // listeners are created only once, but the request below still runs on every call.
        if (mBinding == null) {
            mBinding = FragmentFamilyInviteListBinding.inflate(inflater, container, false)
            mPresenter = FamilyInvitePresenter(this@FamilyInviteListFragment)
            initView()
        }
        mPresenter?.setFamilyPrivacy(mFamilyId.orEmpty(), true)
        return mBinding?.root
    }

    /**
     * On failure the adapter and empty text are left as they were. The refresh layout is stopped
     * in both cases, so its indicators end either way.
     */
    override fun onFetchInviteList(inviteList: List<Member>?, success: Boolean, isRefresh: Boolean) {
        if (success) {
            mAdapter?.updateMembers(inviteList, isRefresh)
            // Checks the adapter's merged list rather than inviteList. An empty page with
            // isRefresh false still leaves rows shown, so the empty text stays hidden.
            if (mAdapter?.members.isNullOrEmpty()) {
                mBinding?.textView?.visibility = View.VISIBLE
            } else {
                mBinding?.textView?.visibility = View.GONE
            }
        }
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    /**
     * Only a success marks the member in the adapter. A failure only shows a toast, so the row
     * stays invitable.
     */
    override fun onInviteJoin(memberId: String, success: Boolean) {
        if (success) {
            ToastUtils.showToast("邀请成功")
            mAdapter?.markRequested(memberId)
        } else {
            ToastUtils.showToast("邀请失败")
        }
    }

    private fun initView() {
        initTitleBar()
        initInviteList()
    }

    private fun initInviteList() {
        mBinding?.recyclerView?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        mAdapter = FamilyInfoInviteListAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter?.setOnItemClickListener(object : FamilyInfoInviteListAdapter.InviteListener {
            override fun onAvatarClick(member: Member) {
                Router.buildRoute("/member/info").callFactory("id", member?.id).build()
            }

            // Members for whom isFemale() is true go to approveJoin; all others go to rejectJoin.
            override fun onInviteClick(member: Member) {
                if (member?.isFemale() == true) {
                    mPresenter?.approveJoin(mFamilyId.orEmpty(), member.id.orEmpty())
                } else {
                    mPresenter?.rejectJoin(mFamilyId.orEmpty(), member?.id.orEmpty())
                }
            }

        })
        // The first callback requests with true, like onCreateView. The second requests with
        // false.
        mBinding?.refreshLayout?.setListener({
            mPresenter?.setFamilyPrivacy(mFamilyId.orEmpty(), true)
        }, {
            mPresenter?.setFamilyPrivacy(mFamilyId.orEmpty(), false)
        })
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle("邀请玩伴加入")
        mBinding?.titleBar?.leftImg?.setImageResource(ResourceIds.ic_back)
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            NavigatorHolder.popBack()
        }
    }

}
