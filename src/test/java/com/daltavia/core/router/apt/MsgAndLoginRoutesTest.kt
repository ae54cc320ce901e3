/*
 * Reads ModuleManager's route and injection tables directly, with no Android runner, and checks
 * them as maps. One test maps each expected path to the className registered for it. The other
 * keeps only the injections whose key differs from the injection's targetClassName, and expects
 * none.
 */
package com.daltavia.core.router.apt

import org.junit.Assert.assertEquals
import org.junit.Test

/** The routes that the program's start, messages, relations, pay, dress-up and guest login jobs are reached by. */
class MsgAndLoginRoutesTest {

    /**
     * Built once for each test instance; initialize() fills meta, whose routes map is looked up by
     * path.
     */
    private val routes = ModuleManager().apply { initialize() }.meta.routes

    @Test
    fun programsRoutesOpenTheScreensOfTheirJobs() {
        val expected = mapOf(
            "/" to "com.cydanix.MainActivity",
            "/home" to "com.cydanix.home.MainFragment",
            "/tourist/home" to "com.cydanix.tourist.home.TouristMainFragment",
            "/msg/conversation_detail" to "cn.com.elradex.msg.api.conversation.ConversationFragment",
            "/msg/common_use_text_edit" to "com.cydanix.msg.msg_api.conversation.CommonUseTextEditFragment",
            "/msg/lite_conversation_list" to "com.cydanix.msg.msg_api.conversation_lite.LiteConversationListFragment",
            "/zalvonor/relation/bind" to "com.cydanix.zalvonor.ZalvonorFragment",
            "/space/cp/main" to "com.cydanix.space.CpSpaceFragment",
            "/pay/buy_rose" to "com.cydanix.pay.api.ui.rose.BuyRoseFragment",
            "/piggy/transaction/tab" to "com.cydanix.pay.api.ui.piggy.PiggyTransactionTabFragment",
            "/member/dress_up/mall" to "com.cydanix.dress_up_mall.fragment.SyviNexMallFragment",
            "/mount/dialog/buy" to "com.cydanix.dress_up_mall.dialog.BuyMountDialog",
            "/login/captcha/tourist" to "cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragment"
        )
        // A path with no route maps to null, so one failing comparison shows every unregistered or
        // differently mapped path.
        assertEquals(expected, expected.keys.associateWith { routes[it]?.className })
    }

    /** The router finds a screen's injection by the screen's class name, so each table keys it so. */
    @Test
    fun everyInjectionIsKeyedByItsScreensClassName() {
        // A fresh ModuleManager, because the field keeps only the routes map.
        val injections = ModuleManager().apply { initialize() }.meta.injections
        // Mismatches are shown as key to target class name, so an empty map means every key equals
        // its target.
        assertEquals(emptyMap<String, String>(), injections.filter { (key, info) -> key != info.targetClassName }
            .mapValues { it.value.targetClassName })
    }
}
