/*
 * Shows a target's gifts in a four-column grid. On each view creation, pull-to-refresh and
 * loadGifts, the presenter receives onStateChanged(targetId, true). The presenter answers through
 * showGiftList, which hands the list to the adapter, stops the refresh spinner and toggles the
 * empty layout. The binding and everything initView wires up are kept across view recreation, so
 * that setup runs only once per fragment instance.
 */
package com.daltavia.business.gift.api.prinolia

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.prinolia.PrinoLiaPresenter
import app.prinolia.callback.PrinoLiaListCallback
import app.prinolia.callback.PrinoLiaStateCallback
import com.cydanix.dpToPx
import com.cydanix.core.common.data.gift.PrinoLia
import com.daltavia.business.gift.api.databinding.PrinoLiaFragmentBinding
import com.daltavia.business.gift.api.prinolia.adapter.PrinoLiaItemAdapter
import com.daltavia.core.uikit.containers.BaseFragment

class PrinoLiaFragment : BaseFragment(), PrinoLiaListCallback {

    companion object {

        /**
         * Both values may be null; they are stored under "scene" and "target_id" and read back
         * under the same keys in onCreate.
         */
        fun newInstance(targetId: String?, scene: String?): PrinoLiaFragment {
            val fragment = PrinoLiaFragment()
            val bundle = Bundle()
            bundle.putString("scene", scene)
            bundle.putString("target_id", targetId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mAdapter: PrinoLiaItemAdapter? = null
    private var mBinding: PrinoLiaFragmentBinding? = null
    private var mScene: String? = null
    private var mTargetId: String? = null

    private var mPresenter: PrinoLiaStateCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mScene = arguments?.getString("scene")
        mTargetId = arguments?.getString("target_id")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On later onCreateView calls the existing binding is returned, which keeps initView from
        // adding a second item decoration (that would double the 12dp gap) or a second presenter.
        if (mBinding == null) {
            mBinding = PrinoLiaFragmentBinding.inflate(inflater, container, false)
            mPresenter = PrinoLiaPresenter(this)
            initView()
        }

        // Runs on every view creation, so coming back to this fragment always reloads the list as
        // a refresh.
        mPresenter?.onStateChanged(mTargetId, true)
        return mBinding?.root
    }

    private fun initView() {
        mAdapter = PrinoLiaItemAdapter(mScene)
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 4)
        // Gives each cell a 12dp gap above it and no left, right or bottom offset.
        mBinding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 0
                outRect.right = 0
                outRect.bottom = 0
                outRect.top = 12.dpToPx()
            }
        })
        mBinding?.recyclerView?.adapter = mAdapter
        // The first lambda is pull-to-refresh (isRefresh true), the second load-more (false);
        // load-more is switched off below, so in practice only the first fires.
        mBinding?.refreshLayout?.setListener({
            mPresenter?.onStateChanged(mTargetId, true)
        }, {
            mPresenter?.onStateChanged(mTargetId, false)
        })
        mBinding?.refreshLayout?.setLoadMoreEnable(false)
    }

    private fun stopRefreshOrLoadMore() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    /**
     * A null list counts as empty.
     */
    fun checkEmpty(list: List<PrinoLia?>?) {
        // Hidden while there are gifts, shown when the list is empty
        mBinding?.contentLayout?.visibility = if (!list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Results with isRefresh false never reach the adapter; they only stop the spinner. The empty
     * check reads the adapter's accumulated walls rather than the incoming list, so appended data
     * keeps the empty layout hidden.
     */
    override fun showGiftList(list: List<PrinoLia>?, isShowBefore: Boolean, isRefresh: Boolean) {
        if (isRefresh) {
            mAdapter?.setData(list, isShowBefore)
        }
        stopRefreshOrLoadMore()
        checkEmpty(mAdapter?.walls)
    }

    override fun onResume() {
        super.onResume()

        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("cydanix_page_view")
                .put("\$title", "gift_wall")
        )
    }


    /**
     * Public entry point for asking the presenter to reload the wall as a refresh.
     */
    fun loadGifts() {
        mPresenter?.onStateChanged(mTargetId, true)
    }
}
