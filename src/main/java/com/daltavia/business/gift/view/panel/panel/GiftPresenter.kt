/*
 * Lists the requests a gift panel makes of its presenter: loading gift lists and sub-panel data,
 * refreshing assets, looking up a target member, fetching guard info, switching modes and sending
 * a gift.
 */
package com.daltavia.business.gift.view.panel.panel

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import app.live.room.PlayPanelType

interface GiftPresenter {
  fun refreshData()

  fun refreshAssets()

  /**
   * The callback takes the Member, or null when the lookup fails.
   */
  fun fetchTargetMember(targetId: String?, callback: (Member?) -> Unit)

  fun requestSubPanelData(mode: String)

  fun refreshGiftList()

  fun setLoading(isLoading: Boolean)

  fun requestGuardInfo(roomId: String)

  fun sendGift(gift: Gift?)

  fun switchGiftMode(giftMode: PlayPanelType)

  fun requestGiftList(panelName: String?)
}
