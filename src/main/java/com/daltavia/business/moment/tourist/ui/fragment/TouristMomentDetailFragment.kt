/*
 * Shows one moment to a tourist by hosting a TouristMomentCommentFragment in content_frame and
 * switching the title bar to the author's details once the moment card scrolls away. The moment
 * can come from a JSON string, an already set field, or an id that bindData loads through the view
 * model. A successful load leads to refreshContent, while an error leaves the page. refreshContent
 * builds the title bar and the child fragment, and initView calls it directly unless the page came
 * from a widget jump. Leaving goes through exit, which reports the moment's edit state before
 * popping, and event bus registration lasts from onCreate to onDestroy.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.notification.BaseNotificationEvent
import app.resources3.LogHolder
import app.router.config.Router
import app.storage2.StorageManager
import app.util7.JsonUtils
import app.util7.KeyboardUtils
import app.util7.dp2px
import app.video.fullscreen.VideoPlayerManager
import com.google.gson.Gson
import com.daltavia.business.moment.R
import com.daltavia.business.moment.databinding.MomentFragmentDetailBinding
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.UserTitleView
import com.daltavia.business.moment.viewmodel.MomentDetailViewModel
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.mvvm.AbsBaseFragment
import kotlin.math.abs
import moment.event.EmptyMomentEvent
import moment.event.MomentEditedEvent
import moment.listener.MomentListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TouristMomentDetailFragment :
  AbsBaseFragment<MomentDetailViewModel, MomentFragmentDetailBinding>() {
  /**
   * Child fragment, null until initCommentFragment runs; exit reads its deleted flag and its copy
   * of the moment.
   */
  private var mFragment: TouristMomentCommentFragment? = null
  var moment: Moment? = null
  var stringMoment: String? = null
  var momentId: String? = null
  var commentId: String? = null
  var recomId: String? = null
  /**
   * Sent to the child as the text "true" or "false", like the other flags in its bundle.
   */
  var mScrollToTitlePosition: Boolean = false
  /** 推荐页 */
  var model: MomentCardView.CardModel = MomentCardView.CardModel.RECOMMEND_MOMENT
  var dotPage: String? = null
  var rid: String? = null
  var ext5: String? = null
  var mComeFrom: String? = "page_recom_moment"

  var deleteCommentFromPage: String = "好友动态页"

  private var topNotificationQueueView: View? = null
  override fun initLayout(): Int {
    return R.layout.moment_fragment_detail
  }

  /**
   * Single way out for the back button, a deleted moment, the back key and onRefresh.
   */
  private fun exit() {
    // When this returns true, only full screen is left and the page stays open.
    if (VideoPlayerManager.backFromWindowFullInContext(requireContext())) {
      return
    }
    // Posted before popping so listeners get the child's deleted flag and moment; with no child
    // this sends false and null.
    EventBusProxy.post(MomentEditedEvent(mFragment?.isDeletedMoment() == true,
      mFragment?.mMoment))
    KeyboardUtils.clearAndHideKeyboard(requireActivity(), null)
    NavigatorHolder.instance.popBack()
  }

  private fun initCommentFragment() {
    mFragment = TouristMomentCommentFragment()
    val bundle = Bundle()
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
    bundle.putString("delete_comment_from_page", deleteCommentFromPage)
    bundle.putString("scroll_to_title_position", mScrollToTitlePosition.toString())
    mFragment?.arguments = bundle
    mFragment?.setMomentCommentFragmentCallback(object : MomentListener {
      // Drops the stored draft comment only when it belongs to this moment; if parsing fails, the
      // draft is dropped whatever moment it held.
      override fun onRefresh() {
        // 清除当前动态的暂存评论后退出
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
          StorageManager.defaultStorage.putString("my_temporary_comment", null)
        }
        exit()
      }

      override fun onMomentChanged(moment: Moment, isLike: Boolean) {}
    })

    mFragment?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With no header card, top falls back to 0 and the user wrapper stays hidden. With abs, a
        // card pushed up or down past 45 dp counts; at density 3 that is 135 px, so a top of -150
        // shows the wrapper and -100 hides it.
        val top = mFragment?.getHeaderType()?.getCardView()?.top ?: 0
        if (abs(top) > 45f.dp2px()) {
          // Refreshes the title from the child's current moment each time, so edits made in the
          // child show up.
          mFragment?.mMoment?.let {
            mBinding?.userTitleView?.initUserTitle(it)
          }
          mBinding?.userTitleView?.showUserWrapper(true)
        } else {
          mBinding?.userTitleView?.showUserWrapper(false)
        }
      }
    })

    // mFragment was assigned at the start of this method, so the non-null assertion holds.
    childFragmentManager.beginTransaction().add(R.id.content_frame, mFragment!!).commit()
  }

  /**
   * 初始化标题栏
   */
  private fun initTitleBar() {
    mBinding?.userTitleView?.setListener(object : UserTitleView.DeleteListener {
      override fun onDeleted(moment: Moment) {
        moment.moment_id?.let {
          // Only deleting the moment shown on this page closes it; a deleted moment with a null id
          // is ignored.
          if (it == this@TouristMomentDetailFragment.moment?.moment_id) {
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
      // Only code 50001 shows its message, but every error, null included, leaves the page.
      if (it.code == 50001) {
        ToastUtils.show(it.error)
      }
    }
    NavigatorHolder.instance.popBack()
  }

  private fun parseMomentDetailData(momentDetailRes: ResponseBaseBean<Moment>?) {
    // A failed response changes nothing, so no comment fragment is added.
    if (momentDetailRes?.isSuccess == true) {
      moment = momentDetailRes.data
      refreshContent()
    }
  }

  private fun refreshContent() {
    // A JSON string replaces any moment already set or loaded, and supplies recomId from it.
    if (!isNullish(stringMoment)) {
      moment = Gson().fromJson(stringMoment, Moment::class.java)
      recomId = moment?.recomId
    }
    // Set before initCommentFragment puts the moment into the child's bundle.
    moment?.sensorType = "moment_detail"

    initTitleBar()
    initCommentFragment()
    setOnBackListener {
      exit()
    }
  }

  override fun initView() {
    super.initView()
    // For a widget jump, the content waits for the load started in bindData.
    if (mComeFrom != "widget_jump") refreshContent()
  }

  override fun bindData() {
    super.bindData()
    // Fetches only when no moment was provided but an id was.
    if (moment == null && !isNullish(momentId)) {
      viewModel?.momentDetail?.observe(this, { momentDetailRes ->
        parseMomentDetailData(momentDetailRes)
      })
      viewModel?.errorResult?.observe(this, { errorRes ->
        onGetMomentDetailErrorData(errorRes)
      })
      momentId?.let { viewModel?.loadMomentDetail(it) }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Router.inject(this)
    // Paired with the unregister in onDestroy so the two subscribers below receive events only
    // while the fragment exists.
    EventBusProxy.register(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBusProxy.unregister(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onReceiveFinishPage(event: EmptyMomentEvent) {
    // Pops directly, without the MomentEditedEvent that exit posts.
    NavigatorHolder.instance.popBack()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun receiveAppBusMessage(baseNotificationEvent: BaseNotificationEvent?) {
    // Only writes log lines; the notification view and root layout are read for logging alone.
    val logger = LogHolder.logger
    logger.i(TAG, "receiveAppBusMessage :: baseNotificationEvent = $baseNotificationEvent, " +
        "notificationView = $topNotificationQueueView")
    val baseLayout: RelativeLayout? = mBinding?.rootLayout
    logger.e(TAG, "receiveAppBusMessage :: baseNotificationEvent or baseLayout is null")
  }

  override fun onResume() {
    super.onResume()
    // Set on each resume so returning from another page restores the status bar style.
    setLightStatus(true)
  }
}
