package app.pay.api

/**
 * 可用性检查器
 */

interface AvailabilityChecker {

    /**
     * 获取可用性
     */
    fun checkAvailability(productId: String?, callback: (Boolean) -> Unit)
}
