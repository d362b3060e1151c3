// Stand-in for JPush (cn.jpush.android), not served by any registry: only the members this app calls.
package cn.jpush.android.api

class NotificationMessage {
    /** The notification's extras as a JSON string. */
    @JvmField
    var notificationExtras: String = ""
}
