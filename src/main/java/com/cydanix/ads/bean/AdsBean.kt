package com.cydanix.ads.bean

import com.daltavia.core.common.bean.BaseBean
import oo0oOOo.o000O00O_2

/**
 * open_screen_cd defaults to 60 * 60 = 3600 when no other value is set.
 */
data class AdsBean(

    @o000O00O_2("open_screen")
    var appAds: List<AdInfo>? = null,
    @o000O00O_2("open_screen_cd")
    var appAdCd: Long = 60 * 60,
    @o000O00O_2("chat_page")
    var conversationListAds: List<AdInfo>? = null,
    @o000O00O_2("live_page")
    var liveAds: List<AdInfo>? = null,
    @o000O00O_2("party_page")
    var partyPage: List<AdInfo>? = null
) : BaseBean()
