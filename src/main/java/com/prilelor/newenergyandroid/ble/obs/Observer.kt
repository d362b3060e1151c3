/*
 * Callback contract that each BLE listener implements; ObserverManager forwards written data,
 * notifications, disconnects, write failures and connection results to these methods.
 */
package com.prilelor.newenergyandroid.ble.obs

import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

/**
 * 监听者接口
 */
interface Observer {
    fun writeData(byteArray: ByteArray?)
    fun notifyData(byteArray: ByteArray?)
    fun disConnected(bleDevice: BleDevice)
    fun writeFailureObserver(exception: BleException)
    fun connectedSuccess()
    fun connectedFail(message: String)
}
