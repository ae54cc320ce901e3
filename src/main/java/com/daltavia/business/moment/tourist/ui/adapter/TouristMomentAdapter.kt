/*
 * Binds one Moment to a MomentStateCardView inside a RecyclerView and wires up the card's touch,
 * like, comment, header and delete handling. onBindView stores the position and the card's
 * bindings, then calls bindClicks and bindLikeArea and installs a GestureDetector. The detector's
 * callbacks track a blank click, open the delete dialog on long press, or like the moment. Like
 * state is kept twice: the Moment's like_count and is_like, flipped by updateLikeState after the
 * server answers, and the local likeCount, which is only used to redraw the footer. Deletion runs
 * from long press to showDeleteDialog, then showDeleteHintDialog, then deleteMoment3, where
 * deleteEnabled blocks overlapping requests.
 */
package com.daltavia.business.moment.tourist.ui.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import api.MomentApi
import api.ResponseCallback
import app.resources3.AvatarResources
import app.resources3.LogHolder
import base.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import com.cydanix.gone
import com.cydanix.visible
import com.daltavia.business.moment.databinding.MomentCardFooterBinding
import com.daltavia.business.moment.databinding.MomentStateCardBinding
import com.daltavia.business.moment.databinding.MomentStateCardHeaderBinding
import com.daltavia.business.moment.ui.adapter.EmojiPopupMenuListAdapter
import com.daltavia.business.moment.utils.PopupMenuFactory
import com.daltavia.business.moment.view.CustomDialog
import com.daltavia.business.moment.view.CustomDialogContentView
import com.daltavia.business.moment.view.DefaultListener
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentStateCardHeaderView
import com.daltavia.business.moment.view.MomentStateCardView
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.feature.moment.common.bean.Moment
import app.config6.ConfigManager
import com.cydanix.dpToPx
import event.value.StringValue
import app.event.bus.EventBusProxy
import app.common.request.request
import moment.listener.FlagListener
import moment.listener.SwitchListener
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import app.recommend.RecommendProvider
import app.recycler.base.RecyclerItem
import app.router.config.Router
import app.analytics3.AnalyticsSdk
import app.session.AuthSession
import app.analytics.timed.EventBuilder
import app.tab2.TabPageMapper
import moment.track.MomentClickEvent
import moment.track.MomentLikeEvent
import moment.track.MomentUnlikeEvent
import app.tracking3.EventReporter
import app.util7.dp2px
import app.util7.isContextAlive

/**
 * One item of a RecyclerView list wrapping a single Moment; mComeFrom and model pick the tracking
 * page, like widget and allowed gestures, and isGuest shows a divider overlay whose clicks go to
 * listener.onOverlayClick.
 */
class TouristMomentAdapter(
  private var context: Context,
  data: Moment,
  private val videoManagerKey: String,
  private var mComeFrom: String? = "page_recom_moment",
  private var model: MomentCardView.CardModel? = MomentCardView.CardModel.RECOMMEND_MOMENT,
  private var isSelectMoment: Boolean = false,
  private var showLike: Boolean = true,
  private var sensorTitle: String? = null,
  private var isMomentClickable: Boolean = true,
  private var listener: TouristMomentType.TouristMomentListener?,
  private var isGuest: Boolean = false, // wrap
) : RecyclerItem<Moment, RecyclerView.ViewHolder>(data) {

  private val TAG = TouristMomentAdapter::class.java.simpleName

  /**
   * Cached views for the last bound card; they stay null until onBindView runs, and every later
   * use goes through safe calls, so handlers that fire before a bind do nothing.
   */
  private var cardView: MomentStateCardView? = null
  private var cardBinding: MomentStateCardBinding? = null
  private var headerBinding: MomentStateCardHeaderBinding? = null
  private var footerBinding: MomentCardFooterBinding? = null

  /**
   * False while a delete request is in flight; it is set back to true on success, error and
   * failure alike.
   */
  private var deleteEnabled = true

  /**
   * Last bound adapter position, handed to the listener callbacks and written to the logs; it is
   * -1 before the first bind.
   */
  private var position = -1

  /**
   * -1 means "not seeded yet": the like listeners copy like_count into it on the first toggle and
   * then count from there.
   */
  private var likeCount: Int = -1

  override fun onCreateView(parent: ViewGroup): View {
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card fills the row's width and wraps its
    // height.
    return MomentStateCardView(parent.context)
      .apply {
        layoutParams =
          LinearLayout.LayoutParams(-1, -2)
      }
  }

  override fun onBindView(viewHolder: RecyclerView.ViewHolder, position: Int) {
    this.position = position

    val view = viewHolder.itemView
    if (view is MomentStateCardView) {
      // Only the item at position 0 is marked first; trackEvent passes this flag on in
      // MomentClickEvent.
      data?.isFirstMoment = position == 0

      // Any model not listed here leaves the existing sensorType unchanged.
      when {
        model == MomentCardView.CardModel.LIKED_MOMENT ->
          data?.sensorType = "动态好友"

        model == MomentCardView.CardModel.MEMBER_MOMENT
          || model == MomentCardView.CardModel.MEMBER_DETAIL_MOMENT
          || model == MomentCardView.CardModel.MOMENT_DETAIL ->
          data?.sensorType = "personal_page"

        model == MomentCardView.CardModel.RECOMMEND_MOMENT ->
          data?.sensorType = "moment_page"
      }

      // The bindings are read again on every bind so that the handlers set up below reach the view
      // that is bound now.
      cardView = viewHolder.itemView as MomentStateCardView
      cardBinding = cardView?.getBinding()
      footerBinding = cardBinding?.footerView?.binding
      headerBinding = cardBinding?.headerView?.getBinding()
      // 注入动态数据
      cardView?.bindData(
        data,
        mComeFrom,
        videoManagerKey,
        model,
        position,
        data?.isCurrMemberMoment(AuthSession.getUserId()) == true
          && mComeFrom == "page_close_friend_list"
      )
      if (isSelectMoment) {
        // 如果启用选择动态功能，则拦截触摸事件
        cardBinding?.contentLayout?.setOnInterceptTouchEvent(true)
      } else {
        // 如果不启用选择动态功能，则contentLayout不可点击
        cardBinding?.contentLayout?.isClickable = false
      }
      // Must run after the bindings above are assigned, because both helpers read cardBinding,
      // headerBinding and footerBinding.
      bindClicks()
      bindLikeArea()

      // The final DefaultListener argument is false for MEMBER_MOMENT and MEMBER_DETAIL_MOMENT;
      // likeMoment also returns early for these two models.
      val detector =
        GestureDetector(
          context,
          DefaultListener(
            null,
            cardBinding?.frameLayout,
            object : DefaultListener.GestureCallback {
              override fun onSingleClick(e: MotionEvent) {
                trackEvent("blank")
              }

              override fun onLongPressed() {
                // 如果是在动态选择状态则不显示删除对话框
                if (!isSelectMoment && data?.member?.id == AuthSession.getUserId()
                ) {
                  showDeleteDialog(context, data!!, mComeFrom, listener)
                }
              }

              override fun onAnimationStart() {
                likeMoment()
              }
            },
            model != MomentCardView.CardModel.MEMBER_MOMENT &&
              model != MomentCardView.CardModel.MEMBER_DETAIL_MOMENT,
          ),
        )
      // Every touch on contentLayout is passed to the detector, and the detector's return value
      // decides whether the event is consumed.
      cardBinding?.contentLayout?.setOnTouchListener { _, event ->
        return@setOnTouchListener detector.onTouchEvent(event)
      }

      // In guest mode the divider becomes a visible, clickable overlay; otherwise it is hidden.
      if (isGuest) {
        cardBinding?.divider?.visibility = View.VISIBLE
        cardBinding?.divider?.setOnClickListener {
          listener?.onOverlayClick()
          SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
      } else {
        cardBinding?.divider?.visibility = View.GONE
      }
    }
  }

  override fun onViewAttached(holder: RecyclerView.ViewHolder) {
    super.onViewAttached(holder)
    val nickname = data?.member?.nickname
    LogHolder.logger.d(TAG, "onViewAttachedToWindow::$position $nickname")
  }

  override fun onViewDetached(holder: RecyclerView.ViewHolder) {
    super.onViewDetached(holder)
    val nickname = data?.member?.nickname
    LogHolder.logger.d(TAG, "onViewDetachedFromWindow::$position $nickname ")
  }

  // 删除动态
  private fun deleteMoment3() {
    val momentId = data?.moment_id
    // A null or empty id returns without sending a request.
    if (TextUtils.isEmpty(momentId)) {
      return
    }
    // 防止重复请求
    if (!deleteEnabled) {
      return
    }
    // Cleared before the request is built, so a second confirm during the call stops at the check
    // above.
    deleteEnabled = false
    val momentCall =
      RetrofitProvider.create(MomentApi::class.java)
        .deleteMoment(momentId)

    momentCall.request(true) {
      onSuccess { _, body ->
        deleteEnabled = true
        if (!context.isContextAlive()) {
          return@onSuccess
        }
        // Only a returned moment whose status equals HIDE counts as deleted: the saved
        // moment_count goes down when it is the user's own moment, and the listener gets the
        // server's moment with the cached position. The deleteMoment event is posted on every
        // success, whatever the status.
        body?.takeIf { Moment.MomentStatus.HIDE.value == it.status }?.let { moment ->
          data?.takeIf { it.isCurrMemberMoment(AuthSession.getUserId()) }?.apply {
            AuthSession.getStore().saveMember { moment_count-- }
          }
          listener?.onDeleteMoment(moment, position)
        }
        EventBusProxy.post(StringValue("deleteMoment"))
      }

      onError { _, _ -> deleteEnabled = true }

      onFailure { _, _ -> deleteEnabled = true }
    }
  }

  private fun showDeleteHintDialog() {
    val momentHintDialog = hintDialog {
      setTitle(context.getString(R.string.moment_system_delete))
      // Only the positive button goes on to send the delete request.
      setPositiveButton("确定") {
        deleteMoment3()
      }
      setNegativeButton("取消") {
      }
    }
    NavigatorHolder.instance.showDialog(momentHintDialog)
  }

  fun getContext(): Context {
    return context
  }

  /**
   * elementContent names the clicked area ("blank", "avatar", "text", "like", "unlike", "emoji");
   * is_real_user defaults to true when the member is missing.
   */
  private fun trackEvent(elementContent: String?) {
    val moment = data

    moment?.let {
      EventReporter.trackEvent(
        MomentClickEvent(
          sensorTitle,
          it.moment_id,
          it.exptRecomId,
          it.member?.id,
          it.member?.getShadowId(),
          it.isFirstMoment,
          it.member?.is_real_user ?: true,
        ).apply { setElementContent(elementContent) },
      )
    }
  }

  fun getCardView(): MomentStateCardView? {
    return cardView
  }

  /**
   * A true flag sends MomentLikeEvent with clickPrdType; a false flag sends MomentUnlikeEvent,
   * which has no click type.
   */
  private fun trackLikeEvent(flag: Boolean, clickPrdType: String? = null) {
    val moment = data

    moment?.let {
      if (flag) {
        EventReporter.trackEvent(
          MomentLikeEvent(
            sensorTitle,
            it.moment_id,
            it.exptRecomId,
            it.member?.id,
            it.member?.getShadowId(),
            clickPrdType,
          ),
        )
      } else {
        EventReporter.trackEvent(
          MomentUnlikeEvent(
            sensorTitle,
            it.moment_id,
            it.exptRecomId,
            it.member?.id,
            it.member?.getShadowId(),
          ),
        )
      }
    }
  }

  // 点赞区域, 点赞按钮和点赞操作
  private fun bindLikeArea() {
    bindLikeButtons()
    bindFooterClick()
  }

  /**
   * Clamps at zero, so 0 becomes -1 and is reset to 0; an unseeded -1 becomes -2 and is also reset
   * to 0.
   */
  private fun decrementLikeCount() {
    likeCount--
    if (likeCount < 0) {
      likeCount = 0
    }
    cardView?.refreshFooterView(likeCount)
  }

  /**
   * Reached from the double-tap gesture. It only ever likes: a moment that is already liked is
   * left alone.
   */
  private fun likeMoment() {
    if (model == MomentCardView.CardModel.MEMBER_DETAIL_MOMENT ||
      model == MomentCardView.CardModel.MEMBER_MOMENT
    ) {
      return
    }

    if (data != null && !data!!.is_like) {
      // The refer page comes from the last title recorded by AnalyticsTracker, mapped through
      // TabPageMapper.
      val eventBuilder =
        EventBuilder()
          .setRecomId(data?.recomId.orEmpty())
      eventBuilder.setReferPage(
        TabPageMapper.instance.titleToPage(
          AnalyticsSdk.getService(
            AnalyticsTracker::class.java,
          )?.getProfile()?.lastTitle,
        ),
      )
      // For the four known sources the builder gets a page name, the member id and exptRecomId
      // before the recommend context is asked for; any other source sends a null recomId.
      val recomId =
        if (mComeFrom == "page_moment_detail") {
          eventBuilder.setPage("dt_blog")
          eventBuilder.setExtId(data?.member?.id.orEmpty())
          eventBuilder.setResId(data?.exptRecomId.orEmpty())
          AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(eventBuilder)
        } else if (mComeFrom == "page_recom_moment") {
          eventBuilder.setPage("blog_recom")
          eventBuilder.setExtId(data?.member?.id.orEmpty())
          eventBuilder.setResId(data?.exptRecomId.orEmpty())
          AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(eventBuilder)
        } else if (mComeFrom == "page_member_detail") {
          eventBuilder.setPage("dt_user")
          eventBuilder.setExtId(data?.member?.id.orEmpty())
          eventBuilder.setResId(data?.exptRecomId.orEmpty())
          AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(eventBuilder)
        } else if (mComeFrom == "page_friend_moment") {
          eventBuilder.setPage("blog_friend")
          eventBuilder.setExtId(data?.member?.id.orEmpty())
          eventBuilder.setResId(data?.exptRecomId.orEmpty())
          AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(eventBuilder)
        } else {
          null
        }
      val likeCall =
        RetrofitProvider.create(MomentApi::class.java)
          .praiseMoment(data!!.moment_id, "like", recomId)
      // On success, the click event uses the body's is_like, while the like event always reports a
      // like with "emoji_add". updateLikeState then flips the local data.
      likeCall.request {
        onSuccess { _, body ->
          body?.apply {
            trackEvent(if (is_like) "like" else "unlike")
            trackLikeEvent(true, "emoji_add")
            updateLikeState(true)
          }
        }
      }
    }
  }

  private fun bindFooterClick() {
    // The comment area is hidden, but its click handler is still attached and forwards to
    // onCommentMoment with the cached position and card.
    footerBinding?.commentLayout?.visibility = View.GONE
    footerBinding?.commentLayout?.setOnClickListener {
      data?.let { moment ->
        listener?.onCommentMoment(moment, position, cardView)
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
  }

  // 取出卡片底部, 判断"点赞按钮"用旧还是新的
  @Suppress("ktlint:standard:max-line-length")
  private fun bindLikeButtons() {
    // Fills emojiData only when it is missing: from emoji_url if that is set, otherwise from the
    // first configured like emoji, otherwise null when the config list is empty.
    val momentDataEmoji = data?.emojiData
    val momentDataEmojiUrl = data?.emoji_url
    if (momentDataEmoji == null) {
      when {
        // emoji_url为空时, 用配置的表情替换
        momentDataEmojiUrl.isNullOrEmpty() -> {
          data?.also { mMoment ->
            val configuration: AppConfiguration? = ConfigManager.getAppConfig().get()
            val likeList = configuration?.moment_like_emoji
            mMoment.emojiData =
              if (likeList.isNullOrEmpty()) {
                null
              } else {
                likeList[0]
              }
          }
        }

        // emoji_url不为空时, 用返回的表情
        else -> {
          data?.also { mMoment ->
            mMoment.emojiData =
              MomentLikeEmojiBean().apply {
                url = data?.emoji_url
              }
          }
        }
      }
    }

    // 底部点赞区域
    // 两个区域: 简单的点赞+好友可见主页动态的表情点赞
    if (mComeFrom == "page_close_friend_list") {
      footerBinding?.emojiLaudButton?.let { emojiLaudButton ->
        emojiLaudButton.visible()
        footerBinding?.newLaudButton?.gone()

        emojiLaudButton.setView(
          emojiLaudButton.context,
          data,
          mComeFrom,
          0x02,
          object : ResponseCallback<Moment> {
            override fun onFinish() {}

            // After the server answers, the local like state is flipped; if the result is "not
            // liked", emoji_url is cleared so the card no longer shows the old emoji.
            override fun onSuccess(mMoment: Moment) {
              updateLikeState(false)
              // 支持修改emoji_url
              if (!mMoment.is_like) {
                data?.emoji_url = ""
              }
              trackLikeEvent(mMoment.is_like)
            }

            override fun onError(error: String) {
              // Undoes the increment made when an emoji was chosen in the popup.
              decrementLikeCount()
            }

            override fun onStart() {}
          },
          object : SwitchListener {
            override fun onToggle(isChecked: Boolean) {
              val mMoment = data
              if (mMoment?.member == null) {
                return
              }
              // Seeds the counter from like_count once; later toggles count from the local value.
              if (likeCount == -1) {
                likeCount = data?.like_count ?: 0
              }
              // Checking does not add to the count here; the increment happens only when an emoji
              // is picked in showEmojiPopup. Unchecking subtracts at once, so like_count 5 shows
              // 4.
              if (isChecked) {
                trackEvent("like")
                showEmojiPopup()
              } else {
                trackEvent("unlike")
                likeCount--
              }
              if (likeCount < 0) {
                likeCount = 0
              }
              getCardView()?.refreshFooterView(likeCount)
            }
          },
          AvatarResources.DEFAULT_USER,
          false,
        )
      }
    } else {
      footerBinding?.newLaudButton?.let { newLaudButton ->
        newLaudButton.visible()
        footerBinding?.emojiLaudButton?.gone()

        // 综合页面点赞区域
        newLaudButton.setView(
          newLaudButton.context,
          data,
          mComeFrom,
          0x02,
          object : ResponseCallback<Moment?> {
            override fun onFinish() {}

            override fun onSuccess(moment: Moment?) {
              updateLikeState(false)
            }

            override fun onError(error: String) {}

            override fun onStart() {}
          },
          object : FlagListener {
            override fun onFlag(isChecked: Boolean) {
              val mMoment = data
              if (mMoment?.member == null) {
                return
              }
              if (likeCount == -1) {
                likeCount = data?.like_count ?: 0
              }
              if (isChecked) {
                // The plain button counts both ways: with like_count 5, checking shows 6 and
                // unchecking shows 5 again, never going below 0.
                likeCount++
              } else {
                likeCount--
              }
              if (likeCount < 0) {
                likeCount = 0
              }
              getCardView()?.refreshFooterView(likeCount)
            }
          },
          AvatarResources.DEFAULT_USER,
        )
      }
    }
  }

  /**
   * Flips the state based on the current data, not the server body. For example, like_count 3 with
   * is_like false becomes 4 and true, while 0 with is_like true becomes -1, is clamped to 0, and
   * turns false.
   */
  private fun updateLikeState(flag: Boolean) {
    val likeCount = data?.like_count ?: 0
    data?.apply {
      like_count =
        if (data?.is_like == true) likeCount - 1 else likeCount + 1
    }
    if ((data?.like_count ?: 0) < 0) {
      data?.like_count = 0
    }
    data?.apply {
      is_like = !(data?.is_like ?: false)
    }
    // notifyDataChanged is only called when the moment has a member.
    data?.takeIf { it.member != null }?.apply {
      if (!flag && is_like) {
        notifyDataChanged()
      } else {
        notifyDataChanged()
      }
    }
  }

  private fun bindHeaderClick() {
    headerBinding?.avatarImage?.setOnClickListener {
      // The member route is not built on MEMBER_MOMENT cards, but the avatar click is tracked in
      // every model.
      if (model != MomentCardView.CardModel.MEMBER_MOMENT) {
        Router.buildRoute("/member/info")
          .addParameter("id", data?.member?.id)
          .build()
      }
      trackEvent("avatar")
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
  }

  private fun bindClicks() {
    bindHeaderClick()
    bindHeaderListener()
  }

  private fun bindHeaderListener() {
    cardBinding?.headerView?.setOnClickViewListener(object : MomentStateCardHeaderView.OnClickViewListener {
      override fun onClick(mMoment: Moment?) {
        // A header text click is tracked only for these three sources.
        if (
          mComeFrom == "page_recom_moment" ||
          mComeFrom == "page_member_detail" ||
          mComeFrom == "page_close_friend_list"
        ) {
          trackEvent("text")
        }
      }
    })
  }

  // 展示表情包菜单
  private fun showEmojiPopup() {
    // Falls back to a single placeholder emoji with id 0 when the configured list is null or
    // empty, so the popup always has an entry.
    val configuration: AppConfiguration? = ConfigManager.getAppConfig().get()
    var emojiList = configuration?.moment_like_emoji

    // 兜底, 配置为空了就塞个占位的
    if (emojiList.isNullOrEmpty()) {
      val placeholderEmoji = MomentLikeEmojiBean().apply {
        id = 0
        url = ""
      }
      emojiList = listOf(placeholderEmoji)
    }
    // The popup is 300dp wide, converted to pixels.
    val popupWidth = 300f.dpToPx()
    val popupMenu = PopupMenuFactory.createEmojiPopup(context, emojiList, popupWidth, object : EmojiPopupMenuListAdapter.OnItemClickListener {
      override fun onItemClick(position: Int, emoji: MomentLikeEmojiBean?) {
        trackEvent("emoji")
        val emojiId = emoji?.id
        val emojiUrl = emoji?.url
        "Emoji id = $emojiId, url = $emojiUrl"
        // 点赞
        likeCount += 1
        // The chosen emoji is stored on the moment as emoji_url and emojiData before doPraise
        // sends the like.
        data?.also { mMoment ->
          mMoment.emoji_url = emoji?.url
        }
        data?.apply {
          emojiData = emoji
        }
        footerBinding?.emojiLaudButton?.doPraise(data)
      }
    })

    // Closing the popup resets the activity window alpha to fully opaque.
    popupMenu.setOnDismissListener {
      // 取消蒙层
      restoreActivityAlpha()
    }
    // 根据触发视图弹出
    popupMenu.showAsDropDown(
      footerBinding?.emojiLaudButton,
      -54.dp2px(),
      -((footerBinding?.emojiLaudButton?.measuredHeight ?: 0) + 60.dp2px()),
    )
  }

  private fun restoreActivityAlpha() {
    // Only an Activity context has a window whose alpha can be set; for any other context nothing
    // is done.
    if (context is Activity) {
      PopupMenuFactory.setWindowAlpha(context as Activity, 1.0f)
    }
  }

  /**
   * 删除动态对话框
   */
  private var dialog: CustomDialog? = null

  private fun showDeleteDialog(
    context: Context,
    moment: Moment,
    s: String?,
    momentListener: TouristMomentType.TouristMomentListener?,
  ) {
    // The local copy shadows the field; the field is set when the dialog is first created, so
    // later calls reuse the same dialog.
    var dialog = dialog
    if (dialog == null) {
      this.dialog = CustomDialog(context, CustomDialog.DialogType.NO_BUTTON, null)
      dialog = this.dialog
    }
    dialog?.show()
    // 设置对话框删除内容文本
    dialog?.viewContent?.setViewStyle(
      CustomDialogContentView.ContentStyle.ITEM_CONTENT, "操作")
    dialog?.viewContent?.secondItem?.setText("删除")

    // 隐藏第一个按钮
    dialog?.viewContent?.firstItem?.setVisibility(View.GONE)
    dialog?.viewContent?.setOnItemClickListener(object : CustomDialogContentView.OnItemActionListener {
      override fun onAction(action: CustomDialogContentView.DialogAction) {
        // Every action closes the dialog; only DELETE goes on to the confirmation prompt.
        this@TouristMomentAdapter.dialog?.dismiss()
        if (action == CustomDialogContentView.DialogAction.DELETE) {
          showDeleteHintDialog()
        }
      }
    })
  }
}
