package app.gift

import com.cydanix.core.common.data.gift.Gift

/**
 * Buy results report a nullable gift id or message. Dress-up and take-off results report the
 * tapped position, and only dress-up success also passes the nullable mount.
 */
interface MountView {
    /**
     * 显示坐骑列表
     *
     * @param list     数据列表
     * @param isRefresh 是否刷新
     */
    fun showMountList(list: List<Gift>?, isRefresh: Boolean)

    /**
     * 请求失败提示
     *
     * @param isRefresh 是否刷新
     */
    fun showLoadFailed(isRefresh: Boolean)

    /**
     * 购买坐骑成功
     *
     * @param giftId 已购买的ID
     */
    fun buyMountSuccess(giftId: String?)

    /**
     * 购买坐骑失败
     *
     * @param message 购买失败提示
     */
    fun buyMountFailed(message: String?)

    /**
     * 装扮坐骑成功
     *
     * @param mount    购买的坐骑
     * @param position position
     */
    fun syviNexSuccess(mount: Gift?, position: Int)

    /**
     * 装扮坐骑失败
     *
     * @param position 点击的位置
     */
    fun syviNexFail(position: Int)

    /**
     * 取消坐骑成功
     *
     * @param position 点击的坐骑位置
     */
    fun takeOffSuccess(position: Int)

    /**
     * 取消坐骑失败
     *
     * @param position 点击的坐骑位置
     */
    fun takeOffFail(position: Int)
}
