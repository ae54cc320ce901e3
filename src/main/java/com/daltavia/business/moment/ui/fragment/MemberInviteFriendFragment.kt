/*
 * Shows a pull-to-refresh list of friends who can be invited, leaving out members whose intimacy
 * relation is 1 to 4. onCreateView creates the ViewModel. On the first call only, it inflates the
 * binding, registers observers on friendList, inviteMembers and errorResult, builds the views and
 * requests the list. friendList replaces the shown members, inviteMembers appends to them, and
 * every result, including an error, stops the refresh indicator. inviteFriends and the adapter's
 * dataItems are filled side by side because rows are built from inviteFriends by position.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.databinding.FragmentMemberInviteFriendBinding
import com.daltavia.business.moment.ui.adapter.IntimacyMemberAdapter
import com.daltavia.business.moment.viewmodel.MemberInviteFriendViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.dranolor.dialog.NavigatorHolder
import app.recycler.base.RecyclerItem

class MemberInviteFriendFragment : BaseFragment() {

    companion object {
        fun newInstance() = MemberInviteFriendFragment()
    }

    var mBinding: FragmentMemberInviteFriendBinding? = null
    var pageNumber = 1
    /**
     * Rows are built from this list. It must stay in step with inviteAdapter.dataItems, or
     * createItemTypeAt gets null or the wrong member for a position.
     */
    var inviteFriends = ArrayList<Member>()
    var inviteAdapter: UiKitRecyclerViewAdapter? = null
    var inviteFriendsViewModel: MemberInviteFriendViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (inviteFriendsViewModel == null) {
            inviteFriendsViewModel =
                ViewModelProvider(this)[MemberInviteFriendViewModel::class.java]
        }
        // The binding is kept for the life of the fragment instance, so observers, views and the
        // initial load are set up only once, not once per view creation.
        if (mBinding == null) {
            mBinding =
                FragmentMemberInviteFriendBinding.inflate(inflater, container, false)
            addDataObserver()
            initView()
            initListener()
            inviteFriendsViewModel?.loadFriendList()
        }
        return mBinding?.root
    }

    private fun addDataObserver() {
        inviteFriendsViewModel?.friendList?.observeSelectively(false,viewLifecycleOwner) {
            setRefreshed()
            it?.let { friendListBean ->
                inviteFriends.clear()
                // Keep only members whose intimacy_relation is not 1..4
                val filteredList = friendListBean.list?.filter {
                    // Example: relations 1 to 4 (such as 2 or 4) are dropped, while null, 0 and 5
                    // are kept.
                    it.intimacy_relation == null || it.intimacy_relation !in 1..4
                }
                filteredList?.let { listData ->
                    inviteFriends.addAll(listData)
                    // A new friendList replaces the shown members rather than appending, in line
                    // with refresh resetting pageNumber to 1.
                    inviteAdapter?.dataItems?.clear()
                    inviteAdapter?.dataItems?.addAll(listData)
                    inviteAdapter?.notifyDataSetChanged()
                    pageNumber++
                }
                // If filtering leaves nothing, the empty-state text is shown instead of the list,
                // even when the response held members.
                mBinding?.recyclerView?.visibility =
                    if (filteredList.isNullOrEmpty()) View.GONE else View.VISIBLE
                mBinding?.textView?.visibility =
                    if (filteredList.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            // A null result is handled the same way as an empty one.
            if (it == null) {
                mBinding?.recyclerView?.visibility = View.GONE
                mBinding?.textView?.visibility = View.VISIBLE
            }
        }
        inviteFriendsViewModel?.inviteMembers?.observeSelectively(false, viewLifecycleOwner) {
            setRefreshed()
            it?.let {
                // Unlike friendList, these members are appended without the intimacy filter and
                // without changing list or empty-text visibility.
                inviteFriends.addAll(it)
                inviteAdapter?.dataItems?.addAll(it)
                inviteAdapter?.notifyDataSetChanged()
                pageNumber++
            }
        }
        inviteFriendsViewModel?.errorResult?.observeSelectively(false, viewLifecycleOwner) {
            setRefreshed()
        }
    }

    private fun initView() {
        mBinding?.apply {
            titleBar.setMiddleTitle("选择好友")
            titleBar.setBottomDivideWithVisibility(View.GONE)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            inviteAdapter =
                object : UiKitRecyclerViewAdapter(requireContext()) {
                    override fun createItemTypeAt(position: Int): RecyclerItem<*, *> {
                        return IntimacyMemberAdapter(
                            requireContext(),
                            inviteFriends.getOrNull(position)
                        )
                    }
                }
            recyclerView.adapter = inviteAdapter
            // Pull-to-refresh resets pageNumber and reloads the list. Load-more is disabled just
            // below, so refresh is the only request made from here.
            refreshLayout.setListener({
                pageNumber = 1
                inviteFriendsViewModel?.loadFriendList()
            })
            refreshLayout.setRefreshEnable(true)
            refreshLayout.setLoadMoreEnable(false)
        }
    }

    private fun initListener() {
        mBinding?.apply {
            titleBar.leftImg.setOnClickListener {
                NavigatorHolder.instance.popBack()
            }
        }
    }

    /**
     * All three observers call this, so the indicator stops on success, on empty results and on
     * error.
     */
    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

}
