/*
 * A callback that takes an optional bubble setting and styles the right chat item's state text
 * view. The member is read through a shared Ref when the callback runs, so the member stored there
 * at that moment decides the look.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Color
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatRightBinding
import com.cydanix.ninepatch.ChatBubbleSetting
import kotlin.jvm.internal.Ref

class RightBubbleStyler(
    private val binding: PublicLiveItemChatRightBinding,
    private val memberRef: Ref.ObjectRef<DranoLorMember?>
) : (ChatBubbleSetting?) -> Unit {

    override operator fun invoke(setting: ChatBubbleSetting?) {
        applyBubbleStyle(setting)
    }

    // Without a custom bubble setting, fall back to the gender-based default bubble.
    private fun applyBubbleStyle(setting: ChatBubbleSetting?) {
        // A non-null setting changes nothing here. A null member, or isFemale not true, gets the
        // male bubble. The text is white either way.
        if (setting == null) {
            binding.stateTextView.setBackgroundResource(
                if (memberRef.element?.isFemale == true) ResourceIds.FEMALE_BUBBLE else ResourceIds.MALE_BUBBLE
            )
            binding.stateTextView.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

}
