/*
 * Singleton dispatcher that sends BLE events to listeners kept in one list in registration order.
 * The last-added observer counts as the active one: connection failures, written data and write
 * failures go only to it, while connection success and disconnects go to every observer.
 * Notifications are parsed for their command code; codes 1005 and 1006 are broadcast to all
 * observers, and any other code goes to the last observer plus earlier ones whose class name is on
 * a fixed allow list.
 */
package com.prilelor.newenergyandroid.ble.obs

import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.service.NoFeelingService
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargeSelectionActivity
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceMainViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.NicUpgradeViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.NoFeelingViewModel
import com.prilelor.newenergyandroid.worker.BleConnectWorker
import com.prilelor.newenergyandroid.worker.BleGetOrderWorker
import com.prilelor.newenergyandroid.worker.BleSplitSendWorker
import com.prilelor.newenergyandroid.worker.BleWifiWorker

/**
 * 被监听者（说白了就是一个管理类，当状态发生改变时，通知管理类，然后由它通知给监听者）
 */
object ObserverManager : Observable {

    /**
     * Order matters, because the last element is treated as the active listener; ArrayList allows
     * duplicates, so adding an observer again makes it active again.
     */
    private val observers: ArrayList<Observer> = ArrayList()

    /**
     * Both accessors return the singleton itself; the JvmName keeps the property getter from
     * clashing with getInstance() on the JVM.
     */
    fun getInstance(): ObserverManager {
        return this
    }
    val instance: ObserverManager
        @JvmName("instanceValue") get() = this


    override fun addObserver(obj: Observer) {
        observers.add(obj)
    }

    /**
     * ArrayList.remove drops only the first matching entry, so a duplicate registration leaves a
     * copy behind; unknown observers are ignored.
     */
    override fun deleteObserver(obj: Observer) {
        if (observers.indexOf(obj) >= 0) {
            observers.remove(obj)
        }
    }

    /**
     * Does nothing when no observer is registered; otherwise only the most recently added observer
     * is told.
     */
    override fun connectedFail(message: String) {
        if (observers.size == 0) return
        observers[observers.size - 1].connectedFail(message)
    }

    override fun connectedSuccess() {
        // indices is evaluated once before the loop, so the size check stops it early if a
        // callback removes observers and avoids an IndexOutOfBoundsException.
        for (i in observers.indices) {
            if (i >= observers.size) break
            observers[i].connectedSuccess()
        }
    }

    override fun disConnectedObserver(bleDevice: BleDevice) {
        for (i in observers.indices) {
            if (i >= observers.size) break
            observers[i].disConnected(bleDevice)
        }
    }


    override fun writeDataObserver(byteArray: ByteArray?) {
        if (observers.size == 0) return
        observers[observers.size - 1].writeData(byteArray)
    }

    override fun writeFailureObserver(exception: BleException) {
        if (observers.size == 0) return
        observers[observers.size - 1].writeFailureObserver(exception)
    }

    override fun notifyDataObserver(byteArray: ByteArray?) {
        if (observers.size == 0) return
        // The bytes are turned into a hex string so BleDataConversion can read the command code
        // from it.
        val dataStr = HexUtils.formatHexString(byteArray, true)
        val cmd = BleDataConversion.parseBleDataCMD(dataStr)
        // Commands 1005 and 1006 go to every observer, whatever its class.
        if (cmd == 1005 || BleDataConversion.parseBleDataCMD(dataStr) == 1006) {
            for (i in observers.indices) {
                if (i >= observers.size) break
                observers[i].notifyData(byteArray)
            }
        } else {
            // Example: with three observers, index 2 gets the data here, and indices 0 and 1 get
            // it only if their simple class name matches the list below.
            observers[observers.size - 1].notifyData(byteArray)
            if (observers.size > 1) {
                for (i in observers.indices) {
                    if (i >= observers.size) break
                    val observer = observers[i]
                    // Matching uses the simple class name only, so a class with the same simple
                    // name from another package also matches, and a subclass with a different name
                    // does not.
                    val name = observer.javaClass.simpleName
                    // Besides the topmost observer, only these listeners also receive the data
                    if (i != observers.size - 1) {
                        if (name == NoFeelingService::class.simpleName
                            || name == BleWifiWorker::class.simpleName
                            || name == BleConnectWorker::class.simpleName
                            || name == BleGetOrderWorker::class.simpleName
                            || name == BleSplitSendWorker::class.simpleName
                            || name == MainActivity::class.simpleName
                            ||
                            name == NoFeelingViewModel::class.simpleName
                            ||
                            name == DeviceMainViewModel::class.simpleName
                            ||
                            name == NicUpgradeViewModel::class.simpleName
                            ||
                            name == NicChargeSelectionActivity::class.simpleName
                        ) {
                            observer.notifyData(byteArray)
                        }
                    }
                }
            }
        }
    }
}
