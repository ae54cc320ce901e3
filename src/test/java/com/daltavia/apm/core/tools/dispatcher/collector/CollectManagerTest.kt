/*
 * Checks the JSON report that CollectManager builds from device info, package info and ApmSdk
 * parameters. Setup configures the SDK with channel c1 and user u1. Teardown restores the type set
 * device, package, custom and common and calls notifyDataChanged, so a later test does not read
 * data collected under other types. The second test shows the data is collected again after a
 * parameter change, and again after setTypes plus notifyDataChanged.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import android.app.Application
import app.apm.ApmSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectManagerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ApmSdk.configure(app) { channel = "c1"; userId = "u1" }

    @After
    fun tearDown() {
        CollectManager.setTypes("device", "package", "custom", "common")
        CollectManager.notifyDataChanged()
    }

    @Test
    fun reportFieldsCarryTheDeviceTheAppAndTheSdkParamsButNoMemoryByDefault() {
        val data = CollectManager.getCollectData()
        assertEquals(app.packageName, data.getString("package_name"))
        assertTrue(data.has("model") && data.has("os_version") && data.has("custom_data"))
        assertEquals("u1", data.getString("member_id"))
        assertEquals("c1", data.getString("channel"))
        // No memory fields appear under the type set used here.
        assertFalse(data.has("total_memory_size"))
    }

    @Test
    fun changedParamOrTypesAreCollectedAgain() {
        // This first read fills whatever the manager holds, so the next read proves that setUserId
        // reaches it.
        CollectManager.getCollectData()
        ApmSdk.setUserId("u2")
        assertEquals("u2", CollectManager.getCollectData().getString("member_id"))

        // ALL widens the collected types, and notifyDataChanged makes the next getCollectData
        // include the memory fields.
        CollectManager.setTypes("ALL").notifyDataChanged()
        assertTrue(CollectManager.getCollectData().has("total_memory_size"))
    }
}
