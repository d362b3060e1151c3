package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCharging2Binding
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.CarChoiceAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonDialogFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration

class ChargingActivity2 : BaseActivity<ActivityCharging2Binding>() {

    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel

    //订单号
    lateinit var mainOrderCode: String

    /**
     * Forwarded to the cancel page and used to decide whether the one-time bind prompt applies.
     */
    private var customScene: String? = null

    private var bindCarId = ""

    //车牌号
    private var plateNumber = ""

    //底部弹出窗
    lateinit var bottomSheetDialog: BottomSheetDialog

    private var dialogOrderCar: CommonDialogFragment? = null

    //车辆列表
    private lateinit var carChoiceAdapter: CarChoiceAdapter


    //是否是反向充电
    var isDischarge = false

    private fun updateAddPlateNumber() {
        // A plate of the literal text "null" is treated the same as having no plate.
        if (plateNumber.isNotEmpty() && plateNumber != "null") {
            binding.txvBindCar.text = plateNumber
            binding.txvBindCar.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_13))
            // Pile mode 6 uses its own text colours, but only when this is not a reverse discharge
            // order.
            if (!isDischarge && chargingViewModel.orderDetailLiveData.value != null
                && chargingViewModel.orderDetailLiveData.value?.chargePileMode == 6) {
                binding.txvBindCar.setTextColor(Color.parseColor("#FFF4CDB2"))
            } else {
                binding.txvBindCar.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_13))
            }

            binding.btnBindCar.text = "更改"
            showAdDialog()
        } else {
            binding.btnBindCar.text = getString(R.string.label_add_plate)
            //绑定车牌
            binding.txvBindCar.text =
                if (chargingViewModel.selectByStationLiveData.value?.data?.parkFeeRemark.isNullOrEmpty()) "未绑定车牌" else "无车牌,无法减免"
            if (!isDischarge && chargingViewModel.orderDetailLiveData.value != null
                && chargingViewModel.orderDetailLiveData.value?.chargePileMode == 6) {
                binding.txvBindCar.setTextColor(Color.parseColor("#FFA69080"))
            } else {
                binding.txvBindCar.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.txt_enable_color))
            }

            // 每个订单只弹出一次绑定车牌弹窗
            if (!Utils.isZTest(customScene)) {
                // The flag is stored before the dialog is shown, so the prompt never returns for
                // this order, even if it is dismissed without a choice.
                if (!MMKVHelper.getOrderCar(mainOrderCode)) {
                    MMKVHelper.setOrderCar(mainOrderCode)
                    val dialogContent = SpannableString(getString(R.string.dialog_message_un_bind_car))

                    dialogOrderCar = DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        dialogContent,
                        "立即绑定",
                        "放弃绑定",
                        null,
                        object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                showAdDialog()
                            }
                        },
                        object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                //显示加载
                                showKProgressHUDDialog("")
                                chargingViewModel.myCarList()
                            }
                        },
                        null,
                        null,
                        null,
                        true
                    )
                    // The ad dialog is not shown here. The first callback shows it, and the other
                    // one loads the car list instead.
                    return
                }
            }
            // Avoids stacking the ad dialog over another dialog that is already open.
            if (!isDialogShowing()) {
                showAdDialog()
            }

        }

    }

    override fun initListener() {
        super.initListener()
        binding.rlOccupy.setOnClickListener(OccupyClickListener(binding.rlOccupy, this))

        //图片点击
        binding.imvMeowShieldMark.setOnClickListener {
            chargingViewModel.orderDetailLiveData.value?.let {
                // The URL template takes the main order code first and the detail order code
                // second, so the argument order must match the template.
                val webUrl = String.format(
                    Environments.getWebUrl(WebType.CHARGING_SAFETY_CURVE),
                    mainOrderCode,
                    it.orderCode
                )
                navigateCommonWebActivity("", webUrl)
            }
        }

        binding.btnChargingPower.setOnClickListener(ChargingPowerClickListener(binding.btnChargingPower, this))
        binding.txvStationName.setOnClickListener(StationNameClickListener(binding.txvStationName, this))

        //停止充电
        binding.txvStopCharge.setOnClickListener(StopChargeClickListener(binding.txvStopCharge, this))

        //停止自检
        binding.txvStopTest.setOnClickListener(StopTestClickListener(binding.txvStopTest, this))

        //绑定车牌
        binding.rlBindCar.setOnClickListener(BindCarClickListener(binding.rlBindCar, this))

        //功率泡泡点击
        binding.llPao.setOnClickListener(PaoClickListener(binding.llPao, this))
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * 沉浸式
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarColor(android.R.color.transparent) //状态栏颜色，不写默认透明色
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .navigationBarColor(R.color.bg_charging_1)
            .init()
    }

    /**
     * 填充充电数据
     */
    private fun fillChargingData(
        voltage: String?,
        current: String?,
        power: String?
    ) {
        // Sizes are in dp because the second argument is true. The power decimals stay larger (20)
        // than the voltage and current decimals (14).
        val absoluteSizeSpan = AbsoluteSizeSpan(20, true)
        val smallAbsoluteSizeSpan = AbsoluteSizeSpan(14, true)


        // If the text has no '.', indexOf gives -1 and the span starts at 0, so the whole value is
        // drawn small. For "380.5", only "5" gets the smaller size.
        val voltageBuilder = SpannableString(voltage)
        if (!voltage.isNullOrEmpty())
            voltageBuilder.setSpan(
                smallAbsoluteSizeSpan,
                voltageBuilder.indexOf('.') + 1,
                voltageBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        val currentBuilder = SpannableString(current)
        if (!current.isNullOrEmpty())
            currentBuilder.setSpan(
                smallAbsoluteSizeSpan,
                currentBuilder.indexOf('.') + 1,
                currentBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        val powerBuilder = SpannableString(power)
        if (!power.isNullOrEmpty())
            powerBuilder.setSpan(
                absoluteSizeSpan,
                powerBuilder.indexOf('.') + 1,
                powerBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        binding.txvChargingVoltage.text = voltageBuilder
        binding.txvChargingCurrent.text = currentBuilder
        binding.txvChargingPower.text = powerBuilder
    }

    /**
     * 底部弹出框车牌
     */
    private fun showChoiceMyCar() {
        val popView: View = View.inflate(this, R.layout.dialog_choice_car, null)
        // A new sheet and adapter are built on every call. The close listener works on the latest
        // bottomSheetDialog assigned here.
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val carListRv =
            popView.findViewById<RecyclerView>(R.id.rvCarList)

        //分割线
        carListRv.addItemDecoration(
            LinearDividerDecoration.create(
                ContextCompat.getColor(carListRv.context, R.color.colorDivider),
                1.dp2px,
                15.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        //添加管理适配器
        carListRv.layoutManager = LinearLayoutManager(this)
        carChoiceAdapter = CarChoiceAdapter()
        carChoiceAdapter.setOnItemClickListener { _, _, position ->
            showKProgressHUDDialog("")
            // The discharge flag goes with the binding request, so the same sheet serves both
            // charging and discharging orders.
            chargingViewModel.orderBandCar(
                mainOrderCode,
                carChoiceAdapter.data[position],
                isDischarge
            )
        }
        carListRv.adapter = carChoiceAdapter
        // The list is copied into a new mutable list, so the adapter never edits the LiveData
        // value itself.
        carChoiceAdapter.setNewInstance(chargingViewModel.carListLiveData.value?.toMutableList())

        // An empty bindCarId means no car is bound yet, so no row is marked as chosen.
        if (bindCarId.isNotEmpty()) {
            carChoiceAdapter.updateChoiceCarId(bindCarId)
        }

        val closeView = popView.findViewById<View>(R.id.imvCloseDialog)
        closeView.setOnClickListener(CloseDialogClickListener(closeView, this))

        val addCarView = popView.findViewById<View>(R.id.btnAddCar)
        addCarView.setOnClickListener(AddCarClickListener(addCarView, this))

        bottomSheetDialog.setContentView(popView)
        bottomSheetDialog.show()
    }

    //放电成功
    private fun dischargeSuccessful() {
        clearPage()
        // Only the main order code is passed on to DischargeSuccessfulActivity.
        val intent = Intent(this, DischargeSuccessfulActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
        startActivity(intent)
        finishPage()
    }

    //取消充电跳转详情
    private fun cancelChargeToDetail(
        mobilePayFail: Boolean, // 移动支付失败
        paymentType: Int //移动支付方式
    ) {
        // The page is cleared before the next screen starts, and then this activity is finished.
        clearPage()
        val intent = Intent(this, ChargingCancelActivity::class.java)
        // These extra keys must match what ChargingCancelActivity reads. BUNDLE_ORDER_TYPE carries
        // the discharge flag.
        intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra("BUNDLE_ORDER_PAY_FAIL", mobilePayFail)
        intent.putExtra("BUNDLE_ORDER_PAY_TYPE", paymentType)
        intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)
        finishPage()
    }

}
