/*
 * Shows a looping matching animation, then after two seconds asks the server for an encounter
 * match and leaves the screen with the result. onViewCreated schedules the request on a
 * main-thread handler, which onDestroy and the exit dialog clear so a pending match cannot run
 * after leaving. A returned chat id closes the page and, 200 ms later, builds a route to the
 * conversation detail with that id. A missing id, an error or a failure all show the same toast
 * and close the page. Every exit goes through popBack.
 */
package com.cydanix.feature.echo.echo_api.encounter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.report.ReportAndBlockEvent
import app.router.config.RequestBuilder
import app.router.config.Router
import app.util.MainHandler as AsyncRunner
import com.cydanix.feature.echo.echo_api.databinding.FragmentFindEncounterMatchBinding
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.component.UiKitCommonDialogFragment
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import echo.api.EchoApi

/**
 * 遇见功能 匹配中
 */
class EncounterMatchingFragment : BaseImmersiveFragment() {
  private val TAG = "EncounterMatchingFragment"
  /**
   * Kept across view recreations: onCreateView inflates only while this is null, so later calls
   * return the same root without re-registering listeners or reposting the event.
   */
  private var mBinding: FragmentFindEncounterMatchBinding? = null
  private var closePageDialog: UiKitCommonDialogFragment? = null
  /**
   * Holds the delayed match call; clearing its callbacks is how a pending match is cancelled.
   */
  var mHandler = Handler(Looper.getMainLooper())

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    if (null == mBinding) {
      mBinding = FragmentFindEncounterMatchBinding.inflate(inflater, container, false)
      EventBusProxy.post(ReportAndBlockEvent(0, null, false))

      setOnBackListener {
        closePage()
      }
      mBinding?.bgImage?.setOnClickListener(object: NoDoubleClickListener(){
        override fun onNoDoubleClick(view: View?) {
          closePage()
        }
      })
    }

    return mBinding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    mBinding?.svgaImage?.stopEffect()
    mHandler.removeCallbacksAndMessages(null)
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    // A loop count of -1 keeps the animation running until onDestroy stops it.
    mBinding?.svgaImage?.setmLoops(-1)
    mBinding?.svgaImage?.showEffect( "encounter_matching.svga")

    mHandler.postDelayed({
      match()
    }, 2000)
  }

  private fun closePage() {
    closePageDialog = DialogFactory.showCommonDialog {
      this.apply {
        setTitle("是否确定退出匹配？")
        setHint("否")
        setPlaceholder("是")
        setOnShowListener {
          mHandler.removeCallbacksAndMessages(null)
          popBack()
        }
      }
    }
  }

  fun dismissDialog() {
    // Dismisses only when the dialog is attached to a fragment manager, so calling this before
    // closePage has run does nothing.
    closePageDialog?.fragmentManager?.let {
      closePageDialog?.dismissAllowingStateLoss()
    }
  }

  private fun match() {
    val api = RetrofitProvider.instance.getInstanceForClass(EchoApi::class.java).encounterMeetMatch()
    HttpLauncher.request(api) {
      onSuccess { _, t ->
        val chatId = t?.chat_id
        // A null response body gives a null chat id here and is handled like an empty match.
        if (chatId.isNullish()) {
          ToastUtils.showText("匹配不到玩伴，请重试")
          dismissDialog()
          popBack()
        } else {
          dismissDialog()
          popBack()
          AsyncRunner.runDelayed(200) {
            RequestBuilder.withParam(
              Router.route("/msg/conversation_detail"),
              "conversation_id", chatId
            ).build()

          }
        }
      }
      onError { _, _ ->
        ToastUtils.showText("匹配不到玩伴，请重试")
        dismissDialog()
        popBack()
      }
      onFailure { _, _ ->
        ToastUtils.showText("匹配不到玩伴，请重试")
        dismissDialog()
        popBack()
      }
    }
  }

  override fun getDefaultViewModelCreationExtras(): CreationExtras {
    return CreationExtras.Empty
  }

  internal fun popBack() {
    val holder = NavigatorHolder
    val fm = holder.fragmentManager
    // Returns without popping once the fragment manager has saved its state, since fragment
    // transactions are not allowed after that point.
    if (fm != null && fm.isStateSaved) return
    holder.popBack()
  }
}
