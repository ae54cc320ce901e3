/*
 * Forwards each push error, with its vendor type and possibly null message, unchanged to
 * PushIdUploader.uploadPushId.
 */
package app.init

import app.push.listener.PushListener
import app.push.upload.PushIdUploader
import push.vendor.PushVendor

internal class PushEventHandler : PushListener {

    override fun onError(type: PushVendor, msg: String?) {
        PushIdUploader.uploadPushId(type, msg)
    }

}
