/*
 * Opt-in switches for page-view and stay-duration reporting, plus the $title value, with every
 * default turning tracking off.
 */
package com.daltavia.core.uikit.containers

interface ExposeTrackable {

    /**
     * 是否自动上报页面浏览事件 AppPageView，默认为false
     */
    fun autoTrackExpose(): Boolean = false

    /**
     * 是否自动上报页面停留时长，默认为false
     */
    fun autoTrackExposeDuration(): Boolean = false

    /**
     * 曝光点属性名称 $title
     */
    fun getName(): String? = null
}
