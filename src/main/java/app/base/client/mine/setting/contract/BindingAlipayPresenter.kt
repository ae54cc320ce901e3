/*
 * Takes the Alipay account the user entered and starts binding it.
 */
package app.base.client.mine.setting.contract

import cn.com.elradex.mine.commom.bean.AlipayAccountBean

interface BindingAlipayPresenter {
    fun bindAlipay(account: AlipayAccountBean)
}
