/*
 * Shows a pageable list of piggy transaction records under a total count, both fed by
 * PiggyTransactionViewModel through two flows. onCreate reads the page type and starts collecting
 * the flows. onCreateView inflates the binding once and wires up the list and refresh layout.
 * onStart asks for the first page and the balance each time the fragment starts, and each record
 * result updates the adapter, ends the refresh indicators and toggles the empty view.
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
import com.cydanix.pay.api.databinding.PiggyDetailListFragmentBinding
import com.cydanix.pay.api.ui.piggy.adapter.NewPiggyTransactionAdapter
import com.cydanix.pay.api.ui.piggy.viewmodel.PiggyTransactionViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch

class NewPiggyDetailFragment : BaseFragment(true) {
    /**
     * Passed to the adapter and to every record request, and set from the arguments in onCreate
     * before any view exists.
     */
    private var pageType = 1

    internal var binding: PiggyDetailListFragmentBinding? = null
    internal var mAdapter: NewPiggyTransactionAdapter? = null

    private val mViewModel: PiggyTransactionViewModel by viewModels()


    companion object {
        const val PAGE_TYPE_RECEIVE = 1
        private const val KEY_PAGE_TYPE = "key_page_type"

        fun newInstance(type: Int): NewPiggyDetailFragment {
            val fragment = NewPiggyDetailFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_PAGE_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Emptiness depends only on the adapter's item count, so a missing adapter or a null items
     * list counts as zero and shows the empty view.
     */
    internal fun checkEmpty(error: String?) {
        var size = 0
        val items = mAdapter?.items
        if (items != null) {
            size = items.size
        }
        if (size == 0) {
            showEmpty(true)
        } else {
            showEmpty(false)
        }
    }

    internal fun finishLoadMore() {
        binding?.refreshLayout?.finishLoadMore()
    }

    internal fun finishRefresh() {
        binding?.refreshLayout?.finishRefresh()
    }

    private fun initView() {
        binding?.apply {
            // Built with pageType, which onCreate must already have read from the arguments.
            mAdapter = NewPiggyTransactionAdapter(pageType)

            recordList.layoutManager = LinearLayoutManager(requireContext())
            recordList.adapter = mAdapter
            // The first callback reloads from the start with refresh true, and the second asks for
            // more with refresh false.
            refreshLayout.setListener(
                { loadData(true) },
                { loadData(false) })
        }
    }

    private fun loadBalanceData() {
        mViewModel.requestBalanceData()
    }

    private fun loadData(refresh: Boolean) {
        mViewModel.requestRecord(pageType, refresh)
    }

    private fun observeFlowData() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is STARTED and restarts on each start,
            // alongside the new requests made in onStart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.recordFlow.collect {
                        // The second argument is true only when page equals 1, and a null emission
                        // passes null items and false.
                        mAdapter?.updateItems(it?.recordList, it?.page == 1)
                        // Both indicators are ended whichever gesture started the request.
                        finishRefresh()
                        finishLoadMore()
                        checkEmpty(it?.error)
                    }
                }
                launch {
                    mViewModel.balanceFlow.collect {
                        // A null balance or a null count shows 0.
                        binding?.totalText?.text = (it?.piglet_num ?: 0L).toString()
                    }
                }
            }
        }
    }

    private fun showEmpty(show: Boolean) {
        binding?.emptyView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt returns 0 when the key is missing, so the fallback of 1 applies only when there
        // are no arguments at all.
        pageType = arguments?.getInt(KEY_PAGE_TYPE) ?: 1

        observeFlowData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is recreated, so initView and the adapter are created
        // only on the first call.
        if (binding == null) {
            binding = PiggyDetailListFragmentBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment reloads page one and the balance.
        loadData(true)
        loadBalanceData()
    }
}
