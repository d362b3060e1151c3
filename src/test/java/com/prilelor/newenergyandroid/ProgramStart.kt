package com.prilelor.newenergyandroid

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn
import java.io.File
import java.time.Duration

/**
 * Runs the program in Robolectric against the backend stand-in: the app's custom address (base URL type 4)
 * points at the stand-in, the first run counts as done unless asked (as AgreementDialog's OK leaves it), location is
 * allowed (as the user grants it; the AMap stand-in then reports the Fuzhou centre), then the manifest's
 * MAIN/LAUNCHER intent starts the program.
 */
object ProgramStart {

    /** Starts the program; [userId] signs that stand-in user in first (a token the stand-in issued); [firstRun] keeps the consent step. */
    fun launch(server: BackendStandIn, userId: String? = null, firstRun: Boolean = false): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        Environments.updateAppUrl(4, server.hostPort)
        MMKVHelper.setAppFirstRun(firstRun)
        // The manifest's androidx-startup provider initializes WorkManager at process start; Robolectric runs no providers
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        shadowOf(app).grantPermissions(*MyPermissionUtils.ACCESS_LOCATION.toTypedArray())
        userId?.let {
            val token = server.issueToken(it)
            MMKVHelper.setTokenInfo(LoginRsp(token.get("access_token").asString, token.get("token_type").asString))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launcher, 0)?.activityInfo
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        launcher.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val target = Class.forName(info.targetActivity ?: info.name) as Class<Activity>
        return Robolectric.buildActivity(target, launcher).setup().also {
            // Bugly's crash handler (installed at start) would end the test JVM on an uncaught exception: print it instead
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}"); e.printStackTrace() }
        }
    }

    /** Lets the main looper run (100 ms of clock per step) while the stand-in answers, until [done] or [timeoutMs]. */
    fun runUntil(timeoutMs: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return userPause(true)
            Thread.sleep(20)
        }
        return userPause(done())
    }

    /**
     * A user's next tap comes well after the last one. The app's one-second double-tap guards, FastClickUtils (it reads
     * the real clock, which Robolectric's clock doesn't move) and the views' clickEnable (ViewExtensions), have their
     * memory of the last tap set a second back.
     */
    private fun userPause(result: Boolean): Boolean {
        listOf("lastClickTime", "lastClickTime2").forEach { name ->
            FastClickUtils::class.java.getDeclaredField(name).apply { isAccessible = true; setLong(null, getLong(null) - 1_000) }
        }
        @Suppress("UNCHECKED_CAST")
        (Class.forName("com.prilelor.newenergyandroid.extensions.ViewExtensionsKt").getDeclaredField("lastClickTimes")
            .apply { isAccessible = true }.get(null) as MutableMap<View, Long>).replaceAll { _, last -> last - 1_000 }
        return result
    }

    /** Waits for the cashier's pay reply, then brings the cashier back to the front, where it asks the pay status, until it closes. */
    fun cashierPaid(screen: ActivityController<CashierActivity>): Boolean {
        if (!runUntil(20_000) { !screen.get().payOrderCode.isNullOrEmpty() }) return false
        screen.pause().resume()
        return runUntil(20_000) { screen.get().isFinishing }
    }

    /** The station names the Home tab's list holds. */
    fun homeStations(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rvIndexList) ?: return emptyList()
        if (!list.isShown) return emptyList()
        return (list.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty()
            .filterIsInstance<StationItemNew>().map { it.stationName }
    }

    /** Texts of the text views on screen (shown and not clipped away), in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect()) -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Texts (or, with [of], e.g. hints) of all text views under [view], shown or not, in layout order. */
    fun texts(view: View, of: (TextView) -> CharSequence? = { it.text }): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), of) }
        is TextView -> listOf(of(view).toString())
        else -> emptyList()
    }

    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Draws [view] into a PNG (needs @GraphicsMode(NATIVE)). */
    fun screenshot(view: View, file: File): File {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
