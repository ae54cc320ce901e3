/*
 * Shows a paged list of piggy wallet transaction records with pull-to-refresh, load-more and a
 * placeholder for empty or failed results. A load starts from onStart or the refresh layout and
 * goes through loadData to the view model. Results come back on recordFlow and feed the adapter.
 * Each result then ends any refresh or load-more animation, and checkEmpty picks the placeholder.
 * The binding is inflated once and kept, so the same views and adapter are reused each time the
 * view is created again.
 */
package com.cydanix.pay.api.ui.piggy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.isNullish
import app.image2.ImageLoader
import com.cydanix.pay.api.databinding.DealRecordReceiveGiftFragmentBinding
import com.cydanix.pay.api.ui.piggy.adapter.PiggyTransactionAdapter
import com.cydanix.pay.api.ui.piggy.viewmodel.PiggyTransactionViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch
import resources.DrawableResources
import resources.StringResources

/**
 * 小猪钱包的明细页的 Fragment
 */
class PiggyTransactionDetailFragment : BaseFragment() {
    companion object {
        const val PAGE_TYPE_RECEIVE = 1
        private const val KEY_PAGE_TYPE = "key_page_type"
        /**
         * Stores the type in the arguments bundle; onCreate reads it back into pageType.
         */
        fun newInstance(type: Int): PiggyTransactionDetailFragment {
            return PiggyTransactionDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_PAGE_TYPE, type)
                }
            }
        }
    }

    /**
     * Scoped to this fragment, so the record flow and paging state outlive view recreation.
     */
    private val mViewModel: PiggyTransactionViewModel by viewModels()
    private var pageType: Int = PAGE_TYPE_RECEIVE
    var binding: DealRecordReceiveGiftFragmentBinding? = null
    var mAdapter: PiggyTransactionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fallback applies only when arguments is null; a bundle without the key yields 0 from
        // getInt.
        pageType = arguments?.getInt(KEY_PAGE_TYPE) ?: PAGE_TYPE_RECEIVE
        // Collection starts before any view exists, so early emissions reach only checkEmpty,
        // where a null adapter counts as zero items.
        observeFlowData()
    }

    /**
     * 监听请求结果
     */
    private fun observeFlowData() {
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on each return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.recordFlow.collect {
                        // The second argument is true only for page 1; a null emission passes null
                        // items and false.
                        mAdapter?.updateItems(it?.recordList, it?.page == 1)
                        binding?.loadingView?.hide()
                        // Both finish calls run on every emission, whichever action started the
                        // request.
                        finishRefresh()
                        finishLoadMore()
                        // 列表为空时根据错误信息显示占位图
                        checkEmpty(it?.error)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs only on the first inflation, so the adapter and the listeners are created
        // once per fragment instance.
        if (binding == null) {
            binding = DealRecordReceiveGiftFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Every start reloads the first page, on top of any pull-to-refresh.
        loadData(true)
    }

    private fun initView() {
        binding?.apply {
            loadingView.show()
            val adapter = PiggyTransactionAdapter(pageType)
            mAdapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter

            // The first callback requests with refresh true, the second with refresh false for the
            // next page.
            refreshLayout.setListener({
                loadData(true)
            }, {
                loadData(false)
            })
        }
    }

    private fun loadData(refresh: Boolean) {
        mViewModel.requestRecord(pageType, refresh)
    }

    fun finishRefresh() {
        binding?.refreshLayout?.finishRefresh()
    }

    fun finishLoadMore() {
        binding?.refreshLayout?.finishLoadMore()
    }

    /**
     * 检测空态
     */
    fun checkEmpty(info: String?) {
        // A null adapter or null item list counts as empty, so the placeholder shows.
        if ((mAdapter?.items?.size ?: 0) == 0) {
            showEmpty(true, info)
        } else {
            showEmpty(false)
        }
    }

    /**
     * 展示或隐藏占位图
     */
    private fun showEmpty(isEmpty: Boolean, info: String? = null) {
        if (isEmpty) {
            binding?.contentLayout?.visibility = View.VISIBLE
            if (info.isNullish()) {
                // 无错误信息，展示空占位图
                ImageLoader.loadInto(binding?.iconView, DrawableResources.emptyIcon)
                binding?.dateText?.visibility = View.GONE
                binding?.typeText?.visibility = View.GONE
                binding?.amountText?.text = getString(StringResources.loadFailText)
            } else {
                // Only these two localized error texts get the error icon and both hint lines; any
                // other message falls back to the empty icon.
                if (info == getString(StringResources.serverErrorText) || info == getString(
                        StringResources.networkErrorText
                    )
                ) {
                    // 指定的错误信息，展示异常占位图
                    ImageLoader.loadInto(binding?.iconView, DrawableResources.errorIcon)
                    binding?.dateText?.visibility = View.VISIBLE
                    binding?.amountText?.text = getString(StringResources.recordsHintText)
                    binding?.dateText?.text = getString(StringResources.priceHintText)
                } else {
                    // 其他错误信息，展示空占位图
                    ImageLoader.loadInto(binding?.iconView, DrawableResources.emptyIcon)
                    binding?.dateText?.visibility = View.GONE
                    binding?.amountText?.text = getString(StringResources.noDataText)
                }
                // In both error branches the type text is shown and given a click listener that
                // does nothing.
                binding?.typeText?.visibility = View.VISIBLE
                binding?.typeText?.setOnClickListener {
                    // 仅拦截点击
                }
            }
        } else {
            // Hiding the container is enough; its child texts keep whatever state the last empty
            // case left them in.
            binding?.contentLayout?.visibility = View.GONE
        }
    }
}
