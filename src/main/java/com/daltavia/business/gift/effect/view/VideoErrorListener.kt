/*
 * Sends video playback errors and odd frame sizes to the APM reporter, tagged with the owning
 * announcement view's current page id, data and tag.
 */
package com.daltavia.business.gift.effect.view

import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import gift.apm.GiftApmReporter

class VideoErrorListener(private val view: GiftEffectOfficialAnnouncementView) :
    GiftTransparentVideoViewV2.ErrorListener {

    override fun onError(msg: String) {
        GiftApmReporter.reportGiftEffect(
            apmEvent = "/gift/effect/error",
            page = view.getPageId(),
            giftSend = view.mData,
            detail = "setVideoFromUri error, detail=$msg",
            giftEffectTag = view.TAG
        )
    }

    override fun onVideoSizeChanged(originWidth: Int, originHeight: Int) {
        // Any odd dimension is reported; for example, 720x1281 fails because 1281 % 2 = 1. This
        // listener only reports and never stops playback.
        if (originWidth % 2 != 0 || originHeight % 2 != 0) {
            GiftApmReporter.reportGiftEffect(
                apmEvent = "/gift/effect/error",
                page = view.getPageId(),
                giftSend = view.mData,
                detail = "videoWith or videoHeight is oddNumber, videoWidth=$originWidth,videoHeight=$originHeight",
                giftEffectTag = view.TAG
            )
        }
    }

}
