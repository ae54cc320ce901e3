/*
 * Builds the recommendation tab of a square screen: a pager of recent people on top, and a lower
 * section that shows either a party room list or a four-column grid of interest tags. The
 * presenter is created with this fragment as its view. Its callbacks (showRecentPersons,
 * showAudioRoomList, showInterestList, showInterestTags) fill the adapters and switch which
 * section is visible. The binding is inflated once in onCreateView, which also registers with the
 * event bus, reads the typeId argument and starts the first requests. Later loads come from
 * pull-to-refresh or from a RefreshEvent of type squareRecommend.
 */
package com.briderix.square_peoplesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.log6.LogUtil
import app.util.StringUtils
import app.router.config.Router
import app.event.bus.EventBusProxy as EventBusHelper
import app.event.bus.RefreshEvent
import core.app.common.base.navigation.AnalyticsUtil
import app.common3.ToastUtils
import app.square.recommend.contract.SquareRecommendPresenter
import app.square.recommend.contract.SquareRecommendView
import app.square.recommend.model.SquareRecommendModel
import app.square.recommend.presenter.SquareRecommendPresenterImpl
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.adapter.SquareInterestListAdapter
import com.briderix.square_peoplesearch.adapter.SquareRecentPersonVPAdapter
import com.briderix.square_peoplesearch.databinding.SquareRecommendFragmentLayoutBinding
import com.briderix.square_peoplesearch.live_audio.AudioRoomListBean
import com.briderix.square_peoplesearch.live_audio.AudioRoomListFragment
import com.briderix.square_peoplesearch.live_audio.RecomAudioRoomFragment
import com.daltavia.core.uikit.containers.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.min

/**
 * 广场-推荐
 */
class SquareRecommendFragment : BaseFragment(), SquareRecommendView {
    /**
     * Created only on the first onCreateView and kept afterwards, so view setup and event-bus
     * registration run once per instance; the UI methods check it for null before touching views.
     */
    private var binding: SquareRecommendFragmentLayoutBinding? = null
    private val presenter: SquareRecommendPresenter = SquareRecommendPresenterImpl(this, SquareRecommendModel())
    /**
     * Interest category id read from the typeId argument; requestTags shows a toast instead of
     * calling the presenter when it is empty.
     */
    private var typeId: String? = null
    private var recentPersonAdapter: SquareRecentPersonVPAdapter? = null
    private var interestAdapter: SquareInterestListAdapter? = null
    private var audioRoomListFragment: AudioRoomListFragment? = null
    /**
     * Backing list handed to the interest adapter; showInterestTags clears and refills it in place
     * so the adapter keeps seeing the same reference.
     */
    private var tags = arrayListOf<Tag>()

    /**
     * Replaces the contents of the companion list and refreshes the pager; a null or empty result
     * is ignored, so the last non-empty list stays on screen.
     */
    override fun showRecentPersons(recentPersonList: List<BaseMemberBean>?) {
        if (!recentPersonList.isNullOrEmpty()) {
            getRecentPersonList().clear()
            getRecentPersonList().addAll(recentPersonList)
            recentPersonAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Switches the lower section to the tag grid, hiding the room container and the look-more
     * link, builds a fresh adapter over tags, then asks for the tags.
     */
    override fun showInterestList() {
        binding?.apply {
            tvRecommendTitle.text = "推荐"
            interestListRv.isVisible = true
            flRecomAudioRoom.isVisible = false
            textLookMore.isVisible = false
            interestListRv.layoutManager = GridLayoutManager(getSafeContext(), 4)
            interestAdapter = SquareInterestListAdapter(getSafeContext(), tags, TagClickAction)
            interestListRv.adapter = interestAdapter
            requestTags()
        }
    }

    /**
     * A singleton with no fields, so the adapter holds no reference to the fragment; each tap
     * opens the label page with the tag's id, name and icon.
     */
    object TagClickAction : (Tag) -> Unit {
        override fun invoke(tag: Tag) {
            openLabelFragment(tag)
        }

        private fun openLabelFragment(tag: Tag) {
            AnalyticsUtil.openFragment(SquareLabelForPersonFragment.newInstance(tag.id, tag.name, tag.icon))
        }
    }

    override fun showAudioRoomList(videoRooms: List<AudioRoomListBean>?) {
        // The child fragment is added into flRecomAudioRoom only once; later calls hand the new
        // rooms to replaceItems instead of adding another fragment.
        if (audioRoomListFragment == null) {
            // 推荐派对房间页面
            audioRoomListFragment = AudioRoomListFragment.newInstance(videoRooms)
            childFragmentManager.beginTransaction()
                .replace(R.id.flRecomAudioRoom, audioRoomListFragment!!)
                .commit()
        } else {
            audioRoomListFragment?.replaceItems(videoRooms)
        }
        // Shows the room section and hides the tag grid, the reverse of what showInterestList
        // does.
        binding?.apply {
            textLookMore.isVisible = true
            flRecomAudioRoom.isVisible = true
            interestListRv.isVisible = false
            tvRecommendTitle.text = "推荐派对"
            textLookMore.setOnClickListener(RecomAudioRoomClickListener)
        }
    }

    override fun onLoadStart() {
        super.onLoadStart()
    }

    private object RecomAudioRoomClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.openFragment(RecomAudioRoomFragment())
        }
    }

    override fun onLoadFinish() {
        super.onLoadFinish()
    }

    override fun onTagListLoaded(msg: List<Tag>?) {
        super.onTagListLoaded(msg)
    }

    /**
     *  获取兴趣列表
     */
    private fun requestTags() {
        // Does nothing until the view has been created.
        if (binding != null) {
            if (StringUtils.isEmpty(typeId)) {
                ToastUtils.showToast("未获取到兴趣分类ID")
            } else {
                presenter.getInterestTags(typeId)
            }
        }
    }

    override fun showInterestTags(msg: List<Tag>?) {
        if (binding != null && !msg.isNullOrEmpty()) {
            tags.clear()
            // Keeps at most four tags to fill one row of the four-column grid; seven tags give
            // subList(0, 4), two tags give subList(0, 2).
            tags.addAll(msg.subList(0, min(msg.size, 4)))
            interestAdapter?.notifyDataSetChanged()
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
    }

    /**
     * 加载状态
     * @param type     0  显示加载   其他  隐藏加载
     */
    override fun setLoadingStatus(type: Int) {
        binding?.apply {
            // loading is nullable in this binding, so show or hide runs only when the view exists.
            loading?.run {
                if (type == 0) show() else hide()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The status color is set on every view creation, while the setup below runs only when no
        // binding is cached.
        setStatusColor(-1)
        if (binding == null) {
            binding = SquareRecommendFragmentLayoutBinding.inflate(inflater, container, false)
            EventBusHelper.register(this)
            readTypeIdArgument()
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        // Shows the loading indicator before the first audio room and recent person requests
        // start.
        setLoadingStatus(0)
        presenter.getAudioRoomList()
        initRecentPersonPager()
        bindButtons()
        initRefresh()
    }

    private fun initRefresh() {
        binding?.apply {
            refreshLayout.setLoadMoreEnable(false)
            // A pull posts a friendFootPrints RefreshEvent for other subscribers and reloads rooms
            // and recent people. It ends the spinner after a fixed 1000 ms, whatever the requests
            // return.
            refreshLayout.setOnRefreshListener {
                EventBusHelper.post(RefreshEvent("friendFootPrints"))
                presenter.getAudioRoomList()
                presenter.getRecentPersons()
                refreshLayout.postDelayed({ refreshLayout.finishRefresh() }, 1000)
            }
        }
    }

    private fun initRecentPersonPager() {
        binding?.apply {
            // The page fragments belong to this fragment's own child manager.
            recentPersonAdapter = SquareRecentPersonVPAdapter(childFragmentManager, getRecentPersonList())
            vpRecentPerson.adapter = recentPersonAdapter
            presenter.getRecentPersons()
        }
    }

    private fun bindButtons() {
        binding?.apply {
            buttonToCreateRoom?.setOnClickListener(CreateRoomClickListener)
        }
    }

    private fun readTypeIdArgument() {
        arguments?.apply {
            typeId = getString("typeId")
        }
    }

    private object CreateRoomClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            Router.build("/create_room/CreateAudioRoomFragment").navigate()
        }
    }

    /**
     * Unregisters when the fragment is destroyed, pairing with the single registration made when
     * the binding is first created.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * Delivered on the main thread; only events of type squareRecommend reload rooms and recent
     * people, and other types such as friendFootPrints are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAll(refreshEvent: RefreshEvent?) {
        if (refreshEvent?.type == "squareRecommend") {
            presenter.getAudioRoomList()
            presenter.getRecentPersons()
        }
    }

    companion object {
        private val logTag = "SquareRecommendFragment"
        /**
         * One list held by the companion and shared by all instances; showRecentPersons mutates
         * it, and each pager adapter is given this same reference.
         */
        private var recentPersonList = arrayListOf<BaseMemberBean>()

        fun getRecentPersonList(): ArrayList<BaseMemberBean> {
            return recentPersonList
        }

        /**
         * Stores typeId in the arguments bundle under the key that readTypeIdArgument reads back.
         */
        fun newInstance(typeId: String?): SquareRecommendFragment {
            return SquareRecommendFragment().apply {
                arguments = Bundle().apply {
                    putString("typeId", typeId)
                }
            }
        }

        /**
         * Returns the shared list itself when it holds at least one entry, otherwise null; any
         * exception is logged and also yields null.
         */
        fun getRecentPersonsIfAny(numberIfEmpty: Int): List<BaseMemberBean>? {
            var result: List<BaseMemberBean>? = null
            try {
                if (getRecentPersonList().size > 0) {
                    result = getRecentPersonList()
                }
            } catch (e: Exception) {
                LogUtil.e(logTag, "${e}")
            }
            return result
        }
    }
}
