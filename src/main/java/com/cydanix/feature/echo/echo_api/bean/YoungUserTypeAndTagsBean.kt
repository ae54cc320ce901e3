/*
 * Serializable holder of five nullable lists of the nested Data type, one per category; each Data
 * carries url, nickname and content strings.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

import java.io.Serializable

class YoungUserTypeAndTagsBean :  BaseBean(), Serializable {

    var chat: List<Data>? = null //聊天
    var mate: List<Data>? = null //搭子
    var love: List<Data>? = null //恋爱
    var treehole: List<Data>? = null //树洞
    var matching: List<Data>? = null //匹配

    class Data : BaseBean() {
        var url: String? = null
        var nickname: String? = null
        var content: String? = null
    }

}
