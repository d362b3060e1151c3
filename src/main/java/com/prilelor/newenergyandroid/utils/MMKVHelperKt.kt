/*
 * Declares top-level string constants that name stored entries for city, login, charging settings,
 * caches and one-time flags, and has no logic of its own. Each is a compile-time const, so Kotlin
 * copies its value into every place that uses it. Most values equal the constant's name, but some
 * differ: SP_ADDRESS_HISTORY's value ends in _MY and SP_XIN_24's value is SP_XIN_DAY. Code that
 * reads saved data has to match the value, not the name.
 */
package com.prilelor.newenergyandroid.utils

//是否是第一次进入APP
const val SP_FIRST_RUN_APP = "SP_FIRST_RUN_APP"

//选择的城市
const val SP_SELECT_CITY = "SP_SELECT_CITY"

//当前城市
const val SP_LOCATION = "SP_LOCATION"

//当前城市是否取定位
const val SP_LOCATION_FLAG = "SP_LOCATION_FLAG"

//定位信息
const val SP_LOCATION_UN = "SP_LOCATION_UN"

//用于判断从登录页面到验证页面的区分点(短信验证登录还是先设置密码登录)
const val SP_USER_INDENTIFY = "SP_USER_INDENTIFY"

//验证码缓存
const val SP_CODE_CAR = "SP_CODE_CAR"

//扫码NFC充电码
const val SP_NFC_CODE_KEY = "SP_NFC_CODE_KEY"

//绿色出行留存的登录信息
const val SP_LOGIN_RSP = "SP_LOGIN_RSP"

//绿色出行留存的用户信息
const val SP_USER_RSP_JSON = "SP_USER_RSP_JSON"

//用于标识极光初始化时的label
const val SP_JG_FLAG = "SP_JG_FLAG"

//当前登陆用户Logo
const val SP_USER_LOGO = "SP_USER_LOGO"

//第一次进入我的页面
const val SP_MY_INDEX_FIRST = "SP_MY_INDEX_FIRST"

//北斗秘钥
const val SP_GEO_KEY = "SP_GEO_KEY"

//高德地图搜索历史
const val SP_ADDRESS_HISTORY = "SP_ADDRESS_HISTORY_MY"

//获取充电过程中的配置之一是否开启插枪充电(1开启 2关闭)
const val SP_NIC_PLUG_CHARGE = "SP_NIC_PLUG_CHARGE"

//是否开启充电期间限制提车制动取消(是返回true 否返回false)
const val SP_NIC_FORBID = "SP_NIC_FORBID"

//是否开启涓流充电，1：开启2：不开启
const val SP_NIC_TRICKLE_CHARGING = "SP_NIC_TRICKLE_CHARGING"

//充电结束前两小时电流上限：
const val SP_NIC_CURRENT_MAX = "SP_NIC_CURRENT_MAX"

//充电结束前两小时是否开启：
const val SP_NIC_CURRENT_SET = "SP_NIC_CURRENT_SET"

//是否启动顺控，1：启动2：不启动
const val SP_NIC_APPOINTMENT = "SP_NIC_APPOINTMENT"

//是否固化充电周期，1：固化2：不固化
const val SP_NIC_CHARGE_PERIOD = "SP_NIC_CHARGE_PERIOD"

//离线充值订单号
const val SP_NIC_OFFLINE_ORDER = "SP_NIC_OFFLINE_ORDER"

//离线充值型号
const val SP_NIC_VERSION = "SP_NIC_VERSION"

//最新一次的离线充值订单号(用于计时)
const val SP_NIC_LAST_OFFLINE_ORDER = "SP_NIC_LAST_OFFLINE_ORDER"

//最新一次的固化充电模式
const val SP_NIC_CC_TIME = "SP_NIC_CC_TIME"

// 离线升级文件的获取时间
const val SP_NIC_GET_FILE_TIME = "SP_NIC_GET_FILE_TIME"

//新电车文件列表json
const val SP_NIC_LIST = "SP_NIC_LIST"

//新电车故障信息json
const val SP_NIC_FAULT_LIST = "SP_NIC_FAULT_LIST"

//新电车电流信息json
const val SP_NIC_CURRENT_LIST = "SP_NIC_CURRENT_LIST"

//新电车大批量解析文件
const val SP_NIC_PARSE = "SP_NIC_PARSE"

//新电车解析文件号
const val SP_NIC_UPLOAD_ORDER_NO_LIST = "SP_NIC_UPLOAD_ORDER_NO_LIST"

//新电车解析文件完成 是否显示订单页面小红点
const val SP_SHOW_NIC_ORDER_TIPS = "SP_SHOW_NIC_ORDER_TIPS"

//微信授权登录
const val SP_FROM_WX_LOGIN = "SP_FROM_WX_LOGIN"

//微信授权回调
const val SP_FROM_WX = "SP_FROM_WX"

//U桩抢兜
const val SP_GREEN_TODAY = "SP_GREEN_TODAY"

//个人已完成认证是否为个人车辆（到账）
const val SP_NIC_SIM_CARD_BECOME_OVERDUE = "SP_NIC_SIM_CARD_BECOME_OVERDUE"
//个人已完成认证是否为个人车辆（未到账）
const val SP_NIC_SIM_CARD_OVERDUE = "SP_NIC_SIM_CARD_OVERDUE"


//是否开启接地保护
const val SP_NIC_GROUNDING_PROTECTION = "SP_NIC_GROUNDING_PROTECTION"

//进入后台的时间
const val SP_BACK_TIME = "SP_BACK_TIME"

//首页banner缓存
const val SP_BANNER_ = "SP_BANNER_"

//GetUI的设备ID
const val SP_JP_ID = "SP_JP_ID"
//GetUI的透传信息
const val SP_JP_MESSAGE = "SP_JP_MESSAGE"

//首页服务缓存
const val SP_SERVICE_INDEX_STR = "SP_SERVICE_INDEX_STR"

//首页服务是否第一次进入
const val SP_SERVICE_INDEX_FIRST = "SP_SERVICE_INDEX_FIRST"

//索引设备序号
const val SP_DEVICE_ID_SELECTED = "SP_DEVICE_ID_SELECTED"

//我的服务缓存
const val SP_MY_INDEX_STR = "SP_MY_INDEX_STR"

//充值模块缓存
const val SP_PILE_GUN = "SP_PILE_GUN"

//广告缓存
const val SP_AD_ICON = "SP_AD_ICON"

/**
 * The key text is the same as the name. Changing the text, not the name, is what points reads and
 * writes at a different entry, and data saved under the old text is left behind.
 */
const val SP_HOLIDAY_ICON = "SP_HOLIDAY_ICON"

/**
 * Part of the advertising group that begins at SP_AD_ICON. Because consts are copied into callers,
 * a changed value reaches them only after they are recompiled.
 */
const val SP_AD_SPLASH = "SP_AD_SPLASH"

const val SP_AD_ICON_FIRST = "SP_SERVICE_INDEX_FIRST"

/**
 * Banner advertising key. It is a different string from SP_BANNER_ above, so the two entries never
 * collide.
 */
const val SP_AD_BANNER = "SP_AD_BANNER"

/**
 * Companion key to SP_AD_BANNER, in the same NAME and NAME_FIRST pattern as SP_MY_INDEX_STR and
 * SP_MY_INDEX_FIRST. No other constant here uses its value.
 */
const val SP_AD_BANNER_FIRST = "SP_AD_BANNER_FIRST"

//投诉原因缓存
const val SP_COMPLAINT_TYPE = "SP_COMPLAINT_TYPE"

//我的钱包之自动缓冲缓存
const val SP_ADVANCE_AMOUNT = "SP_ADVANCE_AMOUNT"

//电子卡的Web链接
const val SP_CARD_WEB = "SP_CARD_WEB"

//停车设备号
const val SP_TEST_DEVICE_ID_SELECTED = "SP_TEST_DEVICE_ID_SELECTED"

//停车真实密码孕护
const val SP_REAL_PLUTO = "SP_REAL_PLUTO"

//信用免密码长度
const val SP_XIN_24 = "SP_XIN_DAY"

//是否显示过请修改密码
const val SP_XIN_C = "SP_XIN_C"


//SOC
const val SP_SOC = "SP_SOC"

//支持标签列表
const val SP_HOT_TAGS = "SP_HOT_TAGS"

/**
 * 站点搜索历史
 */
const val SP_SEARCH_WORDS = "SP_SEARCH_WORDS"

/**
 * 首页优惠券 唯一标志
 */
const val SP_REDUCTION_PLATE = "SP_REDUCTION_PLATE"


/**
 * OTA测试版本记录
 */
const val SP_OTA = "SP_OTA"
/**
 * Declared after the doc comment on SP_OTA, which describes SP_OTA only. Its value matches its
 * name.
 */
const val SP_STATION_IMG = "SP_STATION_IMG"

/**
 * 独立City 缓存
 */
const val SP_CITY_TREE = "SP_CITY_TREE"

/**
 * 用户个人信息
 */
const val SP_PERSONAL = "SP_PERSONAL"

/**
 * 信息消息未读数量
 */
const val SP_MSG_UNREAD_COUNT = "SP_MSG_UNREAD_COUNT"

/**
 *  扫码权限已授权
 */
const val SP_SCAN_CAMERA_PERMISSION = "SP_SCAN_CAMERA_PERMISSION"

/**
 * 个保法体验优化提示过，不在提示了
 */
const val SP_NOT_SHOW_TIMING_TIPS = "SP_NOT_SHOW_TIMING_TIPS"

/**
 * 订舱点体验优化提示过，不在提示了
 */
const val SP_NO_FEELING_LIST = "SP_NO_FEELING_LIST"

// 用户基础服务自定义Base URL开关
const val SP_BASE_URL_TYPE = "SP_BASE_URL_TYPE"

// 用户基础服务自定义Base URL
const val SP_BASE_URL_CUSTOM = "SP_BASE_URL_CUSTOM"
