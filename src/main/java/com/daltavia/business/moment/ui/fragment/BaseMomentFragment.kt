/*
 * Shows a paged, refreshable list of moments and turns taps on a card into navigation, list
 * updates and analytics; subclasses supply the data through getDataObservable. initView builds the
 * UiKitRecyclerViewPage, starts the first load and sets up a MomentAutoPlayHelper, which plays
 * video and drives the publish and back-to-top buttons while the list scrolls.
 * goMomentDetailPosition records which row was opened, so that onActivityResult and
 * MomentEditedEvent can replace or remove that row; each of them resets it to -1. The fragment is
 * registered on the event bus from onCreate to onDestroy. The comment input screen sends
 * BlankMomentEvent and MomentCommentEvent back to it, which move the list clear of the input box
 * and update the commented row, and onResume scrolls the list back again.
 */
package com.daltavia.business.moment.ui.fragment

import android.app.Activity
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
import app.api4.RetrofitProvider as ApiService
import app.game.seat.MomentAutoPlayHelper
import app.event.bus.EventBusProxy as EventBusManager
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.daltavia.business.moment.databinding.MomentFragmentListBinding
import com.daltavia.business.moment.ui.adapter.MomentTopicListType
import com.daltavia.business.moment.ui.adapter.MomentType
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.daltavia.feature.moment.common.bean.VideoInfo
import moment.event.BlankMomentEvent
import moment.event.MomentCommentEvent
import moment.event.MomentEditedEvent
import moment.event.SvgaScaleEvent
import app.task3.Threads
import app.util7.isContextAlive as isContextAvailable
import app.util7.isFragmentAlive as isFragmentAvailable
import app.recycler.base.RecyclerItem as BaseItemType
import java.net.URL
import moment.MomentLog
import api.MomentApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.callback.DataCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recycler.source.ItemSource as PageDataProvider
import parameter.ParameterType as ParamType
import app.storage2.StorageManager
import app.analytics.timed.EventBuilder
import app.analytics3.AnalyticsSdk
import app.recommend.RecommendProvider
import app.common.request.ApiErrorHandler
import app.common.request.enqueue
import app.router.config.Router
import router.extra.Extra
import moment.track.MomentClickEvent
import moment.track.ReplyOrCommentEvent
import app.tracking3.AnalyticsTracker as SensorsTracker
import app.api4.RetrofitProvider as ServiceLocator
import app.util.StringUtils as StringUtil
import moment.config.MomentTabHolder
import app.common3.ToastUtils as ToastUtil
import app.video.fullscreen.VideoPlayerManager

abstract class BaseMomentFragment : BaseFragment(), PageDataProvider, MomentType.MomentListener {

  private val TAG = BaseMomentFragment::class.java.name
  /**
   * Key shared by VideoPlayerManager, each MomentType and the MomentAutoPlayHelper, so all of them
   * address the same player. It starts as TAG, and initView prefixes it with the host context's
   * simple class name. Several calls use it with !!, so it must not be set to null.
   */
  @get:JvmName("getVideoManagerKeyValue") @set:JvmName("setVideoManagerKeyValue") var videoManagerKey: String? = TAG
  /**
   * Page counter: 1 before the first page arrives. onSuccess adds 1 after every successful load,
   * so a value of 2 in onComplete means the first page has just landed.
   */
  @get:JvmName("getMPageValue") @set:JvmName("setMPageValue") var mPage = 1
  private var handler: Handler? = Handler()
  @set:JvmName("setShowLikeButtonValue") @get:JvmName("getShowLikeButtonValue") var showLikeButton: Boolean = false
  /**
   * Adapter index of the row that was opened in another screen, or -1 when none is pending.
   */
  private var goMomentDetailPosition = -1
  private var isMomentType = false
  @get:JvmName("getPageStatValue") @set:JvmName("setPageStatValue") var pageStat = "page_recom_moment"
  @set:JvmName("setModelValue") @get:JvmName("getModelValue") var model = MomentCardView.CardModel.RECOMMEND_MOMENT
  /**
   * Passed to the detail screen as delete_comment_from_page; subclasses can override the default
   * label.
   */
  open var mDeleteCommentFromPage = "好友动态页"
  @set:JvmName("setPageValue") @get:JvmName("getPageValue") var page: UiKitRecyclerViewPage? = null
  @get:JvmName("getMIsSelectMomentValue") @set:JvmName("setMIsSelectMomentValue") var mIsSelectMoment: Boolean = false
  /**
   * When non-null, the first completed page is rebuilt by addTopMoment with this moment placed in
   * front. The shown code never clears it.
   */
  @JvmField
  var topMomentId: String? = null
  @get:JvmName("getMViewValue") @set:JvmName("setMViewValue") var mView: MomentFragmentListBinding? = null
  open var createMomentBtnVisible = false
  @get:JvmName("getJumpTopButtonVisibleValue") @set:JvmName("setJumpTopButtonVisibleValue") var jumpTopButtonVisible = true
  /**
   * Records whether the first visible row is past index 1, whether or not the button was allowed
   * to show.
   */
  private var showedJumpTopButton = false
  private var manager: MomentAutoPlayHelper? = null
  /**
   * Keeps notifyExposeItemChanged from being posted after the very first page load; only later
   * first-page loads trigger it.
   */
  private var mIsFirstLoadData = true
  /**
   * Pixels the list was scrolled to keep the commented card above the input box. onResume scrolls
   * back by the negative of this value and then clears it.
   */
  private var mScrollOffsetY = 0
  /**
   * Card view whose comment action opened the input screen; getScrollOffsetY measures it.
   */
  private var mClickedItem: View? = null

  open fun onFirstPageLoadComplete() {

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Subscribers below only receive events while this registration, which onDestroy undoes, is
    // active.
    EventBusManager.register(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Playback is released before the fragment leaves the event bus.
    manager?.releasePlayback()
    EventBusManager.unregister(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    arguments?.let {
      createMomentBtnVisible = it.getBoolean("create_momentbtn_visible", false)
    }
    // The binding survives view recreation, so initView, which builds the page and starts the
    // first refresh, runs once per fragment instance. A later create_momentbtn_visible argument
    // does not change the publish button's visibility.
    if (null == mView) {
      mView = MomentFragmentListBinding.inflate(inflater, container, false)
      initView()
    }

    // The root is tagged with the fragment_type argument, or null when there are no arguments.
    mView?.root?.tag = arguments?.getInt("fragment_type")
    return mView?.root
  }

  override fun onPause() {
    super.onPause()
    manager?.pausePlayback()
  }

  override fun onResume() {
    super.onResume()
    MomentLog.logger.i(TAG, "onResume ::")
    manager?.resumePlayback()
    // Undo the scroll that receiveInputViewVisibleEvent made for the comment box. For example, a
    // stored 500 becomes smoothScrollBy(0, -500).
    if (mScrollOffsetY != 0) {
      // 回滚评论输入框弹出时列表滑动的距离
      mView?.recyclerView?.smoothScrollBy(0, -mScrollOffsetY)
      mClickedItem = null
    }

    mScrollOffsetY = 0
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    MomentLog.logger.i(
      TAG,
      "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode, data = $data"
    )
    // Only successful results that carry an intent are handled; any other result leaves
    // goMomentDetailPosition as it is.
    if (resultCode == Activity.RESULT_OK && data != null) {
      when (requestCode) {
        216 -> {
          val videoInfo = data.getSerializableExtra("video_info") as? VideoInfo
          // Put the shared player back at the preview's progress and resume it. The player is
          // resumed even when no VideoInfo came back.
          val player = VideoPlayerManager.getPlayer(videoManagerKey!!)
          if (videoInfo != null) {
            player?.seekTo(videoInfo.getVideoProgress().toLong())
          }
          player?.setPlaying(true)
        }

        217 -> {
          val backMoment = data.getSerializableExtra("backMoment") as? Moment
          // Swap the returned Moment into the remembered row, but only if that row still holds a
          // moment with the same id. The position is cleared afterwards in every case.
          if (goMomentDetailPosition >= 0 && goMomentDetailPosition < (page?.adapter?.itemCount
              ?: 0)
          ) {
            val item: Any? = page?.adapter?.getDataItems()
              ?.get(goMomentDetailPosition)
            if (item is Moment && backMoment?.moment_id == item.moment_id) {
              page?.adapter?.getDataItems()?.removeAt(goMomentDetailPosition)
              page?.adapter?.getDataItems()?.add(goMomentDetailPosition, backMoment!!)
              page?.adapter?.notifyDataSetChanged()
            }
          }
          goMomentDetailPosition = -1
        }
      }
    }
  }

  override fun getItemType(
    context: Context,
    data: Any?,
    position: Int
  ): BaseItemType<*, out RecyclerView.ViewHolder>? {
    // A list whose first element is a RecommendEntity becomes a topic strip, and a Moment becomes
    // a MomentType card with this fragment as its listener. Any other data yields null. A Moment
    // is not a List, so at most one branch applies.
    var type: BaseItemType<*, out RecyclerView.ViewHolder>? = null
    if (data is List<*> && data.isNotEmpty() && data.first() is RecommendEntity) {
      @Suppress("UNCHECKED_CAST")
      type = MomentTopicListType(context, data as List<RecommendEntity>)
    }
    if (data is Moment) {
      type = MomentType(
        context = context,
        data = data,
        videoManagerKey = videoManagerKey!!,
        comeFrom = getPageStat(),
        cardModel = model,
        sensorTitle = getSensorTitle(),
        isSelectMoment = mIsSelectMoment,
        showLike = showLikeButton,
        listener = this
      )
    }

    return type
  }

  open fun setPageStat(stat: String) {
    pageStat = stat
  }

  open fun getPageStat(): String {
    return pageStat
  }

  fun setModel(model: MomentCardView.CardModel) {
    this.model = model
  }

  fun getModel(): MomentCardView.CardModel {
    return model
  }

  /**
   * Hook for the analytics title used by the card types, the autoplay helper and the tracked
   * events; empty by default.
   */
  open fun getSensorTitle(): String {
    return ""
  }

  /**
   * Stores the id that addTopMoment will use once the first page completes, then reloads.
   */
  open fun refreshWithTopMoment(topMomentId: String?) {
    this.topMomentId = topMomentId
    page?.refresh()
  }

  open fun getDotPage(): String {
    return ""
  }

  open fun initView() {
    var simpleName = context?.javaClass?.simpleName ?: "activity"
    // The prefix check keeps this step idempotent. For example, HomeActivity turns TAG into
    // HomeActivity + TAG, and a second call sees the prefix and leaves the key as it is.
    if (!videoManagerKey!!.startsWith(simpleName)) {
      videoManagerKey = simpleName + videoManagerKey
    }
    MomentLog.logger.i(TAG, "initView :: videoManagerKey = $videoManagerKey")
    // Publish button visibility is decided only here, so later changes to createMomentBtnVisible
    // only affect the hide-on-scroll logic.
    if (createMomentBtnVisible) {
      mView?.publishButton?.visibility = View.VISIBLE
    } else {
      mView?.publishButton?.visibility = View.GONE
    }

    mView!!.publishButton.setOnClickListener {
      createMoment()
    }

    context?.let {
      page =
        UiKitRecyclerViewPage(mView!!.recyclerView, LinearLayoutManager(it), this).setKeepDataWhenEmpty(
          true
        ).setRefreshLayout(mView!!.refreshLayout).setDebugMode(false).setListener(object :
            UiKitRecyclerViewPage.PageListener {
            override fun onStart() {
              MomentLog.logger.i(TAG, "recyclerViewPage :: onPreload")
              // The loading view is only shown before the first page, and never for member
              // moments.
              if (mPage == 1 && model != MomentCardView.CardModel.MEMBER_MOMENT) {
                mView?.loadingView?.show()
              }
            }

            override fun onSuccess(data: List<Any>) {
              MomentLog.logger.i(TAG, "recyclerViewPage :: onSuccess")

              // Flags the first moment of the first page; gotoMomentDetailActivity resets this
              // flag and handleClickSensor reports it.
              if (mPage == 1) {
                if (!data.isNullOrEmpty()) {
                  if (data[0] is Moment) {
                    (data[0] as Moment).isFirstMoment = true
                  }
                }
              }

              checkEmptyData("", data)
              mView!!.loadingView.hide()
              // Counting up only on success means a failed load leaves mPage unchanged for the
              // retry.
              mPage += 1
            }

            override fun onComplete(data: List<Any>) {
              // Runs after every load, so newly added rows can start autoplay.
              refreshPlay()
              if (mPage == 2) {
                onFirstPageLoadComplete()
                // A top moment forces a list rebuild. Otherwise, from the second first-page load
                // onward, exposure tracking is refreshed after layout.
                if (topMomentId != null) {
                  addTopMoment(topMomentId, data)
                } else {
                  if (!data.isNullOrEmpty() && !mIsFirstLoadData) {
                    mView?.recyclerView?.post {
                      manager?.notifyExposeItemChanged(false)
                    }
                  }
                }
                mIsFirstLoadData = false
              }
            }

            override fun onError(t: Throwable) {
              MomentLog.logger.i(TAG, "recyclerViewPage :: onError")
              mView?.loadingView?.hide()
              // The error is not shown once the context has gone. Otherwise the fallback text is
              // used when no message can be derived, and the empty view is checked against the
              // rows already in the adapter.
              if (!context.isContextAvailable()) return
              val message = ApiErrorHandler.getErrorMessage(context, t!!, "请求失败")
              ToastUtil.show(message)
              checkEmptyData(message, page?.adapter?.getDataItems())
            }
          })

      (mView!!.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
      // The first load is started before the autoplay helper exists. refreshPlay only reaches the
      // helper 100 ms later, through manager?.
      page?.refresh()
      manager = MomentAutoPlayHelper(
        it,
        videoManagerKey!!,
        mView!!.refreshLayout,
        mView!!.recyclerView,
        page,
        getSensorTitle(),
        object : MomentAutoPlayHelper.OnScrollListener {
          override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Scrolling down (dy > 0) hides the publish button while it is visible.
            if (createMomentBtnVisible && dy > 0 && mView?.publishButton?.visibility == View.VISIBLE) {
              mView!!.publishButton.hide()
            }
            if (createMomentBtnVisible && dy < 0 && mView?.publishButton?.visibility == View.VISIBLE) {
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            // For example, a first visible position of 2 shows the back-to-top button if it is
            // enabled and records true. Positions 0 or 1 hide it and record false.
            setShowedJumpTopButton(
              if (firstVisiblePosition > 1) {
                if (getJumpTopButtonVisible()) {
                  mView!!.backToTopButton.show()
                }
                true
              } else {
                mView!!.backToTopButton.hide()
                false
              }
            )
          }

          override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          }
        },
        model
      )

      mView!!.backToTopButton.setOnClickListener {
        // Jumps straight to the first row without animation.
        mView!!.recyclerView.scrollToPosition(0)
      }
    }
  }

  override fun onCommentMoment(moment: Moment, position: Int, clickedItem: View?) {
    if (context == null) return
    if (context.isContextAvailable()) {
      // A moment that already has comments opens its detail screen, except on the close-friend
      // list. Otherwise the input screen opens and the tapped card is remembered, so the list can
      // be moved away from the input box.
      if (moment.comment_count > 0 && getPageStat() != "page_close_friend_list") {
        goMomentDetailPosition = position
        gotoMomentDetailActivity(moment)
      } else {
        mClickedItem = clickedItem

        Router.build("/moment/input")
          .withParam("from_page", javaClass.simpleName)
          .withParam("moment", moment)
          .withParam("moment_position", position)
          .withParam("recom_stat_page", getDotPage())
          .withParam("recom_stat_id", if (getPageStat() == "page_recom_moment") moment.recomId else null)
          .withParam("rid", moment.member?.id)
          .withParam("exp_id", moment.exptRecomId)
          .navigate()

        // On the recommend page a detail request is sent with recommendation context. Its result
        // and any error are ignored.
        if (getPageStat() == "page_recom_moment") {
          val momentApi = ApiService.getService(MomentApi::class.java)
          val body = EventBuilder()
            .setPage("dt_blog")
          // Each id is added to the context only when it is non-empty.
          body.let {
            if (!TextUtils.isEmpty(moment.recomId)) {
              it.setExtId(moment.recomId!!)
            }
            if (!TextUtils.isEmpty(moment.member?.id)) {
              it.setResId(moment.member?.id!!)
            }
            if (!TextUtils.isEmpty(moment.exptRecomId)) {
              it.setRecomId(moment.exptRecomId!!)
            }
          }
          val recomInfo = AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(body)
          momentApi
            .getMomentDetail(moment.moment_id, 0, recomInfo ?: "")
            .subscribe(
              {

              },
              {

              }
            )
        }
      }
      // Click analytics are limited to these three page stats. They are sent on both branches
      // above.
      if (getPageStat() == "page_recom_moment" || getPageStat() == "page_member_detail" ||
        getPageStat() == "page_close_friend_list"
      ) {
        handleClickSensor(moment, "comment")
      }
    }
  }

  override fun onImageDetail(
    moment: Moment,
    position: Int,
    currentPosition: Int,
    width: Int,
    height: Int
  ) {
    if (!isAdded) return
    // The row is remembered before navigation, so a later MomentEditedEvent can update it.
    goMomentDetailPosition = position

    Router.build("/media/previewWrapperActivity")
      .withParam("moment", moment, ParamType.SERIALIZABLE)
      .withParam("img_position", currentPosition)
      .withParam("container_status_color", Color.BLACK)
      .withParam("container_immersive", true)
      .withParam("come_from", getPageStat())
      .withParam("width", width)
      .withParam("height", height)
      .withParam("tab_id", moment.tab_id)
      .navigate()
    // Same analytics and detail request as the comment path, for the same three page stats.
    if (getPageStat() == "page_recom_moment" || getPageStat() == "page_member_detail" ||
      getPageStat() == "page_close_friend_list"
    ) {
      handleClickSensor(moment, "image")
      val momentApi = ApiService.getService(MomentApi::class.java)
      val body = EventBuilder()
        .setPage("dt_blog")
      body.let {
        if (!TextUtils.isEmpty(moment.recomId)) {
          it.setExtId(moment.recomId!!)
        }
        if (!TextUtils.isEmpty(moment.member?.id)) {
          it.setResId(moment.member?.id!!)
        }
        if (!TextUtils.isEmpty(moment.exptRecomId)) {
          it.setRecomId(moment.exptRecomId!!)
        }
      }
      val recomInfo = AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(body)
      momentApi
        .getMomentDetail(moment.moment_id, 0, recomInfo ?: "")
        .subscribe(
          {

          },
          {

          }
        )
    }
  }

  override fun onVideoDetail(
    moment: Moment,
    position: Int,
    currentPosition: Int,
    isPlaying: Boolean
  ) {
    if (!isAdded) return
    // The row is remembered before the preview opens, so the result for request 217 can replace
    // it.
    goMomentDetailPosition = position

    var body: EventBuilder
    // Carries the card's playback progress and state into the preview.
    val videoInfo = VideoInfo()
    videoInfo.setVideoProgress(currentPosition)
    videoInfo.setVideoUrl(moment.moment_video?.getUrl())
    videoInfo.setVideoThumb(moment.moment_video?.getImage_url())
    videoInfo.setMusicId(moment.moment_video?.song_original_id)
    videoInfo.setPlaying(isPlaying)
    val fragment = Router.build("/media/previewWrapperActivity")
      .withParam("moment", moment, ParamType.SERIALIZABLE)
      .withParam("video_info", videoInfo, ParamType.SERIALIZABLE)
      .withParam("container_status_color", Color.BLACK)
      .withParam("container_immersive", true)
      .withParam("come_from", getPageStat())
      .withParam("can_scroll_to_member_detail", getPageStat() == "page_recom_moment")
      .withParam("tab_id", moment.tab_id)
      .addExtra(Extra(requestCode = 217, resultReceiver = this))
      .navigate()

    if (fragment is Fragment) {
    }

    // Unlike the image and comment paths, the close-friend list is not tracked here.
    if (getPageStat() == "page_recom_moment" || getPageStat() == "page_member_detail") {
      handleClickSensor(moment, "video")
      val momentApi = ApiService.getService(MomentApi::class.java)
      body = EventBuilder().setPage("dt_blog")
      body.let {
        if (!TextUtils.isEmpty(moment.recomId)) {
          it.setExtId(moment.recomId!!)
        }
        if (!TextUtils.isEmpty(moment.member?.id)) {
          it.setResId(moment.member?.id!!)
        }
        if (!TextUtils.isEmpty(moment.exptRecomId)) {
          it.setRecomId(moment.exptRecomId!!)
        }
      }
      val recomInfo = AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(body)
      momentApi
        .getMomentDetail(moment.moment_id, 0, recomInfo ?: "")
        .subscribe(
          {

          },
          {

          }
        )
    }
  }

  /**
   * Opens the detail screen first, then runs the subclass hook gotoMomentDetail.
   */
  override fun onMomentDetail(moment: Moment, position: Int) {
    if (!isAdded) return
    goMomentDetailPosition = position
    gotoMomentDetailActivity(moment)
    gotoMomentDetail(moment, position)
  }

  private fun gotoMomentDetailActivity(moment: Moment) {
    // Callers must set goMomentDetailPosition first; only a row opened at index 0 is marked as
    // first. Liked-moment lists clear the position, so returning edits never touch that list.
    moment.isFirstMoment = goMomentDetailPosition == 0
    if (model == MomentCardView.CardModel.LIKED_MOMENT) {
      goMomentDetailPosition = -1
    }
    Router.build("/moment/detail")
      .withParam("moment", moment)
      .withParam("model", MomentCardView.CardModel.MOMENT_DETAIL)
      .withParam("dot_page", getDotPage())
      .withParam("recom_id", moment.recomId)
      .withParam("rid", moment.member?.id)
      .withParam("ext5", moment.exptRecomId)
      .withParam("tab_id", moment.tab_id)
      .withParam("delete_comment_from_page", mDeleteCommentFromPage)
      .addExtra(Extra(requestCode = 208, resultReceiver = this))
      .navigate()
  }

  fun getJumpTopButtonVisible(): Boolean {
    return jumpTopButtonVisible
  }

  fun setJumpTopButtonVisible(jumpTopButtonVisible: Boolean) {
    this.jumpTopButtonVisible = jumpTopButtonVisible
  }

  /**
   * Selection mode also turns off the publish and back-to-top buttons. The publish button's
   * visibility is fixed in initView, so this should be called before it.
   */
  fun setSelectMoment(selectMoment: Boolean) {
    mIsSelectMoment = selectMoment
    createMomentBtnVisible = false
    jumpTopButtonVisible = false
  }

  override fun onSelectMoment(moment: Moment, position: Int) {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMomentChangedEvent(event: MomentEditedEvent) {
    MomentLog.logger.i(TAG, "onMomentChangedEvent :: isDeleted = ${event.isDeleted}, moment(after) = ${event.edited?.moment_id}")
    // 局部更改
    if (goMomentDetailPosition >= 0 && goMomentDetailPosition <
      (page?.adapter?.itemCount ?: 0)
    ) {
      val item: Any? = page?.adapter?.getDataItems()
        ?.get(goMomentDetailPosition)
      if (item is Moment && event.edited?.moment_id == item.moment_id) {
        if (!event.isDeleted) {
          page?.adapter?.getDataItems()?.removeAt(goMomentDetailPosition)
          // 沿用列表中原条目的展示字段
          event.edited?.new_location_label = item.new_location_label
          event.edited?.member?.brand = item.member?.brand
          event.edited?.divideDateStr = item.divideDateStr
          event.edited?.isTopMoment = item.isTopMoment
          page?.adapter?.getDataItems()?.add(goMomentDetailPosition, event.edited!!)
        } else {
          // The date divider is fixed up while the deleted item is still in place, so position - 1
          // and position + 1 still point at its neighbours.
          resetTopDateWhenDelete(item, goMomentDetailPosition)
          page?.adapter?.getDataItems()?.removeAt(goMomentDetailPosition)
        }
        page?.adapter?.notifyDataSetChanged()
      }
    }
    // Cleared whether or not a row matched.
    goMomentDetailPosition = -1
  }

  override fun getDataWithRefresh() {
    page?.refresh()
  }

  fun refreshData() {
    page?.refresh()
  }

  override fun onDeleteMoment(moment: Moment, position: Int) {
    // After the removal the remaining cards may need their autoplay re-evaluated.
    page?.adapter?.removeItemAt(position)
    page?.adapter?.notifyDataSetChanged()
    refreshPlay()

    try {
      // A stored draft comment that belongs to the deleted moment is cleared. If the stored draft
      // cannot be read or parsed, it is cleared as well.
      val temporaryMoment =
        Gson().fromJson(StorageManager.defaultStorage.getString("my_temporary_comment"), Moment::class.java)
      if (temporaryMoment != null && moment.moment_id == temporaryMoment.moment_id) {
        StorageManager.defaultStorage
          .putString("my_temporary_comment", null)
      }
    } catch (e: Throwable) {
      StorageManager.defaultStorage
        .putString("my_temporary_comment", null)
    }

    // Shows the empty view if this deletion removed the last row.
    checkEmptyData("", page?.adapter?.getDataItems())
  }

  open fun gotoMomentDetail(moment: Moment, position: Int) {

  }

  fun setPage(page: UiKitRecyclerViewPage?) {
    this.page = page
  }

  fun getPage(): UiKitRecyclerViewPage? {
    return page
  }

  fun setHandler(handler: Handler?) {
    this.handler = handler
  }

  fun getHandler(): Handler? {
    return handler
  }

  fun performRefresh() {
    // Jump to the top, then start the refresh 100 ms later, and only if the refresh layout is
    // idle, so an ongoing refresh is not triggered again.
    mView?.recyclerView?.scrollToPosition(0)
    Threads.runOnMainDelayed(100L) {
      if (mView?.refreshLayout?.state == RefreshState.None) {
        mView?.refreshLayout?.autoRefresh()
      }
    }
  }

  private fun handleClickSensor(moment: Moment?, fromPage: String) {
    moment?.let {
      // A missing member counts as a real user. fromPage names the element that was tapped:
      // comment, image or video.
      val event = MomentClickEvent(
        getSensorTitle(),
        it.moment_id,
        it.exptRecomId,
        it.member?.id,
        it.member?.getShadowId(),
        it.isFirstMoment,
        it.member?.is_real_user ?: true
      )
      event.setElementContent(fromPage)
      AnalyticsSdk.accountService.track(event)
    }
  }

  fun setShowLikeButton(showLikeButton: Boolean) {
    this.showLikeButton = showLikeButton
  }

  open fun isMomentType(): Boolean {
    return isMomentType
  }

  open fun setMomentType(momentType: Boolean) {
    isMomentType = momentType
  }

  fun getMView(): MomentFragmentListBinding? {
    return mView
  }

  fun setMView(mView: MomentFragmentListBinding?) {
    this.mView = mView
  }

  fun getVideoManagerKey(): String? {
    return videoManagerKey
  }

  fun setVideoManagerKey(key: String?) {
    videoManagerKey = key
  }

  fun getManager(): MomentAutoPlayHelper? {
    return manager
  }

  fun setManager(manager: MomentAutoPlayHelper?) {
    this.manager = manager
  }

  fun getMIsSelectMoment(): Boolean {
    return mIsSelectMoment
  }

  fun setMIsSelectMoment(value: Boolean) {
    this.mIsSelectMoment = value
  }

  /**
   * The selection listener accessors store nothing, and the getter always returns null.
   */
  fun getMOnSelectMomentListener(): OnSelectMomentListener? {
    return null
  }

  fun setMOnSelectMomentListener(listener: OnSelectMomentListener?) {
  }

  fun setonSelectMomentListener(onSelectMomentListener: OnSelectMomentListener) {
  }

  fun getMPage(): Int {
    return mPage
  }

  fun setMPage(value: Int) {
    this.mPage = value
  }

  fun getShowLikeButton(): Boolean {
    return showLikeButton
  }

  abstract override fun getDataObservable(
    context: Context,
    isUp: Boolean,
    loadingType: Int,
    lp: Any?,
    extra: DataCallback<Unit>?
  ): Observable<out List<Any>>

  fun getShowedJumpTopButton(): Boolean {
    return showedJumpTopButton
  }

  fun setShowedJumpTopButton(isVisible: Boolean) {
    showedJumpTopButton = isVisible
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun showScreenSvga(event: SvgaScaleEvent?) {
    // A malformed URL makes the URL constructor throw, and that error is swallowed; the scale type
    // is still applied.
    event?.let { svgaEvent ->
      svgaEvent.svgaUrl?.let { url ->
        try {
          mView?.svgaLoading?.showEffect(URL(url), null)
        } catch (e: Throwable) {
        }
        mView?.svgaLoading?.scaleType = svgaEvent.scaleType
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun receiveInputViewVisibleEvent(event: BlankMomentEvent?) {
    MomentLog.logger.i(TAG, "receiveInputViewVisibleEvent :: fromPage = ${event?.fromPage}, showHeight = ${event?.showHeight}")
    // Only events from the input screen this class opened are handled; onCommentMoment sent the
    // same simple name.
    if (isFragmentAvailable() && event?.fromPage == javaClass.simpleName) {
      // 获取和记录好友动态列表 滚动大小
      mScrollOffsetY = getScrollOffsetY(event?.showHeight ?: 0)
      // 列表位于最顶部且输入评论框不覆盖Item则不滑动列表
      if (mScrollOffsetY < 0 && mView?.recyclerView?.run {
          mView?.let { canScrollVertically(-1) } ?: false
        } != true
      ) {
        mScrollOffsetY = 0
        return
      }
      // 列表位于最底部结束则不滑动列表
      if (mScrollOffsetY > 0 && mView?.recyclerView?.run {
          mView?.let { canScrollVertically(1) } ?: false
        } != true
      ) {
        mScrollOffsetY = 0
        return
      }
      if (mScrollOffsetY != 0) {
        mView?.recyclerView?.smoothScrollBy(0, mScrollOffsetY)
      }
    }
  }

  /**
   * Returns 0 when no card was recorded or the input height is not positive.
   */
  private fun getScrollOffsetY(inputShowHeight: Int): Int {
    var scrollOffsetY = 0
    if (mClickedItem != null && inputShowHeight > 0) {
      val screenHeight = MomentUtils.getScreenHeight(context) - MomentUtils.getNavigationBarHeight(context)
      val clickedItemHeight = mClickedItem?.height ?: 0
      val clickedItemY = getClickedItemY()
      // Free space between the card's bottom edge and the usable screen bottom. For example, a
      // screen of 2000 with a 100 navigation bar gives 1900; a 400-high card at y 1200 leaves 300;
      // an 800-high input then gives an offset of 500.
      val bottomHeight = screenHeight - clickedItemHeight - clickedItemY
      MomentLog.logger.i(TAG, "getScrollOffsetY :: screenHeight = $screenHeight, clickedItemHeight = $clickedItemHeight, clickedItemY = $clickedItemY, bottomHeight = $bottomHeight")
      scrollOffsetY = (inputShowHeight - bottomHeight)
      MomentLog.logger.i(TAG, "getScrollOffsetY :: inputShowHeight = $inputShowHeight, bottomHeight = $bottomHeight, scrollOffsetY = $scrollOffsetY")
    }
    return scrollOffsetY
  }

  private fun getClickedItemY(): Int {
    val location = IntArray(2)
    mClickedItem?.getLocationOnScreen(location)
    // Screen y of the recorded card, or 0 when there is none.
    return location[1]
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun receiveMomentSentMessage(event: MomentCommentEvent?) {
    if (isFragmentAvailable()) {
      if (event?.comment == null) {
        return
      }

      // The event must come from this class's input screen and must not be consumed, and the
      // target index must be in range and still hold the same moment id.
      if (event.fromPage == javaClass.simpleName && !event.isConsumed) {
        val dataSize = page?.adapter?.itemCount ?: 0
        if (event.momentPosition < 0 || event.momentPosition >= dataSize) return

        val item: Any? = page?.adapter?.getDataItems()?.get(event.momentPosition)
        if (item == null || item !is Moment) return

        if (item.moment_id == event.moment?.moment_id) {
          // Updates the row in place: one more comment, and the newest comment shown on the card.
          item.comment_count += 1
          item.comment = event.comment
          page?.adapter?.notifyDataSetChanged()

          when (getDotPage()) {
            "dt_user", "blog_recom" -> Unit
            else -> Unit
          }

          // Recommend cards report the selected tab id, or 0 when no tab is selected; every other
          // model reports an empty string.
          val matchType = if (model == MomentCardView.CardModel.RECOMMEND_MOMENT) {
            (MomentTabHolder.selectedTab?.tab_id ?: 0).toString()
          } else {
            ""
          }

          event.moment?.let {
            AnalyticsSdk.accountService.track(
              ReplyOrCommentEvent(
                getSensorTitle(),
                it.moment_id,
                it.exptRecomId,
                it.member?.id,
                it.member?.getShadowId(),
                matchType
              )
            )
          }
        }
      }
    }
  }

  interface OnSelectMomentListener

  private fun addTopMoment(topMomentId: String?, data: List<Any?>?) {
    // Recommendation context for this request uses the blog_recom page.
    val body = EventBuilder()
      .setPage("blog_recom")

    val recomInfo = AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(body)

    val newList = ArrayList<Any?>()

    ApiService
      .getService(MomentApi::class.java)
      .getMomentDetail(topMomentId, 0, recomInfo)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ result ->
        // 置顶动态放在最前，其后接已加载的列表
        if (result is Moment) {
          newList.add(result)
        }
        data?.let { newList.addAll(it) }
        page?.adapter?.getDataItems()?.run {
          clear()
          addAll(newList.filterNotNull())
        }
        page?.adapter?.notifyDataSetChanged()
      }, {
      })
  }

  fun reportExposure(recyclerView: RecyclerView) {
    // Without a LinearLayoutManager both positions are 0, so nothing is reported.
    val firstPosition =
      (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
    val lastPosition =
      (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
    // Also returns when only row 0 is visible.
    if (firstPosition == 0 && lastPosition == 0) return
    val cardIds: ArrayList<String> = arrayListOf()
    for (i in firstPosition..lastPosition) {
      val item: Any? = page?.adapter?.getDataItems()?.getOrNull(i)
      // Only visible moments are reported, and only those with a non-blank id other than "0"; the
      // response is ignored.
      if (item is Moment && !StringUtil.isBlank(item.moment_id) && item.moment_id != "0") {
        cardIds.add(item.moment_id)
      }
    }
    if (cardIds.isNotEmpty()) {
      ApiService
        .getService(MomentApi::class.java)
        .reportMomentExposure(cardIds)
        .enqueue {
        }
    }
  }

  /**
   * Before a row is deleted, moves its date divider to the next row when the previous and next
   * rows fall on different days. The next row then shows its own formatted date and inherits the
   * deleted row's isTopMoment. Neighbours that are not moments count as null.
   */
  fun resetTopDateWhenDelete(item: Moment?, position: Int) {
    val previousItem: Moment? =
      if (position - 1 >= 0 && position - 1 < (page?.adapter?.itemCount ?: 0)) page?.adapter
        ?.getDataItems()
        ?.get(position - 1) as? Moment else null
    val nextItem: Moment? =
      if (position + 1 >= 0 && position + 1 < (page?.adapter?.itemCount ?: 0)) page?.adapter
        ?.getDataItems()
        ?.get(position + 1) as? Moment else null
    if (MomentUtils.formatMonthDay(previousItem?.created_at_unix) != MomentUtils.formatMonthDay(
        nextItem?.created_at_unix
      )
    ) {
      nextItem?.let {
        nextItem.divideDateStr = MomentUtils.formatMonthDay(it.created_at_unix)
        nextItem.isTopMoment = item?.isTopMoment ?: false
        MomentLog.logger.i(TAG, "resetTopDateWhenDelete :: nextItem.divideDateStr = ${nextItem.divideDateStr},nextItem.isTopMoment = ${nextItem.isTopMoment}")
        page?.adapter?.refreshDataItem(it)
      }
    }
  }

  /**
   * 判断是否要展示空页面 加载失败或者正常加载成功但无帖子
   */
  open fun checkEmptyData(errorMessage: String?, data: List<Any?>?) {
    val showEmpty =
      data.isNullOrEmpty() && page?.adapter?.getDataCount() == 0
    if (showEmpty) {
      addEmptyDataView(mView!!.contentLayout)
    }
    showEmptyDataView(showEmpty, errorMessage)
  }

  open fun createMoment() {
    Router.navigateWithParams(
      "/moment/publish",
      "creat_moment_refer_page" to "member_moment",
      "type" to "photo"
    )
  }

  fun refreshPlay() {
    // Waits 100 ms before picking a visible video to play, so the new rows can lay out first.
    mView?.recyclerView?.postDelayed({
      manager?.playVisibleVideo(mView?.recyclerView!!)
    }, 100L)
  }
}
