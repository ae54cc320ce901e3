/*
 * Shows one moment as a title bar over a child MomentCommentFragment. Route values are injected in
 * onCreate. initView builds the page at once when it has a moment, the moment's JSON, or no id. In
 * the remaining case, bindData loads the moment by id through the view model; a successful reply
 * builds the page and an error closes it. refreshContent sets up the title bar, the child and the
 * back handler. exit is reached from the back button, the back key, a child refresh and a
 * title-bar delete, and it posts a MomentEditedEvent before leaving.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.event.bus.EventBusProxy
import app.router.config.Router
import app.storage2.StorageManager
import app.util7.JsonUtils
import app.util7.KeyboardUtils
import app.util7.dp2px
import app.video.fullscreen.VideoPlayerManager
import com.daltavia.business.moment.R
import com.daltavia.business.moment.databinding.MomentFragmentDetailBinding
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.UserTitleView
import com.daltavia.business.moment.viewmodel.MomentDetailViewModel
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.mvvm.AbsBaseFragment
import com.google.gson.Gson
import kotlin.math.abs
import moment.event.EmptyMomentEvent
import moment.event.MomentEditedEvent
import moment.listener.MomentListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A moment's detail page (route /moment/detail): a title bar over the moment's
 * [MomentCommentFragment]. Given only an id, the moment is loaded first.
 */
class MomentDetailFragment :
    AbsBaseFragment<MomentDetailViewModel, MomentFragmentDetailBinding>() {
    /**
     * The child now in content_frame, or null until refreshContent runs. While it is null, exit
     * posts deleted as false and no moment.
     */
    private var mFragment: MomentCommentFragment? = null
    /**
     * A JSON copy in stringMoment replaces this in refreshContent. When only momentId is given,
     * the loaded moment fills it.
     */
    var moment: Moment? = null
    var stringMoment: String? = null
    var momentId: String? = null
    var commentId: String? = null
    var recomId: String? = null
    var mScrollToTitlePosition: Boolean = false
    var model: MomentCardView.CardModel = MomentCardView.CardModel.RECOMMEND_MOMENT
    var dotPage: String? = null
    var rid: String? = null
    var ext5: String? = null
    var mComeFrom: String? = "page_recom_moment"
    var tabId: Int = 0
    var fromLoveSpace: Int = 0
    var deleteCommentFromPage: String = "好友动态页"

    override fun initLayout(): Int {
        return R.layout.moment_fragment_detail
    }

    private fun exit() {
        // When the video manager returns true, the page stays open and no event is posted.
        if (VideoPlayerManager.backFromWindowFullInContext(requireContext())) {
            return
        }
        // Sent before popBack, so listeners get the child's final moment and whether it was
        // deleted.
        EventBusProxy.post(MomentEditedEvent(mFragment?.isDeletedMoment() == true, mFragment?.mMoment))
        KeyboardUtils.clearAndHideKeyboard(requireActivity(), null)
        NavigatorHolder.instance.popBack()
    }

    private fun initCommentFragment() {
        val fragment = MomentCommentFragment()
        mFragment = fragment
        val bundle = Bundle()
        // The child reads its flags as strings, so booleans go in as text.
        bundle.putSerializable("moment", moment)
        bundle.putSerializable("model", model)
        bundle.putString("comment_id", commentId)
        bundle.putString("show_moment_card", "true")
        bundle.putString("show_comment_total", "true")
        bundle.putString("comment_total_scroll", "true")
        bundle.putString("dot_page", dotPage)
        bundle.putString("recom_id", recomId)
        bundle.putString("rid", rid)
        bundle.putString("ext5", ext5)
        bundle.putString("is_from", mComeFrom)
        bundle.putString("delete_comment_from_page", deleteCommentFromPage)
        bundle.putString("scroll_to_title_position", mScrollToTitlePosition.toString())
        bundle.putInt("tab_id", tabId)
        bundle.putInt("from_love_space", fromLoveSpace)
        fragment.arguments = bundle
        fragment.setMomentCommentFragmentCallback(object : MomentListener {
            override fun onRefresh() {
                // The stored draft comment is dropped when it belongs to this moment.
                try {
                    val myMoment = JsonUtils.fromJson(
                        StorageManager.defaultStorage.getString("my_temporary_comment"),
                        Moment::class.java
                    )
                    myMoment?.also {
                        if (moment?.moment_id == it.moment_id) {
                            StorageManager.defaultStorage.putString("my_temporary_comment", null)
                        }
                    }
                } catch (e: Throwable) {
                    // A stored value that fails to parse is cleared too, so the next refresh does
                    // not meet it again.
                    StorageManager.defaultStorage.putString("my_temporary_comment", null)
                }
                exit()
            }

            override fun onMomentChanged(moment: Moment, isLike: Boolean) {}
        })
        fragment.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With no bound head card the top counts as 0, and the author stays hidden.
                val top = mFragment?.mMomentHeadType?.getCardView()?.top ?: 0
                // abs covers the card's top going negative as the list scrolls up. If 45f.dp2px()
                // gives 135, a top of -200 shows the author in the bar and a top of -100 hides it.
                if (abs(top) > 45f.dp2px()) {
                    mFragment?.mMoment?.let { mBinding?.userTitleView?.initUserTitle(it) }
                    mBinding?.userTitleView?.showUserWrapper(true)
                } else {
                    mBinding?.userTitleView?.showUserWrapper(false)
                }
            }
        })
        // commitAllowingStateLoss lets the swap run even after state was saved. A second
        // refreshContent replaces the earlier child.
        childFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss()
    }

    private fun initTitleBar() {
        mBinding?.userTitleView?.setListener(object : UserTitleView.DeleteListener {
            override fun onDeleted(moment: Moment) {
                // Only the deletion of this page's own moment closes it. The child is flagged
                // first, because exit reads isDeletedMoment for the event.
                moment.moment_id?.let {
                    if (it == this@MomentDetailFragment.moment?.moment_id) {
                        mFragment?.setIsDeletedMoment(true)
                        exit()
                    }
                }
            }
        })
        mBinding?.userTitleView?.backBtn?.setOnClickListener {
            exit()
        }
    }

    private fun onGetMomentDetailErrorData(errorResult: ApiResult?) {
        errorResult?.also {
            // Only code 50001 shows its message, but any error, including a null result, closes
            // the page.
            if (it.code == 50001) {
                ToastUtils.show(it.error)
            }
        }
        NavigatorHolder.instance.popBack()
    }

    private fun parseMomentDetailData(momentDetailRes: ResponseBaseBean<Moment>?) {
        if (momentDetailRes?.isSuccess == true) {
            moment = momentDetailRes.data
            refreshContent()
        }
    }

    private fun refreshContent() {
        // JSON from the route wins over any moment set before, and recomId is taken from it.
        if (!isNullish(stringMoment)) {
            moment = Gson().fromJson(stringMoment, Moment::class.java)
            recomId = moment?.recomId
        }
        // Set before initCommentFragment puts the moment into the child's arguments.
        moment?.sensorType = "moment_detail"
        initTitleBar()
        initCommentFragment()
        setOnBackListener {
            exit()
        }
    }

    override fun initView() {
        super.initView()
        // Given only an id, the page is built once the moment has loaded.
        if (moment != null || !isNullish(stringMoment) || isNullish(momentId)) refreshContent()
    }

    override fun bindData() {
        super.bindData()
        val id = momentId
        // This covers the case initView skipped: no moment, no JSON, and a non-empty id. The id !=
        // null check lets id be passed as a non-null String.
        if (moment == null && isNullish(stringMoment) && id != null && !isNullish(id)) {
            viewModel?.momentDetail?.observe(this) { momentDetailRes ->
                parseMomentDetailData(momentDetailRes)
            }
            viewModel?.errorResult?.observe(this) { errorRes ->
                onGetMomentDetailErrorData(errorRes)
            }
            viewModel?.loadMomentDetail(id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Route values are filled here, ahead of initView and bindData, which read them.
        Router.inject(this)
        // Registered for EmptyMomentEvent and unregistered in onDestroy.
        EventBusProxy.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFinishPage(event: EmptyMomentEvent) {
        NavigatorHolder.instance.popBack()
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)
    }
}
