/*
 * Shows a paged list of red package records. The binding is inflated once, then the list and
 * refresh layout are wired up, and the view model's record flow is collected before page 1 is
 * requested. Each emission ends loading, feeds the adapter and may advance the page counter.
 * Pull-to-refresh resets the counter to 1, while load-more reuses it.
 */
package com.quararo.game.game_redpackage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quararo.game.game_redpackage.databinding.FragmentTabRedpackageRecordBinding
import com.quararo.game.game_redpackage.ui.adapter.RedPackageRecordListAdapter
import com.quararo.game.game_redpackage.vm.MyRedPackageViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import common.launchInScope
import kotlinx.coroutines.launch

class TabRedPackageRecordFragment : BaseFragment() {
    private val mViewModel: MyRedPackageViewModel by lazy {
        ViewModelProvider(this)[MyRedPackageViewModel::class.java]
    }
    private var mBinding: FragmentTabRedpackageRecordBinding? = null
    private var mPageIndex = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created only on the first call, and later calls return the same root, so
        // initView and initData (and with them the collector) run once.
        mBinding ?: run {
            mBinding = FragmentTabRedpackageRecordBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    private fun initData() {
        launchInScope {
            launch {
                mViewModel.redPackageRecordFlow.collect {
                    mBinding?.apply {
                        endLoading()
                        val adapter = recordList.adapter as? RedPackageRecordListAdapter
                        // Passes true only while the counter is 1, marking a first-page result; a
                        // null or empty response passes an empty list.
                        adapter?.setData(it?.record_list ?: emptyList(), mPageIndex == 1)
                        // only advance the page when the last load returned records
                        if (!it?.record_list.isNullOrEmpty()) {
                            mPageIndex++
                        }
                        // The empty hint follows the adapter's items after the update rather than
                        // this response alone, so an empty later page does not show it while
                        // earlier items remain.
                        emptyText.visibility = if (adapter?.items.isNullOrEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            }
        }
        startLoading()
    }

    private fun initView() {
        mBinding?.apply {
            recordList.layoutManager = LinearLayoutManager(this@TabRedPackageRecordFragment.context)
            recordList.adapter = RedPackageRecordListAdapter()
            refreshLayout.setListener({
                mPageIndex = 1
                startLoading()
            }) {
                // Load-more requests the current counter. After page 1 returns records it is 2,
                // and an empty page 2 leaves it at 2, so the next load-more asks for page 2 again.
                startLoading()
            }
        }
    }

    private fun startLoading() {
        mViewModel.loadRedPackageRecordList(mPageIndex)
        mBinding?.loadingView?.show()
    }

    private fun endLoading() {
        mBinding?.apply {
            refreshLayout.stopRefreshAndLoadMore()
            loadingView.hide()
        }
    }
}
