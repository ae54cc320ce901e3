package app.peldetia

import com.cydanix.R

/**
 * 红包雨，单个item的item对象
 */
class PeldeTiaItem(
    var type:Int? = 0,
    var imgRes: Int = R.drawable.peldetia_item_image, //图片资源
    var clickEffectSvgaRes: String = "public_live_packet_rain_item_click_effect_coin.svga", //动效资源
    var value: Int? = 0,
    var name: String? = null,
    var extraData: Any? = null
)
