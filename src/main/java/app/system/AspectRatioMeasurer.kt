/*
 * Computes a view's measured width and height from its measure specs and three stored settings: an
 * aspect ratio, a rotation and a scale type. The setters only store values, and doMeasure2 reads
 * all of them on each call, so changes apply from the next measure pass. While either aspect value
 * is zero, the spec sizes are returned as they are.
 */
package app.system

import app.log6.LogUtil

import android.view.View

class AspectRatioMeasurer {
    private var aspectWidth: Int = 0
    private var aspectHeight: Int = 0
    private var rotation: Int = 0
    /**
     * 0 and unknown values fit inside the spec, 1 and 2 force 16:9 and 4:3, 3 keeps the spec size,
     * 4 uses the aspect values and 5 fills the spec.
     */
    private var scaleType: Int = 0

    private val tag = AspectRatioMeasurer::class.java.simpleName

    /**
     * Returns [width, height]. MeasureSpec.getSize drops the spec mode, and at rotation 90 or 270
     * the two specs are swapped first, so the result is in the rotated frame.
     */
    fun doMeasure2(widthSpec: Int, heightSpec: Int): Array<Int> {
        var localWidthSpec = widthSpec
        var localHeightSpec = heightSpec
        if (rotation == 90 || rotation == 270) {
            val tempSpec = localWidthSpec
            localWidthSpec = localHeightSpec
            localHeightSpec = tempSpec
        }
        val specWidth = View.MeasureSpec.getSize(localWidthSpec)
        val specHeight = View.MeasureSpec.getSize(localHeightSpec)
        if (aspectWidth != 0 && aspectHeight != 0) {
            var finalWidth = specWidth
            var finalHeight = specHeight
            if (scaleType == 0) {
                // Fits inside the spec by comparing ratios through cross-multiplication. Aspect
                // 16:9 in 1080x1920 gives 30720 > 9720, so height becomes 9*1080/16=607 and the
                // result is 1080x607.
                if (aspectWidth * specHeight < specWidth * aspectHeight) {
                    // Shape is taller than spec. Shrink width.
                    finalWidth = aspectWidth * specHeight / aspectHeight
                } else if (aspectWidth * specHeight > specWidth * aspectHeight) {
                    // Shape is wider than spec. Shrink height.
                    finalHeight = aspectHeight * specWidth / aspectWidth
                }
            } else {
                when (scaleType) {
                    1 ->// 拉伸 16:9
                    {
                        // Ignores the stored ratio and divides before multiplying, so results
                        // truncate. 1920x1200 gives 1920/16*9=1080 < 1200, returning 1920x1080.
                        if (specHeight <= specWidth / 16 * 9) {
                            finalWidth = specHeight / 9 * 16
                        } else {
                            finalHeight = specWidth / 16 * 9
                        }
                    }
                    2 ->// 拉伸 4:3
                    {
                        if (specHeight <= specWidth / 4 * 3) {
                            finalWidth = specHeight / 3 * 4
                        } else {
                            finalHeight = specWidth / 4 * 3
                        }
                    }
                    3 -> {
                    }
                    4 -> {
                        // Uses the aspect values themselves as the size and ignores the specs.
                        finalWidth = aspectWidth
                        finalHeight = aspectHeight
                    }
                    5 ->// 居中填充
                    {
                        // Grows one side so the shape covers the spec. 16:9 in 1080x1920 gives
                        // width 16*1920/9=3413 and returns 3413x1920, which is wider than the
                        // spec.
                        finalHeight = specHeight
                        finalWidth = specWidth
                        if (aspectWidth * specHeight > specWidth * aspectHeight) {
                            finalWidth = aspectWidth * specHeight / aspectHeight
                        } else if (aspectWidth * specHeight < specWidth * aspectHeight) {
                            finalHeight = aspectHeight * specWidth / aspectWidth
                        }
                    }
                    // unknown scale types behave like type 0
                    else -> {
                        if (aspectWidth * specHeight < specWidth * aspectHeight) {
                            finalWidth = aspectWidth * specHeight / aspectHeight
                        } else if (aspectWidth * specHeight > specWidth * aspectHeight) {
                            finalHeight = aspectHeight * specWidth / aspectWidth
                        }
                    }
                }
            }
            LogUtil.i(
                tag, ":: doMeasure()  width=$finalWidth, height=$finalHeight"
                    + ", rotation=" + rotation + ", scaleType=" + scaleType
            )
            return arrayOf(finalWidth, finalHeight)
        }
        // no size yet, just adopt the given spec sizes
        return arrayOf(specWidth, specHeight)
    }

    fun setScaleType(scaleType: Int) {
        this.scaleType = scaleType
    }

    fun setAspectRatio(width: Int, height: Int) {
        aspectWidth = width
        aspectHeight = height
    }

    fun setRotation(rotationDegree: Int) {
        rotation = rotationDegree
    }
}
