/*
 * Shows a paged list of DealRecord items in a RecyclerView and acts as the view for a
 * DealRecordPresenter. Pull-to-refresh resets the page counter to 1, and load-more requests the
 * current counter. The presenter answers through showList, the finish and loading callbacks, and
 * showEmpty. While resumed the fragment marks the "SCENE_PAY" scene active in SceneManager; on
 * destroy it removes that scene and releases the presenter.
 */
package com.cydanix.pay.api.ui.consume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pay.network.PayRecordApi2
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.databinding.DealRecordRechargeFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import contract.DealRecordPresenter
import contract.DealRecordView
import app.image2.ImageLoader
import payrecord.DealRecordAdapter
import presenter.DealRecordPresenterImpl
import app.recycler.base.RecyclerItem
import resources.DrawableResources
import resources.StringResources
import app.common3.SceneManager
import app.common.util.isNullish

/**
 * 充值记录 Fragment
 */
class DealRecordRechargeFragment : BaseFragment(), DealRecordView {

    private var binding: DealRecordRechargeFragmentBinding? = null
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh, and becomes the received page
     * plus one after each non-empty result.
     */
    private var page = 1

    var adapter: UiKitRecyclerViewAdapter? = null
    /**
     * Created when the fragment is constructed, with this fragment passed as its view.
     */
    private var presenter: DealRecordPresenter? = DealRecordPresenterImpl(this, PayRecordApi2())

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

    /**
     * Example: page 1 with 3 items clears old rows, sets page to 2 and adds the 3 items. An empty
     * list leaves page unchanged, so the next load-more asks for the same page again. An empty
     * page 1 does not clear old rows, and a null list leaves the data untouched.
     */
    override fun showList(list: MutableList<DealRecord>?, errMsg: String?, page: Int) {
        if (page == 1 && list?.isNotEmpty() == true) {
            adapter?.dataItems?.clear()
        }
        if (list?.isNotEmpty() == true) {
            this.page = page + 1
        }
        if (list != null) {
            adapter?.dataItems?.addAll(list)
            adapter?.notifyDataSetChanged()
        }

        checkEmpty(errMsg)
    }

    private fun checkEmpty(errMsg: String?) {
        // A missing adapter counts as zero items, so the empty panel is shown.
        val check = adapter?.dataItems?.size ?: 0
        if (check == 0) {
            showEmpty(true, errMsg)
        } else {
            showEmpty(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept across view recreation, so initView and presenter.init run only on
        // the first call; later calls return the same root.
        if (binding == null) {
            binding = DealRecordRechargeFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        adapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                // Reads the outer adapter property, which holds this same object once it is
                // assigned; items that are not DealRecord get no row type.
                return when (val dt = adapter?.dataItems?.get(position)) {
                    is DealRecord -> DealRecordAdapter(dt)
                    else -> null
                }
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        binding?.refreshLayout?.setListener(
            onRefresh = {
                page = 1
                presenter?.loadPage(page)

            },
            onLoadMore = {
                presenter?.loadPage(page)
            }
        )

        // The first load starts only after the adapter and refresh listeners are in place.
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

    override fun showLoading() {
        binding?.loadingView?.show()
    }

    override fun showEmpty(display: Boolean, errMsg: String?) {
        if (display) {
            binding?.contentLayout?.visibility = View.VISIBLE
            if (!errMsg.isNullish()) {
                // The message is compared with the localized network and server error texts.
                // Either match shows the error icon and hint texts; any other message shows the
                // no-data panel.
                when (errMsg) {
                    this.getString(StringResources.networkErrorText),
                    this.getString(StringResources.serverErrorText) -> {
                        ImageLoader.load(binding?.iconView, DrawableResources.errorIcon)
                        binding?.dateText?.visibility = View.VISIBLE
                        binding?.amountText?.text = this.getString(StringResources.recordsHintText)
                        binding?.dateText?.text = this.getString(StringResources.priceHintText)
                    }
                    else -> {
                        ImageLoader.load(binding?.iconView, DrawableResources.emptyIcon)
                        binding?.dateText?.visibility = View.GONE
                        binding?.amountText?.text = this.getString(StringResources.noDataText)
                    }
                }
                binding?.titleText?.visibility = View.VISIBLE
                // Tapping the title reruns presenter.init as a retry.
                binding?.titleText?.setOnClickListener {
                    presenter?.init()
                }
            } else {
                // A nullish message shows the load-failure text with no retry title.
                ImageLoader.load(binding?.iconView, DrawableResources.emptyIcon)
                binding?.dateText?.visibility = View.GONE
                binding?.titleText?.visibility = View.GONE
                binding?.amountText?.text = this.getString(StringResources.loadFailText)
            }
        } else {
            binding?.contentLayout?.visibility = View.GONE
        }
    }


    /**
     * ViewModels built by the default factory get no creation extras, such as the fragment
     * arguments.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

}
