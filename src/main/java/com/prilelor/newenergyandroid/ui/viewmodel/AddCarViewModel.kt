/*
 * Sends the vehicle requests for adding, editing, deleting, certifying and listing cars through
 * the inherited repository, and hands each result to the screen through LiveData fields. Every
 * public method builds its request body if needed and starts one quickLaunch block. That block
 * runs the repository call, then posts the outcome to that method's own LiveData from the
 * onSuccess or onException branch. Each operation owns one field, so observers of different
 * operations do not see each other's results. postValue can be called off the main thread, and if
 * several values are posted before the main thread runs, observers get only the last one.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.BaseDictDataRO
import com.prilelor.newenergyandroid.model.BaseDictDataRsp
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.PlateNumberAndVinCodeRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SetNonOperationalVehiclesRO
import com.prilelor.newenergyandroid.model.UpdateDefaultCarRO
import com.prilelor.newenergyandroid.model.UserCarCountRsp

/**
 * The fields hold results in three styles: plain Booleans for success or failure, Resource
 * wrappers that carry an error message, and raw payloads where null means the call failed.
 */
class AddCarViewModel : MyBaseViewModel<HttpRepository>() {

    //添加车辆
    val addCarLiveData = MutableLiveData<String>()

    //删除车辆
    val delCarLiveData = MutableLiveData<Boolean>()

    //修改车辆
    val updateCarLiveData = MutableLiveData<Boolean>()

    //车辆设置为运营用车
    val setOperationalVehiclesLiveData = MutableLiveData<Boolean>()

    //车辆证信息更新
    val vehicleCertificationUpdateLiveData = MutableLiveData<Boolean>()

    //车牌号与车架号校验
    val plateVinOnly = MutableLiveData<BaseParkResponse<PlateNumberAndVinCodeRsp>>()

    //车辆详情
    val detailCarLiveData = MutableLiveData<Resource<MyCar>>()
    //获取字典
    val baseDictLiveData = MutableLiveData<Resource<List<BaseDictDataRsp>>>()

    //车辆状态变非运营
    val setNonOperationalVehiclesLiveData = MutableLiveData<Resource<String>>()
    //设置默认车辆
    val updateDefaultCarLiveData = MutableLiveData<Resource<String>>()
    //获取运营数量
    val userCarCountLiveData = MutableLiveData<UserCarCountRsp>()

    //获取车辆列表数据
    val carListLiveData = MutableLiveData<Resource<List<MyCar>>>()

    //车辆认证信息
    val queryCarLiveData = MutableLiveData<MyCar>()

    /**
     * 获取车辆列表
     */
    fun myCarList(){
        quickLaunch <List<MyCar>> {
            request({repository.myCarList()})
            onSuccess {
                carListLiveData.postValue(Resource.success(it))
            }
            onException {
                // If the error or its message is null, the fixed fallback text is used, so the
                // list screen always gets a message to show.
                carListLiveData.postValue(Resource.error(it?.errorMsg?:"网络异常，请刷新试试"))
            }
        }
    }

    fun plateNumberAndVinCode(plateNumber:String,vinCode:String,id:String){
        quickLaunch <BaseParkResponse<PlateNumberAndVinCodeRsp>> {
            request({repository.plateNumberAndVinCode(plateNumber,vinCode,id)})
            onSuccess {
                plateVinOnly.postValue(it)
            }
            onException {
                // The exception's message is turned into a response with code 400, so observers of
                // plateVinOnly always get a BaseParkResponse, whatever the outcome.
                plateVinOnly.postValue(ParkPaseRepository.paseError(it.message,400))
            }
        }
    }

    /**
     * 删除车辆
     */
    fun deleteCar(carId: String) {
        quickLaunch<String> {
            request({ repository.deleteCar(carId) })
            onSuccess {
                delCarLiveData.postValue(true)
            }
            onException {
                delCarLiveData.postValue(false)
            }
        }
    }

    /**
     * 修改车辆
     */
    fun updateCar(myCar: AddCarRO?) {
        // A null body returns before any request, so nothing is posted and observers of
        // updateCarLiveData hear nothing.
        if (myCar == null) return
        quickLaunch<String> {
            request({ repository.updateCar(myCar) })
            onSuccess {
                updateCarLiveData.postValue(true)
            }
            onException {
                updateCarLiveData.postValue(false)
            }
        }
    }

    fun queryCarCarIdentifyInfo(){
        quickLaunch <MyCar> {
            request({repository.queryCarCarIdentifyInfo()})
            onSuccess {
                queryCarLiveData.postValue(it)
            }
            onException {
                // The field's type is MyCar, but a failure posts null, so observers must check for
                // null.
                queryCarLiveData.postValue(null)
            }
        }
    }

    /**
     * 车辆证信息更新
     */
    fun vehicleCertificationUpdate(myCar: AddCarRO) {
        quickLaunch<String> {
            request({ repository.vehicleCertificationUpdate(myCar) })
            onSuccess {
                vehicleCertificationUpdateLiveData.postValue(true)
            }
            onException {
                vehicleCertificationUpdateLiveData.postValue(false)
            }
        }
    }

    /**
     * 设为运营用车
     */
    fun setOperationalVehicles(myCar: AddCarRO) {
        quickLaunch<String> {
            request({ repository.setOperationalVehicles(myCar) })
            onSuccess {
                setOperationalVehiclesLiveData.postValue(true)
            }
            onException {
                setOperationalVehiclesLiveData.postValue(false)
            }
        }
    }

    /**
     * 车辆状态变非运营
     */
    fun setNonOperationalVehicles(carUseType:Int) {
        // The integer is wrapped in a request object. Unlike detailCar or baseDictData, there is
        // no input check before the call.
        val vehiclesRO = SetNonOperationalVehiclesRO(carUseType)
        quickLaunch<String> {
            request({ repository.setNonOperationalVehicles(vehiclesRO) })
            onSuccess {
                setNonOperationalVehiclesLiveData.postValue(Resource.success(""))
            }
            onException {
                // Unlike myCarList, there is no fallback text here, so the error message posted
                // can be null.
                setNonOperationalVehiclesLiveData.postValue(Resource.error(it?.errorMsg))
            }
        }
    }

    fun queryUserCarCount(carUseType:Int) {
        // The same request type used for setNonOperationalVehicles carries carUseType for this
        // count query.
        val vehiclesRO = SetNonOperationalVehiclesRO(carUseType)
        quickLaunch<UserCarCountRsp> {
            request({ repository.queryUserCarCount(vehiclesRO) })
            onSuccess {
                userCarCountLiveData.postValue(it)
            }
            onException {
                // A failed count posts null rather than a zero count, so observers can tell a
                // failure from an empty result.
                userCarCountLiveData.postValue(null)
            }
        }
    }

    /**
     * 查询车辆证信息详情
     */
    fun detailCar(carId: String?) {
        // For a null or empty id, no request is made and detailCarLiveData keeps its last value.
        if (!carId.isNullOrEmpty()) {
            quickLaunch<MyCar> {
                request({ repository.detailCar(carId) })
                onSuccess {
                    detailCarLiveData.postValue(Resource.success(it))
                }
                onException {
                    detailCarLiveData.postValue(Resource.error(it?.errorMsg))
                }
            }
        }
    }

    /**
     * 获取字典
     */
    fun baseDictData(configName: String) {
        val baseDictDataRO = BaseDictDataRO(configName)
        quickLaunch<List<BaseDictDataRsp>> {
            request({ repository.baseDictData(baseDictDataRO) })
            onSuccess {
                baseDictLiveData.postValue(Resource.success(it))
            }
            onException {
                baseDictLiveData.postValue(Resource.error(it?.errorMsg))
            }
        }
    }

    /**
     * 设置默认车辆
     */
    fun updateDefaultCar(id:String,defaultCar:Int) {
        // The constructor takes defaultCar first and id second, the reverse of this method's
        // parameters.
        val updateDefaultCarRO = UpdateDefaultCarRO(defaultCar,id)
        quickLaunch<String> {
            request({ repository.updateDefaultCar(updateDefaultCarRO) })
            onSuccess {
                // The response body is dropped. Success is posted as an empty string, so observers
                // only learn whether the call worked.
                updateDefaultCarLiveData.postValue(Resource.success(""))
            }
            onException {
                updateDefaultCarLiveData.postValue(Resource.error(it?.errorMsg))
            }
        }
    }

    /**
     * 添加车辆
     * @param addCarRO AddCarRO
     */
    fun addCar(addCarRO: AddCarRO?) {
        if (addCarRO == null) return
        quickLaunch<String> {
            request({ repository.addCar(addCarRO) })
            onSuccess {
                addCarLiveData.postValue(it)
            }
            // This branch and onException post different fixed strings, "1" and "0", so observers
            // can tell the two failure paths apart from each other and from the success string.
            onFailure {
                addCarLiveData.postValue("1")
            }
            onException {
                addCarLiveData.postValue("0")
            }
        }
    }
}
