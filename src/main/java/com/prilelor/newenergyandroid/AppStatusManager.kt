package com.prilelor.newenergyandroid

/**
 * appStatus is 0 until the home screen has started in this process: a screen restored by the system after
 * the process was killed sees 0 and restarts the app through MainActivity.
 */
class AppStatusManager private constructor() {
    var appStatus: Int = 0

    companion object {
        private val instance = AppStatusManager()

        @JvmStatic
        fun getInstance(): AppStatusManager = instance
    }
}
