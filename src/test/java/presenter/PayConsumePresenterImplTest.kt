/*
 * Checks the order of view calls PayConsumePresenterImpl makes while loading consume records, and
 * that an answer arriving after release() reaches no view. Records logs every requested page. It
 * either answers at once with a single record or keeps the answer in pending. Screen logs each
 * view call as a string, so each test compares one list.
 */
package presenter

import android.app.Application
import app.pay.network.PayRecordApi
import com.cydanix.pay.api.bean.DealRecord
import com.cydanix.pay.api.bean.NewRoseResponse
import com.cydanix.pay.api.bean.PayConsumeRecord
import com.cydanix.pay.api.bean.ReceiveGiftRecord
import com.cydanix.pay.api.bean.SendGiftRecord
import com.pay.api.bean.ProductWrapper
import contract.ConsumeRecordView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayConsumePresenterImplTest {

    /** Answers each consume-record page with one record, or keeps the answer to give it later. */
    private class Records(private val hold: Boolean = false) : PayRecordApi {
        /**
         * The page numbers requested, in order.
         */
        val pages = mutableListOf<Int>()
        var pending: (() -> Unit)? = null
        override fun getConsumeRecords(page: Int, block: (Boolean, String?, List<PayConsumeRecord>?) -> Unit) {
            pages += page
            // Success, no message and a one-record list, so showList reports a size of 1.
            val answer = { block(true, null, listOf(PayConsumeRecord())) }
            if (hold) pending = answer else answer()
        }
        /**
         * The remaining methods throw if the presenter ever calls them, since these tests cover
         * consume records only.
         */
        override fun getDealRecords(page: Int, block: (Boolean, String?, List<DealRecord>?) -> Unit) = error("")
        override fun getSendGiftRecords(page: Int, block: (Boolean, String?, List<SendGiftRecord>?) -> Unit) = error("")
        override fun getReceiveGiftRecords(page: Int, block: (Boolean, String?, List<ReceiveGiftRecord>?) -> Unit) = error("")
        override fun getRoseWallet(targetId: String?, block: (Boolean, NewRoseResponse?) -> Unit) = error("")
        override fun getProducts(category: String?, sku_type: String?, block: (Boolean, String?, ProductWrapper?) -> Unit) = error("")
    }

    private class Screen : ConsumeRecordView {
        val calls = mutableListOf<String>()
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "loaded" }
        override fun showEmpty(isEmpty: Boolean, message: String?) { calls += "empty" }
        /**
         * Encodes the list size and page number: one record on page 2 gives "list1@2".
         */
        override fun showList(list: MutableList<PayConsumeRecord>?, message: String?, page: Int) { calls += "list${list?.size}@$page" }
        override fun finishRefresh() { calls += "refreshed" }
        override fun finishLoadMore() { calls += "moreLoaded" }
    }

    @Test
    fun theRecordScreenLoadsThePagesItAsksFor() {
        val screen = Screen()
        val records = Records()
        val presenter = PayConsumePresenterImpl(screen, records)
        presenter.init()
        // init loads page 1 as a refresh: loading is shown, the list arrives, loading is hidden
        // and the refresh is finished.
        assertEquals(listOf("loading", "list1@1", "loaded", "refreshed"), screen.calls)
        screen.calls.clear()
        presenter.loadPage(2)
        // A later page shows no loading first, and ends with finishLoadMore instead of
        // finishRefresh.
        assertEquals(listOf("list1@2", "loaded", "moreLoaded"), screen.calls)
        assertEquals(listOf(1, 2), records.pages)
    }

    @Test
    fun aPageArrivingAfterReleaseTouchesNoScreen() {
        val screen = Screen()
        val records = Records(hold = true)
        val presenter = PayConsumePresenterImpl(screen, records)
        // With hold set, the answer is kept back, so release() runs while the request is still
        // open.
        presenter.loadPage(1)
        presenter.release()
        records.pending!!.invoke()
        // The empty list also shows that loadPage makes no view call before its answer arrives.
        assertEquals(emptyList<String>(), screen.calls)
    }
}
