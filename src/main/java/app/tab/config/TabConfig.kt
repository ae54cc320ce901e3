package app.tab.config

import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * @Description: MainTab 配置
 */
data class TabConfig(
    var id: Int,

    var tag: String? = null,

    var name: String? = null,

    //占位符图标
    @DrawableRes
    var icon: Int = 0,

    //占位符图标选中
    @DrawableRes
    var iconSelected: Int = 0,

    //padding
    var iconPadding: Int = 0,

    var iconUrl: String? = null,

    var iconSelectedUrl: String? = null,

    var clickSvgaUrl: String? = null,

    var svgaPadding: Int = 0,

    @ColorInt
    var textColor: Int = Color.parseColor("#989898"),

    //选中时颜色
    @ColorInt
    var textColorSelected: Int = Color.parseColor("#303030"),
   //Background color
    @ColorInt
    var bgColor: Int = 0,
   //选中时background color
    @ColorInt
    var bgColorSelected: Int = 0,
    var textSize: Float = 12f,
   // tab对应加载的fragment
    var fragmentClass: Class<out Fragment>?,
    //是否显示tab层级角标,默认不显示
    var showBadge: Boolean = false,

    //角标显示内容
    var badge: String? = null,

    //是否是未登录情况下用作于静态展示的tab
    var justPlaceHolder: Boolean= false,

    //是否支持游客模式，默认false，true-使用游客模式skip login
    var isTouristSkipLogin: Boolean = false,

    var tab_unique_tag: String?= null
)
