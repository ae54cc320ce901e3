/*
 * Checks PrivacyManager's two stored flags, with storage set up by AppContext.init before each
 * test. Privacy agreement is read through isPermissionDialogShown, starts false, turns true after
 * notifyPrivacyAgreed and is cleared by resetPermissionDialog. The privacy dialog mark is true
 * only after markPrivacyDialogShown(true) and is false again after resetPrivacyDialog.
 */
package app.privacy

import android.app.Application
import app.files.AppContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.config.StorageConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyManagerTest {

    @Before
    fun storesOnThisDevice() {
        AppContext.init(RuntimeEnvironment.getApplication(), StorageConfig())
    }

    @Test
    fun agreementIsRememberedUntilItIsReset() {
        assertFalse(PrivacyManager.isPermissionDialogShown())
        PrivacyManager.notifyPrivacyAgreed()
        assertTrue(PrivacyManager.isPermissionDialogShown())
        PrivacyManager.resetPermissionDialog()
        assertFalse(PrivacyManager.isPermissionDialogShown())
    }

    @Test
    fun privacyDialogCountsAsShownOnlyWhenMarkedSo() {
        // Marking with false leaves the dialog counted as not shown.
        PrivacyManager.markPrivacyDialogShown(false)
        assertFalse(PrivacyManager.isPrivacyDialogShown())
        PrivacyManager.markPrivacyDialogShown(true)
        assertTrue(PrivacyManager.isPrivacyDialogShown())
        PrivacyManager.resetPrivacyDialog()
        assertFalse(PrivacyManager.isPrivacyDialogShown())
    }
}
