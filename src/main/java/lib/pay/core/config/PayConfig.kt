package lib.pay.core.config

import app.common3.AppGlobals
import com.pay.api.R

/**
 * The VIP rights' names and descriptions, indexed by right type, that the purchase dialogs show on
 * their banners (res/values/com_arrays.xml).
 */
object PayConfig {

    @JvmStatic
    fun getTitleList(): List<Any?> = AppGlobals.appContext.resources.getStringArray(R.array.pay_vip_right_titles).toList()

    @JvmStatic
    fun getDesList(): List<Any?> = AppGlobals.appContext.resources.getStringArray(R.array.pay_vip_right_descs).toList()

    /** The titles as strings, under the name the super VIP dialog reads them by. */
    @JvmStatic
    fun titles(): List<String> = getTitleList().map { it as String }

    @JvmStatic
    fun subtitles(): List<String> = getDesList().map { it as String }
}
