/*
 * Collects the app's shared constants in one object: an integer page size of 10, share and
 * platform settings, string keys for events and for passing values between screens, image field
 * names, ad space codes and the path of a bundled offline-order guide page. Every member is a
 * const val, so the compiler copies each value into the code that uses it as a literal. Nothing is
 * constructed and no initialization order applies, but another compiled module picks up a changed
 * value only after it is rebuilt. Every key whose name starts with EVENT_ or BUNDLE_ uses its own
 * name as its string value, which keeps those keys distinct for as long as the names are distinct.
 */
package com.prilelor.newenergyandroid

/**
 * desc : 配置文件
 */
object Constants {

    /**静态常量**/
    //页面数据限制数量
    const val LIST_PAGE_SIZE = 10

    /******微信分享******/
    //微信分享appid
    const val WECHAT_APPID = "WECHAT_APP_ID_PLACEHOLDER"
    //微信小程序appid
    const val WECHAT_MINI_PROGRAM_APPID = "WECHAT_MINI_PROGRAM_ID_PLACEHOLDER"
    //微信分享下载链接web url
    const val BASE_SHARE_DOWNLOAD = "https://download.example"

    /******开放平台******/
    //sdk版本
    const val OPEN_BUSINESS_VIEW_SDK_iNT = "7.0.3"

    /**
     * Filed under the open-platform block, but built like the BUNDLE_ keys further down: a key
     * whose value is its own name, not a configuration value like the SDK version string above it.
     */
    const val BUNDLE_CUSTOMER_SUBJECT = "BUNDLE_CUSTOMER_SUBJECT"

    /******EVENTBUS******/
    //切换车辆
    const val EVENT_CAR_UPDATE = "EVENT_CAR_UPDATE"
    //更新订单列表
    const val EVENT_ORDER_REFRESH = "EVENT_ORDER_REFRESH"
    //订单筛选
    const val EVENT_ORDER_SCREEN = "EVENT_ORDER_SCREEN"
    //更新绿电订单列表
    const val EVENT_GREEN_REFRESH = "EVENT_GREEN_REFRESH"
    //订单共享空间更新
    const val EVENT_ORDER_SPACE_REFRESH = "EVENT_ORDER_SPACE_REFRESH"
    //定位
    const val EVENT_LOCATION_UPDATE = "EVENT_LOCATION_UPDATE"
    /**
     * EVENT_MESSAGE_COUNT and EVENT_MSG_NUM on the next lines are two different strings, so an
     * event sent with one is not equal to a check against the other.
     */
    const val EVENT_MESSAGE_COUNT = "EVENT_MESSAGE_COUNT"
    //更新优惠券
    const val EVENT_COUPONS_LOCK = "EVENT_COUPONS_LOCK"
    /**
     * The three EVENT_MSG_NUM_ keys below only share this prefix; as whole strings none of them
     * equals EVENT_MSG_NUM, so each one needs its own match.
     */
    const val EVENT_MSG_NUM = "EVENT_MSG_NUM"
    //跳转 我的 消息通知
    const val EVENT_MSG_NUM_MY = "EVENT_MSG_NUM_MY"
    //跳转 服务消息页面
    const val EVENT_MSG_NUM_SERVICE = "EVENT_MSG_NUM_SERVICE"
    //跳转 web消息页面
    const val EVENT_MSG_NUM_WEB = "EVENT_MSG_NUM_WEB"
    //退出H5登录
    const val EVENT_EX_CLOSE = "EVENT_EX_CLOSE"
    //分享到微信
    const val EVENT_SHARE_WECHATE = "EVENT_SHARE_WECHATE"
    //发出分享dialog
    const val EVENT_SHAER_DIALOG = "EVENT_SHAER_DIALOG"
    //微信授权登录
    const val EVENT_WECHAT_LOGIN = "EVENT_WECHAT_LOGIN"
    //微信授权登录取消
    const val EVENT_WECHAT_LOGIN_CANCEL = "EVENT_WECHAT_LOGIN_CANCEL"
    //微信商家消息 切换页面
    const val EVENT_WECHAT_BUSINESS = "EVENT_WECHAT_BUSINESS"
    //登录成功，通知网页刷新
    const val EVENT_LOGIN_SUCCESS = "EVENT_LOGIN_SUCCESS"
    //通知网页关闭
    const val EVENT_CLOSE_ALL_WEB = "EVENT_CLOSE_ALL_WEB"
    //微信toApp
    const val EVENT_WXTOAPPP = "EVENT_WXTOAPPP"
    //邀请好友购买桩体
    const val EVENT_INVITATION_BUY_PILE = "EVENT_INVITATION_BUY_PILE"
    //优惠提醒
    const val EVENT_REDUCTION_SUCCESS = "EVENT_REDUCTION_SUCCESS"
    //启动无感充电作业
    const val EVENT_START_NO_FEELING = "EVENT_START_NO_FEELING"
    //开始蓝牙连接
    const val EVENT_START_BLE_CONNECT = "EVENT_START_BLE_CONNECT"
    //通知推送跳转 消息通知
    const val EVENT_NOTICE_C = "EVENT_NOTICE_C"
    //发送广播通知，更新扫码自动充电首选项
    const val EVENT_UPDATE_PREFERENCE = "EVENT_UPDATE_PREFERENCE"
    //通知推送跳转 服务消息
    const val EVENT_NOTICE_P = "EVENT_NOTICE_P"
    //登录过期
    const val EVENT_TOKEN_OVERDUE = "EVENT_TOKEN_OVERDUE"
    //更新最近充电订单
    const val EVENT_UPDATE_LAST_ORDER = "EVENT_UPDATE_LAST_ORDER"
    //家人添加成功
    const val EVENT_FAMILY_ADD_SUCCESS = "EVENT_FAMILY_ADD_SUCCESS"
    //取消更新
    const val EVENT_UPDATE_CANCEL = "EVENT_UPDATE_CANCEL"
    //支付成功
    const val EVENT_PAY_TO_SUCCESS = "EVENT_PAY_TO_SUCCESS"
    //电站收藏
    const val EVENT_STATION_FAV = "EVENT_STATION_FAV"
    //返回补电卡
    const val EVENT_BACK_RECHARGE_CARD = "EVENT_BACK_RECHARGE_CARD"

    /******登录授权配置******/
    const val CAR_OWNER_TITLE = "CAR_OWNER_TITLE"
    /**
     * The CAR_OWNER_ keys have no BUNDLE_ or EVENT_ prefix but follow the same rule of value equal
     * to name; ATTRIBUTE and ATTRIBUTE_SELECTION are separate keys despite the shared stem.
     */
    const val CAR_OWNER_ATTRIBUTE = "CAR_OWNER_ATTRIBUTE"
    const val CAR_OWNER_ATTRIBUTE_SELECTION = "CAR_OWNER_ATTRIBUTE_SELECTION"

    //输入内容
    const val BUNDLE_ID = "BUNDLE_ID"
    /**
     * BUNDLE_ID above is a generic id key; this one and the other id keys are separate strings, so
     * a value stored under BUNDLE_ID is not found under BUNDLE_FLOW_ID or BUNDLE_CAR_ID.
     */
    const val BUNDLE_FLOW_ID = "BUNDLE_FLOW_ID"
    const val BUNDLE_CAR_ID = "BUNDLE_CAR_ID"
    const val BUNDLE_FEEDBACK_ID = "BUNDLE_FEEDBACK_ID"
    const val BUNDLE_ORDER_PLATE_NUMBER = "BUNDLE_ORDER_PLATE_NUMBER"

    /**
     * These EVENT_HOME_ and EVENT_TAB_ keys sit among the bundle keys rather than in the event
     * block; where they sit inside the object has no effect, since each constant is reached by its
     * name.
     */
    const val EVENT_HOME_PERSONAL = "EVENT_HOME_PERSONAL"
    const val EVENT_HOME_SCROLL = "EVENT_HOME_SCROLL"
    const val EVENT_HOME_NIC = "EVENT_HOME_NIC"
    const val EVENT_HOME_NIC_NO_NETWORK = "EVENT_HOME_NIC_NO_NETWORK"
    const val EVENT_HOME_NIC_UN = "EVENT_HOME_NIC_UN"
    const val EVENT_HOME_TEST_DEVICE = "EVENT_HOME_TEST_DEVICE"
    const val EVENT_TAB_SWITCH_ORDER = "EVENT_TAB_SWITCH_ORDER"

    /**
     * Keys in this object are grouped by topic only and no code here ties a group together, so
     * adding a key to a group means only choosing a name that is not yet used.
     */
    const val BUNDLE_MSG = "BUNDLE_MSG"
    const val BUNDLE_PHONE = "BUNDLE_PHONE"
    const val BUNDLE_FROM = "BUNDLE_FROM"
    const val BUNDLE_TO_BE_EDIT_TEXT = "BUNDLE_TO_BE_EDIT_TEXT"

    /**
     * Charging-result keys; BUNDLE_CHARGE_OVER is the one whose name lacks the CHARGING_ stem, and
     * each of the five is matched as a whole string.
     */
    const val BUNDLE_CHARGE_OVER = "BUNDLE_CHARGE_OVER"
    const val BUNDLE_OPEN_TIME = "BUNDLE_OPEN_TIME"
    const val BUNDLE_CHARGING_TIME = "BUNDLE_CHARGING_TIME"
    const val BUNDLE_CHARGING_QUANTITY = "BUNDLE_CHARGING_QUANTITY"
    const val BUNDLE_CHARGING_AMOUNT = "BUNDLE_CHARGING_AMOUNT"
    const val BUNDLE_CHARGING_SOC = "BUNDLE_CHARGING_SOC"
    /**
     * BUNDLE_CODE and BUNDLE_CODE_LIST differ only by the suffix, and that is enough: exact string
     * equality never confuses them.
     */
    const val BUNDLE_CODE = "BUNDLE_CODE"
    const val BUNDLE_CODE_LIST = "BUNDLE_CODE_LIST"

    const val BUNDLE_PILE_CODE = "BUNDLE_PILE_CODE"
    const val BUNDLE_PILE_STATUS = "BUNDLE_PILE_STATUS"
    const val BUNDLE_SIM_INFO = "BUNDLE_SIM_INFO"
    const val BUNDLE_GUN_CODE = "BUNDLE_GUN_CODE"
    const val BUNDLE_STATION_ID = "BUNDLE_STATION_ID"
    const val BUNDLE_RESULT_TYPE = "BUNDLE_RESULT_TYPE"
    const val BUNDLE_FAIL_REASON = "BUNDLE_FAIL_REASON"
    const val BUNDLE_MODEL_NAME = "BUNDLE_MODEL_NAME"
    const val BUNDLE_SERIES = "BUNDLE_SERIES"
    const val BUNDLE_CARRIER_ID = "BUNDLE_CARRIER_ID"
    /**
     * BUNDLE_ORDER, BUNDLE_ORDER_CODE and BUNDLE_ORDER_LIST here and the BUNDLE_ORDER_ keys
     * further down form one prefix family spread over several blocks; search by prefix before
     * adding another, so a name is not declared twice.
     */
    const val BUNDLE_ORDER = "BUNDLE_ORDER"
    const val BUNDLE_ORDER_CODE = "BUNDLE_ORDER_CODE"
    const val BUNDLE_ORDER_LIST = "BUNDLE_ORDER_LIST"

    const val BUNDLE_POWER_TYPE = "BUNDLE_POWER_TYPE"

    //IC刷卡，是否去添加新车
    const val BUNDLE_IC_ADD_NEW = "BUNDLE_IC_ADD_NEW"

    //地址参数
    const val BUNDLE_GRID_ACCOUNT = "BUNDLE_GRID_ACCOUNT"
    const val BUNDLE_ADDRESS_PREFIX = "BUNDLE_ADDRESS_PREFIX"
    const val BUNDLE_IS_FROM_MAP = "BUNDLE_IS_FROM_MAP"
    const val BUNDLE_GRID_ACCOUNT_EDIT = "BUNDLE_GRID_ACCOUNT_EDIT"
    /**
     * BUNDLE_IS_NO_FEELING here and BUNDLE_NO_FEELING further down hold different strings, so a
     * value written under one is not read back under the other.
     */
    const val BUNDLE_IS_NO_FEELING = "BUNDLE_IS_NO_FEELING"
    //传递城市redis key
    const val BUNDLE_REDIS_KEY = "BUNDLE_REDIS_KEY"

    // 省份选择
    const val BUNDLE_PROVINCE_CHOICE = "BUNDLE_PROVINCE_CHOICE"

    /**
     * Pairs with BUNDLE_CITY_CHOICE, BUNDLE_CITY_CHOICE_CODE and BUNDLE_CITY_CHOICE_FROM declared
     * further down; all four are distinct keys.
     */
    const val BUNDLE_CITY_CHOICE_TYPE = "BUNDLE_CITY_CHOICE_TYPE"

    //订单支付信息
    const val BUNDLE_ORDER_PRICE = "BUNDLE_ORDER_PRICE"
    const val BUNDLE_ORDER_GUN = "BUNDLE_ORDER_GUN"
    const val BUNDLE_ORDER_TIME = "BUNDLE_ORDER_TIME"
    const val BUNDLE_ORDER_H5 = "BUNDLE_ORDER_H5"
    /**
     * BUNDLE_SHARED_SPACE_SCORE and its _NEED variant sit in the payment block, apart from the
     * other BUNDLE_SHARED_SPACE_ keys declared further down.
     */
    const val BUNDLE_SHARED_SPACE_SCORE = "BUNDLE_SHARED_SPACE_SCORE"
    const val BUNDLE_SHARED_SPACE_SCORE_NEED = "BUNDLE_SHARED_SPACE_SCORE_NEED"
    //支付状态
    const val BUNDLE_ORDER_PAY_FAIL = "BUNDLE_ORDER_PAY_FAIL"
    //支付方式
    const val BUNDLE_ORDER_PAY_TYPE = "BUNDLE_ORDER_PAY_TYPE"

    //车辆检测报告
    const val BUNDLE_TEST_RESULT = "BUNDLE_TEST_RESULT"
    const val BUNDLE_TEST_PLAN_LIST = "BUNDLE_TEST_PLAN_LIST"
    // 检测报告 , 桩侧车辆信息
    const val BUNDLE_TEST_CODE = "BUNDLE_TEST_CODE"
    /**
     * BUNDLE_TEST_PLAN and BUNDLE_TEST_PLAN_LIST above are separate keys; the test keys are spread
     * over this block and the BUNDLE_TEST_TYPE group further down.
     */
    const val BUNDLE_TEST_PLAN = "BUNDLE_TEST_PLAN"
    const val BUNDLE_TEST_STATUS = "BUNDLE_TEST_STATUS"
    const val BUNDLE_NO_FEELING = "BUNDLE_NO_FEELING"

    const val BUNDLE_FROM_PARK_LOT = "BUNDLE_FROM_PARK_LOT"


    //家庭用户（1.家人  2.管理员）
    const val BUNDLE_FAMILY = "BUNDLE_FAMILY"
    /**
     * The label above gives 1 for a family member and 2 for an administrator under BUNDLE_FAMILY;
     * this flag is a separate key declared next to it.
     */
    const val BUNDLE_FAMILY_IS_ADMIN = "BUNDLE_FAMILY_IS_ADMIN"

    const val BUNDLE_REFUND_ID = "BUNDLE_REFUND_ID"
    const val BUNDLE_REFUND_RECORD = "BUNDLE_REFUND_RECORD"
    const val BUNDLE_FEEDBACK_TYPE = "BUNDLE_FEEDBACK_TYPE"

    //我的车
    const val BUNDLE_PARK_SPACE = "BUNDLE_PARK_SPACE"
    /**
     * BUNDLE_PARK_SPACE above is filed under the car block but is its own key; the BUNDLE_MY_CAR_
     * keys are related by their prefix only.
     */
    const val BUNDLE_MY_CAR = "BUNDLE_MY_CAR"
    const val BUNDLE_MY_CAR_LIST = "BUNDLE_MY_CAR_LIST"
    const val BUNDLE_MY_CAR_ID = "BUNDLE_MY_CAR_ID"
    const val BUNDLE_MY_CAR_DEL = "BUNDLE_MY_CAR_DEL"
    const val BUNDLE_MY_CAR_CERTIFIED = "BUNDLE_MY_CAR_CERTIFIED"
    const val BUNDLE_MY_CAR_DETAIL = "BUNDLE_MY_CAR_DETAIL"
    const val BUNDLE_SHOP_ID = "BUNDLE_SHOP_ID"

    //身份认证
    const val BUNDLE_IDENTITY_AUTHENTICATION = "BUNDLE_IDENTITY_AUTHENTICATION"
    const val BUNDLE_ATTACHMENT_ID = "BUNDLE_ATTACHMENT_ID"

    const val BUNDLE_CHARGE_TEST_ING = "BUNDLE_CHARGE_TEST_ING"

    //优惠券选择
    const val BUNDLE_COUPON_NUM = "BUNDLE_COUPON_NUM"
    /**
     * Coupon keys: BUNDLE_CHOOSE_COUPON, _ALL and _CHARGE are three distinct strings, and none of
     * them equals another.
     */
    const val BUNDLE_CHOOSE_COUPON = "BUNDLE_CHOOSE_COUPON"
    const val BUNDLE_CHOOSE_COUPON_ALL = "BUNDLE_CHOOSE_COUPON_ALL"
    const val BUNDLE_CHOOSE_COUPON_CHARGE = "BUNDLE_CHOOSE_COUPON_CHARGE"

    const val BUNDLE_CUSTOM_SCENE = "BUNDLE_CUSTOM_SCENE"

    /**
     * The recharge-card keys continue further down with BUNDLE_RECHARGE_CARD_ACTION and the
     * ORDER_, SINGLE and LIST keys; check both blocks for a name before adding one.
     */
    const val BUNDLE_RECHARGE_CARD_ID = "BUNDLE_RECHARGE_CARD_ID"
    const val BUNDLE_RECHARGE_CARD_FROM = "BUNDLE_RECHARGE_CARD_FROM"
    const val BUNDLE_RECHARGE_CARD_ACTIVITY = "BUNDLE_RECHARGE_CARD_ACTIVITY"
    const val BUNDLE_RECHARGE_CARD_NO = "BUNDLE_RECHARGE_CARD_NO"
    const val BUNDLE_RECHARGE_CARD_STATIONID = "BUNDLE_RECHARGE_CARD_STATIONID"
    const val BUNDLE_RECHARGE_CARR_ID = "BUNDLE_RECHARGE_CARR_ID"
    const val BUNDLE_RECHARGE_CARD_USERID = "BUNDLE_RECHARGE_CARD_USERID"
    const val BUNDLE_OCC_CODE = "BUNDLE_OCC_CODE"

    const val BUNDLE_JS_IMAGE_UPLOAD = "BUNDLE_JS_IMAGE_UPLOAD"

    //确定支付方式（信用）
    const val BUNDLE_TRADE_TYPE = "BUNDLE_TRADE_TYPE"

    const val BUNDLE_FLAG = "BUNDLE_FLAG"

    /**
     * Shared-space keys; BUNDLE_SHARED_SPACE_ID and BUNDLE_SHARED_SPACE_S_ID differ only by the S_
     * part, so they are separate keys and must not be swapped.
     */
    const val BUNDLE_SHARED_SPACE_ID = "BUNDLE_SHARED_SPACE_ID"
    const val BUNDLE_SHARED_SPACE_TITLE = "BUNDLE_SHARED_SPACE_TITLE"
    const val BUNDLE_SHARED_SPACE_S_ID = "BUNDLE_SHARED_SPACE_S_ID"
    const val BUNDLE_SHARED_SPACE_LIST = "BUNDLE_SHARED_SPACE_LIST"
    const val BUNDLE_SHARED_SPACE_DATE = "BUNDLE_SHARED_SPACE_DATE"

    const val BUNDLE_CC_BREAK = "BUNDLE_CC_BREAK"

    //无感测试
    const val BUNDLE_DEVICE_ID = "BUNDLE_DEVICE_ID"
    /**
     * Device keys of the test block; BUNDLE_DEVICE_ID above and BUNDLE_DEVICE_CODE here are
     * distinct strings.
     */
    const val BUNDLE_DEVICE_ADDRESS = "BUNDLE_DEVICE_ADDRESS"
    const val BUNDLE_DEVICE_CODE = "BUNDLE_DEVICE_CODE"
    const val BUNDLE_DEVICE_PARAMS = "BUNDLE_DEVICE_PARAMS"
    const val BUNDLE_DEVICE_NAME = "BUNDLE_DEVICE_NAME"
    const val BUNDLE_DEVICE_SEAT = "BUNDLE_DEVICE_SEAT"
    const val BUNDLE_DEVICE_TO_TYPE = "BUNDLE_DEVICE_TO_TYPE"
    const val BUNDLE_DEVICE_DEVICE_ATTACH = "BUNDLE_DEVICE_DEVICE_ATTACH"

    const val BUNDLE_PILE_FIRMWARE = "BUNDLE_PILE_FIRMWARE"
    const val BUNDLE_PILE_MODEL = "BUNDLE_PILE_MODEL"
    const val BUNDLE_PILE_IS_SHARE = "BUNDLE_PILE_IS_SHARE"

    const val BUNDLE_SN_CODE = "BUNDLE_SN_CODE"

    const val BUNDLE_NFC_CODE = "BUNDLE_NFC_CODE"

    //无感
    const val BUNDLE_BLE_DEVICE = "BUNDLE_BLE_DEVICE"
    /**
     * BLE keys; the GET_ORDER_ and UPGRADE_ groups in this run are families by name only, and each
     * key is compared as a whole string.
     */
    const val BUNDLE_BLE_CMD = "BUNDLE_BLE_CMD"
    const val BUNDLE_BLE_CONNECT_RESULT = "BUNDLE_BLE_CONNECT_RESULT"
    const val BUNDLE_BLE_CONNECT_MESSAGE = "BUNDLE_BLE_CONNECT_MESSAGE"
    const val BUNDLE_BLE_FILE_PROGRESS = "BUNDLE_BLE_FILE_PROGRESS"
    const val BUNDLE_BLE_SEND_DATA = "BUNDLE_BLE_SEND_DATA"
    const val BUNDLE_BLE_GET_ORDER_TYPE = "BUNDLE_BLE_GET_ORDER_TYPE"
    const val BUNDLE_BLE_GET_ORDER_FAIL_REASON = "BUNDLE_BLE_GET_ORDER_FAIL_REASON"
    const val BUNDLE_BLE_GET_ORDER_ORDER_TOTAL = "BUNDLE_BLE_GET_ORDER_ORDER_TOTAL"
    const val BUNDLE_BLE_GET_ORDER_ORDER_INDEX = "BUNDLE_BLE_GET_ORDER_ORDER_INDEX"
    const val BUNDLE_BLE_TIME_INTERVAL_IS_OPEN = "BUNDLE_BLE_TIME_INTERVAL_IS_OPEN"
    const val BUNDLE_BLE_UPGRADE_CONTENT = "BUNDLE_BLE_UPGRADE_CONTENT"
    const val BUNDLE_BLE_UPGRADE_VERSION = "BUNDLE_BLE_UPGRADE_VERSION"
    const val BUNDLE_BLE_UPGRADE_BATCH_CODE = "BUNDLE_BLE_UPGRADE_BATCH_CODE"
    const val BUNDLE_BLE_UPGRADE_PROGRESS = "BUNDLE_BLE_UPGRADE_PROGRESS"
    const val BUNDLE_BLE_UPGRADE_FAIL_REASON = "BUNDLE_BLE_UPGRADE_FAIL_REASON"
    const val BUNDLE_BLE_MAC = "BUNDLE_BLE_MAC"
    const val BUNDLE_BLE_VERSION = "BUNDLE_BLE_VERSION"
    const val BUNDLE_BLE_IS_NO_FEEL_SPLIT = "BUNDLE_BLE_IS_NO_FEEL_SPLIT"

    const val BUNDLE_NIC_DEVICE_MAIN = "BUNDLE_NIC_DEVICE_MAIN"
    const val BUNDLE_OFF_LINE = "BUNDLE_OFF_LINE"
    const val BUNDLE_NIC_ORDER_REFRESH = "BUNDLE_NIC_ORDER_REFRESH"
    const val BUNDLE_OFFLINE_ORDER = "BUNDLE_OFFLINE_ORDER"

    /**
     * A second run of test keys, separate from BUNDLE_TEST_CODE and its neighbours above;
     * BUNDLE_TEST_DEVICE_CODE and BUNDLE_DEVICE_CODE are different strings.
     */
    const val BUNDLE_TEST_TYPE = "BUNDLE_TEST_TYPE"
    const val BUNDLE_TEST_CHILD_TYPE = "BUNDLE_TEST_CHILD_TYPE"
    const val BUNDLE_TEST_DEVICE_CODE = "BUNDLE_TEST_DEVICE_CODE"
    const val BUNDLE_TEST_DEVICE_NAME = "BUNDLE_TEST_DEVICE_NAME"
    const val BUNDLE_TEST_DEVICE_NUMBER = "BUNDLE_TEST_DEVICE_NUMBER"
    const val BUNDLE_TEST_FAIL_CAUSE = "BUNDLE_TEST_FAIL_CAUSE"

    //记录电表点击位置
    const val BUNDLE_ADVANCE_AMOUNT_POSITION = "BUNDLE_ADVANCE_AMOUNT_POSITION"
    //电表最小预充值
    const val BUNDLE_ADVANCE_AMOUNT_MIN = "BUNDLE_ADVANCE_AMOUNT_MIN"
    /**
     * BUNDLE_ADVANCE_AMOUNT, _MIN and _POSITION are three separate keys, so a minimum written
     * under _MIN is never read back as the amount itself.
     */
    const val BUNDLE_ADVANCE_AMOUNT = "BUNDLE_ADVANCE_AMOUNT"

    const val BUNDLE_PRICE_SHOW_MORE = "BUNDLE_PRICE_SHOW_MORE"
    const val BUNDLE_PRICE_FLAG = "BUNDLE_PRICE_FLAG"
    const val BUNDLE_PRICE_NAME = "BUNDLE_PRICE_NAME"
    const val BUNDLE_PRICE_RULE = "BUNDLE_PRICE_RULE"

    const val BUNDLE_ADDRESS_WEB_JSON = "BUNDLE_ADDRESS_WEB_JSON"
    const val BUNDLE_ADDRESS_TYPE = "BUNDLE_ADDRESS_TYPE"

    /**
     * Map search keys; BUNDLE_POI_ITEM and BUNDLE_POI_ITEM_OLD are distinct keys, so putting a
     * value under one leaves the value under the other untouched.
     */
    const val BUNDLE_QUERY_WORD = "BUNDLE_QUERY_WORD"
    const val BUNDLE_QUERY_LOCATION = "BUNDLE_QUERY_LOCATION"
    const val BUNDLE_POI_ITEM_LAT_LNG = "BUNDLE_POI_ITEM_LAT_LNG"
    const val BUNDLE_POI_ITEM = "BUNDLE_POI_ITEM"
    const val BUNDLE_POI_ITEM_OLD = "BUNDLE_POI_ITEM_OLD"

    /**
     * BUNDLE_INVOICE_TITLE, BUNDLE_INVOICE_ORDER_INFO and BUNDLE_INVOICE further down are three
     * distinct keys.
     */
    const val BUNDLE_INVOICE_TITLE = "BUNDLE_INVOICE_TITLE"
    const val BUNDLE_INVOICE_ORDER_INFO = "BUNDLE_INVOICE_ORDER_INFO"

    const val BUNDLE_INVOICE = "BUNDLE_INVOICE"

    /**
     * BUNDLE_CHARGE_CODE here and BUNDLE_CODE and BUNDLE_PILE_CODE above are all different
     * strings, so each value must be written and read with the same constant.
     */
    const val BUNDLE_CHARGE_CODE = "BUNDLE_CHARGE_CODE"
    const val BUNDLE_CHARGE_DATA = "BUNDLE_CHARGE_DATA"
    const val BUNDLE_STATION_NAME = "BUNDLE_STATION_NAME"
    const val BUNDLE_STATION_LONG = "BUNDLE_STATION_LONG"
    const val BUNDLE_STATION_LAT = "BUNDLE_STATION_LAT"
    const val BUNDLE_CAR_DATA = "BUNDLE_CAR_DATA"
    const val BUNDLE_SMS_CODE = "BUNDLE_SMS_CODE"

    /**
     * The BUNDLE_VERIFICATION_ keys and BUNDLE_SMS_CODE just above are separate keys.
     */
    const val BUNDLE_VERIFICATION_CODE = "BUNDLE_VERIFICATION_CODE"
    const val BUNDLE_VERIFICATION_PHONE = "BUNDLE_VERIFICATION_PHONE"
    const val BUNDLE_VERIFICATION_SMS = "BUNDLE_VERIFICATION_SMS"

    const val BUNDLE_USER_INFO = "BUNDLE_USER_INFO"
    const val BUNDLE_USER_INFO_ITEM = "BUNDLE_USER_INFO_ITEM"
    const val BUNDLE_USER_PARAM = "BUNDLE_USER_PARAM"

    /**
     * Ten web-page keys share the BUNDLE_WEB_ prefix; the DARK keys and the two HIDE_ flags are
     * distinct from each other and from BUNDLE_WEB_TITLE.
     */
    const val BUNDLE_WEB_URL = "BUNDLE_WEB_URL"
    const val BUNDLE_WEB_URL_CONTENT = "BUNDLE_WEB_URL_CONTENT"
    const val BUNDLE_WEB_VERIFY = "BUNDLE_WEB_VERIFY"
    const val BUNDLE_WEB_URL_SHARE = "BUNDLE_WEB_URL_SHARE"
    const val BUNDLE_WEB_TITLE = "BUNDLE_WEB_TITLE"
    const val BUNDLE_WEB_IS_DARK_STYLE = "BUNDLE_WEB_IS_DARK_STYLE"
    const val BUNDLE_WEB_TITLE_DARK = "BUNDLE_WEB_TITLE_DARK"
    const val BUNDLE_WEB_DARK_COLOR = "BUNDLE_WEB_DARK_COLOR"
    const val BUNDLE_WEB_HIDE_NAV_BAR = "BUNDLE_WEB_HIDE_NAV_BAR"
    const val BUNDLE_WEB_HIDE_TITLE_BAR = "BUNDLE_WEB_HIDE_TITLE_BAR"

    const val BUNDLE_LOGIN_VERIFY_TYPE = "BUNDLE_LOGIN_VERIFY_TYPE"
    const val BUNDLE_LOGIN_TYPE = "BUNDLE_LOGIN_TYPE"
    const val BUNDLE_ACCOUNT_SMS_VERIFY = "BUNDLE_ACCOUNT_SMS_VERIFY"
    const val BUNDLE_LOGIN_TOKEN = "BUNDLE_LOGIN_TOKEN"

    //三合一电桩解析
    const val BUNDLE_THREE_SINGLE_PARSE = "BUNDLE_THREE_SINGLE_PARSE"
    const val BUNDLE_FAULT_LIST = "BUNDLE_FAULT_LIST"


    /**
     * Unlike the keys above, these and the BANK_CARD_ and PILE_ names below use mixed-case values
     * that differ from the constant names. Renaming a constant leaves its string as it is, but
     * editing a string changes the name wherever that constant is used.
     */
    const val ID_CARD_FRONT = "IdCardFront"
    const val ID_CARD_REVERSE = "IdCardReverse"
    const val ID_CARD_HAND = "IdCardHand"
    const val ID_VEHICLE_LICENSE = "Vermicelli"
    const val IS_UNLIMITED = "IsUnLimited"

    const val BANK_CARD_FRONT = "BankCardFront"
    const val BANK_CARD_REVERSE = "BankCardReverse"

    const val BUNDLE_CITY_CHOICE = "BUNDLE_CITY_CHOICE"
    const val BUNDLE_CITY_CHOICE_CODE = "BUNDLE_CITY_CHOICE_CODE"
    const val BUNDLE_CITY_CHOICE_FROM = "BUNDLE_CITY_CHOICE_FROM"

    const val PILE_FRONT = "PileFront"
    const val PILE_LEFT_45 = "PileLeft45"
    const val PILE_RIGHT_45 = "PileRight45"


    /**
     * Pile-style keys; TYPE, URL, SIZE and COLOR each hold a separate value under their own
     * name-equals-value key.
     */
    const val BUNDLE_STYLE_PILE_TYPE = "BUNDLE_STYLE_PILE_TYPE"
    const val BUNDLE_STYLE_PILE_URL = "BUNDLE_STYLE_PILE_URL"
    const val BUNDLE_STYLE_PILE_SIZE = "BUNDLE_STYLE_PILE_SIZE"
    const val BUNDLE_STYLE_PILE_COLOR = "BUNDLE_STYLE_PILE_COLOR"

    // 枪号 位置 兼容同时支持多个枪放电
    const val BUNDLE_GUN_SUPPORT_TYPE = "BUNDLE_GUN_SUPPORT_TYPE"

    //自动充电
    const val BUNDLE_AUTO = "BUNDLE_AUTO"

    //订单类型 停车缴费/充电桩
    const val BUNDLE_ORDER_TYPE = "BUNDLE_ORDER_TYPE"
    //支付后充电次数
    const val BUNDLE_TIME_COUNTER = "BUNDLE_TIME_COUNTER"

    //停车重复进入 激活通道
    const val  BUNDLE_PARSE_QRCODE = "BUNDLE_PARSE_QRCODE"

    //补电卡
    const val  BUNDLE_PAY_CHARGE_CARD = "BUNDLE_PAY_CHARGE_CARD"
    /**
     * Payment-list and recharge-card keys, continuing the BUNDLE_RECHARGE_CARD_ family declared
     * earlier.
     */
    const val  BUNDLE_PAY_LIST = "BUNDLE_PAY_LIST"
    const val  BUNDLE_RECHARGE_CARD_ACTION = "BUNDLE_RECHARGE_CARD_ACTION"
    const val  BUNDLE_RECHARGE_CARD_ORDER_CODE = "BUNDLE_RECHARGE_CARD_ORDER_CODE"
    const val  BUNDLE_RECHARGE_CARD_ORDER_TYPE = "BUNDLE_RECHARGE_CARD_ORDER_TYPE"
    const val  BUNDLE_RECHARGE_CARD_SINGLE = "BUNDLE_RECHARGE_CARD_SINGLE"
    const val  BUNDLE_RECHARGE_CARD_LIST = "BUNDLE_RECHARGE_CARD_LIST"

    // 充电授权头金额
    const val  BUNDLE_CHARGE_MEOW = "BUNDLE_CHARGE_MEOW"
    /**
     * BUNDLE_CHARGE_MEOW above and the BUNDLE_MEOW_ keys here share a stem but are separate
     * strings; CURRENT_TIME, CURRENT_POINT and CURRENT_I differ only in the last word.
     */
    const val  BUNDLE_MEOW_POINT = "BUNDLE_MEOW_POINT"
    const val  BUNDLE_MEOW_CURRENT_TIME = "BUNDLE_MEOW_CURRENT_TIME"
    const val  BUNDLE_MEOW_CURRENT_POINT = "BUNDLE_MEOW_CURRENT_POINT"
    const val  BUNDLE_MEOW_CURRENT_I = "BUNDLE_MEOW_CURRENT_I"

    // 三合一
    const val  BUNDLE_CHARGE_FINISH_STATE = "BUNDLE_CHARGE_FINISH_STATE"
    const val  BUNDLE_CARRIER_TYPE = "BUNDLE_CARRIER_TYPE"

    // 无感充电查询故障列表
    const val  BUNDLE_REPAIR_ORDER = "BUNDLE_REPAIR_ORDER"

    //电子签名
    const val BUNDLE_ID_CARD_FILE = "BUNDLE_ID_CARD_FILE"
    /**
     * ID-card keys under the electronic-signature label; BUNDLE_ID_CARD_FILE, _DATA and _FAIL_BACK
     * are distinct from each other and from ID_CARD_FRONT and its neighbours above, whose values
     * carry no prefix.
     */
    const val BUNDLE_ID_CARD_DATA = "BUNDLE_ID_CARD_DATA"
    const val BUNDLE_ID_CARD_FAIL_BACK = "BUNDLE_ID_CARD_FAIL_BACK"

    // 人证合一
    const val BUNDLE_ID_FRONT_OR_BACK = "BUNDLE_ID_FRONT_OR_BACK"
    const val BUNDLE_ID_RELATION_ID = "BUNDLE_ID_RELATION_ID"

    //会员站
    const val BUNDLE_IS_MEMBER_STATION = "BUNDLE_IS_MEMBER_STATION"

    //wifi
    const val BUNDLE_WIFI_SSID = "BUNDLE_WIFI_SSID"
    /**
     * Wi-Fi keys; BUNDLE_WIFI_SET_MODE and BUNDLE_WIFI_SET_RESULT are separate keys despite the
     * shared SET_ stem.
     */
    const val BUNDLE_WIFI_PASSWORD = "BUNDLE_WIFI_PASSWORD"
    const val BUNDLE_WIFI_IS_ONLINE = "BUNDLE_WIFI_IS_ONLINE"
    const val BUNDLE_WIFI_SET_MODE = "BUNDLE_WIFI_SET_MODE"
    const val BUNDLE_WIFI_SET_RESULT = "BUNDLE_WIFI_SET_RESULT"

    // 附近充电站
    const val BUNDLE_NEARBY_STATION = "BUNDLE_NEARBY_STATION"

    // 无感 打开充电托管页面 + 去除 各充电结束事件
    const val EVENT_OPEN_RESULT = "EVENT_OPEN_RESULT"

    // 无感 主动弹出人工托管 + webview 加载url
    const val EVENT_CASHIER_HAND = "EVENT_CASHIER_HAND"
    /**
     * EVENT_CASHIER_HAND, EVENT_CASHIER_FINISH and EVENT_CASHIER are three distinct strings, so a
     * check against EVENT_CASHIER is not met by the other two.
     */
    const val EVENT_CASHIER_FINISH= "EVENT_CASHIER_FINISH"
    const val EVENT_CASHIER = "EVENT_CASHIER"

    // 无感 测试订单状态 + 停止订单
    const val EVENT_TEST_ORDER = "EVENT_TEST_ORDER"

    // 短信认证
    const val BUNDLE_ACTION_TYPE = "BUNDLE_ACTION_TYPE"

    /*配置字段*/
    //AD配置区
    const val AD_APP_ID = "NE1001"
    //启动页默认广告区
    const val AD_SPACE_SPLASH = "AD1000"
    //首页底部广告位
    const val AD_SPACE_BANNER = "AD2001"
    //首页弹窗广告
    const val AD_SPACE_DIALOG = "AD2003"
    //首页信息弹窗广告
    const val AD_SPACE_DEVICE_DIALOG = "AD2004"
    //首页信息广告位
    const val AD_SPACE_ICON = "AD2002"
    //检测电站列表广告位
    const val AD_SPACE_TEST_STATION_LIST = "AD3001"
    //首页信息广告位
    const val AD_SPACE_DEVICE = "AD2005"
    //开始充电广告位
    const val AD_SPACE_CHARGE_START = "AD3002"
    // 首页 猫积分 首个广告位
    const val AD_SPACE_MEOW_INTEGRAL = "AD5001"


    // 充电桩详情 充电广告
    const val AD_SPACE_STATION_DETAIL = "AD4001"

    // 离线指导
    const val BASE_ASSETS_NIC_OFFLINE_ORDER_INTRO = "file:///android_asset/offline_order_description.html"
}
