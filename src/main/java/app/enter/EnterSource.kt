/*
 * Entry sources, each paired with a display string label.
 */
package app.enter

enum class EnterSource(val value: String) {
    /**
     * 通过IM进入
     */
    FROM_IM("通过IM进入"),
    /**
     * 进入房间自动加载
     */
    FROM_ENTER_ROOM("进入房间自动加载"),
}
