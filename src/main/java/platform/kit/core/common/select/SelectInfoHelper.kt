package platform.kit.core.common.select

import com.daltavia.core.common.bean.SelectInfoBean

/** Lookups in the option lists the pickers show. */
object SelectInfoHelper {
    /**
     * The position of the option whose name or id is [value], for a picker's start position: the
     * first entry when none matches.
     */
    @JvmStatic
    fun findIndex(options: List<SelectInfoBean>, value: String?): Int {
        val index = options.indexOfFirst { it.name == value || it.id == value }
        return if (index >= 0) index else 0
    }
}
