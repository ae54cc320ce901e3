/*
 * Shows one interest tag's header, with its name and image, above a three-column grid of members
 * who have that tag, paged through the square presenter. onCreateView inflates once and reads the
 * tag id, name and image url from the arguments. initView then takes the current member from the
 * session, builds the adapter, picks either the has-tag label or the add-tag button, and requests
 * page 1; initListener wires the back button. Members arrive in onMembersLoaded and are appended
 * to memberList, which the adapter shares. Tapping add sends an interest update for this tag;
 * onInterestUpdated then refreshes the session member, swaps the two views and redraws the
 * adapter.
 */
package com.briderix.square_peoplesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.session.AuthSession as AppSession
import app.member.common.session.util.TagUtils
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Tag
import com.briderix.square_common.bean.InterestUpdateRequestBody
import com.briderix.square_peoplesearch.adapter.SquareTagForPersonAdapter
import com.briderix.square_peoplesearch.databinding.SquareTagForPersonFragmentLayoutBinding
import com.briderix.square_peoplesearch.live_audio.AudioRoomListBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitEmptyDataView
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout
import app.image2.ImageLoader
import app.image2.ScaleType as ImageScaleType
import app.util7.ScreenUtils as DensityUtils
import app.common2.NetworkUtils as NetworkUtil
import app.util.StringUtils
import core.app.common.base.navigation.AnalyticsUtil
import app.common3.ToastUtils
import app.view.click.DebouncedClickListener
import lib.square.interest.contract.ISquarePresenter
import lib.square.interest.contract.ISquareView
import lib.square.interest.model.SquareRepository
import lib.square.interest.presenter.SquarePresenterImpl

class SquareLabelForPersonFragment : BaseFragment(), ISquareView{
    /**
     * Null until the first onCreateView; every callback checks it, so late presenter responses
     * before inflation do nothing.
     */
    private var binding: SquareTagForPersonFragmentLayoutBinding? = null
    private var adapter : SquareTagForPersonAdapter? = null
    /**
     * Session member read in initView; it is passed to the adapter and decides whether the tag is
     * already held.
     */
    private var member: BaseMemberBean? = null
    /**
     * Tag id from the "tagId" argument, "" when missing. It is converted with toInt for the update
     * request, so it must be numeric, or toInt throws NumberFormatException.
     */
    private var tagId : String = ""
    private var tagName: String = ""
    private var tagUrl: String = ""
    /**
     * Next page to request: starts at 1 and rises by one per non-empty page of members.
     */
    private var pageIndex = 1
    private val presenter : ISquarePresenter = SquarePresenterImpl(this, SquareRepository())
    /**
     * Shared by reference with the adapter; pages are appended and never cleared here.
     */
    private var memberList: ArrayList<BaseMemberBean> = arrayListOf()

    /**
     * Callback handed to refreshMember that ignores the refreshed member.
     */
    private object EmptyMemberCallback : (BaseMemberBean?) -> Unit {
        override fun invoke(member: BaseMemberBean?) {
        }
    }

    /**
     * Back-button handler that calls AnalyticsUtil.back().
     */
    private object DefaultClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.back()
        }
    }

    /**
     * Listener for the has-tag label; tapping it has no effect.
     */
    private object HasTagClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tagId : String?, tagName : String?, tagUrl : String?) : SquareLabelForPersonFragment {
            val fragment = SquareLabelForPersonFragment()
            val bundle = Bundle()
            bundle.putString("tagId", tagId)
            bundle.putString("TagName", tagName)
            bundle.putString("TagUrl", tagUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Refreshes the session member, then shows the has-tag label in place of the add button.
     * Resetting the adapter's same-tag offset before notifying makes the redraw use the reset
     * state.
     */
    override fun onInterestUpdated() {
        AppSession.getInstance().refreshMember(BaseMemberBean::class.java, EmptyMemberCallback)

        binding?.tvHasTag?.visibility = View.VISIBLE
        binding?.tvAddTag?.visibility = View.GONE
        adapter?.resetSameTagOffset()
        adapter?.notifyDataSetChanged()
    }

    override fun onInterestTagsLoaded(list: List<Tag>?) {
        super<ISquareView>.onInterestTagsLoaded(list)
    }

    override fun stopRefresh() {
        binding?.interestListRl?.finishAllRequests()
    }

    /**
     * Same content rules as the interest page: offline selects the network error, an online
     * non-empty msg becomes the title, and otherwise the no-data text is used. Here the retry
     * button calls requestMembers.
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
                    val emptyView = binding.emptyDataView
                    emptyView.setImage(imageRes)
                    emptyView.setTitle(title)
                    emptyView.setDescription(subTitle)
                    emptyView.setButtonListener(object : UiKitEmptyDataView.ClickListener {
                        override fun onClick(view: View?) {
                            requestMembers()
                        }
                    })
                }
            }
            binding.emptyDataView.visibility = visibility
        }
    }

    /**
     * 0 (View.VISIBLE) shows the loading view; any other value hides it.
     */
    override fun showLoading(visibility: Int) {
        when (visibility) {
            0 -> binding?.loadingLl?.show()
            else -> binding?.loadingLl?.hide()
        }
    }

    /**
     * Runs after initView in onCreateView; the back arrow pops this page.
     */
    fun initListener() {
        binding?.detailBarBackIv?.setOnClickListener(DefaultClickListener)
    }

    fun initView() {
        // Read first, because both the adapter and the has-tag check below need it.
        member = AppSession.getInstance().getMember()

        binding?.let { binding ->
            binding.interestListRv.layoutManager = GridLayoutManager(getSafeContext(),3)
            binding.detailBarTitleTv.text = tagName
            ImageLoader.load(binding.ivTag, tagUrl, radius = DensityUtils.dp2px(4), scaleType = ImageScaleType.CENTER_CROP)
            binding.interestListRl.setRefreshEnable(false)
            binding.interestListRl.setOnRefreshListener(object : RefreshLayout.OnRefreshCallback {
                override fun onRefresh() {
                    requestMembers()
                }

                override fun onLoadMore() {
                }
            })

            adapter = SquareTagForPersonAdapter(getSafeContext(), memberList, member)
            binding.interestListRv.adapter = adapter

            // Chosen once, when the view is built. If the member's interest tags contain tagId,
            // the has-tag label is shown; otherwise the add-tag button appears with a debounced
            // click.
            if(TagUtils.containsTag(member?.interest?.tags, tagId)){
                binding.tvHasTag.visibility = View.VISIBLE
                binding.tvAddTag.visibility = View.GONE
                binding.tvHasTag.setOnClickListener(HasTagClickListener)
            }else{
                binding.tvHasTag.visibility = View.GONE
                binding.tvAddTag.visibility = View.VISIBLE
                binding.tvAddTag.setOnClickListener(object : DebouncedClickListener(){
                    override fun onDebouncedClick(v: View?) {
                        // Blocks an empty id; otherwise the body carries a single-element list, so
                        // tagId "12" becomes tag_ids [12].
                        if(!StringUtils.isEmpty(tagId)){
                            presenter.updateInterest(InterestUpdateRequestBody(listOf(tagId.toInt())))
                        }
                    }
                })
            }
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
            binding = SquareTagForPersonFragmentLayoutBinding.inflate(inflater, container, false)
            // Must run before initView, which uses tagId, tagName and tagUrl.
            readArguments()
            initView()
            initListener()
        }
        return binding?.root
    }

    override fun onRequestComplete() {
        super<ISquareView>.onRequestComplete()
    }

    /**
     * stopRefresh runs for every response. A null or empty page leaves pageIndex and memberList
     * untouched, so the next request repeats that page.
     */
    override fun onMembersLoaded(list: List<BaseMemberBean>?) {
        binding?.let {
            stopRefresh()
            if (list.isNullOrEmpty()) return@let
            pageIndex += 1
            memberList.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun readArguments() {
        arguments?.let {
            // Bundle.getString with a default returns "" both for a missing key and for a stored
            // null, so these fields are never null.
            val pageTagId = it.getString("tagId", "")
            tagId = pageTagId
            val pageTagName = it.getString("TagName", "")
            tagName = pageTagName
            val pageTagUrl = it.getString("TagUrl", "")
            tagUrl = pageTagUrl
        }
    }

    /**
     * Requests the current page of members for tagId; the result comes back through
     * onMembersLoaded.
     */
    private fun requestMembers() {
        binding?.let {
            if(StringUtils.isEmpty(tagId)){
                ToastUtils.show("未获取到兴趣ID")
                return@let
            }
            presenter.loadTagMembers(tagId,pageIndex)
        }
    }

    /**
     * Resets only the page number; members already in memberList stay.
     */
    private fun resetAndLoad() {
        pageIndex = 1
        requestMembers()
    }
}
