/*
 * Shows a paged list of records with pull-to-refresh and load-more. Refresh always requests page 1
 * and replaces the list, while load-more requests nextPage and appends to it. The loading flag
 * allows only one request at a time. hasMore, taken from each successful response, decides whether
 * load-more stays enabled.
 */
package com.cydanix.feature.member.member_wallet.brasano

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.spine.StatusBarUtils
import app.display.dpToPx
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentMelnoVikRecordBinding
import com.cydanix.feature.member.member_wallet.brasano.adapter.MelnoVikRecordAdapter
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import brasano.MelnoVikRepository

class MelnoVikRecordFragment : BaseImmersiveFragment() {
    private var mBinding: MemberWalletFragmentMelnoVikRecordBinding? = null
    private var recordAdapter: MelnoVikRecordAdapter? = null
    /**
     * Page that the next load-more requests; it becomes 2 after a refresh and advances by one
     * after each successful append.
     */
    private var nextPage = 1
    private var hasMore = true
    /**
     * True while a fetch is in flight; both refresh and load-more are refused until its callback
     * clears it.
     */
    private var loading = false
    private var decorationAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "brasano_record")
        setStatusColor(0)
        setLightStatus(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = mBinding ?: MemberWalletFragmentMelnoVikRecordBinding.inflate(inflater, container, false)
            .also {
                mBinding = it
                // Reset so the new RecyclerView gets its spacing decoration once.
                decorationAdded = false
                initView()
                loadRecords(refresh = true)
            }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
    }

    private fun initView() {
        val binding = mBinding ?: return
        context?.let { ctx ->
            val contentLayoutParams = binding.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams
            if (contentLayoutParams != null) {
                contentLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(ctx)
                binding.contentLayout.layoutParams = contentLayoutParams
            }
        }
        recordAdapter = MelnoVikRecordAdapter()
        binding.recordList.layoutManager = LinearLayoutManager(context)
        binding.recordList.adapter = recordAdapter
        binding.recordList.itemAnimator = null
        binding.refreshLayout.setListener(
            { loadRecords(refresh = true) },
            { loadRecords(refresh = false) }
        )
        if (!decorationAdded) {
            val itemSpacing = dpToPx(8)
            binding.recordList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item after the first gets itemSpacing above it, so the list has no gap
                    // at its top.
                    if (parent.getChildAdapterPosition(view) > 0) {
                        outRect.top = itemSpacing
                    }
                }
            })
            decorationAdded = true
        }
    }

    private fun loadRecords(refresh: Boolean) {
        // A second trigger during a fetch only stops the spinners; the pending request still
        // completes and updates the list.
        if (loading) {
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            return
        }
        // Refresh skips this check, so pulling down can restart paging after the end was reached.
        if (!refresh && !hasMore) {
            mBinding?.refreshLayout?.stopLoadMore()
            mBinding?.refreshLayout?.setLoadMoreEnable(false)
            return
        }
        loading = true
        val pageToLoad = if (refresh) 1 else nextPage
        MelnoVikRepository.fetchRecords(
            page = pageToLoad
        ) { records, more ->
            loading = false
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            // On failure, a refresh clears the list and ends paging, while a failed load-more
            // keeps the loaded items and nextPage but still disables load-more.
            if (records == null) {
                if (refresh) {
                    hasMore = false
                    recordAdapter?.replaceItems(emptyList())
                }
                mBinding?.refreshLayout?.setLoadMoreEnable(false)
                return@fetchRecords
            }
            hasMore = more
            if (refresh) {
                // Example: a refresh loads page 1 and sets nextPage to 2; the next load-more loads
                // page 2 and sets nextPage to 3.
                nextPage = 2
                recordAdapter?.replaceItems(records)
            } else {
                nextPage = pageToLoad + 1
                recordAdapter?.appendItems(records)
            }
            mBinding?.refreshLayout?.setLoadMoreEnable(more)
        }
    }
}
