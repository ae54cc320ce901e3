/*
 * Turns an integer into a row of ImageViews, one per decimal digit, optionally led by a prefix
 * image, using either a white or a yellow drawable set. Each call refills the shared imageIds
 * table for the chosen colour, then gives every view the same dp width and a height of 1.5 times
 * that width.
 */
package app.gift2

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.log6.LogFacade
import com.daltavia.business.gift.R
import app.util7.dp2px

object GiftNumberImages {
    enum class GiftImageType {
        WHITE,
        YELLOW
    }

    /**
     * Rebuilt on every call with indices 0-9 for the digits and 10 for the prefix, so it only
     * reflects the latest imageType.
     */
    private var imageIds: ArrayList<Int> = arrayListOf()


    /**
     * Example: 305 with needPrefix true returns prefix, 3, 0, 5 in that order, and a size of 0
     * falls back to 15 dp.
     */
    fun createNumberImages(number: Int, context: Context?, imageType: GiftImageType, size: Int, needPrefix: Boolean = true): ArrayList<ImageView> {
        imageIds.clear()
        // 下标 0-9 为数字图片，下标 10 为前缀图片
        if (imageType == GiftImageType.WHITE) {
            imageIds.add(R.drawable.gift_number_white_0)
            imageIds.add(R.drawable.gift_number_white_1)
            imageIds.add(R.drawable.gift_number_white_2)
            imageIds.add(R.drawable.gift_number_white_3)
            imageIds.add(R.drawable.gift_number_white_4)
            imageIds.add(R.drawable.gift_number_white_5)
            imageIds.add(R.drawable.gift_number_white_6)
            imageIds.add(R.drawable.gift_number_white_7)
            imageIds.add(R.drawable.gift_number_white_8)
            imageIds.add(R.drawable.gift_number_white_9)
            imageIds.add(R.drawable.gift_number_white_prefix)
        } else {
            imageIds.add(R.drawable.gift_number_yellow_0)
            imageIds.add(R.drawable.gift_number_yellow_1)
            imageIds.add(R.drawable.gift_number_yellow_2)
            imageIds.add(R.drawable.gift_number_yellow_3)
            imageIds.add(R.drawable.gift_number_yellow_4)
            imageIds.add(R.drawable.gift_number_yellow_5)
            imageIds.add(R.drawable.gift_number_yellow_6)
            imageIds.add(R.drawable.gift_number_yellow_7)
            imageIds.add(R.drawable.gift_number_yellow_8)
            imageIds.add(R.drawable.gift_number_yellow_9)
            imageIds.add(R.drawable.gift_number_yellow_prefix)
        }

        val arrayList = arrayListOf<ImageView>()
        // Each decimal character maps straight to its own index in imageIds.
        val nValues = number.toString().toCharArray()
        var logicDpSize = size
        if (size == 0) {
            logicDpSize = 15
        }
        LogFacade.info("GiftNumberToImageUtils", " imageList  " + imageIds.size + "    " + number + "    " + nValues.size + " ")

        for (c in nValues) {
            val imageView = ImageView(context)
            // For 15 dp, this gives 15 by 22.5 dp before conversion.
            imageView.layoutParams = ViewGroup.LayoutParams(logicDpSize.dp2px(), (logicDpSize * 1.5f).dp2px())
            val resId = imageIds[c.toString().toInt()]
            imageView.setImageResource(resId)
            arrayList.add(imageView)
        }

        if (needPrefix) {
            val imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(logicDpSize.dp2px(), (logicDpSize * 1.5f).dp2px())
            val resId = imageIds[10]
            imageView.setImageResource(resId)
            // The prefix is inserted at index 0, so it comes before the first digit.
            arrayList.add(0, imageView)
        }

        return arrayList
    }
}
