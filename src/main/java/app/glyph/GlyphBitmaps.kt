package app.glyph

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.garden.route.MiscIds
import com.cydanix.ApplicationUtils

/**
 * Bitmaps are keyed by the characters of a formatted amount and are decoded once for the whole
 * process.
 */
object GlyphBitmaps {

    val glyphs: MutableMap<Char?, Bitmap> = HashMap()

    init {
        loadGlyphs()
    }

    fun loadGlyphs() {
        // Loading runs only while the map is empty, so calls after the one in init do nothing.
        if (glyphs.isEmpty()) {
            val resources = ApplicationUtils.get().resources
            glyphs['0'] = BitmapFactory.decodeResource(resources, MiscIds.digit0)
            glyphs['1'] = BitmapFactory.decodeResource(resources, MiscIds.digit1)
            glyphs['2'] = BitmapFactory.decodeResource(resources, MiscIds.digit2)
            glyphs['3'] = BitmapFactory.decodeResource(resources, MiscIds.digit3)
            glyphs['4'] = BitmapFactory.decodeResource(resources, MiscIds.digit4)
            glyphs['5'] = BitmapFactory.decodeResource(resources, MiscIds.digit5)
            glyphs['6'] = BitmapFactory.decodeResource(resources, MiscIds.digit6)
            glyphs['7'] = BitmapFactory.decodeResource(resources, MiscIds.digit7)
            glyphs['8'] = BitmapFactory.decodeResource(resources, MiscIds.digit8)
            glyphs['9'] = BitmapFactory.decodeResource(resources, MiscIds.digit9)
            glyphs['.'] = BitmapFactory.decodeResource(resources, MiscIds.dot)
            // Unit glyphs are stored only if decoding succeeds, and one bitmap serves both cases,
            // so 'k' and 'K' share an instance.
            BitmapFactory.decodeResource(resources, MiscIds.kUnit)?.let {
                glyphs['k'] = it
                glyphs['K'] = it
            }
            BitmapFactory.decodeResource(resources, MiscIds.mUnit)?.let {
                glyphs['m'] = it
                glyphs['M'] = it
            }
            BitmapFactory.decodeResource(resources, MiscIds.bUnit)?.let {
                glyphs['b'] = it
                glyphs['B'] = it
            }
            BitmapFactory.decodeResource(resources, MiscIds.tUnit)?.let {
                glyphs['t'] = it
                glyphs['T'] = it
            }
            glyphs['元'] = BitmapFactory.decodeResource(resources, MiscIds.yuan)
            // The null key holds a blank, fully transparent 96x162 bitmap.
            glyphs[null] = Bitmap.createBitmap(96, 162, Bitmap.Config.ARGB_8888)
        }
    }

}
