// Stand-in for inline-activity-result (com.afollestad.inlineactivityresult), not served by any registry:
// only the members this app calls.
package com.afollestad.inlineactivityresult

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

private val nextKey = AtomicInteger()

/**
 * Starts [intent]; [onResult] gets (resultCode == RESULT_OK, the result intent or an empty one).
 * Goes through the activity's ActivityResultRegistry; [requestCode] only names the registration.
 */
fun ComponentActivity.startActivityForResult(intent: Intent, requestCode: Int, onResult: (Boolean, Intent) -> Unit) {
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = activityResultRegistry.register(
        "inline_activity_result_${requestCode}_${nextKey.incrementAndGet()}",
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher?.unregister()
        onResult(result.resultCode == Activity.RESULT_OK, result.data ?: Intent())
    }
    launcher.launch(intent)
}

/** Starts activity [T] with [extras]; see the Intent form. */
inline fun <reified T : Activity> ComponentActivity.startActivityForResult(
    extras: Bundle?, requestCode: Int, noinline onResult: (Boolean, Intent) -> Unit
) = startActivityForResult(Intent(this, T::class.java).apply { extras?.let { putExtras(it) } }, requestCode, onResult)

fun Fragment.startActivityForResult(intent: Intent, requestCode: Int, onResult: (Boolean, Intent) -> Unit) =
    requireActivity().startActivityForResult(intent, requestCode, onResult)

inline fun <reified T : Activity> Fragment.startActivityForResult(
    extras: Bundle?, requestCode: Int, noinline onResult: (Boolean, Intent) -> Unit
) = startActivityForResult(Intent(requireContext(), T::class.java).apply { extras?.let { putExtras(it) } }, requestCode, onResult)
