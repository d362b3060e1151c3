/*
 * Groups runtime permissions into lists by feature and checks whether a context already holds
 * every permission in one list. Callers pass one of these lists to hasPermissions, which asks
 * lacksPermission about each entry and stops at the first denied one.
 */
package com.prilelor.newenergyandroid.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class PermissionUtils {
    companion object {

        /**
         * This is chosen once, when the companion is initialised. On Android 12 (API 31) and
         * later, the Bluetooth scan, advertise and connect runtime permissions are added to the
         * two location permissions, and earlier versions get the location pair only.
         */
        var ACCESS_LOCATION_BLUETOOTH = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        var ACCESS_LOCATION = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        var ACCESS_LOCATION_BACKGROUND = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )

        var STORAGE = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        /**
         * READ_MEDIA_IMAGES is the image-read runtime permission added in Android 13 (API 33).
         */
        var STORAGE_13_IMAGES = listOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )

        private fun lacksPermission(
            mContexts: Context,
            permission: String
        ): Boolean {
            return ContextCompat.checkSelfPermission(
                mContexts,
                permission
            ) == PackageManager.PERMISSION_DENIED
        }

        /**
         * An empty list returns true. For ACCESS_LOCATION with fine granted and coarse denied, the
         * loop passes fine and then returns false on coarse.
         */
        fun hasPermissions(
            mContexts: Context,
            permissionsREAD: List<String>
        ): Boolean {
            for (permission in permissionsREAD) {
                if (lacksPermission(
                        mContexts,
                        permission
                    )
                ) {
                    return false
                }
            }
            return true
        }


    }
}
