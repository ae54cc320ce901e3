/*
 * Holds one app version record for the update flow. Every field is nullable except status, whose
 * default of 0 means a normal update. toString lists all nine fields.
 */
package cn.com.elradex.update.bean

import com.daltavia.core.common.bean.BaseBean
class AppVersions : BaseBean() {
    /**
     * 主键id
     */
    var id: String? = null

    /**
     * 版本号
     */
    var version_num: String? = null

    /**
     * The update dialog uses this as its headline and falls back to a fixed title when it is
     * empty.
     */
    var name: String? = null

    /**
     * 版本说明名字
     */
    var title: String? = null

    /**
     * 版本更新说明
     */
    var desc: String? = null

    /**
     * 下载地址
     */
    var url: String? = null

    /**
     * 状态，0：正常更新，其他：强制更新
     */
    var status = 0

    /**
     * 创建时间
     */
    var created_at: String? = null

    /**
     * 更新时间
     */
    var updated_at: String? = null
    override fun toString(): String {
        return "AppVersions{" +
                "id = " + id +
                ", version_num=" + version_num +
                ", name=" + name +
                ", title=" + title +
                ", desc=" + desc +
                ", url=" + url +
                ", status=" + status +
                ", created_at= " + created_at +
                " , updated_at=" + updated_at +
                "} "
    }
}
