/*
 * ExchangePresenter reports each exchange outcome here. The result bean may be null.
 */
package wallet.bank.contract

import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean

interface ExchangeCallback {

    fun onExchangeFinish(success: Boolean, bean: ExchangeResultBean?)
}
