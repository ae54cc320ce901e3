/*
 * Describes one tab as a mutable data class: ids and tags, drawable and URL icons, text and
 * background colors, badge state and the Fragment class to show. fragmentClass has no default but
 * comes after defaulted parameters, so calls to the primary constructor must pass it by name. Two
 * secondary constructors fill common subsets and leave everything else at its default. The
 * properties in the class body are aliases with no storage of their own, so each one always reads
 * or writes a primary property.
 */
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
    var showDot: Boolean = false,

    //角标显示内容
    var badgeText: String? = null,

    //是否是未登录情况下用作于静态展示的tab
    var justPlaceHolder: Boolean= false,

    //是否支持游客模式，默认false，true-使用游客模式skip login
    var isTouristSkipLogin: Boolean = false,

    var tab_unique_tag: String?= null,

    var iconSize: Int = 0,

    var iconHeight: Int? = null,

    //是否支持角标
    var badgeEnabled: Boolean = false
) {
    /**
     * trackId goes into both tag and tab_unique_tag, and iconWidth becomes iconSize. Padding,
     * URLs, background colors and badge fields keep their defaults.
     */
    constructor(
        id: Int,
        title: String?,
        @DrawableRes resIcon: Int,
        @DrawableRes resSelectIcon: Int,
        iconWidth: Int,
        iconHeight: Int?,
        @ColorInt titleColor: Int,
        @ColorInt titleSelectColor: Int,
        data: Class<out Fragment>?,
        trackId: String?
    ) : this(
        id = id, tag = trackId, name = title, icon = resIcon, iconSelected = resSelectIcon,
        textColor = titleColor, textColorSelected = titleSelectColor, fragmentClass = data,
        tab_unique_tag = trackId, iconSize = iconWidth, iconHeight = iconHeight
    )

    /**
     * Only id, name, both icons, the fragment and badgeEnabled are set. tag and tab_unique_tag
     * stay null, and the text colors keep the primary defaults.
     */
    constructor(
        id: Int,
        title: String?,
        @DrawableRes iconRes: Int,
        @DrawableRes selectedIconRes: Int,
        fragment: Class<out Fragment>?,
        badgeEnabled: Boolean = false
    ) : this(
        id = id, name = title, icon = iconRes, iconSelected = selectedIconRes,
        fragmentClass = fragment, badgeEnabled = badgeEnabled
    )

    /**
     * Overloads the generated copy and returns a new instance with only showDot and badgeText
     * replaced. For example, copy(true, "3") keeps every other field, and the receiver itself is
     * not changed.
     */
    fun copy(showRedDot: Boolean, redDotText: String?): TabConfig =
        copy(showDot = showRedDot, badgeText = redDotText)

    val tabId: Int get() = id
    val title: String? get() = name
    val viewTag: String? get() = tag
    val tabTag: String? get() = tab_unique_tag

    val inactiveIconRes: Int get() = icon
    val normalIcon: Int get() = icon
    val activeIconRes: Int get() = iconSelected
    val selectedIcon: Int get() = iconSelected

    /**
     * Setting normalIconUrl writes iconUrl, so the change also shows in equals, hashCode and later
     * copies.
     */
    var normalIconUrl: String?
        get() = iconUrl
        set(value) { iconUrl = value }
    val inactiveIconUrl: String? get() = iconUrl
    var selectedIconUrl: String?
        get() = iconSelectedUrl
        set(value) { iconSelectedUrl = value }
    val activeIconUrl: String? get() = iconSelectedUrl
    val activeAnimUrl: String? get() = clickSvgaUrl

    var iconPaddingDp: Int
        get() = iconPadding
        set(value) { iconPadding = value }
    /**
     * Both spacing and iconPaddingDp read iconPadding.
     */
    val spacing: Int get() = iconPadding
    /**
     * Maps to svgaPadding.
     */
    val offsetY: Int get() = svgaPadding

    var normalTextColor: Int
        get() = textColor
        set(value) { textColor = value }
    val inactiveTextColor: Int get() = textColor
    var selectedTextColor: Int
        get() = textColorSelected
        set(value) { textColorSelected = value }
    val activeTextColor: Int get() = textColorSelected

    /**
     * Returns showDot whatever badgeEnabled is. hasBadge below gives the same value.
     */
    val showBadge: Boolean get() = showDot
    val hasBadge: Boolean get() = showDot
    val badge: String? get() = badgeText
    /**
     * This is the badge text string, the same value as badge, not a parsed number.
     */
    val badgeCount: String? get() = badgeText
    val touristSkipLogin: Boolean get() = isTouristSkipLogin
}
