/*
 * Shows a paged list of sent-gift records, grouped under date headers, with an empty or error
 * panel and retry. onCreateView inflates the binding once, and initView builds the adapter, wires
 * refresh and load-more to presenter.loadPage, and calls presenter.init. The presenter answers
 * through the SendGiftRecordView callbacks: showList appends rows and advances page, then
 * checkEmpty toggles the panel. The page field is shared by the refresh listener and showList, and
 * the lifecycle methods keep "SCENE_PAY" status in SceneManager.
 */
package com.cydanix.pay.api.ui.consume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.DateItem
import com.cydanix.pay.api.bean.SendGiftRecord
import com.cydanix.pay.api.databinding.DealRecordSendGiftFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.common.util.isNullish
import contract.SendGiftPresenter
import contract.SendGiftRecordView
import app.util.DateUtils
import app.image2.ImageLoader
import payrecord.DateItemAdapter
import payrecord.SendGiftRecordAdapter
import java.util.Date
import app.pay.network.PayRecordApi2
import presenter.SendGiftPresenterImpl
import app.recycler.base.RecyclerItem
import resources.DrawableResources
import resources.StringResources
import app.common3.SceneManager

class DealRecordSendGiftFragment : BaseFragment(), SendGiftRecordView {

    var adapter: UiKitRecyclerViewAdapter? = null
    private var binding: DealRecordSendGiftFragmentBinding? = null
    /**
     * Next page to request: refresh resets it to 1, and showList moves it past each page that
     * returned records.
     */
    private var page = 1
    private var presenter: SendGiftPresenter? = SendGiftPresenterImpl(this, PayRecordApi2())

    /**
     * Date headers count as items too, so the panel shows only when the adapter is missing or
     * holds nothing.
     */
    private fun checkEmpty(message: String?) {
        (adapter?.getDataItems()?.size ?: 0).let {
            if (it == 0) {
                showEmpty(true, message)
            } else {
                showEmpty(false)
            }
        }
    }

    private fun initView() {
        adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            // Picks the row type from the item's class; any other item type gets null.
            override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                val item = adapter?.getDataItems()?.get(position)
                return when (item) {
                    is SendGiftRecord -> SendGiftRecordAdapter(item)
                    is DateItem -> DateItemAdapter(item)
                    else -> null
                }
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        // The first callback restarts from page 1, and the second requests whatever page showList
        // last stored.
        binding?.refreshLayout?.setListener({
            page = 1
            presenter?.loadPage(page)
        }, {
            presenter?.loadPage(page)
        })
        presenter?.init()
    }

    override fun finishLoadMore() {
        binding?.refreshLayout?.finishLoadMore()
    }

    override fun finishRefresh() {
        binding?.refreshLayout?.finishRefresh()
    }

    override fun hideLoading() {
        binding?.loadingView?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so initView runs once per fragment instance and
        // later calls return the same root.
        if (binding == null) {
            binding = DealRecordSendGiftFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    /**
     * Drops the scene and releases the presenter when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        SceneManager.removeScene("SCENE_PAY")
        presenter?.release()
    }

    override fun onPause() {
        super.onPause()
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }

    override fun onResume() {
        super.onResume()
        SceneManager.setSceneStatus("SCENE_PAY", true)
    }

    override fun showEmpty(show: Boolean, message: String?) {
        if (show) {
            binding?.contentLayout?.visibility = View.VISIBLE
            // The network or server error text gives the error icon and hints, while any other
            // non-empty text gives the no-data view; both show typeText as a retry that reruns
            // presenter.init.
            if (!message.isNullish()) {
                if (getString(StringResources.networkErrorText) == message ||
                    getString(StringResources.serverErrorText) == message
                ) {
                    ImageLoader.load(binding?.iconView, DrawableResources.errorIcon)
                    binding?.dateText?.visibility = View.VISIBLE
                    binding?.amountText?.text = getString(StringResources.recordsHintText)
                    binding?.dateText?.text = getString(StringResources.priceHintText)
                } else {
                    ImageLoader.load(binding?.iconView, DrawableResources.emptyIcon)
                    binding?.dateText?.visibility = View.GONE
                    binding?.amountText?.text = getString(StringResources.noDataText)
                }
                binding?.typeText?.visibility = View.VISIBLE
                binding?.typeText?.setOnClickListener {
                    presenter?.init()
                }
            } else {
                // An empty or null message means a load failure with no retry control.
                ImageLoader.load(binding?.iconView, DrawableResources.emptyIcon)
                binding?.dateText?.visibility = View.GONE
                binding?.typeText?.visibility = View.GONE
                binding?.amountText?.text = getString(StringResources.loadFailText)
            }
        } else {
            binding?.contentLayout?.visibility = View.GONE
        }
    }

    override fun showList(list: MutableList<SendGiftRecord>?, errMsg: String?, page: Int) {
        // The list is cleared only when page 1 brings records, so an empty or failed refresh keeps
        // the old rows.
        if (page == 1 && !list.isNullOrEmpty()) {
            adapter?.getDataItems()?.clear()
        }
        if (list.isNullOrEmpty().not()) {
            // If page 2 returns records, the next load-more asks for page 3; an empty result
            // leaves page unchanged, so the next load-more asks for the same page again.
            this.page = page + 1
        }
        list?.also {
            // Starting from the existing tail lets an appended page continue the previous day's
            // group instead of repeating its header.
            var lastItem = adapter?.getDataItems()?.lastOrNull() as? SendGiftRecord
            for (item in it) {
                val isSameDay = if (lastItem != null) {
                    // Timestamps are in seconds, with null treated as 0, and are scaled to
                    // milliseconds; records match when their formatted day strings are equal.
                    DateUtils.formatDate(
                        Date((lastItem.created_timestamp ?: 0L) * 1000),
                        "yyyy_MM_dd"
                    ) == DateUtils.formatDate(
                        Date((item?.created_timestamp ?: 0L) * 1000),
                        "yyyy_MM_dd"
                    )
                } else {
                    false
                }
                // Records on days A, A, B become header A, record, record, header B, record.
                if (isSameDay.not()) {
                    adapter?.getDataItems()?.also { list ->
                        list.add(DateItem().apply { timeMills = (item?.created_timestamp ?: 0L) * 1000 })
                    }
                }
                adapter?.getDataItems()?.add(item)
                lastItem = item
            }
            // A full refresh is used because the list may have been cleared as well as appended
            // to.
            adapter?.notifyDataSetChanged()
        }
        // This runs even for a null list, so an error message appears only when no rows remain.
        checkEmpty(errMsg)
    }

    override fun showLoading() {
        binding?.loadingView?.show()
    }
}
