/*
 * Controls an update dialog: closing it, whether the user may close it, and its title, subtitle
 * and description text.
 */
package app.ids3

interface UpdateDialog {

    /**
     * 手动关闭更新弹窗
     */
    fun close()

    /**
     * 是否允许手动关闭
     */
    fun setAllowManualClose(allow: Boolean)

    /**
     * 设置标题
     */
    fun setTitle(title: String)

    /**
     * 设置副标题
     */
    fun setSubTitle(subTitle: String)

    /**
     * 设置升级描述
     */
    fun setDesc(desc: String)
}
