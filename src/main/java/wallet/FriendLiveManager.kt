package wallet

import com.cydanix.feature.member.member_wallet.R

/** The check marks of the withdraw page's account rows: the default account and the others. */
object FriendLiveManager {
    @JvmField val CHECKED_ICON: Int = R.drawable.ic_checked
    @JvmField val UNCHECKED_ICON: Int = R.drawable.ic_unchecked
}
