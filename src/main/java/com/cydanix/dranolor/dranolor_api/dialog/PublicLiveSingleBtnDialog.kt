/*
 * Shows a one-button notice dialog with a title, message and button label, sized to three quarters
 * of the screen width. newInstance puts the three texts into the fragment arguments and keeps the
 * click callback in a field. onCreate copies the texts into fields, and onCreateView later
 * inflates the binding once and calls initView to fill the views from those fields. The button
 * runs the optional callback and then dismisses, while the image only dismisses.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util7.ScreenUtils
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveSingleBtnDialogBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PublicLiveSingleBtnDialog : BaseDialogFragment() {

  private var mBinding: PublicLiveSingleBtnDialogBinding? = null

  companion object {
    const val BUNDLE_KEY_DIALOG_TITLE = "dialog_title"
    const val BUNDLE_KEY_DIALOG_CONTENT = "dialog_content"
    const val BUNDLE_KEY_DIALOG_BTN_TEXT = "dialog_btn_text"

    fun newInstance(
      title: String,
      content: String,
      btnText: String,
      clickAction: (() -> Unit)?
    ) = PublicLiveSingleBtnDialog().apply {
      arguments = Bundle().apply {
        putString(BUNDLE_KEY_DIALOG_TITLE, title)
        putString(BUNDLE_KEY_DIALOG_CONTENT, content)
        putString(BUNDLE_KEY_DIALOG_BTN_TEXT, btnText)
      }

      // Only the texts survive recreation through arguments; the callback lives in a field, so
      // after recreation it is null and the button only dismisses.
      mClickAction = clickAction
    }
  }

  private var mTitle: String? = null
  private var mContent: String? = null
  private var mBtnText: String? = null
  private var mClickAction: (() -> Unit)? = null

  fun initView() {
    mBinding?.titleText?.text = mTitle
    mBinding?.messageText?.text = mContent
    mBinding?.button?.text = mBtnText

    mBinding?.image?.setOnClickListener {
      dismissAllowingStateLoss()
    }

    mBinding?.button?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        mClickAction?.invoke()
        dismissAllowingStateLoss()
      }
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing key leaves the matching text null, and its view then shows nothing.
    mTitle = arguments?.getString(BUNDLE_KEY_DIALOG_TITLE)
    mContent = arguments?.getString(BUNDLE_KEY_DIALOG_CONTENT)
    mBtnText = arguments?.getString(BUNDLE_KEY_DIALOG_BTN_TEXT)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Because the binding is reused when the view is created again, initView fills the views and
    // sets listeners only once.
    if (mBinding == null) {
      mBinding = PublicLiveSingleBtnDialogBinding.inflate(inflater, container, false)
      initView()
    }
    return mBinding?.root
  }

  override fun onStart() {
    super.onStart()
    // The width is 75% of the screen, truncated: a 1080px screen gives an 810px window. The height
    // wraps its content.
    dialog?.window?.setLayout(((ScreenUtils.getScreenWidth(context) * 0.75)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
  }
}
