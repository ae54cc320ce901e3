/*
 * Stateless click handler that opens a new SecretSettingFragment page via AnalyticsUtil.openPage;
 * settings binds it to privacy settings.
 */
package cn.com.elradex.mine.setting

import core.app.common.base.navigation.AnalyticsUtil
import android.view.View

object SecretSettingClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AnalyticsUtil.openPage(SecretSettingFragment.newInstance())
    }
}
