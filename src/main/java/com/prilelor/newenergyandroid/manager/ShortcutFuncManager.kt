/*
 * Keeps the user's chosen home-screen shortcuts in MMKV as a parcel-marshalled list of
 * ShortcutFunc, and opens the screen for a tapped shortcut. Reads go through getShortcutFuncList,
 * which falls back to a built-in catalogue when nothing is stored, patches older stored data in
 * memory and stamps the stored version. Writes go through saveShortcutFuncAll, which rebuilds the
 * full catalogue from the user's ordered selection and replaces the stored bytes. switchToAct
 * sends the two web entries to CommonWebActivity through toWebView. It sends logged-out users to
 * login for every other entry except "更多".
 */
package com.prilelor.newenergyandroid.manager

import android.app.Activity
import android.content.Intent

import com.prilelor.newenergyandroid.model.ShortcutFunc
import com.prilelor.newenergyandroid.ui.activity.CommonWebActivity
import com.prilelor.newenergyandroid.ui.activity.MsgCenterActivity
import com.prilelor.newenergyandroid.ui.activity.account.LoginActivity
import com.prilelor.newenergyandroid.ui.activity.account.MyUserInfoActivity
import com.prilelor.newenergyandroid.ui.activity.car.MyCarListActivity
import com.prilelor.newenergyandroid.ui.activity.coupon.MyCardTicketActivity
import com.prilelor.newenergyandroid.ui.activity.customer.CustomerServiceActivity
import com.prilelor.newenergyandroid.ui.activity.invoice.InvoiceOrderListActivity
import com.prilelor.newenergyandroid.ui.activity.nic.NicListActivity
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderActivity
import com.prilelor.newenergyandroid.ui.activity.report.VehicleReportActivity
import com.prilelor.newenergyandroid.ui.activity.setting.SettingPreferenceActivity
import com.prilelor.newenergyandroid.ui.activity.station.MyStationCollectActivity
import com.prilelor.newenergyandroid.ui.activity.station.ShortcutFuncActivity
import com.prilelor.newenergyandroid.ui.activity.wallet.MyTransactionsRecordActivity
import com.prilelor.newenergyandroid.ui.activity.wallet.MyWalletActivity
import com.prilelor.newenergyandroid.ui.activity.wallet.RechargeActivity
import com.prilelor.newenergyandroid.utils.ParcelUtil
import com.tencent.mmkv.MMKV

object ShortcutFuncManager {

    /**
     * MMKV key for the marshalled shortcut list. A read that finds no bytes under it makes
     * getShortcutFuncList use its default catalogue.
     */
    private const val sp_shortcut_func_name = "ShortcutFunc"
    private const val sp_db_version = "sp_db_version"
    /**
     * Version stamp written by every getShortcutFuncList call.
     */
    private const val version = 3

    private fun putShortcutFuncVersion(version: Int) {
        MMKV.defaultMMKV().encode(sp_db_version, version)
    }

    private fun getShortcutFuncVersion(): Int {
        // Returns 1 when no version has been stored yet.
        return MMKV.defaultMMKV().decodeInt(sp_db_version, 1)
    }

    private fun putShortcutFuncList(list: List<ShortcutFunc>) {
        MMKV.defaultMMKV().encode(sp_shortcut_func_name, ParcelUtil.marshall(list))
    }

    fun getFuncListByGroupName(name: String): List<ShortcutFunc> {
        // Filters the full list, so the result keeps the stored or default order, not funcAddSort
        // order.
        return getShortcutFuncList().filter { it.group == name }.toMutableList()
    }

    fun getShortcutFuncList(): List<ShortcutFunc> {
        // Decodes whatever bytes are stored under the list key. The following isEmpty check treats
        // an empty decode as "nothing saved yet".
        val list = ParcelUtil.unmarshall(
            MMKV.defaultMMKV().decodeBytes(sp_shortcut_func_name),
            ShortcutFunc.CREATOR
        ).toMutableList()
        // Default catalogue of 14 entries. Four of them start added, with sort keys 3, 1, 2 and 0,
        // so getShortcutFuncListAdded yields "NIC个人桩", "订单", "充值", "收藏" in that order.
        if (list.isEmpty()) {
            list.add(ShortcutFunc("个人", "收藏", "icon_s_fav", true, 3))
            list.add(ShortcutFunc("个人", "钱包", "icon_s_wallet", false))
            list.add(ShortcutFunc("个人", "订单", "icon_s_order", true, 1))
            list.add(ShortcutFunc("个人", "充值", "icon_s_recharge", true, 2))
            list.add(ShortcutFunc("个人", "卡券", "icon_s_coupon", false))
            list.add(ShortcutFunc("个人", "发票", "icon_s_fa", false))
            list.add(ShortcutFunc("个人", "爱车", "icon_s_car", false))
            list.add(ShortcutFunc("个人", "交易", "icon_s_trans", false))
            list.add(ShortcutFunc("个人", "资料", "icon_s_personal", false))
            list.add(ShortcutFunc("个人", "筛选", "icon_s_shai", false))
            list.add(ShortcutFunc("个人", "提醒", "icon_s_tips", false))
            list.add(ShortcutFunc("个人", "合伙人", "icon_coo_partner", false))
            list.add(ShortcutFunc("个人", "代理经销", "icon_s_agent_dis", false))
            list.add(ShortcutFunc("个人", "NIC个人桩", "icon_s_person_pile", true, 0))
        }

        // 为兼容早期以某版本，下面升级数据源
        var hasCooPartner = false
        // Older stored lists are recognised by lacking a "合伙人" entry.
        list.forEach{
            if(it.funcName == "合伙人")
                hasCooPartner = true
        }
        // Appends the three newer entries as not added, so an older user's selection is kept
        // unchanged.
        if(!hasCooPartner){
            list.add(ShortcutFunc("个人", "合伙人",  "icon_coo_partner", false))
            list.add(ShortcutFunc("个人", "代理经销", "icon_s_agent_dis", false))
            list.add(ShortcutFunc("个人", "NIC个人桩", "icon_s_person_pile", false))
        }

        // Renames the older "个人桩" entry in memory only. Nothing here writes the renamed list back.
        list.forEach {
            if (it.funcName == "个人桩") {
                it.funcName = "NIC个人桩"
            }
        }

        // 替换新版本
        putShortcutFuncVersion(version)

        // Returns the patched list without persisting it. Only saveShortcutFuncAll writes the list
        // key.
        return list
    }

    // Property forms of the two lists, as the list screens read them.
    val shortcutFuncList: MutableList<ShortcutFunc>
        @JvmName("shortcutFuncListValue") get() = getShortcutFuncList().toMutableList()
    val shortcutFuncListAdded: MutableList<ShortcutFunc>
        @JvmName("shortcutFuncListAddedValue") get() = getShortcutFuncListAdded().toMutableList()

    fun getShortcutFuncListAdded(): List<ShortcutFunc> {
        // Keeps only added entries and orders them by funcAddSort. Because sortedBy is stable,
        // entries with equal keys keep their list order.
        return getShortcutFuncList().filter { it.funcAdd }.sortedBy { it.funcAddSort }.toMutableList()
    }

    /**
     * Replaces the stored list with the full catalogue, marking only the entries named in addList.
     * The order of addList becomes the shortcut order.
     */
    fun saveShortcutFuncAll(addList: List<ShortcutFunc>) {
        // Starts from every entry not added, so anything missing from addList ends up removed.
        val list = ArrayList<ShortcutFunc>()
        list.add(ShortcutFunc("个人", "收藏", "icon_s_fav", false))
        list.add(ShortcutFunc("个人", "钱包", "icon_s_wallet", false))
        list.add(ShortcutFunc("个人", "订单", "icon_s_order", false))
        list.add(ShortcutFunc("个人", "充值", "icon_s_recharge", false))
        list.add(ShortcutFunc("个人", "卡券", "icon_s_coupon", false))
        list.add(ShortcutFunc("个人", "发票", "icon_s_fa", false))
        list.add(ShortcutFunc("个人", "爱车", "icon_s_car", false))
        list.add(ShortcutFunc("个人", "交易", "icon_s_trans", false))
        list.add(ShortcutFunc("个人", "资料", "icon_s_personal", false))
        list.add(ShortcutFunc("个人", "筛选", "icon_s_shai", false))
        list.add(ShortcutFunc("个人", "提醒", "icon_s_tips", false))
        list.add(ShortcutFunc("个人", "合伙人", "icon_coo_partner", false))
        list.add(ShortcutFunc("个人", "代理经销", "icon_s_agent_dis", false))
        list.add(ShortcutFunc("个人", "NIC个人桩", "icon_s_person_pile", false))

        // index counts addList positions, not matches. A name absent from the catalogue still uses
        // up a slot: for addList ["X", "钱包"], "钱包" gets funcAddSort 1.
        var index = 0
        addList.forEach { added ->
            list.forEach { func ->
                if (added.funcName == func.funcName) {
                    func.funcAdd = true
                    // If addList repeats a name, the later position overwrites the earlier sort
                    // key.
                    func.funcAddSort = index
                }
            }
            index++
        }
        // Overwrites the stored bytes and leaves the version key untouched.
        putShortcutFuncList(list)
    }

    fun switchToAct(activity: Activity, shortcutFunc: ShortcutFunc) {
        // The phone is sent only when logged in. Otherwise it, and a missing personal record,
        // become an empty string.
        val phone = if (!UserManager.isLogin) "" else UserManager.getPersonal()?.userPhone ?: ""
        val address =
            "?phone=${phone}&address=${MyLocationManager.myChoiceProvince ?: ""}-${MyLocationManager.myChoiceCity ?: ""}"
        when (shortcutFunc.funcName) {
            "合伙人" -> {
                toWebView(
                    activity,
                    "充电猫合伙人计划",
                    "http://portal.example/partnerIndex.html${address}"
                )
                // The two web entries return before the login gate, so they open even when logged
                // out.
                return
            }
            "代理经销" -> {
                toWebView(
                    activity,
                    "充电桩代理商/经销商计划",
                    "http://portal.example/agentIndex.html${address}"
                )
                return
            }
        }
        // Every other name needs login except "更多", which opens the shortcut editor.
        if (!UserManager.isLogin && shortcutFunc.funcName != "更多") {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            return
        }
        // Names not matched here do nothing. Both "个人桩" and "NIC个人桩" open NicListActivity.
        when (shortcutFunc.funcName) {
            "发票" -> activity.startActivity(Intent(activity, InvoiceOrderListActivity::class.java))
            "订单" -> activity.startActivity(Intent(activity, MyOrderActivity::class.java))
            "充值" -> activity.startActivity(Intent(activity, RechargeActivity::class.java))
            "资料" -> activity.startActivity(Intent(activity, MyUserInfoActivity::class.java))
            "爱车" -> activity.startActivity(Intent(activity, MyCarListActivity::class.java))
            "钱包" -> activity.startActivity(Intent(activity, MyWalletActivity::class.java))
            "交易" -> activity.startActivity(Intent(activity, MyTransactionsRecordActivity::class.java))
            "检测" -> activity.startActivity(Intent(activity, VehicleReportActivity::class.java))
            "卡券" -> activity.startActivity(Intent(activity, MyCardTicketActivity::class.java))
            "提醒" -> activity.startActivity(Intent(activity, MsgCenterActivity::class.java))
            "客服" -> activity.startActivity(Intent(activity, CustomerServiceActivity::class.java))
            "收藏" -> activity.startActivity(Intent(activity, MyStationCollectActivity::class.java))
            "筛选" -> activity.startActivity(Intent(activity, SettingPreferenceActivity::class.java))
            "更多" -> activity.startActivity(Intent(activity, ShortcutFuncActivity::class.java))
            "个人桩" -> activity.startActivity(Intent(activity, NicListActivity::class.java))
            "NIC个人桩" -> activity.startActivity(Intent(activity, NicListActivity::class.java))
        }
    }

    fun toWebView(activity: Activity, title: String, url: String) {
        val intent = Intent(activity, CommonWebActivity::class.java)
        // These extras are what CommonWebActivity reads for its title, its URL and whether to hide
        // its own nav bar.
        intent.putExtra("BUNDLE_WEB_TITLE", title)
        intent.putExtra("BUNDLE_WEB_URL", url)
        intent.putExtra("BUNDLE_WEB_HIDE_NAV_BAR", true)
        // Starts from the caller's activity, so the web page sits on top of that activity's task.
        activity.startActivity(intent)
    }
}
