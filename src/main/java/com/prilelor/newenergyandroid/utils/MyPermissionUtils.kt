package com.prilelor.newenergyandroid.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.manager.MyLocationManager

/**
 * The permission groups the screens request, on top of PermissionUtils.
 */
object MyPermissionUtils {

    val ACCESS_LOCATION: List<String> = PermissionUtils.ACCESS_LOCATION

    val ACCESS_LOCATION_BLUETOOTH: List<String> = PermissionUtils.ACCESS_LOCATION_BLUETOOTH

    val STORAGE: Array<String> = PermissionUtils.STORAGE.toTypedArray()

    /** Reading pictures: READ_MEDIA_IMAGES from Android 13, storage before. */
    fun imagesPermission(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PermissionUtils.STORAGE_13_IMAGES else PermissionUtils.STORAGE

    fun hasPermissions(context: Context, permissions: List<String>): Boolean =
        PermissionUtils.hasPermissions(context, permissions)

    fun hasLocationPermissions(): Boolean = hasPermissions(CustomApplication.inst, ACCESS_LOCATION)

    /** true when the last location fix is more than 10 minutes old (or there is none). */
    fun hasLocationTimeOut10Min(): Boolean =
        System.currentTimeMillis() - MyLocationManager.lastTimeLocationTime > 10 * 60 * 1000L

    /** true when GPS or network location is switched on. */
    fun isLocServiceEnable(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Opens this app's page in the system settings, where permissions can be granted. */
    fun appSettingPage(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
