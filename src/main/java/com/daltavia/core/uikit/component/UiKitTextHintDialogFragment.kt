/*
 * Keeps its texts, flags and button actions in fields through setters and builds the view from
 * them in onCreateView, so the setters take effect only if they run before the view is created.
 * Empty texts hide their views. The button area shows no button, a single button, or a
 * negative/positive pair, in that order of precedence. Every button click dismisses the dialog
 * first and then runs its OnExitActionListener. Separately, exitAction runs in onDismiss on any
 * dismissal.
 */
package com.daltavia.core.uikit.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.databinding.UikitFragmentTextHintBinding

/**
 * A text hint dialog: a title, one or two lines of text, an optional close icon, and either one
 * button or a negative/positive pair. Built by createTextHintDialog.
 */
class UiKitTextHintDialogFragment : BaseDialogFragment() {

    /**
     * Serves both as a button action and as the exit action that onDismiss runs.
     */
    interface OnExitActionListener {
        fun onExitAction()
    }

    /**
     * Empty strings hide the matching text views.
     */
    private var title: String = ""
    private var content: String = ""
    private var content2: String = ""
    private var cancellable = true
    private var cancelOnClickOutside = true
    private var closeBtnVisible = false
    /**
     * A value of 0 keeps the layout's icon image.
     */
    private var closeBtnRes = 0
    /**
     * Applied to both width and height of the icon only when it is above 0.
     */
    private var closeBtnSize = 0
    /**
     * When true, all buttons are hidden, whatever button setters were called.
     */
    private var noButton = false
    private var positiveBtnTextColor: Int? = null
    private var negativeBtnTextColor: Int? = null
    private var exitAction: OnExitActionListener? = null
    /**
     * Text and action of the single button. When set, it takes precedence over the
     * negative/positive pair.
     */
    private var singleButton: Pair<String, OnExitActionListener?>? = null
    private var negativeButton: Pair<String, OnExitActionListener?>? = null
    private var positiveButton: Pair<String, OnExitActionListener?>? = null

    private var binding: UikitFragmentTextHintBinding? = null

    /**
     * These setters return the fragment so calls can be chained, while the exit-action and button
     * setters below return Unit.
     */
    fun setTitle(title: String) = apply { this.title = title }
    fun setContent(content: String) = apply { this.content = content }
    fun setContent2(content2: String) = apply { this.content2 = content2 }
    fun setCancellable(cancellable: Boolean) = apply { this.cancellable = cancellable }
    fun setCancelOnClickOutside(cancel: Boolean) = apply { this.cancelOnClickOutside = cancel }
    fun setCloseBtnVisibility(visible: Boolean) = apply { this.closeBtnVisible = visible }
    fun setCloseBtnRes(res: Int) = apply { this.closeBtnRes = res }
    fun setCloseBtnSize(size: Int) = apply { this.closeBtnSize = size }
    fun setIsNoButton(noButton: Boolean) = apply { this.noButton = noButton }
    fun setPositiveBtnTextColor(color: Int?) = apply { this.positiveBtnTextColor = color }
    fun setNegativeBtnTextColor(color: Int?) = apply { this.negativeBtnTextColor = color }

    fun setOnExitAction(action: OnExitActionListener?) {
        exitAction = action
    }

    /**
     * Calling this again replaces the earlier text and action.
     */
    fun setSingleButton(text: String, action: OnExitActionListener?) {
        singleButton = text to action
    }

    fun setNegativeButton(text: String, action: OnExitActionListener?) {
        negativeButton = text to action
    }

    fun setPositiveButton(text: String, action: OnExitActionListener?) {
        positiveButton = text to action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = UikitFragmentTextHintBinding.inflate(inflater, container, false)
        this.binding = binding
        // isCancelable is set from cancellable, and the outside-touch flag is applied in
        // onDialogCreate.
        isCancelable = cancellable
        binding.labelText.text = title
        binding.labelText.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.subLabelText.text = content
        binding.subLabelText.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        binding.hintText.text = content2
        binding.hintText.visibility = if (content2.isEmpty()) View.GONE else View.VISIBLE

        binding.iconImage.visibility = if (closeBtnVisible) View.VISIBLE else View.GONE
        if (closeBtnRes != 0) binding.iconImage.setImageResource(closeBtnRes)
        // A size of 0 or less keeps the layout's dimensions.
        if (closeBtnSize > 0) {
            binding.iconImage.layoutParams = binding.iconImage.layoutParams?.apply {
                width = closeBtnSize
                height = closeBtnSize
            }
        }
        // The close icon only dismisses the dialog. No button action runs, but onDismiss still
        // runs exitAction.
        binding.iconImage.setOnClickListener { dismissAllowingStateLoss() }

        val single = singleButton
        // The order of precedence is noButton, then singleButton, then the pair. For example, if
        // only setPositiveButton("OK", a) was called, secondText shows "OK" and firstText is
        // hidden.
        if (noButton) {
            binding.actionButton.visibility = View.GONE
            binding.firstText.visibility = View.GONE
            binding.secondText.visibility = View.GONE
        } else if (single != null) {
            binding.firstText.visibility = View.GONE
            binding.secondText.visibility = View.GONE
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = single.first
            // single is a local val, so the click uses the button that was set when the view was
            // built.
            binding.actionButton.setOnClickListener { click(single.second) }
        } else {
            binding.actionButton.visibility = View.GONE
            // An unset button gives empty text, and the following lines turn empty text into GONE.
            binding.firstText.text = negativeButton?.first ?: ""
            binding.secondText.text = positiveButton?.first ?: ""
            binding.firstText.visibility = if (binding.firstText.text.isEmpty()) View.GONE else View.VISIBLE
            binding.secondText.visibility = if (binding.secondText.text.isEmpty()) View.GONE else View.VISIBLE
            // These colors apply only in pair mode.
            negativeBtnTextColor?.let { binding.firstText.setTextColor(it) }
            positiveBtnTextColor?.let { binding.secondText.setTextColor(it) }
            // These handlers read the button fields at click time, unlike the single button, which
            // uses the pair captured when the view was built.
            binding.firstText.setOnClickListener { click(negativeButton?.second) }
            binding.secondText.setOnClickListener { click(positiveButton?.second) }
        }
        return binding.root
    }

    override fun onDialogCreate(dialog: android.app.Dialog) {
        dialog.setCanceledOnTouchOutside(cancelOnClickOutside)
    }

    private fun click(action: OnExitActionListener?) {
        // The dialog is dismissed before the action runs, so an action that throws cannot leave it
        // open.
        dismissAllowingStateLoss()
        action?.onExitAction()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so a button click leads to both that button's action and
        // exitAction.
        exitAction?.onExitAction()
    }
}
