/*
 * Lists crash history records in a refreshable list. A CrashHistoryPresenter, created with this
 * fragment as its callback, loads pages and reports back through showCrashHistoryList. That method
 * updates the adapter, toggles the empty container and stops the refresh indicators. The first
 * load starts from initView with refresh set to true.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentCrashHistoryListBinding
import com.cydanix.feature.member.member_wallet.fragment.adapter.CrashHistoryListAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import wallet.bank.contract.CrashHistoryCallback
import wallet.bank.contract.CrashHistoryLoader
import wallet.bank.CrashHistoryPresenter

class CrashHistoryListFragment : BaseFragment(), CrashHistoryCallback {
    private var binding: MemberWalletFragmentCrashHistoryListBinding? = null
    private var presenter: CrashHistoryLoader? = null
    private var adapter: CrashHistoryListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter, adapter and listeners are created together with the first binding, so a
        // recreated view reuses them.
        if (binding == null) {
            binding = MemberWalletFragmentCrashHistoryListBinding.inflate(inflater, container, false)
            presenter = CrashHistoryPresenter(this)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = CrashHistoryListAdapter()
        binding?.recyclerView?.adapter = adapter

        // The first callback reloads from the start (true); the second asks for the next page
        // (false).
        binding?.refreshLayout?.setListener({
            presenter?.loadCrashHistory(true)
        }, {
            presenter?.loadCrashHistory(false)
        })

        presenter?.loadCrashHistory(true)
    }

    /**
     * Only a call with refresh set to true hands hasMore and list to adapter.setData. The empty
     * check and stopLoading run either way, so the indicators stop after every response.
     */
    override fun showCrashHistoryList(refresh: Boolean, hasMore: Boolean, list: List<CrashRecordBean>?) {
        if (refresh) {
            adapter?.setData(hasMore, list)
        }
        checkEmpty(adapter?.records)
        stopLoading()
    }

    // Shown only while there are no records.
    private fun checkEmpty(list: MutableList<CrashRecordBean>?) {
        // A null records list, such as one from a missing adapter, counts as empty, so the
        // container is shown.
        if (list.isNullOrEmpty()) {
            binding?.listContainer?.visibility = View.VISIBLE
        } else {
            binding?.listContainer?.visibility = View.GONE
        }
    }

    private fun stopLoading() {
        // Stops both the refresh and the load-more indicators, whichever one started the request.
        binding?.refreshLayout?.stopRefreshAndLoadMore()
    }
}
