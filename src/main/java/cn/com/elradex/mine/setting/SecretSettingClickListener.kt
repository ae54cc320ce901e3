package cn.com.elradex.mine.setting

import android.view.View

/**
 * Stateless singleton; opens SecretSettingFragment through AnalyticsUtil like the other setting
 * rows.
 */
object SecretSettingClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AnalyticsUtil.openPage(SecretSettingFragment.createInstance())
    }
}
