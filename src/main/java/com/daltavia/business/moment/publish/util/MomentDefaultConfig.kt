/*
 * Supplies hard-coded fallback values for the moment publisher: a list of six hex background
 * colours, and a StickersConfig filled with twenty sticker image URLs and three start/end colour
 * pairs. Each factory call builds new lists, so a caller can change what it gets back without
 * affecting later calls. Both methods sit on a named companion and take no input.
 */
package com.daltavia.business.moment.publish.util

import com.cydanix.feature.config.bean.ColorListBg
import com.cydanix.feature.config.bean.StickersConfig

/**
 * 构建默认配置
 */

class MomentDefaultConfig {
    companion object DefaultConfigFactory {

        /**
         * Returns six "#RRGGBB" strings in the order they are added below. A new ArrayList is
         * built on every call.
         */
        fun createDefaultColorList(): ArrayList<String> {
            val defaultColorList = ArrayList<String>()

            defaultColorList.add("#FFD9D9")
            defaultColorList.add("#D9F6FF")
            defaultColorList.add("#FFF2D9")
            defaultColorList.add("#E9FFD9")
            defaultColorList.add("#F1E5FF")
            defaultColorList.add("#FFE3D9")

            return defaultColorList
        }

        fun createDefaultStickersConfig(): StickersConfig {
            val config = StickersConfig()
            // Assigns a new list instead of appending to one, so any default content that
            // StickersConfig() gives stickers_list is replaced by exactly these twenty URLs, in
            // this order.
            config.stickers_list = ArrayList<String>().apply {
                add("https://img.stickers.example/upload/files/202205/2022050711534459950218.png")
                add("https://img.stickers.example/upload/files/202205/2022050711540267915253.png")
                add("https://img.stickers.example/upload/files/202205/2022050622155042122546.png")
                add("https://img.stickers.example/upload/files/202205/2022050622160386790891.png")
                add("https://img.stickers.example/upload/files/202205/2022050711511215569479.png")
                add("https://img.stickers.example/upload/files/202205/2022050711512021049921.png")
                add("https://img.stickers.example/upload/files/202205/2022050711495384063011.png")
                add("https://img.stickers.example/upload/files/202205/2022050711510591752182.png")
                add("https://img.stickers.example/upload/files/202205/2022050711541127999912.png")
                add("https://img.stickers.example/upload/files/202205/2022050711535289706724.png")
                add("https://img.stickers.example/upload/files/202206/2022061317191910817718.png")
                add("https://img.stickers.example/upload/files/202205/2022050622163855372841.png")
                add("https://img.stickers.example/upload/files/202205/2022050711472320233154.png")
                add("https://img.stickers.example/upload/files/202205/2022050711541836430736.png")
                add("https://img.stickers.example/upload/files/202205/2022050711512827327450.png")
                add("https://img.stickers.example/upload/files/202205/2022050711513524508724.png")
                add("https://img.stickers.example/upload/files/202205/2022050711503283912635.png")
                add("https://img.stickers.example/upload/files/202205/2022050711493227639169.png")
                add("https://img.stickers.example/upload/files/202205/2022050711494064276935.png")
                add("https://img.stickers.example/upload/files/202205/2022050711542793029493.png")
            }

            // Each ColorListBg pairs a start colour with an end colour. The three pairs keep the
            // order in which they are added, and color_list is replaced the same way as
            // stickers_list.
            config.color_list = ArrayList<ColorListBg>().apply {
                add(ColorListBg().apply {
                    startColor = "#EAFFFE"
                    endColor = "#E9F6FF"
                })
                add(ColorListBg().apply {
                    startColor = "#FFE9F2"
                    endColor = "#FFF5DA"
                })
                add(ColorListBg().apply {
                    startColor = "#EDEDFF"
                    endColor = "#FFE8F2"
                })
            }
            // Only stickers_list and color_list are set here; every other StickersConfig field
            // keeps whatever value its constructor gives it.
            return config
        }

    }
}
