/*
 * Shows the player-selection stage of a family PK game: the own room's host seat and up to five
 * player seats, the opponent room's matching seats, and a header with both family avatars, the
 * game icon, the round label and a countdown. All data is read from DranoLorState.currentRoom for
 * the own side and from currentRoom.pk_room for the opponent side. refreshAllData drives a full
 * update: header, own seats, opponent seats, then a one-second countdown on the main-thread
 * handler. Seat views are looked up by mic number through two maps that init fills once. Taps on
 * own seats and the own host avatar go to the registered DranoLorMemberListener, and release stops
 * the countdown chain.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.common.util.isNullish
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.image2.loadUrl
import app.log6.LogFacade
import app.session.AuthSession
import app.util7.dp2px
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKRulesDialog
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicItemView
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import dranolor.listener.DranoLorMemberListener

class PKPublicLiveFamilyFourGameSelectMicContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,) : ConstraintLayout(context, attrs, defStyle) {
  private val TAG: String = "PKPublicLiveFamilyFourGameSelectMicContainer"

  /**
   * Read at click time by every own-side click callback, so a listener set after a refresh still
   * receives clicks; while it is null, taps do nothing.
   */
  private var mOperateListener: DranoLorMemberListener? = null

  /**
   * Keyed by server mic number 2..6, not by a 0-based index: item1 sits under key 2 and item5
   * under key 6. A lookup for mic 1 (the host), or for 0 when mic info is null, finds no entry,
   * and the ?. calls skip it silently.
   */
  private var mItemMap: HashMap<Int, PublicLiveEasyMicItemView?> = hashMapOf()
  /**
   * Opponent seats under the same keys 2..6 as mItemMap; only data binding and resets use it,
   * never click listeners.
   */
  private var mItemMapOther: HashMap<Int, PublicLiveEasyMicItemView?> = hashMapOf()

  private var mSelfId: String? = null // 自己的ID

  /**
   * Bound to the main looper, so countDownRunnable always touches tv_count_down on the UI thread.
   */
  private var mHandler: Handler = Handler(Looper.getMainLooper())
  /**
   * Remaining seconds of the selection countdown, seeded by startCountDown and decremented by
   * countDownRunnable before each display.
   */
  private var mCountDownSec: Long = 0

  /**
   * Self-reposting tick that decrements first and displays after. If seconds is 65, the first run
   * shows 01:04 and later runs count down once per second to 00:00. The run after that drops to -1
   * and returns without reposting, which ends the chain. If seconds starts at 0, the first run
   * goes straight to -1 and the text keeps its previous value.
   */
  private val countDownRunnable = object : Runnable {
    override fun run() {
      mCountDownSec -= 1
      // Returning before postDelayed is the only place where the chain stops by itself.
      if (mCountDownSec < 0) return

      // Example: 125 seconds gives minute 2 and second 5, so the text is "02:05"; minutes above 99
      // simply print more digits.
      val minute: Long = mCountDownSec / 60
      val second: Long = mCountDownSec % 60

      tv_count_down?.let {
        it.text = "%02d:%02d".format(minute, second)
      }

      mHandler.postDelayed(this, 1000)
    }
  }

  /**
   * Public handles to own seats mic 2 through mic 6; item1 is mic 2, so the number in the name is
   * one less than the mic number.
   */
  var item1: PublicLiveEasyMicItemView? = null
  var item2: PublicLiveEasyMicItemView? = null
  var item3: PublicLiveEasyMicItemView? = null
  var item4: PublicLiveEasyMicItemView? = null
  var item5: PublicLiveEasyMicItemView? = null

  private var mView: View? = null
  private var tv_rules: TextView? = null

  private var tv_count_down: TextView? = null

  private var iv_pk_game_icon: ImageView? = null
  private var tv_select_label: TextView? = null
  private var layoutMine: ConstraintLayout? = null

  private var iv_family_avatar_mine: ImageView? = null
  private var tv_family_nickname_mine: TextView? = null

  var iv_avatar_host_mine: ImageView? = null
  private var tv_host_nickname_mine: TextView? = null

  private var layoutOther: ConstraintLayout? = null
  private var iv_family_avatar_other: ImageView? = null
  private var tv_family_nickname_other: TextView? = null
  private var iv_avatar_host_other: ImageView? = null
  private var tv_host_nickname_other: TextView? = null

  /**
   * PK对手麦位
   */
  private var item1_other: PublicLiveEasyMicItemView? = null
  private var item2_other: PublicLiveEasyMicItemView? = null
  private var item3_other: PublicLiveEasyMicItemView? = null
  private var item4_other: PublicLiveEasyMicItemView? = null
  private var item5_other: PublicLiveEasyMicItemView? = null

  /**
   * View.inflate with this as root attaches the layout's children to this container and returns
   * the root, so mView refers to this view and every findViewById below searches its children.
   */
  init {
    mView = View.inflate(context, R.layout.dranolor_public_live_pk_family_four_game_select_mic_view, this)

    tv_rules = mView?.findViewById(R.id.tv_rules)

    tv_count_down = mView?.findViewById(R.id.tv_count_down)
    iv_pk_game_icon = mView?.findViewById(R.id.iv_pk_game_icon)

    tv_select_label = mView?.findViewById(R.id.tv_select_label)

    layoutMine = mView?.findViewById(R.id.layoutMine)

    iv_family_avatar_mine = mView?.findViewById(R.id.iv_family_avatar_mine)
    tv_family_nickname_mine = mView?.findViewById(R.id.tv_family_nickname_mine)
    iv_avatar_host_mine = mView?.findViewById(R.id.iv_avatar_host_mine)
    tv_host_nickname_mine = mView?.findViewById(R.id.tv_host_nickname_mine)

    // Layout ids item_mic_2..item_mic_6 map onto fields item1..item5 and then onto map keys 2..6;
    // the three places have to stay in step.
    item1 = mView?.findViewById(R.id.item_mic_2)
    item2 = mView?.findViewById(R.id.item_mic_3)
    item3 = mView?.findViewById(R.id.item_mic_4)
    item4 = mView?.findViewById(R.id.item_mic_5)
    item5 = mView?.findViewById(R.id.item_mic_6)

    mItemMap[2] = item1
    mItemMap[3] = item2
    mItemMap[4] = item3
    mItemMap[5] = item4
    mItemMap[6] = item5

    layoutOther = mView?.findViewById(R.id.layoutOther)

    iv_family_avatar_other = mView?.findViewById(R.id.iv_family_avatar_other)
    tv_family_nickname_other = mView?.findViewById(R.id.tv_family_nickname_other)
    iv_avatar_host_other = mView?.findViewById(R.id.iv_avatar_host_other)
    tv_host_nickname_other = mView?.findViewById(R.id.tv_host_nickname_other)

    item1_other = mView?.findViewById(R.id.item_mic_2_other)
    item2_other = mView?.findViewById(R.id.item_mic_3_other)
    item3_other = mView?.findViewById(R.id.item_mic_4_other)
    item4_other = mView?.findViewById(R.id.item_mic_5_other)
    item5_other = mView?.findViewById(R.id.item_mic_6_other)

    mItemMapOther[2] = item1_other
    mItemMapOther[3] = item2_other
    mItemMapOther[4] = item3_other
    mItemMapOther[5] = item4_other
    mItemMapOther[6] = item5_other

    // 统一麦位头像尺寸
    mItemMap.forEach {
      setNormalItemMicSize(it.value)
    }

    mItemMapOther.forEach {
      setNormalItemMicSize(it.value)
    }

    mSelfId = AuthSession.getUserId()

    // Only the rules button gets a listener at construction; seat listeners are attached during
    // each refresh.
    setListeners()
  }

  /**
   * 按麦位数调整本方麦位布局
   * 1~3：单列纵向排列
   * 4~5：每排2个，第5个麦位单独一排
   */
  private fun adjustMineMicUi(micNum: Int) {
    // Clones the current constraints of layoutMine, rewires the seat chain and applies it back.
    // Since the clone starts from the constraints left by the previous call, margins set earlier
    // remain unless they are overwritten explicitly. micNum 0 or above 5 changes nothing but still
    // reapplies the clone. Nothing happens if layoutMine is null.
    val cs = ConstraintSet()

    layoutMine?.let {
      cs.clone(it)

      // Builds a vertical chain: host block, mic 2, mic 3, mic 4, parent bottom, with 8dp gaps.
      // ConstraintLayout shrinks GONE views to zero size, so the chain still resolves when
      // refreshMicData has hidden mic 3 or mic 4.
      if (micNum in 1..3) {
        // 单列纵向排列
        cs.connect(R.id.item_mic_2, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(R.id.item_mic_2, ConstraintSet.TOP, R.id.layout_host_mine, ConstraintSet.BOTTOM)
        cs.connect(R.id.item_mic_2, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(R.id.item_mic_2, ConstraintSet.BOTTOM, R.id.item_mic_3, ConstraintSet.TOP)

        cs.connect(R.id.item_mic_3, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(R.id.item_mic_3, ConstraintSet.TOP, R.id.item_mic_2, ConstraintSet.BOTTOM)
        cs.connect(R.id.item_mic_3, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(R.id.item_mic_3, ConstraintSet.BOTTOM, R.id.item_mic_4, ConstraintSet.TOP)
        cs.setMargin(R.id.item_mic_3, ConstraintSet.TOP, 8.dp2px())

        cs.connect(R.id.item_mic_4, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(R.id.item_mic_4, ConstraintSet.TOP, R.id.item_mic_3, ConstraintSet.BOTTOM)
        cs.connect(R.id.item_mic_4, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(R.id.item_mic_4, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        cs.setMargin(R.id.item_mic_4, ConstraintSet.TOP, 8.dp2px())

        // 其余麦位已隐藏，无需调整
      }

      // Builds a 2x2 grid (mic 2 with mic 3, mic 4 with mic 5) and centres mic 6 alone below it by
      // tying it to both parent edges. The 0 top margin on mic 3 removes the 8dp left over from an
      // earlier column layout, since mic 3 now shares mic 2's row.
      if (micNum in 4..5) {
        // 每排2个
        cs.connect(R.id.item_mic_2, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(R.id.item_mic_2, ConstraintSet.TOP, R.id.layout_host_mine, ConstraintSet.BOTTOM)
        cs.connect(R.id.item_mic_2, ConstraintSet.END, R.id.item_mic_3, ConstraintSet.START)
        cs.connect(R.id.item_mic_2, ConstraintSet.BOTTOM, R.id.item_mic_4, ConstraintSet.TOP)

        cs.connect(R.id.item_mic_3, ConstraintSet.START, R.id.item_mic_2, ConstraintSet.END)
        cs.connect(R.id.item_mic_3, ConstraintSet.TOP, R.id.item_mic_2, ConstraintSet.TOP)
        cs.connect(R.id.item_mic_3, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(R.id.item_mic_3, ConstraintSet.BOTTOM, R.id.item_mic_2, ConstraintSet.BOTTOM)
        cs.setMargin(R.id.item_mic_3, ConstraintSet.TOP, 0)

        cs.connect(R.id.item_mic_4, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(R.id.item_mic_4, ConstraintSet.TOP, R.id.item_mic_2, ConstraintSet.BOTTOM)
        cs.connect(R.id.item_mic_4, ConstraintSet.END, R.id.item_mic_5, ConstraintSet.START)
        cs.connect(R.id.item_mic_4, ConstraintSet.BOTTOM, R.id.item_mic_6, ConstraintSet.TOP)
        // This margin gives the 8dp gap between the first and second rows; mic 5 takes the same
        // row position through its top and bottom links to mic 4.
        cs.setMargin(R.id.item_mic_4, ConstraintSet.TOP, 8.dp2px())

        cs.connect(R.id.item_mic_5, ConstraintSet.START, R.id.item_mic_4, ConstraintSet.END)
        cs.connect(R.id.item_mic_5, ConstraintSet.TOP, R.id.item_mic_4, ConstraintSet.TOP)
        cs.connect(R.id.item_mic_5, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(R.id.item_mic_5, ConstraintSet.BOTTOM, R.id.item_mic_4, ConstraintSet.BOTTOM)

        cs.connect(R.id.item_mic_6, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(R.id.item_mic_6, ConstraintSet.TOP, R.id.item_mic_4, ConstraintSet.BOTTOM)
        cs.connect(R.id.item_mic_6, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(R.id.item_mic_6, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
      }

      // 应用
      cs.applyTo(layoutMine)
    }
  }

  /**
   * 按麦位数调整对方麦位布局
   * 1~3：单列纵向排列
   * 4~5：每排2个，第5个麦位单独一排
   */
  private fun adjustOtherMicUi(micNum: Int) {
    // Mirrors adjustMineMicUi on the opponent ids (item_mic_N_other, anchored below
    // layout_host_other), with the same column and grid rules and the same handling of other
    // micNum values.
    val cs = ConstraintSet()

    layoutOther?.let {
      cs.clone(it)

      if (micNum in 1..3) {
        // 单列纵向排列
        cs.connect(R.id.item_mic_2_other, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(R.id.item_mic_2_other, ConstraintSet.TOP, R.id.layout_host_other, ConstraintSet.BOTTOM)
        cs.connect(R.id.item_mic_2_other, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(R.id.item_mic_2_other, ConstraintSet.BOTTOM, R.id.item_mic_3_other, ConstraintSet.TOP)

        cs.connect(R.id.item_mic_3_other, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(R.id.item_mic_3_other, ConstraintSet.TOP, R.id.item_mic_2_other, ConstraintSet.BOTTOM)
        cs.connect(R.id.item_mic_3_other, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(R.id.item_mic_3_other, ConstraintSet.BOTTOM, R.id.item_mic_4_other, ConstraintSet.TOP)
        cs.setMargin(R.id.item_mic_3_other, ConstraintSet.TOP, 8.dp2px())

        cs.connect(R.id.item_mic_4_other, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(R.id.item_mic_4_other, ConstraintSet.TOP, R.id.item_mic_3_other, ConstraintSet.BOTTOM)
        cs.connect(R.id.item_mic_4_other, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(R.id.item_mic_4_other, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        cs.setMargin(R.id.item_mic_4_other, ConstraintSet.TOP, 8.dp2px())

        // 其余麦位已隐藏，无需调整
      }

      if (micNum in 4..5) {
        // 每排2个
        cs.connect(R.id.item_mic_2_other, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(R.id.item_mic_2_other, ConstraintSet.TOP, R.id.layout_host_other, ConstraintSet.BOTTOM)
        cs.connect(R.id.item_mic_2_other, ConstraintSet.END, R.id.item_mic_3_other, ConstraintSet.START)
        cs.connect(R.id.item_mic_2_other, ConstraintSet.BOTTOM, R.id.item_mic_4_other, ConstraintSet.TOP)

        cs.connect(R.id.item_mic_3_other, ConstraintSet.START, R.id.item_mic_2_other, ConstraintSet.END)
        cs.connect(R.id.item_mic_3_other, ConstraintSet.TOP, R.id.item_mic_2_other, ConstraintSet.TOP)
        cs.connect(R.id.item_mic_3_other, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(R.id.item_mic_3_other, ConstraintSet.BOTTOM, R.id.item_mic_2_other, ConstraintSet.BOTTOM)
        cs.setMargin(R.id.item_mic_3_other, ConstraintSet.TOP, 0)

        cs.connect(R.id.item_mic_4_other, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(R.id.item_mic_4_other, ConstraintSet.TOP, R.id.item_mic_2_other, ConstraintSet.BOTTOM)
        cs.connect(R.id.item_mic_4_other, ConstraintSet.END, R.id.item_mic_5_other, ConstraintSet.START)
        cs.connect(R.id.item_mic_4_other, ConstraintSet.BOTTOM, R.id.item_mic_6_other, ConstraintSet.TOP)
        cs.setMargin(R.id.item_mic_4_other, ConstraintSet.TOP, 8.dp2px())

        cs.connect(R.id.item_mic_5_other, ConstraintSet.START, R.id.item_mic_4_other, ConstraintSet.END)
        cs.connect(R.id.item_mic_5_other, ConstraintSet.TOP, R.id.item_mic_4_other, ConstraintSet.TOP)
        cs.connect(R.id.item_mic_5_other, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(R.id.item_mic_5_other, ConstraintSet.BOTTOM, R.id.item_mic_4_other, ConstraintSet.BOTTOM)

        cs.connect(R.id.item_mic_6_other, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        cs.connect(R.id.item_mic_6_other, ConstraintSet.TOP, R.id.item_mic_4_other, ConstraintSet.BOTTOM)
        cs.connect(R.id.item_mic_6_other, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(R.id.item_mic_6_other, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
      }

      // 应用
      cs.applyTo(layoutOther)
    }
  }

  /**
   * Targets the seat whose key equals micStateInfo.mic_num; a null micStateInfo gives 0, which
   * matches no seat, so nothing is bound. After binding, the seat's listener is replaced with one
   * that reports this seat's mic number through clickRoot. isMine is passed straight to the item,
   * and refreshMicData always passes false.
   */
  private fun bindData(micStateInfo: PublicLiveMicStateInfo?, member: DranoLorMember?, isMine: Boolean, notifyData: Boolean = false) {
    LogFacade.info(TAG, "bindData :: member${member?.nickname}")
    val pos: Int = micStateInfo?.mic_num ?: 0
    mItemMap[pos]?.bindData(member, isMine, micStateInfo, notifyData)
    mItemMap[pos]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
      override fun onMicItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
        mOperateListener?.clickRoot(pos, member, info, this@PKPublicLiveFamilyFourGameSelectMicContainer.javaClass)
      }
    })
  }

  /**
   * Binds opponent seats without attaching a click listener, so this class forwards no opponent
   * seat taps.
   */
  private fun bindDataOther(micStateInfo: PublicLiveMicStateInfo?, member: DranoLorMember?, isMine: Boolean, notifyData: Boolean = false) {
    LogFacade.info(TAG, "bindDataOther :: member${member?.nickname}")
    val pos: Int = micStateInfo?.mic_num ?: 0
    mItemMapOther[pos]?.bindData(member, isMine, micStateInfo, notifyData)
  }

  /**
   * idx is mic number minus one, for example mic 3 gives idx 2. After locking, the seat gets the
   * same clickRoot forwarding as a bound seat.
   */
  private fun lockTargetItem(micStateInfo: PublicLiveMicStateInfo?,) {
    val pos: Int = micStateInfo?.mic_num ?: 0
    val idx: Int = pos - 1

    mItemMap[pos]?.lock(pos, idx, micStateInfo, false) // item 逻辑索引从0开始
    mItemMap[pos]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
      override fun onMicItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
        mOperateListener?.clickRoot(pos, member, info, this@PKPublicLiveFamilyFourGameSelectMicContainer.javaClass)
      }
    })
  }

  /**
   * The host is the entry with mic_num 1 in currentRoom.mic_areas, matched to member_list by uid.
   * When the seat is empty or the uid has no member, the default avatar and the label "主持人" are
   * shown. The click listener is replaced on every call and captures that call's member and
   * micInfo (either may be null), always reporting position 1.
   */
  private fun refreshHostItem() {
    val memberList = DranoLorState.currentRoom?.member_list
    val mics = DranoLorState.currentRoom?.mic_areas

    val micInfo: PublicLiveMicStateInfo? = mics?.firstOrNull { it.mic_num == 1 }

    var member: DranoLorMember? = null

    if (!micInfo?.uid.isNullish()) {
      member = memberList?.firstOrNull { it.id == micInfo?.uid }

      member?.let {
        iv_avatar_host_mine.loadUrl(it.avatar_url, addQuality = true)
        tv_host_nickname_mine?.text = it.nickname
      } ?: let { // member==null
        iv_avatar_host_mine?.setImageResource(R.drawable.public_live_host_default_avatar)
        tv_host_nickname_mine?.text = "主持人"
      }
    } else {
      iv_avatar_host_mine?.setImageResource(R.drawable.public_live_host_default_avatar)
      tv_host_nickname_mine?.text = "主持人"
    }

    iv_avatar_host_mine?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View) {
        mOperateListener?.clickRoot(1, member, micInfo, this@PKPublicLiveFamilyFourGameSelectMicContainer.javaClass)
      }
    })
  }

  /**
   * Same host lookup and fallback as refreshHostItem, but read from currentRoom.pk_room, and no
   * click listener is set on the opponent host avatar.
   */
  private fun refreshHostItemOther() {
    val memberList = DranoLorState.currentRoom?.pk_room?.member_list
    val mics = DranoLorState.currentRoom?.pk_room?.mic_areas

    val micInfo: PublicLiveMicStateInfo? = mics?.firstOrNull { it.mic_num == 1 }

    var member: DranoLorMember? = null

    if (!micInfo?.uid.isNullish()) {
      member = memberList?.firstOrNull { it.id == micInfo?.uid }

      member?.let {
        iv_avatar_host_other.loadUrl(it.avatar_url, addQuality = true)
        tv_host_nickname_other?.text = it.nickname
      } ?: let { // member==null
        iv_avatar_host_other?.setImageResource(R.drawable.public_live_host_default_avatar)
        tv_host_nickname_other?.text = "主持人"
      }
    } else {
      iv_avatar_host_other?.setImageResource(R.drawable.public_live_host_default_avatar)
      tv_host_nickname_other?.text = "主持人"
    }
  }

  /**
   * Fills the header. Each family's nickname text comes from its room's title_theme. The game icon
   * is loaded only when pk_progress_info has one, so otherwise the previous image stays. The round
   * label puts game_level in front of a second line for the countdown caption.
   */
  private fun refreshTopVsView() {
    val room = DranoLorState.currentRoom

    // 家族信息
    iv_family_avatar_mine.loadUrl(room?.family_avatar_url, addQuality = true)
    tv_family_nickname_mine?.text = DranoLorState.currentRoom?.title_theme

    val otherAvatarUrl = DranoLorState.currentRoom?.pk_room?.family_avatar_url
    iv_family_avatar_other.loadUrl(otherAvatarUrl, addQuality = true)
    tv_family_nickname_other?.text = DranoLorState.currentRoom?.pk_room?.title_theme

    // 游戏图片
    DranoLorState.currentRoom?.ext?.pk_progress_info?.game_icon?.let {
      iv_pk_game_icon.loadUrl(it)
    }

    // 第几局
    tv_select_label?.let {
      val round = DranoLorState.currentRoom?.ext?.pk_progress_info?.game_level
      it.text = "第${round}局\n选人倒计时"
    }
  }

  /**
   * Used when the own mic list is missing or empty. Each own seat is reset with the mic info it
   * already holds (mMicStateInfo) and the placeholder label "参赛人员". Each seat's click listener is
   * then rewired so that it still reports its mic number.
   */
  private fun resetAllItem() {
    mItemMap.forEach {
      val pos: Int = it.key
      val item: PublicLiveEasyMicItemView? = it.value

      item?.run {
        val idx: Int = pos - 1 // item 逻辑索引从0开始
        this.resetData(pos, idx, this.mMicStateInfo, false, "参赛人员")
        this.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
          override fun onMicItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
            mOperateListener?.clickRoot(pos, member, info, this@PKPublicLiveFamilyFourGameSelectMicContainer.javaClass)
          }
        })
      }
    }
  }

  /**
   * Opponent counterpart of resetAllItem; it only resets the seats and attaches no click
   * listeners.
   */
  private fun resetAllItemOther() {
    mItemMapOther.forEach {
      val pos: Int = it.key
      val item: PublicLiveEasyMicItemView? = it.value

      item?.run {
        val idx: Int = pos - 1 // item 逻辑索引从0开始
        this.resetData(pos, idx, this.mMicStateInfo, false, "参赛人员")
      }
    }
  }

  /**
   * Clears one own seat, chosen by mic_num, back to the "参赛人员" placeholder using the given mic
   * info. The seat keeps clickRoot forwarding so an empty seat can still be tapped.
   */
  private fun resetTargetItem(micStateInfo: PublicLiveMicStateInfo?) {
    val pos: Int = micStateInfo?.mic_num ?: 0
    val idx: Int = pos - 1

    mItemMap[pos]?.resetData(pos, idx, micStateInfo, false, "参赛人员")
    mItemMap[pos]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
      override fun onMicItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
        mOperateListener?.clickRoot(pos, member, info, this@PKPublicLiveFamilyFourGameSelectMicContainer.javaClass)
      }
    })
  }

  /**
   * Opponent counterpart of resetTargetItem without a click listener; a null micStateInfo gives
   * key 0 and changes nothing.
   */
  private fun resetTargetItemOther(micStateInfo: PublicLiveMicStateInfo?) {
    val pos: Int = micStateInfo?.mic_num ?: 0
    val idx: Int = pos - 1

    mItemMapOther[pos]?.resetData(pos, idx, micStateInfo, false, "参赛人员")
  }

  /**
   * The rules dialog shows a built-in Chinese rules text unless the app configuration provides
   * pk_family_rules_text2, which then replaces it. The configuration is read on each tap, so a
   * later config update is picked up without rebuilding the view.
   */
  private fun setListeners() {
    tv_rules?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(view: View) {
        val dialog = PKRulesDialog()

        var too_many_contributions: String = "pk期间，家族总礼物之最多的家族获得本次pk的胜利。pk结束后，失败方会获得1分钟的惩罚时间，具体惩罚由双方自行协商。"

        val config: AppConfiguration? = ConfigManager.getAppConfiguration().get()
        config?.tt_ab_switch?.ab_live_pk?.pk_family_rules_text2?.let {
          too_many_contributions = it
        }

        dialog.bindData("PK对战规则", too_many_contributions)
        NavigatorHolder.setEntryPoint(dialog)
      }
    })
  }

  /**
   * Gives every seat a 41dp avatar with 9dp padding, and a mic-close icon of 8x8dp with 4dp right
   * and bottom margins. The margins are set only when the icon's layout params are
   * MarginLayoutParams.
   */
  private fun setNormalItemMicSize(item: PublicLiveEasyMicItemView?) {
    item?.setAvatarSize(41.dp2px())
    item?.avatarView()?.setAvatarMargin(0, 0)
    item?.avatarView()?.setPadding(9.dp2px(), 0)

    item?.micCloseView()?.let {
      val lp = it.layoutParams as? MarginLayoutParams
      lp?.rightMargin = 4.dp2px()
      lp?.bottomMargin = 4.dp2px()
      lp?.width = 8.dp2px()
      lp?.height = 8.dp2px()
      it.layoutParams = lp
    }
  }

  /**
   * Seeds the counter from the last cached room message, or 0 if there is none. Removing pending
   * callbacks first keeps a single tick chain alive, so calling refreshAllData repeatedly does not
   * make the display count faster. Because the first tick is posted, not run, it happens on the
   * next loop pass and shows seconds minus one.
   */
  private fun startCountDown() {
    mCountDownSec = DranoLorState.lastRoomMsg?.seconds ?: 0
    LogFacade.info(TAG, "startCountDown::mCountDownSec=${mCountDownSec}, cachedMsg=${DranoLorState.lastRoomMsg}")

    mHandler.removeCallbacks(countDownRunnable)
    mHandler.post(countDownRunnable)
  }

  /**
   * Only cancels the pending tick; mCountDownSec keeps its value until the next startCountDown
   * seeds it again.
   */
  private fun stopCountDown() {
    mHandler.removeCallbacks(countDownRunnable)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
  }

  //========================== 对外暴露 ========================

  fun setItemOperateListener(listener: DranoLorMemberListener?) {
    mOperateListener = listener
  }

  /**
   * Searches only own seats, comparing the bound member id with uid. The isNullish check skips
   * seats with no bound id, so a null uid never matches an empty seat.
   */
  fun hiddenBuff(uid: String?) {
    mItemMap.forEach {
      if (!it.value?.getBindData()?.id.isNullish() && it.value?.getBindData()?.id == uid) {
        it.value?.hiddenBuff()
      }
    }
  }

  /**
   * Same matching as hiddenBuff: every own seat whose bound member id equals uid shows the given
   * buff; opponent seats are never searched.
   */
  fun showBuff(uid: String?, buff: SkillBuffBean?) {
    mItemMap.forEach {
      if (!it.value?.getBindData()?.id.isNullish() && it.value?.getBindData()?.id == uid) {
        it.value?.showBuff(buff)
      }
    }
  }

  /**
   * 在绑定了 targetId 的麦位上播放随机表情
   */
  fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?) {
    mItemMap.forEach {
      if (!it.value?.getBindData()?.id.isNullish() && it.value?.getBindData()?.id == targetId) {
        it.value?.showRandomExpression(svgaName, resultResId)
      }
    }
  }

  /**
   * For each speaker id, scans all five own seats and notifies each one bound to that id, so the
   * cost is speakers times seats; opponent seats are not checked.
   */
  fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
    speakIds.forEach { speakId ->
      mItemMap.forEach {
        if (it.value?.getBindData()?.id == speakId) {
          it.value?.notifySoundEffect()
        }
      } // end forEach
    }
  }

  /**
   * Order matters: host first, then visibility and layout from micNum, then the per-seat binds.
   * micNum falls back to 3 when pk_progress_info lacks it. A value outside 1..5 leaves visibility
   * unchanged and makes adjustMineMicUi reapply the current constraints.
   */
  fun refreshMicData() {
    refreshHostItem()

    val room = DranoLorState.currentRoom
    val micNum = room?.ext?.pk_progress_info?.mic_num ?: 3
    /**
     * micNum 对应显示的麦位：
     * 1: 麦位2
     * 2: 麦位2、3
     * 3: 麦位2~4
     * 4: 麦位2~5
     * 5: 麦位2~6
     */
    when (micNum) {
      1 -> {
        mItemMap[2]?.visibility = VISIBLE
        mItemMap[3]?.visibility = GONE
        mItemMap[4]?.visibility = GONE
        mItemMap[5]?.visibility = GONE
        mItemMap[6]?.visibility = GONE
      }
      2 -> {
        mItemMap[2]?.visibility = VISIBLE
        mItemMap[3]?.visibility = VISIBLE
        mItemMap[4]?.visibility = GONE
        mItemMap[5]?.visibility = GONE
        mItemMap[6]?.visibility = GONE
      }
      3 -> {
        mItemMap[2]?.visibility = VISIBLE
        mItemMap[3]?.visibility = VISIBLE
        mItemMap[4]?.visibility = VISIBLE
        mItemMap[5]?.visibility = GONE
        mItemMap[6]?.visibility = GONE
      }
      4 -> {
        mItemMap[2]?.visibility = VISIBLE
        mItemMap[3]?.visibility = VISIBLE
        mItemMap[4]?.visibility = VISIBLE
        mItemMap[5]?.visibility = VISIBLE
        mItemMap[6]?.visibility = GONE
      }
      5 -> {
        mItemMap[2]?.visibility = VISIBLE
        mItemMap[3]?.visibility = VISIBLE
        mItemMap[4]?.visibility = VISIBLE
        mItemMap[5]?.visibility = VISIBLE
        mItemMap[6]?.visibility = VISIBLE
      }
    }
    // 按麦位数调整本方麦位布局
    adjustMineMicUi(micNum)

    val memberList = DranoLorState.currentRoom?.member_list
    val micList = DranoLorState.currentRoom?.mic_areas
    // With no mic list, every own seat is reset to its stored state and the per-seat binds are
    // skipped.
    if (micList == null || micList.isEmpty()) {
      resetAllItem()
      return
    } else {
      // The list also holds the host entry (mic_num 1); its key has no map entry, so its bind and
      // reset calls do nothing here.
      micList.forEach { micInfo: PublicLiveMicStateInfo ->
        if (!micInfo.uid.isNullish()) { // 麦位有人
          // The seat's uid is matched to member_list; if no member is found, the seat is reset and
          // then bound with a null member, so it shows as empty while keeping its mic info.
          val member = memberList?.firstOrNull { it.id == micInfo.uid }
          member?.let {
            bindData(micInfo, member, false, false)
          } ?: let {
            // 异常处理逻辑：职能兜底
            resetTargetItem(micInfo)
            bindData(micInfo, null, false)
          }
        } else { // 麦位为空
          // State 2 takes the lock path and any other state of an empty seat takes the reset path.
          // In both cases bindData afterwards binds a null member and installs the click
          // forwarding again.
          if (micInfo.state == 2) {
            lockTargetItem(micInfo)
          } else {
            resetTargetItem(micInfo)
          }
          bindData(micInfo, null, false)
        }
      } // end forEach
    }
  }

  /**
   * Mirrors refreshMicData for the opponent using pk_room lists. The seat count still comes from
   * the own room's pk_progress_info, and empty opponent seats are always reset, never locked.
   */
  fun refreshMicDataOther() {
    refreshHostItemOther()

    val room = DranoLorState.currentRoom
    val micNum = room?.ext?.pk_progress_info?.mic_num ?: 3
    /**
     * micNum 对应显示的麦位：
     * 1: 麦位2
     * 2: 麦位2、3
     * 3: 麦位2~4
     * 4: 麦位2~5
     * 5: 麦位2~6
     */
    when (micNum) {
      1 -> {
        mItemMapOther[2]?.visibility = VISIBLE
        mItemMapOther[3]?.visibility = GONE
        mItemMapOther[4]?.visibility = GONE
        mItemMapOther[5]?.visibility = GONE
        mItemMapOther[6]?.visibility = GONE
      }
      2 -> {
        mItemMapOther[2]?.visibility = VISIBLE
        mItemMapOther[3]?.visibility = VISIBLE
        mItemMapOther[4]?.visibility = GONE
        mItemMapOther[5]?.visibility = GONE
        mItemMapOther[6]?.visibility = GONE
      }
      3 -> {
        mItemMapOther[2]?.visibility = VISIBLE
        mItemMapOther[3]?.visibility = VISIBLE
        mItemMapOther[4]?.visibility = VISIBLE
        mItemMapOther[5]?.visibility = GONE
        mItemMapOther[6]?.visibility = GONE
      }
      4 -> {
        mItemMapOther[2]?.visibility = VISIBLE
        mItemMapOther[3]?.visibility = VISIBLE
        mItemMapOther[4]?.visibility = VISIBLE
        mItemMapOther[5]?.visibility = VISIBLE
        mItemMapOther[6]?.visibility = GONE
      }
      5 -> {
        mItemMapOther[2]?.visibility = VISIBLE
        mItemMapOther[3]?.visibility = VISIBLE
        mItemMapOther[4]?.visibility = VISIBLE
        mItemMapOther[5]?.visibility = VISIBLE
        mItemMapOther[6]?.visibility = VISIBLE
      }
    }
    // 按麦位数调整对方麦位布局
    adjustOtherMicUi(micNum)

    val memberList = DranoLorState.currentRoom?.pk_room?.member_list
    val micList = DranoLorState.currentRoom?.pk_room?.mic_areas
    if (micList == null || micList.isEmpty()) {
      resetAllItemOther()
      return
    } else {
      micList.forEach { micInfo: PublicLiveMicStateInfo ->
        if (!micInfo.uid.isNullish()) { // 麦位有人
          val member = memberList?.firstOrNull { it.id == micInfo.uid }
          member?.let {
            bindDataOther(micInfo, member, false, false)
          } ?: let {
            // 异常处理逻辑：职能兜底
            resetTargetItemOther(micInfo)
            bindDataOther(micInfo, null, false)
          }
        } else { // 麦位为空
          resetTargetItemOther(micInfo)
          bindDataOther(micInfo, null, false)
        }
      } // end forEach
    }
  }

  /**
   * Full refresh in a fixed order: header, own seats, opponent seats, then the countdown restarted
   * from the cached room message.
   */
  fun refreshAllData() {
    refreshTopVsView()
    refreshMicData()
    refreshMicDataOther()
    startCountDown()
  }

  /**
   * Stops only the countdown; seat resources are freed separately through releaseGtv.
   */
  fun release() {
    stopCountDown()
  }

  /**
   * Calls releaseGtv on own seats only; opponent seats are not included.
   */
  fun releaseGtv() {
    mItemMap.forEach {
      it.value?.releaseGtv()
    }
  }
}
