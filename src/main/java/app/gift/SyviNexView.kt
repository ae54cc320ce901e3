package app.gift

import com.cydanix.dress_up_mall.bean.SyviNexContentBean

/**
 * 装扮页面交互接口
 */
interface SyviNexView {

    /**
     * 展示资源列表
     *
     * @param data    资源数据
     * @param isPull  是否是上拉获取更多
     * @param resType 资源类型
     */
    fun showContentList(data: List<SyviNexContentBean>?, isPull: Boolean, resType: Int)

    /**
     * 装扮成功
     *
     * @param recordData 装扮记录
     * @param position   点击位置
     */
    fun syviNexSuccess(recordData: SyviNexContentBean?, position: Int)

    /**
     * 装扮失败
     *
     * @param position 装扮点击位置
     */
    fun syviNexFail(position: Int)

    /**
     * 取消使用成功
     *
     * @param resType 资源类型
     */
    fun takeOffSuccess(resType: Int)

    /**
     * 取消使用失败
     *
     * @param resType 资源类型
     */
    fun takeOffFail(resType: Int)

    /**
     * 数据加载失败
     *
     * @param isPull  是否上拉
     * @param resType 资源类型
     */
    fun showLoadFailed(isPull: Boolean, resType: Int)
}
