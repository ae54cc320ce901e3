/*
 * Reads the merged manifest through Robolectric's PackageManager. The three activities must be
 * declared, and each push vendor's intent action, limited to this package, must resolve to exactly
 * one component, the app's own service or receiver.
 */
package com.cydanix

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.cydanix.feature.member.member_wallet.activity.UploadingCardActivity
import com.cydanix.feature.member.member_wallet.activity.UploadingCardCameraActivity
import com.daltavia.base.push.push.huawei.DaltaviaHWService
import com.daltavia.base.push.push.vivo.VivoPushReceiver
import com.daltavia.core.uikit.component.UiKitBeautyCameraActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManifestTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Card upload, its camera and the beauty camera can be started; HMS and vivo push reach the app's own handlers. */
    @Test
    fun cardUploadAndCameraPagesAreDeclaredAndPushVendorsReachTheirHandlers() {
        val pm = app.packageManager
        listOf(UploadingCardActivity::class.java, UploadingCardCameraActivity::class.java, UiKitBeautyCameraActivity::class.java)
            .forEach { pm.getActivityInfo(ComponentName(app, it), 0) }
        val hms = pm.queryIntentServices(Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // Comparing whole lists means that a second service answering the same action fails the
        // test as well.
        assertEquals(listOf(DaltaviaHWService::class.java.name), hms.map { it.serviceInfo.name })
        val vivo = pm.queryBroadcastReceivers(Intent("com.vivo.pushclient.action.RECEIVE").setPackage(app.packageName), 0)
        assertEquals(listOf(VivoPushReceiver::class.java.name), vivo.map { it.activityInfo.name })
    }
}
