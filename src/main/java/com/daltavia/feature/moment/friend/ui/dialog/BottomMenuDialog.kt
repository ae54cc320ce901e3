/*
 * Shows a full-screen dialog with a vertical stack of text rows built from list, followed by a
 * cancel row. Tapping a row passes its string to onMenuClick and then dismisses, while tapping the
 * cancel row or the container layout only dismisses. The binding is inflated in onCreateView and
 * the rows are built in onViewCreated. The window is styled and sized in onStart.
 */
package com.daltavia.feature.moment.friend.ui.dialog

import com.daltavia.feature.moment.friend.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import app.refresh.ResIdsGroupB
import com.cydanix.dp2px
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateTextView
import com.daltavia.feature.moment.friend.databinding.MomentDialogBottomMenuBinding

class BottomMenuDialog(
    var list: List<String>,
    var onMenuClick: (String) -> Unit,
) : BaseDialogFragment() {

    private var mBinding: MomentDialogBottomMenuBinding? = null

    /**
     * Builds one 60dp-high row: the first row gets the first_item_background drawable and #606060
     * text, while every later row gets an 8dp top margin and its color is overridden to #303030.
     */
    private fun createMenu(context: Context, isFirst: Boolean, text: String): StateTextView {
        return StateTextView(context).apply {
            textSize = 16f
            setTextColor(Color.parseColor("#606060"))
            gravity = Gravity.CENTER
            setNormalBackgroundColor(Color.WHITE)
            if (isFirst) {
                setBackgroundResource(R.drawable.first_item_background)
            }
            this.text = text
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp2px(60)
            ).also {
                if (!isFirst) {
                    it.topMargin = dp2px(8)
                    setTextColor(Color.parseColor("#303030"))
                }
            }
        }
    }

    private fun initView() {
        context?.let { context ->
            mBinding?.containerLayout?.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // Clears any existing rows before adding one per entry, so the menu matches list
            // exactly.
            mBinding?.menuLayout?.removeAllViews()
            list.indices.forEach { i ->
                val view = createMenu(context, i == 0, list[i])
                mBinding?.menuLayout?.addView(view)
                view.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The callback gets the string list[i] read at click time, then the dialog
                        // closes with state loss allowed.
                        onMenuClick(list[i])
                        dismissAllowingStateLoss()
                    }
                })
            }

            // The cancel row is always appended last with the non-first style, so it has a top
            // margin and darker text.
            val cancel = createMenu(context, false, "取消")
            mBinding?.menuLayout?.addView(cancel)
            cancel.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    private fun setDialogTheme() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setWindowAnimations(ResIdsGroupB.resIdGroupB2)
    }

    private fun setDialogWidthAndHeight() {
        // Removing the decor padding and using MATCH_PARENT for both sizes makes the window cover
        // the whole screen with no inset.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return MomentDialogBottomMenuBinding.inflate(inflater, container, false).also {
            mBinding = it
        }.root
    }

    override fun onStart() {
        super.onStart()
        // Theme and size are reapplied on every start, after the dialog's window exists.
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
