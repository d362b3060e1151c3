/*
 * Exposes login and profile state with no in-memory copy: each property reads or writes MMKVHelper
 * on every access, so values reflect storage at call time. Logged-in status depends only on
 * whether a stored token record exists. signOut clears the stored session, posts to listeners over
 * LiveEventBus and removes the home-screen shortcut, which enableDisableShortcut manages through
 * ShortcutManager on API 25 and above.
 */
package com.prilelor.newenergyandroid.manager

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.model.UserInfoRsp
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.utils.MMKVHelper

object UserManager {

    /**
     * JvmName keeps the property getter's JVM signature from clashing with the isLogin() function
     * below.
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = null != loginRsp
    fun isLogin(): Boolean = isLogin
    val loginRsp: LoginRsp?
        get() = MMKVHelper.getTokenInfo()

    /**
     * The renamed accessors avoid clashing with the explicit getUserInfo and setUserInfo
     * functions, and the setter passes the value to MMKVHelper unchanged.
     */
    @get:JvmName("userInfoValue") @set:JvmName("userInfoValue")
    var userInfo: UserInfoRsp?
        get() = MMKVHelper.getUserInfo()
        set(userRsp) = MMKVHelper.setUserInfo(userRsp)
    fun getUserInfo(): UserInfoRsp? = userInfo
    fun setUserInfo(userRsp: UserInfoRsp?) { userInfo = userRsp }

    @get:JvmName("personalValue") @set:JvmName("personalValue")
    var personal: PersonalRsp?
        get() = MMKVHelper.getPersonal()
        set(personalRsp) = MMKVHelper.setPersonal(personalRsp)
    fun getPersonal(): PersonalRsp? = personal
    fun setPersonal(personalRsp: PersonalRsp?) { personal = personalRsp }

    val userLogo: String?
        get() = MMKVHelper.getUserLogo()

    /**
     * After the token is removed, isLogin turns false at once, because it reads storage on each
     * call.
     */
    fun signOut() {
        enableDisableShortcut(CustomApplication.inst, "shortcut_code", false)
        LiveEventBus.get<Boolean>("EVENT_TOKEN_OVERDUE").post(false)
        MMKVHelper.removeTokenInfo()
        MMKVHelper.removeUserInfo()
        MMKVHelper.removePersonal()
        MMKVHelper.setMsgUnreadCount(0)
        MMKVHelper.setNicList(emptyList())
    }

    fun enableDisableShortcut(context: Context, shortcutId: String, enabled: Boolean) {
        // Dynamic shortcuts need API 25 (N_MR1), and below it the call does nothing.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            val relaunchIntent = Intent(context, MainActivity::class.java)
            relaunchIntent.action = Intent.ACTION_VIEW
            relaunchIntent.data = Uri.parse("MeowCodeActivity")
            val shortcutInfo = ShortcutInfo.Builder(context, shortcutId)
                .setShortLabel(context.getString(R.string.title_my_code))
                .setLongLabel(context.getString(R.string.title_my_code))
                .setIcon(Icon.createWithResource(context, R.mipmap.icon_shortcut_code))
                .setIntent(relaunchIntent)
                .setDisabledMessage(context.getString(R.string.title_my_code))
                .build()
            // Enabling removes the same id first, so each call rebuilds the shortcut from this
            // info, while disabling only removes it.
            if(enabled) {
                shortcutManager.removeDynamicShortcuts(listOf(shortcutId))
                shortcutManager.addDynamicShortcuts(listOf(shortcutInfo))
            }else{
                shortcutManager.removeDynamicShortcuts(listOf(shortcutId))
            }
        }
    }

}
