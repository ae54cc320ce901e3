/*
 * Checks the WeChat pay path in two halves. WxPayProvider.startPay with an OrderInfoWx reports
 * through resultCallback. WXPayEntryActivity.onResp turns a PayResp into a PayResult, sends it in
 * an intent for PayResultService and finishes. setUp first initializes AppContext with native
 * preferences and sets a WxConfig with the app id wx-app. The first test joins the halves: the
 * order number started is the one the result carries, and no out_trade_no is left in default
 * storage afterwards.
 */
package com.daltavia.core.pay.wx

import android.app.Application
import app.files.AppContext
import app.storage2.StorageManager
import storage.config.PreferenceMode
import storage.config.StorageConfig
import com.daltavia.core.pay.common.bean.PayResult
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WXPayEntryActivityTest {

    /**
     * A getter, so every use reads the application of the current Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContext.init(app, StorageConfig(PreferenceMode.NATIVE))
        WxPayConfigHolder.setConfig(WxPayConfigHolder.WxConfig("wx-app"))
    }

    /**
     * Creates the entry activity without starting it and answers it with a PayResp carrying only
     * the given errCode. It checks the started service intent's action and package and that the
     * activity is finishing, then returns the PayResult from the intent's pay_result extra.
     */
    private fun respond(errCode: Int): PayResult {
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        activity.onResp(PayResp().apply { this.errCode = errCode })
        // nextStartedService removes the intent it returns, so each call reads the service started
        // by its own onResp.
        val started = shadowOf(app).nextStartedService
        assertEquals("com.daltavia.pay.PayResultService", started.action)
        assertEquals(app.packageName, started.`package`)
        assertTrue(activity.isFinishing)
        return started.getSerializableExtra("pay_result") as PayResult
    }

    @Test
    fun weChatAnswerToAnOrderStartedByWxPayProviderBecomesAPayResultForThatOrder() {
        val sent = mutableListOf<Boolean>()
        // resultCallback is set before startPay, so whatever this order reports is recorded.
        WxPayProvider(app).apply { resultCallback = { sent += it } }
            .startPay(OrderInfoWx().apply { partnerId = "partner"; prepayId = "wx1"; out_trade_no = "T9" })
        // Exactly one report for one order; the Boolean's value is not checked.
        assertEquals(1, sent.size)

        // The response carries no order number, so T9 in the result must come from the order
        // started above.
        val result = respond(BaseResp.ErrCode.ERR_OK)

        assertTrue(result.success)
        assertEquals("T9", result.out_trade_no)
        assertEquals("weixin", result.payMethod)
        // Once the result is built, no out_trade_no is left under that key in default storage.
        assertNull(StorageManager.defaultStorage.getString("out_trade_no"))
    }

    @Test
    fun cancelledPaymentIsNoSuccessAndCarriesNoEarlierOrder() {
        val result = respond(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertFalse(result.success)
        assertEquals("用户取消", result.msg)
        // No startPay ran in this test, so the result carries no order number.
        assertNull(result.out_trade_no)
    }

    @Test
    fun orderWithoutPartnerIdIsNeverSentToWeChat() {
        val sent = mutableListOf<Boolean>()
        // The order has neither partnerId nor prepayId. startPay must report nothing to
        // resultCallback and store no order number.
        WxPayProvider(app).apply { resultCallback = { sent += it } }
            .startPay(OrderInfoWx().apply { out_trade_no = "T1" })
        assertTrue(sent.isEmpty())
        assertNull(StorageManager.defaultStorage.getString("out_trade_no"))
    }
}
