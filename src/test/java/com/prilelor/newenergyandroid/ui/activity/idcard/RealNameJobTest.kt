package com.prilelor.newenergyandroid.ui.activity.idcard

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.navigateIDCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Real-name authentication: front, back and hand-held photos recognised by the stand-in, then the identity sent. */
@RunWith(RobolectricTestRunner::class)
class RealNameJobTest {

    /** Taps [photo] on the form; the camera (a device: the test hands over a picture) shoots, the shot is confirmed and recognised. */
    private fun shoot(form: IDCardActivity, photo: Int) {
        form.findViewById<View>(photo).performClick()
        ProgramStart.runUntil(5_000) { shadowOf(form).peekNextStartedActivityForResult() != null }
        val request = shadowOf(form).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(IDCameraActivity::class.java, request.intent).setup().get()
        // the remaining recognitions (not asked for the hand-held photo)
        ProgramStart.runUntil(5_000) { camera.idCardViewModel.idDistinguishTimesLiveData.value != null }
        val picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        camera.outputFile.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        camera.onPictureTaken(picture)
        ProgramStart.runUntil(1_000) { false }
        camera.findViewById<View>(R.id.txvTakeConfirm).performClick()
        assertTrue(ProgramStart.runUntil(20_000) { camera.isFinishing })
        shadowOf(form).receiveResult(request.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        ProgramStart.runUntil(1_000) { false }
    }

    @Test
    fun idCardPhotosAreRecognisedAndTheUserAuthenticated() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            navigateIDCardActivity(home)
            val form = Robolectric.buildActivity(IDCardActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            shoot(form, R.id.imvIdFront)
            shoot(form, R.id.imvIdBack)
            shoot(form, R.id.imvIdHold)
            form.findViewById<View>(R.id.txvIdAuthOk).performClick()

            assertTrue(ProgramStart.runUntil(20_000) { form.isFinishing })
            assertEquals(IDAuthSuccessActivity::class.java.name, shadowOf(form).nextStartedActivity.component?.className)
            val profile = server.user("U1001")!!.getAsJsonObject("profile")
            assertTrue(profile.get("realNameFlag").asBoolean)
            assertEquals("张三", profile.get("userRealName").asString)
        } finally {
            server.stop()
        }
    }
}
