/*
 * Clears the RTC service's push-success flag, and does nothing when there is no service.
 */
package dranolor.room

class ResetPushSuccessAction(private val manager: DranoLorManager) : () -> Unit {

    override fun invoke() {
        manager.rtcService?.setPushSuccess(false)
    }
}
