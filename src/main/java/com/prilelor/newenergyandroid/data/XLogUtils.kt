/*
 * Records diagnostic entries into the Room log table and prunes old ones. insertItem runs only for
 * a logged-in user. On a new background thread it turns an XLogItem into JSON, stamps it with the
 * current time and the user id, and inserts it through the database from
 * CustomApplication.inst.getXLogData(). delOverTimeItems deletes rows older than three days.
 */
package com.prilelor.newenergyandroid.data

import android.content.Context
import com.google.gson.Gson
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.PersonalRsp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.Executors

/**
 * 日志记录工具
 */
class XLogUtils {

    companion object{

        private fun getXLogPath(context: Context):String{
            return "${context.codeCacheDir.absolutePath}/log"
        }

        const val COMMON = "COMMON" // BASE
        const val BLE = "BLE" // BLE 蓝牙连接操作
        const val SCAN_PERMISSION = "PERMISSION" // 权限通过记录

        fun insertItem(logType:String,content:String){
            // Nothing is recorded while no user is logged in.
            if(!UserManager.isLogin()){
                return
            }

            Executors.newSingleThreadExecutor().execute {
                val g = Gson()
                val itemStr = g.toJson(XLogItem(logType,content))
                val time = Calendar.getInstance().timeInMillis
                val timeStr = getTimeStr(time)
                val personal: PersonalRsp? = UserManager.getPersonal()
                // Uses the literal guest label when no personal profile is available.
                val userId: String = personal?.userId ?: "游客"
                val xLogItem = Log(content = itemStr,createDateLong = time, createDate = timeStr, uid = userId)
                CustomApplication.inst.getXLogData().LogDao().insert(xLogItem)
            }
        }

        private fun getTimeStr(createDateLong:Long):String{
            // The pattern gives millisecond precision. A new formatter is made on each call, so no
            // SimpleDateFormat instance, which is not thread-safe, is shared between threads.
            val simpledateformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS")
            return simpledateformat.format(createDateLong)

        }

        fun getAllItems(){
            Executors.newSingleThreadExecutor().execute {
                var items = CustomApplication.inst.getXLogData().LogDao().getItems()
                var g = Gson()
                g.toJson(items)
            }

        }

        /**
         * 删除3天前的数据
         */
        fun delOverTimeItems(){
            // The cutoff is computed on the calling thread and then passed to the background
            // delete.
            val nowT = Calendar.getInstance()
            nowT.add(Calendar.DATE,-3)
            Executors.newSingleThreadExecutor().execute {
                CustomApplication.inst.getXLogData().LogDao().deleteTime(nowT.timeInMillis)
            }
        }
    }
}
