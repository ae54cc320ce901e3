/*
 * Shows the member's blocked list one page at a time, with pull-to-refresh and load-more, and
 * unblocks a member after a confirm dialog. onCreateView inflates the binding, gets the view
 * model, sets up the title bar and list, requests the first page and then registers the observers.
 * The page field links requests to results: refresh sets it to 1, and the observer uses 1 to
 * replace the list and other values to append to it. A successful unblock removes the matching
 * entry from the list by member id.
 */
package com.cydanix.member.setting.fragment

import com.cydanix.member.setting.fragment.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.member.setting.adapter.BlackListAdapter
import com.cydanix.member.setting.bean.BlockMemberWrapper
import com.cydanix.member.setting.databinding.FragmentBlackListBinding
import com.cydanix.member.setting.viewmodel.BlackListViewModel
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder as Navigator
import app.session.AuthSession
import member.util.EventTracker
class BlackListFragment : BaseFragment() {

    private var mBlackListAdapter: BlackListAdapter? = null
    /**
     * The adapter is built on this same list, so every change here is followed by
     * notifyDataSetChanged.
     */
    private var mBlackList: MutableList<BlockMemberWrapper> = mutableListOf()

    lateinit var mViewModel: BlackListViewModel;
    private var mBinding: FragmentBlackListBinding? = null
    /**
     * Next page to request. Example: page 1 returns 3 items, so the list is replaced and page
     * becomes 2, and the next load-more asks for page 2.
     */
    private var page : Int = 1

    companion object {
        fun create(): BlackListFragment {
            return BlackListFragment()
        }
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.middleTitle?.setText("黑名单")
        mBinding?.titleBar?.leftImage?.setImageResource(R.drawable.iv_back)
        mBinding?.titleBar?.leftImage?.setOnClickListener {
            Navigator.popBack()
        }
    }

    private fun initRecyclerView() {
        context?.let {
            mBlackListAdapter = BlackListAdapter(it, mBlackList)
        }
        mBinding?.loadingView?.show()
        mBinding?.recyclerView?.adapter = mBlackListAdapter
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onRefresh() {
                super.onRefresh()
                // Going back to 1 makes the observer clear the list instead of appending to it.
                page = 1
                mViewModel.loadBlockedMembers(page)
            }

            override fun onLoadMore() {
                super.onLoadMore()
                // No increment here, because the observer has already moved page past the last
                // page it loaded.
                mViewModel.loadBlockedMembers(page)
            }
        })
        mBlackListAdapter?.setItemClickListener {
            Navigator.showDialog(DialogFactory.hintDialog {
                setTitle("确定把对方移出黑名单？")
                setPositiveButton("确定") {
                    // it is the clicked item, so a missing member gives a null id through the safe
                    // calls.
                    mViewModel.cancelBlock(it?.member?.id)
                }
                setNegativeButton("取消") {
                }
            })
        }
    }

    private fun addDataObserver() {
        mViewModel.blockMembers.observeSelectively(false, viewLifecycleOwner) {
            mBinding?.loadingView?.hide()
            if (it != null) {
                // A result on page 1 comes from the first load or a refresh, so it replaces the
                // current list.
                if(page == 1) {
                    mBlackList.clear()
                    if(it.isEmpty()){
                        mBlackListAdapter?.notifyDataSetChanged()
                        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                        // An empty first page shows the empty-state container and leaves page at
                        // 1.
                        mBinding?.llContainer?.visibility = View.VISIBLE;
                        return@observeSelectively
                    }
                }
                page++
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                mBlackList.addAll(it)
                mBlackListAdapter?.notifyDataSetChanged()
            } else {
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        }

        mViewModel.cancelResult.observeSelectively(false, viewLifecycleOwner) {
            ToastUtils.show("解除拉黑成功")
            removeFromList(it)
        }

        mViewModel.memberCount.observeSelectively(false, viewLifecycleOwner){
            mBinding?.loadingView?.hide()
        }
    }

    private fun removeFromList(id: String?) {
        // Matches on member id and removes only the first match. If nothing matches, neither the
        // list nor the view changes.
        val filter = mBlackList.firstOrNull { it.member?.id == id }
        if (filter != null) {
            mBlackList.remove(filter)
            if(mBlackList.isEmpty()){
                mBinding?.llContainer?.visibility = View.VISIBLE
            }
            mBlackListAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation while this fragment instance lives.
        if(mBinding == null){
            mBinding = FragmentBlackListBinding.inflate(inflater,container,false)
        }
        // Scoped to this fragment, so the same view model is returned when the view is recreated.
        mViewModel = ViewModelProvider(this).get(BlackListViewModel::class.java)
        initTitleBar()
        initRecyclerView()
        // Requests the current page, which is 1 on the first creation.
        mViewModel.loadBlockedMembers(page)
        addDataObserver()
        return mBinding?.root
    }
    override fun onResume() {
        super.onResume()
        EventTracker.trackPageView("visitors", AuthSession.isLoggedIn())
    }
}
