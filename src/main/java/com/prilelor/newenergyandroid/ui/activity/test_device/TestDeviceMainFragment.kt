/*
 * Shows the home screen for the currently selected test device: refreshData reads the stored
 * device id, waits 500 ms, then asks TestDeviceMainViewModel for the device summary, and the
 * mainLiveData observer fills the name, today and month counts and the flow-query entry. Clicks
 * either open the list, order, detail and SIM traffic screens or post tab-switch events on
 * LiveEventBus. Unbinding goes through a confirm dialog, then clears the views and reloads
 * MainActivity's device list. The order, detail, unbind, flow-query and expiry-dialog handlers all
 * read the last value of mainLiveData, so they do nothing until a result carrying data has
 * arrived.
 */
package com.prilelor.newenergyandroid.ui.activity.test_device

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentTestDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.HomePersonalRO
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.nic.tool.NicTrafficActivity
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.ui.viewmodel.TestDeviceMainViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 测试设备-首页
 */
class TestDeviceMainFragment : BaseFragment<FragmentTestDeviceMainBinding>(), View.OnClickListener {

    @BindViewModel
    lateinit var mainViewModel: TestDeviceMainViewModel

    //当前首页设备检测号
    var deviceId: String = ""

    /**
     * The status bar view is found by id inside binding.root, so the layout must include a view
     * with id viewStatusBar.
     */
    override fun initView() {
        super.initView()

        //状态栏背景色
        binding.root.findViewById<View>(R.id.viewStatusBar).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.skin1_endColor))
    }

    override fun initData() {
        super.initData()

        // The first load goes through refreshData, so it also waits 500 ms and uses the id stored
        // in MMKV.
        refreshData()
    }

    override fun initListener() {
        super.initListener()

        // Posts true on every scroll change while scrollY is above 0, so the event repeats during
        // a scroll; returning to the top posts nothing.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0){
                //页面滚动后发送首页滚动事件
                LiveEventBus.get<Boolean>("EVENT_HOME_SCROLL").post(true)
            }
        }

        // Every clickable entry is routed to this fragment's onClick, which dispatches on the view
        // id.
        binding.apply {
            imvDeviceList.setOnClickListener(this@TestDeviceMainFragment)
            llFuncOrder.setOnClickListener(this@TestDeviceMainFragment)
            llFuncDeviceDetail.setOnClickListener(this@TestDeviceMainFragment)
            llFuncUnbind.setOnClickListener(this@TestDeviceMainFragment)
            llFuncFlowQuery.setOnClickListener(this@TestDeviceMainFragment)

            rlHomeTopTab.setOnClickListener(this@TestDeviceMainFragment)
            rlPersonalTopTab.setOnClickListener(this@TestDeviceMainFragment)
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // Only a successful result updates the views, and data!! assumes success always carries
        // data; on failure the previous values stay. A null count shows "0", e.g. todayOrderCount
        // 5 shows "5" and null shows "0". The flow-query entry is shown only when iccid is
        // non-null and non-empty.
        mainViewModel.mainLiveData.observe(this){
            if (it.isSuccess){
                val data = it.data!!

                binding.apply {
                    txvDeviceName.text = data.equipName ?: ""
                    txvTodayCount.text = if (data.todayOrderCount != null) "${data.todayOrderCount}" else "0"
                    txvMonthCount.text = if (data.monthOrderCount != null) "${data.monthOrderCount}" else "0"
                    if (data.iccid?.isNotEmpty() == true){
                        llFuncFlowQuery.visible()
                    }else{
                        llFuncFlowQuery.gone()
                    }
                }
            }
        }
        // The emitted value is not used; the dialog is built from mainLiveData's current value, so
        // nothing shows if no device data has loaded yet.
        mainViewModel.flowCardTipLiveData.observe(this){
            showFlowCardBecomeDueDialog()
        }
        // On success the returned text is toasted, the screen is cleared and the host
        // MainActivity's navigation view model reloads its device list; a failure with a null
        // message shows nothing.
        mainViewModel.unbindLiveData.observe(this){
            if (it.isSuccess){
                showToast(it.data!!)

                emptyData()

                //请求底部栏设备列表
                val parentActivity = activity as MainActivity
                parentActivity.commonNaviViewModel.requestDeviceList()
            }else{
                it.message?.let {
                    showToast(it)
                }
            }
        }
        // Dismisses the progress HUD opened by toFlowQuery or by the expiry dialog's OK button
        // before handling the outcome. On success the SIM info is serialized with Gson into
        // BUNDLE_SIM_INFO for NicTrafficActivity.
        mainViewModel.simCardInfoLiveData.observe(this){
            dismissKProgressHUDDialog()

            if (it.isSuccess){
                val data = it.data
                val intent = Intent(requireContext(), NicTrafficActivity::class.java)
                intent.putExtra("BUNDLE_SIM_INFO", Gson().toJson(data))
                startActivity(intent)
            }else{
                val msg = it.message
                // Only this exact unsupported-query message gets a dialog; any other message is
                // toasted, and a null message shows nothing.
                if (msg == "您的流量卡不支持信息查询"){
                    showIKnowDialog(message = msg, btnOkText = getString(R.string.know))
                }else{
                    msg?.let {
                        showToast(msg)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.imvDeviceList          -> toDeviceList()           //设备列表
            R.id.llFuncOrder            -> toOrderList()            //订单管理
            R.id.llFuncDeviceDetail     -> toDeviceDetail()         //测试设备详情信息
            R.id.llFuncUnbind           -> toUnbindDevice()         //解绑当前设备
            R.id.llFuncFlowQuery        -> toFlowQuery()            //流量卡查询
            R.id.rlHomeTopTab           -> {
                //切换至测试设备首页
                val ro = HomePersonalRO("", 0, null)
                LiveEventBus.get<Any>("EVENT_HOME_PERSONAL").post(ro)
            }
            R.id.rlPersonalTopTab           -> {
                //切换至个人中心页
                val ro = HomePersonalRO("", 4, null)
                LiveEventBus.get<Any>("EVENT_HOME_PERSONAL").post(ro)
            }
        }
    }

    /**
     * 前往测试设备列表页
     */
    private fun toDeviceList() {
        startActivity(Intent(activity, TestDeviceListActivity::class.java))
    }

    /**
     * 前往流量卡信息
     */
    private fun toFlowQuery() {
        // Without loaded device data the click is ignored with no feedback; otherwise a HUD is
        // shown until simCardInfoLiveData reports back.
        if (mainViewModel.mainLiveData.value?.data != null){
            showKProgressHUDDialog(null)
            mainViewModel.simCardInfoQuery()
        }
    }

    /**
     * 前往测试订单列表页
     */
    private fun toOrderList() {
        val data = mainViewModel.mainLiveData.value
        if (data != null){
            val equip = data.data
            if (equip != null) {
                val intent = Intent(activity, TestDeviceOrderActivity::class.java)
                // The order screen receives equipNumber, while the detail screen receives equipId
                // under the same extra key.
                intent.putExtra("BUNDLE_TEST_DEVICE_CODE", equip.equipNumber)
                startActivity(intent)
            }
        }
    }

    /**
     * 前往测试设备详情页
     */
    private fun toDeviceDetail() {
        val data = mainViewModel.mainLiveData.value
        if (data != null){
            val equip = data.data
            if (equip != null){
                val intent = Intent(activity, TestDeviceDetailActivity::class.java)
                intent.putExtra("BUNDLE_TEST_DEVICE_CODE", equip.equipId)
                startActivity(intent)
            }
        }
    }

    /**
     * 对当前设备进行解绑
     */
    private fun toUnbindDevice() {
        // The unbind request is sent only from the OK callback; a null equipNumber is sent as an
        // empty string.
        val dialog = CommonBlackDialog(getString(R.string.dialog_title_warm_tips), "解绑后重新绑定,所有检测订单将无法查看", btnCancelText = "取消", btnOkText = "确定")
        dialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener{
            override fun onDialogOK() {
                val data = mainViewModel.mainLiveData.value
                if (data != null){
                    val equip = data.data
                    if (equip != null){
                        mainViewModel.unbindDevice(equip.equipNumber ?: "")
                    }
                }
            }

            override fun onDialogCancel() {
            }
        })
        dialog.show(childFragmentManager, "CommonBlackDialog")
    }

    /**
     * 流量卡到期展示
     * 校验对应提示后展示
     */
    private fun showFlowCardBecomeDueDialog() {
        // Status null or -1 returns at once, 0 returns below, 1 shows the due-soon text with
        // iccidCardInvalidDate (0 when null), and any other value, such as 2, shows the expired
        // text.
        val data = mainViewModel.mainLiveData.value?.data
        if (data != null){
            //流量卡状态(-1 表示非流量卡;，1 流量卡即将到期;2 流量卡已到期)
            val status = data.simCardExpiredStatus
            if (status == null || status == -1){
                return
            }

            // status is already known to be non-null here, so statusFlag always equals it.
            val statusFlag = data.simCardExpiredStatus ?: 0
            //到期时间
            val expiredTime = data.iccidCardInvalidDate ?: 0
            val equipId = data ?.equipId ?: ""

            if (statusFlag == 0) return

            val message = if (statusFlag == 1){
                getString(R.string.label_sim_card_overdue_tip_1, expiredTime)
            }else{
                getString(R.string.label_sim_card_overdue_tip_2)
            }

            // The third argument is true only for the due-soon case.
            val dialog = CommonBlackDialog(getString(R.string.dialog_title_warm_tips), message, statusFlag == 1, getString(R.string.dialog_button_close), getString(R.string.dialog_button_sim_info), true)
            dialog.setOnDialogWithNotRemindListener(object : CommonBlackDialog.OnDialogWithNotRemindListener{
                // If the not-remind box was ticked, the choice is stored per equipId and status
                // before the SIM info query; cancel stores the same choice without querying.
                override fun onDialogOK(notRemind: Boolean) {
                    if (notRemind){
                        //记录不再提醒
                        MMKVHelper.setSimCardNotRemind(equipId, statusFlag)
                    }

                    //查询具体信息
                    showKProgressHUDDialog(null)
                    mainViewModel.simCardInfoQuery()
                }

                override fun onDialogCancel(notRemind: Boolean) {
                    if (notRemind){
                        //记录不再提醒
                        MMKVHelper.setSimCardNotRemind(equipId, statusFlag)
                    }
                }
            })
            dialog.show(childFragmentManager, "CommonBlackDialog")
        }
    }

    /**
     * Both callbacks are empty, so the dialog only shows a message and no action follows either
     * button.
     */
    fun showIKnowDialog(title: String = getString(R.string.dialog_title_warm_tips), message: String, btnCancelText: String? = null, btnOkText: String? = getString(R.string.i_know)) {
        val dialog = CommonBlackDialog(title, message, btnCancelText = btnCancelText, btnOkText = btnOkText)
        dialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener{
            override fun onDialogCancel() {
            }

            override fun onDialogOK() {
            }
        })
        dialog.show(childFragmentManager, "CommonBlackDialog")
    }

    /**
     * 外部Activity设置显示的设备id
     */
    fun setDeviceHomeId(id: String){
        // Unlike refreshData, this requests at once without the 500 ms delay and does not read
        // MMKV; an empty id only clears the field and leaves the shown data as is.
        Log.i("数据", "设置设备检测id=$id")

        deviceId = id
        if (deviceId.isNotEmpty() && ::mainViewModel.isInitialized){
            mainViewModel.equipMain(deviceId)
        }
    }

    /**
     * 始终返回空字符串
     */
    fun getDeviceHomeId(): String {
        return ""
    }

    /**
     * 刷新数据
     */
    fun refreshData() {

        // The id stored in MMKV replaces any value set earlier through setDeviceHomeId.
        deviceId = MMKVHelper.getTestDeviceId()

        //延迟500毫秒后请求数据
        lifecycleScope.launch(Dispatchers.Main) {

            // The coroutine runs in lifecycleScope, so it is cancelled if the fragment is
            // destroyed during the wait. deviceId is read after the delay, so a setDeviceHomeId or
            // emptyData call within those 500 ms changes what is requested.
            delay(500)

            if (deviceId.isNotEmpty() && ::mainViewModel.isInitialized){
                mainViewModel.equipMain(deviceId)
                //切换顶部显示状态
                if ((activity as MainActivity).homeNIC){
                    binding.rlPersonalTopTab.visible()
                }else{
                    binding.rlPersonalTopTab.gone()
                }
            }
        }
    }

    /**
     * 清空当前测试设备数据
     */
    fun emptyData() {
        // Resets the field and the four views to their empty state, matching how null counts are
        // shown in the mainLiveData observer.
        deviceId = ""
        binding.txvDeviceName.text = ""
        binding.txvTodayCount.text = "0"
        binding.txvMonthCount.text = "0"
        binding.llFuncFlowQuery.gone()
    }
}
