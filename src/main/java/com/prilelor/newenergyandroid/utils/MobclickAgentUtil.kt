/*
 * Holds analytics event names and createPoints, which sends one Umeng event only when the system
 * setting umengStatisOpen is 1. It chooses an identity, which is the logged-in user's phone from
 * UserManager or else a device UUID. It then folds the vararg pairs into a map and wraps that map
 * with the identity and a millisecond timestamp before calling MobclickAgent.onEventObject.
 */
package com.prilelor.newenergyandroid.utils

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.device.DeviceUuidFactory
import com.prilelor.newenergyandroid.manager.UserManager
import com.umeng.analytics.MobclickAgent

/**
 * 事件采集
 */
object MobclickAgentUtil {
    //首页活动栏banner
    const val home_banner = "home_banner"
    //首页充电桩栏目icon点击
    const val home_icon = "home_icon"
    //地图栏目页面更多
    const val home_to_map = "home_to_map"
    //站点列表
    const val home_station = "home_station"
    //切换站点搜索城市
    const val home_city_select = "home_city_select"
    //站点列表中点击图标消息
    const val home_message = "home_message"
    //站点搜索引擎(点击搜索按钮)
    const val home_station_search = "home_station_search"
    //活动专栏 绿色出行节活动(平台、个人)
    const val global_activity = "global_activity"
    //活动专栏 地图列表
    const val map_station = "map_station"
    //切换站点搜索城市
    const val map_city_select = "map_city_select"
    //筛选支持标签profile
    const val map_select_setting = "map_select_setting"
    //筛选支持标签资料
    const val map_select_hot = "map_select_hot"
    //站点搜索引擎(点击搜索按钮)
    const val map_station_search = "map_station_search"
    //站点搜索引擎(点击热点按钮)
    const val map_to_map = "map_to_map"
    //地图扫码
    const val scan_to_code = "scan_to_code"
    //活动专栏 微信分享
    const val share_activity = "share_activity"

    //站点详情页
    const val station_detail = "station_detail"
    //站点详情计价
    const val station_price_detail = "station_price_detail"
    //站点详情充电桩列表
    const val station_punch_list = "station_punch_list"
    //站点详情服务导航
    const val station_service_navigation = "station_service_navigation"
    //站点详情收藏
    const val station_collect = "station_collect"
    //站点详情分享
    const val station_share = "station_share"
    //站点详情扫码
    const val station_scan_code = "station_scan_code"
    //站点详情报修
    const val station_report_repair = "station_report_repair"
    //站点tab离我最近
    const val station_tab_gun = "station_tab_gun"
    //站点tab站点详情
    const val station_tab_detail = "station_tab_detail"
    //站点tab站点评价
    const val station_tab_comment = "station_tab_comment"
    //站点详情putclick
    const val station_can_coupon = "station_can_coupon"
    //绿色出行节活动 分享页
    const val green_share = "green_share"
    //站点券包全额抵扣
    const val station_full_coupon = "station_full_coupon"
    //站点券包(一次性领取)
    const val station_get_coupon = "station_get_coupon"

    /**
     * 上报埋点事件
     * @param context 上下文
     * @param lifecycleScope 协程生命周期
     * @param eventName 事件名称
     * @param keyValue 事件键值对
     */
    fun createPoints(
        context: Context,
        lifecycleScope: LifecycleCoroutineScope,
        eventName: String,
        vararg keyValue: String
    ) {
            // Any result other than the string "1", null included, returns before any work is
            // done.
            if (MMKVHelper.getSystemSettingItem("umengStatisOpen")!="1"){
                return
            }
            val isLogin = UserManager.isLogin()
            var userPhoneUid:String?
            if (isLogin) {
                val personal = UserManager.getPersonal()
                // A missing personal record or phone leaves this null, and the toString below
                // turns it into the text "null".
                userPhoneUid= personal?.userPhone
            }else{
                userPhoneUid = DeviceUuidFactory(CustomApplication.inst).uuid.toString()
            }
            val hashMap = HashMap<String, String>()
            // Arguments are read as key, value pairs, so ("id","5","pos","2") gives {id=5, pos=2}.
            // An odd count makes the last read at i+1 go past the end and throw, and a repeated
            // key keeps its last value.
            for (i in keyValue.indices step 2) {
                hashMap[keyValue[i]] = keyValue[i + 1]
            }
            val hashMap1 = HashMap<String, Any>()
            hashMap1["user_phone_uid"] = userPhoneUid.toString()
            // All pairs travel as one string from HashMap.toString. The order inside that string
            // isn't fixed, and the analytics side receives a single text field.
            hashMap1["event_data"] = hashMap.toString()
            hashMap1["event_time"] = System.currentTimeMillis().toString()
            MobclickAgent.onEventObject(context, eventName, hashMap1)
    }

}
