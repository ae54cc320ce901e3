/*
 * Shows a top-anchored popup that recommends one room, built from a serialized room-info object
 * carried in the fragment arguments. newInstance stores that object and onCreate reads it back.
 * onCreateView inflates the layout once, fills the views, wires the buttons and reports exposure.
 * onStart then makes the window transparent, full width and one third of the screen high. The
 * countdown expiring, the close label and the accept button all dismiss the popup, and accept also
 * routes into the room. Each stage posts a scene-1 report: operation 2 on show, 6 on close, 4 on
 * accept and 3 on destroy.
 */
package com.cydanix.feature.echo.echo_api.ui.recommend

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event2.ShowEvent
import app.image2.ImageLoader
import app.recom.BigRecomReporter
import res.R
import router.Router
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dpToPxInt
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.databinding.RecommendDialogFleetBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FleetRoomRecommendDialog : BaseDialogFragment() {

  /**
   * Null when the arguments lack a matching object; every read uses safe calls, so views stay
   * blank and reports carry a null room id.
   */
  private var mRoomInfo: RecomRoomDialogInfo? = null
  /**
   * onDestroyView does not clear this, so a recreated view reuses the old root and skips setup and
   * exposure reporting.
   */
  private var mBinding: RecommendDialogFleetBinding? = null


  companion object {
    const val BUNDLE_KEY_ROOM_INFO = "bundle_key_room_info"
    const val ROOM_MODE_TWO = 0 //两位
    const val ROOM_MODE_SIX = 1   // 六人房
    const val ROOM_MODE_SIX_GAME = 2 //六人房
    const val ROOM_MODE_NINE = 3  //九人房
    const val ROOM_MODE_THREE = 4 // 三人房

    /**
     * A null roomDialogInfo is stored as is and later read back as null.
     */
    fun newInstance(roomDialogInfo: RecomRoomDialogInfo?): FleetRoomRecommendDialog {
      val fragment = FleetRoomRecommendDialog()
      val args = Bundle()
      args.putSerializable(BUNDLE_KEY_ROOM_INFO, roomDialogInfo)
      fragment.arguments = args
      return fragment
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(
      STYLE_NORMAL,
      android.R.style.Theme_Black_NoTitleBar_Fullscreen
    )
    arguments?.apply {
      // The safe cast yields null instead of throwing when the key is absent or holds another
      // type.
      mRoomInfo = getSerializable(BUNDLE_KEY_ROOM_INFO) as? RecomRoomDialogInfo
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      // Only outside touches are disabled here; the dialog's cancelable setting is left unchanged.
      setCanceledOnTouchOutside(false)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    if (mBinding == null) {
      mBinding =
        RecommendDialogFleetBinding.inflate(inflater, container, false)
      initView()
      initListener()
      RoomDropdownPopupTracker.reportInvitePopupExpose(mRoomInfo)
      EventBusProxy.post(ShowEvent(true))
      // ShowEvent(true) posted just above is paired with ShowEvent(false) in onDismiss.
      BigRecomReporter.reportBigRecom(BigRecomBody().apply {
        scene = 1
        operation = 2       //弹窗的出现
        recom_id = mRoomInfo?.room_id
      })
    }
    return mBinding?.root
  }

  @SuppressLint("SetTextI18n")
  private fun doStartCountdown() {
    (ConfigManager.getConfiguration().get()?.recommend_room_pop_setting?.big_recom_dialog_countdown ?: 10).let { originalCount ->
      var remainingTime = originalCount  // 倒计时剩余时间   可变，用于循环更新
      // The job lives in the fragment's lifecycleScope, so it stops when the fragment is
      // destroyed.
      lifecycleScope.launch {
        while (remainingTime > 0) {
          mBinding?.tvFirst?.text = "${remainingTime}s关闭"
          delay(1000)
          remainingTime--
        }
        dismissAllowingStateLoss()
      }
    }
  }


  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Sent on every destroy, whichever path closed the popup.
    BigRecomReporter.reportBigRecom(BigRecomBody().apply {
      scene = 1
      operation = 3
      recom_id = mRoomInfo?.room_id
    })
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    EventBusProxy.post(ShowEvent(false))
  }

  override fun onStart() {
    super.onStart()
    // Window tweaks run here because the dialog window exists by onStart, and they are reapplied
    // on each start.
    setDialogTheme()
    setDialogWidthAndHeight()
  }


  @SuppressLint("UseKtx")
  private fun initView() {
    startCountdown()
    mBinding?.apply {
      tvFirstState.text = mRoomInfo?.age_str
      // Only an explicit true picks the male icon; false or null falls through to the female one.
      val iconResId = if (mRoomInfo?.isMale == true) R.drawable.voice_room_fleet_recommend_icon_male else R.drawable.voice_room_fleet_recommend_icon_female
      val drawableIcon = BitmapDrawable(context?.resources,
          BitmapFactory.decodeResource(context?.resources, iconResId))
      // setCompoundDrawables draws with the drawable's own bounds, so a 14dp square must be set
      // first or the icon has no size.
      val iconSize = 14.dpToPxInt()
      drawableIcon.setBounds(0, 0, iconSize, iconSize)
      // 设置到 TextView 左侧图标
      tvFirstState.setCompoundDrawables(drawableIcon, null, null, null)
    }
    // 加载用户第一张头像
    ImageLoader.loadUrl(mBinding?.ivFirst, mRoomInfo?.avatar_url, isCircle = true)

    val avatarList = mRoomInfo?.sub_icons
    // The row appears only when sub_icons is non-empty and pop_target is not 4. Indices 0–2 fill
    // ivThird, ivFourth and ivFifth, and a missing or empty entry hides its slot. Example: ["a",
    // ""] shows ivThird and hides the other two.
    if (!avatarList.isNullOrEmpty() && mRoomInfo?.pop_target != 4) {
      mBinding?.rlFleet?.makeVisible()
      val secondAvatar = avatarList.getOrNull(0)
      if (!secondAvatar.isNullOrEmpty()) {
        mBinding?.ivThird?.makeVisible()
        ImageLoader.loadUrl(mBinding?.ivThird, secondAvatar)
      } else {
        mBinding?.ivThird?.gone()
      }

      val thirdAvatar = avatarList.getOrNull(1)
      if (!thirdAvatar.isNullOrEmpty()) {
        mBinding?.ivFourth?.makeVisible()
        ImageLoader.loadUrl(mBinding?.ivFourth, thirdAvatar)
      } else {
        mBinding?.ivFourth?.gone()
      }

      // 第四个头像
      val fourthAvatar = avatarList.getOrNull(2)
      if (!fourthAvatar.isNullOrEmpty()) {
        mBinding?.ivFifth?.makeVisible()
        ImageLoader.loadUrl(mBinding?.ivFifth, fourthAvatar)
      } else {
        mBinding?.ivFifth?.gone()
      }
    } else {
      mBinding?.rlFleet?.gone()
    }
    // At most two tags are collected, so take(3) never trims. Example: "music | chat", or a single
    // tag with no separator.
    val tags = mutableListOf<String>().apply {
      mRoomInfo?.interest_tag?.let { add(it) }
      mRoomInfo?.extra_tag?.let { add(it) }
    }
    //将三个标签用“|”连接
    mBinding?.tvThird?.text = tags.take(3).joinToString(" | ")
    mBinding?.tvSecond?.text = mRoomInfo?.nickname
  }

  private fun initListener() {
    mBinding?.apply {
      // A plain listener with no double-click guard, unlike the accept button.
      tvFirst.setOnClickListener {
        RoomDropdownPopupTracker.reportInvitePopupClick("close", mRoomInfo)
        dismissAllowingStateLoss()
        //弹窗的关闭
        BigRecomReporter.reportBigRecom(BigRecomBody().apply {
          scene = 1
          operation = 6
          recom_id = mRoomInfo?.room_id
        })
      }

      tvSecondState
        .setOnClickListener(object : NoDoubleClickListener() {
          override fun onNoDoubleClick(v: View?) {
            dismissAllowingStateLoss()
            RoomDropdownPopupTracker.reportInvitePopupClick("accept", mRoomInfo)
            // Mode 100 selects "/friend/live"; any other mode, null included, uses "/live/join".
            val isDranoLor = mRoomInfo?.mode == 100
            val route = when {
                  isDranoLor -> Router.buildRoute("/friend/live")
                  else -> Router.buildRoute("/live/join")
                }
            val paramsBean = LiveParamsBean().apply {
              room_id = mRoomInfo?.room_id   //直播间房间id
              n_type = 1
              room_type = 20001
              ensure_join = true
              // mode is overwritten only when the room info has one; otherwise the bean keeps its
              // own default.
              mRoomInfo?.mode?.let { mode = it }
              come_from = "pop_big"
              enter_type = "avatar_recommed_popup"
            }
            // The params bean goes under the "live_params" key before the route is built.
            route.addParameter("live_params", paramsBean).build()

            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
              /**加入**/
              scene = 1
              operation = 4
              recom_id = mRoomInfo?.room_id
            })
          }
        })
    }
  }

  private fun setDialogTheme() {
    val window = dialog?.window
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    window?.setGravity(Gravity.TOP)
    setStyle(
      STYLE_NORMAL,
      android.R.style.Theme_Black_NoTitleBar_Fullscreen
    )
    dialog?.window?.apply {
      // Passing the same value as both flags and mask sets both flags, so the window can extend
      // under the system bars.
      setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
      )
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = Color.TRANSPARENT
      decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    window?.apply {
      attributes = attributes.apply {
        // Zero dim keeps FLAG_DIM_BEHIND, added above, from darkening what is behind the popup.
        dimAmount = 0f //背景透明
      }
    }
  }

  private fun setDialogWidthAndHeight() {
    val window = dialog?.window
    val params = window?.attributes
    val dm = context?.resources?.displayMetrics

    // Example: a 1080×2400 display gives a 1080×800 window. With no context, both sizes fall back
    // to 0.
    params?.width = dm?.widthPixels ?: 0
    params?.height = (dm?.heightPixels ?: 0) / 3

    window?.attributes = params
  }

  private fun startCountdown() {
    // Only an explicit true starts the timed close; false or a null config leaves a static "关闭"
    // label.
    if (ConfigManager.getConfiguration().get()?.recommend_room_pop_setting?.feature_dialog_cover_switch == true) {
      doStartCountdown()
    } else {
      mBinding?.tvFirst?.text = "关闭"
    }
  }

}
