/*
 * Shows live rooms in a recycler view that can be refreshed, either fetched page by page from the
 * partner-list API or taken as given from the arguments. onCreate reads the list, page type and
 * subtype from the bundle. initView runs once per binding, builds the adapter and picks the mode.
 * The member subtype loads page 1 and enables refresh and load more, while any other subtype
 * disables both and shows the passed list. Every load result stops the indicators and updates the
 * empty hint.
 */
package com.daltavia.business.moment.footmark.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import api.MomentApi
import com.cydanix.core.common.data.live.MomentLivingRoomBean
import com.daltavia.business.moment.databinding.FootmarkFriendFragmentBinding
import com.daltavia.business.moment.footmark.adapter.FriendLivingAdapter
import com.daltavia.core.uikit.containers.BaseFragment

/**
 *desc 足迹-密友
 */
class FootMarkFriendFragment : BaseFragment() {

    private var mBinding: FootmarkFriendFragmentBinding? = null
    private var list: ArrayList<MomentLivingRoomBean>? = null
    private var pageType = ""
    private var subPageType = SUB_TYPE_MEMBER
    /**
     * This is the next page to request. It is reset to 1 on refresh and moves forward only after a
     * successful response.
     */
    private var mCurrentPage = 1

    companion object {
        const val SUB_TYPE_MEMBER = -1
        const val SUB_TYPE_ROOM3 = 1
        const val SUB_TYPE_ROOM6 = 2
        const val SUB_TYPE_FAMILY = 0

        const val BUNDLE_KEY_DATA = "bundle_key_data"
        const val BUNDLE_PAGE_TYPE = "BUNDLE_PAGE_TYPE"
        const val BUNDLE_SUB_PAGE_TYPE = "BUNDLE_SUB_PAGE_TYPE"

        fun newInstance(
            pageType: String,
            subPageType: Int,
            list: ArrayList<MomentLivingRoomBean>?,
        ) = FootMarkFriendFragment().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_DATA, list)
                putSerializable(BUNDLE_PAGE_TYPE, pageType)
                putSerializable(BUNDLE_SUB_PAGE_TYPE, subPageType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list, or a value of another type, leaves list null, and the non-member mode
        // passes it to the adapter as it is.
        list = arguments?.getSerializable(BUNDLE_KEY_DATA) as? ArrayList<MomentLivingRoomBean>
        pageType = arguments?.getString(BUNDLE_PAGE_TYPE) ?: ""
        // newInstance always sets this key, so the fallback is used only when arguments is null.
        subPageType = arguments?.getInt(BUNDLE_SUB_PAGE_TYPE) ?: SUB_TYPE_MEMBER
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reusing the binding keeps the adapter, listener and loaded rows when the view is
        // recreated, and keeps initView from starting a second first-page load.
        if (mBinding == null) {
            mBinding = FootmarkFriendFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        context?.let {
            mBinding?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(it)
                adapter =
                    FriendLivingAdapter(
                        it,
                        pageType,
                        subPageType
                    )
            }
        }
        // The first callback reloads from page 1, and the second asks for the page in
        // mCurrentPage.
        mBinding?.refreshLayout?.setListener({
            loadData(true)
        }, {
            loadData(false)
        })
        if(subPageType == SUB_TYPE_MEMBER){
            loadData(true)
            mBinding?.refreshLayout?.setEnableRefresh(true)
            mBinding?.refreshLayout?.setEnableLoadMore(true)
        }else{
            mBinding?.refreshLayout?.setEnableRefresh(false)
            mBinding?.refreshLayout?.setEnableLoadMore(false)
            (mBinding?.recyclerView?.adapter as? FriendLivingAdapter)?.updateBeans(list, true)
            showEmpty()
        }
    }

    private fun loadData(initData: Boolean) {
        if (initData) {
            // mCurrentPage only moves forward on success, so a failed load more asks for the same
            // page again. For example, page 1 succeeds and the counter becomes 2, then a failed
            // request for page 2 leaves it at 2.
            mCurrentPage = 1
        }
        HttpLauncher.request(
            RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
                .getPartnerList("in_room", mCurrentPage)
        ) {
            setOnSuccess { _, data ->
                finishRefreshAndLoadMore(data?.has_more ?: true)
                (mBinding?.recyclerView?.adapter as? FriendLivingAdapter)?.updateBeans(data?.list, initData)
                mCurrentPage++
                showEmpty()
            }
            setOnError { _, _ ->
                finishRefreshAndLoadMore()
                showEmpty()
            }
            setOnFailure { _, _ ->
                finishRefreshAndLoadMore()
                showEmpty()
            }
        }
    }

    /**
     * The hint text shows when the adapter has no beans, including when its list is null, and is
     * hidden otherwise.
     */
    private fun showEmpty() {
        mBinding?.textView?.visibility =
            if (!(mBinding?.recyclerView?.adapter as? FriendLivingAdapter)?.beans
                    .isNullOrEmpty()
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Both indicators are stopped, whichever one was running. The error and failure paths keep the
     * default true, so the user can still try to load more.
     */
    private fun finishRefreshAndLoadMore(hasMore: Boolean = true) {
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
        mBinding?.refreshLayout?.setLoadMoreEnable(hasMore)
    }
}
