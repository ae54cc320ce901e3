/*
 * Shows a leave-confirmation dialog with a hint, an action button and a second clickable text,
 * each running its optional action and then dismissing. The setters only store values and return
 * nothing, so they cannot be chained. onCreateView inflates the binding and applies the fields
 * through initView. onDestroyView clears the binding, so the next view inflates again and applies
 * the current field values.
 */
package com.cydanix.dranolor.dranolor_api.dialog.goldpig

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHitPigLeaveBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PublicLiveHitGoldPigLeaveDialog : BaseDialogFragment() {

  private var mPositiveText: String? = null
  /**
   * These fields are typed as lambdas returning Unit?; the setters' () -> Unit arguments fit this
   * type.
   */
  private var mPositiveAction: (() -> Unit?)? = null
  private var mNegativeText: String? = null
  private var mNegativeAction: (() -> Unit?)? = null
  private var mBinding: PublicLiveDialogHitPigLeaveBinding? = null
  private var mTitle : String? = null

  fun initView() {
    // Width matches the parent and height wraps the content; a null window skips the call.
    dialog?.window?.setLayout(  RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.WRAP_CONTENT)
    mBinding?.run {
      hintText.text = mTitle
      actionButton.text = mPositiveText
      actionButton.setOnClickListener { _ ->
        mPositiveAction?.invoke()
        dismissAllowingStateLoss()
      }

      // titleText serves as the negative button: it gets the negative text and the click that runs
      // the negative action.
      titleText.text = mNegativeText
      titleText.setOnClickListener { _ ->
        mNegativeAction?.invoke()
        dismissAllowingStateLoss()
      }
    }
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?,
  ): View? {
    // The binding is inflated with each new view, and initView copies the fields into the views only then.
    // Setters must be called before the dialog is shown.
    if (mBinding == null) {
      mBinding = PublicLiveDialogHitPigLeaveBinding.inflate(
              inflater,
              container,
              false,
      )
      initView()
    }
    return mBinding?.root
  }

  /**
   * Only calls the base implementation, so dismissing adds no cleanup of its own here.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding releases the destroyed views, so the next onCreateView call inflates
    // fresh views and runs initView again.
    mBinding = null
  }

  /**
   * With a null action, a click on titleText only dismisses the dialog.
   */
  fun setNegaiveBtn(text: String?, action: (() -> Unit)?) {
    mNegativeText = text
    mNegativeAction = action
  }

  fun setPositiveBtn(text: String?, action: (() -> Unit)?) {
    mPositiveText = text
    mPositiveAction = action
  }

  fun setTitle(title: String?) {
    mTitle = title
  }
}
