package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** A withdraw agreement: its title and the page that shows it. */
class UserPrivacyBean : BaseBean() {
    var title: String? = null
    var url: String? = null
}
