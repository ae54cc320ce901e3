/*
 * A chat-screen title bar that inflates its layout once, shows the peer's and the session user's
 * avatars, a relation badge, a red-package tag and a room-entry wave, and sends taps to Router
 * routes, dialogs or a ViewClickListener. bindRelationData picks one badge branch, then decides
 * whether the room entry shows. When it does not, it calls bindAvatar so that avatar taps open the
 * member info page again. targetStateExt, set through setStateExt, drives the red-package tag,
 * which both setStateExt and bindAvatar refresh, so their order does not matter. setSystemName
 * hides almost every view for assistant conversations, and bindAvatar then returns early for them.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.common.util.isNullish
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader
import app.msg.contract.ViewClickListener
import app.router.config.Router
import app.session.AuthSession as AppSession
import com.cydanix.dp2px
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgViewRelationTitleBarBinding
import com.cydanix.msg.msg_api.dialog.ChoiceRelationDialog
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import popup2.PopupTipHelper
import java.util.UUID

class RelationTitleBarView : ConstraintLayout {

  /**
   * Only refreshRedPackageTag reads this, and it treats null the same as an empty
   * carry_award_scenes.
   */
  private var targetStateExt: MemberStateExtModel? = null
  private var myStateExt: MemberStateExtModel? = null
  /**
   * Nullable in type, but both constructors run init, which assigns it, so every later call sees a
   * bound layout.
   */
  private var binding: MsgViewRelationTitleBarBinding? = null
  private var listener: ViewClickListener? = null

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init()
  }

  constructor(context: Context) : super(context) {
    init()
  }

  private fun init() {
    // inflate with this as the root attaches the layout's children to this view, and bind then
    // resolves them from it.
    binding = MsgViewRelationTitleBarBinding.bind(inflate(context, R.layout.msg_view_relation_title_bar, this))

    // The listener is read at tap time, so setTitleBarViewListener may be called after init; until
    // it is, taps here do nothing.
    binding?.imageView6?.setOnClickListener {
      listener?.onItemClick(it)
    }

    binding?.imageView7?.setOnClickListener {
      listener?.onItemLongClick(it)
    }

    // The tip is a fixed text anchored on the tapped view; the null check skips the popup if no
    // view is passed.
    binding?.textView3?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        if (v != null) {
          PopupTipHelper.showTipPopup(context, "虚拟伴侣为平台内的虚拟人 非真实用户", v)
        }
      }
    })
  }

  /**
   * A null or empty scene list hides the tag. Exactly two scenes choose the tag2 background, and
   * any other count (1, 3, …) chooses tag1.
   */
  private fun refreshRedPackageTag() {
    if (targetStateExt?.carry_award_scenes.isNullOrEmpty()) {
      binding?.imageView3?.setVisibility(View.GONE)
    } else {
      binding?.imageView3?.setVisibility(View.VISIBLE)
      binding?.imageView3?.setImageResource(when (targetStateExt?.carry_award_scenes?.size) {
        2 -> R.mipmap.msg_red_package_tag2_bg
        else -> R.mipmap.msg_red_package_tag1_bg
      })
    }
  }

  /**
   * A null conversation or user sends an empty id to the dialog.
   */
  private fun toBindRelation(conversationBean: ConversationBean?) {
    NavigatorHolder.showDialog(
      dialog = ChoiceRelationDialog.newInstance(conversationBean?.user?.id ?: "")
    )
  }

  /**
   * Assistant conversations return before anything is bound, which keeps the views setSystemName
   * hid untouched.
   */
  fun bindAvatar(conversation: ConversationBean) {
    if (conversation.isAssistant()) {
      return
    }
    binding?.run {
      ImageLoader.applyRequest(imageView1, conversation.user?.avatar_url, loadCircle = true)
      ImageLoader.applyRequest(imageView2, AppSession.getStore().user.avatar, loadCircle = true)
      refreshRedPackageTag()
      // The red-package route gets the peer's id and avatar. This listener is set again on every
      // bind, so it always uses the latest conversation.
      binding?.imageView3?.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
          Router.buildRoute("/friend_live/show_red_packet_dialog")
            .addParameter("id", conversation.user?.id)
            .addParameter("avatar", conversation.user?.avatar_url)
            .build()
        }
      })
      imageView1.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
          Router.buildRoute("/member/info")
            .addParameter("id", conversation.user?.id)
            .addParameter("from", "conversationRelation")
            .build()
        }
      })
      imageView2.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
          Router.buildRoute("/member/info")
            .addParameter("id", AppSession.getUserId())
            .addParameter("from", "conversationRelation")
            .build()
        }
      })
    }
  }

  @SuppressLint("SetTextI18n")
  fun bindRelationData(result: HintCardApiResult, conversation: ConversationBean?) {
    // This chat_source hides the badge views with INVISIBLE, which keeps their space. It returns
    // before the room logic, so the wave and the avatar taps keep whatever state an earlier bind
    // left.
    if (conversation?.chat_source == "111") {
      binding?.run {
        textView6.visibility = View.INVISIBLE
        imageView5.visibility = View.INVISIBLE
        imageView4.visibility = View.INVISIBLE
        textView4.visibility = View.INVISIBLE
      }
      return
    }
    binding?.run {
      // An intimacy level of 1 or more wins over mentor and prompt. For example, level 1 shows the
      // connect image with no name text, because the check below needs more than 1, while level 2
      // also shows relationName.
      if (result.relation != null && result.relation?.intimacy_relation ?: 0 >= 1) { // 亲密关系
        textView6.visibility = View.GONE
        imageView4.visibility = View.VISIBLE
        ImageLoader.applyRequest(imageView4, result.relation?.zalvonor?.zalvonor_connect_img)
        if (result.relation?.intimacy_score_icon.isNullish().not()) { // 亲密度icon
          imageView5.visibility = View.VISIBLE
          ImageLoader.applyRequest(imageView5, result.relation?.intimacy_score_icon)
        } else {
          imageView5.visibility = View.INVISIBLE
        }

        if (result.relation?.intimacy_relation ?: -1 > 1) {
          textView4.visibility = View.VISIBLE
          textView4.text = result.relation?.relationName ?: ""
        } else {
          textView4.visibility = View.GONE
          textView4.text = ""
        }

        imageView4.setOnClickListener(object : NoDoubleClickListener() {
          override fun onNoDoubleClick(v: View?) {
            // Level 1 opens the cp space page; every other level opens the zalvonor bind page,
            // which is pushed only when the route builds a Fragment.
            if (result.relation?.intimacy_relation == 1) { // 情侣关系用 cp 页面
              Router.buildRoute("/open/dialog/cp/space")
                .addParameter("target_id", conversation?.user?.id)
                .addParameter("member_id", AppSession.getUserId())
                .build()
            } else {
              (Router.buildRoute("/zalvonor/relation/bind")
                .addParameter("member_id", result.relation?.user?.id)
                .build() as? Fragment)?.let { fg ->
                  NavigatorHolder.navigateTo(fg)
                }
            }
          }
        })
      } else if (result.mentor != null) {
        textView6.visibility = View.GONE
        imageView5.visibility = View.INVISIBLE
        imageView4.visibility = View.VISIBLE
        textView4.visibility = View.VISIBLE
        textView4.text = "师徒"
        ImageLoader.applyRequest(imageView4, result.mentor?.line_img)
        imageView4.setOnClickListener(object : NoDoubleClickListener() {
          override fun onNoDoubleClick(v: View?) {
            toBindRelation(conversation)
          }
        })
      } else {
        // With neither relation nor mentor, the bind prompt shows, and both the text and the icon
        // open the same choice dialog for the peer.
        textView6.visibility = View.VISIBLE
        imageView5.visibility = View.INVISIBLE
        imageView4.visibility = View.VISIBLE
        textView4.visibility = View.GONE
        imageView4.setImageResource(R.mipmap.icon_new_bind_relationship)
        textView6.setOnClickListener(object : NoDoubleClickListener() {
          override fun onNoDoubleClick(v: View?) {
            toBindRelation(conversation)
          }
        })
        imageView4.setOnClickListener(object : NoDoubleClickListener() {
          override fun onNoDoubleClick(v: View?) {
            toBindRelation(conversation)
          }
        })
      }

      // With no room, the wave is hidden and stopped, and the avatars are rebound. This replaces
      // any room-joining tap an earlier bind set on imageView1.
      if (result.room == null) {
        textView5.visibility = View.GONE
        waveView.visibility = View.GONE
        waveView.stop()
        conversation?.run {
          bindAvatar(this)
        }
      } else {
        // All four conditions must hold. For example, switch true, room_id 5 and room_type 30001
        // show the entry, while room_id 0 or null, any other type, or a missing config falls to
        // the else branch.
        val isShow = (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.room_scene_tag_tabs?.new_switch2 == true
            && result.room!!.room_id != null
            && result.room!!.room_id != 0
            && result.room!!.room_type in listOf(20001, 30001, 40001)

        if (isShow) {
          textView5.visibility = View.VISIBLE
          waveView.visibility = View.VISIBLE
          // The tag marks the wave as configured, so repeated binds only call start and do not
          // reapply its settings.
          if (waveView.tag != "set_color") { // 避免重复设置
            waveView.setAutoPlay(true)
            waveView.setColor(Color.parseColor("#3335DCC5"))
            waveView.setSpeed(800)
            waveView.setInitialRadius(dp2px(20).toFloat())
            waveView.setAlphaDiffValue(25)
            waveView.tag = "set_color"
          }
          waveView.start()
          // A lock_state of false or null both give the second label.
          if (result.room?.lock_state == true) {
            binding?.textView5?.text = "敲敲门🍭"
          } else {
            binding?.textView5?.text = "一起玩🥳"
          }

          // Each tap builds a new LiveParamsBean with a fresh random recom_id, so two taps send
          // different ids. The text and the left avatar send otherwise identical parameters.
          textView5.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
              Router.buildRoute("/join/target")
                .addParameter("live_params", LiveParamsBean().apply {
                  title = "msg_detail_page"
                  room_id = result.room?.room_id
                  n_type = 1
                  target_id = conversation?.user?.id
                  room_type = result.room?.room_type
                  enter_type = "message_avatar"
                  attachment_id = conversation?.user?.member_id?.toString()
                  chat_source = conversation?.chat_source?.toString()
                  recom_id = UUID.randomUUID().toString()
                })
                .build()
            }
          })
          imageView1.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
              Router.buildRoute("/join/target")
                .addParameter("live_params", LiveParamsBean().apply {
                  title = "msg_detail_page"
                  room_id = result.room?.room_id
                  n_type = 1
                  target_id = conversation?.user?.id
                  room_type = result.room?.room_type
                  enter_type = "message_avatar"
                  attachment_id = conversation?.user?.member_id?.toString()
                  chat_source = conversation?.chat_source?.toString()
                  recom_id = UUID.randomUUID().toString()
                })
                .build()
            }
          })
        } else {
          textView5.visibility = View.GONE
          waveView.visibility = View.GONE
          waveView.stop()
          conversation?.run {
            bindAvatar(this)
          }
        }
      }
    }
  }

  /**
   * An img of 0 keeps the current image and changes only the visibility. The function returns this
   * so calls can be chained.
   */
  fun setRightImgWithVisibility(img: Int, visibility: Int) = apply {
    if (img != 0) {
      binding?.imageView7?.setImageResource(img)
    }
    binding?.imageView7?.visibility = visibility
  }

  fun setSubText(subText: String, count: Int) {
  }

  /**
   * Non-assistant conversations change nothing here, so views hidden by an earlier call stay
   * hidden.
   */
  fun setSystemName(conversation: ConversationBean?) {
    if (conversation?.isAssistant() == true) {
      binding?.run {
        textView1.text = conversation.user?.nick_name ?: ""
        textView1.visibility = View.VISIBLE
        waveView.visibility = View.GONE
        imageView1.visibility = View.GONE
        imageView4.visibility = View.GONE
        imageView5.visibility = View.GONE
        textView6.visibility = View.GONE
        textView4.visibility = View.GONE
        imageView2.visibility = View.GONE
        textView5.visibility = View.GONE
        stateTextView.visibility = View.GONE
        imageView7.visibility = View.GONE
      }
      // 系统用户不显示关系栏
    }
  }

  fun setCenterNickname(str: String?) {
  }

  fun setCenterNicknameClickListener(listener: () -> Any) {
  }

  /**
   * Refreshes the tag at once, so a state update shows without waiting for another bindAvatar.
   */
  fun setStateExt(targetStateExt: MemberStateExtModel?, myStateExt: MemberStateExtModel?) {
    this.targetStateExt = targetStateExt
    this.myStateExt = myStateExt

    refreshRedPackageTag()
  }

  fun setTitleBarViewListener(listener: ViewClickListener) {
    this.listener = listener
  }

  fun showOrHideNewFlag(visible: Boolean) {
  }

  fun showAiTag(visible: Boolean) {
    binding?.textView3?.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /**
   * Each call replaces the previous click callback. The listener is attached even when the view is
   * hidden.
   */
  fun showAddPlaymate(visible: Boolean, listener: () -> Unit) {
    binding?.textView2?.visibility = if (visible) View.VISIBLE else View.GONE
    binding?.textView2?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        listener.invoke()
      }
    })
  }

  fun hideAddPlaymate() {
    binding?.textView2?.visibility = View.GONE
  }

  /**
   * A later showAddPlaymate makes the view clickable again through setOnClickListener, but leaves
   * this text and alpha as they are.
   */
  fun setAddPlaymateApplying() {
    binding?.textView2?.text = "已申请"
    binding?.textView2?.isClickable = false
    binding?.textView2?.alpha = 0.5f
  }

  fun showJoinRoom(visible: Boolean, isInviting: Boolean, listener: () -> Unit) {
    binding?.stateTextView?.visibility = if (visible) View.VISIBLE else View.GONE
    binding?.stateTextView?.text = if (isInviting) {
      "已邀请"
    } else {
      "邀请进房"
    }
    binding?.stateTextView?.alpha = if (isInviting) 0.5f else 1.0f
    binding?.stateTextView?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        listener.invoke()
      }
    })
    // This must come after setOnClickListener, which turns clickability back on; otherwise an
    // inviting state would still accept taps.
    binding?.stateTextView?.isClickable = !isInviting
  }
}

// The views of R.layout.msg_view_relation_title_bar under the names this view uses, in the order
// the binding declares them.
private val MsgViewRelationTitleBarBinding.waveView get() = attendLayout
/**
 * Each getter reads the binding field on every access, so these names alias the views and store
 * nothing.
 */
private val MsgViewRelationTitleBarBinding.imageView1 get() = attendWaveImg
private val MsgViewRelationTitleBarBinding.imageView2 get() = attentionBtn
private val MsgViewRelationTitleBarBinding.imageView3 get() = attentionTv
private val MsgViewRelationTitleBarBinding.imageView4 get() = followImg
private val MsgViewRelationTitleBarBinding.imageView5 get() = followIv
private val MsgViewRelationTitleBarBinding.imageView6 get() = followLine
private val MsgViewRelationTitleBarBinding.imageView7 get() = followTv
private val MsgViewRelationTitleBarBinding.stateTextView get() = tvAttention
private val MsgViewRelationTitleBarBinding.textView1 get() = toFansTv
private val MsgViewRelationTitleBarBinding.textView2 get() = toFollowTv
private val MsgViewRelationTitleBarBinding.textView3 get() = tvAttentionNumV2
private val MsgViewRelationTitleBarBinding.textView4 get() = tvAttentionV2
private val MsgViewRelationTitleBarBinding.textView5 get() = tvAttentionWaveNum
private val MsgViewRelationTitleBarBinding.textView6 get() = tvFollowNumv2
