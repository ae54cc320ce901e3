/*
 * Shows a full-size placeholder for empty or failed content, using an inflated layout with an
 * icon, a title, a subtitle and one action button. Callers normally call setModel with an
 * EmptyState value. That call makes the view visible, fills in the icon, size and texts, and wires
 * either the button or the whole view to the listener through the chainable setters. The chosen
 * state is stored so that a later tap on the root can decide whether to spin the icon. Every
 * visibility change first clears that spin and the button's loading indicator. While
 * isInterceptEvent is true, touches the base view does not handle are swallowed.
 */
package com.daltavia.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import app.session.AuthSession as AppSession
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.databinding.UikitLikeMeViewEmptyDataBinding
import app.util7.ScreenUtils as DensityUtils
import app.view.click.DebouncedClickListener
@SuppressLint("ClickableViewAccessibility")
class UiKitEmptyLikeMeDataView(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {

    interface RightClickListener

    interface ClickListener {
        fun onClick(view: View)
    }

    /**
     * Nullable, so every access goes through safe calls; it is assigned in initBinding before
     * anything else reads it.
     */
    private var binding: UikitLikeMeViewEmptyDataBinding? = null
    /**
     * Last state given to setModel; it starts as NETWORK_ERROR and is read only by the root click
     * handler.
     */
    private var state: EmptyState = EmptyState.NETWORK_ERROR
    /**
     * True by default, so onTouchEvent consumes touches the base view left unhandled and keeps
     * them from reaching views underneath.
     */
    private var isInterceptEvent = true

    /**
     * Inflates the layout and attaches it to this view, then starts hidden until setModel shows
     * it. The binding must be assigned before visibility is set, because the overridden
     * setVisibility calls resetLoading, which reads the binding.
     */
    private fun initBinding() {
        binding = UikitLikeMeViewEmptyDataBinding.inflate(LayoutInflater.from(context), this, true)
        visibility = View.GONE
    }

    init {
        initBinding()
    }

    /**
     * Stops any icon rotation begun by startRotateAnimation and hides the button's loading
     * indicator.
     */
    private fun resetLoading() {
        binding?.errorIcon?.clearAnimation()
        binding?.button?.setLoadingVisibility(View.GONE)
    }

    fun setButtonVisibility(visibility: Int): UiKitEmptyLikeMeDataView {
        binding?.button?.visibility = visibility
        return this
    }

    /**
     * Shows the button, turns off root clicks and sends button taps to the listener, passing the
     * button as the view. A null listener leaves a visible button whose taps do nothing. Returns
     * this for chaining.
     */
    fun setActionClickListener(listener: ClickListener?): UiKitEmptyLikeMeDataView {
        setButtonVisibility(View.VISIBLE)
        isClickable = false

        binding?.button?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                binding?.let {
                    listener?.onClick(it.button)
                }
            }
        })
        return this
    }

    /**
     * Same wiring as setActionClickListener but with a non-null listener; it replaces any earlier
     * button click listener.
     */
    fun setRetryClickListener(listener: ClickListener): UiKitEmptyLikeMeDataView {
        setButtonVisibility(View.VISIBLE)
        isClickable = false

        binding?.button?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                binding?.let {
                    listener.onClick(it.button)
                }
            }
        })
        return this
    }

    fun setRightClickListener(listener: RightClickListener?) {

    }

    /**
     * Hides the button and makes the whole view the tap target. In the REQUEST_ERROR state a tap
     * spins the icon before the listener is called with this view.
     */
    fun setRootClickListener(listener: ClickListener): UiKitEmptyLikeMeDataView {
        setButtonVisibility(View.GONE)
        isClickable = true

        setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (state == EmptyState.REQUEST_ERROR) {
                    startRotateAnimation()
                }

                listener.onClick(this@UiKitEmptyLikeMeDataView)
            }
        })
        return this
    }

    /**
     * Stores the state, makes the view visible and fills in the icon (150 dp square in every
     * branch), the title and the subtitle. Each branch sets only what it needs, so listeners and
     * button visibility from an earlier call can remain; NO_DATA changes neither of them.
     */
    fun setModel(model: EmptyState, listener: ClickListener?) {
        state = model
        visibility = View.VISIBLE

        when (model) {
            EmptyState.REQUEST_ERROR -> {
                setImageResource(R.drawable.uikit_img_refresh_empty_data)
                setImageSize(DensityUtils.dpToPx(150f), DensityUtils.dpToPx(150f))
                setTitleText(context.getString(R.string.uikit_empty_view_request_error))
                setSubtitleText(context.getString(R.string.uikit_empty_view_refresh_text))
                // With a null listener, no click wiring happens for this state.
                listener?.run {
                    setRootClickListener(this)
                    setRetryClickListener(this)
                }
            }

            EmptyState.NETWORK_ERROR -> {
                setImageResource(R.drawable.uikit_img_network_error)
                setImageSize(DensityUtils.dpToPx(150f), DensityUtils.dpToPx(150f))
                setTitleText(context.getString(R.string.uikit_empty_view_network_error))
                setSubtitleText(context.getString(R.string.uikit_empty_view_network_error2))
                listener?.run {
                    setRetryClickListener(this)
                }
            }

            EmptyState.NO_DATA -> {
                setImageResource(R.drawable.uikit_img_refresh_empty_data)
                setImageSize(DensityUtils.dpToPx(150f), DensityUtils.dpToPx(150f))
                setTitleText(context.getString(R.string.uikit_empty_view_no_data))
                // An empty subtitle hides the subtitle view.
                setSubtitleText("")
            }

            EmptyState.CONVERSATION_NO_DATA -> {
                setImageResource(R.drawable.uikit_img_refresh_empty_data)
                setImageSize(DensityUtils.dpToPx(150f), DensityUtils.dpToPx(150f))
                setTitleText("匹配成功后你们将能开启会话")
                setSubtitleText("")
                binding?.button?.setButtonText("去推荐页右划")
                setActionClickListener(listener)
            }

            EmptyState.LIKE_ME_NO_DATA -> {
                // The current member may be null; a null member counts as neither SVIP nor female
                // in the checks below.
                val mine = AppSession.getInstance().getCurrentMember()
                setImageResource(R.drawable.uikit_img_like_me_empty_data)
                setImageSize(DensityUtils.dpToPx(150f), DensityUtils.dpToPx(150f))
                setTitleText("暂时没有收到喜欢")

                // SVIP members get no button and no subtitle; everyone else gets a visible button
                // and a subtitle chosen by isFemale.
                if (mine?.is_svip == true) {
                    binding?.button?.visibility = View.GONE
                    setSubtitleText("")
                } else {
                    binding?.button?.visibility = View.VISIBLE

                    if (mine?.isFemale() == true) {
                        setSubtitleText("当有人喜欢你时，可开通特权解锁他是谁，\n立刻与他配对聊天")
                    } else {
                        setSubtitleText("当有人喜欢你时，可开通特权解锁她是谁，\n立刻与她配对聊天")
                    }

                    binding?.button?.setButtonText("开通「查看谁喜欢我」")
                    setActionClickListener(listener)
                }
            }
        }
    }

    fun setImageResource(@DrawableRes resId: Int): UiKitEmptyLikeMeDataView {
        binding?.errorIcon?.setImageResource(resId)
        return this
    }

    /**
     * Writes pixel sizes straight into the icon's existing layout params; nothing changes if the
     * icon has none.
     */
    fun setImageSize(width: Int, height: Int): UiKitEmptyLikeMeDataView {
        binding?.errorIcon?.layoutParams?.width = width
        binding?.errorIcon?.layoutParams?.height = height
        return this
    }

    fun setTitleText(text: String): UiKitEmptyLikeMeDataView {
        binding?.errorText?.text = text
        return this
    }

    fun setSubtitleText(text: String): UiKitEmptyLikeMeDataView {
        // Empty text hides the subtitle so it takes no space, so setSubtitleText("") gives GONE,
        // while any non-empty text shows it.
        binding?.errorSubText?.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        binding?.errorSubText?.text = text
        return this
    }

    /**
     * Loads the rotate animation and restarts it on the icon, clearing any running one first;
     * resetLoading stops it.
     */
    private fun startRotateAnimation() {
        AnimationUtils.loadAnimation(context, R.anim.uikit_rotate_anim).let {
            binding?.errorIcon?.clearAnimation()
            binding?.errorIcon?.startAnimation(it)
        }
    }

    enum class EmptyState {
        NETWORK_ERROR,
        REQUEST_ERROR,
        NO_DATA,
        CONVERSATION_NO_DATA,
        LIKE_ME_NO_DATA
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Lets the base view handle clicks first; otherwise the result says whether the touch is
        // swallowed here or falls through.
        return super.onTouchEvent(event) || isInterceptEvent
    }

    /**
     * Passing false lets touches the base view does not handle fall through to views behind this
     * one.
     */
    fun setIsInterceptEvent(intercept: Boolean) {
        isInterceptEvent = intercept
    }

    /**
     * Every visibility change, whether showing or hiding, first stops the icon animation and hides
     * the button's loading indicator.
     */
    override fun setVisibility(visibility: Int) {
        resetLoading()
        super.setVisibility(visibility)
    }
}
