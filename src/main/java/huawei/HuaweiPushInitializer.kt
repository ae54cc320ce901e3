package huawei

import android.content.Context
import com.huawei.hms.aaid.HmsInstanceId
import push.PushLogger

/**
 * Starts Huawei push. The token itself is requested when a user logs in (PushHelper).
 */
object HuaweiPushInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        PushLogger.logger.i("HuaweiPushInitializer", "initialize()")
        HmsInstanceId.getInstance(context.applicationContext)
    }
}
