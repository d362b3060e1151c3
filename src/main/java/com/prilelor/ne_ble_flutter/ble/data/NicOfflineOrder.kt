package com.prilelor.ne_ble_flutter.ble.data

/** The plugin's offline order is the app's. */
typealias NicOfflineOrder = com.prilelor.newenergyandroid.model.NicOfflineOrder
