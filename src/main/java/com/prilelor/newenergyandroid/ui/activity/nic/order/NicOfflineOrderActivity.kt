/*
 * Lists the offline orders cached for one device in MMKV, pulls more orders from the device over
 * Bluetooth through a WorkManager job, and uploads the cached list through the view model. Device
 * identifiers come from intent extras in initBefore and are reused as the MMKV key, as worker
 * input and in the upload call. A fetch enqueues BleGetOrderWorker and observes its WorkInfo to
 * drive a progress dialog, then reloads the list when the work succeeds. The upload result arrives
 * on uploadLiveData, which clears the cache and reloads. A wake lock is held from onCreate to
 * onDestroy, and onDestroy also clears the Bluetooth upgrading flag that is set before a fetch.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.carlt.networklibs.utils.NetworkUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityNicOfflineOrderBinding
import com.prilelor.newenergyandroid.extensions.setBackgroundColorEx
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.updateMeneTitleAndColor
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.adapter.NicOfflineOrderAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.NicOfflineOrderViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateNicOfflineOrderDetailActivity
import com.prilelor.newenergyandroid.widget.kprogresshud.KProgressHUD
import com.prilelor.newenergyandroid.worker.BleGetOrderWorker
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import java.util.UUID

class NicOfflineOrderActivity : BaseThemeActivity<ActivityNicOfflineOrderBinding>() {
    /**
     * Set from intent extras in initBefore, with an empty string when an extra is missing. snCode
     * and powerType go only into the worker input, deviceCode goes only to the upload call, and
     * deviceId keys the MMKV cache, the connection check, the worker input and the upload.
     */
    private lateinit var snCode: String
    private lateinit var deviceId: String
    private lateinit var deviceCode: String
    private var powerType = 0

    private var wakeLock: PowerManager.WakeLock? = null
    private var powerManager: PowerManager? = null
    private var hud: KProgressHUD? = null
    /**
     * These point into the progress dialog and are rebound each time showGetOfflineOrderDialog
     * inflates a new dialog. They stay null until the first RUNNING report with a nonzero total,
     * so updates use safe calls.
     */
    private var txvOrderTotal: TextView? = null
    private var txvOrderIndex: TextView? = null
    private var pgbOrder: CircularProgressBar? = null


    @BindViewModel
    lateinit var nicOfflineOrderViewModel: NicOfflineOrderViewModel


    private lateinit var orderAdapter: NicOfflineOrderAdapter

    lateinit var myAppTheme: ParentTheme


    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
        binding.txvEmptyOrder.setTextColor(myAppTheme.activityTextColor(this))

        binding.txvUploadOrder.setTextColorEx(myAppTheme.buttonDelTextColor(this))
        binding.txvUploadOrder.setBackgroundColorEx(myAppTheme.buttonDelBackground(this))
    }

    override fun getStartTheme(): AppTheme = ThemeManager.instance.currentTheme

    override fun getToolbarTitleId(): Int
        = R.string.label_offline_order

    override fun getLayoutId(): Int {
        return R.layout.activity_nic_offline_order
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun initBefore() {
        super.initBefore()
        // Missing extras fall back to empty strings, so the lateinit fields are always set before
        // initView and initData read them.
        snCode = intent.getStringExtra("BUNDLE_SN_CODE") ?: ""
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID") ?: ""
        deviceCode = intent.getStringExtra("BUNDLE_DEVICE_CODE") ?: ""
        powerType = intent.getIntExtra("BUNDLE_POWER_TYPE", 0)
    }

    override fun initView() {
        super.initView()
        // The theme is read here as well as in syncTheme, so the adapter has a theme when it is
        // constructed.
        myAppTheme = ThemeManager.instance.currentTheme as ParentTheme
        binding.rvOrderList.addItemDecoration(
            LinearMarginDecoration.create(
                10.dp2px,
                RecyclerView.VERTICAL
            )
        )
        binding.rvOrderList.layoutManager = LinearLayoutManager(binding.rvOrderList.context)
        orderAdapter = NicOfflineOrderAdapter(myAppTheme)
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            val item = orderAdapter.getItem(position)
            navigateNicOfflineOrderDetailActivity(this, item)
        }
        binding.rvOrderList.adapter = orderAdapter
    }

    override fun initData() {
        super.initData()

        // Passing true suppresses the fetch result toasts for the initial load.
        loadOrderList(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The wake lock is acquired right after creation and released only in onDestroy, so it
        // covers the screen's whole lifetime.
        initWakeLock()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Each upload result first dismisses the HUD shown in uploadOfflineOrder. On success the
        // cached list for deviceId is replaced with an empty one and reloaded with isFirst true,
        // so no fetch toast appears. A refresh event is also posted on the bus key for other
        // observers.
        nicOfflineOrderViewModel.uploadLiveData.observe(this) { res ->
            dismissKProgressHUDDialog()
            if (res.isSuccess()) {
                showToast("上传成功")
                MMKVHelper.setNicOfflineOrderList(deviceId, emptyList())
                loadOrderList(true)
                LiveEventBus.get<Boolean>("BUNDLE_NIC_ORDER_REFRESH").post(true)
            } else {
                // On failure a toast appears only when the result carries a non-null message.
                res.message?.let { message ->
                    showToast(message)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.txvGetOrder.setOnClickListener {
            // Clicks are disabled for 1.5 seconds, so a double tap cannot open two confirmation
            // dialogs.
            binding.txvGetOrder.isClickable = false
            startGetOrder()
            binding.txvGetOrder.postDelayed({ binding.txvGetOrder.isClickable = true }, 1500L)
        }
        binding.txvUploadOrder.setOnClickListener {
            binding.txvUploadOrder.isClickable = false
            uploadOfflineOrder()
            binding.txvUploadOrder.postDelayed({ binding.txvUploadOrder.isClickable = true }, 1500L)
        }
    }


    override fun onDestroy() {
        // This clears the upgrading flag set when a fetch was confirmed, even if the worker has
        // not finished. The wake lock is then released before super runs.
        NicBleManager.updateBleUpgrading(false)
        releaseWakeLock()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_common, menu)
        // The first item of the shared menu is relabeled as the intro entry. Selecting it opens a
        // bundled asset page in onOptionsItemSelected.
        menu.findItem(R.id.common_first).updateMeneTitleAndColor(
            this, getString(R.string.label_intro),
            R.color.text_yellow_4
        )
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.common_first -> {
                navigateCommonWebActivity(
                    this,
                    "离线订单说明",
                    "file:///android_asset/offline_order_description.html", false, true, null
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun startGetOrder() {
        // A fetch goes ahead only when getConnectUUID returns null for deviceId and NicBleManager
        // reports a connection. Otherwise only a toast is shown and nothing is enqueued.
        if (NicBleManager.getConnectUUID(deviceId) != null || !NicBleManager.isConnected()) {
            showToast("蓝牙未连接")
        } else {
            val dialog = MaterialDialog(this)
            dialog.message(R.string.dialog_message_order_get)
            dialog.negativeButton(R.string.cancle)
            dialog.positiveButton(R.string.ok) {
                // The flag is set before enqueueing and is reset in onDestroy.
                NicBleManager.updateBleUpgrading(true)
                // The worker input carries the serial, the device id, order type 0 and the power
                // type under BUNDLE_ keys.
                val data = Data.Builder()
                    .putString("BUNDLE_SN_CODE", snCode)
                    .putString("BUNDLE_DEVICE_ID", deviceId)
                    .putInt("BUNDLE_BLE_GET_ORDER_TYPE", 0)
                    .putInt("BUNDLE_POWER_TYPE", powerType)
                    .build()
                val request = OneTimeWorkRequest.Builder(BleGetOrderWorker::class.java)
                    .setInputData(data)
                    .addTag("BleGetOrderWorker")
                    .build()
                // The work is enqueued against the application context, while the observation in
                // listenWorker is tied to this activity's lifecycle.
                WorkManager.getInstance(CustomApplication.inst).enqueue(request)
                listenWorker(request.id)
            }
            dialog.show()
        }
    }

    //监听任务各个状态的情况
    private fun listenWorker(uuid: UUID) {
        // This activity is the lifecycle owner, so state updates stop reaching the UI once the
        // activity is destroyed.
        WorkManager.getInstance(CustomApplication.inst).getWorkInfoByIdLiveData(uuid)
            .observe(this) { workInfo ->
                if (workInfo != null) {
                    val state = workInfo.state
                    when (state) {
                        WorkInfo.State.RUNNING -> {
                            val progress: Data = workInfo.progress
                            val index = progress.getInt("BUNDLE_BLE_GET_ORDER_ORDER_INDEX", 0)
                            val total = progress.getInt("BUNDLE_BLE_GET_ORDER_ORDER_TOTAL", 0)
                            // Progress reports with a total of 0 are skipped, which also avoids
                            // dividing by zero. The first report with a nonzero total opens the
                            // dialog.
                            if (total == 0) {
                                return@observe
                            }
                            showGetOfflineOrderDialog()
                            // For example, index 3 with total 12 gives 3 / 12 × 100 = 25f.
                            val currentProgress = (index.toFloat() / total.toFloat()) * 100f
                            txvOrderIndex?.text = index.toString()
                            txvOrderTotal?.text = total.toString()
                            pgbOrder?.progress = currentProgress

                        }
                        WorkInfo.State.SUCCEEDED -> {
                            hud?.dismiss()
                            // Passing false makes loadOrderList show a toast for either outcome,
                            // depending on whether the reloaded cache is empty.
                            loadOrderList(false)
                        }
                        WorkInfo.State.FAILED -> {
                            hud?.dismiss()
                            val errorMsg =
                                workInfo.outputData.getString("BUNDLE_BLE_GET_ORDER_FAIL_REASON")
                            // A toast appears only when the worker's output holds a non-empty
                            // reason. Otherwise the failure just closes the dialog.
                            if (!errorMsg.isNullOrEmpty()) {
                                showToast("获取失败")
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
    }

    private fun uploadOfflineOrder() {
        // The empty-list check runs before the network check, so with no orders the network toast
        // never appears.
        if (orderAdapter.data.isEmpty()) {
            showToast("没有可以上传订单")
            return
        }
        if (!NetworkUtils.isAvailable()) {
            showToast("网络不可用")
            return
        }
        val dialog = MaterialDialog(this)
        dialog.title(R.string.dialog_title_order_upload)
        dialog.message(R.string.dialog_message_order_upload)
        dialog.negativeButton(R.string.cancle)
        dialog.positiveButton(R.string.ok) {
            // The HUD is shown right after the request is started, and dataObserver dismisses it
            // when uploadLiveData reports the result.
            nicOfflineOrderViewModel.nicOfflineOrderUpload(deviceId, deviceCode)
            showKProgressHUDDialog("上传订单中")
        }
        dialog.show()
    }

    private fun loadOrderList(isFirst: Boolean) {
        // The cached list is reversed for display. For example, stored entries A, B, C show as C,
        // B, A.
        val list = MMKVHelper.getNicOfflineOrderList(deviceId).toMutableList()
        list.reverse()
        orderAdapter.setNewInstance(list)
        if (list.isNotEmpty()) {
            binding.rvOrderList.visible()
            binding.txvEmptyOrder.gone()
        } else {
            binding.rvOrderList.gone()
            binding.txvEmptyOrder.visible()
        }
        // Toasts appear only for reloads after a fetch, when isFirst is false.
        if (!isFirst && list.isEmpty()) {
            showToast("暂无可获取订单")
        } else if (!isFirst && list.isNotEmpty()) {
            showToast("获取成功")
        }
    }

    private fun showGetOfflineOrderDialog() {
        // This runs on every RUNNING progress update, so an already visible HUD is kept and only
        // its views are updated. After a dismiss, the next call inflates a new view and rebinds
        // the three fields.
        if (hud?.isShowing == true) {
            return
        }
        val view = LayoutInflater.from(this).inflate(
            R.layout.dialog_get_offline_order, null
        )
        txvOrderTotal = view.findViewById(R.id.txvOrderTotal)
        txvOrderIndex = view.findViewById(R.id.txvOrderIndex)
        pgbOrder = view.findViewById(R.id.pgbOrder)
        hud = KProgressHUD.create(this)
            .setCustomView(view)
            .setDimAmount(0.5f)
            .setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        hud?.show()
    }


    private fun initWakeLock() {
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // FULL_WAKE_LOCK is acquired without a timeout, so it stays held until releaseWakeLock
        // runs.
        wakeLock =
            powerManager!!.newWakeLock(
                PowerManager.FULL_WAKE_LOCK,
                "chargeMew::My Lock"
            )
        wakeLock?.acquire()
    }

    private fun releaseWakeLock() {
        // The safe call makes this a no-op when no lock was created.
        wakeLock?.release()
    }
}
