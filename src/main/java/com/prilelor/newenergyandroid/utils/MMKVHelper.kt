/*
 * Persists the app's local state in the default MMKV key-value store through paired setters and
 * getters on the companion object, so callers use MMKVHelper.getX() and setX() without creating an
 * instance. Values are encoded three ways: primitives and strings directly, lists either as Gson
 * JSON text or as byte arrays from ParcelUtil, and single records as Parcelables or JSON. Many
 * keys are built at call time from a device id, the current user id taken from UserManager, or a
 * date string from Timestamp.currentTime, so one function reaches a separate entry per device, per
 * user or per day. The per-device charger settings share one cycle: read the whole user-scoped
 * list, rebuild it, then write it back. No state lives in the class; every call goes straight to
 * MMKV.defaultMMKV(), which MMKV requires to be initialised before first use.
 */
package com.prilelor.newenergyandroid.utils

import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.AppointmentRO
import com.prilelor.newenergyandroid.model.ChargePeriodRO
import com.prilelor.newenergyandroid.model.CityGeoData
import com.prilelor.newenergyandroid.model.CouponsData
import com.prilelor.newenergyandroid.model.DictItem
import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.model.MyPoiItem
import com.prilelor.newenergyandroid.model.NicCCBreakTimeSetRO
import com.prilelor.newenergyandroid.model.NicCurrentSet2
import com.prilelor.newenergyandroid.model.NicCurrentSetRO
import com.prilelor.newenergyandroid.model.NicFaultCode
import com.prilelor.newenergyandroid.model.NicForbid
import com.prilelor.newenergyandroid.model.NicGroundingProtectionRO
import com.prilelor.newenergyandroid.model.NicOfflineOrder
import com.prilelor.newenergyandroid.model.NicParseSetRO
import com.prilelor.newenergyandroid.model.NicTrickleChargingRO
import com.prilelor.newenergyandroid.model.NicUpgradeVersionRO
import com.prilelor.newenergyandroid.model.NoFeeling
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.model.PlugChargeRO
import com.prilelor.newenergyandroid.model.ServiceDataRsp
import com.prilelor.newenergyandroid.model.UserInfoRsp
import com.tencent.mmkv.MMKV

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no instance state; the outer class only groups the companion object and the HomeCount
 * record, so callers never need to construct it.
 */
class MMKVHelper {

    /**
     * Every member here calls MMKV.defaultMMKV() again instead of caching the instance or the
     * values. Two reads in a row therefore always see the latest write, including writes made
     * elsewhere in the app through the same store.
     */
    companion object {

        //设置有SIM卡延时提醒
        fun setSimCardNotRemind(deviceId: String, simCardExpiredStatus: Int, notRemind: Boolean = true) {
            // Only status codes 1 and 2 have a key; any other value falls through the when and
            // writes nothing. For deviceId "D1" and status 2 the flag is stored under
            // "D1_SP_NIC_SIM_CARD_OVERDUE". Because the key contains no date, the flag stays set
            // on later days.
            when (simCardExpiredStatus) {
                1 -> MMKV.defaultMMKV().encode("${deviceId}_SP_NIC_SIM_CARD_BECOME_OVERDUE", notRemind)
                2 -> MMKV.defaultMMKV().encode("${deviceId}_SP_NIC_SIM_CARD_OVERDUE", notRemind)
            }
        }

        //获取有SIM卡状态延时提醒结果
        fun getSimCardNotRemind(deviceId: String, simCardExpiredStatus: Int): Boolean {
            // Uses the same two keys as the setter. An unknown status and a key that was never
            // written both give false, so the caller reminds unless that exact device and status
            // pair was muted earlier.
            return when (simCardExpiredStatus) {
                1 -> MMKV.defaultMMKV().decodeBool("${deviceId}_SP_NIC_SIM_CARD_BECOME_OVERDUE", false)
                2 -> MMKV.defaultMMKV().decodeBool("${deviceId}_SP_NIC_SIM_CARD_OVERDUE", false)
                else -> false
            }
        }

        //设置有SIM卡当天提醒
        fun setSimCardRemindToday(deviceId: String, simCardExpiredStatus: Int) {
            // The string from Timestamp.currentTime with pattern yyyy-MM-dd is appended to the
            // key, so the flag is found only on the day it was written. On the next day the getter
            // builds a new key and reads the false default. Keys from earlier days are left in the
            // store.
            val today = Timestamp.currentTime("yyyy-MM-dd")
            when (simCardExpiredStatus) {
                1 -> MMKV.defaultMMKV().encode("${deviceId}_SP_NIC_SIM_CARD_BECOME_OVERDUE_$today", true)
                2 -> MMKV.defaultMMKV().encode("${deviceId}_SP_NIC_SIM_CARD_OVERDUE_$today", true)
            }
        }

        //获取有SIM卡状态当天提醒结果
        fun getSimCardRemindToday(deviceId: String, simCardExpiredStatus: Int): Boolean {
            // Must build the key with the same pattern as setSimCardRemindToday. Changing the
            // pattern in only one of the two makes every lookup miss and return false.
            val today = Timestamp.currentTime("yyyy-MM-dd")
            return when (simCardExpiredStatus) {
                1 -> MMKV.defaultMMKV().decodeBool("${deviceId}_SP_NIC_SIM_CARD_BECOME_OVERDUE_$today", false)
                2 -> MMKV.defaultMMKV().decodeBool("${deviceId}_SP_NIC_SIM_CARD_OVERDUE_$today", false)
                else -> false
            }
        }


        //设置咨询投诉问题类型列表
        fun setComplaintTypeList(list: List<DictItem>) {
            // The list is serialised by ParcelUtil into a byte array and stored as raw bytes.
            // getComplaintTypeList rebuilds it with DictItem.CREATOR, so the element type must
            // stay readable through that creator.
            val dictList = ParcelUtil.marshall(list)
            MMKV.defaultMMKV().encode("SP_COMPLAINT_TYPE", dictList)
        }

        //获取咨询投诉问题类型列表
        fun getComplaintTypeList(): MutableList<DictItem> {
            // decodeBytes gives the stored bytes, or null from MMKV when nothing was saved. Either
            // result goes unchanged to ParcelUtil.unmarshall together with the creator that
            // rebuilds each DictItem.
            val bs = MMKV.defaultMMKV().decodeBytes("SP_COMPLAINT_TYPE")
            return ParcelUtil.unmarshall(bs, DictItem.CREATOR)
        }

        //设置运营商绑定优惠活动今日提示标志
        fun setStationNewGiftToday(stationId: String, hasPop: Boolean) {
            // The key puts the station id before the date, as in "S9_<today>_SP_STATION_NEW_GIFT",
            // so each station keeps its own once-a-day popup flag.
            val today = Timestamp.currentTime("yyyy-MM-dd")
            MMKV.defaultMMKV().encode("${stationId}_${today}_SP_STATION_NEW_GIFT", hasPop)
        }

        //获取运营商绑定优惠活动今日提示标志
        fun getStationNewGiftToday(stationId: String): Boolean {
            // Reads false for any station or day without a stored flag; this is how a new day
            // resets the popup.
            val today = Timestamp.currentTime("yyyy-MM-dd")
            return MMKV.defaultMMKV().decodeBool("${stationId}_${today}_SP_STATION_NEW_GIFT", false)
        }

        //设置首页弹窗异常急停今天标志
        fun setIndexLawPopToday(hasPop: Boolean) {
            // Keyed only by the date, so the flag is shared by every account on the phone and
            // resets when the yyyy-MM-dd string changes.
            val today = Timestamp.currentTime("yyyy-MM-dd")
            MMKV.defaultMMKV().encode("${today}_SP_INDEX_LAW_POP", hasPop)
        }

        //获取首页弹窗异常急停今天标志
        fun getIndexLawPopToday(): Boolean {
            // Stays false until setIndexLawPopToday has run on the same day.
            val today = Timestamp.currentTime("yyyy-MM-dd")
            return MMKV.defaultMMKV().decodeBool("${today}_SP_INDEX_LAW_POP", false)
        }

        //设置摄像头权限标志
        fun setScanCameraPermission(hasPermission: Boolean) {
            // The key has no user or device part, so one value is shared by all accounts on the
            // phone.
            MMKV.defaultMMKV().encode("SP_SCAN_CAMERA_PERMISSION", hasPermission)
        }

        //获取摄像头权限标志
        fun getScanCameraPermission(): Boolean {
            // The default false is also what a fresh install reads before anything has been
            // recorded.
            return MMKV.defaultMMKV().decodeBool("SP_SCAN_CAMERA_PERMISSION", false)
        }

        //设置优惠券列表 JSON
        fun setCouponsAll(stationId: String, num: Int, list: MutableList<CouponsData>) {
            // Captures today's date and the user's phone number first. When no personal record is
            // logged in, the phone falls back to an empty string.
            val today = Timestamp.currentTime("yyyy-MM-dd")
            val myPhone = UserManager.getPersonal()?.userPhone ?: ""
            // Inserts a new CouponsData at index 0 of the caller's own mutable list, so the
            // caller's list grows by one as a side effect. This head entry carries the date that
            // getCouponsAll later checks to decide whether the stored list is still current.
            list.add(0, CouponsData(today, myPhone, stationId, num))
            // The whole list, head included, is stored as one JSON string under "CouponsAll". Each
            // call overwrites the previous value instead of merging with it.
            val listJson = Gson().toJson(list)
            MMKV.defaultMMKV().encode("CouponsAll", listJson)
        }

        /**
         * Returns the stored coupon list only while it belongs to today, judged by the date in its
         * first element. Missing text, an empty stored list, or a list whose head date differs all
         * give a fresh empty list. In the last case the stored text is also overwritten with an
         * empty string, so a read can write to the store.
         */
        fun getCouponsAll(): MutableList<CouponsData> {
            val today = Timestamp.currentTime("yyyy-MM-dd")
            val listJson = MMKV.defaultMMKV().decodeString("CouponsAll")
            return if (!listJson.isNullOrEmpty()) {
                // Gson needs the TypeToken subclass to keep the generic element type; without it
                // the elements would be rebuilt as maps instead of CouponsData.
                var dataList: MutableList<CouponsData> = Gson().fromJson(
                    listJson, object : TypeToken<MutableList<CouponsData>>() {}.type
                )
                if (dataList.isNullOrEmpty()) {
                    mutableListOf()
                } else {
                    // Only the head element's date is compared, because setCouponsAll always
                    // inserts today's record at index 0. Later elements may carry other dates and
                    // are still returned with the list.
                    if (today == dataList[0].today) {
                        dataList
                    } else {
                        // Clears by writing "" instead of removing the key. The isNullOrEmpty
                        // check above treats "" the same as a missing value.
                        MMKV.defaultMMKV().encode("CouponsAll", "")
                        mutableListOf()
                    }
                }
            } else {
                mutableListOf()
            }
        }

        //设置首页广告标志
        fun setHomeADCloseToday(hasPop: Boolean) {
            // Uses the same once-a-day scheme as the law popup but its own key suffix, so the home
            // ad is dismissed independently.
            val today = Timestamp.currentTime("yyyy-MM-dd")
            MMKV.defaultMMKV().encode("${today}_SP_HOME_AD_CLOSE", hasPop)
        }

        //获取首页广告标志
        fun getHomeADCloseToday(): Boolean {
            val today = Timestamp.currentTime("yyyy-MM-dd")
            return MMKV.defaultMMKV().decodeBool("${today}_SP_HOME_AD_CLOSE", false)
        }

        //设置电站页面广告标志
        fun setDeviceADCloseToday(hasPop: Boolean) {
            // Uses a separate key from the home ad flag, so closing one ad does not close the
            // other.
            val today = Timestamp.currentTime("yyyy-MM-dd")
            MMKV.defaultMMKV().encode("${today}_SP_DEVICE_AD_CLOSE", hasPop)
        }

        //获取电站页面广告标志
        fun getDeviceADCloseToday(): Boolean {
            val today = Timestamp.currentTime("yyyy-MM-dd")
            return MMKV.defaultMMKV().decodeBool("${today}_SP_DEVICE_AD_CLOSE", false)
        }

        //设置从文件里取值的时间戳
        fun setNicGetFileTime(deviceId: String, time: Long) {
            // Stores a Long per device. getNicGetFileTime returns 0L for a device that was never
            // written, which marks it as never fetched.
            MMKV.defaultMMKV().encode("SP_NIC_GET_FILE_TIME_$deviceId", time)
        }

        //获取从文件里取值的时间戳
        fun getNicGetFileTime(deviceId: String): Long {
            return MMKV.defaultMMKV().decodeLong("SP_NIC_GET_FILE_TIME_$deviceId", 0L)
        }

        //设置当前文件取值
        fun setNicCurrentList(deviceId: String, hasAdapter: Int, value: String) {
            // The key joins the device id and hasAdapter. For example, "SP_NIC_CURRENT_LIST_D1_0"
            // and "SP_NIC_CURRENT_LIST_D1_1" are separate entries for the same device.
            MMKV.defaultMMKV().encode("SP_NIC_CURRENT_LIST_${deviceId}_$hasAdapter", value)
        }

        //获取当前文件取值
        fun getNicCurrentList(deviceId: String, hasAdapter: Int): String {
            // Returns "" for an unknown device and adapter pair; the elvis operator keeps the
            // return type non-null when decodeString yields null.
            return MMKV.defaultMMKV().decodeString("SP_NIC_CURRENT_LIST_${deviceId}_$hasAdapter", "") ?: ""
        }

        //设置设备最大电流标志位
        fun setNicCurrentMax(powerType: Int, hasAdapter: Int, value: Int) {
            // Keyed by power type and adapter state, not by device, so every device with the same
            // pair shares one maximum. The list overload of setNicCurrentList near the end fills
            // these keys from server data.
            MMKV.defaultMMKV().encode("SP_NIC_CURRENT_MAX_${powerType}_$hasAdapter", value)
        }

        //获取设备最大电流标志位
        fun getNicCurrentMax(powerType: Int, hasAdapter: Int): Int {
            // -1 marks that no maximum is stored for the pair. Power type 2 with adapter 1 reads
            // "SP_NIC_CURRENT_MAX_2_1" and gives -1 until that key is set.
            return MMKV.defaultMMKV().decodeInt("SP_NIC_CURRENT_MAX_${powerType}_$hasAdapter", -1)
        }

        //设置首页节日图标状态
        fun setHolidayIcon(index: Int) {
            MMKV.defaultMMKV().encode("SP_HOLIDAY_ICON", index)
        }

        //获取首页节日图标状态
        fun getHolidayIcon(): Int {
            // Returns 0 when no icon index has been stored.
            return MMKV.defaultMMKV().decodeInt("SP_HOLIDAY_ICON", 0)
        }

        //设置电卡充电订单提示
        fun setShowNicOrderTip(show: Boolean) {
            MMKV.defaultMMKV().encode("SP_SHOW_NIC_ORDER_TIPS", show)
        }

        //获取电卡充电订单提示
        fun getShowNicOrderTip(): Boolean {
            // Defaults to true, so the tip shows on a fresh install until
            // setShowNicOrderTip(false) is called.
            return MMKV.defaultMMKV().decodeBool("SP_SHOW_NIC_ORDER_TIPS", true)
        }

        //设置定时充电页面提示
        fun setTimingTips(notShow: Boolean) {
            // The stored flag means do not show: true hides the tips, and the default false shows
            // them.
            MMKV.defaultMMKV().encode("SP_NOT_SHOW_TIMING_TIPS", notShow)
        }

        //获取定时充电页面提示
        fun getTimingTips(): Boolean {
            return MMKV.defaultMMKV().decodeBool("SP_NOT_SHOW_TIMING_TIPS", false)
        }

        //设置此订单已提示过上传车辆
        fun setOrderCar(orderCode: String) {
            // The order code is appended with no separator, so order "A1" uses the key
            // "SP_CODE_CARA1". Once written, this helper never clears the flag.
            MMKV.defaultMMKV().encode("SP_CODE_CAR$orderCode", true)
        }

        //获取此订单已提示过上传车辆
        fun getOrderCar(orderCode: String): Boolean {
            return MMKV.defaultMMKV().decodeBool("SP_CODE_CAR$orderCode", false)
        }

        //设置首页广告图和banner
        fun setBannerList(key: String, list: List<AdItem>) {
            // The caller chooses the key, so several banner lists can be stored side by side.
            // getBannerList must be given the identical key.
            val bannerBytes = ParcelUtil.marshall(list)
            MMKV.defaultMMKV().encode(key, bannerBytes)
        }

        //获取首页广告图和banner
        fun getBannerList(key: String): MutableList<AdItem> {
            // The bytes under the caller's key, or null when the key is absent, go to
            // ParcelUtil.unmarshall with AdItem.CREATOR.
            val bs = MMKV.defaultMMKV().decodeBytes(key)
            return ParcelUtil.unmarshall(bs, AdItem.CREATOR)
        }

        //设置首页开屏自定义广告
        fun setAdSplash(adItem: AdItem?) {
            // Passing null deletes the key instead of storing an empty value, so getAdSplash
            // afterwards finds nothing.
            if (adItem == null) {
                MMKV.defaultMMKV().removeValueForKey("SP_AD_SPLASH")
            } else {
                // The AdItem is written with MMKV's Parcelable encoding, which is why getAdSplash
                // reads it back with decodeParcelable and the class literal.
                MMKV.defaultMMKV().encode("SP_AD_SPLASH", adItem)
            }
        }

        //获取首页开屏自定义广告
        fun getAdSplash(): AdItem? {
            return MMKV.defaultMMKV().decodeParcelable("SP_AD_SPLASH", AdItem::class.java)
        }

        //设置首页服务列表接口数据
        fun setServiceIndexList(nicList: MutableList<ServiceDataRsp>) {
            // Saved as Gson JSON, unlike the Parcel byte lists elsewhere, so ServiceDataRsp must
            // stay mappable by Gson for getServiceIndexList to rebuild it.
            MMKV.defaultMMKV().encode("SP_SERVICE_INDEX_STR", Gson().toJson(nicList))
        }

        //获取首页服务列表接口数据
        fun getServiceIndexList(): MutableList<ServiceDataRsp> {
            val nicListJson = MMKV.defaultMMKV().decodeString("SP_SERVICE_INDEX_STR")
            // Null or empty text gives a new empty list. Otherwise Gson rebuilds the list, and the
            // TypeToken keeps ServiceDataRsp as the element type.
            return if (!nicListJson.isNullOrEmpty()) Gson().fromJson(nicListJson, object : TypeToken<MutableList<ServiceDataRsp>>() {}.type) else mutableListOf()
        }

        //设置首页服务列表更新标志位
        fun setServiceIndexFirst(isFirst: Boolean) {
            MMKV.defaultMMKV().encode("SP_SERVICE_INDEX_FIRST", isFirst)
        }

        //获取首页服务列表更新标志位
        fun getServiceIndexFirst(): Boolean {
            // Defaults to true, so the first read on a new install reports that the list still
            // needs its first update.
            return MMKV.defaultMMKV().decodeBool("SP_SERVICE_INDEX_FIRST", true)
        }

        //设置我的服务列表接口数据
        fun setMyIndexList(nicList: List<ServiceDataRsp>) {
            // Takes a read-only List but stores it as JSON, so getMyIndexList can return a new
            // mutable list built from that text.
            MMKV.defaultMMKV().encode("SP_MY_INDEX_STR", Gson().toJson(nicList))
        }

        //获取我的服务列表接口数据
        fun getMyIndexList(): MutableList<ServiceDataRsp> {
            val nicListJson = MMKV.defaultMMKV().decodeString("SP_MY_INDEX_STR")
            return if (!nicListJson.isNullOrEmpty()) Gson().fromJson(nicListJson, object : TypeToken<MutableList<ServiceDataRsp>>() {}.type) else mutableListOf()
        }

        //设置我的服务列表更新标志位
        fun setMyIndexFirst(isFirst: Boolean) {
            MMKV.defaultMMKV().encode("SP_MY_INDEX_FIRST", isFirst)
        }

        //获取我的服务列表更新标志位
        fun getMyIndexFirst(): Boolean {
            // Defaults to true like the home-page flag but uses its own key, so the two lists
            // refresh on separate schedules.
            return MMKV.defaultMMKV().decodeBool("SP_MY_INDEX_FIRST", true)
        }

        //设置首页图标位广告更新标志位
        fun setAdIconFirst(isFirst: Boolean) {
            MMKV.defaultMMKV().encode("SP_SERVICE_INDEX_FIRST", isFirst)
        }

        //获取首页图标位广告更新标志位
        fun getAdIconFirst(): Boolean {
            return MMKV.defaultMMKV().decodeBool("SP_SERVICE_INDEX_FIRST", true)
        }

        //设置首页图banner位广告更新标志位
        fun setAdBannerFirst(isFirst: Boolean) {
            MMKV.defaultMMKV().encode("SP_AD_BANNER_FIRST", isFirst)
        }

        //获取首页banner位广告更新标志位
        fun getAdBannerFirst(): Boolean {
            // Defaults to true until setAdBannerFirst stores another value.
            return MMKV.defaultMMKV().decodeBool("SP_AD_BANNER_FIRST", true)
        }

        //设置WIFI配网信息
        fun setWifiData(ssid: String, password: String) {
            // The SSID itself is the key and the password is the value, with no prefix. A network
            // name equal to any other key used in this store would therefore share that entry.
            MMKV.defaultMMKV().encode(ssid, password)
        }

        //获取WIFI配网信息
        fun getWifiData(ssid: String): String {
            // Returns "" for a network that was never saved.
            return MMKV.defaultMMKV().decodeString(ssid, "") ?: ""
        }

        //第三方支付后返回
        fun setFROMWX(url: String) {
            // Stores the URL to come back to after a third-party payment; getFROMWX falls back to
            // "" when none is stored.
            MMKV.defaultMMKV().encode("SP_FROM_WX", url)
        }

        fun getFROMWX(): String {
            return MMKV.defaultMMKV().decodeString("SP_FROM_WX", "") ?: ""
        }

        //第三方支付后返回-登录
        fun setFROMWXLOGIN(url: String) {
            // Uses a separate key from SP_FROM_WX, so the login flow and the payment flow keep
            // their return URLs apart.
            MMKV.defaultMMKV().encode("SP_FROM_WX_LOGIN", url)
        }

        fun getFROMWXLOGIN(): String {
            return MMKV.defaultMMKV().decodeString("SP_FROM_WX_LOGIN", "") ?: ""
        }

        //保存离线订单标志号列表
        fun setNicOfflineOrderNoList(deviceId: String, orderNoList: String) {
            // The key starts with the current user id. When UserManager.getPersonal() is null,
            // Kotlin's string template prints "null", giving for example
            // "null_D1_SP_NIC_UPLOAD_ORDER_NO_LIST", so logged-out writes go to one shared entry.
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_${deviceId}_SP_NIC_UPLOAD_ORDER_NO_LIST", orderNoList)
        }

        //获取离线订单标志号列表
        fun getNicOfflineOrderNoList(deviceId: String): String {
            // Reads the value back only while the same user is logged in as when it was written,
            // because the user id is part of the key.
            return MMKV.defaultMMKV().decodeString("${UserManager.getPersonal()?.userId}_${deviceId}_SP_NIC_UPLOAD_ORDER_NO_LIST", "") ?: ""
        }

        //保存离线订单
        fun setNicOfflineOrder(deviceId: String, order: NicOfflineOrder) {
            // Holds a single order per user and device; each call replaces the previous
            // Parcelable.
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_${deviceId}_SP_NIC_LAST_OFFLINE_ORDER", order)
        }

        //获取离线订单
        fun getNicOfflineOrder(deviceId: String): NicOfflineOrder? {
            // decodeParcelable needs the concrete class to rebuild the object; the nullable return
            // covers the case where nothing was stored.
            return MMKV.defaultMMKV().decodeParcelable("${UserManager.getPersonal()?.userId}_${deviceId}_SP_NIC_LAST_OFFLINE_ORDER", NicOfflineOrder::class.java)
        }

        //保存离线订单List
        fun setNicOfflineOrderList(deviceId: String, list: List<NicOfflineOrder>) {
            // Keeps the full list as Parcel bytes under a different key suffix from
            // setNicOfflineOrder, so the last single order and the list are stored and read
            // separately.
            val orderBytes = ParcelUtil.marshall(list)
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_${deviceId}_SP_NIC_OFFLINE_ORDER", orderBytes)
        }

        //获取离线订单List
        fun getNicOfflineOrderList(deviceId: String): MutableList<NicOfflineOrder> {
            val bs = MMKV.defaultMMKV().decodeBytes("${UserManager.getPersonal()?.userId}_${deviceId}_SP_NIC_OFFLINE_ORDER")
            return ParcelUtil.unmarshall(bs, NicOfflineOrder.CREATOR)
        }

        //保存即插即充订单信息
        fun setPlugCharge(appointmentRO: PlugChargeRO) {
            // Upserts by deviceId. The stored list is read, copied in order into a new list with
            // any entry of the same deviceId swapped for the new record, and written back. For a
            // stored list [A(d1), B(d2)], saving C(d2) gives [A, C], and saving C(d3) gives [A, B,
            // C].
            val plugChargeList = getPlugChargeList()
            val plugChargeList2 = mutableListOf<PlugChargeRO>()
            if (plugChargeList.isNotEmpty()) {
                plugChargeList.forEach { appointment ->
                    if (appointment.deviceId == appointmentRO.deviceId) {
                        plugChargeList2.add(appointmentRO)
                    } else {
                        plugChargeList2.add(appointment)
                    }
                }
                // Appends the record only when no entry matched; without this check a device not
                // yet in the list would never be saved. If the stored list held two entries with
                // this deviceId, both are replaced by the same new record.
                if (plugChargeList.none { it.deviceId == appointmentRO.deviceId }) plugChargeList2.add(appointmentRO)
            } else {
                // An empty stored list, as on first use or for a user id with no data, becomes a
                // one-element list.
                plugChargeList2.add(appointmentRO)
            }
            setPlugChargeList(plugChargeList2)
        }

        //清除即插即充
        fun delPlugChargeList(appointmentRO: PlugChargeRO) {
            val plugChargeList = getPlugChargeList()
            val plugChargeList2 = mutableListOf<PlugChargeRO>()
            if (plugChargeList.isNotEmpty()) {
                plugChargeList.forEach { appointment ->
                    if (appointment.deviceId != appointmentRO.deviceId) {
                        plugChargeList2.add(appointment)
                    }
                }
                // The write happens only in the non-empty branch, so deleting from an empty list
                // leaves the store untouched.
                setPlugChargeList(plugChargeList2)
            }
        }

        /**
         * Kept private so that writes go through the upsert and delete paths above. The key is per
         * user, for example "42_SP_NIC_PLUG_CHARGE" for user id 42.
         */
        private fun setPlugChargeList(appointmentList: MutableList<PlugChargeRO>) {
            val orderBytes = ParcelUtil.marshall(appointmentList)
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_SP_NIC_PLUG_CHARGE", orderBytes)
        }

        //获取即插即充信息列表
        fun getPlugChargeList(): MutableList<PlugChargeRO> {
            // The key is rebuilt from the current user on every call, so switching accounts also
            // switches which list is read.
            val bs = MMKV.defaultMMKV().decodeBytes("${UserManager.getPersonal()?.userId}_SP_NIC_PLUG_CHARGE")
            return ParcelUtil.unmarshall(bs, PlugChargeRO.CREATOR)
        }

        //获取即插即充信息
        fun getPlugCharge(deviceId: String): PlugChargeRO? {
            // Scans the whole list without stopping early. When several entries share the
            // deviceId, the last one in list order is returned; no match or an empty list gives
            // null.
            var plugCharge: PlugChargeRO? = null
            val plugCharges = getPlugChargeList()
            if (plugCharges.isNotEmpty()) {
                plugCharges.forEach {
                    if (it.deviceId == deviceId) {
                        plugCharge = it
                    }
                }
            }
            return plugCharge
        }


        //保存预约设备信息
        fun setAppointment(appointmentRO: AppointmentRO) {
            // Applies the same replace-or-append pass as setPlugCharge to appointment records,
            // stored under "<userId>_SP_NIC_APPOINTMENT".
            val appointments = getAppointmentList()
            val appointments2 = mutableListOf<AppointmentRO>()
            if (appointments.isNotEmpty()) {
                appointments.forEach { appointment ->
                    if (appointment.deviceId == appointmentRO.deviceId) {
                        appointments2.add(appointmentRO)
                    } else {
                        appointments2.add(appointment)
                    }
                }
                if (appointments.none { it.deviceId == appointmentRO.deviceId }) appointments2.add(appointmentRO)
            } else {
                appointments2.add(appointmentRO)
            }
            setAppointmentList(appointments2)
        }

        //清除预约充电
        fun delAppointmentList(appointmentRO: AppointmentRO) {
            // Removes every appointment whose deviceId matches the argument, and writes back only
            // when the stored list was non-empty.
            val appointmentList = getAppointmentList()
            val appointmentList2 = mutableListOf<AppointmentRO>()
            if (appointmentList.isNotEmpty()) {
                appointmentList.forEach { appointment ->
                    if (appointment.deviceId != appointmentRO.deviceId) {
                        appointmentList2.add(appointment)
                    }
                }
                setAppointmentList(appointmentList2)
            }
        }

        /**
         * The user id prefix separates one account's appointments from another's; with no
         * logged-in user the prefix is the text "null".
         */
        private fun setAppointmentList(appointmentList: MutableList<AppointmentRO>) {
            val orderBytes = ParcelUtil.marshall(appointmentList)
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_SP_NIC_APPOINTMENT", orderBytes)
        }

        //获取预约设备信息列表
        fun getAppointmentList(): MutableList<AppointmentRO> {
            // Bytes for the current user, or null when none were stored, are rebuilt through
            // AppointmentRO.CREATOR.
            val bs = MMKV.defaultMMKV().decodeBytes("${UserManager.getPersonal()?.userId}_SP_NIC_APPOINTMENT")
            return ParcelUtil.unmarshall(bs, AppointmentRO.CREATOR)
        }

        //获取预约设备信息
        fun getAppointment(deviceId: String): AppointmentRO? {
            // Returns the last matching appointment in list order, or null when the device has
            // none.
            var appointment: AppointmentRO? = null
            val appointments = getAppointmentList()
            if (appointments.isNotEmpty()) {
                appointments.forEach {
                    if (it.deviceId == deviceId) {
                        appointment = it
                    }
                }
            }
            return appointment
        }


        //保存充电时段预约信息
        fun setChargePeriod(chargePeriodRO: ChargePeriodRO) {
            // Charge periods use the same upsert by deviceId, stored under
            // "<userId>_SP_NIC_CHARGE_PERIOD", so each device keeps its own period record.
            val chargePeriods = getChargePeriodList()
            val chargePeriods2 = mutableListOf<ChargePeriodRO>()
            if (chargePeriods.isNotEmpty()) {
                chargePeriods.forEach { chargePeriod ->
                    if (chargePeriod.deviceId == chargePeriodRO.deviceId) {
                        chargePeriods2.add(chargePeriodRO)
                    } else {
                        chargePeriods2.add(chargePeriod)
                    }
                }
                if (chargePeriods.none { it.deviceId == chargePeriodRO.deviceId }) chargePeriods2.add(chargePeriodRO)
            } else {
                chargePeriods2.add(chargePeriodRO)
            }
            setChargePeriodList(chargePeriods2)
        }

        //清除充电时段预约信息
        fun delChargePeriodList(chargePeriodRO: ChargePeriodRO) {
            // Deletes by deviceId only and skips the write when the stored list is empty.
            val chargePeriodList = getChargePeriodList()
            val chargePeriodList2 = mutableListOf<ChargePeriodRO>()
            if (chargePeriodList.isNotEmpty()) {
                chargePeriodList.forEach { chargePeriod ->
                    if (chargePeriod.deviceId != chargePeriodRO.deviceId) {
                        chargePeriodList2.add(chargePeriod)
                    }
                }
                setChargePeriodList(chargePeriodList2)
            }
        }

        /**
         * Serialises the rebuilt list with ParcelUtil and overwrites the whole user-scoped entry.
         */
        private fun setChargePeriodList(chargePeriodList: MutableList<ChargePeriodRO>) {
            val orderBytes = ParcelUtil.marshall(chargePeriodList)
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_SP_NIC_CHARGE_PERIOD", orderBytes)
        }

        //获取充电时段预约信息列表
        fun getChargePeriodList(): MutableList<ChargePeriodRO> {
            // Reads the list for whichever user is logged in at call time.
            val bs = MMKV.defaultMMKV().decodeBytes("${UserManager.getPersonal()?.userId}_SP_NIC_CHARGE_PERIOD")
            return ParcelUtil.unmarshall(bs, ChargePeriodRO.CREATOR)
        }

        //获取充电时段预约信息
        fun getChargePeriod(deviceId: String): ChargePeriodRO? {
            // The last match wins when duplicate deviceIds exist; no match gives null.
            var chargePeriod: ChargePeriodRO? = null
            val chargePeriods = getChargePeriodList()
            if (chargePeriods.isNotEmpty()) {
                chargePeriods.forEach {
                    if (it.deviceId == deviceId) {
                        chargePeriod = it
                    }
                }
            }
            return chargePeriod
        }


        //保存电流设置信息
        fun setNicCurrentSet(version: NicCurrentSetRO) {
            // The parameter named version holds a NicCurrentSetRO. It replaces any stored current
            // setting with the same deviceId or is appended, under "<userId>_SP_NIC_CURRENT_SET".
            val nicCurrentSetList = getNicCurrentSetList()
            val nicCurrentSetList2 = mutableListOf<NicCurrentSetRO>()
            if (nicCurrentSetList.isNotEmpty()) {
                nicCurrentSetList.forEach { currentSet ->
                    if (currentSet.deviceId == version.deviceId) {
                        nicCurrentSetList2.add(version)
                    } else {
                        nicCurrentSetList2.add(currentSet)
                    }
                }
                if (nicCurrentSetList.none { it.deviceId == version.deviceId }) nicCurrentSetList2.add(version)
            } else {
                nicCurrentSetList2.add(version)
            }
            setNicCurrentSetList(nicCurrentSetList2)
        }

        //清除电流设置信息
        fun delNicCurrentSetList(version: NicCurrentSetRO) {
            // Removes all current settings for the argument's deviceId; an empty stored list is
            // left as it is.
            val nicCurrentSetList = getNicCurrentSetList()
            val nicCurrentSetList2 = mutableListOf<NicCurrentSetRO>()
            if (nicCurrentSetList.isNotEmpty()) {
                nicCurrentSetList.forEach { currentSet ->
                    if (currentSet.deviceId != version.deviceId) {
                        nicCurrentSetList2.add(currentSet)
                    }
                }
                setNicCurrentSetList(nicCurrentSetList2)
            }
        }

        /**
         * Writes the rebuilt list as Parcel bytes; the key is separate from the power-type maximum
         * keys used by setNicCurrentMax.
         */
        private fun setNicCurrentSetList(nicCurrentSetList: MutableList<NicCurrentSetRO>) {
            val orderBytes = ParcelUtil.marshall(nicCurrentSetList)
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_SP_NIC_CURRENT_SET", orderBytes)
        }

        //获取电流设置信息列表
        fun getNicCurrentSetList(): MutableList<NicCurrentSetRO> {
            // Rebuilt through NicCurrentSetRO.CREATOR from the current user's bytes.
            val bs = MMKV.defaultMMKV().decodeBytes("${UserManager.getPersonal()?.userId}_SP_NIC_CURRENT_SET")
            return ParcelUtil.unmarshall(bs, NicCurrentSetRO.CREATOR)
        }

        //获取电流设置信息
        fun getNicCurrentSet(deviceId: String): NicCurrentSetRO? {
            // Returns the last stored setting for the device, or null.
            var nicCurrentSet: NicCurrentSetRO? = null
            val nicCurrentSetList = getNicCurrentSetList()
            if (nicCurrentSetList.isNotEmpty()) {
                nicCurrentSetList.forEach {
                    if (it.deviceId == deviceId) {
                        nicCurrentSet = it
                    }
                }
            }
            return nicCurrentSet
        }


        //保存安规设置接地保护
        fun setNicGroundingProtection(version: NicGroundingProtectionRO) {
            // Grounding protection settings follow the same replace-or-append pass, keyed by
            // deviceId inside the list stored at "<userId>_SP_NIC_GROUNDING_PROTECTION".
            val nicGroundingProtectionList = getNicGroundingProtectionList()
            val nicGroundingProtectionList2 = mutableListOf<NicGroundingProtectionRO>()
            if (nicGroundingProtectionList.isNotEmpty()) {
                nicGroundingProtectionList.forEach { currentSet ->
                    if (currentSet.deviceId == version.deviceId) {
                        nicGroundingProtectionList2.add(version)
                    } else {
                        nicGroundingProtectionList2.add(currentSet)
                    }
                }
                if (nicGroundingProtectionList.none { it.deviceId == version.deviceId }) nicGroundingProtectionList2.add(version)
            } else {
                nicGroundingProtectionList2.add(version)
            }
            setNicGroundingProtectionList(nicGroundingProtectionList2)
        }

        //清除安规设置接地保护
        fun delNicGroundingProtection(version: NicGroundingProtectionRO) {
            // Filters out the device's entries and writes back only when something was stored.
            val nicGroundingProtectionList = getNicGroundingProtectionList()
            val nicGroundingProtectionList2 = mutableListOf<NicGroundingProtectionRO>()
            if (nicGroundingProtectionList.isNotEmpty()) {
                nicGroundingProtectionList.forEach { currentSet ->
                    if (currentSet.deviceId != version.deviceId) {
                        nicGroundingProtectionList2.add(currentSet)
                    }
                }
                setNicGroundingProtectionList(nicGroundingProtectionList2)
            }
        }

        /**
         * One Parcel byte entry per user holds the settings of all of that user's devices.
         */
        private fun setNicGroundingProtectionList(nicGroundingProtectionList: MutableList<NicGroundingProtectionRO>) {
            val orderBytes = ParcelUtil.marshall(nicGroundingProtectionList)
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_SP_NIC_GROUNDING_PROTECTION", orderBytes)
        }

        //获取安规设置接地保护列表
        fun getNicGroundingProtectionList(): MutableList<NicGroundingProtectionRO> {
            // Reads the current user's grounding list back through its CREATOR.
            val bs = MMKV.defaultMMKV().decodeBytes("${UserManager.getPersonal()?.userId}_SP_NIC_GROUNDING_PROTECTION")
            return ParcelUtil.unmarshall(bs, NicGroundingProtectionRO.CREATOR)
        }

        //获取安规设置接地保护
        fun getNicGroundingProtection(deviceId: String): NicGroundingProtectionRO? {
            // Last match wins; null when the device has no stored setting.
            var nicGroundingProtection: NicGroundingProtectionRO? = null
            val nicGroundingProtectionList = getNicGroundingProtectionList()
            if (nicGroundingProtectionList.isNotEmpty()) {
                nicGroundingProtectionList.forEach {
                    if (it.deviceId == deviceId) {
                        nicGroundingProtection = it
                    }
                }
            }
            return nicGroundingProtection
        }


        //保存安规设置连续充电时间
        fun setNicCCTime(version: NicCCBreakTimeSetRO) {
            // Continuous-charge time settings are upserted by deviceId under
            // "<userId>_SP_NIC_CC_TIME"; records with other device ids keep their positions.
            val nicCCTimeList = getNicCCTimeList()
            val nicCCTimeList2 = mutableListOf<NicCCBreakTimeSetRO>()
            if (nicCCTimeList.isNotEmpty()) {
                nicCCTimeList.forEach { currentSet ->
                    if (currentSet.deviceId == version.deviceId) {
                        nicCCTimeList2.add(version)
                    } else {
                        nicCCTimeList2.add(currentSet)
                    }
                }
                if (nicCCTimeList.none { it.deviceId == version.deviceId }) nicCCTimeList2.add(version)
            } else {
                nicCCTimeList2.add(version)
            }
            setNicCCTimeList(nicCCTimeList2)
        }

        //清除安规设置连续充电时间
        fun delNicCCTime(version: NicCCBreakTimeSetRO) {
            // Drops the device's entries; no write happens when the stored list is empty.
            val nicCCTimeList = getNicCCTimeList()
            val nicCCTimeList2 = mutableListOf<NicCCBreakTimeSetRO>()
            if (nicCCTimeList.isNotEmpty()) {
                nicCCTimeList.forEach { currentSet ->
                    if (currentSet.deviceId != version.deviceId) {
                        nicCCTimeList2.add(currentSet)
                    }
                }
                setNicCCTimeList(nicCCTimeList2)
            }
        }

        /**
         * Serialises the whole list; each save rewrites the entry for every device of the user.
         */
        private fun setNicCCTimeList(nicCCTimeList: MutableList<NicCCBreakTimeSetRO>) {
            val orderBytes = ParcelUtil.marshall(nicCCTimeList)
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_SP_NIC_CC_TIME", orderBytes)
        }

        //获取安规设置连续充电时间列表
        fun getNicCCTimeList(): MutableList<NicCCBreakTimeSetRO> {
            // Rebuilt with NicCCBreakTimeSetRO.CREATOR from the current user's bytes.
            val bs = MMKV.defaultMMKV().decodeBytes("${UserManager.getPersonal()?.userId}_SP_NIC_CC_TIME")
            return ParcelUtil.unmarshall(bs, NicCCBreakTimeSetRO.CREATOR)
        }

        //获取安规设置连续充电时间
        fun getNicCCTime(deviceId: String): NicCCBreakTimeSetRO? {
            // Returns the last matching record, or null.
            var nicCCTimeSet: NicCCBreakTimeSetRO? = null
            val nicCCTimeList = getNicCCTimeList()
            if (nicCCTimeList.isNotEmpty()) {
                nicCCTimeList.forEach {
                    if (it.deviceId == deviceId) {
                        nicCCTimeSet = it
                    }
                }
            }
            return nicCCTimeSet
        }

        //保存安规设置涓流充电时间
        fun setNicTrickleCharging(version: NicTrickleChargingRO) {
            // Trickle charging settings use the same upsert by deviceId, under
            // "<userId>_SP_NIC_TRICKLE_CHARGING".
            val nicTrickleChargingList = getNicTrickleChargingList()
            val nicTrickleChargingList2 = mutableListOf<NicTrickleChargingRO>()
            if (nicTrickleChargingList.isNotEmpty()) {
                nicTrickleChargingList.forEach { currentSet ->
                    if (currentSet.deviceId == version.deviceId) {
                        nicTrickleChargingList2.add(version)
                    } else {
                        nicTrickleChargingList2.add(currentSet)
                    }
                }
                if (nicTrickleChargingList.none { it.deviceId == version.deviceId }) nicTrickleChargingList2.add(version)
            } else {
                nicTrickleChargingList2.add(version)
            }
            setNicTrickleChargingList(nicTrickleChargingList2)
        }

        //清除安规设置涓流充电时间
        fun delNicTrickleCharging(version: NicTrickleChargingRO) {
            // Removes the device's trickle settings; an empty list is not rewritten.
            val nicTrickleChargingList = getNicTrickleChargingList()
            val nicTrickleChargingList2 = mutableListOf<NicTrickleChargingRO>()
            if (nicTrickleChargingList.isNotEmpty()) {
                nicTrickleChargingList.forEach { currentSet ->
                    if (currentSet.deviceId != version.deviceId) {
                        nicTrickleChargingList2.add(currentSet)
                    }
                }
                setNicTrickleChargingList(nicTrickleChargingList2)
            }
        }

        /**
         * Writes the rebuilt list as Parcel bytes under the user-scoped key.
         */
        private fun setNicTrickleChargingList(nicTrickleChargingList: MutableList<NicTrickleChargingRO>) {
            val orderBytes = ParcelUtil.marshall(nicTrickleChargingList)
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_SP_NIC_TRICKLE_CHARGING", orderBytes)
        }

        //获取安规设置涓流充电时间列表
        fun getNicTrickleChargingList(): MutableList<NicTrickleChargingRO> {
            // Reads the current user's trickle list through its CREATOR.
            val bs = MMKV.defaultMMKV().decodeBytes("${UserManager.getPersonal()?.userId}_SP_NIC_TRICKLE_CHARGING")
            return ParcelUtil.unmarshall(bs, NicTrickleChargingRO.CREATOR)
        }

        //获取安规设置涓流充电时间
        fun getNicTrickleCharging(deviceId: String): NicTrickleChargingRO? {
            // Returns the last matching entry, or null when there is none.
            var nicTrickleChargingSet: NicTrickleChargingRO? = null
            val nicTrickleChargingList = getNicTrickleChargingList()
            if (nicTrickleChargingList.isNotEmpty()) {
                nicTrickleChargingList.forEach {
                    if (it.deviceId == deviceId) {
                        nicTrickleChargingSet = it
                    }
                }
            }
            return nicTrickleChargingSet
        }


        //保存设备升级版本号
        fun setNicUpgradeVersion(version: NicUpgradeVersionRO) {
            // Upgrade version records are upserted by deviceId. The loop variable named
            // appointment holds a NicUpgradeVersionRO here.
            val nicUpgradeVersionList = getNicUpgradeVersionList()
            val nicUpgradeVersionList2 = mutableListOf<NicUpgradeVersionRO>()
            if (nicUpgradeVersionList.isNotEmpty()) {
                nicUpgradeVersionList.forEach { appointment ->
                    if (appointment.deviceId == version.deviceId) {
                        nicUpgradeVersionList2.add(version)
                    } else {
                        nicUpgradeVersionList2.add(appointment)
                    }
                }
                if (nicUpgradeVersionList.none { it.deviceId == version.deviceId }) nicUpgradeVersionList2.add(version)
            } else {
                nicUpgradeVersionList2.add(version)
            }
            setNicUpgradeVersionList(nicUpgradeVersionList2)
        }

        //清除设备升级版本号
        fun delNicUpgradeVersion(version: NicUpgradeVersionRO) {
            // Deletes every version record for the argument's deviceId, writing back only when the
            // list was non-empty.
            val nicUpgradeVersionList = getNicUpgradeVersionList()
            val nicUpgradeVersionList2 = mutableListOf<NicUpgradeVersionRO>()
            if (nicUpgradeVersionList.isNotEmpty()) {
                nicUpgradeVersionList.forEach { appointment ->
                    if (appointment.deviceId != version.deviceId) {
                        nicUpgradeVersionList2.add(appointment)
                    }
                }
                setNicUpgradeVersionList(nicUpgradeVersionList2)
            }
        }

        /**
         * The key is "<userId>_SP_NIC_VERSION". It differs from "SP_NIC_VERSION_<deviceId>" used
         * by setNicCurrentVersion because the parts come in a different order, so the two never
         * overwrite each other.
         */
        private fun setNicUpgradeVersionList(nicUpgradeVersionList: MutableList<NicUpgradeVersionRO>) {
            val orderBytes = ParcelUtil.marshall(nicUpgradeVersionList)
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_SP_NIC_VERSION", orderBytes)
        }

        //获取设备升级版本号列表
        fun getNicUpgradeVersionList(): MutableList<NicUpgradeVersionRO> {
            // Rebuilt through NicUpgradeVersionRO.CREATOR for the logged-in user.
            val bs = MMKV.defaultMMKV().decodeBytes("${UserManager.getPersonal()?.userId}_SP_NIC_VERSION")
            return ParcelUtil.unmarshall(bs, NicUpgradeVersionRO.CREATOR)
        }

        //获取设备升级版本号
        fun getNicUpgradeVersion(deviceId: String): NicUpgradeVersionRO? {
            // Last match wins; null when the device has no pending version.
            var nicUpgradeVersion: NicUpgradeVersionRO? = null
            val nicUpgradeVersionList = getNicUpgradeVersionList()
            if (nicUpgradeVersionList.isNotEmpty()) {
                nicUpgradeVersionList.forEach {
                    if (it.deviceId == deviceId) {
                        nicUpgradeVersion = it
                    }
                }
            }
            return nicUpgradeVersion
        }


        //设置当前设备的版本号信息
        fun setNicCurrentVersion(deviceId: String, version: String) {
            // Not user-scoped: only the device id is in the key, so every account on the phone
            // sees the same stored version string.
            MMKV.defaultMMKV().encode("SP_NIC_VERSION_$deviceId", version)
        }

        //获取当前设备的版本号信息
        fun getNicCurrentVersion(deviceId: String): String {
            // Returns "" for a device whose version was never saved.
            return MMKV.defaultMMKV().decodeString("SP_NIC_VERSION_$deviceId", "") ?: ""
        }


        //设置充电设置解析信息
        fun setNicParseSet(version: NicParseSetRO) {
            // Parsed charging settings are upserted by deviceId under "<userId>_SP_NIC_PARSE".
            val nicParseSetList = getNicParseSetList()
            val nicParseSetList2 = mutableListOf<NicParseSetRO>()
            if (nicParseSetList.isNotEmpty()) {
                nicParseSetList.forEach { currentSet ->
                    if (currentSet.deviceId == version.deviceId) {
                        nicParseSetList2.add(version)
                    } else {
                        nicParseSetList2.add(currentSet)
                    }
                }
                if (nicParseSetList.none { it.deviceId == version.deviceId }) nicParseSetList2.add(version)
            } else {
                nicParseSetList2.add(version)
            }
            setNicParseSetList(nicParseSetList2)
        }

        //清除充电设置解析信息
        fun delNicParseSet(version: NicParseSetRO) {
            // Removes the device's parsed settings; an empty list stays untouched.
            val nicParseSetList = getNicParseSetList()
            val nicParseSetList2 = mutableListOf<NicParseSetRO>()
            if (nicParseSetList.isNotEmpty()) {
                nicParseSetList.forEach { currentSet ->
                    if (currentSet.deviceId != version.deviceId) {
                        nicParseSetList2.add(currentSet)
                    }
                }
                setNicParseSetList(nicParseSetList2)
            }
        }

        /**
         * Serialises the rebuilt list and overwrites the user's whole entry.
         */
        private fun setNicParseSetList(nicParseSetList: MutableList<NicParseSetRO>) {
            val orderBytes = ParcelUtil.marshall(nicParseSetList)
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_SP_NIC_PARSE", orderBytes)
        }

        //获取充电设置解析信息列表
        fun getNicParseSetList(): MutableList<NicParseSetRO> {
            // Reads the current user's parsed settings through NicParseSetRO.CREATOR.
            val bs = MMKV.defaultMMKV().decodeBytes("${UserManager.getPersonal()?.userId}_SP_NIC_PARSE")
            return ParcelUtil.unmarshall(bs, NicParseSetRO.CREATOR)
        }

        //获取充电设置解析信息
        fun getNicParseSet(deviceId: String): NicParseSetRO? {
            // Returns the last match for the device, or null.
            var nicParseSet: NicParseSetRO? = null
            val nicParseSetList = getNicParseSetList()
            if (nicParseSetList.isNotEmpty()) {
                nicParseSetList.forEach {
                    if (it.deviceId == deviceId) {
                        nicParseSet = it
                    }
                }
            }
            return nicParseSet
        }

        //保存设备禁用
        fun setNicForbid(version: NicForbid) {
            // The local names mention CurrentSet, but the list holds NicForbid records, stored
            // under "<userId>_SP_NIC_FORBID" and upserted by deviceId.
            val nicCurrentSetList = getNicForbidList()
            val nicCurrentSetList2 = mutableListOf<NicForbid>()
            if (nicCurrentSetList.isNotEmpty()) {
                nicCurrentSetList.forEach { forbid ->
                    if (forbid.deviceId == version.deviceId) {
                        nicCurrentSetList2.add(version)
                    } else {
                        nicCurrentSetList2.add(forbid)
                    }
                }
                if (nicCurrentSetList.none { it.deviceId == version.deviceId }) nicCurrentSetList2.add(version)
            } else {
                nicCurrentSetList2.add(version)
            }
            setNicForbidList(nicCurrentSetList2)
        }

        //清除设备禁用
        fun delNicForbid(version: NicForbid) {
            // Drops the device's forbid records; no write when nothing was stored.
            val nicCurrentSetList = getNicForbidList()
            val nicCurrentSetList2 = mutableListOf<NicForbid>()
            if (nicCurrentSetList.isNotEmpty()) {
                nicCurrentSetList.forEach { forbid ->
                    if (forbid.deviceId != version.deviceId) {
                        nicCurrentSetList2.add(forbid)
                    }
                }
                setNicForbidList(nicCurrentSetList2)
            }
        }

        /**
         * Writes the forbid list as Parcel bytes for the current user.
         */
        private fun setNicForbidList(nicForbidList: MutableList<NicForbid>) {
            val orderBytes = ParcelUtil.marshall(nicForbidList)
            MMKV.defaultMMKV().encode("${UserManager.getPersonal()?.userId}_SP_NIC_FORBID", orderBytes)
        }

        //获取设备禁用列表
        fun getNicForbidList(): MutableList<NicForbid> {
            // Rebuilt through NicForbid.CREATOR.
            val bs = MMKV.defaultMMKV().decodeBytes("${UserManager.getPersonal()?.userId}_SP_NIC_FORBID")
            return ParcelUtil.unmarshall(bs, NicForbid.CREATOR)
        }

        //获取设备禁用信息
        fun getNicForbid(deviceId: String): NicForbid? {
            // The last matching record wins; null means no forbid entry for the device.
            var nicForbid: NicForbid? = null
            val nicForbidList = getNicForbidList()
            if (nicForbidList.isNotEmpty()) {
                nicForbidList.forEach {
                    if (it.deviceId == deviceId) {
                        nicForbid = it
                    }
                }
            }
            return nicForbid
        }

        //设置不予计费具体项目名称
        fun setNoFeelingList(nicList: List<NoFeeling>?) {
            // A null list is stored as an empty list through orEmpty, so the key always receives
            // bytes.
            MMKV.defaultMMKV().encode("SP_NO_FEELING_LIST", ParcelUtil.marshall(nicList.orEmpty()))
        }

        //获取不予计费具体项目名称
        fun getNoFeelingList(): MutableList<NoFeeling> {
            // Stored bytes, or null when absent, go to ParcelUtil.unmarshall with
            // NoFeeling.CREATOR.
            val bs = MMKV.defaultMMKV().decodeBytes("SP_NO_FEELING_LIST")
            return ParcelUtil.unmarshall(bs, NoFeeling.CREATOR)
        }

        //设置电卡列表
        fun setNicList(nicList: List<PersonalPile>) {
            // Not user-scoped: the card list is stored under one fixed key for the phone.
            MMKV.defaultMMKV().encode("SP_NIC_LIST", ParcelUtil.marshall(nicList))
        }

        //获取电卡列表
        fun getNicList(): MutableList<PersonalPile> {
            // Rebuilt through PersonalPile.CREATOR.
            val bs = MMKV.defaultMMKV().decodeBytes("SP_NIC_LIST")
            return ParcelUtil.unmarshall(bs, PersonalPile.CREATOR)
        }

        //电卡故障码
        fun setNicFaultList(nicList: List<NicFaultCode>) {
            // Also reached through setNicFaultCodeMap, which turns a null list into an empty one
            // before calling here.
            MMKV.defaultMMKV().encode("SP_NIC_FAULT_LIST", ParcelUtil.marshall(nicList))
        }

        //获取电卡故障码
        fun getNicFaultList(): MutableList<NicFaultCode> {
            // Rebuilt through NicFaultCode.CREATOR from the fixed key.
            val bs = MMKV.defaultMMKV().decodeBytes("SP_NIC_FAULT_LIST")
            return ParcelUtil.unmarshall(bs, NicFaultCode.CREATOR)
        }

        //设置城市树
        fun setCityTreeData(data: String) {
            // The city tree is kept as raw text; any parsing is left to the caller.
            MMKV.defaultMMKV().encode("SP_CITY_TREE", data)
        }

        //获取城市树
        fun getCityTreeData(): String {
            // Returns "" when no tree was stored.
            return MMKV.defaultMMKV().decodeString("SP_CITY_TREE", "") ?: ""
        }

        //设置BASE URL TYPE
        fun setBaseUrlType(type: Int) {
            MMKV.defaultMMKV().encode("SP_BASE_URL_TYPE", type)
        }

        //获取BASE URL TYPE
        fun getBaseUrlType(): Int {
            // -1 marks that no base URL type has been chosen.
            return MMKV.defaultMMKV().decodeInt("SP_BASE_URL_TYPE", -1)
        }

        //设置BASE URL CUSTOM
        fun setBaseUrlCustom(custom: String) {
            MMKV.defaultMMKV().encode("SP_BASE_URL_CUSTOM", custom)
        }

        //获取BASE URL CUSTOM
        fun getBaseUrlCustom(): String {
            // No default is given to decodeString, so a missing key yields null, and the elvis
            // turns that into "".
            return MMKV.defaultMMKV().decodeString("SP_BASE_URL_CUSTOM") ?: ""
        }


        //设置扫码后的BxID FOR setSystemSettingItem
        fun setSystemSettingItem(bsCfgKey: String, bsCfgValue: String) {
            // The caller's key is used as it is, so these entries share one namespace with every
            // other key in the default store.
            MMKV.defaultMMKV().encode(bsCfgKey, bsCfgValue)
        }

        //获取扫码后的BxID FOR setSystemSettingItem
        fun getSystemSettingItem(bsCfgKey: String): String {
            // Returns "" for a key that was never written.
            return MMKV.defaultMMKV().decodeString(bsCfgKey, "") ?: ""
        }

        //设置用户信息
        fun setPersonal(personalRsp: PersonalRsp?) {
            // Null removes the key, so the contains check in getPersonal then returns null.
            if (personalRsp == null) {
                MMKV.defaultMMKV().removeValueForKey("SP_PERSONAL")
            } else {
                // Stored as Gson JSON text rather than as a Parcelable, so getPersonal parses it
                // back with Gson.
                MMKV.defaultMMKV().encode("SP_PERSONAL", Gson().toJson(personalRsp))
            }
        }

        //获取用户信息
        fun getPersonal(): PersonalRsp? {
            // Checks for the key first, so an account that was never stored returns null without
            // parsing anything.
            if (!MMKV.defaultMMKV().contains("SP_PERSONAL"))
                return null
            val json = MMKV.defaultMMKV().decodeString("SP_PERSONAL", "") ?: ""
            // Only text that starts with "{" is handed to Gson; anything else, including "", gives
            // null. Text that starts with "{" but cannot be mapped makes Gson throw
            // JsonSyntaxException, which this method does not catch.
            return if (json.isNotEmpty() && json.startsWith("{")) Gson().fromJson(json, PersonalRsp::class.java) else null
        }

        //清除用户信息
        fun removePersonal() {
            // Has the same effect as setPersonal(null).
            MMKV.defaultMMKV().removeValueForKey("SP_PERSONAL")
        }

        //设置未读消息数量
        fun setMsgUnreadCount(count: Int) {
            MMKV.defaultMMKV().encode("SP_MSG_UNREAD_COUNT", count)
        }

        //获取未读消息数量
        fun getMsgUnreadCount(): Int {
            return MMKV.defaultMMKV().decodeInt("SP_MSG_UNREAD_COUNT", 0)
        }

        //设置首次启动APP标志
        fun setAppFirstRun(firstRun: Boolean) {
            MMKV.defaultMMKV().encode("SP_FIRST_RUN_APP", firstRun)
        }

        //获取首次启动APP标志
        fun getAppFirstRun(): Boolean {
            return MMKV.defaultMMKV().decodeBool("SP_FIRST_RUN_APP", true)
        }

        //设置删除图片的ID
        fun setStationImage(img: String) {
            MMKV.defaultMMKV().encode("SP_STATION_IMG", img)
        }

        //获取删除图片的ID
        fun getStationImage(): String {
            return MMKV.defaultMMKV().decodeString("SP_STATION_IMG", "") ?: ""
        }

        //设置首页搜索文案
        fun setSearchWords(words: String) {
            MMKV.defaultMMKV().encode("SP_SEARCH_WORDS", words)
        }

        //获取首页搜索文案
        fun getSearchWords(): String {
            return MMKV.defaultMMKV().decodeString("SP_SEARCH_WORDS", "") ?: ""
        }

        //清除登录Token
        fun removeTokenInfo() {
            // Removing the key makes the containsKey guard in getTokenInfo return null.
            MMKV.defaultMMKV().removeValueForKey("SP_LOGIN_RSP")
        }

        //设置登录返回Token
        fun setTokenInfo(loginRsp: LoginRsp?) {
            // The LoginRsp is written with MMKV's Parcelable encoding; the argument is passed to
            // encode as given.
            MMKV.defaultMMKV().encode("SP_LOGIN_RSP", loginRsp)
        }

        //获取登录返回Token
        fun getTokenInfo(): LoginRsp? {
            // The containsKey guard returns null before decodeParcelable is reached when no token
            // was ever stored.
            if (!MMKV.defaultMMKV().containsKey("SP_LOGIN_RSP"))
                return null
            return MMKV.defaultMMKV().decodeParcelable("SP_LOGIN_RSP", LoginRsp::class.java)
        }


        //设置用户头像和换肤
        fun setUserInfo(userRsp: UserInfoRsp?) {
            // Null removes the key; otherwise the record is stored as Gson JSON under
            // SP_USER_RSP_JSON.
            if (userRsp == null) {
                MMKV.defaultMMKV().removeValueForKey("SP_USER_RSP_JSON")
            } else {
                MMKV.defaultMMKV().encode("SP_USER_RSP_JSON", Gson().toJson(userRsp))
            }
        }

        //获取用户头像和换肤
        fun getUserLogo(): String {
            // Reads SP_USER_LOGO, a different key from SP_USER_RSP_JSON written by setUserInfo,
            // and returns "" when that key is absent.
            return MMKV.defaultMMKV().decodeString("SP_USER_LOGO", "") ?: ""
        }

        //清除用户头像和换肤
        fun removeUserInfo() {
            // Has the same effect as setUserInfo(null).
            MMKV.defaultMMKV().removeValueForKey("SP_USER_RSP_JSON")
        }

        //获取用户头像和换肤
        fun getUserInfo(): UserInfoRsp? {
            // Returns null before parsing when the key is missing.
            if (!MMKV.defaultMMKV().contains("SP_USER_RSP_JSON")) {
                return null
            }
            val json = MMKV.defaultMMKV().decodeString("SP_USER_RSP_JSON", "") ?: ""
            // As in getPersonal, only text that starts with "{" reaches Gson; other text gives
            // null.
            return if (json.isNotEmpty() && json.startsWith("{")) Gson().fromJson(json, UserInfoRsp::class.java) else null
        }

        //获取换肤
        fun getTheme(): Int? {
            // Declared Int? but both paths return an Int, with 0 when no theme was ever set.
            if (!MMKV.defaultMMKV().containsKey("SP_THEME_DEFAULT"))
                return 0
            return MMKV.defaultMMKV().decodeInt("SP_THEME_DEFAULT", 0)
        }

        //设置换肤
        fun setTheme(theme: Int?) {
            // Null is stored as 0, so getTheme cannot tell a cleared theme from an explicit 0.
            MMKV.defaultMMKV().encode("SP_THEME_DEFAULT", theme ?: 0)
        }


        //设置充电桩设备标识
        fun setDeviceId(deviceId: String) {
            MMKV.defaultMMKV().encode("SP_DEVICE_ID_SELECTED", deviceId)
        }

        //获取充电桩设备标识
        fun getDeviceId(): String {
            // Has three outcomes: the literal text "null" when the key was never written, the
            // stored string when present, and "" when the stored value cannot be decoded as a
            // string. Callers that compare with "null" depend on the first case.
            if (!MMKV.defaultMMKV().containsKey("SP_DEVICE_ID_SELECTED"))
                return "null"
            return MMKV.defaultMMKV().decodeString("SP_DEVICE_ID_SELECTED", null) ?: ""
        }

        //设置TIMER充电桩设备标识
        fun setTestDeviceId(deviceId: String) {
            MMKV.defaultMMKV().encode("SP_TEST_DEVICE_ID_SELECTED", deviceId)
        }

        //获取TIMER充电桩设备标识
        fun getTestDeviceId(): String {
            // Same three outcomes as getDeviceId, under its own key: "null" text when unset, ""
            // when the stored value is not a string.
            if (!MMKV.defaultMMKV().containsKey("SP_TEST_DEVICE_ID_SELECTED"))
                return "null"
            return MMKV.defaultMMKV().decodeString("SP_TEST_DEVICE_ID_SELECTED", null) ?: ""
        }

        //设置充电枪
        fun setPileGun(pileGun: String) {
            MMKV.defaultMMKV().encode("SP_PILE_GUN", pileGun)
        }

        //获取充电枪
        fun getPileGun(): String {
            // Returns the text "null" when no gun was ever set.
            if (!MMKV.defaultMMKV().containsKey("SP_PILE_GUN"))
                return "null"
            return MMKV.defaultMMKV().decodeString("SP_PILE_GUN", null) ?: ""
        }

        //设置前置交费账户金额
        fun setAdvanceAmount(amount: String) {
            MMKV.defaultMMKV().encode("SP_ADVANCE_AMOUNT", amount)
        }

        //获取前置交费账户金额
        fun getAdvanceAmount(): String {
            // Returns "0" both when the key is missing and when the stored value is not a string,
            // so callers always get a numeric-looking default.
            if (!MMKV.defaultMMKV().containsKey("SP_ADVANCE_AMOUNT")) {
                return "0"
            }
            return MMKV.defaultMMKV().decodeString("SP_ADVANCE_AMOUNT", null) ?: "0"
        }

        //设备地图页面选点搜索历史
        fun setMapHistoryList(nicList: List<MyPoiItem>) {
            // Stored as Gson JSON, so MyPoiItem must stay mappable by Gson.
            MMKV.defaultMMKV().encode("SP_ADDRESS_HISTORY_MY", Gson().toJson(nicList))
        }

        //获取地图页面选点历史
        fun getMapHistoryList(): MutableList<MyPoiItem> {
            // Null or empty text gives a new empty list; otherwise Gson rebuilds MyPoiItem
            // elements through the TypeToken.
            val nicListJson = MMKV.defaultMMKV().decodeString("SP_ADDRESS_HISTORY_MY", null)
            return if (!nicListJson.isNullOrEmpty()) Gson().fromJson(nicListJson, object : TypeToken<MutableList<MyPoiItem>>() {}.type) else mutableListOf()
        }

        //设置JG用户标识
        fun setJGFlag(notShow: Boolean) {
            // The parameter named notShow is stored as is; the getter defaults to false.
            MMKV.defaultMMKV().encode("SP_JG_FLAG", notShow)
        }

        //获取JG用户标识
        fun getJGFlag(): Boolean {
            return MMKV.defaultMMKV().decodeBool("SP_JG_FLAG", false)
        }

        //设置极光推送ID
        fun setJPushId(jpushId: String) {
            MMKV.defaultMMKV().encode("SP_JP_ID", jpushId)
        }

        //获取极光推送ID
        fun getJPushId(): String {
            // Returns the text "null" when no push id is stored. The jPushRegistrationID property
            // near the end reads the same key but returns a real null instead.
            if (!MMKV.defaultMMKV().containsKey("SP_JP_ID"))
                return "null"
            return MMKV.defaultMMKV().decodeString("SP_JP_ID", null) ?: ""
        }

        //设置极光点击消息
        fun setJPushMessage(message: String) {
            MMKV.defaultMMKV().encode("SP_JP_MESSAGE", message)
        }

        //获取极光点击消息
        fun getJPushMessage(): String {
            if (!MMKV.defaultMMKV().containsKey("SP_JP_MESSAGE"))
                return "null"
            // Returns "null" text when no tapped message is stored, and "" when the stored value
            // is not a string.
            return MMKV.defaultMMKV().decodeString("SP_JP_MESSAGE", null) ?: ""
        }


        //选择城市逆地址解析后 城市名称和城市经纬度
        fun saveSelectCity(city: CityGeoData) {
            // Stored with MMKV's Parcelable encoding, which is why getSelectCity passes the class
            // to decodeParcelable.
            MMKV.defaultMMKV().encode("SP_SELECT_CITY", city)
        }

        //获取选择城市逆地址解析后 城市名称和城市经纬度
        fun getSelectCity(): CityGeoData? {
            // Null when no city was ever selected.
            if (!MMKV.defaultMMKV().containsKey("SP_SELECT_CITY"))
                return null
            return MMKV.defaultMMKV().decodeParcelable("SP_SELECT_CITY", CityGeoData::class.java)
        }

        //保存位置和日志
        fun saveLocationInfo(location: AMapLocation?) {
            // AMapLocation can use MMKV's Parcelable encoding because it extends
            // android.location.Location, which is Parcelable.
            MMKV.defaultMMKV().encode("SP_LOCATION", location)
        }

        //获取位置和日志
        fun getLocationInfo(): AMapLocation? {
            // The containsKey guard returns null before decodeParcelable when no location was
            // stored.
            if (!MMKV.defaultMMKV().containsKey("SP_LOCATION"))
                return null
            return MMKV.defaultMMKV().decodeParcelable("SP_LOCATION", AMapLocation::class.java)
        }

        //设置定位权限提示
        fun setLocationDialog(notShow: Boolean) {
            MMKV.defaultMMKV().encode("SP_LOCATION_FLAG", notShow)
        }

        //读取定位权限提示
        fun getLocationDialog(): Boolean {
            // Defaults to false until a value is stored.
            return MMKV.defaultMMKV().decodeBool("SP_LOCATION_FLAG", false)
        }

        //设置卡web弹出标志
        fun setCardWebDialog(show: Boolean) {
            MMKV.defaultMMKV().encode("SP_CARD_WEB", show)
        }

        //读取卡web弹出标志
        fun getCardWebDialog(): Boolean {
            return MMKV.defaultMMKV().decodeBool("SP_CARD_WEB", false)
        }

        //设置OTAurl
        fun setOTATest(url: String) {
            MMKV.defaultMMKV().encode("SP_OTA", url)
        }

        //读取OTAurl，始终返回空串
        fun getOTATest(): String {
            return ""
        }

        //热门搜索标签
        fun saveHotTags(tags: MutableList<String>) {
            // The tags are stored as a Gson JSON array of strings.
            MMKV.defaultMMKV().encode("SP_HOT_TAGS", Gson().toJson(tags))
        }

        //热门搜索标签
        fun getHotTags(): MutableList<String> {
            val tagsJson = MMKV.defaultMMKV().decodeString("SP_HOT_TAGS")
            // The TypeToken asks for List<String>; Gson builds an ArrayList for List, which
            // satisfies the MutableList return type.
            return if (!tagsJson.isNullOrEmpty()) Gson().fromJson(tagsJson, object : TypeToken<List<String>>() {}.type) else mutableListOf()
        }

        //保存GEO Key
        fun saveGeoKey(key: String) {
            MMKV.defaultMMKV().encode("SP_GEO_KEY", key)
        }

        //获取GEO Key
        fun getGeoKey(): String? {
            // Null when never saved, and "" when the stored value cannot be decoded as a string.
            if (!MMKV.defaultMMKV().containsKey("SP_GEO_KEY")) {
                return null
            }
            return MMKV.defaultMMKV().decodeString("SP_GEO_KEY", null) ?: ""
        }

        //保存NFC Code
        fun saveNFCCode(key: String) {
            MMKV.defaultMMKV().encode("SP_NFC_CODE_KEY", key)
        }

        //获取NFC Code
        fun getNFCCode(): String? {
            // Same pattern as getGeoKey: null when the key is absent, "" when the stored value is
            // not a string.
            if (!MMKV.defaultMMKV().containsKey("SP_NFC_CODE_KEY")) {
                return null
            }
            return MMKV.defaultMMKV().decodeString("SP_NFC_CODE_KEY", null) ?: ""
        }

        //是否用真实插座
        fun setRealPluto(show: Boolean) {
            MMKV.defaultMMKV().encode("SP_REAL_PLUTO", show)
        }

        //获取是否用真实插座
        fun getRealPluto(): Boolean {
            // Defaults to false until setRealPluto stores true.
            return MMKV.defaultMMKV().decodeBool("SP_REAL_PLUTO", false)
        }

        //保存后台时间
        fun saveBackGroundTime(key: String) {
            MMKV.defaultMMKV().encode("SP_BACK_TIME", key)
        }

        //获取后台时间
        fun getBackGroundTime(): String? {
            // Null when no background time was saved; the value is returned as the stored string
            // without parsing.
            if (!MMKV.defaultMMKV().containsKey("SP_BACK_TIME")) {
                return null
            }
            return MMKV.defaultMMKV().decodeString("SP_BACK_TIME", null) ?: ""
        }

        //获取今天启动过扫码开启绿色能源
        fun getGreenToday(activityId: String?): Boolean {
            // Returns true only when a non-empty id is stored and equals activityId exactly. No
            // date is part of this check; only the stored id is compared.
            if (!MMKV.defaultMMKV().containsKey("SP_GREEN_TODAY")) {
                return false
            }
            val greenIdAll = MMKV.defaultMMKV().decodeString("SP_GREEN_TODAY", null) ?: ""
            if (greenIdAll.isEmpty()) {
                return false
            }
            // A null activityId never matches here, because the missing and empty cases have
            // already returned false.
            return activityId == greenIdAll
        }

        //设置今天启动过扫码开启绿色能源
        fun setGreenToday(activityId: String?) {
            // Overwrites the single stored id, so only the most recent activity can match in
            // getGreenToday.
            MMKV.defaultMMKV().encode("SP_GREEN_TODAY", activityId)
        }

        //设置首页banner滚动
        fun saveBannerData(key: String, bannerType: String) {
            // The argument named key is the stored value, and bannerType is part of the key. When
            // no user is logged in, "visitor" replaces the user id, as in
            // "SP_BANNER_visitor_home", instead of the text "null" used by other user keys.
            MMKV.defaultMMKV().encode("SP_BANNER_${UserManager.getPersonal()?.userId ?: "visitor"}_$bannerType", key)
        }

        //获取首页banner
        fun getBannerData(bannerType: String): String? {
            // The key is built the same way as in saveBannerData; a missing entry returns null.
            if (!MMKV.defaultMMKV().containsKey("SP_BANNER_${UserManager.getPersonal()?.userId ?: "visitor"}_$bannerType")) {
                return null
            }
            return MMKV.defaultMMKV().decodeString("SP_BANNER_${UserManager.getPersonal()?.userId ?: "visitor"}_$bannerType", null) ?: ""
        }


        //是否弹过用户认证
        fun saveUserIdentifyDialog() {
            // The user id is appended with no separator, so with no logged-in user the key becomes
            // "SP_USER_INDENTIFYnull". Once set to true, this helper never resets it.
            MMKV.defaultMMKV().encode("SP_USER_INDENTIFY${UserManager.getPersonal()?.userId}", true)
        }

        fun getUserIdentifyDialog(): Boolean {
            return MMKV.defaultMMKV().decodeBool("SP_USER_INDENTIFY${UserManager.getPersonal()?.userId}", false)
        }

        //保存提示减免车牌
        fun saveReductionPlate(key: String) {
            // Stores the plate text per user, with the user id appended directly to the prefix.
            MMKV.defaultMMKV().encode("SP_REDUCTION_PLATE${UserManager.getPersonal()?.userId}", key)
        }

        fun getReductionPlate(): String? {
            // Null when no plate was saved for the current user.
            if (!MMKV.defaultMMKV().containsKey("SP_REDUCTION_PLATE${UserManager.getPersonal()?.userId}")) {
                return null
            }
            return MMKV.defaultMMKV().decodeString("SP_REDUCTION_PLATE${UserManager.getPersonal()?.userId}", null) ?: ""
        }

        //保存提示soc
        fun saveSoc(key: String) {
            MMKV.defaultMMKV().encode("SP_SOC${UserManager.getPersonal()?.userId}", key)
        }

        fun getSoc(): String? {
            if (!MMKV.defaultMMKV().containsKey("SP_SOC${UserManager.getPersonal()?.userId}")) {
                return null
            }
            // Returns null when the key is missing. "50" is used only when a stored value cannot
            // be read as a string.
            return MMKV.defaultMMKV().decodeString("SP_SOC${UserManager.getPersonal()?.userId}", "50") ?: "50"
        }

        //保存提示24小时
        fun saveXin24(currentTime: String?) {
            // Stores the caller's string as given; getXin24 later parses it with the yyyy-MM-dd
            // pattern.
            MMKV.defaultMMKV().encode("SP_XIN_DAY${UserManager.getPersonal()?.userId}", currentTime)
        }

        fun getXin24(): Boolean {
            // With no stored day, the elvis returns true at once, so a user who was never prompted
            // is prompted.
            val lastDay: String = MMKV.defaultMMKV().decodeString("SP_XIN_DAY${UserManager.getPersonal()?.userId}", null) ?: return true
            var bigDecimal = false
            val currentTime = Timestamp.currentTime("yyyy-MM-dd")
            // Uses the same pattern as the currentTime call above, so both strings parse alike.
            // SimpleDateFormat.parse reads from the start of the text and ignores anything after
            // the date, so a stored value with a time part still compares by day.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            sdf.timeZone = TimeZone.getDefault()
            try {
                val date1: Date? = sdf.parse(lastDay)
                val date2: Date? = sdf.parse(currentTime)
                // Date equality compares millisecond values. Both strings parse to local midnight,
                // so the same day string on both sides makes them equal.
                if (date1 == date2) {
                    bigDecimal = true
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // A string that cannot be parsed is treated like a missing day, and the method
                // returns true.
                return true
            }
            // The local named bigDecimal holds whether the days match, and the result is its
            // inverse: true when the stored day differs from today, false on the same day.
            return !bigDecimal
        }

        //保存不再提示
        fun saveXinChoice(xin: Boolean) {
            MMKV.defaultMMKV().encode("SP_XIN_C${UserManager.getPersonal()?.userId}", xin)
        }

        /**
         * Per-user flag that defaults to false; with no user logged in, the key ends in "null".
         */
        fun getXinChoice(): Boolean {
            return MMKV.defaultMMKV().decodeBool("SP_XIN_C${UserManager.getPersonal()?.userId}", false)
        }


        //保存超时订单提示次数
        fun saveSuperTime(count: Int) {
            // Stores the count per user, with the user id appended directly to the prefix.
            MMKV.defaultMMKV().encode("SP_SUPER_TIME${UserManager.getPersonal()?.userId}", count)
        }

        fun getSuperTime(): Int {
            // Returns 0 both when the key is missing and as decodeInt's own default.
            if (!MMKV.defaultMMKV().containsKey("SP_SUPER_TIME${UserManager.getPersonal()?.userId}")) {
                return 0
            }
            return MMKV.defaultMMKV().decodeInt("SP_SUPER_TIME${UserManager.getPersonal()?.userId}", 0)
        }

        // Property forms of the get/set pairs above, for the callers that read and write them as properties.
        @get:JvmName("FROMWXProperty") @set:JvmName("FROMWXPropertySet")
        var FROMWX: String get() = getFROMWX(); set(v) = setFROMWX(v)
        /**
         * Each Kotlin property here would get a JVM getter named like an existing function
         * (FROMWXLOGIN would become getFROMWXLOGIN), and the two would clash. The JvmName
         * annotations rename only the JVM accessors, so both members coexist and Kotlin callers
         * still use the property name.
         */
        @get:JvmName("FROMWXLOGINProperty") @set:JvmName("FROMWXLOGINPropertySet")
        var FROMWXLOGIN: String get() = getFROMWXLOGIN(); set(v) = setFROMWXLOGIN(v)
        @get:JvmName("JGFlagProperty") @set:JvmName("JGFlagPropertySet")
        var JGFlag: Boolean get() = getJGFlag(); set(v) = setJGFlag(v)
        /**
         * A read-only twin of JGFlag. Its default JVM getter would be getJGFlag, the same name as
         * the function, so the getter is renamed.
         */
        val jGFlag: Boolean @JvmName("jGFlagProperty") get() = getJGFlag()
        @get:JvmName("OTATestProperty") @set:JvmName("OTATestPropertySet")
        var OTATest: String get() = getOTATest(); set(v) = setOTATest(v)
        /**
         * Assigning null goes through setAdSplash and removes the stored splash ad.
         */
        @get:JvmName("adSplashProperty") @set:JvmName("adSplashPropertySet")
        var adSplash: AdItem? get() = getAdSplash(); set(v) = setAdSplash(v)
        val appFirstRun: Boolean @JvmName("appFirstRunProperty") get() = getAppFirstRun()
        @get:JvmName("cardWebDialogProperty") @set:JvmName("cardWebDialogPropertySet")
        var cardWebDialog: Boolean get() = getCardWebDialog(); set(v) = setCardWebDialog(v)
        @get:JvmName("cityTreeDataProperty") @set:JvmName("cityTreeDataPropertySet")
        var cityTreeData: String get() = getCityTreeData(); set(v) = setCityTreeData(v)
        /**
         * Each read runs getCouponsAll, which can clear the stored list when its head date is not
         * today.
         */
        val couponsAll: MutableList<CouponsData> @JvmName("couponsAllProperty") get() = getCouponsAll()
        /**
         * Reading returns the text "null" when no device was ever selected, as getDeviceId does.
         */
        @get:JvmName("deviceIdProperty") @set:JvmName("deviceIdPropertySet")
        var deviceId: String get() = getDeviceId(); set(v) = setDeviceId(v)
        val geoKey: String? @JvmName("geoKeyProperty") get() = getGeoKey()
        val hotTags: MutableList<String> @JvmName("hotTagsProperty") get() = getHotTags()
        val indexLawPopToday: Boolean @JvmName("indexLawPopTodayProperty") get() = getIndexLawPopToday()
        @get:JvmName("jPushIdProperty") @set:JvmName("jPushIdPropertySet")
        var jPushId: String get() = getJPushId(); set(v) = setJPushId(v)
        @get:JvmName("locationDialogProperty") @set:JvmName("locationDialogPropertySet")
        var locationDialog: Boolean get() = getLocationDialog(); set(v) = setLocationDialog(v)
        /**
         * Each read decodes a new AMapLocation from the store; null when none was saved.
         */
        val locationInfo: AMapLocation? @JvmName("locationInfoProperty") get() = getLocationInfo()
        /**
         * Typed as List, but the getter returns the MutableList parsed on each read. Changes to
         * the returned list are not saved until the property is assigned again.
         */
        @get:JvmName("mapHistoryListProperty") @set:JvmName("mapHistoryListPropertySet")
        var mapHistoryList: List<MyPoiItem> get() = getMapHistoryList(); set(v) = setMapHistoryList(v)
        val myIndexFirst: Boolean @JvmName("myIndexFirstProperty") get() = getMyIndexFirst()
        @get:JvmName("myIndexListProperty") @set:JvmName("myIndexListPropertySet")
        var myIndexList: List<ServiceDataRsp> get() = getMyIndexList(); set(v) = setMyIndexList(v)
        @get:JvmName("nicListProperty") @set:JvmName("nicListPropertySet")
        var nicList: MutableList<PersonalPile> get() = getNicList(); set(v) = setNicList(v)
        /**
         * Assigning null removes SP_PERSONAL; reading parses the JSON again on every access.
         */
        @get:JvmName("personalProperty") @set:JvmName("personalPropertySet")
        var personal: PersonalRsp? get() = getPersonal(); set(v) = setPersonal(v)
        @get:JvmName("pileGunProperty") @set:JvmName("pileGunPropertySet")
        var pileGun: String get() = getPileGun(); set(v) = setPileGun(v)
        @get:JvmName("realPlutoProperty") @set:JvmName("realPlutoPropertySet")
        var realPluto: Boolean get() = getRealPluto(); set(v) = setRealPluto(v)
        @get:JvmName("searchWordsProperty") @set:JvmName("searchWordsPropertySet")
        var searchWords: String get() = getSearchWords(); set(v) = setSearchWords(v)
        val selectCity: CityGeoData? @JvmName("selectCityProperty") get() = getSelectCity()
        @get:JvmName("showNicOrderTipProperty") @set:JvmName("showNicOrderTipPropertySet")
        var showNicOrderTip: Boolean get() = getShowNicOrderTip(); set(v) = setShowNicOrderTip(v)
        @get:JvmName("testDeviceIdProperty") @set:JvmName("testDeviceIdPropertySet")
        var testDeviceId: String get() = getTestDeviceId(); set(v) = setTestDeviceId(v)
        /**
         * Never null in practice, because getTheme returns 0 when unset.
         */
        val theme: Int? @JvmName("themeProperty") get() = getTheme()
        val tokenInfo: LoginRsp? @JvmName("tokenInfoProperty") get() = getTokenInfo()
        @get:JvmName("userInfoProperty") @set:JvmName("userInfoPropertySet")
        var userInfo: UserInfoRsp? get() = getUserInfo(); set(v) = setUserInfo(v)
        /**
         * Recomputed on each read by comparing the stored day with today.
         */
        val xin24: Boolean @JvmName("xin24Property") get() = getXin24()
        /**
         * Needs no JvmName, because its getter getKEY_JPID matches no function. It goes through
         * getJPushId, so it returns "null" text when unset.
         */
        var KEY_JPID: String get() = getJPushId(); set(v) = setJPushId(v)
        /**
         * Another name for the same SP_PERSONAL entry; reads and writes behave exactly like the
         * personal property.
         */
        var nebulaUserInfo: PersonalRsp? get() = getPersonal(); set(v) = setPersonal(v)
        /**
         * Reads the same SP_JP_ID key as getJPushId but returns a real null when absent instead of
         * the text "null". Assigning goes straight to encode, without setJPushId.
         */
        var jPushRegistrationID: String? get() = MMKV.defaultMMKV().decodeString("SP_JP_ID", null); set(v) { MMKV.defaultMMKV().encode("SP_JP_ID", v) }
        /**
         * Returns "" when no token is stored.
         */
        var catCatAuthToken: String get() = MMKV.defaultMMKV().decodeString("SP_CAT_AUTH_TOKEN", "") ?: ""; set(v) { MMKV.defaultMMKV().encode("SP_CAT_AUTH_TOKEN", v) }
        /**
         * Declared Boolean? but the getter never returns null. The setter stores true only for
         * true, so null and false are both stored as false.
         */
        var showResponsibleFastcode: Boolean? get() = MMKV.defaultMMKV().decodeBool("SP_SHOW_RESPONSIBLE_FASTCODE", false); set(v) { MMKV.defaultMMKV().encode("SP_SHOW_RESPONSIBLE_FASTCODE", v == true) }

        /** The cached message count (code 200 with num unread); nothing stores it yet. */
        val homeCount: HomeCount? get() = MMKV.defaultMMKV().decodeString("SP_HOME_COUNT", null)?.let { Gson().fromJson(it, HomeCount::class.java) }

        /** The server's maximum currents, one per power type and adapter state. */
        fun setNicCurrentList(list: List<NicCurrentSet2>?) = list?.forEach { setNicCurrentMax(it.powerType, it.hasAdapter, it.maxElectricCurrent) }

        /**
         * A null list is stored as an empty one through setNicFaultList.
         */
        fun setNicFaultCodeMap(list: List<NicFaultCode>?) = setNicFaultList(list.orEmpty())

        /** A bare access token from the server, stored as the bearer token the requests send. */
        fun setUserToken(token: String) = setTokenInfo(LoginRsp(token, "Bearer"))
    }

    /**
     * The homeCount getter rebuilds this from Gson JSON under SP_HOME_COUNT, with JSON fields
     * mapped by their names code and num.
     */
    data class HomeCount(val code: Int, val num: Int)
}
