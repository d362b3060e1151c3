/*
 * Wraps the green-electricity activity endpoints for the UI. Each public method builds its
 * arguments or a request object, runs one repository call through quickLaunch, and posts the
 * outcome to its own LiveData as Resource.success or Resource.failure. Because postValue is used,
 * results can be posted from a background thread and still reach observers on the main thread.
 * Apart from these LiveData fields, the only outside state read is MyLocationManager, used by
 * nearbyStation to choose coordinates. The methods return nothing, so callers get results only by
 * observing the matching field.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.GreenGet
import com.prilelor.newenergyandroid.model.GreenGetRO
import com.prilelor.newenergyandroid.model.GreenGetReceiveIntegralRO
import com.prilelor.newenergyandroid.model.GreenRank
import com.prilelor.newenergyandroid.model.GreenRsp
import com.prilelor.newenergyandroid.model.GreenStationIntegral
import com.prilelor.newenergyandroid.model.NearbyRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SharedGreenRes
import com.prilelor.newenergyandroid.model.StationItemNew

class GreenViewModel : MyBaseViewModel<HttpRepository>() {
    val greenRankingLiveData = MutableLiveData<Resource<BasePageResponse<GreenRank>>>()

    val greenStationLiveData = MutableLiveData<Resource<BasePageResponse<GreenStationIntegral>>>()

    /**
     * This field and greenUIActivityInfoLiveData are filled by the same repository call, so two
     * screens can each request activity info without firing the other's observer.
     */
    val greenElectricityGetActivityInfoLiveData = MutableLiveData<Resource<GreenRsp>>()
    val greenUIActivityInfoLiveData = MutableLiveData<Resource<GreenRsp>>()

    var stationListLiveData = MutableLiveData<Resource<MutableList<StationItemNew>?>>()

    val greenElectricityShareLiveData = MutableLiveData<Resource<SharedGreenRes>>()

    /**
     * Carries a GreenGet assembled locally from receiveIntegral's own arguments, not the server's
     * reply.
     */
    val greenElectricityReceiveIntegralLiveData = MutableLiveData<Resource<GreenGet>>()

    val greenElectricityShareSuccessLiveData = MutableLiveData<Resource<String?>>()

    /**
     * Always requests page 1 with 10 rows, so only the top ten entries are ever loaded;
     * parseHttpException gets false as its second argument here, unlike the activity-info calls
     * that rely on its default.
     */
    fun greenElectricityFindRankingPage(activityId: String) {
        quickLaunch<BasePageResponse<GreenRank>> {
            request {
                repository.greenElectricityFindRankingPage(activityId, 1, 10)
            }
            onSuccess {
                greenRankingLiveData.postValue(
                    Resource.success(it)
                )
            }
            onException {
                greenRankingLiveData.postValue(
                    Resource.failure(parseHttpException(it, false))
                )
            }
        }
    }

    /**
     * The page size is fixed at 10 while the caller chooses pageNum; each page replaces the
     * previous value in greenStationLiveData rather than being appended.
     */
    fun greenElectricityFindUserStationIntegralPage(activityId: String, pageNum: Int) {
        quickLaunch<BasePageResponse<GreenStationIntegral>> {
            request {
                repository.greenElectricityFindUserStationIntegralPage(activityId, pageNum, 10)
            }
            onSuccess {
                greenStationLiveData.postValue(
                    Resource.success(it)
                )
            }
            onException {
                greenStationLiveData.postValue(
                    Resource.failure(parseHttpException(it, false))
                )
            }
        }
    }

    fun greenElectricityGetActivityInfo(activityId: String, stationId: String? = "") {
        val greenRO = GreenGetRO(activityId, stationId)

        quickLaunch<GreenRsp> {
            request { repository.greenElectricityGetActivityInfo(greenRO) }
            onSuccess {
                greenElectricityGetActivityInfoLiveData.postValue(Resource.success(it))
            }
            // The parsed message is discarded and the failure carries an empty string, so
            // observers learn that the call failed but not why.
            onException {
                parseHttpException(it)
                greenElectricityGetActivityInfoLiveData.postValue(Resource.failure(""))
            }
        }
    }

    /**
     * Same request and error handling as greenElectricityGetActivityInfo; only the target LiveData
     * differs.
     */
    fun greenUIActivityInfo(activityId: String, stationId: String? = "") {
        val greenRO = GreenGetRO(activityId, stationId)

        quickLaunch<GreenRsp> {
            request { repository.greenElectricityGetActivityInfo(greenRO) }
            onSuccess {
                greenUIActivityInfoLiveData.postValue(Resource.success(it))
            }
            onException {
                parseHttpException(it)
                greenUIActivityInfoLiveData.postValue(Resource.failure(""))
            }
        }
    }

    fun nearbyStation(greenElectricityActivityId: String, pageNum: Int) {
        // With an empty activity id nothing is posted, so observers of stationListLiveData receive
        // no update at all.
        if (greenElectricityActivityId.isEmpty()) return

        // Without a located city and without a manual choice, a fixed default location is used
        val stationRO =
            if (MyLocationManager.myLocationCityCode?.isNotEmpty() == true || MyLocationManager.handSelected == true) {
                // A manual choice takes precedence over a located city code; the device location is
                // used only when handSelected is not true.
                if (MyLocationManager.handSelected != true) {
                    // If myLocation is null, the safe call yields null and toString() turns it
                    // into the text "null", which is then sent as the coordinate.
                    NearbyRO(
                        MyLocationManager.myLocation?.latitude.toString(),
                        MyLocationManager.myLocation?.longitude.toString(),
                        greenElectricityActivityId = greenElectricityActivityId
                    )
                } else {
                    // The manual branch also sends city and province; a null choice location or
                    // city likewise becomes the text "null".
                    NearbyRO(
                        MyLocationManager.myChoiceLocation?.latitude.toString(),
                        MyLocationManager.myChoiceLocation?.longitude.toString(),
                        city = MyLocationManager.myChoiceCity.toString(),
                        province = MyLocationManager.myChoiceProvince.toString(),
                        greenElectricityActivityId = greenElectricityActivityId
                    )
                }
            } else {
                // The same latitude and longitude pair is passed twice to fill the first four
                // positional parameters; city comes from getDefaultCity().
                NearbyRO(
                    "26.074507",
                    "119.296494",
                    "26.074507",
                    "119.296494",
                    city = MyLocationManager.getDefaultCity(),
                    province = "福建省",
                    greenElectricityActivityId = greenElectricityActivityId
                )
            }

        quickLaunch<BasePageResponse<StationItemNew>> {
            request { repository.nearbyStationNew(stationRO, pageNum, 10) }
            onSuccess {
                // A null response or null list still posts success, with a null payload, rather
                // than a failure.
                stationListLiveData.postValue(Resource.success(it?.list?.toMutableList()))
            }
            onException {
                stationListLiveData.postValue(Resource.failure(parseHttpException(it)))
            }
        }
    }

    /**
     * Posts the SharedGreenRes from the server, or the parsed error message on failure.
     */
    fun greenElectricityShare(carrierUserChargingCardId: String) {
        quickLaunch<SharedGreenRes> {
            request {
                repository.greenElectricityShare(carrierUserChargingCardId)
            }
            onSuccess {
                greenElectricityShareLiveData.postValue(Resource.success(it))
            }
            onException {
                greenElectricityShareLiveData.postValue(Resource.failure(parseHttpException(it)))
            }
        }
    }

    /**
     * Unlike the activity-info methods, stationId is required here and cannot be null.
     */
    fun greenElectricityShareSuccess(activityId: String, stationId: String) {
        val greenRO = GreenGetRO(activityId, stationId)

        quickLaunch<String> {
            request { repository.greenElectricityShareSuccess(greenRO) }
            onSuccess {
                greenElectricityShareSuccessLiveData.postValue(
                    Resource.success(
                        it
                    )
                )
            }
            onException {
                greenElectricityShareSuccessLiveData.postValue(
                    Resource.failure(
                        parseHttpException(
                            it
                        )
                    )
                )
            }
        }
    }

    /**
     * index is nullable and defaults to 0; it is not sent to the server, only echoed back with id
     * and type so that the observer can tell which item the points were received for.
     */
    fun receiveIntegral(activityId: String, stationId: String, id: String, type: String, index: Int? = 0) {
        val greenRO = GreenGetReceiveIntegralRO(activityId, stationId, id, type)

        quickLaunch<String> {
            request { repository.greenElectricityReceiveIntegral(greenRO) }
            onSuccess {
                // The string returned by the server is ignored; for example, receiveIntegral("a",
                // "s", "7", "t", 2) posts success of GreenGet("7", "t", 2).
                greenElectricityReceiveIntegralLiveData.postValue(Resource.success(GreenGet(id, type, index)))
            }
            onException {
                // Errors are parsed with false as the second argument, the same as the two page
                // queries.
                greenElectricityReceiveIntegralLiveData.postValue(
                    Resource.failure(
                        parseHttpException(
                            it,
                            false
                        )
                    )
                )
            }
        }
    }
}
