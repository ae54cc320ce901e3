/*
 * On a gift response, stores the gift in the fragment's mFriendGift, even when it is null, before
 * passing it to the callback, so the callback already sees the updated field.
 */
package com.cydanix.member.info.frament

import network.ApiCall
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.api.ResponseBaseBean

/**
 * 礼物成功回调
 */
private class GiftSuccessCallback(
        private val fragment: NoClickMemberInfoFragment,
        private val callback: (Gift?) -> Unit
) : Function2<ApiCall<ResponseBaseBean<Gift>>, Gift?, Unit> {
    override fun invoke(p1: ApiCall<ResponseBaseBean<Gift>>, gift: Gift?) {
        fragment.mFriendGift = gift
        callback(gift)
    }
}
