package app.logging.logan

import android.content.Context
import app.logging.ContextInitializer
import app.logging.base.logger
import com.dianping.logan.OooO00o_2
import com.dianping.logan.OooO0O0_2
import java.io.File

class LoganInitializer : ContextInitializer {
    private val TAG = LoganInitializer::class.java.simpleName
    var adapter = LoganAdapter()

    override fun initialize(context: Context?) {
        // Both paths come from filesDir. With a null context, the second becomes "null" +
        // separator + "logan_v1".
        val config = OooO0O0_2.OooO0O0_3()
            .OooO0O0(context?.filesDir?.absolutePath)
            .OooO0o0(context?.filesDir?.absolutePath + File.separator + "logan_v1")
            .OooO0Oo("0123456789012345".toByteArray())
            .OooO0OO("0123456789012345".toByteArray())
            .OooO00o()
        // Registers the built config; "initialize" is logged only after this returns.
        OooO00o_2.OooO00o(config)
        logger.i(TAG, "initialize")
    }
}
