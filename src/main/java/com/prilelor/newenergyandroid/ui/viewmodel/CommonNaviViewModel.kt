/*
 * ViewModel behind a navigation screen that loads home data: charging orders, personal and test
 * device lists, ads, profile, message counts and the city tree. Results reach the UI through the
 * MutableLiveData fields. Most public methods first check login state or a cached value, then pass
 * quickLaunch a request block plus the matching success and exception handlers. requestDeviceList
 * fetches two lists at once and processResults reconciles the stored device ids before choosing
 * which LiveData to post to. A java.util.Timer shared by loopChargingList, startChargingList,
 * cancelChargingList and onCleared repeats chargingList every 30 seconds until it is cancelled.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import cn.jpush.android.api.JPushInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.common.BaseResponse
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AdDataRsp
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.ChargingOrder
import com.prilelor.newenergyandroid.model.CityRO
import com.prilelor.newenergyandroid.model.GreenMyRsp
import com.prilelor.newenergyandroid.model.HomeCountRsp
import com.prilelor.newenergyandroid.model.JPushBindRO
import com.prilelor.newenergyandroid.model.MessageCount
import com.prilelor.newenergyandroid.model.NoFeeling
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.model.ReportSettingRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.TabFragmentState
import com.prilelor.newenergyandroid.model.TestDevice
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.worker.BleUploadWorker
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CommonNaviViewModel : MyBaseViewModel<HttpRepository>() {

    val pileListLiveData = MutableLiveData<Resource<List<PersonalPile>>>()
    val setPersonalLiveData = MutableLiveData<PersonalRsp?>()

    val stationListLiveData = MutableLiveData<Boolean>()
    val testDeviceListLiveData = MutableLiveData<Resource<List<TestDevice>>>()

    /**首页提示状态*/
    val homeFragmentStateLiveData = MutableLiveData<TabFragmentState>()
    var chargingListLiveData: MutableLiveData<List<ChargingOrder>?> = MutableLiveData()
    val lawAdPopLiveData = MutableLiveData<Resource<Boolean>?>()
    var adListLiveData: MutableLiveData<List<AdItem?>?> = MutableLiveData()
    var adDeviceListLiveData: MutableLiveData<List<AdItem?>?> = MutableLiveData()
    var personalLiveData: MutableLiveData<PersonalRsp?> = MutableLiveData()
    val stopResetLiveData = MutableLiveData<Boolean>()
    val reportSettingLiveData = MutableLiveData<Resource<List<ReportSettingRsp>>?>()
    val getUserIntegralLiveData = MutableLiveData<Resource<GreenMyRsp>>()
    val homeCountLiveData = MutableLiveData<HomeCountRsp?>()
    /**
     * timer and timerTask are set together in startChargingList and cleared together in
     * cancelChargingList, so a non-null timer means polling is active.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    fun personalPileDetail(deviceId: String?) {
        // A null id returns before any request is made.
        if (deviceId == null) return
        quickLaunch<PersonalPileDetail> {
            request {
                requestPersonalPileDetail(deviceId)
            }
            onSuccess {
                personalPileDetailSuccess(it)
            }
            onException {
                personalPileDetailException(it)
            }
        }
    }

    fun lawAdPop() {
        // Skipped when logged out or when MMKVHelper.indexLawPopToday is set. Loading is posted
        // before the request so observers can show progress first.
        if (!UserManager.isLogin() || MMKVHelper.indexLawPopToday) return

        lawAdPopLiveData.postValue(Resource.loading())
        quickLaunch<Boolean> {
            request {
                requestLawAdPop()
            }
            onSuccess {
                lawAdPopSuccess(it)
            }
        }

    }

    fun chargingList() {
        // When logged out, polling is stopped here as well. A timer tick that runs after logout
        // therefore cancels its own timer.
        if (!UserManager.isLogin()) {
            cancelChargingList()
            return
        }

        quickLaunch<List<ChargingOrder>> {
            request {
                requestChargingList()
            }
            onSuccess {
                chargingListSuccess(it)
            }
            onException {
                chargingListException(it)
            }
        }
    }

    fun personalPileListHome() {
        quickLaunch<List<PersonalPile>> {
            request {
                requestPersonalPileListHome()
            }
            onSuccess {
                personalPileListHomeSuccess(it)
            }
            onException {
                personalPileListHomeException(it)
            }
        }
    }

    fun requestDeviceList(loadIndex: Boolean = true) {
        if (!UserManager.isLogin()) return

        // Both requests are started with async before either is awaited, so they run concurrently.
        // processResults runs only after both have returned.
        viewModelScope.launch {
            val nicDeferred = async { nicListApi() }
            val testDeviceDeferred = async { testDeviceListApi() }

            val nicResult = nicDeferred.await()
            val testDeviceResult = testDeviceDeferred.await()

            processResults(nicResult, testDeviceResult, loadIndex)
        }
    }

    private fun processResults(
        nicResult: BaseResponse<List<PersonalPile>>,
        testDeviceResult: BaseResponse<List<TestDevice>>,
        loadIndex: Boolean
    ) {
        // A null data list is treated as empty, so the empty-list branches below also cover
        // missing data.
        val nicData = nicResult.data.orEmpty()
        val testDeviceData = testDeviceResult.data.orEmpty()
        // Assigned through value rather than postValue. This works because viewModelScope resumes
        // on the main dispatcher after the awaits.
        homeFragmentStateLiveData.value =
            TabFragmentState(hasNicDevice = nicData.isNotEmpty(), hasTestDevice = testDeviceData.isNotEmpty())

        // Each flag becomes true only when the stored id appears in the fetched list. Example:
        // stored "A", list [B, C] gives false, so the stored id becomes "B". An empty list leaves
        // the stored id unchanged.
        var changeDeviceId = false
        var changeTestDeviceId = false
        var deviceId = MMKVHelper.deviceId
        for (pile in nicData) {
            if (pile.deviceId == deviceId) {
                changeDeviceId = true
            }
        }
        if (!changeDeviceId && nicData.isNotEmpty()) {
            deviceId = nicData.firstOrNull()?.deviceId.orEmpty()
            MMKVHelper.deviceId = deviceId
        }

        var testDeviceId = MMKVHelper.testDeviceId
        for (device in testDeviceData) {
            if (device.equipId == testDeviceId) {
                changeTestDeviceId = true
            }
        }
        if (!changeTestDeviceId && testDeviceData.isNotEmpty()) {
            testDeviceId = testDeviceData.firstOrNull()?.equipId.orEmpty()
            MMKVHelper.testDeviceId = testDeviceId
        }

        // With loadIndex false the ids are still reconciled, but only stationListLiveData is
        // posted.
        if (!loadIndex) {
            stationListLiveData.postValue(true)
            return
        }

        when {
            nicData.isNotEmpty() && testDeviceData.isNotEmpty() -> stationListLiveData.postValue(true)
            nicData.isNotEmpty() -> {
                val processedData = mutableListOf<PersonalPile>()
                nicData.forEach { pile ->
                    if (pile.protocolType != null && pile.protocolType == ProtocolType.PT_HMS_UNPACK.value) {
                        // For PT_HMS_UNPACK piles the colon-separated groups are reversed, for
                        // example "AA:BB:CC" becomes "CC:BB:AA". The pile object itself is
                        // changed, so the same objects go into processedData and
                        // MMKVHelper.nicList.
                        val mac = pile.macAddress.split(":").toMutableList()
                        mac.reverse()
                        pile.macAddress = mac.joinToString(":")
                    }
                    processedData.add(pile)
                }
                pileListLiveData.postValue(Resource.success(processedData))
                MMKVHelper.nicList = processedData
            }
            testDeviceData.isNotEmpty() -> testDeviceListLiveData.postValue(Resource.success(testDeviceData))
            else -> stationListLiveData.postValue(true)
        }
    }

    /**
     * 获取主页不感电状态
     */
    fun noFeelingList() {
        // Without login this returns silently. No exception handler is attached, unlike most
        // requests here.
        if (!UserManager.isLogin()) {
            return
        }
        quickLaunch<List<NoFeeling>> {
            request {
                requestNoFeelingList()
            }
            onSuccess {
                noFeelingListSuccess(it)
            }
        }
    }

    fun cityTree() {
        // The request is skipped whenever a non-empty city tree string is already cached.
        if (MMKVHelper.getCityTreeData().length > 0)return
        quickLaunch<List<CityRO>> {
            request {
                requestCityTree()
            }
            onSuccess {
                cityTreeSuccess(it)
            }
            onException {
                cityTreeException(it)
            }
        }
    }

    fun messageCount() {
        if (!UserManager.isLogin()) return
        quickLaunch<MessageCount?> {
            request {
                requestMessageCount()
            }
            onSuccess {
                messageCountSuccess(it)
            }
        }
    }

    fun personal() {
        // The profile is refreshed only when a cached profile already exists.
        if (MMKVHelper.getPersonal() == null) {
            return
        }
        quickLaunch<PersonalRsp> {
            request {
                requestPersonal()
            }
            onSuccess {
                personalSuccess(it)
            }
            onException {
                personalException(it)
            }
        }
    }

    fun bindJPush(userInfo: PersonalRsp) {
        // The current registration id is read on every call and compared with the stored id and
        // the profile's id.
        val jPushId = JPushInterface.getRegistrationID(CustomApplication.inst)
        // The bind is skipped only when jGFlag is set and the registration id equals either
        // MMKVHelper.jPushId or userInfo.jpushId. When jGFlag is unset, the bind request is always
        // sent.
        if (MMKVHelper.jGFlag && (jPushId == MMKVHelper.jPushId || userInfo.jpushId == jPushId ||
            !MMKVHelper.jGFlag)) return
        val userId = userInfo.userId
        val ro = JPushBindRO(jPushId, userId)

        quickLaunch<String> {
            request {
                requestBindJPush(ro)
            }

            onSuccess {
                // jPushId is passed along with the response so the success handler receives the id
                // that was actually bound.
                bindJPushSuccess(jPushId, it)
            }

            onException {
                bindJPushException(it)
            }
        }
    }

    fun doBleUploadWorker() {
        if (!UserManager.isLogin()) return

        // The worker runs only once a network connection is available.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequest.Builder(BleUploadWorker::class.java)
            .setConstraints(constraints)
            .build()

        // enqueue is used rather than unique work, so each call queues a separate one-time
        // request.
        WorkManager.getInstance(CustomApplication.inst).enqueue(request)
    }

    fun advertisingList(advApaceId: String) {
        quickLaunch<AdDataRsp> {
            request {
                requestAdvertisingList(advApaceId)
            }
            onSuccess {
                advertisingListSuccess(it)
            }
            onException {
                advertisingListException(it)
            }
        }
    }

    internal fun cacheSplashAd(data: AdDataRsp?) {
        // Only the first ad in the list is used. A null response or an empty list clears the
        // cached splash ad.
        if (data != null && !data.advAdvertisingList.isNullOrEmpty()) {
            val dataItem = data.advAdvertisingList[0]

            // An item with no image URL also clears the cached splash ad.
            if (dataItem.attachmentUrl.isNullOrEmpty()) {
                MMKVHelper.adSplash = null
            } else {
                // Remember the splash ad once its image is in the cache
                val listener = object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<File>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false lets Glide continue its default failure handling. The
                        // previous adSplash value is left unchanged.
                        return false
                    }

                    override fun onResourceReady(
                        resource: File, model: Any, target: Target<File>?,
                        dataSource: DataSource, isFirstResource: Boolean,
                    ): Boolean {
                        // The item is stored only after its file has been downloaded, so a cached
                        // splash ad always has its image in Glide's cache.
                        MMKVHelper.adSplash = dataItem
                        return false
                    }
                }
                // downloadOnly with preload fetches the file into Glide's cache without needing a
                // view target.
                Glide.with(CustomApplication.inst).downloadOnly()
                    .load(dataItem.attachmentUrl).listener(listener).preload()
            }
        } else {
            MMKVHelper.adSplash = null
        }
    }

    fun adHomeBannerList(advApaceId: String, widthPixels: Int) {
        quickLaunch<AdDataRsp> {
            request {
                requestAdHomeBannerList(advApaceId, widthPixels)
            }
            onSuccess {
                adHomeBannerListSuccess(it)
            }
            onException {
                adHomeBannerListException(it)
            }
        }
    }

    fun adDeviceBannerList(advApaceId: String, widthPixels: Int) {
        quickLaunch<AdDataRsp> {
            request {
                requestAdDeviceBannerList(advApaceId, widthPixels)
            }
            onSuccess {
                adDeviceBannerListSuccess(it)
            }
            onException {
                adDeviceBannerListException(it)
            }
        }
    }

    fun checkM() {
        quickLaunch<PersonalRsp?> {
            request {
                requestCheckM()
            }
            onSuccess {
                checkMSuccess(it)
            }
            onException {
                checkMException(it)
            }
        }
    }

    fun reportSetting() {
        quickLaunch<List<ReportSettingRsp>> {
            request {
                requestReportSetting()
            }
            onSuccess {
                reportSettingSuccess(it)
            }
            onException {
                reportSettingException(it)
            }
        }
    }

    fun loopChargingList() {
        if (!UserManager.isLogin()) return

        // Any running timer is cancelled before a new one starts, so repeated calls never leave
        // two timers polling at once.
        if (timer == null) {
            startChargingList()
        } else {
            cancelChargingList()
            startChargingList()
        }
    }

    private fun startChargingList() {
        // The period is 30,000 ms. The initial delay of 0 makes the first chargingList call happen
        // immediately.
        val period = 30 * 1000L
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                // This runs on the Timer's own background thread, not the main thread.
                chargingList()
            }
        }
        timer?.schedule(timerTask, 0, period)
    }

    fun cancelChargingList() {
        if (timer != null) {
            // 移除已取消的任务
            timer?.purge()
            timer?.cancel()
            timerTask?.cancel()
            timer = null
            timerTask = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops the Timer thread from calling chargingList after the ViewModel has
        // been destroyed.
        cancelChargingList()
    }

    fun getUserIntegral(activityId: String) {
        quickLaunch<GreenMyRsp> {
            request {
                requestGetUserIntegral(activityId)
            }
            onSuccess {
                getUserIntegralSuccess(it)
            }
            onException {
                getUserIntegralException(it)
            }
        }
    }

    fun homeCount() {
        quickLaunch<HomeCountRsp> {
            // Only a success handler is attached, so a failed request posts nothing to
            // homeCountLiveData.
            request { requestHomeCount() }
            onSuccess {
                homeCountSuccess(it)
            }
        }
    }

}
