package ali.auth

import android.content.Context
import com.alipay.face.api.ZIMFacade

/**
 * # FaceSdkInstaller
 * ali face sdk installer
 */
object FaceSdkInstaller {
    /**
     * install ali face sdk
     */
    @JvmStatic
    fun install(context: Context) {
        // Delegates straight to ZIMFacade.install; this object keeps no state of its own.
        ZIMFacade.install(context)
    }
}
