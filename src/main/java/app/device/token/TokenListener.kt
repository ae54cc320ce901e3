/*
 * Callback through which providers report login results, pre-login results, fetched tokens and
 * errors. Every callback carries the vendor that produced it.
 */
package app.device.token

import app.device.vendor.Vendor

/**
 * 设备指纹结果回调
 */
interface TokenListener {

    fun onResult(
        success: Boolean,
        code: Int,
        count: Int,
        message: String,
        magicNumber: Int,
        interval: Int,
        retry: Int,
        vendor: Vendor,
    )

    fun onPreResult(
        success: Boolean,
        code: Int,
        data: String,
        message: String,
        magicNumber: Int,
        vendor: Vendor
    )

    fun onToken(token: String, vendor: Vendor)

    /**
     * @param message: ret message
     */
    fun onError(code: Int, message: String, source: String, vendor: Vendor)
}
