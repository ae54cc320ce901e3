package com.obrovan.base.mltechnet

/**
 * The server's response body: a result code (0 is success), an error text and the payload.
 */
class MlResponseBaseBean<T>(
    val code: Int = 0,
    val error: String? = null,
    val data: T? = null,
)
