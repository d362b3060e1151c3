/*
 * Holds the app's current theme in one shared LiveData and falls back to a theme picked from the
 * MMKV-stored value when none is set. init must run before the one-argument changeTheme, because
 * that overload uses the stored activity. Each change syncs the activity first, then publishes the
 * new theme.
 */
package com.prilelor.newenergyandroid.theme.base

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.DefaultTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.utils.MMKVHelper

class ThemeManager {

    companion object {
        @JvmField val instance = ThemeManager()
        fun getInstance() = instance
    }

    private val liveTheme = MutableLiveData<AppTheme>()

    private lateinit var activity: BaseThemeActivity<*>

    fun init(activity: BaseThemeActivity<*>, defaultTheme: AppTheme) {
        this.activity = activity
        // Seeds the LiveData only for a theme whose id is not -1 and whose isSave returns true; a
        // null flag counts as false.
        if (defaultTheme.id() != -1 && defaultTheme.isSave() == true) {
            liveTheme.value = defaultTheme
        }
    }

    fun getCurrentTheme(): AppTheme = getCurrentLiveTheme().value ?: getLocalTheme()

    fun getCurrentLiveTheme() = liveTheme

    // Property forms, as most callers read them.
    val currentTheme: AppTheme
        @JvmName("currentThemeValue") get() = getCurrentTheme()
    val currentLiveTheme: MutableLiveData<AppTheme>
        @JvmName("currentLiveThemeValue") get() = liveTheme

    //获取缓存的主题
    private fun getLocalTheme(): ParentTheme{
        // Stored 1 gives DefaultTheme; 0 and every other value give BlackTheme.
        return when(MMKVHelper.theme) {
            0 -> BlackTheme()
            1 -> DefaultTheme()
            else -> BlackTheme()
        }
    }

    fun changeTheme(newTheme: AppTheme) {
        // An equal id skips the work, so picking the current theme again does not resync.
        if (getCurrentTheme().id() == newTheme.id()) {
            return
        }
        activity.syncTheme(newTheme)
        getCurrentLiveTheme().value = newTheme
    }

    fun changeTheme(activity: BaseThemeActivity<*>, newTheme: AppTheme) {
        if (getCurrentTheme().id() == newTheme.id()) {
            return
        }
        activity.syncTheme(newTheme)
        getCurrentLiveTheme().value = newTheme
    }
}
