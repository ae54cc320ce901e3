package com.daltavia.base.network.legacy.interceptor.ruby2go.bean

import androidx.annotation.Keep

/**
 * @param name 服务标识
 * @param url 服务地址或域名
 */
@Keep
data class Ruby2GoBean(val name:String?= null,val url:String?= null)
