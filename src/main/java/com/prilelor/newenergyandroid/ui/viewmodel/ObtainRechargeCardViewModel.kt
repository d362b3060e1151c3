/*
 * Fetches three kinds of charging-card data from the repository and publishes each result to its
 * own LiveData. Every method runs the request through quickLaunch and posts a Resource success or
 * failure. postValue lets results arrive off the main thread. Two methods send the device's last
 * known location with the request. The calls share no state and need no order.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.CardRO
import com.prilelor.newenergyandroid.model.ChargingCardDetailRO
import com.prilelor.newenergyandroid.model.ChargingCardRechargeDetailRsp
import com.prilelor.newenergyandroid.model.ChargingCardStationRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UserCardListRsp

class ObtainRechargeCardViewModel: MyBaseViewModel<HttpRepository>() {

    /**
     * Holds the search results from searchList; each new search replaces the previous value.
     */
    var listLiveData = MutableLiveData<Resource<List<UserCardListRsp>>>()
    var detailReChargeLiveData = MutableLiveData<Resource<ChargingCardRechargeDetailRsp>>()
    val stationListLiveData: MutableLiveData<Resource<List<ChargingCardStationRsp>>> = MutableLiveData()

    fun getStationCarrierDetailDTO(carrierId: String) {
        // The location is read once, before launching. If it is null,
        // `location?.latitude.toString()` sends the text "null" rather than failing.
        val location = MyLocationManager.getMyLocation()
        quickLaunch<List<ChargingCardStationRsp>> {
            request { repository.getStationCarrierDetailDTO(carrierId, location?.latitude.toString(), location?.longitude.toString()) }
            onSuccess {
                stationListLiveData.postValue(Resource.success(it))
            }
            onException {
                stationListLiveData.postValue(Resource.failure(parseHttpException(it)))
            }
        }
    }

    /**
     * exchangeCode defaults to an empty string, and flag may be null; both go into CardRO
     * unchanged.
     */
    fun searchList(searchStr:String,flag:String?,exchangeCode:String? = "") {
        val location = MyLocationManager.getMyLocation()
        val ro = CardRO(location?.latitude.toString(),location?.longitude.toString(),searchStr,exchangeCode,flag)
        quickLaunch<List<UserCardListRsp>> {
            request { repository.getChargingCardCarrierStationList(ro) }
            onSuccess {
                listLiveData.postValue(Resource.success(it))
            }
            onException {
                listLiveData.postValue(Resource.failure(parseHttpException(it)))
            }
        }
    }

    /**
     * chargingCardNo defaults to an empty string, so a detail lookup can run with only the
     * carrierId.
     */
    fun chargingCardRechargeDetail(carrierId: String, chargingCardNo: String? = "") {
        val ro = ChargingCardDetailRO(chargingCardNo, carrierId)
        quickLaunch<ChargingCardRechargeDetailRsp> {
            request { repository.chargingCardRechargeDetail(ro) }
            onSuccess {
                detailReChargeLiveData.postValue(Resource.success(it))
            }
            onException {
                // This is the only failure path that passes false to parseHttpException; the other
                // two methods use its default.
                detailReChargeLiveData.postValue(Resource.failure(parseHttpException(it,false)))
            }
        }
    }


}
