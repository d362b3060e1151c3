// Stand-in for JPush (cn.jpush.android), not served by any registry: only the members this app calls.
// A plain push stand-in: nothing is sent or received; the registration id is made once per install.
package cn.jpush.android.api

import android.content.Context
import java.util.UUID

object JPushInterface {
    private fun prefs(context: Context) = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE)

    @JvmStatic
    fun init(context: Context) {
        getRegistrationID(context)
    }

    @JvmStatic
    fun getRegistrationID(context: Context): String {
        val prefs = prefs(context)
        return prefs.getString("registration_id", null)
            ?: UUID.randomUUID().toString().replace("-", "").also { prefs.edit().putString("registration_id", it).apply() }
    }

    @JvmStatic
    fun setBadgeNumber(context: Context?, number: Int) {
        context?.let { prefs(it).edit().putInt("badge_number", number).apply() }
    }

    @JvmStatic
    fun resumePush(context: Context) {
        prefs(context).edit().putBoolean("stopped", false).apply()
    }

    @JvmStatic
    fun isPushStopped(context: Context): Boolean = prefs(context).getBoolean("stopped", false)
}
