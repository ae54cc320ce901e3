/*
 * Shows a paged, refreshable list of moments for a visitor who is not logged in, with autoplaying
 * video, a jump-to-top button and navigation to detail, image, video and comment screens.
 * Subclasses supply the data through getDataObservable. A UiKitRecyclerViewPage drives loading and
 * feeds results to getItemType, and MomentAutoPlayHelper plays the visible video under
 * videoManagerKey. Item clicks arrive through TouristMomentListener; goMomentDetailPosition
 * records which row opened a screen so that onActivityResult and the EventBus handlers can patch
 * that row when it changes. Events are received from onCreate until onDestroy.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import app.analytics3.AnalyticsSdk
import api.MomentApi
import app.game.seat.MomentAutoPlayHelper
import app.event.bus.EventBusProxy as EventBusManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.DataCallback
import com.google.gson.Gson
import com.daltavia.business.moment.databinding.MomentFragmentListBinding
import com.daltavia.business.moment.tourist.ui.adapter.TouristMomentType
import com.daltavia.business.moment.ui.adapter.MomentTopicListType
import com.daltavia.business.moment.ui.fragment.BaseFragment
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.business.moment.view.MomentCardView.CardModel
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.daltavia.feature.moment.common.bean.VideoInfo
import app.util7.isContextAlive
import app.util7.isFragmentAlive
import app.analytics.timed.EventBuilder as DotBuilder
import app.common.request.ApiErrorHandler
import moment.event.BlankMomentEvent
import moment.event.MomentCommentEvent
import moment.event.MomentEditedEvent
import moment.event.SvgaScaleEvent
import app.recycler.base.RecyclerItem
import java.net.URL
import app.resources3.LogHolder
import router.extra.Extra
import app.api4.RetrofitProvider as ApiProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import parameter.ParameterType
import app.recommend.RecommendProvider
import app.tracking3.EventReporter
import app.router.config.Router
import moment.track.MomentClickEvent
import moment.track.ReplyOrCommentEvent
import app.recycler.source.ItemSource as RecyclerItemSource
import app.storage2.StorageManager
import app.common3.ToastUtils
import app.login2.TouristLoginCaptcha
import app.video.fullscreen.VideoPlayerManager

/**
 * Acts as the item source for its own page and as the listener passed to every TouristMomentType
 * row, so row clicks come back to the on* callbacks below.
 */
abstract class TouristBaseMomentFragment : BaseFragment(), RecyclerItemSource,
    TouristMomentType.TouristMomentListener {

    /**
     * Fully qualified class name, used as the log tag and as the starting value of
     * videoManagerKey.
     */
    private val TAG = TouristBaseMomentFragment::class.java.name

    var handler: Handler? = Handler()

    private var mBinding: MomentFragmentListBinding? = null

    val binding: MomentFragmentListBinding?
        get() = mBinding

    var page: UiKitRecyclerViewPage? = null
    /**
     * Created in initView only when a context, recycler view and refresh layout all exist;
     * otherwise it stays null and every manager?. call does nothing.
     */
    var manager: MomentAutoPlayHelper? = null

    // 视频播放管理 key
    var videoManagerKey: String? = TAG
    /**
     * Passed to each TouristMomentType as showLike; it is only read when rows are created, so a
     * change affects only rows built afterwards.
     */
    var showLikeButton = false

    /**
     * Card style handed to each row; MEMBER_MOMENT also hides the first-page loading view in
     * onStart, and LIKED_MOMENT makes gotoMomentDetailActivity forget the clicked position.
     */
    var model: CardModel = CardModel.RECOMMEND_MOMENT
    /**
     * Compared against fixed page names to choose the comment flow, which analytics fire and
     * whether a preview may scroll to the member detail; subclasses override it.
     */
    open var pageStat: String = "page_recom_moment"
    open var mDeleteCommentFromPage = "好友动态页"
    /**
     * Read once in onCreateView from the argument create_momentbtn_visible, and it controls both
     * the toolbar visibility and the scroll handling of the back-to-top button.
     */
    open var createMomentBtnVisible = false
    /**
     * Set to true while the first visible row is past position 1, whether or not the button is
     * actually shown.
     */
    var showedJumpTopButton = false
    /**
     * Gates only the showing of publishButton; when it is false the button can still be hidden but
     * never shown.
     */
    var jumpTopButtonVisible = true
    private var isMomentType = false
    var mIsSelectMoment = false
    val mOnSelectMomentListener: SelectMomentListener?
        get() = null
    var topMomentId: String? = null

    /**
     * Counts successful loads starting at 1; onSuccess increments it, so it equals 2 right after
     * the first page arrives, which onStart, onSuccess and onComplete rely on.
     */
    var mPage = 1

    /**
     * Adapter index of the row that opened a detail, preview or edit flow, or -1 when none; result
     * and event handlers check it against the current item count before use.
     */
    private var goMomentDetailPosition = -1

    /**
     * Stays true until the first onComplete with mPage == 2, so that first load skips the exposure
     * notification.
     */
    private var mIsFirstLoadData = true

    /**
     * Row view held between the comment tap and the keyboard event so that its screen position can
     * be measured; onResume clears it after scrolling back.
     */
    private var mClickedItem: View? = null
    /**
     * Distance the list was scrolled to keep the commented row above the keyboard; onResume
     * scrolls by its negative and resets it to 0.
     */
    private var mScrollOffsetY = 0


    interface SelectMomentListener

    open fun setMomentType(type: Boolean) {
        isMomentType = type
    }

    open fun isMomentType(): Boolean {
        return isMomentType
    }

    /**
     * Selection mode turns off both the create toolbar flag and the jump-to-top button, and the
     * flag is passed to rows built after this call.
     */
    fun setSelectMoment(isSelect: Boolean) {
        mIsSelectMoment = isSelect

        createMomentBtnVisible = false
        jumpTopButtonVisible = false
    }

    fun setonSelectMomentListener(onSelectMomentListener: SelectMomentListener) {
    }

    fun setMOnSelectMomentListener(listener: SelectMomentListener?) {
    }

    open fun getDotPage(): String? {
        return ""
    }

    /**
     * Fixes the date divider when a row is deleted: the next row only needs its own divider if its
     * date differs from the previous row's. For example, deleting position 5 compares rows 4 and
     * 6; if their formatted dates differ, row 6 gets its divider string and the deleted row's top
     * flag, and is refreshed. Neighbors out of range or not Moment give null, and nothing changes
     * when the next row is missing.
     */
    fun resetTopDateWhenDelete(tempMoment: Moment?, deletedItemPosition: Int) {

        val preItem: Moment? =
            if (deletedItemPosition - 1 >= 0 && deletedItemPosition - 1 < (page?.adapter?.itemCount
                    ?: 0)
            )
                page?.adapter?.dataItems?.getOrNull(deletedItemPosition - 1) as? Moment else null

        val preDate = MomentUtils.formatMonthDay(preItem?.created_at_unix)

        val nextItem: Moment? =
            if (deletedItemPosition + 1 >= 0 && deletedItemPosition + 1 < (page?.adapter?.itemCount
                    ?: 0)
            )
                page?.adapter?.dataItems?.getOrNull(deletedItemPosition + 1) as? Moment else null

        val nextDate = MomentUtils.formatMonthDay(nextItem?.created_at_unix)

        // If the neighbors share a date, the next row keeps its current state; a null preItem
        // formats a possibly different date, which still lets the next row take the divider.
        if (preDate != nextDate && nextItem != null) {
            nextItem.divideDateStr = MomentUtils.formatMonthDay(nextItem.created_at_unix)
            nextItem.isTopMoment = tempMoment?.isTopMoment ?: false
            LogHolder.logger.i(
                TAG,
                "resetTopDateWhenDelete :: nextItem.divideDateStr = ${nextItem.divideDateStr},nextItem.isTopMoment = ${nextItem.isTopMoment}"
            )
            page?.adapter?.refreshDataItem(nextItem)
        }
    }

    /**
     * The binding is reused across view recreations, so initView and its page, listener and helper
     * setup run only on the first inflate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Read on every view creation, but initView, which applies it to the toolbar, runs only
        // with the first binding.
        arguments?.let {
            createMomentBtnVisible = it.getBoolean("create_momentbtn_visible", false)
        }
        if (mBinding == null) {
            mBinding = MomentFragmentListBinding.inflate(inflater, container, false)
            initView()
        }
        // Tags the root with the fragment_type argument; a missing argument makes getInt return 0.
        mBinding?.root?.tag = arguments?.getInt("fragment_type")
        return mBinding?.root
    }

    /**
     * Builds the page, its listener and the autoplay helper in that order: page.refresh starts the
     * first load before the helper exists, and the helper is handed the already built page.
     */
    open fun initView() {
        val parentNameStr = context?.javaClass?.simpleName ?: "activity"
        // The host class name is prepended only when StringsKt returns false. This keeps player keys
        // for this fragment apart per host, and the same key is used by the helper, the item types
        // and onActivityResult.
        if (videoManagerKey!!.startsWith(parentNameStr)
                .not()
        ) {
            videoManagerKey = parentNameStr + videoManagerKey
        }
        LogHolder.logger.i(TAG, "initView :: videoManagerKey = $videoManagerKey")
        // The toolbar is the entry point for creating a moment, and its visibility follows the
        // argument read in onCreateView.
        if (createMomentBtnVisible) {
            mBinding?.toolbarLayout?.visibility = View.VISIBLE
        } else {
            mBinding?.toolbarLayout?.visibility = View.GONE
        }
        mBinding?.toolbarLayout?.setOnClickListener {
            createMoment()
        }

        // Without a context, recycler view or refresh layout, no page or helper is created and
        // loading never starts.
        context?.let { it ->
            mBinding?.recyclerView?.let { recyclerView ->
                mBinding?.refreshLayout?.let { refresh ->
                    val layoutManager = LinearLayoutManager(it)

                    // The page calls this fragment for item types and data and reports progress
                    // through the listener below.
                    page = UiKitRecyclerViewPage(recyclerView, layoutManager, this).setRefreshLayout(refresh)
                            .setDebugMode(false)
                            .setListener(object : UiKitRecyclerViewPage.PageListener {
                                // The full-screen loading view appears only before the first page,
                                // and not in MEMBER_MOMENT mode.
                                override fun onStart() {
                                    LogHolder.logger.i(TAG, "recyclerViewPage :: onPreload")
                                    if (mPage == 1 && model != CardModel.MEMBER_MOMENT) {
                                        mBinding?.loadingView?.show()
                                    }
                                }

                                // The loading view is hidden before the context check, so a
                                // failure after the host has gone still clears it.
                                override fun onError(e: Throwable) {
                                    LogHolder.logger.i(TAG, "recyclerViewPage :: onError")
                                    mBinding?.loadingView?.hide()
                                    if (!context.isContextAlive()) return
                                    val errorMsg =
                                        ApiErrorHandler.getExceptionMessage(context, e!!, "请求失败")
                                    // Visitors get no error toast, but the message is still passed
                                    // to the empty-state check.
                                    if (!TouristLoginCaptcha.isTourist()) {
                                        ToastUtils.showToast(errorMsg)
                                    }
                                    // Checks the items already in the adapter, so an error on a
                                    // later page does not replace loaded content with the empty
                                    // view.
                                    checkEmptyData(errorMsg, page?.adapter?.dataItems)
                                }

                                override fun onSuccess(list: List<Any>) {
                                    LogHolder.logger.i(TAG, "recyclerViewPage :: onSuccess")
                                    // Only the first row of the first page is marked as the first
                                    // moment; later pages never set the flag.
                                    if (mPage == 1 && list?.getOrNull(0) is Moment) {
                                        (list[0] as Moment).isFirstMoment = true
                                    }

                                    // An empty first page with an empty adapter shows the empty
                                    // view; the loading view is hidden and the page counter
                                    // advanced after that.
                                    checkEmptyData("", list)
                                    mBinding?.loadingView?.hide()
                                    mPage++
                                }

                                // Runs after onSuccess, so mPage == 2 here means the first page
                                // has just finished.
                                override fun onComplete(list: List<Any>) {
                                    refreshPlay()
                                    if (mPage == 2) {
                                        onFirstPageLoadComplete()
                                        // A pending top moment is fetched and put in front of the
                                        // list; otherwise, from the second first-page completion
                                        // on, a non-empty list triggers an exposure update after
                                        // the next layout.
                                        if (topMomentId != null) {
                                            addTopMoment(topMomentId, list)
                                        } else if (!list.isNullOrEmpty() && !mIsFirstLoadData) {
                                            mBinding?.recyclerView?.post {
                                                manager?.notifyExposeItemChanged(false)
                                            }
                                        }
                                        mIsFirstLoadData = false
                                    }
                                }
                            })

                    (mBinding?.recyclerView?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
                        false
                    // Starts the first load right away; the helper created next is not yet set
                    // when the first listener calls arrive, so those manager?. calls are skipped.
                    page?.refresh()

                    // The helper gets the same videoManagerKey as the rows and onActivityResult,
                    // so all of them address one player.
                    manager = MomentAutoPlayHelper(
                        context,
                        videoManagerKey!!,
                        mBinding?.refreshLayout,
                        mBinding?.recyclerView,
                        page,
                        getSensorTitle(),
                        object : MomentAutoPlayHelper.OnScrollListener {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                // Hides the back-to-top button on downward scroll only when the
                                // create toolbar feature is on and the toolbar is visible.
                                if (createMomentBtnVisible) {
                                    if (dy > 0 && (mBinding?.toolbarLayout?.run { this != null && visibility == View.VISIBLE } == true)) {
                                        mBinding?.backToTopButton?.hide()
                                    } else if (dy < 0 && mBinding?.toolbarLayout?.visibility == View.GONE) {

                                    }
                                }
                                val layoutManager =
                                    recyclerView.layoutManager as LinearLayoutManager
                                val visibleItemPosition =
                                    layoutManager.findFirstVisibleItemPosition()
                                // 根据可见项位置控制按钮的显示
                                showedJumpTopButton = if (visibleItemPosition > 1) {
                                    if (jumpTopButtonVisible) {
                                        mBinding?.publishButton?.show()
                                    }
                                    true
                                } else {
                                    mBinding?.publishButton?.hide()
                                    false
                                }
                            }

                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int,
                            ) {
                            }

                        })

                    // The publish button doubles as jump-to-top and jumps straight to row 0
                    // without animation.
                    mBinding?.publishButton?.setOnClickListener {
                        mBinding?.recyclerView?.scrollToPosition(0)
                    }
                }
            }
        }
    }

    /**
     * Hook for subclasses, called once per first-page completion before the top moment or exposure
     * handling.
     */
    open fun onFirstPageLoadComplete() {}

    /**
     * Asks the helper to play the video of the visible rows; if either the view or the helper is
     * gone, nothing happens.
     */
    private fun refreshPlayNow(fragment: TouristBaseMomentFragment) {
        fragment.mBinding?.recyclerView?.let { recyclerView ->
            fragment.manager?.playVisibleVideo(recyclerView)
        }
    }

    /**
     * Posts to the recycler view with a 100 ms delay, so playback is chosen after the current
     * callback returns; without a view nothing is scheduled.
     */
    fun refreshPlay() {
        mBinding?.recyclerView?.let {
            it.postDelayed({ refreshPlayNow(this) }, 100)
        }
    }

    /**
     * Stores the id before refreshing so that onComplete of the first page fetches and pins this
     * moment.
     */
    open fun refreshWithTopMoment(topMomentId: String?) {
        this.topMomentId = topMomentId
        page?.refresh()
    }

    /**
     * Chooses a row type by data shape: a non-empty list whose first element is RecommendEntity
     * becomes a topic list row, a Moment becomes a TouristMomentType wired back to this fragment,
     * and anything else, including an empty list, gets null.
     */
    override fun getItemType(context: Context, data: Any?, position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
        var itemType: RecyclerItem<*, out RecyclerView.ViewHolder>? = null
        when (data) {
            is List<*> -> if (data.isNotEmpty()) {
                when (data.first()) {
                    is RecommendEntity -> {
                        itemType =
                            MomentTopicListType(context, data as List<RecommendEntity>)
                    }
                }
            }
            is Moment -> {
                itemType = TouristMomentType(
                    context = context,
                    data = data,
                    videoManagerKey = videoManagerKey!!,
                    comeFrom = pageStat,
                    model = model,
                    isSelectMoment = mIsSelectMoment,
                    showLike = showLikeButton,
                    sensorTitle = getSensorTitle(),
                    listener = this
                )
            }
        }
        return itemType
    }

    /**
     * Each subclass provides the data source for every page; the page, refresh flag and callback
     * come from UiKitRecyclerViewPage.
     */
    abstract override fun getDataObservable(
        context: Context,
        refresh: Boolean,
        page: Int,
        extra: Any?,
        callback: DataCallback<Unit>?,
    ): Observable<out List<Any>>

    /**
     * Lets the page's own refresh path reload from the first request.
     */
    override fun getDataWithRefresh() {
        page?.refresh()
    }

    open fun getSensorTitle(): String? {
        return ""
    }

    /**
     * The empty view is added only when both the given data and the page are empty, for example 0
     * new items and 0 loaded items; showEmptyDataView is called either way so it can also hide the
     * empty view.
     */
    open fun checkEmptyData(error: String?, dataSource: List<*>?) {
        val showEmptyDataView =
            dataSource.isNullOrEmpty() && page?.itemCount == 0
        if (showEmptyDataView) {
            addEmptyDataView(mBinding?.contentLayout)
        }
        showEmptyDataView(showEmptyDataView, error)
    }

    /**
     * Opens the publish screen in photo mode with member_moment as the referring page; subclasses
     * can replace this.
     */
    open fun createMoment() {
        Router.navigateWithParams(
            "/moment/publish",
            "creat_moment_refer_page" to "member_moment",
            "type" to "photo"
        )
    }

    /**
     * Fetches one moment by id with a recommendation context for page blog_recom, then replaces
     * the adapter contents with that moment followed by the loaded list. If the response is not a
     * Moment, the list is written back without a pinned row, and on error nothing changes.
     */
    private fun addTopMoment(topMomentId: String?, list: List<Any>?) {
        val builder = DotBuilder().setPage("blog_recom")
        val recForId = AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)
        val mergedList = ArrayList<Any>()
        ApiProvider.getInstanceForClass(MomentApi::class.java).getMoment(topMomentId, 0, recForId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                (response as? Moment)?.let { topMoment ->
                    if (!list.isNullOrEmpty()) {
                        // Carries over the first-moment flag: the pinned row is marked first when
                        // any loaded row already is.
                        topMoment.isFirstMoment =
                            list.any { if (it is Moment) it.isFirstMoment == true else false }
                    }
                    topMoment.isTopMoment = true
                    mergedList.add(topMoment)
                }
                list?.let { mergedList.addAll(it) }
                // Clears and refills the adapter's own item list in place and then redraws the
                // whole list.
                page?.adapter?.dataItems?.let { items ->
                    items.clear()
                    items.addAll(mergedList)
                }
                page?.adapter?.notifyDataSetChanged()
            }, { })
    }

    /**
     * Returns the clicked row's top edge in screen coordinates, or 0 when no row is stored.
     */
    private fun getClickedItemY(): Int {
        val position = IntArray(2)
        mClickedItem?.getLocationOnScreen(position) // 获取 clickedItem 在屏幕上的位置
        return position[1]
    }

    /**
     * Returns how far to scroll so that the clicked row sits on top of the keyboard. For example,
     * a usable screen height of 1900 (2000 minus a navigation bar of 100), a row 300 high at y
     * 1200 leaves a gap of 400; a 700 high keyboard gives 300, so the list scrolls up 300. A
     * negative result means the row is already clear of the keyboard.
     */
    private fun getScrollOffsetY(keyboardHeight: Int): Int {
        var scrollOffsetY = 0
        if (mClickedItem != null && keyboardHeight > 0) {
            // 获取屏幕的高度
            val screenHeight =
                MomentUtils.getScreenHeight(context) - MomentUtils.getNavigationBarHeight(
                    context
                )
            val clickedItemHeight: Int = mClickedItem?.height ?: 0
            val clickedItemY: Int = getClickedItemY()
            // The space left between the row's bottom edge and the usable bottom of the screen.
            val bottomHeight = screenHeight - clickedItemHeight - clickedItemY
            LogHolder.logger.i(
                TAG,
                "getScrollOffsetY :: screenHeight = $screenHeight, clickedItemHeight = $clickedItemHeight, clickedItemY = $clickedItemY, bottomHeight = $bottomHeight"
            )
            scrollOffsetY = keyboardHeight - bottomHeight
            LogHolder.logger.i(
                TAG,
                "getScrollOffsetY :: inputShowHeight = $keyboardHeight, bottomHeight = $bottomHeight, scrollOffsetY = $scrollOffsetY"
            )
        }
        return scrollOffsetY
    }

    private fun gotoMomentDetailActivity(moment: Moment) {
        // Only a row opened from position 0 counts as the first moment on the detail screen.
        moment.isFirstMoment = (goMomentDetailPosition == 0)
        // In LIKED_MOMENT mode the position is dropped, so later result and edit events cannot
        // rewrite a row of that list.
        if (model == CardModel.LIKED_MOMENT) {
            goMomentDetailPosition = -1
        }

        // Opens the visitor detail screen with the moment, analytics ids and delete source;
        // request code 208 with this fragment as the result receiver.
        Router.buildRoute(
            "/tourist/moment/detail"
        ).addParameter("moment", moment)
            .addParameter("model", CardModel.MOMENT_DETAIL).addParameter("dot_page", getDotPage())
            .addParameter("recom_id", moment.recomId).addParameter("rid", moment.member?.id)
            .addParameter("ext5", moment.exptRecomId)
            .addParameter("delete_comment_from_page", mDeleteCommentFromPage)
            .addExtra(Extra(requestCode = 208, resultReceiver = this)).build()
    }

    fun refreshData() {
        page?.refresh()
    }

    override fun onSelectMoment(moment: Moment, position: Int) {
    }

    // 动态评论点击
    override fun onCommentMoment(moment: Moment, position: Int, clickedItem: View?) {
        // Moments that already have comments open the detail screen, except on
        // page_close_friend_list; all others open the comment input directly.
        context?.let {
            if (!it.isContextAlive()) return
            // 有评论内容选中时，跳转动态详情页
            if (moment.comment_count > 0 && pageStat != "page_close_friend_list") {
                goMomentDetailPosition = position
                gotoMomentDetailActivity(moment)
            }
            // 直接弹出评论弹窗
            else {
                // Kept so that, when the keyboard event arrives, getScrollOffsetY can measure this
                // row.
                mClickedItem = clickedItem
                Router.buildRoute("/moment/input")
                    .addParameter("from_page", javaClass.simpleName).addParameter("moment", moment)
                    .addParameter("moment_position", position)
                    .addParameter("recom_stat_page", getDotPage())
                    .addParameter(
                        "recom_stat_id",
                        if (pageStat == "page_recom_moment") moment.recomId else null
                    )
                    .addParameter("rid", moment.member?.id)
                    .addParameter("exp_id", moment.exptRecomId).build()

                // On the recommend page, opening the input also requests the moment with a dt_blog
                // recommendation context; the response and any error are both ignored.
                if (pageStat == "page_recom_moment") {
                    val momentApi = ApiProvider.getInstanceForClass(MomentApi::class.java)
                    val builder = DotBuilder().setPage("dt_blog")
                    if (!TextUtils.isEmpty(moment.recomId)) {
                        builder.setRecomId(moment.recomId.orEmpty())
                    }
                    if (!TextUtils.isEmpty(moment.member?.id)) {
                        builder.setExtId(moment.member?.id.orEmpty())
                    }
                    if (!TextUtils.isEmpty(moment.exptRecomId)) {
                        builder.setExpId(moment.exptRecomId.orEmpty())
                    }
                    val recForId =
                        AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)

                    // A missing recommendation context is sent as an empty string instead of null.
                    momentApi.getMoment(moment.moment_id, 0, recForId ?: "")
                        .subscribe({ }, {})
                }
            }

            // 点击动态列表评论时上报神策
            if (pageStat == "page_recom_moment" || pageStat == "page_member_detail" || pageStat == "page_close_friend_list") {
                // The click event is sent for both branches on the three listed pages.
                handleClickSensor(moment, "comment")
            }
        }
    }

    /**
     * Opens the image preview at the tapped image; isAdded guards against taps after the fragment
     * is detached.
     */
    override fun onImageDetail(moment: Moment, position: Int, itemStartPosition: Int) {
        if (!isAdded) return
        goMomentDetailPosition = position
        // No result receiver is attached here, so only goMomentDetailPosition remains set for the
        // edit event handler.
        Router.buildRoute("/tourist/media/previewWrapperActivity")
            .addParameter("moment", moment, ParameterType.SERIALIZABLE)
            .addParameter("img_position", itemStartPosition)
            .addParameter("container_status_color", Color.BLACK)
            .addParameter("container_immersive", true)
            .addParameter("come_from", pageStat)
            .build()
        // 点击图片时上报神策
        if (pageStat == "page_recom_moment"
            || pageStat == "page_member_detail"
            || pageStat == "page_close_friend_list"
        ) {
            //上报神策
            handleClickSensor(
                moment = moment,
                elementContent = "image"
            )
            // Sends the same recommendation-context request as the comment and video paths,
            // ignoring the result.
            val momentApi = ApiProvider.getInstanceForClass(MomentApi::class.java)
            val builder = DotBuilder().setPage("dt_blog")
            if (!TextUtils.isEmpty(moment.recomId)) {
                builder.setRecomId(moment.recomId.orEmpty())
            }
            if (!TextUtils.isEmpty(moment.member?.id)) {
                builder.setExtId(moment.member?.id.orEmpty())
            }
            if (!TextUtils.isEmpty(moment.exptRecomId)) {
                builder.setExpId(moment.exptRecomId.orEmpty())
            }
            val recForId = AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)
            momentApi.getMoment(moment.moment_id, 0, recForId ?: "").subscribe({ }, {})
        }
    }

    /**
     * Opens the visitor detail screen and then lets subclasses react through gotoMomentDetail with
     * the same position.
     */
    override fun onMomentDetail(moment: Moment, position: Int) {
        if (!isAdded) return
        goMomentDetailPosition = position

        gotoMomentDetailActivity(
            moment = moment
        )

        // Called after navigation has already been started.
        gotoMomentDetail(
            moment = moment,
            position = position
        )
    }

    /**
     * Empty hook for subclasses, run after the detail screen has been opened.
     */
    open fun gotoMomentDetail(moment: Moment, position: Int) {

    }

    /**
     * Removes the row and redraws the whole list, then restarts playback for what is now visible.
     */
    override fun onDeleteMoment(moment: Moment, position: Int) {
        page?.adapter?.removeItemAt(position)

        page?.adapter?.notifyDataSetChanged()


        // 如果有临时评论 刷新前 先删除本地临时评论
        refreshPlay()
        // A stored temporary comment belonging to the deleted moment is cleared; if the stored
        // value cannot be parsed, it is cleared as well.
        try {

            Gson().fromJson(
                StorageManager.defaultStorage.getString("my_temporary_comment"),
                Moment::class.java
            )?.let { temporaryComment ->
                if (moment.moment_id == temporaryComment.moment_id) {
                    StorageManager.defaultStorage.putString("my_temporary_comment", null)
                }
            }
        } catch (e: Throwable) {
            StorageManager.defaultStorage.putString("my_temporary_comment", null)
        }
        // Deleting the last row shows the empty view.
        checkEmptyData("", page?.adapter?.dataItems)
    }

    /**
     * Opens the video preview with the current progress and play state, so playback can continue
     * there; request code 217 brings the moment back to onActivityResult.
     */
    override fun onVideoDetail(
        moment: Moment,
        position: Int,
        playPosition: Int,
        isPlaying: Boolean,
    ) {
        if (!isAdded) return
        goMomentDetailPosition = position
        // Copies the tapped video's url, thumbnail, music id, progress and play state into the
        // object passed to the preview.
        VideoInfo().apply {
            setVideoProgress(playPosition)
            setVideoUrl(moment.moment_video?.url)
            setVideoThumb(moment.moment_video?.image_url)
            setMusicId(moment.moment_video?.song_original_id)
            setPlaying(isPlaying)
        }.let { videoInfo ->
            val fragment = Router.buildRoute(
                "/tourist/media/previewWrapperActivity"
            )
                .addParameter("moment", moment, ParameterType.SERIALIZABLE)
                .addParameter("video_info", videoInfo, ParameterType.SERIALIZABLE)
                .addParameter("container_status_color", Color.BLACK)
                .addParameter("container_immersive", true)
                .addParameter("come_from", pageStat)
                .addParameter("can_scroll_to_member_detail", pageStat == "page_recom_moment")
                .addExtra(Extra(requestCode = 217, resultReceiver = this))
                .build() as? Fragment

            // 点击视频时上报神策
            if (pageStat == "page_recom_moment"
                || pageStat == "page_member_detail"
            ) {
                //上报神策
                handleClickSensor(
                    moment = moment,
                    elementContent = "video"
                )
                val momentApi = ApiProvider.getInstanceForClass(MomentApi::class.java)
                val builder = DotBuilder().setPage("dt_blog")
                if (!TextUtils.isEmpty(moment.recomId)) {
                    builder.setRecomId(moment.recomId.orEmpty())
                }
                if (!TextUtils.isEmpty(moment.member?.id)) {
                    builder.setExtId(moment.member?.id.orEmpty())
                }
                if (!TextUtils.isEmpty(moment.exptRecomId)) {
                    builder.setExpId(moment.exptRecomId.orEmpty())
                }
                val recForId =
                    AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)
                momentApi.getMoment(moment.moment_id, 0, recForId ?: "").subscribe({ }, {})
            }
        }
    }

    /**
     * Handles two request codes, and only for RESULT_OK (-1) with data: 216 resumes the shared
     * player at the returned progress, and 217 replaces the row opened from the preview with the
     * moment sent back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogHolder.logger.i(
            TAG,
            "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode, data = $data"
        )
        if (resultCode == -1 && data != null) {
            var videoInfo: VideoInfo? = null
            when (requestCode) {
                // Sets the player to playing even when no video_info comes back; the seek happens
                // only when it is present.
                216 -> {
                    videoInfo = (data.getSerializableExtra("video_info") as? VideoInfo)
                    VideoPlayerManager.getOrCreatePlayer(videoManagerKey!!).apply {
                        videoInfo?.let { videoInfo ->
                            videoInfo.videoProgress.toLong().let(::seekTo)
                        }
                    }.setPlaying(true)
                }
                217 -> {
                    val backMoment: Moment? =
                        data.getSerializableExtra("backMoment") as? Moment
                    // The stored position must still be in range and hold the same moment id,
                    // since the list may have been refreshed while the preview was open.
                    if (goMomentDetailPosition in 0 until (page?.adapter?.itemCount ?: 0)) {
                        val itemMoment: Moment? =
                            page?.adapter?.dataItems?.getOrNull(goMomentDetailPosition) as? Moment
                        if (itemMoment != null && backMoment?.moment_id == itemMoment.moment_id) {
                            page?.adapter?.dataItems?.removeAt(goMomentDetailPosition)
                            page?.adapter?.dataItems?.add(goMomentDetailPosition, backMoment!!)
                            page?.adapter?.notifyDataSetChanged()
                        }
                    }
                    // Reset on every 217 result, matched or not, so a stale position is not
                    // reused.
                    goMomentDetailPosition = -1
                }
            }
        }
    }

    /**
     * Pauses playback for this list while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        //当前窗口暂停播放
        manager?.pausePlayback()
    }

    /**
     * Resumes playback, then undoes any scroll made for the keyboard by scrolling back by the same
     * amount.
     */
    override fun onResume() {
        super.onResume()
        LogHolder.logger.i(TAG, "onResume ::")
        // 当前窗口恢复播放
        manager?.resumePlayback()

        // 执行滚动
        if (mScrollOffsetY != 0) {
            mBinding?.recyclerView?.smoothScrollBy(0, -mScrollOffsetY)
            mClickedItem = null // 重置 clickedItem
        }
        // 重置滚动偏移量
        mScrollOffsetY = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
    }

    override fun onOverlayClick() {
        super.onOverlayClick()
    }

    /**
     * Releases the player before unregistering from the event bus.
     */
    override fun onDestroy() {
        super.onDestroy()
        manager?.releasePlayback()
        EventBusManager.unregister(this)
    }

    /**
     * Reacts to the comment input opening; the event carries the keyboard height and the simple
     * class name of the page that opened it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputViewVisibleEvent(event: BlankMomentEvent?) {
        val fromPage = event?.fromPage
        val showHeight = event?.showHeight
        LogHolder.logger.i(
            TAG,
            "receiveInputViewVisibleEvent :: fromPage = $fromPage, showHeight = $showHeight"
        )
        // Only the page that opened the input, matched by simple class name, scrolls.
        if (!isFragmentAlive() || fromPage != javaClass.simpleName) {
            return
        }

        // A missing height counts as 0, which gives 0 and no scroll.
        mScrollOffsetY = getScrollOffsetY(showHeight ?: 0)

        // 如果是负值，判断 RecyclerView 是否可以向上移动
        if (mScrollOffsetY < 0 && mBinding?.recyclerView?.canScrollVertically(-1) != true) {
            mScrollOffsetY = 0 // 重置滚动偏移量
            return // 直接退出
        }

        // 如果是正值，判断 RecyclerView 是否可以向下移动
        if (mScrollOffsetY > 0 && mBinding?.recyclerView?.canScrollVertically(1) != true) {
            mScrollOffsetY = 0 // 重置滚动偏移量
            return // 直接退出
        }

        // 执行滚动
        if (mScrollOffsetY != 0) {
            mBinding?.recyclerView?.smoothScrollBy(0, mScrollOffsetY)
        }
    }

    // 接收动态评论成功的消息, 实现刷新评论信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMomentSentMessage(event: MomentCommentEvent?) {
        // Adds the new comment to the row it was written on once sending has finished.
        if (!isFragmentAlive()) {
            return
        }
        event?.comment?.let { comment ->
            if (event.fromPage == this.javaClass.simpleName && !event.isStart) {
                // 动态在当前 list 的位置
                val itemCount = page?.adapter?.itemCount ?: 0
                // The position and the moment id must both match, since the list may have changed
                // while the input was open.
                val position = event.momentPosition
                if (position in 0 until itemCount) {
                    (page?.adapter?.dataItems?.getOrNull(position) as? Moment)?.let { moment ->
                        if (moment.moment_id == event.moment?.moment_id) {
                            // Updates the row in place, so the count and latest comment show
                            // without a reload.
                            moment.comment_count++// 增加评论数量
                            moment.comment = comment
                            page?.adapter?.notifyDataSetChanged()

                            // The reply event is reported only when the event carries a moment.
                            event.moment?.let { it ->
                                EventReporter.trackEvent(
                                    ReplyOrCommentEvent(
                                        title = this.getSensorTitle(),
                                        momentId = it.moment_id,
                                        recommendId = it.exptRecomId,
                                        targetId = it.member?.id,
                                        daltaviaTargetId = it.member?.shadowId
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies an edit or delete made elsewhere to the row stored in goMomentDetailPosition; events
     * for any other moment only reset that position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentChangedEvent(event: MomentEditedEvent) {
        LogHolder.logger.i(
            TAG,
            "onMomentChangedEvent :: isDeleted = ${event.isDeleted}, moment(after) = ${event.edited?.moment_id}"
        )
        if (goMomentDetailPosition in 0 until (page?.adapter?.itemCount ?: 0)) {
            (page?.adapter?.dataItems?.getOrNull(goMomentDetailPosition) as? Moment)?.let { moment ->
                if (event.edited?.moment_id == (moment.moment_id)) {
                    if (!event.isDeleted) {
                        page?.adapter?.dataItems?.removeAt(
                            goMomentDetailPosition
                        )
                        // Copies list-only fields from the old row onto the edited moment so that
                        // its location label, brand, date divider and top flag stay as they were.
                        event.edited?.new_location_label = moment.new_location_label
                        event.edited?.member?.brand = moment.member?.brand ?: null
                        event.edited?.divideDateStr = moment.divideDateStr
                        event.edited?.isTopMoment = moment.isTopMoment
                        page?.adapter?.dataItems?.add(
                            goMomentDetailPosition,
                            event.edited!!
                        )
                    } else {
                        // Fixes the next row's date divider while the deleted row is still in
                        // place and its neighbors are at the expected positions.
                        resetTopDateWhenDelete(moment, goMomentDetailPosition)
                        page?.adapter?.dataItems?.removeAt(goMomentDetailPosition)
                    }
                    page?.adapter?.notifyDataSetChanged()
                }
            }
        }
        // Always reset, whether or not the event matched, so one position serves at most one
        // event.
        goMomentDetailPosition = -1
    }

    /**
     * Plays a full-screen SVGA effect from the given URL; an invalid URL or a failure in
     * showEffect is caught and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showScreenSvga(event: SvgaScaleEvent?) {
        event?.svgaUrl?.let {
            try {
                mBinding?.svgaLoading?.showEffect(URL(it), null)
            } catch (e: Throwable) {
            }
            // The scale type is set even when starting the effect failed.
            mBinding?.svgaLoading?.scaleType = event.scaleType
        }
    }

    /**
     * 点击事件神策上报
     * @param moment Moment
     * @param elementContent String
     */
    private fun handleClickSensor(moment: Moment?, elementContent: String) {
        // Sends a click event tagged with the clicked element; a null moment sends nothing, and an
        // unknown real-user flag is reported as true.
        if (moment != null) {
            //上报神策
            EventReporter.trackEvent(
                MomentClickEvent(
                    title = getSensorTitle(),
                    momentId = moment.moment_id,
                    recommendId = moment.exptRecomId,
                    targetId = moment.member?.id,
                    daltaviaTargetId = moment.member?.shadowId,
                    isFirstMoment = moment.isFirstMoment,
                    userIsReal = moment.member?.is_real_user ?: true
                ).apply {
                    this.setElementContent(elementContent)
                }
            )
        }
    }
}
