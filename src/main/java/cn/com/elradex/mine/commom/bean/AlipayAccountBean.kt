/*
 * Holds a required alipay_login and implements AccountInfo.
 */
package cn.com.elradex.mine.commom.bean

import app.feature.common.network.bean.contract.AccountInfo

import com.daltavia.core.common.bean.BaseModel

class AlipayAccountBean(var alipay_login: String) : BaseModel(), AccountInfo
