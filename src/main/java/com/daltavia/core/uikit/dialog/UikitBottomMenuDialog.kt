/*
 * Shows a full-screen bottom menu dialog of text rows and reports the chosen row through
 * onMenuClick. onCreateView inflates the binding into mBinding, and onViewCreated then calls
 * initView, which refills menuList. The rows are an optional title, one row per list entry with
 * 1dp dividers, an 8dp gap, and a cancel row. onStart styles the window and stretches it to full
 * size, so the menuContainer behind the list catches taps outside it. Every item, cancel or
 * outside tap invokes onMenuClick and then dismisses. Title taps report nothing.
 */
package com.daltavia.core.uikit.dialog

import com.daltavia.core.uikit.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.cydanix.dp2px
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.databinding.UikitDialogBottomMenuBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateTextView

/**
 * highLightIndex is a position in list, and -1 means no row is recolored. onMenuClick receives
 * either the tapped entry's text or the cancel text.
 */
class UikitBottomMenuDialog(
    var list: List<String> = arrayListOf(),
    var title: String? = null,
    var highLightIndex: Int = -1,
    @ColorInt val highLightColor: Int = Color.parseColor("#FF284E"),
    var onMenuClick: ((String) -> Unit)? = null
) : BaseDialogFragment() {

    /**
     * This is null until onCreateView. Every use goes through ?., so calling initView before
     * inflation adds no rows.
     */
    private var mBinding: UikitDialogBottomMenuBinding? = null


    private fun createCancelView(context: Context, text: String): StateTextView {
        val stateTextView = StateTextView(context)
        stateTextView.textSize = 16f
        stateTextView.gravity = Gravity.CENTER
        stateTextView.text = text
        val layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            dp2px(60)
        )
        stateTextView.setTextColor(Color.parseColor("#303030"))
        stateTextView.layoutParams = layoutParams
        return stateTextView
    }

    /**
     * Returns a full-width strip in a fixed light gray whose height is given in pixels. Callers
     * pass dp2px(1) between rows and dp2px(8) before the cancel row.
     */
    private fun createDividerView(height: Int): View {
        val divider = View(context)
        val layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            height
        )
        divider.layoutParams = layoutParams
        divider.setBackgroundColor(Color.parseColor("#F2F2F2"))
        return divider
    }


    private fun createMenuView(context: Context, text: String): StateTextView {
        val stateTextView = StateTextView(context)
        stateTextView.textSize = 16f
        stateTextView.setTextColor(Color.parseColor("#303030"))
        stateTextView.gravity = Gravity.CENTER
        stateTextView.text = text
        stateTextView.layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            dp2px(60)
        )
        return stateTextView
    }


    private fun createTitleView(context: Context, text: String): TextView {
        val textView = TextView(context)
        textView.textSize = 14f
        textView.setTextColor(Color.parseColor("#666666"))
        textView.gravity = Gravity.CENTER
        textView.text = text
        textView.layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            dp2px(60)
        )
        return textView
    }

    /**
     * For list ["A","B"], title "T" and highLightIndex 1, menuList ends up with eight children: T,
     * divider, A, divider, B in highLightColor, divider, 8dp gap, cancel row.
     */
    private fun initView() {
        // When the fragment has no context, it returns before any row or listener is added.
        val context = context ?: return

        // The container spans the whole window, so a tap anywhere outside a row is reported
        // exactly like the cancel row.
        mBinding?.menuContainer?.setOnClickListener {
            onMenuClick?.invoke("取消")
            dismissAllowingStateLoss()
        }

        // Clears rows from an earlier build so a recreated view does not show duplicate entries.
        mBinding?.menuList?.removeAllViews()

        // Null and empty titles both skip the title row and its divider.
        if (!title.isNullOrEmpty()) {
            val titleView = createTitleView(context, title ?: "")
            mBinding?.menuList?.addView(titleView)
            mBinding?.menuList?.addView(createDividerView(dp2px(1)))
            titleView.setOnClickListener(TitleClickListener())
        }

        for (index in 0 until list.size) {
            val item = list[index]
            val itemView = createMenuView(context, item)
            // Indices start at 0, so -1 never matches, and an index beyond the list simply colors
            // nothing.
            if (highLightIndex != -1 && highLightIndex == index && this.context != null) {
                itemView.setTextColor(
                    highLightColor
                )
            }
            mBinding?.menuList?.addView(itemView)
            mBinding?.menuList?.addView(createDividerView(dp2px(1)))

            // Each listener captures its own index and reads list only when tapped, so it reports
            // whatever list holds at that position at click time.
            itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onMenuClick?.invoke(list[index])
                    dismissAllowingStateLoss()
                }
            })
        }
        mBinding?.menuList?.addView(createDividerView(dp2px(8)))
        val cancelView = createCancelView(context, "取消")
        mBinding?.menuList?.addView(cancelView)
        cancelView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onMenuClick?.invoke("取消")
                dismissAllowingStateLoss()
            }
        })
    }

    private inner class TitleClickListener : NoDoubleClickListener() {
        override fun onNoDoubleClick(p0: View?) {
        }
    }

    /**
     * ColorDrawable(0) is fully transparent, so only the inflated layout's own backgrounds show,
     * while FLAG_DIM_BEHIND darkens the activity underneath.
     */
    private fun setDialogTheme() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setWindowAnimations(R.anim.dialog_anim)
    }

    /**
     * Zero decor padding plus MATCH_PARENT sizing lets the root cover the whole screen, which the
     * outside-tap cancel depends on.
     */
    private fun setDialogWidthAndHeight() {
        val window: Window? = dialog?.window
        repeat(1) {
            window?.decorView?.setPadding(0, 0, 0, 0)
        }
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = UikitDialogBottomMenuBinding.inflateWithParent(inflater, container, false)
        return mBinding?.root
    }

    /**
     * The dialog window exists by onStart, so the styling and sizing are applied there on every
     * start.
     */
    override fun onStart() {
        super.onStart()
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
