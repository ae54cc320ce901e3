/*
 * Shows a confirmation dialog with a title and two clickable texts, each running an optional
 * action and then dismissing. Callers chain the setters, which store values in fields and return
 * the dialog, and then show it. onCreateView inflates the binding only while it is null, and
 * initView copies the stored fields into the views at that moment.
 */
package com.cydanix.dranolor.dranolor_api.dialog.doublegame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogDoubleGameExitMicBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PublicLiveDoubleGameExitMicDialog : BaseDialogFragment() {

  private var mNegativeText: String? = null
  private var mNegativeAction: (() -> Unit)? = null
  private var mPositiveText: String? = null
  private var mPositiveAction: (() -> Unit)? = null
  private var mTitle : String? = null
  private var mBinding: PublicLiveDialogDoubleGameExitMicBinding? = null

  fun initView() {
    // Sets a full-width, content-height window; if the dialog has no window yet, the call is
    // skipped.
    dialog?.window?.setLayout(  RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.WRAP_CONTENT)
    mBinding?.run {
      thirdText.text = mTitle
      firstText.text = mNegativeText
      secondText.text = mPositiveText
      // firstText acts as the negative button and secondText as the positive one; with a null
      // action a click only dismisses.
      firstText.setOnClickListener { _ ->
        mNegativeAction?.invoke()
        dismissAllowingStateLoss()
      }
      secondText.setOnClickListener { _ ->
        mPositiveAction?.invoke()
        dismissAllowingStateLoss()
      }
    }
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?,
  ): View? {
    // The binding is never cleared here, so a recreated view reuses the old binding and initView
    // does not run again.
    if (mBinding == null) {
      mBinding = PublicLiveDialogDoubleGameExitMicBinding.inflate(
              inflater,
              container,
              false,
      )
      initView()
    }
    return mBinding?.root
  }

  /**
   * Returning this lets calls be chained before show; a value set after the view exists never
   * reaches the screen.
   */
  fun setNegativeBtn(text: String?, action: (() -> Unit)?): PublicLiveDoubleGameExitMicDialog {
    mNegativeText = text
    mNegativeAction = action
    return this
  }

  fun setPositiveBtn(text: String?, action: (() -> Unit)?): PublicLiveDoubleGameExitMicDialog {
    mPositiveText = text
    mPositiveAction = action
    return this
  }

  fun setTitle(title: String?): PublicLiveDoubleGameExitMicDialog {
    mTitle = title
    return this
  }
}
