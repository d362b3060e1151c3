/*
 * Hosts the Flutter UI and passes NFC tag reads, notification taps and payment results into Dart
 * over method channels. configureFlutterEngine registers the map view factory and the
 * "ne_native_flutter" channel that NfcChannelHandler serves. A tag UID that arrives before the
 * channel is ready is kept in pendingNfcUid and sent one second after setup. onResume turns on NFC
 * foreground dispatch and onPause turns it off. Tags from onCreate, onNewIntent and onResume all
 * pass through handleNfcIntent, which strips the tag extra so the same intent is not reported
 * twice.
 */
package com.prilelor.newenergy_flutter

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.tencent.mmkv.MMKV
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity: FlutterActivity() {
    
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Built in onCreate. It targets this activity with SINGLE_TOP and CLEAR_TOP, so dispatched
     * tags arrive through onNewIntent instead of starting a new instance.
     */
    private lateinit var pendingIntent: PendingIntent
    private var currentIntent: Intent? = null
    
    private var channelHandler: NfcChannelHandler? = null
    /**
     * Holds only the latest UID, so a second tag read before setup overwrites the first.
     */
    private var pendingNfcUid: String? = null
    private var isFlutterEngineConfigured = false
    
    /**
     * Each byte becomes two uppercase hex digits; for example, -1 gives "FF" and 10 gives "0A".
     */
    private fun byteToHex(byte: Byte): String = "%02X".format(byte)

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        
        // 注册地图 Platform View
        flutterEngine.platformViewsController.registry.registerViewFactory("com.newenergy.map/view",
            MapViewFactory(flutterEngine.dartExecutor.binaryMessenger))
        
        // 创建 MethodChannel 并交给 NfcChannelHandler 处理
        val methodChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "ne_native_flutter",
        )
        channelHandler = NfcChannelHandler(this).also { handler ->
            handler.bindChannel(methodChannel)
        }
        methodChannel.setMethodCallHandler(channelHandler?.getHandler())
        isFlutterEngineConfigured = true
        
        // The delayed send runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        pendingNfcUid?.let { storedUid ->
            Log.d("NFC@@", "处理延迟的NFC UID: $storedUid")
            lifecycleScope.launch {
                delay(1000)
                channelHandler?.sendNfcUid(storedUid)
                pendingNfcUid = null
            }
        }
    }
    
    fun handleNfcIntent(intent: Intent?) {
        Log.d("NFC@@", "开始处理NFC Intent: ${intent?.action}")
        var nfcId: String? = null
        if (intent?.hasExtra(NfcAdapter.EXTRA_TAG) == true) {
            // Tag id bytes [0x04, 0xA1] give the UID "04A1".
            intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)?.id?.let {
                nfcId = it.joinToString(separator = "", transform = ::byteToHex)
            }
            Log.d("NFC@@", "检测到NFC标签，UID: $nfcId")
            // An empty id returns here, before the tag extra is removed.
            if (nfcId.isNullOrEmpty() || nfcId == "null") return
            handleNfcUid(nfcId!!)
            // Removing the extra means the later handleNfcIntent call from onResume, which reads
            // the same intent, finds no tag and skips it.
            intent.removeExtra(NfcAdapter.EXTRA_TAG)
        } else {
            Log.d("NFC@@", "Intent不包含NFC标签数据")
        }
    }

    fun handleNotificationIntent(intent: Intent?) {
        // Only intents flagged from_notification are forwarded, and tabIndex is -1 when the extra
        // is absent.
        if (intent?.getBooleanExtra("from_notification", false) == true) {
            val notificationType = intent.getStringExtra("notification_type")
            val orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE")
            val plateNumber = intent.getStringExtra("BUNDLE_ORDER_PLATE_NUMBER")
            val tabIndex = intent.getIntExtra("tabIndex", -1)
            
            // 通过 MethodChannel 向 Flutter 传递通知点击事件
            flutterEngine?.dartExecutor?.binaryMessenger?.let { binaryMessenger ->
                val methodChannel = MethodChannel(binaryMessenger, "com.prilelor.newenergy_flutter/notification")
                methodChannel.invokeMethod("handleNotification", mapOf(
                    "type" to notificationType,
                    "orderCode" to orderCode,
                    "plateNumber" to plateNumber,
                    "tabIndex" to tabIndex
                ))
            }
        }
    }

    fun handleNfcUid(nfcUid: String) {
        Log.d("NFC@@", "处理NFC UID: $nfcUid, isFlutterEngineConfigured: $isFlutterEngineConfigured")
        // When the handler is released or not yet built, the UID is stored and delivered later by
        // configureFlutterEngine.
        if (isFlutterEngineConfigured && channelHandler != null) {
            channelHandler?.sendNfcUid(nfcUid)
        } else {
            Log.d("NFC@@", "Flutter引擎未准备好，保存NFC UID等待处理")
            pendingNfcUid = nfcUid
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only "fail" and "cancel" (ignoring case) produce a message; success and unknown values
        // send nothing to Flutter.
        if (data != null && data.extras != null) {
            val payResult = data.extras?.getString("pay_result")
            var msg = ""
            var code = ""
            when {
                "success".equals(payResult, true) -> {}
                "fail".equals(payResult, true) -> {
                    code = "9999";msg = "云闪付支付失败！"
                }
                "cancel".equals(payResult, true) -> {
                    code = "1000";msg = "取消支付"
                }
            }
            if (msg.isNotEmpty()) {
                // 通过 NfcChannelHandler 发送支付结果
                channelHandler?.sendPayResult(msg, code)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MMKV.initialize(this)
        currentIntent = intent
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        val targetIntent = Intent(this, javaClass).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // FLAG_MUTABLE is required so the NFC system can attach the tag extras to this intent
        // during foreground dispatch.
        pendingIntent = PendingIntent.getActivity(
            this,
            0,
            targetIntent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        handleNfcIntent(currentIntent)
        handleNotificationIntent(currentIntent)
    }
    override fun onDestroy() {
        // Clearing the handler and the flag makes later UIDs go to pendingNfcUid instead of a
        // released handler.
        channelHandler?.release()
        channelHandler = null
        isFlutterEngineConfigured = false
        
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        currentIntent = intent
        handleNfcIntent(intent)
        handleNotificationIntent(intent)
    }
   override fun onPause() {
        super.onPause()
        // Foreground dispatch may only be enabled while the activity is resumed, so it is turned
        // off here to pair with onResume.
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()
        nfcAdapter?.let { adapter ->
            try {
                val filters = arrayOf(
                    IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                    IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
                )
                // A single empty tech list combined with the NDEF and TAG filters.
                val techLists = arrayOf(arrayOf<String>())
                adapter.enableForegroundDispatch(this, pendingIntent, filters, techLists)
            } catch (e: IllegalStateException) {
                // Activity 不在前置状态时的处理
                Log.e("NFC", "前台调度启用失败", e)
            }
        }
        handleNfcIntent(intent)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
