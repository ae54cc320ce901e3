/*
 * Response bean that lists skill resources in groups: a count, plus resource_array of
 * ResourceGroup, where each group has an index and its own SkillRes list. Both lists stay null
 * until filled, so readers must handle null.
 */
package com.fennevik.skill.res.bean

import com.daltavia.core.common.bean.BaseBean

class SkillResResponse : BaseBean() {
    var count: Int = 0

    var resource_array: MutableList<ResourceGroup>? = null

    class ResourceGroup {
        /**
         * Defaults to -1 until a value is populated.
         */
        var index: Int = -1

        var resources: MutableList<SkillRes>? = null
    }

    /**
     * Unpopulated fields keep their defaults: empty strings, 10 for retryCounts and false for
     * forceDownload.
     */
    class SkillRes : BaseBean() {
        var id: String = ""
             //资源display url地址
        var url: String = ""
            //资源解压地址，解压后的路径
        var decodeUrl: String = ""
             //资源md5
        var md5: String = ""
        //icon图片显示
        var icon: String = ""
        var name: String = ""
        var retryCounts: Int = 10
        var forceDownload: Boolean = false
    }

}
