/*
 * Lets the user pick a parking lot and one of their cars, asks the view model for that car's
 * parking orders, and opens a WeChat mini program for payment when any are found. Lot and car
 * lists arrive through view-model LiveData watched in dataObserver. City and lot names are
 * flattened into the two string lists the options picker shows, while the chosen objects are kept
 * in currentParkLot and currentCar. queryOrder needs both choices set; the order observer then
 * either shows the empty notice or launches the mini program and closes the screen.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityParkingQueryBinding
import com.prilelor.newenergyandroid.databinding.DialogChoiceCarBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.ParkLotAppVOS
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.adapter.CarChoiceAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.ParkingQueryViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration

class ParkingQueryActivity : BaseActivity<ActivityParkingQueryBinding>() {
    @BindViewModel
    lateinit var parkingQueryViewModel: ParkingQueryViewModel

    override fun getLayoutId() = R.layout.activity_parking_query

    override fun getToolbarTitleId() = R.string.title_park_query

    /**
     * A new adapter is created each time the car dialog opens. The car-list observer also pushes
     * fresh data into it, so an open dialog updates after a reload.
     */
    private var carChoiceAdapter: CarChoiceAdapter? = null

    private var currentCar: MyCar? = null
    private var currentParkLot: ParkLotAppVOS? = null

    /**
     * Outer picker column, one city name per entry. options2Items holds that city's lot names at
     * the same index, so the two lists must stay aligned by position.
     */
    private var options1Items = arrayListOf<String>()// 城市
    private val options2Items = arrayListOf<ArrayList<String>>()// 停车场
    /**
     * Car id passed in by the caller; a loaded car with this id is preselected.
     */
    private var homeCarId = ""

    override fun initBefore() {
        super.initBefore()
        homeCarId = intent?.getStringExtra("BUNDLE_CAR_ID") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parkingQueryViewModel.findParkLotsGroupByCity()
        parkingQueryViewModel.myCarList()
    }

    /**
     * Reloads cars on every resume, so a car added through AddCarActivity from the dialog shows up
     * on return. onCreate issues the first load along with the lots.
     */
    override fun onResume() {
        super.onResume()
        parkingQueryViewModel.myCarList()
    }

    override fun initListener() {
        super.initListener()
        binding.txvSelectPark.setOnClickListener { showParkLotDialog() }
        binding.txvSelectCarNo.setOnClickListener { showChoiceMyCar() }

        binding.txvParkOrderQuery.setOnClickListener {
            queryOrder()
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        parkingQueryViewModel.parkLotListLiveData.observe(this) {
            // On failure the previous picker lists are kept as they are.
            if (it.isFailure()) return@observe
            options1Items.clear()
            it.data?.let { data ->
                data.forEach { item ->
                    options1Items.add(item.cityName)

                    // Only lots with a non-null name are added, the same filter the picker
                    // callback applies, so a lot's index here equals its index in that filtered
                    // list. Example: lots named null, P1, P2 give [P1, P2], and picking index 1
                    // resolves to P2.
                    var cityList = arrayListOf<String>()
                    item.parkLotAppVOS.forEach { parkLotItem ->
                        parkLotItem.name?.let { cityName ->
                            cityList.add(cityName)
                        }
                    }
                    // A city without named lots gets one blank entry so the second column is not
                    // empty. Selecting it resolves to no lot, because the filtered list has
                    // nothing at index 0, and the park text is cleared.
                    if (cityList.isEmpty()) {
                        cityList.add("")
                    }
                    options2Items.add(cityList)
                }
            }
        }
        parkingQueryViewModel.carListLiveData.observe(this) {
            carChoiceAdapter?.setNewInstance(it?.toMutableList())

            // Selects the car whose id matches homeCarId and shows its plate. This runs on every
            // reload, so after each resume it reapplies that choice, replacing a car picked in the
            // dialog.
            it.forEach { car ->
                if (car.id == homeCarId) {
                    currentCar = car
                    binding.txvSelectCarNo.setText(car.plateNumber)
                }
            }
        }
        // Answers a queryOrder call, so the progress dialog opened there is closed first. A failed
        // request and an empty list both show the empty notice.
        parkingQueryViewModel.orderLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val data = it.data
                if (data.isNullOrEmpty()) {
                    binding.txvOrderEmpty.visible()
                } else {
                    binding.txvOrderEmpty.gone()
                    // Any returned order launches payment. The orders themselves are not read;
                    // only the selected lot's id and the plate text are passed on.
                    payMinWX(currentParkLot?.id.toString())
                }
            } else {
                binding.txvOrderEmpty.visible()
            }
        }
    }

    /**
     * Opens the release build of the mini program at its parking-payment page, with the lot id and
     * the plate currently shown in txvSelectCarNo as query parameters. It then finishes this
     * activity.
     */
    private fun payMinWX(parklotId: String) {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 填小程序原始id
        req.path =
            "pages/business/parkingPayment/index?nodeType=7&parklotId=${parklotId}&plateNumber=${binding.txvSelectCarNo.text}"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版

        api.sendReq(req)
        finish()
    }


    /**
     * Checks the lot before the car, so with neither chosen only the lot prompt appears. A request
     * is sent only when the selected lot has a non-null id.
     */
    private fun queryOrder() {
        if (currentParkLot == null) {
            showToast("请选择停车场")
            return
        }

        if (currentCar == null) {
            showToast("请选择车辆")
            return
        }

        showKProgressHUDDialog(null)
        currentParkLot?.let {
            it.id?.let { parkId ->
                parkingQueryViewModel.queryParkOrder(
                    parkId,
                    currentCar?.plateNumber ?: ""
                );
            }
        }
    }

    /**
     * 弹出查询停车场
     */
    private fun showParkLotDialog() {
        // options1 indexes the city in the LiveData list and options2 the lot within that city's
        // named lots, matching how options1Items and options2Items were built.
        val pvOptions =
            OptionsPickerBuilder(
                this,
                OnOptionsSelectListener { options1: Int, options2: Int, _: Int, _: View? ->
                    // 返回的分别是三个级别的选中位置
                    currentParkLot =
                        parkingQueryViewModel.parkLotListLiveData.value?.data?.get(options1)?.parkLotAppVOS?.filter { it.name != null }?.getOrNull(options2)
                    binding.txvSelectPark.setText(currentParkLot?.name)
                })
                .setTitleText(getString(R.string.label_chioce_city))
                .setContentTextSize(16)//设置滚轮文字大小
                .setLineSpacingMultiplier(2.5f)
                .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
                .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white))
                .build<String>()
        pvOptions.setPicker(options1Items, options2Items)

        // Reaches into the picker's own title bar by its view id to give it rounded corners.
        val topbar = pvOptions.findViewById(R.id.rv_topbar) as RelativeLayout
        topbar.setBackgroundResource(R.drawable.picker_title_corner)

        pvOptions.show()
    }

    private fun showChoiceMyCar() {
        val dialogBinding = DialogChoiceCarBinding.inflate(LayoutInflater.from(this@ParkingQueryActivity))
        val dialog = BottomSheetDialog(this@ParkingQueryActivity, R.style.BottomSheetDialog)
        dialogBinding.rvCarList.addItemDecoration(
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(dialogBinding.rvCarList.context, R.color.colorDivider),
                size = 1.dp2px,
                leftMargin = 15.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        dialogBinding.rvCarList.layoutManager = LinearLayoutManager(this@ParkingQueryActivity)

        // The click handler takes the car from the adapter's data at the tapped position, shows
        // its plate and closes the dialog. Rapid repeat taps are dropped.
        carChoiceAdapter =
            CarChoiceAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                    currentCar = carChoiceAdapter!!.data[position]
                    binding.txvSelectCarNo.text = currentCar!!.plateNumber
                    dialog.dismiss()
                }
            }
        dialogBinding.rvCarList.adapter = carChoiceAdapter
        // Fills the list from the last loaded cars. A null value leaves it empty until the car
        // observer delivers data.
        carChoiceAdapter?.setNewInstance(parkingQueryViewModel.carListLiveData.value?.toMutableList())

        dialogBinding.imvCloseDialog.setOnSingleClickListener {
            dialog.dismiss()
        }
        dialogBinding.btnAddCar.setOnSingleClickListener {
            val intent = Intent(this@ParkingQueryActivity, AddCarActivity::class.java)
            // Tells AddCarActivity it was opened from the parking flow. The dialog stays open, and
            // onResume reloads the cars on return.
            intent.putExtra("BUNDLE_FROM_PARK_LOT", true)
            startActivity(intent)
        }

        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }
}
