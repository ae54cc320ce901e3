/*
 * Checks that PublicLiveBaoJunNumberView draws a number as a row of ImageViews: a plus sign, then
 * one image per digit, orange for boss hurt and pink for intimacy. It also checks that it shows or
 * hides the hurt image to match. The digits helper reads the drawable resource each image was
 * created from through Robolectric's shadow.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.app.Application
import android.view.View
import android.widget.ImageView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBaojunNumberViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicLiveBaoJunNumberViewTest {

    private val view = PublicLiveBaoJunNumberView(RuntimeEnvironment.getApplication())
    /**
     * The view's first child is its inflated layout, so the binding is bound to it rather than
     * inflated anew.
     */
    private val binding = PublicLiveBaojunNumberViewBinding.bind(view.getChildAt(0))

    private fun digits(): List<Int> = (0 until binding.numberView.childCount).map {
        shadowOf((binding.numberView.getChildAt(it) as ImageView).drawable).createdFromResId
    }

    @Test
    fun bossHurtShowsPlusAndEachDigitInOrangeAndIntimacyHidesTheHurtImageInPink() {
        // With its first two arguments null, showHurt(407) gives plus, 4, 0, 7 in orange, shows
        // ivHurt and hides ivMount.
        view.showHurt(null, null, 407)
        assertEquals(listOf(R.drawable.baojun_number_orange_plus, R.drawable.baojun_number_orange_4,
            R.drawable.baojun_number_orange_0, R.drawable.baojun_number_orange_7), digits())
        assertEquals(View.VISIBLE, binding.ivHurt.visibility)
        assertEquals(View.GONE, binding.ivMount.visibility)

        view.showIntimacy(21)
        // Only three images remain, so showing a new number replaces the earlier digits rather
        // than appending to them.
        assertEquals(listOf(R.drawable.baojun_number_pink_plus, R.drawable.baojun_number_pink_2,
            R.drawable.baojun_number_pink_1), digits())
        assertEquals(View.GONE, binding.ivHurt.visibility)
    }

    @Test
    fun numbersAboveEightDigitsAreCappedAtEightNines() {
        // 123456789 has nine digits and is shown as a plus and eight 9s.
        view.showIntimacy(123456789)
        assertEquals(listOf(R.drawable.baojun_number_pink_plus) + List(8) { R.drawable.baojun_number_pink_9 }, digits())
    }
}
