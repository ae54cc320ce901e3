/*
 * Runs the family shop end to end inside StandIn.run with a signed-in member, with MMKV and
 * Retrofit's platform replaced by shadows. FragmentFamilyShop is shown through PartRouteOpener,
 * and the test waits until the coin tip reads 300 and the goods list holds two rows. It then taps
 * the first goods and confirms in the dialog that opens. Finally it waits for the tip to read 200
 * and checks the gid of the exchange request.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.daltavia.core.router.apt.modules.PartRouteOpener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
class FamilyShopJobsTest {

    /** A family member's tap on the family shop's first goods, confirmed, buys it with family coins: the reloaded shop shows what is left. */
    @Test
    fun goodsBoughtTakeTheirFamilyCoins() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val shop = FragmentFamilyShop()
        PartRouteOpener.show(PartRouteOpener.record {}.let { PartRouteOpener.Opened(shop, null) }) // the app's router and navigator, as its start sets them up
        val coins = shop.requireView().findViewById<TextView>(DranoLorApiConstants.shopTipTextId)
        val goods = shop.requireView().findViewById<RecyclerView>(DranoLorApiConstants.shopRecyclerViewId)
        // The block measures and lays out the list at 1080 by 2400 each time it is evaluated, so
        // rows get created, then tests the coin text and the row count.
        StandIn.until {
            goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            goods.layout(0, 0, 1080, 2400)
            coins.text == "300" && goods.childCount == 2
        }
        // The tap on the first goods is made inside record, whose result carries the dialog that
        // the tap opened.
        val confirm = PartRouteOpener.record { goods.getChildAt(0).performClick() }
        PartRouteOpener.show(confirm)
        // The confirm button is the single TextView reading 确定 that also has a click listener.
        texts(confirm.dialog!!.requireView()).single { it.text == "确定" && it.hasOnClickListeners() }.performClick()
        // The tip falling from 300 to 200 shows a 100 coin deduction.
        StandIn.until { coins.text == "200" }
        // The exchange must have been sent with gid 801 in its query.
        assertEquals("801", server.lastRequest("POST /member-asset/v1/goods_exchange", 0)!!.query["gid"])
    }

    /**
     * Collects every TextView under v, depth first and in child order.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
