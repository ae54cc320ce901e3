/*
 * Applies text, size, weight and colours looked up by key from ConfigureUiCache to a text view and
 * then keeps most of them from being replaced. configure(key) stores the ConfigureTextInfo and
 * writes each configured value through the parent's setters. The overridden setters read the same
 * info and ignore calls for an attribute that has a configured value. Each getter parses its
 * string field and falls back to -1 when the field is blank or fails to parse.
 */
package com.daltavia.core.uikit.view.configure_ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.log6.LogFacade
import app.configureimage.ConfigureUiCache
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigureTextInfo

/**
 * @Description: 可配置属性的TextView.
 */
class ConfigureTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "ConfigureTextView"
    }

    /**
     * Null until configure runs, so before then the getters return their -1 fallbacks and the
     * setters pass through.
     */
    private var mConfigureTextInfo: ConfigureTextInfo? = null

    override fun setTextSize(size: Float) {
        // Only a negative value (the -1 fallback) lets callers change the size. A configured "0"
        // parses to 0f, which blocks callers here and is also skipped by configure's > 0 check, so
        // the size keeps its earlier value.
        if (getConfigureTextSize()!! < 0f) {
            super.setTextSize(size)
        }
    }

    /**
     * Passes straight through, so later setText calls replace the content written by configure.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
    }

    override fun setBackgroundColor(color: Int) {
        if (!isColorSet(mConfigureTextInfo?.bgcolor)) {
            super.setBackgroundColor(color)
        }
    }

    override fun setBackground(background: Drawable?) {
        if (!isColorSet(mConfigureTextInfo?.bgcolor)) {
            super.setBackground(background)
        }
    }

    override fun setTextColor(color: Int) {
        if (!isColorSet(mConfigureTextInfo?.color)) {
            super.setTextColor(color)
        }
    }

    override fun setTypeface(tf: Typeface?) {
        if (!hasConfigureBlod()) {
            super.setTypeface(tf)
        }
    }

    fun configure(key: String) {
        mConfigureTextInfo = ConfigureUiCache.getInstance().getTextInfo(key)
        if (!isContentEmpty()) {
            text = mConfigureTextInfo?.content
        }
        val configureTextSize = getConfigureTextSize()!!
        if (configureTextSize > 0) {
            // 直接调用父类，自身的重写在有配置时会忽略设置
            super.setTextSize(configureTextSize)
        }

        if (hasConfigureBlod()) {
            // A trimmed "1" selects DEFAULT_BOLD and "2" selects DEFAULT; any other value leaves
            // the typeface alone and lets setTypeface calls through.
            super.setTypeface(if ("1" == mConfigureTextInfo?.bold?.trim()) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            })
        }

        val configureColor = getConfigureColor()
        // Applied only when isColorSet accepts the raw string; the value passed on is
        // getConfigureColor's result, which is -1 if parsing failed.
        if (isColorSet(mConfigureTextInfo?.color)) {
            super.setTextColor(configureColor)
        }

        val configureBackgroundColor = getConfigureBackgroundColor()
        if (isColorSet(mConfigureTextInfo?.bgcolor)) {
            // Goes through the parent so this class's setBackground override, which blocks outside
            // backgrounds once bgcolor is set, does not drop it.
            super.setBackground(ColorDrawable(configureBackgroundColor))
        }
    }

    private fun getConfigureBackgroundColor(): Int {
        return if (!mConfigureTextInfo?.bgcolor.isNullOrBlank()) {
            try {
                LogFacade.error(TAG, "[ConfigureTextView] >>> bgcolor = ${mConfigureTextInfo?.bgcolor}")
                // Color.parseColor accepts forms like "#FF0000", giving 0xFFFF0000, and throws
                // IllegalArgumentException on anything else, which lands in the catch.
                Color.parseColor(mConfigureTextInfo?.bgcolor)
            } catch (e: Exception) {
                LogFacade.error(TAG, "[ConfigureTextView] >>> 解析bgcolor异常，不使用配置 ${e.message}")
                -1
            }
        } else -1
    }

    private fun getConfigureColor(): Int {
        return if (!mConfigureTextInfo?.color.isNullOrBlank()) {
            try {
                LogFacade.error(TAG, "[ConfigureTextView] >>> color = ${mConfigureTextInfo?.color}")
                Color.parseColor(mConfigureTextInfo?.color)
            } catch (e: Exception) {
                LogFacade.error(TAG, "[ConfigureTextView] >>> 解析color异常，不使用配置 ${e.message}")
                -1
            }
        } else -1
    }

    private fun getConfigureTextSize(): Float? {
        val defConfigureTextSize = -1f
        return if (!mConfigureTextInfo?.fontSize.isNullOrBlank()) {
            try {
                LogFacade.error(TAG, "[ConfigureTextView] >>> fontSize = ${mConfigureTextInfo?.fontSize}")
                // "14.5" becomes 14.5f, while "14sp" makes toFloat throw NumberFormatException and
                // returns -1f.
                mConfigureTextInfo?.fontSize?.toFloat()
            } catch (e: Exception) {
                LogFacade.error(TAG, "[ConfigureTextView] >>> 解析fontSize异常，不使用配置 ${e.message}")
                defConfigureTextSize
            }
        } else defConfigureTextSize
    }

    private fun hasConfigureBlod(): Boolean {
        LogFacade.error(TAG, "[ConfigureTextView] >>> bold = ${mConfigureTextInfo?.bold}")
        // Only the trimmed values "1" and "2" count as configured; " 2 " counts, "bold" does not.
        val hasConfigureBlod = "1" == mConfigureTextInfo?.bold?.trim() || "2" == mConfigureTextInfo?.bold?.trim()
        return hasConfigureBlod
    }

    private fun isContentEmpty(): Boolean {
        LogFacade.error(TAG, "[ConfigureTextView] >>> content = ${mConfigureTextInfo?.content}")
        return mConfigureTextInfo?.content.isNullOrBlank()
    }

}
