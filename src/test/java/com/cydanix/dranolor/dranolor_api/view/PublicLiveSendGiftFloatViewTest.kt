/*
 * Binds SendGiftViewData into PublicLiveSendGiftFloatView and reads back, through the layout
 * binding, the marquee sentence and the background drawable. The sentence is the sender's
 * nickname, " 送给 ", the target's nickname, a space and the gift name. Gift id 1359 selects
 * live1_r_gift_background. Null data still builds the sentence, with the names left empty.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.app.Application
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveSendGiftFloatViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// ImageLoader logs through xlog, whose native library the test's JVM can't load: Robolectric turns
// System.loadLibrary into nothing in the packages it instruments.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class PublicLiveSendGiftFloatViewTest {

    private val view = PublicLiveSendGiftFloatView(RuntimeEnvironment.getApplication())
    private val binding = PublicLiveSendGiftFloatViewBinding.bind(view.getChildAt(0))

    /**
     * Builds banner data from sender Ann, target Bo and gift Rose, varying only the gift id.
     */
    private fun banner(giftId: Int) = PublicLiveSendGiftFloatView.SendGiftViewData().apply {
        sender = Member().apply { nickname = "Ann" }
        target = Member().apply { nickname = "Bo" }
        gift = Gift().apply { id = giftId; name = "Rose" }
    }

    @Test
    fun theGiftBannerReadsWhoSentWhatToWhomAndGift1359GetsItsOwnBackground() {
        view.bindData(banner(1359))
        assertEquals("Ann 送给 Bo Rose", binding.marqueeView.text.toString())
        // createdFromResId tells which resource the image view's drawable was loaded from.
        assertEquals(R.drawable.live1_r_gift_background, shadowOf(binding.image.drawable).createdFromResId)
    }

    @Test
    fun missingNamesLeaveBlanksInTheSentence() {
        view.bindData(null)
        // The fixed words and spaces stay, with empty strings in place of each name.
        assertEquals(" 送给  ", binding.marqueeView.text.toString())
    }
}
