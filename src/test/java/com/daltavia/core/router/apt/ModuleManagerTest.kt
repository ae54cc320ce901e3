/*
 * Initializes a ModuleManager and checks its route table. The root path / must be the activity
 * com.cydanix.MainActivity, and every route's component class must be of the kind its
 * ComponentType names.
 */
package com.daltavia.core.router.apt

import android.app.Application
import android.app.Activity
import androidx.fragment.app.Fragment
import app.pay.model.ComponentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleManagerTest {

    @Test
    fun rootPathIsMainActivity() {
        // initialize() fills meta before routes is read; the !! fails if / is not registered.
        val root = ModuleManager().apply { initialize() }.meta.routes["/"]!!
        assertEquals(ComponentType.ACTIVITY, root.type)
        assertEquals("com.cydanix.MainActivity", root.componentClazz.name)
    }

    @Test
    fun everyRegisteredRouteNamesAScreenOfItsOwnType() {
        val meta = ModuleManager().apply { initialize() }.meta
        // Keeps the routes whose class does not extend Activity or Fragment as its type requires.
        // Types other than these two are never counted as wrong.
        val wrong = meta.routes.values.filterNot {
            when (it.type) {
                ComponentType.ACTIVITY -> Activity::class.java.isAssignableFrom(it.componentClazz)
                ComponentType.FRAGMENT -> Fragment::class.java.isAssignableFrom(it.componentClazz)
                else -> true
            }
        }
        // Comparing with an empty list puts the offending routes in the failure message.
        assertEquals(emptyList<Any>(), wrong)
        // After initialize more than 100 consumers must be registered.
        assertTrue(meta.consumers.size > 100)
    }
}
