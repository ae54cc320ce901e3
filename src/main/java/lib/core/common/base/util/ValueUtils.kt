package lib.core.common.base.util

object ValueUtils {
    /** True for a missing or zero number. */
    @JvmStatic
    fun isEmptyValue(value: Int?): Boolean = value == null || value == 0

    /** True for missing, empty or blank text. */
    @JvmStatic
    fun isEmptyText(text: CharSequence?): Boolean = text.isNullOrBlank()
}
