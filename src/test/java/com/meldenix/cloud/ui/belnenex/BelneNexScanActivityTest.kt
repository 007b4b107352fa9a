/*
 * Hands BelneNexScanActivity a URL that has a pincode but none of the address and devicename
 * fields a receiver's code carries. The test expects the scan-error toast, the activity to finish
 * and RESULT_CANCELED.
 */
package com.meldenix.cloud.ui.belnenex

import android.app.Activity
import com.meldenix.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The QR scanner: a code that is not a receiver's is refused and sets no result. */
@RunWith(RobolectricTestRunner::class)
class BelneNexScanActivityTest {

    @Test
    fun aForeignCodeIsRefusedWithoutAResult() {
        val scanner = Robolectric.buildActivity(BelneNexScanActivity::class.java).setup().get()
        scanner.onScanQRCodeSuccess("https://example.org/?pincode=AB12CD34")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.belnenex_scan_error), latestToastText())
        waitFor("the scanner to close") { scanner.isFinishing }
        // Activity reports RESULT_CANCELED when setResult was never called, so this shows no
        // result was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).resultCode)
    }
}
