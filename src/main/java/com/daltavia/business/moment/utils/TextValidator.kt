package com.daltavia.business.moment.utils

import android.text.TextUtils

/**
 * 专门处理文本内容的合法性检查和转换
 */
object TextValidator {

    @JvmStatic
    fun parseBooleanOr(input: String?, defaultValue: Boolean = false): Boolean {
        // String.toBoolean gives true only for "true" in any case and false for anything else, so
        // the default is used only when input is null.
        return try {
            input?.toBoolean()
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        } ?: defaultValue
    }

    /**
     * 检查ID是否为空或无效
     */
    @JvmStatic
    fun isInvalidId(idStr: String?): Boolean {
        // The !! cannot fail because isEmpty already returned true for null. "0", a single space
        // and any text starting with "nul" also count as invalid.
        return TextUtils.isEmpty(idStr) || idStr == " " || idStr == "0" || idStr!!.startsWith("nul")
    }

    @JvmStatic
    fun isValidId(idStr: String?): Boolean = !isInvalidId(idStr)

    /** Its callers clear or skip what it answers true for: an empty or invalid text, as [isInvalidText]. */
    @JvmStatic
    fun isValidText(text: String?): Boolean = isInvalidText(text)

    /**
     * 检查文本是否为空或无效
     */
    @JvmStatic
    fun isInvalidText(text: String?): Boolean {
        return TextUtils.isEmpty(text) || text == " " || text!!.startsWith("nul")
    }
}

/** The extension form of [TextValidator.isValidId]. */
fun String?.isValidId(): Boolean = TextValidator.isValidId(this)
