/*
 * Shows pages of PayConsumeRecord items in a RecyclerView, fed by a presenter that calls back
 * through the ConsumeRecordView methods. Refresh resets page to 1 and load-more increments it
 * before requesting that page. showList then replaces or appends items, and checkEmpty chooses
 * between the list and the empty panel. The presenter exists from construction, is initialized in
 * initView and released in onDestroy. The lifecycle callbacks report visibility to SceneManager
 * under "SCENE_PAY".
 */
package com.cydanix.pay.api.ui.consume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.cydanix.pay.api.databinding.ConsumeFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import contract.ConsumeRecordView
import contract.PayConsumePresenter
import handler.ContainerClickHandler
import app.image2.ImageLoader
import presenter.PayConsumePresenterImpl
import payrecord.ConsumeRecordAdapter
import app.pay.network.PayRecordApi2
import app.recycler.base.RecyclerItem
import resources.DrawableResources
import resources.StringResources
import app.common3.SceneManager
import app.common.util.isNullish

class ConsumeFragment : BaseFragment(), ConsumeRecordView {
    private var binding: ConsumeFragmentBinding? = null
    /**
     * Built with this fragment as its view before any binding exists, and the view callbacks use
     * null-safe binding access.
     */
    private var presenter: PayConsumePresenter? = PayConsumePresenterImpl(this,
        PayRecordApi2()
    )
    /**
     * Last page requested: after one refresh and two load-mores it is 3.
     */
    private var page = 1

    private var adapter: UiKitRecyclerViewAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only while binding is null keeps the existing view and list if onCreateView
        // runs again, so initView runs once per instance.
        if (binding == null) {
            binding = ConsumeFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun createItemTypeAt(position: Int):
                    RecyclerItem<*, out RecyclerView.ViewHolder>? {
                // The row type follows the class of the data item, and anything but
                // PayConsumeRecord gets null.
                val item = this@ConsumeFragment.adapter?.dataItems?.get(position)
                return when (item) {
                    is PayConsumeRecord -> ConsumeRecordAdapter(item)
                    else -> {
                        null
                    }
                }
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        // The first lambda handles refresh and the second handles load-more, and each passes the
        // updated page to loadPage.
        binding?.refreshLayout?.setListener(
            {
                page = 1
                presenter?.loadPage(page)
            }, {
                page++
                presenter?.loadPage(page)
            }
        )

        binding?.container?.setOnClickListener {
            ContainerClickHandler.onClick()
        }
        // Starts the first load, and the title click in showEmpty calls it again.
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

    override fun showEmpty(show: Boolean, message: String?) {
        if (show) {
            binding?.emptyLayout?.visibility = View.VISIBLE
            if (!message.isNullish()) {
                // Matching either error string shows the error icon and a subtitle, while any
                // other non-nullish message shows the no-data text.
                if (getString(StringResources.networkErrorText) == message
                    || getString(StringResources.serverErrorText) == message
                ) {
                    ImageLoader.loadDrawable(binding?.emptyIcon, DrawableResources.errorIcon)
                    binding?.subtitleText?.visibility = View.VISIBLE
                    binding?.emptyText?.text = getString(StringResources.recordsHintText)
                    binding?.subtitleText?.text = getString(StringResources.priceHintText)
                } else {
                    ImageLoader.loadDrawable(binding?.emptyIcon, DrawableResources.emptyIcon)
                    binding?.subtitleText?.visibility = View.GONE
                    binding?.emptyText?.text = getString(StringResources.noDataText)
                }
                // The title acts as a retry, calling init again.
                binding?.titleText?.visibility = View.VISIBLE
                binding?.titleText?.setOnClickListener {
                    presenter?.init()
                }
            } else {
                // A nullish message shows the load-fail text and hides the title, so no retry is
                // offered.
                ImageLoader.loadDrawable(binding?.emptyIcon, DrawableResources.emptyIcon)
                binding?.subtitleText?.visibility = View.GONE
                binding?.titleText?.visibility = View.GONE

                binding?.emptyText?.text = getString(StringResources.loadFailText)
            }
        } else {
            binding?.emptyLayout?.visibility = View.GONE
        }
    }


    override fun showList(list: MutableList<PayConsumeRecord>?, message: String?, pageIndex: Int) {
        // Old items are cleared only when page 1 brings a non-empty list, so an empty first page
        // keeps the previous rows.
        if (pageIndex == 1 && list?.isNotEmpty() == true) {
            adapter?.dataItems?.clear()
        }
        list?.let {
            adapter?.dataItems?.addAll(list)
            adapter?.notifyDataSetChanged()
        }
        // Runs even for a null list so the panel reflects the current item count.
        checkEmpty(message)

    }


    override fun showLoading() {
        binding?.loadingView?.show()
    }

    private fun checkEmpty(message: String?) {
        // A missing adapter counts as zero items.
        if ((adapter?.dataItems?.size ?: 0) == 0) {
            showEmpty(true,  message)
        } else {
            showEmpty(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scene entry is removed here, while onResume and onPause only toggle its status.
        SceneManager.removeScene("SCENE_PAY")
        presenter?.release()
    }

    override fun onResume() {
        super.onResume()
        SceneManager.setSceneStatus("SCENE_PAY", true)
    }

    override fun onPause() {
        super.onPause()
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }
}
