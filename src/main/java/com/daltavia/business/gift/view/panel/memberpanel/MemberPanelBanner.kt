/*
 * Mutable holder for a member panel banner's flag, texts and jump URL.
 */
package com.daltavia.business.gift.view.panel.memberpanel

class MemberPanelBanner(
    var isCp: Boolean,
    var bannerJumpUrl: String?,
    var bannerText: String?,
    var btnText: String?,
)
