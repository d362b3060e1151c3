/*
 * Lets the user pick a parking lot and one of their cars, then hands both to MonthChargeActivity
 * through SubmitClickListener. Car and city-grouped lot data arrive through parkViewModel's
 * LiveData, and the observers in dataObserver fill the plate label, the picker columns and any
 * open car dialog. The click listeners in this package share currentParkLot, choiceCar and
 * checkEmptyCar with this class, and checkEmptyCar tells the car-list observer whether a fetch
 * came from a tap or from onResume.
 */
package com.prilelor.newenergyandroid.ui.activity.car.mvp

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityTemporaryQueriesBinding
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.ParkLotAppVOS
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ChoiceCarDialog
import com.prilelor.newenergyandroid.ui.viewmodel.ParkViewModel
import com.zhan.mvvm.annotation.BindViewModel

class TemporaryQueriesActivity : BaseActivity<ActivityTemporaryQueriesBinding>() {
    @BindViewModel
    lateinit var parkViewModel: ParkViewModel

    /**
     * Internal so the click listeners can read and set them; submitting requires both to be
     * non-null.
     */
    internal var currentParkLot: ParkLotAppVOS? = null
    internal var choiceCar: MyCar? = null

    /**
     * Parallel picker columns: options2Items[i] holds the lot names of the city at
     * options1Items[i], and the picker callback maps the chosen indices back into the LiveData
     * list by the same positions.
     */
    private val options1Items = ArrayList<String>()
    private val options2Items = ArrayList<ArrayList<String>>()

    private var choiceCarDialog: ChoiceCarDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_temporary_queries

    override fun getToolbarTitleId(): Int = R.string.title_temporary_queries

    override fun initLoadSirView(): ScrollView? = binding.svOrderContent

    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading state stays until the first car-list emission calls showLoadSirSuccess.
        showLoadSirLoading()
        this.onBackPressedDispatcher.addCallback(this, onBackPress)
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so a car added in AddCarActivity shows up on return.
        parkViewModel.myCarList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            checkTask()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun dataObserver() {
        super.dataObserver()
        parkViewModel.carListLiveData.observe(this) { bean ->
            if (checkEmptyCar) {
                dismissKProgressHUDDialog()
            }

            if (bean.isSuccess) {
                val carList = bean.data?.toMutableList()
                carList?.let {
                    choiceCarDialog?.updateCarList(it)
                }
                // The user asked for a car and has none, so they are sent to register one.
                if (checkEmptyCar && carList.isNullOrEmpty()) {
                    carRegisterActivity.launch(Intent(this@TemporaryQueriesActivity, AddCarActivity::class.java))
                }

                // Only background fetches preselect the first car, so each resume replaces the
                // current choice with it; a tap-triggered fetch that returns cars neither
                // preselects nor opens the dialog.
                if (!checkEmptyCar && !carList.isNullOrEmpty()) {
                    choiceCar = carList[0]
                    binding.txvPlateNumber.text = choiceCar?.plateNumber
                }
            }
            // Cleared even on failure so the next onResume fetch counts as a background one.
            checkEmptyCar = false
            showLoadSirSuccess()
        }

        parkViewModel.parkLotListLiveData.observe(this) { bean ->
            dismissKProgressHUDDialog()
            if (bean.isSuccess) {
                val data = bean.data
                options1Items.clear()
                options2Items.clear()
                data?.let{ dataList ->
                    for(item in dataList) {
                        options1Items.add(item.cityName)
                        val stringList = ArrayList<String>()
                        for (parkLotItem in item.parkLotAppVOS) {
                            stringList.add(parkLotItem.name ?: "")
                        }
                        // The picker needs at least one entry per city
                        if (stringList.isEmpty()) {
                            stringList.add("")
                        }
                        // One inner list per city keeps indices aligned: city A with lots x and y
                        // plus city B with none give [A, B] and [[x, y], [one blank entry]].
                        options2Items.add(stringList)
                    }
                }
                // options2Items gets one entry per city, so this only fires when no city came
                // back.
                if (options1Items.isEmpty() || options2Items.isEmpty()) {
                    showToast("暂无数据")
                } else {
                    showParkLotDialog()
                }
            } else {
                bean.message?.let { showToast(it) }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnParkingLot.setOnClickListener(ParkingLotClickListener(binding.btnParkingLot, this@TemporaryQueriesActivity))
        binding.btnPlateNumber.setOnClickListener(PlateNumberClickListener(binding.btnPlateNumber, this@TemporaryQueriesActivity))
        binding.btnSubmit.setOnClickListener(SubmitClickListener(binding.btnSubmit, this@TemporaryQueriesActivity))
    }

    private fun showParkLotDialog() {
        val pvOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            val parkLotList = parkViewModel.parkLotListLiveData.value?.data
            // getOrNull turns the blank entry of a lot-less city into null, so picking B above
            // clears currentParkLot and the label; the lookup assumes the LiveData value is the
            // one the columns were built from.
            val parkLotItem = parkLotList?.get(options1)?.parkLotAppVOS?.getOrNull(option2)
            currentParkLot = parkLotItem
            binding.txvParkingLot.text = currentParkLot?.name
        }
            .setTitleText(getString(R.string.label_chioce_city))
            .setContentTextSize(16)
            .setLineSpacingMultiplier(2.5f)
            .setCancelColor(ContextCompat.getColor(this@TemporaryQueriesActivity, R.color.text_gray_1))
            .setSubmitColor(ContextCompat.getColor(this@TemporaryQueriesActivity, R.color.text_green_4))
            .setTitleBgColor(ContextCompat.getColor(this@TemporaryQueriesActivity, android.R.color.white))
            .build<Any>()
        pvOptions.setPicker(options1Items, options2Items)
        val relParkLot = pvOptions.findViewById(R.id.rv_topbar) as RelativeLayout
        relParkLot.setBackgroundResource(R.drawable.picker_title_corner)
        pvOptions.show()
    }


    private var needUpdateCar = ""

    internal var checkEmptyCar = false

    /**
     * Registered as a field initializer, since AndroidX requires registration before the activity
     * reaches STARTED.
     */
    private val carRegisterActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (RESULT_OK == it.resultCode && it.data != null) {
                if (it.data?.extras != null && !it.data?.extras?.getString("BUNDLE_MY_CAR_ID")
                        .isNullOrEmpty()
                ) {
                    // Keeps the returned car id and closes any open car dialog; the list itself
                    // reloads in onResume.
                    needUpdateCar = it.data?.extras?.getString("BUNDLE_MY_CAR_ID").toString()
                    choiceCarDialog?.dismiss()
                }
            }
        }

    internal fun showChoiceMyCar() {
        val carList = parkViewModel.carListLiveData.value?.data ?: emptyList()
        // A new dialog is built on each call from the cached list with the current car
        // preselected; later car-list results are pushed into it by the observer.
        choiceCarDialog = ChoiceCarDialog(carList.toMutableList(), choiceCar = choiceCar)

        choiceCarDialog?.setOnDialogListener(object : ChoiceCarDialog.OnDialogListener {
            override fun onDialogDismiss(selectCar: MyCar?) {
                // Whatever the dialog returns, including null, replaces the current car and its
                // label.
                binding.txvPlateNumber.text = selectCar?.plateNumber
                choiceCar = selectCar
            }
        })
        choiceCarDialog?.show(supportFragmentManager, "ChoiceCarDialog")
    }

}
