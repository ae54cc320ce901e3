/*
 * Carries navigation-bar settings for a web page: a title, a background, and left and right icon
 * or text items, each with a normal and a changed colour.
 */
package com.daltavia.feature.webview.bean

import com.daltavia.core.common.bean.BaseBean

class WebNavData : BaseBean() {
    var title: String? = null
    var bgColor: String? = null

    /**
     * isLeftBack defaults to true, and every other field starts as null.
     */
    var isLeftBack: Boolean = true
    var leftIcon: String? = null
    var leftIconNormalColor: String? = null
    var leftIconChangeColor: String? = null

    var leftText: String? = null
    var leftTextNormalColor: String? = null
    var leftTextChangeColor: String? = null
    var leftTextJs: String? = null

    var rightIcon: String? = null
    var rightIconNormalColor: String? = null
    var rightIconChangeColor: String? = null

    var rightText: String? = null
    var rightTextNormalColor: String? = null
    var titleColor: String? = null
    var rightTextChangeColor: String? = null
    var rightTextJs: String? = null
}
