/*
 * Contract for the subject side of the BLE observer pattern: observers are registered or removed,
 * and each BLE event (write, notification, disconnect, write failure, connection result) has its
 * own fan-out method.
 */
package com.prilelor.newenergyandroid.ble.obs

import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

interface Observable {
    fun addObserver(obj: Observer)
    fun deleteObserver(obj: Observer)
    fun writeDataObserver(byteArray: ByteArray?)
    fun notifyDataObserver(byteArray: ByteArray?)
    fun disConnectedObserver(bleDevice: BleDevice)
    fun writeFailureObserver(exception: BleException)
    fun connectedSuccess()
    fun connectedFail(message: String)
}
