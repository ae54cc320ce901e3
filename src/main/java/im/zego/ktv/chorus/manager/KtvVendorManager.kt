package im.zego.ktv.chorus.manager

import app.config6.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration
import im.zego.zegoexpress.constants.ZegoCopyrightedMusicVendorID

object KtvVendorManager  {

    // Vendor id from the remote AB switch, 2 when not configured
    private val VENDOR_ID_VALUE: Int get(){
        return ConfigManager.getModuleConfigHolder().get()?.tt_ab_switch?.ktv_vendor ?: 2
    }

    @JvmStatic
    fun getVendor(): Int {
        return VENDOR_ID_VALUE
    }

    @JvmStatic
    fun getVendorEnum(): ZegoCopyrightedMusicVendorID {
        // Example: a config value of 1 gives VENDOR1, while 0 or 3 falls through to VENDOR2, the
        // same as the default of 2.
        return when (VENDOR_ID_VALUE) {
            1 -> ZegoCopyrightedMusicVendorID.ZEGO_COPYRIGHTED_MUSIC_VENDOR1
            2 -> ZegoCopyrightedMusicVendorID.ZEGO_COPYRIGHTED_MUSIC_VENDOR2
            else -> ZegoCopyrightedMusicVendorID.ZEGO_COPYRIGHTED_MUSIC_VENDOR2
        }
    }

}
