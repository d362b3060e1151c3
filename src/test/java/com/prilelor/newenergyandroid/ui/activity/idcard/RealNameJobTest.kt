/*
 * Tests real-name authentication with one test and the shoot helper. Each of the three ID photos
 * is taken by building IDCameraActivity from the form's request and rendering a card picture from
 * key=value text with card(). That picture is written to the camera's output file and passed to
 * its callback, then confirmed. The camera's result is handed back to the form by hand. After the
 * third photo the form is submitted, and the test checks that the success screen opens and that
 * the user's profile holds the real-name flag and the name.
 */
package com.prilelor.newenergyandroid.ui.activity.idcard

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.wallet.card
import com.prilelor.newenergyandroid.utils.navigateIDCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn

/** Real-name authentication: front, back and hand-held photos recognised by the stand-in, then the identity sent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RealNameJobTest {

    /** Taps [photo] on the form; the camera (a device: the test hands over the shot) shoots [text]'s card, confirmed and recognised. */
    private fun shoot(form: IDCardActivity, photo: Int, text: String) {
        form.findViewById<View>(photo).performClick()
        ProgramStart.runUntil(5_000) { shadowOf(form).peekNextStartedActivityForResult() != null }
        val request = shadowOf(form).nextStartedActivityForResult
        // The camera screen is built from the form's own request Intent, so its result can be
        // returned under that same Intent.
        val camera = Robolectric.buildActivity(IDCameraActivity::class.java, request.intent).setup().get()
        // the remaining recognitions (not asked for the hand-held photo)
        assertTrue(ProgramStart.runUntil(20_000) { photo == R.id.imvIdHold || camera.idCardViewModel.idDistinguishTimesLiveData.value != null })
        val picture = card(text)
        // The rendered card is saved as a JPEG at quality 90 into camera.outputFile and then also
        // passed to onPictureTaken, so the file and the callback carry the same picture.
        camera.outputFile.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        camera.onPictureTaken(picture)
        // The condition is never true, so this simply runs pending work for the full second; the
        // returned value is ignored.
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
            // Starts the form from the home screen. The next line builds it from the Intent that
            // this call queued.
            navigateIDCardActivity(home)
            val form = Robolectric.buildActivity(IDCardActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // The same front-side text is used again for the hand-held photo.
            val front = "name=王五\nnation=汉\naddress=福建省厦门市思明区\nidcardno=350203198803150034"
            shoot(form, R.id.imvIdFront, front)
            shoot(form, R.id.imvIdBack, "begindate=20190301\nenddate=20390301\ngov=厦门市公安局思明分局")
            shoot(form, R.id.imvIdHold, front)
            form.findViewById<View>(R.id.txvIdAuthOk).performClick()

            assertTrue(ProgramStart.runUntil(20_000) { form.isFinishing })
            // On success the form finishes and starts IDAuthSuccessActivity as its next screen.
            assertEquals(IDAuthSuccessActivity::class.java.name, shadowOf(form).nextStartedActivity.component?.className)
            // The profile's real-name flag and name are read from the server's user state after
            // the submit.
            val profile = server.user("U1001")!!.getAsJsonObject("profile")
            assertTrue(profile.get("realNameFlag").asBoolean)
            assertEquals("王五", profile.get("userRealName").asString)
        } finally {
            server.stop()
        }
    }
}
