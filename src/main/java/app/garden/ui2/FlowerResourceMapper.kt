/*
 * Maps each FlowerType to Android resource IDs for a collection title, a progress description
 * chosen by a numeric progress value, and a flower icon. All three functions are stateless `when`
 * expressions with no else branch, so they must stay exhaustive: adding a FlowerType value stops
 * this object compiling until every function handles it. Undefined reuses the PinkRose resources
 * in every function.
 */
package app.garden.ui2

import androidx.annotation.DrawableRes
import app.garden.res.R
import com.velneto.game.mining.bean.GardenGameInfoBean.FlowerType

/**
 * 花朵资源映射器 - 负责根据花朵类型映射对应的资源
 * 
 * 提供花朵类型相关的文本、图标等资源的统一映射功能。
 */
object FlowerResourceMapper {
    
    /**
     * 根据花朵类型获取搜集说明标题
     * 
     * @param type 花朵类型
     * @return 搜集说明标题字符串资源ID
     */
    fun getFlowerTitleRes(type: FlowerType): Int {
        // Undefined and PinkRose share the generic title; every other type has its own string.
        return when (type) {
            FlowerType.Undefined -> R.string.textCollectionDescTitle
            FlowerType.PinkRose -> R.string.textCollectionDescTitle
            FlowerType.Calendula -> R.string.textCollectionDescTitleCalendula
            FlowerType.WhiteLily -> R.string.textCollectionDescTitleWhiteLily
            FlowerType.RedRose -> R.string.textCollectionDescTitleRedRose
            FlowerType.Lavender -> R.string.textCollectionDescTitleLavender
            FlowerType.TULIP -> R.string.textCollectionDescTitleTULIP
        }
    }
    
    /**
     * 根据花朵类型和进度获取进度文字
     * 
     * @param type 花朵类型
     * @param process 当前进度值
     * @return 进度文字字符串资源ID
     */
    fun getFlowerProgressText(type: FlowerType, process: Int): Int {
        // Each type picks one of three strings using the same thresholds, checked in order: below
        // 50, then below 100, then anything else. For example, 49 gives the first string, 50 and
        // 99 give the second, and 100 or 250 give the third; negative values fall into the first
        // band because nothing bounds process from below.
        return when (type) {
            FlowerType.Undefined -> when {
                process < 50 -> R.string.textGardenCollectionDescH1
                process < 100 -> R.string.textGardenCollectionDescH3
                else -> R.string.textGardenCollectionDescH4
            }
            FlowerType.PinkRose -> when {
                process < 50 -> R.string.textGardenCollectionDescH1
                process < 100 -> R.string.textGardenCollectionDescH3
                else -> R.string.textGardenCollectionDescH4
            }
            FlowerType.Calendula -> when {
                // For Calendula, Lavender and Tulip the lowest band uses an H7 string and the
                // middle band an H6 string, so the digit in the name does not rise with the band;
                // the order of the branches, not the name, decides which text appears.
                process < 50 -> R.string.textGardenCollectionDescH7Calendula
                process < 100 -> R.string.textGardenCollectionDescH6Calendula
                else -> R.string.textGardenCollectionDescH8Calendula
            }
            FlowerType.WhiteLily -> when {
                process < 50 -> R.string.textGardenCollectionDescH2WhiteLily
                process < 100 -> R.string.textGardenCollectionDescH3WhiteLily
                else -> R.string.textGardenCollectionDescH4WhiteLily
            }
            FlowerType.RedRose -> when {
                process < 50 -> R.string.textGardenCollectionDescH2RedRose
                process < 100 -> R.string.textGardenCollectionDescH3RedRose
                else -> R.string.textGardenCollectionDescH4RedRose
            }
            FlowerType.Lavender -> when {
                process < 50 -> R.string.textGardenCollectionDescH7Lavender
                process < 100 -> R.string.textGardenCollectionDescH6Lavender
                else -> R.string.textGardenCollectionDescH8Lavender
            }
            FlowerType.TULIP -> when {
                process < 50 -> R.string.textGardenCollectionDescH7Tulip
                process < 100 -> R.string.textGardenCollectionDescH6Tulip
                else -> R.string.textGardenCollectionDescH8Tulip
            }
        }
    }
    
    /**
     * 根据花朵类型获取花朵图标资源ID
     * 
     * @param type 花朵类型
     * @return 花朵图标资源ID
     */
    @DrawableRes
    fun getFlowerIcon(type: FlowerType): Int {
        // Undefined falls back to the pink rose icon, matching its PinkRose text fallbacks above.
        return when (type) {
            FlowerType.Undefined -> R.drawable.flower_icon_pink_rose
            FlowerType.PinkRose -> R.drawable.flower_icon_pink_rose
            FlowerType.Calendula -> R.drawable.flower_icon_calendula
            FlowerType.WhiteLily -> R.drawable.flower_icon_white_lily
            FlowerType.RedRose -> R.drawable.flower_icon_red_rose
            FlowerType.Lavender -> R.drawable.flower_icon_lavender
            FlowerType.TULIP -> R.drawable.flower_icon_tulip
        }
    }
}
