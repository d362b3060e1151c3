/*
 * Enables one of two app components, the default or a 2022 Spring Festival one, depending on
 * whether today falls in a fixed window. doWork compares the icon type stored in MMKV with the
 * window and, on a mismatch, switches components before saving the new type.
 */
package com.prilelor.newenergyandroid.worker

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import java.text.SimpleDateFormat
import java.util.Date

class HolidayIconWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    //默认图标
    private val icon_default = 0
    //2022年 春节图标
    private val Icon_holiday_2022_new_year = 1

    /**
     * Index 0 is icon_default and index 1 is Icon_holiday_2022_new_year, because setComponentState
     * enables the entry whose index equals the type.
     */
    private val componentNameList = mutableListOf<ComponentName>(
    ComponentName(context,"com.prilelor.newenergyandroid.ui.activity.SplashActivity"),
    ComponentName(context,"com.prilelor.newenergyandroid.NewYear2022")
    )
    override fun doWork(): Result {
        val iconType = MMKVHelper.getHolidayIcon()
        // For example, type 0 inside the window switches to 1, and type 1 outside it switches back
        // to 0. Any other stored type changes nothing.
        if (iconType == icon_default){
            if(isIn2022NewYearDay()){
                if (MMKVHelper.getHolidayIcon() == icon_default){
                    setComponentState(Icon_holiday_2022_new_year)
                    MMKVHelper.setHolidayIcon(Icon_holiday_2022_new_year)
                }
            }
        }else if (iconType == Icon_holiday_2022_new_year){
            if (!isIn2022NewYearDay()){
                if (MMKVHelper.getHolidayIcon() == Icon_holiday_2022_new_year){
                    setComponentState(icon_default)
                    MMKVHelper.setHolidayIcon(icon_default)
                }
            }
        }
        return Result.success()
    }

    private fun isIn2022NewYearDay():Boolean{
        // The window runs from 2022-01-31 00:00:00 to 2022-02-05 23:59:59 in the default time
        // zone, and Timestamp.isEffectiveDate decides containment.
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
        val startTime = sdf.parse("2022-01-31 00:00:00")
        val endTime = sdf.parse("2022-02-05 23:59:59")
        val now = Date()
        return Timestamp.isEffectiveDate(now,startTime,endTime)
    }

    /**
     * Enables the entry at index and disables all others, skipping entries already in the target
     * state. An index outside the list disables both.
     */
    private fun setComponentState(index:Int) {
        val packageManager = applicationContext.packageManager
        for (index1 in componentNameList.indices){
            val state = packageManager.getComponentEnabledSetting(componentNameList[index1])
            if (index1 == index){
                if (state != PackageManager.COMPONENT_ENABLED_STATE_ENABLED){
                    packageManager.setComponentEnabledSetting(componentNameList[index1]
                        ,PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP)
                }
                val cur = componentNameList[index1]
            }else{
                if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED){
                    packageManager.setComponentEnabledSetting(componentNameList[index1]
                        ,PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP)
                }
            }
        }
    }
}
