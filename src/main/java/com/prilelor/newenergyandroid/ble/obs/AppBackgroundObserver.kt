/*
 * Starts the no-feel charging flow each time the app process comes to the foreground, but only
 * while the MyPermissionUtils.ACCESS_LOCATION_BLUETOOTH permissions are held. The background
 * handler does nothing, and the private helper queues a one-time HolidayIconWorker job through
 * WorkManager.
 */
package com.prilelor.newenergyandroid.ble.obs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.worker.HolidayIconWorker

class AppBackgroundObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        // The check runs on every ON_START, so charging is started again on each return to the
        // foreground while the permission is granted.
        if (MyPermissionUtils.hasPermissions(
                CustomApplication.inst,
                MyPermissionUtils.ACCESS_LOCATION_BLUETOOTH
        )
        ) {
            NoFeelChargeManager.startNoFeelingCharge()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
    }

    private fun changeHolidayIcon() {
        // No constraints are set, so WorkManager runs the job once with its defaults; the tag lets
        // the job be found or cancelled by name.
        val request =
            OneTimeWorkRequest.Builder(HolidayIconWorker::class.java)
                .addTag("HolidayIconWorker")
                .build()
        WorkManager.getInstance(CustomApplication.inst).enqueue(request)
    }


}
