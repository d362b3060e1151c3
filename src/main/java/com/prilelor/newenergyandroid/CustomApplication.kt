/*
 * Sets up the process-wide services once at startup. The companion returns the running instance,
 * and through it code reaches the current location, the log database and the video cache. onCreate
 * stores the instance before anything else, then initializes MMKV, points Retrofit at the saved
 * server, and starts the remaining SDKs.
 */
package com.prilelor.newenergyandroid

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.amap.api.maps.model.LatLng
import com.carlt.networklibs.NetworkManager
import com.clj.fastble.BleManager
import com.danikula.videocache.HttpProxyCacheServer
import com.kingja.loadsir.core.LoadSir
import com.prilelor.newenergyandroid.ble.obs.AppBackgroundObserver
import com.prilelor.newenergyandroid.common.MyRetrofitConfig
import com.prilelor.newenergyandroid.data.LogRoomDatabase
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.ui.activity.X5InitCallback
import com.prilelor.newenergyandroid.utils.BuglyHelper
import com.prilelor.newenergyandroid.widget.loadsir.EmptyCallback
import com.prilelor.newenergyandroid.widget.loadsir.ErrorCallback
import com.prilelor.newenergyandroid.widget.loadsir.LoadingCallback
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.zhan.mvvm.KtArmor
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class CustomApplication : Application() {

    /** The share channel id of the signed-in user (PersonalIndexViewModel sets it). */
    var CHID: String = ""

    /** Set while the upgrade dialog is up, so it is not shown twice. */
    var upgradeDialogIsShow = false

    /**
     * Falls back to MyLocationManager.defaultLocation while no location is known.
     */
    val myLocation: LatLng
        get() = MyLocationManager.myLocation ?: MyLocationManager.defaultLocation

    /**
     * Made on the first getProxy call and kept for the life of the process.
     */
    private var proxy: HttpProxyCacheServer? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        // Reads the saved server choice through MMKVHelper, so MMKV is initialized on the line
        // before; type 2 picks the third BASE_URLS entry, and type 4 picks the custom address.
        RetrofitUrlManager.getInstance().setGlobalDomain(Environments.realBaseUrl)
        KtArmor.init(this, MyRetrofitConfig())
        LoadSir.beginBuilder()
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .commit()
        JPushInterface.init(this)
        JVerificationInterface.init(this)
        QbSdk.initX5Environment(this, X5InitCallback())
        BuglyHelper.initBuglySDK()
        BleManager.getInstance().init(this)
        NetworkManager.getInstance().init(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppBackgroundObserver())
    }

    /** The diagnostics log database (data.XLogUtils). */
    fun getXLogData(): LogRoomDatabase = LogRoomDatabase.getDatabase(this)

    /** The video cache of the banner adapters, made once. */
    fun getProxy(context: Context): HttpProxyCacheServer =
        proxy ?: HttpProxyCacheServer(context.applicationContext).also { proxy = it }

    companion object {
        /**
         * Reading inst before onCreate has run throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: CustomApplication

        val inst: CustomApplication
            /**
             * Without this name the JVM getter would also be getInst() and would clash with the
             * function below.
             */
            @JvmName("inst") get() = instance

        @JvmStatic
        fun getInst(): CustomApplication = instance
    }
}
