/*
 * Shows a three-column grid of interest tags for one category id passed in the fragment arguments,
 * loading them page by page through the shared square presenter. onCreateView inflates the binding
 * once, reads the category id, and builds the adapter over tagList; initView then requests page 1.
 * The presenter answers through onInterestTagsLoaded, which appends to the same tagList the
 * adapter holds and moves pageIndex forward only when a non-empty page arrives. Tapping a tag
 * opens SquareLabelForPersonFragment for that tag. The presenter drives the empty-state and
 * loading views by visibility code, and the remaining ISquareView callbacks fall through to the
 * interface defaults.
 */
package com.briderix.square_peoplesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.adapter.SquareInterestListAdapter
import com.briderix.square_peoplesearch.databinding.FragmentSquareInterestDetailBinding
import com.briderix.square_peoplesearch.live_audio.AudioRoomListBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout
import app.common2.NetworkUtils as NetworkUtil
import app.util.StringUtils
import core.app.common.base.navigation.AnalyticsUtil
import app.common3.ToastUtils
import lib.square.interest.contract.ISquarePresenter
import lib.square.interest.contract.ISquareView
import lib.square.interest.model.SquareRepository
import lib.square.interest.presenter.SquarePresenterImpl

/**
 * 广场兴趣列表二级页面
 */
class SquareInterestDetailFragment : BaseFragment(), ISquareView{

    /**
     * Null until the first onCreateView; every callback goes through binding?.let, so a presenter
     * response that arrives before inflation is ignored.
     */
    private var binding: FragmentSquareInterestDetailBinding? = null
    private var adapter : SquareInterestListAdapter? = null
    /**
     * Category id read from the "typeId" argument; requestInterests will not call the presenter
     * while it is null or empty.
     */
    private var typeId : String? = null
    /**
     * Shared by reference with the adapter, so appending here and notifying is enough to show new
     * rows; nothing here clears it, so resetAndLoad resets only the page number.
     */
    private var tagList : ArrayList<Tag> = arrayListOf()
    private val presenter : ISquarePresenter = SquarePresenterImpl(this, SquareRepository())
    /**
     * Next page to request: starts at 1 and rises by one per non-empty page, so after pages 1 and
     * 2 arrive it is 3.
     */
    private var pageIndex = 1

    /**
     * Stateless click handler given to the adapter; it opens the member list for the tapped tag,
     * passing the tag's id, name and icon.
     */
    private object TagClickAction : (Tag) -> Unit {
        override fun invoke(tag: Tag) {
            openTagLabel(tag)
        }

        private fun openTagLabel(tag: Tag) {
            AnalyticsUtil.open(SquareLabelForPersonFragment.newInstance(tag.id,tag.name, tag.icon))
        }
    }

    companion object {
        /**
         * Stores the id under "typeId", the key readArguments reads back; a null id is kept as
         * null and makes the first load show a toast instead of requesting.
         */
        fun newInstance(typeId : String?) : SquareInterestDetailFragment {
            val fragment = SquareInterestDetailFragment()
            val bundle = Bundle()
            bundle.putString("typeId", typeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onInterestUpdated() {
        super<ISquareView>.onInterestUpdated()
    }

    /**
     * stopRefresh runs even for a null or empty page; such a page leaves pageIndex and the list
     * unchanged, so the next request asks for the same page again.
     */
    override fun onInterestTagsLoaded(list : List<Tag>?) {
        binding?.let {
            stopRefresh()
            if (list.isNullOrEmpty()) return@let
            pageIndex += 1
            tagList.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun stopRefresh() {
        binding?.refreshLayout?.finishAllRequests()
    }

    /**
     * A value of 0 (View.VISIBLE) fills the view before showing it. Offline selects the
     * network-error image, title and subtitle. Online with a non-empty msg uses msg as the title
     * over the default image. Otherwise the default no-data text is used. The retry button calls
     * requestInterests with the current pageIndex. The visibility is applied even when no context
     * is available.
     */
    override fun showEmptyView(visibility: Int, msg: String?) {
        binding?.let { binding ->
            if (visibility == 0) {
                getSafeContext()?.let { context ->
                    var imageRes = R.drawable.uikit_img_refresh_empty_data
                    var title = context.getString(R.string.uikit_empty_view_no_data)
                    val connected = NetworkUtil.isConnected(context)
                    var subTitle = ""
                    // offline takes precedence over the server message
                    if (!connected) {
                        imageRes = R.drawable.uikit_img_network_error
                        title = context.getString(R.string.uikit_empty_view_network_error)
                        subTitle = context.getString(R.string.uikit_empty_view_network_error2)
                    } else if (!StringUtils.isEmpty(msg)) {
                        title = msg ?: ""
                    }
                    val emptyView = binding.interestEmptyDataLl
                    emptyView.setImage(imageRes)
                    emptyView.setTitle(title)
                    emptyView.setDescription(subTitle)
                    emptyView.setButtonListener(object : UiKitEmptyDataView.ClickListener {
                        override fun onClick(view: View?) {
                            requestInterests()
                        }
                    })
                }
            }
            binding.interestEmptyDataLl.visibility = visibility
        }
    }

    /**
     * 0 (View.VISIBLE) shows the loading view; any other value hides it.
     */
    override fun showLoading(visibility: Int) {
        when (visibility) {
            0 -> binding?.loadingView?.show()
            else -> binding?.loadingView?.hide()
        }
    }

    /**
     * Needs the binding and typeId to be set first; it ends with resetAndLoad, so the first
     * request goes out during onCreateView.
     */
    fun initView() {
        binding?.let { binding ->

            binding.refreshLayout.setRefreshEnable(false)
            binding.refreshLayout.setOnRefreshListener(object : RefreshLayout.OnRefreshCallback {
                override fun onRefresh() {
                    requestInterests()
                }

                override fun onLoadMore() {
                }
            })
            binding.interestListRv.layoutManager = GridLayoutManager(getSafeContext(),3)
            adapter = SquareInterestListAdapter(getSafeContext(), tagList, TagClickAction)
            binding.interestListRv.adapter = adapter
            resetAndLoad()
        }
    }

    override fun onAudioRoomsLoaded(list: List<AudioRoomListBean>?) {
        super<ISquareView>.onAudioRoomsLoaded(list)
    }

    override fun onTagsLoaded(list: List<Tag>?) {
        super<ISquareView>.onTagsLoaded(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStatusColor(-1)
        // the binding is created once and reused on later calls
        if (binding == null) {
            binding = FragmentSquareInterestDetailBinding.inflate(inflater, container, false)
            // Must run before initView, because initView's first load needs typeId.
            readArguments()
            initView()
        }
        return binding?.root
    }

    override fun onRequestComplete() {
        super<ISquareView>.onRequestComplete()
    }

    override fun onMembersLoaded(list: List<BaseMemberBean>?) {
        super<ISquareView>.onMembersLoaded(list)
    }

    private fun readArguments() {
        arguments?.let {
            typeId = it.getString("typeId")
        }
    }

    /**
     * Sends one request for the current typeId and pageIndex; the result returns through
     * onInterestTagsLoaded.
     */
    private fun requestInterests() {
        binding?.let {
            if(StringUtils.isEmpty(typeId)){
                ToastUtils.show("未获取到兴趣分类ID")
                return@let
            }
            presenter.loadInterestTags(typeId,pageIndex)
        }
    }

    private fun resetAndLoad() {
        pageIndex = 1
        requestInterests()
    }
}
