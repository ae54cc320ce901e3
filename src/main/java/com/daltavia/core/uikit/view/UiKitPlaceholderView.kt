package com.daltavia.core.uikit.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.common.util.isNullish
import app.refresh.LoggerProvider
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.databinding.UikitViewPlaceholderBinding

/**
 * Placeholder View
 */
class UiKitPlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Type codes read from the placeholderType attribute and passed to setPlaceholderType; any
     * other value falls into that method's else branch, which shows the empty icon with no title,
     * description or button.
     */
    companion object {
        const val PLACEHOLDER_EMPTY = 0
        const val PLACEHOLDER_NETWORK_ERROR = 1
        const val PLACEHOLDER_REQUEST_ERROR = 2
        const val PLACEHOLDER_NO_PERMISSION = 3
    }

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private val TAG = this::class.java.simpleName
    private var mBinding: UikitViewPlaceholderBinding? = null
    private val iconIv: ImageView?
    private val iconIvNew: ImageView?
    private val titleTv: TextView?
    private val descriptionTv: TextView?
    private val button: TextView?

    init {
        // Inflates the layout and attaches it to this view; every view field below is copied from
        // this binding, so they are set only once here.
        mBinding = UikitViewPlaceholderBinding.inflate(LayoutInflater.from(context), this, true)
        iconIv = mBinding?.leftIcon
        iconIvNew = mBinding?.rightIcon
        titleTv = mBinding?.titleText
        descriptionTv = mBinding?.descriptionText
        button = mBinding?.actionButton
        // The order of the setters below matters. setPlaceholderType runs after title and
        // description, so its own title, description and button visibility replace the ones just
        // read. The drawable and button-enable attributes are applied after it, so they override
        // the type's choices. A missing drawable attribute yields null, which
        // setPlaceholderDrawable ignores, so the type's icon stays.
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.placeholderViewAttrs)
        setPlaceholderBackgroundColor(ta.getColor(R.styleable.placeholderViewAttrs_placeholderBackgroundColor, Color.TRANSPARENT))
        setPlaceholderTitle(ta.getString(R.styleable.placeholderViewAttrs_placeholderTitle))
        setPlaceholderDescription(ta.getString(R.styleable.placeholderViewAttrs_placeholderDescription))
        setPlaceholderType(ta.getInt(R.styleable.placeholderViewAttrs_placeholderType, PLACEHOLDER_EMPTY))
        setPlaceholderDrawable(ta.getDrawable(R.styleable.placeholderViewAttrs_placeholderDrawable))
        val enableButton = ta.getBoolean(R.styleable.placeholderViewAttrs_placeholderButtonEnable, false)
        setPlaceholderButtonEnable(enableButton)
        // An explicit button text attribute wins; otherwise the default button string is used.
        ta.getString(R.styleable.placeholderViewAttrs_placeholderButtonText)?.also {
            setPlaceholderButtonText(it)
        } ?: setPlaceholderButtonText(R.string.defaultButtonText)
        ta.recycle()
        minimumWidth = resources.getDimensionPixelSize(R.dimen.placeholderMinWidth)
        // The minimum height depends on the button attribute only, not on later calls to
        // setPlaceholderButtonEnable.
        minimumHeight = if (enableButton) resources.getDimensionPixelSize(R.dimen.placeholderMinHeightWithButton) else resources.getDimensionPixelSize(R.dimen.placeholderMinHeight)
        // In the layout preview, a fixed icon and sample texts replace the theme lookups.
        if (isInEditMode) {
            setPlaceholderResource(R.drawable.placeholder_edit_mode_icon)
            setPlaceholderButtonText("没有数据")
            setPlaceholderDescription("多发一些动态吧～")
        }
    }

    /**
     * Resolves one attribute from the current theme by building a one-element array, so the value
     * sits at index 0. Only Drawable is handled; any other T logs an error and returns null. The
     * array is recycled before either result is returned.
     */
    private inline fun <reified T> fetchAttr(@AttrRes id: Int): T? {
        return intArrayOf(id)
            .let { context.obtainStyledAttributes(it) }
            .run {
                val attr = when (T::class.java) {
                    Drawable::class.java -> getDrawable(0) as? T
                    else -> {
                        LoggerProvider.logger.e(TAG, "fetchAttr :: unable to find target attr from theme, id = $id, check if your theme implement from @style/Uikit.Light")
                        null
                    }
                }
                recycle()
                attr
            }
    }

    /**
     * 显示新图标并隐藏原图标
     */
    fun setNewPlaceholderResource(@DrawableRes resId: Int) {
        // The two icon views are exclusive: this shows the right icon, and setPlaceholderResource
        // switches back to the left one.
        iconIv?.visibility = View.GONE
        iconIvNew?.visibility = View.VISIBLE
        iconIvNew?.setImageResource(resId)
    }

    /**
     * A null bitmap is ignored and leaves the old image. Visibility is not changed, so the image
     * is not seen while the right icon is active.
     */
    fun setPlaceHolderBitmap(bitMap: Bitmap?) {
        bitMap?.let {
            iconIv?.setImageBitmap(it)
        }
    }

    fun setPlaceholderBackground(@DrawableRes resId: Int) {
        mBinding?.rootLayout?.setBackgroundResource(resId)
    }

    fun setPlaceholderBackgroundColor(@ColorInt color: Int) {
        mBinding?.rootLayout?.setBackgroundColor(color)
    }

    fun setPlaceholderButtonBackground(resId: Int) {
        button?.setBackgroundResource(resId)
    }

    fun setPlaceholderButtonEnable(enable: Boolean) {
        button?.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * Wraps the caller's lambda so the click is also reported to the auto-track helper after the
     * lambda runs.
     */
    fun setPlaceholderButtonListener(listener: (View) -> Unit) {
        button?.setOnClickListener { view ->
            listener.invoke(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Passes the listener straight to the button with no tracking; null removes the current
     * listener.
     */
    fun setPlaceholderButtonListener(listener: OnClickListener?) {
        button?.setOnClickListener(listener)
    }

    /**
     * Null becomes an empty label, but the button keeps its visibility.
     */
    fun setPlaceholderButtonText(text: String?) {
        button?.text = text ?: ""
    }

    fun setPlaceholderButtonText(@StringRes resId: Int) {
        button?.text = resources.getString(resId)
    }

    fun setPlaceholderButtonTextColor(color: Int) {
        button?.setTextColor(color)
    }

    fun setPlaceholderDescription(@StringRes resId: Int) {
        setPlaceholderDescription(resources.getString(resId))
    }

    /**
     * When isNullish reports the text as absent, the view is hidden rather than left empty;
     * otherwise it is shown with the text.
     */
    fun setPlaceholderDescription(text: String?) {
        if (text.isNullish()) {
            descriptionTv?.visibility = View.GONE
        } else {
            descriptionTv?.visibility = View.VISIBLE
            descriptionTv?.text = text ?: ""
        }
    }

    /**
     * Null is ignored and keeps the current image. This is how the theme lookups in
     * setPlaceholderType leave the icon alone when the theme lacks the attribute.
     */
    fun setPlaceholderDrawable(drawable: Drawable?) {
        drawable?.let {
            iconIv?.setImageDrawable(drawable)
        }
    }

    /**
     * Shows the left icon and hides the right one, undoing setNewPlaceholderResource.
     */
    fun setPlaceholderResource(@DrawableRes resId: Int) {
        iconIv?.visibility = View.VISIBLE
        iconIvNew?.visibility = View.GONE
        iconIv?.setImageResource(resId)
    }

    fun setPlaceholderTitle(@StringRes resId: Int) {
        setPlaceholderTitle(resources.getString(resId))
    }

    fun setPlaceholderTitle(text: String?) {
        if (text.isNullish()) {
            titleTv?.visibility = View.GONE
        } else {
            titleTv?.visibility = View.VISIBLE
            titleTv?.text = text ?: ""
        }
    }

    /**
     * Each branch sets the icon from a theme attribute, then the title, description and button.
     * For example, PLACEHOLDER_NETWORK_ERROR (1) shows the error drawable, the network title and
     * description, and an enabled button with the default text. The icon is changed only if the
     * theme supplies the drawable.
     */
    fun setPlaceholderType(type: Int) {
        when (type) {
            PLACEHOLDER_EMPTY -> {
                fetchAttr<Drawable>(R.attr.placeholderEmptyDrawable)?.also {
                    setPlaceholderDrawable(it)
                }
                setPlaceholderTitle(resources.getString(R.string.emptyTitle))
                // The cast selects the String overload, because a bare null would be ambiguous
                // with the Int overload.
                setPlaceholderDescription(null as String?)
                setPlaceholderButtonEnable(false)
            }
            PLACEHOLDER_NETWORK_ERROR -> {
                fetchAttr<Drawable>(R.attr.placeholderErrorDrawable)?.also {
                    setPlaceholderDrawable(it)
                }
                setPlaceholderTitle(R.string.networkErrorTitle)
                setPlaceholderDescription(R.string.networkErrorDescription)
                // The button text is reset here, so a custom text set earlier is replaced whenever
                // an error type is applied.
                setPlaceholderButtonEnable(true)
                setPlaceholderButtonText(R.string.defaultButtonText)
            }
            PLACEHOLDER_REQUEST_ERROR -> {
                fetchAttr<Drawable>(R.attr.placeholderErrorDrawable)?.also {
                    setPlaceholderDrawable(it)
                }
                setPlaceholderTitle(R.string.requestErrorTitle)
                setPlaceholderDescription(R.string.requestErrorDescription)
                setPlaceholderButtonEnable(true)
                setPlaceholderButtonText(R.string.defaultButtonText)
            }
            PLACEHOLDER_NO_PERMISSION -> {
                fetchAttr<Drawable>(R.attr.placeholderNoPermissionDrawable)?.also {
                    setPlaceholderDrawable(it)
                }
                setPlaceholderTitle(R.string.noPermissionTitle)
                // An empty string is passed instead of null; whether it hides the view depends on
                // isNullish.
                setPlaceholderDescription("")
                setPlaceholderButtonEnable(false)
            }
            else -> {
                fetchAttr<Drawable>(R.attr.placeholderEmptyDrawable)?.also {
                    setPlaceholderDrawable(it)
                }
                setPlaceholderTitle(null as String?)
                setPlaceholderDescription(null as String?)
                setPlaceholderButtonEnable(false)
            }
        }
    }
}
