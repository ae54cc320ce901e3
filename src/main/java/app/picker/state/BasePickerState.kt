/*
 * Holds mutable picker settings with defaults. Each subclass overrides them in setup, which runs
 * from the base initializer, and supplies tab configs through loadItems.
 */
package app.picker.state

import app.tab.config.TabConfig

/**
 * 选择器的可变状态封装。
 *
 * 子类需在 [setup] 中配置各项参数，
 * 在 [loadItems] 中返回 [TabConfig] 列表。
 */
abstract class BasePickerState {

    var keepSelection: Boolean? = null
    var columnCount = 1
    var spacing = 2
    var thumbSize = 2
    var previewCount = 2
    @get:JvmName("maxSelectableField")
    var maxSelectable = 3
    var limit = 0
    @get:JvmName("pageSizeField")
    var pageSize = 4

    var finished = false
        private set

    /**
     * The fields above are initialized before this block, so values assigned in setup stick. The
     * subclass's own properties are not initialized yet when setup runs.
     */
    init { setup() }

    /** 子类在此配置各项参数（在构造时同步调用） */
    abstract fun setup()

    /** 返回 [TabConfig] 列表 */
    abstract fun loadItems(): List<TabConfig>

    fun getMaxSelectable(): Int = maxSelectable

    fun getPageSize(): Int = pageSize

    /** 标记会话结束 */
    fun markFinished() { finished = true }

    /**
     * Both null and false count as a reset, and only true keeps the selection.
     */
    val isSelectionReset: Boolean get() = keepSelection != true
}
