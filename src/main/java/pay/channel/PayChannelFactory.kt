/*
 * Contract for building a PayHandler from a channel key, or null when none fits.
 */
package pay.channel

import android.app.Activity
import app.pay3.PayHandler

interface PayChannelFactory {
    fun createChannel(activity: Activity?, key: String?): PayHandler?
}
