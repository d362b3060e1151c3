/*
 * Backs the personal screen: it loads the user profile, obtains the cat authorization token, binds
 * the push registration id, logs out, and loads counters, cars, services and paged orders. Each
 * request runs inside quickLaunch with request, onSuccess and onException blocks, and its result
 * is posted into one of the LiveData fields below. Loading the profile stores it in MMKVHelper and
 * then calls catGuestOpen, which saves the token. serviceList first shows the cached list, then
 * refreshes it from the network, and falls back to an asset file. In every case convertServiceList
 * builds the sections and messageNum posts them.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.device.DeviceUuidFactory
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.CatOpenRO
import com.prilelor.newenergyandroid.model.HomeCountRsp
import com.prilelor.newenergyandroid.model.JPushBindRO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ServiceDataRsp
import com.prilelor.newenergyandroid.model.ServiceSection
import com.prilelor.newenergyandroid.model.TestOBD
import com.prilelor.newenergyandroid.model.TestReport
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 我的
 */
class PersonalIndexViewModel : MyBaseViewModel<HttpRepository>() {
    //消息
    val homeCountLiveData = MutableLiveData<HomeCountRsp>()
    // 我的车辆列表
    val myCarLiveData = MutableLiveData<List<MyCar>>()
    // 退出登录
    val logoutLiveData = MutableLiveData<Boolean>()
    // 个人信息
    var personalLiveData = MutableLiveData<PersonalRsp>()
    // 检测点列表
    var shareLiveData = MutableLiveData<PersonalRsp>()
    // 获取猫眼授权信息
    var catOpenLiveData = MutableLiveData<Resource<CatOpenRO>>()
    // 我的-检测订单分页数据
    var testOrderListLiveData = MutableLiveData<Resource<BasePageResponse<TestReport>>>()
    // 我的-诊断订单分页数据
    var obdOrderListLiveData = MutableLiveData<Resource<BasePageResponse<TestOBD>>>()

    /**
     * Holds the header and item sections that messageNum builds for the service page;
     * arrayIsEmptyLiveData carries the noData or error state when no list can be shown.
     */
    val serviceLiveData = MutableLiveData<Resource<List<ServiceSection>>>()
    val arrayIsEmptyLiveData = MutableLiveData<ArrayIsEmpty>()

    /**
     * 个人
     */
    fun personal() {
        quickLaunch {
            request({
                repository.personal()
            })
            // The profile is cached in MMKVHelper before any branch runs, so later readers of
            // nebulaUserInfo see the new data even if no observer is attached.
            onSuccess {
                // 设置用户信息
                MMKVHelper.nebulaUserInfo = it
                // 设置责任捷达--经销商显隐
                MMKVHelper.showResponsibleFastcode = it.showResponsibleFastcode

                // Both branches post the profile and start cat authorization; only userSource 2
                // also sets CHID from shareChid, with an empty string when it is null.
                if (it.userSource == 2) {
                    CustomApplication.inst.CHID = it.shareChid ?: ""
                    personalLiveData.postValue(it)
                    // 进行猫眼授权
                    catGuestOpen()
                } else {
                    personalLiveData.postValue(it)
                    // 进行猫眼授权
                    catGuestOpen()
                }
            }
            // Failures are ignored, so personalLiveData keeps its last value and no guest token is
            // requested.
            onException {

            }
        }
    }

    /**
     * 检测点二维码分享列表
     */
    fun shareLiveData() {
        quickLaunch {
            request({
                repository.personal()
            })
            onSuccess {
                shareLiveData.postValue(it)
                // The profile is posted for every user source; only sources 4 and 5 set CHID from
                // chid (not shareChid) and request the guest token.
                if (it.userSource == 4 || it.userSource == 5) {
                    CustomApplication.inst.CHID = it.chid ?: ""
                    // 进行猫眼授权
                    catGuestOpen()
                }
            }
            onException {
                // A failed profile load reports noData here, while a failed token request in
                // catGuestOpen reports error.
                arrayIsEmptyLiveData.postValue(ArrayIsEmpty.noData)
            }
        }
    }

    /**
     * 猫眼游客授权接口
     */
    fun catGuestOpen() {
        quickLaunch {
            request({
                repository.catGuestOpen()
            })
            // A null token is stored as an empty string, replacing any earlier token.
            onSuccess {
                // 设置用户信息
                MMKVHelper.catCatAuthToken = it.token ?: ""
            }
            onException {
                arrayIsEmptyLiveData.postValue(ArrayIsEmpty.error)
            }
        }
    }

    /**
     * Confirms opening (catGuestOpen's status 2): the same data goes back; the answer reaches
     * catOpenLiveData, whose status 3 reports success.
     */
    fun openCat(catOpenRO: CatOpenRO?) {
        quickLaunch<CatOpenRO> {
            request { repository.catOpen(catOpenRO) }
            onSuccess { catOpenLiveData.postValue(Resource.success(it)) }
            // Failures go to parseHttpException, and catOpenLiveData gets no error Resource.
            onException { parseHttpException(it) }
        }
    }

    //绑定极光推送信息
    fun bindJPush(userInfo: PersonalRsp) {
        val jPushId = JPushInterface.getRegistrationID(CustomApplication.inst)
        // Binding is skipped only when JGFlag is set and the current registration id matches
        // either the cached jPushId or the id the server returned. For example, if JGFlag is
        // false, a request is sent even when the ids match.
        if (MMKVHelper.JGFlag && (MMKVHelper.jPushId == jPushId  ||  userInfo.jpushId == jPushId)) {
            return
        }
        val userId = userInfo.userId
        val jPushBindRO = JPushBindRO(jPushId, userId)
        quickLaunch {
            request({
                repository.bindJPush(jPushBindRO)
            })
            onSuccess {
                // Only a successful bind stores the registration id, under KEY_JPID.
                MMKVHelper.KEY_JPID = jPushId
            }
            onException {

            }

        }
    }


    /**
     * 退出登录
     */
    fun logout() {
        // The device UUID from DeviceUuidFactory goes with the logout request.
        val uuid = DeviceUuidFactory(
            CustomApplication.inst
        ).uuid.toString()
        quickLaunch {
            request({
                repository.logout(uuid)
            })
            onSuccess {
                // Local sign-out happens only after the server accepts the logout; on failure the
                // session stays and false is posted.
                com.prilelor.newenergyandroid.manager.UserManager.signOut() // as LogoutSuccess does
                logoutLiveData.postValue(true)
            }
            onException {
                logoutLiveData.postValue(false)
            }
        }
    }

    /**
     * 消息
     */
    fun homeCount() {
        quickLaunch {
            request({
                // There is no onException block, so a failed request posts nothing and
                // homeCountLiveData keeps its old value.
                repository.homeCount("NE1001")
            })
            onSuccess {
                homeCountLiveData.postValue(it)
            }
        }
    }

    /**
     * 获取我的车辆列表
     */
    fun myCarList() {
        quickLaunch {
            request({
                repository.myCarList()
            })
            onSuccess {
                myCarLiveData.postValue(it)
            }
            onException {

            }
        }
    }

    /**
     * @description 请求服务页面所有数据
     * @return Unit
     */
    fun serviceList() {
        // Runs on a new IO scope. A non-empty cache is converted on Main first, so the page can
        // show data before the network answers.
        CoroutineScope(Dispatchers.IO).launch {
            //首先读取本地历史数据
            val list = MMKVHelper.myIndexList
            if (!list.isNullOrEmpty()) {
                // 将数据转换为所需样式展示
                withContext(Dispatchers.Main) {
                    this@PersonalIndexViewModel.convertServiceList(list)
                }
            }
            //然后读取网络数据
            quickLaunch {
                request ({
                    repository.serviceList("2")
                })
                onSuccess {
                    // The fresh result overwrites the cache before it is converted, so the next
                    // call shows it at once.
                    MMKVHelper.myIndexList = it
                    this@PersonalIndexViewModel.convertServiceList(it)
                }
                onException {
                    // The asset defaults are used only when the request fails and there is no
                    // cache; otherwise the cached sections already shown stay.
                    if (MMKVHelper.myIndexList.isNullOrEmpty()) {
                        //获取数据失败且本地没有存有数据，则使用默认数据
                        this@PersonalIndexViewModel.getDefaultData()
                    }
                }
            }
        }
    }

    internal fun getDefaultData() {
        // The TypeToken keeps the generic element type, so Gson builds ServiceDataRsp objects and
        // not untyped maps.
        val jsonString: String =
            Utils.getAssetsFileContent(CustomApplication.inst, "advertisings_my_default.json")
        // 将本地默认数据数据json字符串转换为对象
        val list = Gson().fromJson<List<ServiceDataRsp>>(
            jsonString,
            object : TypeToken<List<ServiceDataRsp>?>() {}.type
        )
        this.convertServiceList(list)
    }

    /**
     * @description 将网络数据转换未页面所需样式数据
     * @param list List<ServiceDataRsp> 网络返回数据
     * @return Unit
     */
    internal fun convertServiceList(list: List<ServiceDataRsp>) {
        // The flattening runs on IO, and messageNum is then called on Main, where it posts the
        // result.
        CoroutineScope(Dispatchers.IO).launch {
            val serviceList = ArrayList<ServiceSection>()
            // Categories with a null or empty detailList are dropped, headers included.
            // Each kept category adds one header and then its items.
            // For example, categories with 3 and 0 items give 4 sections.
            list.forEach { data ->

                if (!data.detailList.isNullOrEmpty()) {
                    //添加分类
                    serviceList.add(ServiceSection(true, data))
                    //添加服务
                    data.detailList.forEach { serviceItem ->
                        serviceList.add(ServiceSection(false, serviceItem))
                    }
                }
            }
            withContext(Dispatchers.Main) {
                messageNum(serviceList)
            }
        }
    }

    //获取消息数据
    internal fun messageNum(serviceList: MutableList<ServiceSection>? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                val homeCountRsp = MMKVHelper.homeCount
                // This branch runs when the cached homeCount has code 200 and the list is not
                // known to be empty. A null list passes this test, but the let below then skips
                // it, so nothing is posted.
                if (homeCountRsp?.code == 200 && serviceList?.isEmpty() != true) {
                    serviceList?.let {
                        // The first entry is the header of the first non-empty category built in
                        // convertServiceList; it is swapped for a new header with the same
                        // category data (a section has no field for the cached unread count).
                        val data = serviceList[0].objectItem
                        it.remove(it[0])
                        it.add(0, ServiceSection(true, data))
                        serviceLiveData.postValue(Resource.success(it))
                    }
                } else {
                    // This branch runs when there is no cached code 200, or when the list is
                    // empty. An empty or null list reports error; any other list is posted
                    // unchanged. For example, an empty list with code 200 also lands here and
                    // reports error.
                    if (serviceList.isNullOrEmpty()) {
                        arrayIsEmptyLiveData.postValue(ArrayIsEmpty.error)
                    } else {
                        serviceLiveData.postValue(Resource.success(serviceList))
                    }
                }
            }
        }
    }

    /**
     * 我的-检测订单分页数据
     */
    fun testOrderPage(page: Int, orderStartTime: String = "", orderEndTime: String = "") {
        quickLaunch {
            request({
                // The page size is fixed at 10. Empty date strings are sent when the caller gives
                // no range.
                repository.testOrderPage(page, 10, orderStartTime = orderStartTime, orderEndTime = orderEndTime)
            })
            onSuccess {
                testOrderListLiveData.postValue(Resource.success(it))
            }
            onException {
                // Failure posts an error Resource with no data, so the observer can stop paging or
                // loading.
                testOrderListLiveData.postValue(Resource.error())
            }
        }
    }

    /**
     * 我的-诊断订单分页数据
     */
    fun obdOrderPage(page: Int, orderStartTime: String = "", orderEndTime: String = "") {
        quickLaunch {
            request({
                repository.obdOrderPage(page, 10, orderStartTime = orderStartTime, orderEndTime = orderEndTime)
            })
            onSuccess {
                obdOrderListLiveData.postValue(Resource.success(it))
            }
            onException {
                // Same as the test orders: an error Resource with no data on failure, a success
                // Resource with the page otherwise.
                obdOrderListLiveData.postValue(Resource.error())
            }
        }
    }

}
