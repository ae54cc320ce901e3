/*
 * Tracks the privacy protocol version and prompts for agreement when the server publishes a newer
 * one. fetchPrivacyProtocol compares the fetched version with the one kept in non-clearing storage
 * under "local_privacy_protocol" and opens the update dialog when the stored one is lower. The
 * dialog callbacks store the agreed version and reset updatePending and privacyInfo. A link click
 * leaves both set, so a later showUpdateDialog can open the dialog again. configure applies the
 * login config and initializes the WeChat and Alipay login helpers.
 */
package privacy.protocol

import android.content.Context
import com.elradex.login.common.bean.PrivacyProtocolInfoBean
import com.elradex.login.common.view.PrivacyProtocolUpdateDialog
import com.cydanix.feature.config.bean.AppConfiguration
import login.jverify.config.JVerifyConfigs
import wechat.login.WeChatLoginManager
import app.config6.ConfigManager
import alipayauth.AlipayLoginHelper
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.dranolor.dialog.NavigatorHolder
import app.storage2.StorageManager
import login.remote.AccountApi

object PrivacyProtocolManager {

    /**
     * Holds the login settings. configureWx replaces wxConfig with a new LoginConfig built by the
     * block.
     */
    data class Config constructor(
        var wxConfig: WeChatLoginManager.LoginConfig? = null,
        var jVerifyConfig: JVerifyConfigs.Config? = null
    ) {
        fun configureWx(block: WeChatLoginManager.LoginConfig.() -> Unit) {
            this.wxConfig = WeChatLoginManager.LoginConfig().apply(block)
        }
    }

    /**
     * Falls back to true when the module config, its phone_register_limit or the flag is missing.
     */
    fun isLimitV2Enabled() = (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.phone_register_limit?.limit_v2_android ?: true

    /**
     * Used by showUpdateDialog. It reads privacyInfo when onAgree fires, so 0 is stored if the
     * field was cleared by then.
     */
    private class PrivacyDialogCallback : PrivacyProtocolUpdateDialog.PrivacyProtocolUpdateListener {
        override fun onDisagree() {
            updatePending = false
            privacyInfo = null
        }

        override fun onAgree() {
            updatePending = false

            StorageManager.notClearStorage.putInt(
                "local_privacy_protocol",
                privacyInfo?.version ?: 0
            )
            privacyInfo = null
        }

        override fun onLinkClicked() {
            updatePending = true
        }
    }

    /**
     * Used by fetchPrivacyProtocol. It stores the version of the bean captured when the dialog was
     * built, even if privacyInfo changes later.
     */
    private class PrivacyDialogCallbackWithBean(private val bean: PrivacyProtocolInfoBean?) :
        PrivacyProtocolUpdateDialog.PrivacyProtocolUpdateListener {
        override fun onDisagree() {
            updatePending = false
            privacyInfo = null
        }

        override fun onAgree() {
            updatePending = false
            StorageManager.notClearStorage.putInt(
                "local_privacy_protocol",
                bean?.version ?: 0
            )
            privacyInfo = null
        }

        override fun onLinkClicked() {
            // privacyInfo is kept so showUpdateDialog can reopen the dialog after the linked page.
            updatePending = true
        }
    }

    /**
     * updatePending and privacyInfo together gate showUpdateDialog.
     */
    private var updatePending = false
    private var privacyInfo: PrivacyProtocolInfoBean? = null
    var config: Config = Config()
        private set

    fun showUpdateDialog() {
        // Needs both a fetched protocol and an earlier link click, so it does nothing before
        // fetchPrivacyProtocol has succeeded.
        if (privacyInfo != null && updatePending) {
            NavigatorHolder.showDialog(PrivacyProtocolUpdateDialog().also {
                it.bindData(privacyInfo)
                it.setCallback(PrivacyDialogCallback())
            })
        }
    }


    fun fetchPrivacyProtocol() {
        HttpLauncher.enqueue(RetrofitProvider.getInstanceForClass(AccountApi::class.java).getPrivacyProtocol()) {
            onSuccess { _, dto ->
                dto?.let {
                    // A fetched version of -1 is ignored, leaving storage and privacyInfo
                    // untouched.
                    if (it.version != -1) {
                        val localPrivacyProtocolVersion = StorageManager.notClearStorage.getInt("local_privacy_protocol", -1)
                        // The first fetched version is only recorded, no dialog is shown
                        if (localPrivacyProtocolVersion == -1) {
                            StorageManager.notClearStorage.putInt("local_privacy_protocol", it.version)
                        } else {
                            // privacyInfo is kept even when no dialog follows.
                            privacyInfo = it
                            // With a stored 3, a fetched 5 opens the dialog, while a fetched 3 or
                            // lower does not.
                            if (localPrivacyProtocolVersion < it.version) {
                                NavigatorHolder.showDialog(PrivacyProtocolUpdateDialog().also {
                                    it.bindData(privacyInfo)
                                    it.setCallback(PrivacyDialogCallbackWithBean(privacyInfo))
                                })
                            }
                        }
                    }

                }
            }
        }
    }

    fun configure(context: Context, block: Config.() -> Unit) {
        // The block mutates the existing Config, so fields it does not set keep their earlier
        // values.
        this.config.apply(block)
        // wxConfig may still be null here if the block never called configureWx.
        WeChatLoginManager.initialize(context, config.wxConfig)

        AlipayLoginHelper.initialize(context)
    }
}
