/*
 * Shows a join-the-game prompt whose icon, text, text color and button background depend on the
 * game type from bindData. It either routes to the game hall or closes, and reports the result to
 * GameApi.reportMatchPush with scene 2. onCreateView inflates once, styles and wires the views in
 * initView and starts a ten-second auto-dismiss. Clicks mark isCloseManually and report 2 (join)
 * or 1 (close); any other dismissal reports 0 from onDismiss.
 */
package com.daltavia.business.moment.welvelor.dialog

import app.common.request.enqueue

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api4.RetrofitProvider
import app.game.api.GameApi
import app.resources3.AvatarResources
import app.router.config.Router
import com.daltavia.business.moment.databinding.DialogGuideToGameHallJoinBinding
import com.daltavia.business.moment.view.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener

class GameGuideToHallJoin : BaseDialogFragment() {

  private var mBinding: DialogGuideToGameHallJoinBinding? = null

  private var mGameType = 0
  private var mAutoSit = false
  private val mHandler = android.os.Handler(Looper.getMainLooper())
  private val mDismissRunnable = Runnable {
    dismissAllowingStateLoss()
  }

  private fun initView() {
    mBinding?.apply {
      // The look is fixed when the view is first inflated, so bindData must run before showing.
      // For example, mGameType 6 picks the billiards icon and the default button background, and
      // an unlisted type such as 3 takes the else branch.
      when (mGameType) {
        4 -> {
          image.setImageResource(AvatarResources.matchGameIcon)
          firstTextView.text = "大家都在这里\n快来一起消消乐吧"
          firstTextView.setTextColor(Color.parseColor("#47007E"))
          secondTextView.setBackgroundResource(AvatarResources.matchGameButtonBackground)
        }

        6 -> {
          image.setImageResource(AvatarResources.billiardsIcon)
          firstTextView.text = "大家都在这里\n快来一起台球吧"
          firstTextView.setTextColor(Color.parseColor("#2831DD"))
          secondTextView.setBackgroundResource(AvatarResources.defaultButtonBackground)
        }

        else -> {
          // Resource id 0 leaves the image empty, since no specific icon exists for this case.
          image.setImageResource(0)
          firstTextView.text = "大家都在这里\n快来一起游戏吧"
          firstTextView.setTextColor(Color.parseColor("#2831DD"))
          secondTextView.setBackgroundResource(AvatarResources.defaultButtonBackground)
        }
      }
      secondTextView.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
          // Set before dismissing so that onDismiss does not also report operation 0.
          isCloseManually = true
          dismissAllowingStateLoss()
          Router.buildRoute("/game_hall/main_page")
            .addParameter("game_ty", mGameType)
            .addParameter("auto_sit", mAutoSit)
            .build()
          reportPushOperation(2)
        }
      })
      thirdTextView.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
          isCloseManually = true
          dismissAllowingStateLoss()
          reportPushOperation(1)
        }
      })
    }
  }

  private fun reportPushOperation(operation: Int) {
    // Type 0 both selects the generic look in initView and suppresses the report.
    if (mGameType == 0) return
    RetrofitProvider.instance.getInstanceForClass(GameApi::class.java)
      .reportMatchPush(
        game_ty = mGameType,
        partition = 1,
        scene = 2,
        operation = operation
      ).enqueue {}
  }

  fun bindData(gameType: Int, autoSit: Boolean) {
    mGameType = gameType
    mAutoSit = autoSit
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    if (mBinding == null) {
      mBinding = DialogGuideToGameHallJoinBinding.inflate(inflater, container, false)
      initView()
      // 10 * 1000 = 10000 ms; onDestroy removes this callback so it cannot run after the fragment
      // is gone.
      mHandler.postDelayed(mDismissRunnable, 10 * 1000)
    }
    return mBinding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    mHandler.removeCallbacks(mDismissRunnable)
  }

  private var isCloseManually = false

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    if (!isCloseManually) {
      reportPushOperation(0)
    }
  }

  override fun onStart() {
    super.onStart()
    // Produces a centered, transparent, padding-free window at full width and content height.
    dialog?.window?.attributes?.gravity = Gravity.CENTER
    dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }
}
