/*
 * Sends gift-panel events to the AnalyticsTracker service from AnalyticsSdk. Five methods only log
 * their own name and two have empty bodies. trackGiftSendSuccess and trackPanelCharge build an
 * AnalyticsEvent and send it. Each send looks up the service again and is skipped when the lookup
 * returns null.
 */
package app.tracking2

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.live.room.PageRoute
import app.live.room.PlayPanelType
import app.res.values.GiftConfig
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.common.bean.GiftBannerBean

object GiftTrackingReporter {

    /**
     * The object's simple class name, used as the log tag on every log line.
     */
    private val tag = javaClass.simpleName
    private val moduleService = AnalyticsSdk.getService(AnalyticsTracker::class.java)


    fun trackTabChange(mode: PlayPanelType, member: Member?) {
        GiftConfig.log.i(tag, "trackTabChange:: ")
    }

    fun trackClickMemberAvatar(member: Member?) {
        GiftConfig.log.i(tag, "trackClickMemberAvatar:: ")
    }

    fun trackClickMemberDesc(member: Member?) {
        GiftConfig.log.i(tag, "trackClickMemberDesc:: ")
    }

    fun trackShowQuadeLio(mode: PlayPanelType?, source: String?) {
        GiftConfig.log.i(tag, "trackShowQuadeLio:: ")
    }

    fun trackQuadeLioClose() {
    }

    fun trackGiftBanner(bannerId: String?, bannerType: String?) {
        GiftConfig.log.i(tag, "trackGiftBanner:: ")
    }

    fun trackGiftBannerShow(bean: GiftBannerBean?, source: String?) {
    }

    fun trackGiftSendSuccess(
        send: GiftSend?,
        gift: Gift?,
        roomId: String?,
        member: Member?,
        mode: PlayPanelType?,
        page: PageRoute?,
        referEvent: String?,
    ) {
        GiftConfig.log.i(tag, "sensorsSuccess:: ")

        // Turns the route into a situation label; the four League routes all give "league_room",
        // and any route not listed, or a null page, gives null.
        val sensorsPage = when (page) {
            PageRoute.MemberEdit -> "my_page"
            PageRoute.AudioRoom -> "public_audio"
            PageRoute.AudioTrystDouble -> "TrystDouble"
            PageRoute.AudioTrystTriadic -> "AudioTrystTriadic"
            PageRoute.ActivityTryst2CP -> "ActivityTryst2CP"
            PageRoute.AudioMakeFriends9 -> "MakeFriends9"
            PageRoute.AudioGrabSong -> "GrabSong"
            PageRoute.Chat -> "msg_detail_page"
            PageRoute.LeagueHall,
            PageRoute.LeagueHallMeet,
            PageRoute.LeagueWedding,
            PageRoute.LeagueBirthdayParty -> "league_room"
            PageRoute.TribeHall -> "tribe_hall"
            PageRoute.KTVParty -> "KTVParty"
            else -> null
        }
        // Reads cost_type from send.gift, not from the gift parameter; 1 gives "piggy_coupon", and
        // any other value or a null send gives "tcoin".
        val type = if (send?.gift?.cost_type == 1) {
            "piggy_coupon"
        } else {
            "tcoin"
        }

        // Wish-angel gifts are told apart only by matching Gift.wishAngelCategory.
        val isSpecial = gift?.category == Gift.wishAngelCategory
        val giftType = if (isSpecial) "wish_angel" else ""

        // The two branches differ only in the type fields: wish-angel gifts send an empty
        // gift_type with gift_sub_type "wish_angel", and others send the currency type with an
        // empty sub-type. In both, referEvent "guard" gives an empty refer event and situation
        // "guard", and any other value gives "gift_box" and the page label, which may be null. A
        // null gift makes gift_price the text "null" through Kotlin's nullable toString.
        if (isSpecial)
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                AnalyticsEvent("gift_sent_success")
                    .put("gift_name", gift?.name)
                    .put("gift_price", gift?.price.toString())
                    .put(
                        "gift_sent_success_refer_event", if (referEvent == "guard") {
                            ""
                        } else {
                            "gift_box"
                        }
                    )
                    .put("situation_type", if (referEvent == "guard") "guard" else sensorsPage)
                    .put("target_user_id", member?.id ?: "")
                    .put("room_id", roomId ?: "")
                    .put("gift_type", "")
                    .put("gift_sub_type", giftType)
            )
        else
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                AnalyticsEvent("gift_sent_success")
                    .put("gift_name", gift?.name)
                    .put("gift_price", gift?.price.toString())
                    .put(
                        "gift_sent_success_refer_event", if (referEvent == "guard") {
                            ""
                        } else {
                            "gift_box"
                        }
                    )
                    .put("situation_type", if (referEvent == "guard") "guard" else sensorsPage)
                    .put("target_user_id", member?.id ?: "")
                    .put("room_id", roomId ?: "")
                    .put("gift_type", type)
                    .put("gift_sub_type", "")
            )

    }

    fun trackPanelCharge(page: PageRoute?) {
        GiftConfig.log.i(tag, "trackPanelCharge:: ")
        // MemberEdit is labelled "avatar_detail" here but "my_page" in trackGiftSendSuccess;
        // routes not listed send an empty title.
        val title = if (page == PageRoute.MemberEdit) {
            "avatar_detail"
        } else if (page == PageRoute.AudioRoom) {
            "public_audio"
        } else if (page == PageRoute.Chat) {
            "msg_detail_page"
        } else {
            ""
        }
        // The escaped key is a literal "$title", and the element content is always "recharge".
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("app_click")
                .put("\$title", title)
                .put("\$element_content", "recharge")
        )
    }
}
