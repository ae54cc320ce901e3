/*
 * Keeps a shared map from characters to decoded bitmaps, filled from drawable resources when the
 * object is first used. The digits, the dot and the yuan sign each get their own bitmap. Each unit
 * letter (k, m, b, t) is stored under both its lowercase and uppercase key, so they share one
 * bitmap object. The null key maps to a blank 96 by 162 ARGB_8888 bitmap.
 */
package app.glyph

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.ApplicationUtils

object GlyphBitmaps {

    val glyphs: MutableMap<Char?, Bitmap> = HashMap()

    init {
        loadGlyphs()
    }

    fun loadGlyphs() {
        // Once the map holds any entry, later calls do nothing.
        if (glyphs.isEmpty()) {
            // Resources come from ApplicationUtils.get(), which is first reached from the init
            // block when the object is accessed.
            val resources = ApplicationUtils.get().resources
            glyphs['0'] = BitmapFactory.decodeResource(resources, R.drawable.glyph_digit_0)
            glyphs['1'] = BitmapFactory.decodeResource(resources, R.drawable.glyph_digit_1)
            glyphs['2'] = BitmapFactory.decodeResource(resources, R.drawable.glyph_digit_2)
            glyphs['3'] = BitmapFactory.decodeResource(resources, R.drawable.glyph_digit_3)
            glyphs['4'] = BitmapFactory.decodeResource(resources, R.drawable.glyph_digit_4)
            glyphs['5'] = BitmapFactory.decodeResource(resources, R.drawable.glyph_digit_5)
            glyphs['6'] = BitmapFactory.decodeResource(resources, R.drawable.glyph_digit_6)
            glyphs['7'] = BitmapFactory.decodeResource(resources, R.drawable.glyph_digit_7)
            glyphs['8'] = BitmapFactory.decodeResource(resources, R.drawable.glyph_digit_8)
            glyphs['9'] = BitmapFactory.decodeResource(resources, R.drawable.glyph_digit_9)
            glyphs['.'] = BitmapFactory.decodeResource(resources, R.drawable.glyph_dot)
            // Unit bitmaps are stored only when decoding returns non-null. A failed decode
            // therefore leaves both letter keys absent.
            BitmapFactory.decodeResource(resources, R.drawable.glyph_unit_k)?.let {
                glyphs['k'] = it
                glyphs['K'] = it
            }
            BitmapFactory.decodeResource(resources, R.drawable.glyph_unit_m)?.let {
                glyphs['m'] = it
                glyphs['M'] = it
            }
            BitmapFactory.decodeResource(resources, R.drawable.glyph_unit_b)?.let {
                glyphs['b'] = it
                glyphs['B'] = it
            }
            BitmapFactory.decodeResource(resources, R.drawable.glyph_unit_t)?.let {
                glyphs['t'] = it
                glyphs['T'] = it
            }
            glyphs['元'] = BitmapFactory.decodeResource(resources, R.drawable.glyph_yuan)
            glyphs[null] = Bitmap.createBitmap(96, 162, Bitmap.Config.ARGB_8888)
        }
    }

}
