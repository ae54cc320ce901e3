/*
 * Shows a paged list of received-gift records grouped under per-day date headers, acting as the
 * view that a presenter drives through showList, showEmpty, the loading calls and the
 * refresh-finish calls. Refreshing resets the page counter to 1, while loading more requests the
 * current counter, which showList advances only when a non-empty page arrives. The adapter's item
 * list is shared state: showList appends date markers and records to it, and the empty check reads
 * its size. Lifecycle hooks switch the "SCENE_PAY" scene status on and off, and on destroy they
 * remove the scene and release the presenter.
 */
package com.cydanix.pay.api.ui.consume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.DateItem
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.databinding.DealRecordReceiveGiftFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import java.util.Date
import com.cydanix.pay.api.R
import resources.DrawableResources
import resources.StringResources
import app.pay.network.PayRecordApi2
import app.common.util.isNullish
import app.common3.SceneManager
import app.util7.DateUtils
import app.recycler.base.RecyclerItem
import app.image2.ImageLoader
import payrecord.DateItemAdapter
import payrecord.ReceiveGiftRecordAdapter
import contract.ReceiveGiftPresenter
import contract.ReceiveGiftRecordView
import presenter.ReceiveGiftPresenterImpl

class DealRecordReceiveGiftFragment : BaseFragment(), ReceiveGiftRecordView {

    var adapter: UiKitRecyclerViewAdapter? = null
    private var binding: DealRecordReceiveGiftFragmentBinding? = null
    /**
     * Next page to request, starting at 1.
     */
    private var page: Int = 1
    private var presenter: ReceiveGiftPresenter? = ReceiveGiftPresenterImpl(this, PayRecordApi2())

    /**
     * Date headers count as items, so the empty state appears only when the list holds nothing at
     * all.
     */
    private fun checkEmpty(message: String?) {
        val count = adapter?.dataItems?.size ?: 0
        if (count == 0) {
            showEmpty(true, message)
        } else {
            showEmpty(false)
        }
    }

    private fun initView() {
        adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            // Picks the row type from the class of the item at this position; any other item type
            // yields null.
            override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                val data = adapter?.dataItems?.get(position)
                return if (data is DateItem) {
                    DateItemAdapter(data)
                } else if (data is ReceiveGiftRecord) {
                    ReceiveGiftRecordAdapter(data)
                } else {
                    null
                }
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        // The first callback restarts from page 1, and the second requests whatever page the
        // counter holds.
        binding?.refreshLayout?.setListener({
            page = 1
            presenter?.loadPage(page)
        }, {
            presenter?.loadPage(page)
        })
        // Starts loading only after the adapter and listeners are attached, so delivered results
        // have a list to fill.
        presenter?.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so initView and presenter.init() run only on
        // the first inflate.
        if (binding == null) {
            binding = DealRecordReceiveGiftFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scene is removed here, while onPause and onResume only toggle its status.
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

    override fun showLoading() {
        binding?.loadingView?.show()
    }

    override fun hideLoading() {
        binding?.loadingView?.hide()
    }

    /**
     * A nullish message means there are no records and no retry is shown; any other message shows
     * typeText as a retry that reruns presenter.init().
     */
    override fun showEmpty(isShow: Boolean, message: String?) {
        if (isShow) {
            binding?.contentLayout?.visibility = View.VISIBLE
            if (message.isNullish()) {
                ImageLoader.load(binding?.iconView, R.drawable.pay_api_finish_task_image)
                binding?.dateText?.visibility = View.GONE
                binding?.typeText?.visibility = View.GONE
                binding?.amountText?.text = getString(R.string.pay_api_no_receive_gift_record)
            } else {
                // The iOS and web messages share one explanation screen with the exchange image
                // and a visible second line.
                if (getString(R.string.pay_api_can_not_get_from_ios) == message || getString(R.string.pay_api_can_not_get_from_web) == message) {
                    ImageLoader.load(binding?.iconView, R.drawable.pay_api_exchange_image)
                    binding?.dateText?.visibility = View.VISIBLE
                    binding?.amountText?.text = getString(R.string.pay_api_here_can_only_show_record)
                    binding?.dateText?.text = getString(R.string.pay_api_cannot_get_from_ios_or_web)
                } else {
                    ImageLoader.load(binding?.iconView, R.drawable.pay_api_finish_task_image)
                    binding?.dateText?.visibility = View.GONE
                    binding?.amountText?.text = getString(R.string.pay_api_not_get_gift)
                }
                binding?.typeText?.visibility = View.VISIBLE
                binding?.typeText?.setOnClickListener {
                    presenter?.init()
                }
            }
        } else {
            binding?.contentLayout?.visibility = View.GONE
        }
    }

    override fun showList(list: List<ReceiveGiftRecord>?, message: String?, curPage: Int) {
        // Clearing happens only for a non-empty first page, so a failed or empty refresh keeps the
        // old rows on screen.
        if (curPage == 1 && !list.isNullOrEmpty()) {
            adapter?.dataItems?.clear()
        }

        if (!list.isNullOrEmpty()) {
            // For example, curPage 2 with records sets page to 3, while an empty result leaves
            // page as is so the next load-more retries the same page.
            page = curPage + 1
        }

        if (list != null) {
            // Seeding from the current last row stops a page that continues the same day from
            // repeating its header.
            var lastRecord = adapter?.dataItems?.lastOrNull() as? ReceiveGiftRecord
            list.lastOrNull()
            list.forEach { record ->
                // A date header goes before the first record of each day
                if (lastRecord == null || DateUtils.formatDate(Date((lastRecord?.created_timestamp ?: 0L) * 1000), "yyyy_MM_dd") !=
                    DateUtils.formatDate(Date((record?.created_timestamp ?: 0L) * 1000), "yyyy_MM_dd")) {
                    /**
                     * Timestamps are in seconds and are scaled to milliseconds, so 86400 becomes
                     * 86400000, and a null timestamp falls back to 0.
                     */
                    adapter?.dataItems?.add(DateItem().apply { timeMills = 1000 * (record?.created_timestamp ?: 0L) })
                }
                adapter?.dataItems?.add(record)
                lastRecord = record
            }
            adapter?.notifyDataSetChanged()
        }

        // Runs even when list is null, so a failure message only shows if nothing was loaded
        // before.
        checkEmpty(message)
    }

    override fun finishRefresh() {
        binding?.refreshLayout?.finishRefresh()
    }

    override fun finishLoadMore() {
        binding?.refreshLayout?.finishLoadMore()
    }

}
