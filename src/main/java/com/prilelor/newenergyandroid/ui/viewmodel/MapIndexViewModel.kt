/*
 * Keeps the station filter parameters and the station lists for a map screen, all exposed as
 * LiveData. The parameter list in userParamLiveData is the shared state: userParam loads it, and
 * updateUserParam and updateUserParamClick change it. Each of those calls findHotTag afterwards,
 * which rebuilds the hot tag list and the count of active selections. nearbyStation turns the
 * current parameters and MyLocationManager's location fields into a NearbyRO request for the paged
 * station list, and also loads the map station list when pageNum is 1. Request results reach
 * observers as Resource success, failure or loading values.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.AupOptions
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.NearbyRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationDetail
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.model.StationSelectCondition
import com.prilelor.newenergyandroid.model.UserParamItem

class MapIndexViewModel : MyBaseViewModel<HttpRepository>() {
    var updateLatLngLiveData = MutableLiveData<LatLng?>()

    /**
     * Items in this list are changed in place. A null aupsrVal means no user choice, so aupDefault
     * applies; any non-null aupsrVal, even an empty one, replaces the default.
     */
    val userParamLiveData: MutableLiveData<ArrayList<UserParamItem>?> =
        MutableLiveData<ArrayList<UserParamItem>?>()
    /**
     * Each entry is a copy of a hot parameter that holds exactly one option, produced by
     * findHotTag.
     */
    val hotParamsLiveData = MutableLiveData<Resource<ArrayList<UserParamItem>?>>()
    /**
     * Number of active selections across all parameters, computed by findHotTag.
     */
    val tagCountLiveData = MutableLiveData<Int>()

    val stationListLiveData: MutableLiveData<Resource<List<StationItemNew?>?>> =
        MutableLiveData<Resource<List<StationItemNew?>?>>()
    var stationMapListLiveData: MutableLiveData<Resource<List<StationItemNew?>?>?> =
        MutableLiveData<Resource<List<StationItemNew?>?>?>()

    val stationLiveData = MutableLiveData<StationDetail?>()

    fun nearbyStation(queryLocation: LatLng?, pageNum: Int) {
        val aupParams: MutableList<StationSelectCondition> =
            ArrayList<StationSelectCondition>()
        // aupsrVal wins whenever it is non-null. For example, aupsrVal "" with aupDefault "2" adds
        // no condition, because the default is skipped.
        if (userParamLiveData.value != null) {
            val list: List<UserParamItem> = userParamLiveData.value!!
            for (item in list) {
                if (item.aupsrVal != null) {
                    if (item.aupsrVal != null && item.aupsrVal!!.isNotEmpty()) {
                        aupParams.add(StationSelectCondition(item.aupCode, item.aupsrVal!!))
                    }
                } else {
                    if (item.aupDefault != null && item.aupDefault!!.isNotEmpty()) {
                        aupParams.add(StationSelectCondition(item.aupCode, item.aupDefault!!))
                    }
                }
            }
        }
        val nearbyRO: NearbyRO
        // There are three cases. If a city code is known, the device location and queryLocation
        // are used. If there is no city code but the user picked a place by hand, fixed
        // coordinates are paired with the chosen location, province and city. Otherwise fixed
        // coordinates, a fixed province and defaultCity are used. A null location turns into the
        // text "null" through toString.
        if ((MyLocationManager.myLocationCityCode != null && MyLocationManager.myLocationCityCode!!.isNotEmpty()) || MyLocationManager.handSelected) {
            if ((MyLocationManager.myLocationCityCode == null || MyLocationManager.myLocationCityCode!!.isEmpty()) && MyLocationManager.handSelected) {
                nearbyRO = NearbyRO(
                    "26.074507",
                    "119.296494",
                    MyLocationManager.myChoiceLocation?.latitude.toString(),
                    MyLocationManager.myChoiceLocation?.longitude.toString(),
                    stationSelectConditionList = aupParams,
                    province = MyLocationManager.myChoiceProvince.toString(),
                    city = MyLocationManager.myChoiceCity.toString()
                )
            } else {
                nearbyRO = NearbyRO(
                    MyLocationManager.myLocation?.latitude.toString(),
                    MyLocationManager.myLocation?.longitude.toString(),
                    queryLocation?.latitude.toString(),
                    queryLocation?.longitude.toString(),
                    stationSelectConditionList = aupParams
                )
            }
        } else {
            nearbyRO = NearbyRO(
                "26.074507",
                "119.296494",
                "26.074507",
                "119.296494",
                stationSelectConditionList = aupParams,
                province = "福建省",
                city = MyLocationManager.defaultCity
            )
        }

        // Only the first page refreshes the map stations, so loading later pages does not reload
        // the map.
        if (pageNum == 1) {
            nearbyStationMap(nearbyRO)
        }

        quickLaunch<BasePageResponse<StationItemNew>?> {
            request {
                repository.nearbyStationNew(nearbyRO, pageNum)
            }
            onSuccess {
                // Only the current page's list is posted. A null response gives success with a
                // null list.
                val list: List<StationItemNew?>? = it?.list
                stationListLiveData.postValue(Resource.success(list))
            }
            onException {
                stationListLiveData.postValue(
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
     * 获取附近站点地图数据
     */
    private fun nearbyStationMap(nearbyRO: NearbyRO) {
        quickLaunch<List<StationItemNew>?> {
            request {
                // Loading is posted inside the request block, so observers see it before the
                // repository call.
                stationMapListLiveData.postValue(Resource.loading())
                repository.nearbyStationMapNew(nearbyRO)
            }
            onSuccess {
                stationMapListLiveData.postValue(Resource.success(it))
            }
            onException {
                // Unlike the paged list, a failure here carries an empty message instead of the
                // parsed exception.
                stationMapListLiveData.postValue(Resource.failure(""))
            }
        }
    }

    /**
     * 点击用户选项
     */
    fun updateUserParamClick(updateItem: UserParamItem, pair: Pair<Boolean, AupOptions?>) {
        // If pair.first is true, the option is removed from aupsrVal; if false, it is added. When
        // several items share the aupId, the last matching one is used.
        val list = userParamLiveData.value
        var item: UserParamItem? = null
        list?.forEach {
            if (it.aupId == updateItem.aupId) {
                item = it
            }
        }
        val aupslist: MutableList<String>? = item?.aupsrVal?.split(",")?.toMutableList()

        // 判断必填选项
        if (item?.aupMandatory == 1 && pair.first) {
            if (aupslist != null && !aupslist.isEmpty()) {
                // 必填项不能全部取消
                if (aupslist.size == 1) {
                    return
                }
            }
        }

        // 取消选项
        if (pair.first) {
            pair.second?.let {
                val sVal = it.bddKeyValue.toString()
                // rpSlist is null only when item or aupsrVal is null, because split always yields
                // at least one element. In that case aupsrVal becomes an empty string.
                val rpSlist: MutableList<String>? = item?.aupsrVal?.split(",")?.toMutableList()
                // 从数组里删除并更新
                if (rpSlist != null && !rpSlist.isEmpty()) {
                    // remove drops the first equal entry and does nothing if the value is absent.
                    // Removing the last value leaves "" rather than null, so the default is no
                    // longer used.
                    rpSlist.remove(sVal)
                    item?.aupsrVal = rpSlist.joinToString(",")
                } else {
                    // 置空
                    item?.aupsrVal = mutableListOf<String?>().joinToString(",")
                }
            }
        } else {
            // 添加
            pair.second?.let {
                val sVal = it.bddKeyValue.toString()
                // A non-empty value is extended. An empty or null value is replaced by the single
                // new key.
                if (item?.aupsrVal != null && !item?.aupsrVal.isNullOrEmpty()) {
                    val currentList = item?.aupsrVal?.split(",")?.toMutableList<String?>()
                    // RADIO keeps one value, so the list is cleared first. With "1,2" and new key
                    // "3", RADIO gives "3" and any other type gives "1,2,3".
                    if (item?.aupValType == "RADIO" && currentList != null) {
                        currentList.clear()
                    }
                    currentList?.add(sVal)
                    item?.aupsrVal = currentList?.joinToString(",")
                } else {
                    item?.aupsrVal = sVal
                }
            }
        }
        // item is the same object taken from this list, so the loop stores it back unchanged. The
        // same list instance is posted, and the hot tags are recomputed.
        if (list != null && !list.isNullOrEmpty()) {
            for ((index, item2) in list.withIndex()) {
                if (item2.aupId == item?.aupId) {
                    list[index] = item!!
                }
            }
            userParamLiveData.postValue(list)
            findHotTag()
        }
    }

    fun userParam() {
        quickLaunch<List<UserParamItem>?> {
            request {
                repository.userparam("SelectParam")
            }
            onSuccess {
                // The result is copied into an ArrayList and set directly, so findHotTag reads the
                // new value right away.
                userParamLiveData.value = it?.let { params -> ArrayList(params) }
                findHotTag()
            }
            onException {
                // A load failure is reported through hotParamsLiveData, not userParamLiveData.
                hotParamsLiveData.postValue(Resource.failure(""))
                parseHttpException(it)
            }
        }
    }

    fun updateUserParam(list: ArrayList<UserParamItem>) {
        userParamLiveData.value = list
        findHotTag()
    }

    fun findHotTag() {
        val list: List<UserParamItem>? = userParamLiveData.value
        val hotList: ArrayList<UserParamItem> = ArrayList()
        var count = 0
        if (list != null && !list.isNullOrEmpty()) {
            for (item in list) {
                // Each hot value that matches an option's bddKeyValue yields one copy holding only
                // that option. For example, aupHotValue "2,5" over options 1 to 5 gives two
                // entries. Reassigning aupOptions on the copy leaves the original item's options
                // in place.
                if (item.aupHot && !item.aupHotValue.isNullOrEmpty()) {
                    val hotValue: List<String>? = item.aupHotValue?.split(",")
                    hotValue?.forEach {
                        for (optionsItem in item.aupOptions) {
                            if (it == optionsItem.bddKeyValue.toString()) {
                                val item = item.copy()
                                item.aupOptions = arrayListOf(optionsItem)
                                hotList.add(item)
                            }
                        }
                    }
                }


                // A CHECK item counts once when its effective value is exactly "1". Other types
                // count their selected values, using the number of comma parts in aupsrVal (for
                // example "1,4" adds 2) or the options equal to aupDefault.
                if (item.aupValType == "CHECK") {
                    if (item.aupsrVal != null) {
                        if (item.aupsrVal == "1") {
                            count++
                        }
                    } else {
                        if (!item.aupDefault.isNullOrEmpty()) {
                            if (item.aupDefault == "1") count++
                        }
                    }
                } else {
                    if (item.aupsrVal != null) {
                        if (!item.aupsrVal.isNullOrEmpty() && item.aupsrVal!!.isNotEmpty()) {
                            count += item.aupsrVal?.split(",")?.size ?: 0
                        }
                    } else if (!item.aupDefault.isNullOrEmpty()) {
                        for (option in item.aupOptions) {
                            if (option.bddKeyValue.toString() == item.aupDefault) {
                                count++
                            }
                        }
                    }
                }
            }
        }
        // Logs each entry's first option name and bddStockSort before and after sorting.
        Log.i("数据", "排序前")
        for (bddKeyData in hotList) {
            Log.i("数据", bddKeyData.aupOptions[0].bddKeyName + "-" + bddKeyData.aupOptions[0].bddStockSort)
        }
        hotList.sortWith(userParamOrder)
        Log.i("数据", "排序后")
        for (bddKeyData in hotList) {
            Log.i("数据", bddKeyData.aupOptions[0].bddKeyName + "-" + bddKeyData.aupOptions[0].bddStockSort)
        }

        hotParamsLiveData.postValue(Resource.success(hotList))
        tagCountLiveData.postValue(count)
    }

    // 排序规则
    private val userParamOrder =
        Comparator<UserParamItem> { s: UserParamItem, t: UserParamItem ->
            var sValue:Int = -1
            // Each side's rank is the bddStockSort of its last option whose key is listed in
            // aupHotValue. It is -1 when the item is not hot, nothing matches, or bddStockSort is
            // null.
            var tValue:Int = -1
            if (s.aupHot) {
                val hotValue: List<String?>? = s.aupHotValue?.split(",")
                s.aupOptions.forEach() {
                    if (hotValue != null && hotValue.contains(it.bddKeyValue.toString())) {
                        sValue = it.bddStockSort ?: -1
                    }
                }
            }
            if (t.aupHot) {
                val hotValue: List<String?>? = t.aupHotValue?.split(",")
                t.aupOptions.forEach() {
                    if (hotValue != null && hotValue.contains(it.bddKeyValue.toString())) {
                        tValue = it.bddStockSort ?: -1
                    }
                }
            }
            // The difference orders entries by ascending rank. For example, ranks 3 and 7 give -4,
            // so the first entry comes first.
            sValue - tValue
        }
}
