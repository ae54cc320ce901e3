/*
 * Tests ImageSizeHelper's check for animated sticker URLs, and how it sizes an ImageView from the
 * w and h parameters of a tagged URL.
 */
package com.cydanix.msg.msg_api.manager

import android.app.Application
import android.view.ViewGroup
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.cydanix.dp2px
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageSizeHelperTest {

    /**
     * The instance from getInstance, shared by every test here.
     */
    private val helper = ImageSizeHelper.getInstance()

    /**
     * Starts at 11 by 22 pixels so an image left unsized is easy to tell apart.
     */
    private fun image() = ImageView(RuntimeEnvironment.getApplication()).apply {
        layoutParams = ViewGroup.LayoutParams(11, 22)
    }

    @Test
    fun animatedStickerIsAGifOrAnImageOnTheStickerHost() {
        // A .gif path counts on any host, a .png only on the sticker host, and null counts as
        // false.
        assertTrue(helper.isWeshineImageUrl("https://cdn.example.com/a/sticker.gif"))
        assertTrue(helper.isWeshineImageUrl("https://img.weshineapp.com/pic/1.png"))
        assertFalse(helper.isWeshineImageUrl("https://cdn.example.com/pic/1.png"))
        assertFalse(helper.isWeshineImageUrl(null))
    }

    @Test
    fun taggedUrlSizesTheImageInDp() {
        val view = image()
        // With the source tag and both sizes present, 120 and 80 are converted to pixels through
        // dp2px.
        helper.applySizeFromUrl(view, "https://x.example.com/1.gif?source=daltavia&w=120&h=80")
        assertEquals(dp2px(120f), view.layoutParams.width)
        assertEquals(dp2px(80f), view.layoutParams.height)
    }

    @Test
    fun urlWithoutTheTagOrWithoutBothSizesKeepsTheImageSize() {
        // Either a missing source tag or a missing h leaves the 11 by 22 params as they were.
        val untagged = image()
        helper.applySizeFromUrl(untagged, "https://x.example.com/1.gif?w=120&h=80")
        val noHeight = image()
        helper.applySizeFromUrl(noHeight, "https://x.example.com/1.gif?source=daltavia&w=120")
        for (view in listOf(untagged, noHeight)) {
            assertEquals(11, view.layoutParams.width)
            assertEquals(22, view.layoutParams.height)
        }
    }
}
