/*
 * Lets a button take its text, text colour and background colour from settings found by key, and
 * then holds them. configure(key) fetches a ConfigureButtonInfo from ConfigureUiCache and applies
 * each value that is present and parses, calling super so its own overrides do not block it. After
 * that, the overridden setters drop outside calls for any value the settings supply. Until
 * configure runs, mConfigureButtonInfo is null and every setter passes through.
 */
package com.daltavia.core.uikit.view.configure_ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.configureimage.ConfigureUiCache
import app.log6.LogFacade
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigureButtonInfo

/** True when Color.parseColor reads [value] as a colour. */
internal fun isColorSet(value: String?): Boolean {
    // Null, empty and whitespace-only strings count as unset without trying to parse.
    if (value.isNullOrBlank()) return false
    return try {
        Color.parseColor(value)
        true
    } catch (e: Exception) {
        false
    }
}

class ConfigureButton : AppCompatButton {
    private var mConfigureButtonInfo: ConfigureButtonInfo? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Returns the parsed bgcolor, or -1 when it is blank or fails to parse; -1 is also opaque
     * white (0xFFFFFFFF), so configure checks isColorSet rather than this value.
     */
    private fun getConfigureBackgroundColor(): Int {
        if (mConfigureButtonInfo?.bgcolor.isNullOrBlank()) {
            return -1
        }
        try {
            LogFacade.error(TAG, "[ConfigureButton] >>> bgcolor = " + mConfigureButtonInfo?.bgcolor)
            return Color.parseColor(
                mConfigureButtonInfo?.bgcolor
            )
        } catch (e: Exception) {
            LogFacade.error(TAG, "[ConfigureButton] >>> 解析bgcolor异常，不使用配置 " + e.message)
            return -1
        }
    }

    /**
     * Same rule as getConfigureBackgroundColor, applied to the text colour.
     */
    private fun getConfigureColor(): Int {
        if (mConfigureButtonInfo?.color.isNullOrBlank()) {
            return -1
        }
        try {
            LogFacade.error(TAG, "[ConfigureButton] >>> color = " + mConfigureButtonInfo?.color)
            return Color.parseColor(
                mConfigureButtonInfo?.color
            )
        } catch (e: Exception) {
            LogFacade.error(TAG, "[ConfigureButton] >>> 解析color异常，不使用配置 " + e.message)
            return -1
        }
    }

    /**
     * True when no content is configured; configure and setText both use it to decide whether the
     * configured text wins.
     */
    private fun isNameEmpty(): Boolean {
        LogFacade.error(TAG, "[ConfigureButton] >>> name = " + mConfigureButtonInfo?.content)
        return mConfigureButtonInfo?.content.isNullOrBlank()
    }

    /**
     * Replaces any earlier settings; a value missing from the new lookup leaves what the view
     * already shows and unblocks that setter.
     */
    fun configure(key: String) {
        mConfigureButtonInfo = ConfigureUiCache.getInstance().getButtonInfo(key)
        if (!isNameEmpty()) {
            super.setText(mConfigureButtonInfo?.content, TextView.BufferType.NORMAL)
        }
        val color = getConfigureColor()
        if (isColorSet(mConfigureButtonInfo?.color)) {
            super.setTextColor(color)
        }
        val backgroundColor = getConfigureBackgroundColor()
        if (isColorSet(mConfigureButtonInfo?.bgcolor)) {
            super.setBackground(ColorDrawable(backgroundColor))
        }
    }

    override fun setBackground(background: Drawable?) {
        // A bgcolor that is missing or unparseable (nothing configured) lets the call
        // through.
        if (!isColorSet(mConfigureButtonInfo?.bgcolor)) {
            super.setBackground(background)
        }
    }

    /**
     * Blocked in the same way as setBackground whenever a valid bgcolor is configured.
     */
    override fun setBackgroundColor(color: Int) {
        if (!isColorSet(mConfigureButtonInfo?.bgcolor)) {
            super.setBackgroundColor(color)
        }
    }

    /**
     * Outside text is applied only while no content is configured, so once configure has set a
     * name, later setText calls are dropped.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (isNameEmpty()) {
            super.setText(text, type)
        }
    }

    override fun setTextColor(color: Int) {
        // Each call parses the configured color again; a color that is missing or unparseable
        // (nothing configured) lets the call through.
        if (!isColorSet(mConfigureButtonInfo?.color)) {
            super.setTextColor(color)
        }
    }

    companion object {
        const val TAG = "ConfigureButton"
    }
}
