/*
 * Base bottom sheet that fills one choice layout with a title, an optional subtitle, a bottom
 * button and a list, all taken from abstract members that subclasses supply. onCreateView inflates
 * the binding on its first call and runs initView, which reads those members and then calls
 * refreshButtonState. Setting enableBtn before the view exists only stores the value, and initView
 * applies it later. Tapping the button calls onBtnClicked and then dismisses the dialog.
 */
package com.cydanix.member.icard.dialog.base

import com.cydanix.member.icard.dialog.base.R

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.icard.databinding.DialogLayoutIcardChoiceBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

abstract class ICardBaseDialog<T> : BaseBottomDialogFragment() {

    /**
     * The setter restyles the button at once. Before the binding exists, refreshButtonState does
     * nothing because its calls are null-safe.
     */
    var enableBtn: Boolean = false
        set(value) {
            field = value
            refreshButtonState()
        }

    private var mBinding: DialogLayoutIcardChoiceBinding? = null

    abstract val adapter: RecyclerView.Adapter<*>?

    /**
     * 标题
     */
    abstract val titleText: CharSequence?

    /**
     * 副标题
     */
    abstract val subTitleText: CharSequence?

    /**
     * 按钮
     */
    abstract val btnText: CharSequence?

    /**
     * 是否展示按钮
     */
    abstract fun showBtn(): Boolean

    /**
     * 点击底部按钮
     */
    abstract fun onBtnClicked(view: View?)

    abstract val layoutManager: RecyclerView.LayoutManager

    abstract val itemDecoration: RecyclerView.ItemDecoration?

    private fun initView() {
        // Returns early if there is no binding yet. Inside, the cancelText view carries the title,
        // confirmText carries the subtitle and titleText acts as the bottom button.
        with(mBinding ?: return) {
            cancelText.text = this@ICardBaseDialog.titleText
            subTitleText.also {
                // A null or blank subtitle, such as "  ", hides the view instead of showing an
                // empty line.
                if (it == null || it.isBlank()) {
                    confirmText.visibility = View.GONE
                } else {
                    confirmText.visibility = View.VISIBLE
                    confirmText.text = it
                }
            }
            titleText.visibility = if (showBtn().not()) View.GONE else View.VISIBLE
            titleText.text = btnText
            titleText.setOnClickListener {
                onBtnClicked(it)
                // Dismissal comes after the callback, so onBtnClicked runs while the fragment is
                // still attached.
                dismissAllowingStateLoss()
            }
            listView.layoutManager = layoutManager
            // The decoration is added, not replaced. initView runs only once per binding, so it is
            // added only once.
            itemDecoration?.let(listView::addItemDecoration)
            listView.adapter = adapter
        }
        refreshButtonState()
    }

    private fun refreshButtonState() {
        val btnBg = if (enableBtn) {
            R.drawable.bg_button_enabled
        } else {
            R.drawable.bg_button_disabled
        }
        // Enabled text uses -0x1, which is 0xFFFFFFFF or opaque white. Disabled text uses the same
        // white at alpha 0x80, about half opacity.
        val textColor = if (enableBtn) {
            -0x1
        } else {
            Color.parseColor("#80FFFFFF")
        }
        mBinding?.titleText?.setBackgroundResource(btnBg)
        mBinding?.titleText?.setTextColor(textColor)
    }

    override fun dismiss() {
        // Clears the dismiss listener before closing the dialog, then removes the fragment with a
        // commit that tolerates state loss. Any Exception is printed and swallowed instead of
        // propagating.
        try {
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.setOnDismissListener(null)
                dialog?.dismiss()
            }
            if (isAdded) {
                val transaction = requireFragmentManager().beginTransaction()
                transaction.remove(this)
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across calls, so a later onCreateView returns the same root without
        // running initView again.
        if (mBinding == null) {
            mBinding = DialogLayoutIcardChoiceBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
