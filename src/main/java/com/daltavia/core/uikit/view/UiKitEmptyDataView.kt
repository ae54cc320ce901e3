/*
 * Shows a placeholder panel with an icon, a title, an optional description and an action button
 * when a screen has no content or fails to load. showState picks one of five DataState presets,
 * fills image, size and text through the chainable setters, and attaches a caller's ClickListener
 * to the button, the whole panel, or both. Each click goes through DebouncedClickListener, and in
 * REQUEST_ERROR a whole-panel click spins the icon first. Every visibility change runs resetViews.
 * By default the panel reports every touch as consumed.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import cn.com.elradex.member.bean.BaseMemberBean

import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.databinding.UikitViewEmptyDataBinding

import app.session.AuthSession as AppSession
import app.util7.ScreenUtils as DensityUtils
import app.view.click.DebouncedClickListener
class UiKitEmptyDataView : RelativeLayout {

    /**
     * Each value selects one branch in showState, and the stored value also decides whether a
     * whole-panel click spins the icon.
     */
    enum class DataState {
        NETWORK_ERROR, REQUEST_ERROR, NO_DATA, CONVERSATION_NO_DATA, LIKE_ME_NO_DATA
    }

    /**
     * Null only until initBinding runs in the constructor, so every access is null-safe and
     * setters do nothing in that window.
     */
    private var binding: UikitViewEmptyDataBinding? = null

    private var state: DataState = DataState.NETWORK_ERROR

    /**
     * Defaults to true, so onTouchEvent consumes touches until setIsInterceptEvent(false) is
     * called.
     */
    private var isInterceptEvent = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding()
    }

    private fun initBinding() {
        binding = UikitViewEmptyDataBinding.inflate(LayoutInflater.from(context), this, true)

        // The panel starts hidden and showState makes it visible. The overridden setVisibility
        // also runs resetViews here.
        visibility = View.GONE
    }

    /**
     * Runs on every visibility change, so a shown or hidden panel never keeps a spinning icon or
     * loading indicator left from an earlier retry.
     */
    fun resetViews() {
        binding?.errorIcon?.clearAnimation()
        binding?.button?.setLoadingVisibility(View.GONE)
    }

    fun setContentVisibility(visibility: Int): UiKitEmptyDataView {
        binding?.button?.visibility = visibility
        return this
    }

    /**
     * Works like setButtonListener but accepts null. The button is still shown and debounced, and
     * with a null listener a click does nothing.
     */
    private fun setOptionalButtonListener(listener: ClickListener?): UiKitEmptyDataView {
        setContentVisibility(View.VISIBLE)
        binding?.button?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                binding?.let { listener?.onClick(it.button) }
            }

        })

        isClickable = false
        return this
    }

    fun setButtonListener(listener: ClickListener): UiKitEmptyDataView {
        setContentVisibility(View.VISIBLE)
        binding?.button?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                binding?.let { listener.onClick(it.button) }
            }
        })
        isClickable = false
        return this
    }

    /**
     * Hides the button and makes the whole panel the tap target. In REQUEST_ERROR the icon starts
     * rotating before the listener runs.
     */
    fun setViewClickListener(listener: ClickListener): UiKitEmptyDataView {
        setContentVisibility(View.GONE)

        setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                if (state == DataState.REQUEST_ERROR) {
                    startRotateAnimation()
                }
                listener.onClick(this@UiKitEmptyDataView)
            }
        })
        isClickable = true
        return this
    }

    fun setRightClickListener(listener: RightClickListener?) {

    }


    /**
     * The state is stored before the branch runs, so later whole-panel clicks read it. Every
     * branch sets an image, a 150 by 150 dp size and a title, then either fills or clears the
     * description.
     */
    fun showState(model: DataState, listener: ClickListener?) {
        this.state = model
        visibility = View.VISIBLE

        when (state) {
            DataState.NETWORK_ERROR -> {
                setImage(R.drawable.uikit_img_network_error)
                setImageSize(DensityUtils.dpToPx(150f), DensityUtils.dpToPx(150f))
                val title = context.getString(R.string.uikit_empty_view_network_error)
                setTitle(title)
                val subTitle = context.getString(R.string.uikit_empty_view_network_error2)
                setDescription(subTitle)

                listener?.let { setButtonListener(it) }
            }

            DataState.REQUEST_ERROR -> {
                setImage(R.drawable.uikit_img_refresh_empty_data)
                setImageSize(DensityUtils.dpToPx(150f), DensityUtils.dpToPx(150f))
                val title = context.getString(R.string.uikit_empty_view_request_error)
                setTitle(title)
                val subTitle = context.getString(R.string.uikit_empty_view_refresh_text)
                setDescription(subTitle)

                // The panel listener is set first and the button listener second. Because
                // setButtonListener runs last, the button ends up visible and isClickable ends up
                // false, while the panel's own click listener stays attached.
                listener?.let {
                    setViewClickListener(listener)
                    setButtonListener(listener)
                }
            }

            DataState.NO_DATA -> {
                setImage(R.drawable.uikit_img_refresh_empty_data)
                setImageSize(DensityUtils.dpToPx(150f), DensityUtils.dpToPx(150f))
                val title = context.getString(R.string.uikit_empty_view_no_data)
                setTitle(title)
                // An empty string hides the description line through setDescription.
                setDescription("")
            }
            DataState.CONVERSATION_NO_DATA -> {
                setImage(R.drawable.uikit_img_refresh_empty_data)
                setImageSize(DensityUtils.dpToPx(150f), DensityUtils.dpToPx(150f))
                setTitle("匹配成功后你们将能开启会话")
                setDescription("")

                binding?.button?.setButtonText("去推荐页右划")
                setOptionalButtonListener(listener)
            }

            DataState.LIKE_ME_NO_DATA -> {
                // A null member takes the same path as a member without is_svip: the button is
                // shown and the description is filled.
                val member: BaseMemberBean? = AppSession.getInstance().getMember()
                setImage(R.drawable.uikit_img_like_me_empty_data)
                setImageSize(DensityUtils.dpToPx(150f), DensityUtils.dpToPx(150f))
                setTitle("暂时没有收到喜欢")

                binding?.button?.setButtonText("开通「查看谁喜欢我」")
                // This makes the button visible, and the check below may hide it again.
                setOptionalButtonListener(listener)

                if (member != null && member.is_svip) {
                    binding?.button?.visibility = View.GONE
                    setDescription("")
                } else {
                    binding?.button?.visibility = View.VISIBLE
                    setDescription("当有人喜欢你时，可开通特权解锁她是谁，\n立刻与她配对聊天")
                }
            }
        }
    }

    fun setContentBackgroundColor(@ColorInt color: Int): UiKitEmptyDataView {
        binding?.root?.setBackgroundColor(color)
        return this
    }

    fun setImage(@DrawableRes id: Int): UiKitEmptyDataView {
        binding?.errorIcon?.setImageResource(id)
        return this
    }

    fun setImageSize(width: Int, height: Int): UiKitEmptyDataView {
        // Writes pixel values into the icon's existing layout params. Callers in showState pass dp
        // values converted with dpToPx.
        binding?.errorIcon?.layoutParams?.width = width
        binding?.errorIcon?.layoutParams?.height = height
        return this
    }

    fun setTitle(text: String): UiKitEmptyDataView {
        binding?.errorText?.text = text
        return this
    }

    fun setDescription(text: String): UiKitEmptyDataView {
        // Empty text sets the line to GONE so it takes no space in the layout.
        if (text.isEmpty()) {
            binding?.errorSubText?.visibility = View.GONE
        } else {
            binding?.errorSubText?.visibility = View.VISIBLE
        }
        binding?.errorSubText?.text = text
        return this
    }

    // Swallows touches so they don't reach views underneath, unless disabled.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true for ACTION_DOWN makes Android deliver the rest of that gesture to this
        // view.
        return super.onTouchEvent(event) || isInterceptEvent
    }

    private fun startRotateAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.uikit_rotate_anim)
        // Clearing the animation first makes a repeated tap restart the rotation from its
        // beginning.
        binding?.errorIcon?.clearAnimation();
        binding?.errorIcon?.startAnimation(animation);
    }

    fun setIsInterceptEvent(intercept: Boolean) {
        this.isInterceptEvent = intercept
    }

    override fun setVisibility(visibility: Int) {
        // resetViews runs before the visibility actually changes, whichever value is passed.
        resetViews()
        super.setVisibility(visibility)
    }

    interface ClickListener {
        fun onClick(view: View?)
    }

    interface RightClickListener
}
