/*
 * Shows a paged list of withdrawal records and, on a resume that finds records loaded, offers to
 * confirm a pending one. The view model loads a page in startLoading, and the collector in
 * initData then ends loading, hands the page to the adapter, moves the page counter forward and
 * toggles the empty text. Pull-to-refresh resets the counter to 1 before loading, while load-more
 * reuses the current counter.
 */
package com.quararo.game.game_redpackage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quararo.game.game_redpackage.bean.GameWithDrawRecordBean
import com.quararo.game.game_redpackage.databinding.FragmentTabWithdrawRecordBinding
import com.quararo.game.game_redpackage.ui.adapter.WithDrawRecordListAdapter
import com.quararo.game.game_redpackage.vm.MyRedPackageViewModel
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.dranolor.dialog.NavigatorHolder
import common.launchInScope
import kotlinx.coroutines.launch
import router.Router

class TabWithDrawRecordFragment : BaseFragment() {

    /**
     * Kept across view recreation: onCreateView inflates and wires everything only while this is
     * null, so later calls return the same root.
     */
    private var mBinding: FragmentTabWithdrawRecordBinding? = null

    private val mViewModel by lazy {
        ViewModelProvider(this)[MyRedPackageViewModel::class.java]
    }

    /**
     * Next page to request; starts at 1 and is reset to 1 by refresh.
     */
    private var mPageIndex: Int = 1

    /**
     * Stays true until a resume finds items, so the confirm check runs on the first such resume
     * and not again.
     */
    private var isFirstShow = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentTabWithdrawRecordBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.run {
            recordList.layoutManager = LinearLayoutManager(context)
            recordList.adapter = WithDrawRecordListAdapter()
            refreshLayout.setListener({
                mPageIndex = 1
                startLoading()
            }, {
                startLoading()
            })
        }
    }

    private fun initData() {
        launchInScope {
            launch {
                mViewModel.withdrawRecordFlow.collect { res ->
                    mBinding?.run {
                        endLoading()
                        val adapter = recordList.adapter as? WithDrawRecordListAdapter
                        // The flag is true only while the counter is 1, meaning the first load or
                        // a refresh.
                        adapter?.updateData(res?.cash_list ?: emptyList(), mPageIndex == 1)
                        // The counter advances only for a non-empty page, so a later load-more
                        // asks for the same page again.
                        if (!res?.cash_list.isNullOrEmpty()) {
                            mPageIndex += 1
                        }
                        // Judged on all adapter items, so an empty later page keeps the list
                        // visible.
                        emptyText.isVisible = adapter?.items.isNullOrEmpty()
                    }
                }
            }
        }
        startLoading()
    }

    override fun onResume() {
        super.onResume()
        val adapter = mBinding?.recordList?.adapter as? WithDrawRecordListAdapter
        val items = adapter?.items
        if (isFirstShow) {
            if (!items.isNullOrEmpty()) {
                checkAutoWithDraw(items)
                isFirstShow = false
            }
        }
    }

    // Offers to jump to WeChat for the first record that still awaits confirmation.
    private fun checkAutoWithDraw(items: List<GameWithDrawRecordBean>?) {
        if (!items.isNullOrEmpty()) {
            val autoConfirm = items.firstOrNull { it.status == 1 }
            if (autoConfirm != null) {
                NavigatorHolder.navigateWith(hintDialog {
                    setTitle("您有待确认的提现订单，是否跳转至微信确认？")
                    setPositiveButton("确认") {
                        val query = autoConfirm.wx_query
                        if (!query.isNullOrEmpty()) {
                            Router.buildRoute("/confirm/wechat/pay")
                                .withParameter("query", autoConfirm.wx_query)
                                .build()
                        }
                    }
                    setNegativeButton("取消") { }
                })
            }
        }
    }

    private fun startLoading() {
        // The result comes back through withdrawRecordFlow, collected in initData, which hides
        // this loader.
        mViewModel.loadWithdrawRecordList(mPageIndex)
        mBinding?.loadingView?.show()
    }

    private fun endLoading() {
        mBinding?.run {
            // Both indicators are stopped because the collector cannot tell whether refresh or
            // load-more started the request.
            refreshLayout.stopRefreshAndLoadMore()
            loadingView.hide()
        }
    }

}
