/*
 * Groups the ad lists for each page under their JSON keys, plus the open-screen interval.
 */
package com.cydanix.ads.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * appAdCd defaults to 60 * 60 = 3600 when not set.
 */
data class AdsBean(

    @SerializedName("open_screen")
    var appAds: List<AdInfo>? = null,
    @SerializedName("open_screen_cd")
    var appAdCd: Long = 60 * 60,
    @SerializedName("chat_page")
    var conversationListAds: List<AdInfo>? = null,
    @SerializedName("live_page")
    var liveAds: List<AdInfo>? = null,
    @SerializedName("party_page")
    var partyPage: List<AdInfo>? = null
) : BaseBean()
