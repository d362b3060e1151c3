/*
 * Wraps HttpRepository calls for monthly-card cars, parking lots, card rules, card-fee orders and
 * parking orders, and exposes each result through its own LiveData. Every public method runs a
 * quickLaunch block: the request lambda calls the repository, onSuccess posts Resource.success,
 * and onException may post Resource.failure to the matching LiveData. The calls are independent
 * and need no particular order, but each new call replaces the last value its LiveData holds.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.GetByCarNumberRO
import com.prilelor.newenergyandroid.model.AddCarCardFeeRO
import com.prilelor.newenergyandroid.model.GetByCarNumberRsp
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.OrderListRsp
import com.prilelor.newenergyandroid.model.OrderPageCarRO
import com.prilelor.newenergyandroid.model.ParkLotItem
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ThirdParkLotCarRules

class ParkViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Filled only by myCarList, with the default car first; a failure carries an empty message.
     */
    val carListLiveData = MutableLiveData<Resource<MutableList<MyCar>>>()
    //全国停车场集合
    val parkLotListLiveData = MutableLiveData<Resource<MutableList<ParkLotItem>>>()

    //单个停车场规则
    val monthlyRuleListLiveData = MutableLiveData<Resource<ThirdParkLotCarRules?>>()
    //获取车辆信息
    val getByCarNumberLiveData = MutableLiveData<Resource<GetByCarNumberRsp?>>()

    /**
     * Holds the string returned after addCarCardFeeForAppSelf creates a card-fee order.
     */
    val forAppSelfLiveData = MutableLiveData<Resource<String?>>()
    //订单
    val orderListLiveData = MutableLiveData<Resource<OrderListRsp?>>()

    /**
     * 月卡车辆列表
     */
    fun myCarList() {
        quickLaunch {
            request {
                repository.myCarList()
            }
            onSuccess {
                //默认车排在最前面
                val list = it?.sortedByDescending { t -> t.defaultCar }
                carListLiveData.postValue(Resource.success(list?.toMutableList()))
            }
            onException {
                // The text parseHttpException returns is not used here, so observers get
                // failure("") whatever the error was.
                parseHttpException(it)
                carListLiveData.postValue(Resource.failure(""))
            }
        }
    }

    /**
     * 全国停车场集合
     */
    fun parkLotSelectListGroupByCity() {
        // The explicit type argument gives onSuccess a non-null List<ParkLotItem>, which is why
        // toMutableList is called without a safe call.
        quickLaunch<List<ParkLotItem>> {
            request {
                repository.parkLotSelectListGroupByCity()
            }
            onSuccess {
                parkLotListLiveData.postValue(Resource.success(it.toMutableList()))
            }
            onException {
                // A null exception posts nothing, so observers see no failure in that case.
                it?.let {
                    parkLotListLiveData.postValue(Resource.failure(it.errMsg))
                }
            }
        }
    }

    /**
     * 获取车辆信息
     */
    fun parkLotGetByCarNumber(plateNo:String,parkLotId:String) {
        val body = GetByCarNumberRO(plateNo,parkLotId)
        quickLaunch {
            request {
                repository.parkLotGetByCarNumber(body)
            }
            onSuccess {
                getByCarNumberLiveData.postValue(Resource.success(it))
            }
            onException {
                it?.let {
                    // Here the failure text is the exception's message rather than errMsg.
                    getByCarNumberLiveData.postValue(Resource.failure(it.message))
                }
            }
        }
    }

    /**
     * 月卡规则信息
     */
    fun getThirdParkLotCarRules(parkLotId:String,plateNumber:String) {
        quickLaunch {
            request {
                repository.getThirdParkLotCarRules(parkLotId,plateNumber)
            }
            onSuccess {
                monthlyRuleListLiveData.postValue(Resource.success(it))
            }
            onException {
                it?.let {
                    monthlyRuleListLiveData.postValue(Resource.failure(it.message))
                }
            }
        }
    }

    /**
     * 下单信息
     */
    fun addCarCardFeeForAppSelf(plateNo:String,parkLotId:String,cardId:String) {
        // The request body is built before launching from the plate number, lot id and card id.
        val body = AddCarCardFeeRO(plateNo,parkLotId,cardId)
        quickLaunch {
            request {
                repository.addCarCardFeeForAppSelf(body)
            }
            onSuccess {
                forAppSelfLiveData.postValue(Resource.success(it))
            }
            onException {
                it?.let {
                    forAppSelfLiveData.postValue(Resource.failure(it.errMsg))
                }
            }
        }
    }

    /**
     * 订单
     */
    fun orderList(orderPageRsp: OrderPageCarRO, pageNum:Int = 0) {
        quickLaunch {
            request {
                // Page size is fixed at 10, and pageNum defaults to 0, so a call without pageNum
                // asks for page 0 with 10 rows.
                repository.findParkOrderPage(orderPageRsp, pageNum, 10)
            }
            onSuccess {
                orderListLiveData.postValue(Resource.success(it))
            }

            onException {
                // Unlike myCarList, the text parseHttpException returns becomes the failure
                // message.
                val errorMsg = parseHttpException(it)
                orderListLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }

}
