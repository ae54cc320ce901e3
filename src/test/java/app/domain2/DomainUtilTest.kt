/*
 * Checks DomainUtil's host swap. replaceDomain keeps a URL's path and query but takes scheme, host
 * and port from the new domain, so an http URL on port 8080 becomes a plain https one. A trailing
 * slash on the domain is tolerated. A wss URL given an https domain is left unchanged.
 */
package app.domain2

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomainUtilTest {

    @Test
    fun aUrlMovesToTheNewHostKeepingPathAndQuery() {
        assertEquals("https://api2.example/v1/member?id=7",
            DomainUtil.replaceDomain("http://api1.example:8080/v1/member?id=7", "https://api2.example"))
        assertEquals("wss://ws2.example/socket",
            DomainUtil.replaceDomain("wss://ws1.example/socket", "wss://ws2.example/"))
    }

    @Test
    fun aDomainOfAnotherSchemeLeavesTheUrlAsItIs() {
        assertEquals("wss://ws1.example/socket", DomainUtil.replaceDomain("wss://ws1.example/socket", "https://api2.example"))
        assertEquals("http://api1.example/a", DomainUtil.replaceHttpDomain("http://api1.example/a", ""))
    }
}
