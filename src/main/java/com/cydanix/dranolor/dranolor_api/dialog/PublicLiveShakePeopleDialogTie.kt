/*
 * Shows a centered dialog where the user picks whether to summon players to the current room's
 * game across the whole platform or only within their family, and then sends that request.
 * newInstance stores the starting scope and the host flag on the fragment. onCreateView inflates
 * the binding once, and initView paints the chosen option and wires the clicks. The two option
 * rows rewrite mShakeType, which the action button's request reads later. The request converts the
 * dialog's scope into the API's numbering, reports the outcome to the tracker, and closes the
 * dialog after success or error but not after a failure.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.ToastUtils
import app.dranolor.mic.LiveTrackReporter
import app.dranolor.state.RoomRepository
import app.image2.ImageLoader
import app.router.config.Router
import app.session.AuthSession
import app.util7.dp as dpToPx
import com.cydanix.dranolor.dranolor_api.databinding.DialogShakePeoplePlayGameTieBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PublicLiveShakePeopleDialogTie : BaseDialogFragment() {

  /**
   * 摇人标识
   */
  var mShakeType: Int = SHAKE_TYPE_ALL

  /**
   * 是否主持人
   */
  private var mIsHost: Boolean = false

  /**
   * ViewBinding
   */
  private var mBinding: DialogShakePeoplePlayGameTieBinding? = null

  companion object {
    /**
     * 全平台
     */
    const val SHAKE_TYPE_ALL = 1

    /**
     * 家族
     */
    const val SHAKE_TYPE_FAMILY = 2

    fun newInstance(
      shakeType: Int,
      isHost: Boolean,
    ) = PublicLiveShakePeopleDialogTie().apply {
      // The values go only into fields, not into arguments, so a fragment the system recreates
      // starts with SHAKE_TYPE_ALL and mIsHost false.
      this.bindData(shakeType, isHost)
    }
  }

  /**
   * 绑定参数
   */
  private fun bindData(
    shakeType: Int,
    isHost: Boolean
  ) {
    mShakeType = shakeType
    mIsHost = isHost
  }

  /**
   * 设置点击状态
   */
  private fun initTextView(
    selectView: View?,
    unSelectView: View?,
    showView: View?,
    gonView: View?
  ) {
    // Selection and visibility move as pairs: the platform option shows titleText and the family
    // option shows descText, and each hides the other.
    selectView?.isSelected = true
    unSelectView?.isSelected = false
    showView?.makeVisible()
    gonView?.gone()
  }

  @SuppressLint("SetTextI18n")
  private fun initView() {
    // Any value other than SHAKE_TYPE_ALL, not just SHAKE_TYPE_FAMILY, selects the family option.
    if (mShakeType == SHAKE_TYPE_ALL) {
      initTextView(
        mBinding?.topLayout,
        mBinding?.bottomLayout,
        mBinding?.titleText,
        mBinding?.descText
      )
    } else {
      initTextView(
        mBinding?.bottomLayout,
        mBinding?.topLayout,
        mBinding?.descText,
        mBinding?.titleText
      )
    }

    // The family avatar URL is read through a safe call, so a user with no family passes a null
    // URL to the loader.
    ImageLoader.loadImage(
      mBinding?.closeIcon,
      AuthSession.store.userInfo.family?.family_avatar_url,
      cornerRadius = 8.dpToPx
    )
    // giftIcon closes the dialog without sending a request.
    mBinding?.giftIcon?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        dismissAllowingStateLoss()
      }

    })

    mBinding?.topLayout?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        // Only a host can switch to platform-wide scope. For anyone else a toast is shown and
        // mShakeType stays unchanged.
        if (mIsHost) {
          mShakeType = SHAKE_TYPE_ALL
          initTextView(
            mBinding?.topLayout,
            mBinding?.bottomLayout,
            mBinding?.titleText,
            mBinding?.descText
          )
        } else {
          ToastUtils.showText("主持人才能全平台摇人")
        }
      }

    })

    // Any user can choose the family scope; no host check is made.
    mBinding?.bottomLayout?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        mShakeType = SHAKE_TYPE_FAMILY
        initTextView(
          mBinding?.bottomLayout,
          mBinding?.topLayout,
          mBinding?.descText,
          mBinding?.titleText
        )
      }

    })

    mBinding?.actionButton?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        shakePeopleJoinGame()
      }

    })
  }

  /**
   * 摇人接口
   */
  private fun shakePeopleJoinGame() {
    val roomId = RoomRepository.DranoLorState.currentRoom?.id
    // With no current room, nothing is sent and the dialog stays open.
    if (isNullish(roomId)) {
      return
    }

    // The dialog's constants and the API's values are swapped: SHAKE_TYPE_ALL (1) is sent as 2,
    // and SHAKE_TYPE_FAMILY (2) is sent as 1.
    val shakeType = if (mShakeType == SHAKE_TYPE_ALL) 2 else 1
    // A room without a game card or sud info sends 0 and 0L instead of failing.
    val gameTy =
      RoomRepository.DranoLorState.currentRoom?.ext?.game_card?.game_ty ?: 0
    val gameId =
      RoomRepository.DranoLorState.currentRoom?.ext?.sud_info?.sud_game_id ?: 0L

    // roomId!! cannot throw here, because the isNullish check above already returned for a missing
    // room.
    HttpLauncher.enqueue(
      RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
        .summonGamePlayer(
          roomId = roomId!!,
          gameTy = gameTy,
          gameId = gameId,
          shakeType = shakeType,
        )
    ) {
      // The tracking label is read from mShakeType when the response arrives, not when the button
      // was pressed.
      onSuccess { _, _ ->
        ToastUtils.showText("请求成功")
        LiveTrackReporter.trackMutualClick(
          "game_invite",
          "game_invite",
          if (mShakeType == SHAKE_TYPE_ALL) "full_platform" else "my_family",
          null,
          true
        )
        dismissAllowingStateLoss()
      }
      onError { _, _ ->
        LiveTrackReporter.trackMutualClick(
          "game_invite",
          "game_invite",
          if (mShakeType == SHAKE_TYPE_ALL) "full_platform" else "my_family",
          null,
          false
        )
        dismissAllowingStateLoss()
      }
      // Unlike onSuccess and onError, this path leaves the dialog open after tracking the click as
      // failed.
      onFailure { _, _ ->
        LiveTrackReporter.trackMutualClick(
          "game_invite",
          "game_invite",
          if (mShakeType == SHAKE_TYPE_ALL) "full_platform" else "my_family",
          null,
          false
        )
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This changes the soft-input mode of the host activity's window, not the dialog's window.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    Router.inject(this)
    // The binding outlives view recreation, so initView and its listeners run only on the first
    // inflation.
    if (mBinding == null) {
      mBinding = DialogShakePeoplePlayGameTieBinding.inflate(inflater, container, false)
      initView()
    }
    return mBinding?.root
  }

  override fun onStart() {
    // The window is set to be centered, transparent and cancelable from outside before
    // super.onStart shows the dialog.
    dialog?.window?.attributes?.gravity = Gravity.CENTER
    dialog?.window?.setBackgroundDrawable(null)
    dialog?.setCancelable(true)
    dialog?.setCanceledOnTouchOutside(true)
    super.onStart()
  }
}
