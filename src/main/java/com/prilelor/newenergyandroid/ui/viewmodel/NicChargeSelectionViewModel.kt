/*
 * Drives a charge selection screen for a personal charging pile by turning HTTP calls and BLE
 * notifications into LiveData. Network methods run inside quickLaunch blocks and post their
 * results, which the screen observes. The instance registers itself with ObserverManager when it
 * is built, so BLE frames reach notifyData. Those frames are filtered by the stored snCode, so
 * initSnCode should run before gun state or start-charge replies can be accepted. A Timer polls
 * pile detail until it is cancelled, and onCleared both unregisters the observer and stops that
 * timer.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.AppointmentRO
import com.prilelor.newenergyandroid.model.ChargeRO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.OrderRsp
import com.prilelor.newenergyandroid.model.PersonalPileRsp
import com.prilelor.newenergyandroid.model.Resource
import java.util.Timer
import java.util.TimerTask

class NicChargeSelectionViewModel : MyBaseViewModel<HttpRepository>(), Observer {
    private var timer: Timer? = null
    val pileChargeSlectionLiveData = MutableLiveData<PersonalPileRsp>()
    val carListLiveData = MutableLiveData<MutableList<MyCar>>()
    val chargeLiveData = MutableLiveData<Resource<OrderRsp>>()
    /**
     * Compared against every incoming 1005 and 2003 frame in notifyData; it is only set through
     * initSnCode.
     */
    private var snCode: String = ""
    val chargeBleLiveData = MutableLiveData<Pair<Boolean, String>>()
    val appointmentLiveData = MutableLiveData<Boolean>()
    val pileStateLiveData = MutableLiveData<Int>()

    init {
        ObserverManager.getInstance().addObserver(this)
    }


    fun initSnCode(snCode: String) {
        this.snCode = snCode
    }

    fun chargeAppointment(appointmentRO: AppointmentRO) {
        quickLaunch {
            request {
                repository.chargeAppointment(appointmentRO)
            }

            onSuccess {
                appointmentLiveData.postValue(true)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    fun startChargeBle(pileCode: String, chargeWay: Int, parameter: Int) {
        // The fixed second argument 1 goes into command 2003 together with chargeWay and
        // parameter. The pile's answer comes back later through notifyData case 2003 and
        // chargeBleLiveData, not as a return value.
        val createOpenLock1003 =
            BleDataConversion.createSendCMD2003(pileCode, 1, chargeWay, parameter)
        NicBleManager.startWrite(createOpenLock1003)
    }

    fun startCharge(chargeRO: ChargeRO) {
        quickLaunch {
            request {
                repository.orderIndividualPile(chargeRO)
            }

            onSuccess {
                chargeLiveData.postValue(Resource.success(it))
            }
            onException {
                val parseHttpException = parseHttpException(it)
                chargeLiveData.postValue(Resource.failure(parseHttpException))
            }
        }
    }

    // Polls the pile detail immediately and then every 5 seconds
    fun loopGetPersonalPileDetail(deviceCode: String) {
        // Delay 0 runs the first poll at once, and period 5000 repeats it every 5 seconds. Each
        // run happens on the Timer's own thread.
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                pileDetail(deviceCode)
            }

        }, 0, 5000)
    }

    fun cancleGetPersonalPileDetail() {
        // A cancelled Timer cannot be scheduled again, so polling only restarts through
        // loopGetPersonalPileDetail, which builds a new Timer.
        timer?.cancel()
    }

    fun pileDetail(deviceCode: String) {
        quickLaunch {
            request {
                repository.pileDetail(deviceCode)
            }
            onSuccess {
                pileChargeSlectionLiveData.postValue(it)
            }
            onException {

            }
        }
    }

    fun myCarList() {
        quickLaunch {
            request {
                repository.myCarList()
            }
            onSuccess {
                // sortedByDescending is stable, so cars with equal defaultCar values keep the
                // server's order. A null response is posted as null.
                carListLiveData.postValue(it?.sortedByDescending {
                    it.defaultCar
                }?.toMutableList())

            }
            onException {
                parseHttpException(it, false)
            }
        }
    }

    /**
     * None of the connection, write or disconnect callbacks act here; only notifyData reacts to
     * BLE events.
     */
    override fun connectedSuccess() {

    }

    override fun connectedFail(message: String) {
    }

    override fun notifyData(byteArray: ByteArray?) {
        // The raw bytes become a hex string first because every BleDataConversion parser below
        // reads that string form.
        val result = HexUtils.formatHexString(byteArray, true)
        Log.i("数据", "接收的数据：$result")
        // Any command number other than 1005 or 2003 falls through and is ignored.
        when (BleDataConversion.parseBleDataCMD(result)) {
            1005 -> {
                //读取枪状态
                if (BleDataConversion.isHexContainsSnCode(result, snCode)) {
                    val parseReceiveCMD1005 = BleDataConversion.parseReceiveCMD1005(result)
                    Log.i("数据", "枪状态：${parseReceiveCMD1005}")
                    pileStateLiveData.postValue(parseReceiveCMD1005)
                }
            }

            2003 -> {
                if (BleDataConversion.isHexContainsSnCode(result, snCode)) {
                    val parseReceiveCMD2003StarCharge =
                        BleDataConversion.parseReceiveCMD2003StarCharge(result)
                    // postValue is used because BLE callbacks can arrive off the main thread.
                    chargeBleLiveData.postValue(parseReceiveCMD2003StarCharge)
                }
            }
        }
    }

    override fun onCleared() {
        // This removes the registration made in init, so notifyData is no longer driven for a
        // cleared ViewModel. The timer is also cancelled so polling does not outlive the screen.
        ObserverManager.getInstance().deleteObserver(this);
        timer?.cancel()
        super.onCleared()
    }

    override fun writeData(byteArray: ByteArray?) {
    }

    override fun disConnected(bleDevice: BleDevice) {
    }

    override fun writeFailureObserver(exception: BleException) {
    }


}
