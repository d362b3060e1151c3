/*
 * Edits one saved vehicle: it loads the car, fills the form, lets the user change the brand, use
 * type, dates and operating city or rescan the licence, then validates and submits. onCreate picks
 * the load path from carOwnerAttribute and carId, which initBefore fills from the intent extras.
 * Each load observer stores myCar and calls showMyCar. toAddCar builds addCarRO and first asks for
 * a plate/VIN check, and only the plateVinOnly observer sends the actual update. Recognition
 * results (path, frontData, relationId) and the chosen use type (modelClass) are shared state that
 * the form, the submit request and the follow-up screen all read.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.ReplacementTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.inlineactivityresult.startActivityForResult
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityEditCarBinding
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setVisible
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.BaseDictDataRsp
import com.prilelor.newenergyandroid.model.CarDto
import com.prilelor.newenergyandroid.model.DriverLicenseRsp
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.ui.activity.CityChoiceActivity
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCameraActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.AddCarViewModel
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditCarActivity : BaseActivity<ActivityEditCarBinding>() {

    /**
     * Request built by toAddCar. It is kept so the plateVinOnly observer can send it and the
     * update observers can post it as EVENT_CAR_UPDATE.
     */
    private var addCarRO: AddCarRO? = null

    @BindViewModel
    lateinit var addCarViewModel: AddCarViewModel

    /**
     * When true, the car is loaded with queryCarCarIdentifyInfo and saved with
     * vehicleCertificationUpdate. Otherwise detailCar and updateCar are used.
     */
    private var carOwnerAttribute: Boolean = false
    /**
     * Last recognition result, taken either from the launch intent or from IDCameraActivity.
     * updateOCR dereferences it with !!, so it has to be set before that method runs.
     */
    private var frontData: DriverLicenseRsp? = null

    /**
     * Selected use type. moduleType 2 shows the operating-city row and makes the city required,
     * and keyValue becomes carUseType in the request.
     */
    private var modelClass: BaseDictDataRsp? = null
    var myCar: MyCar? = null

    /**
     * Id of the recognition record, set only in updateOCR. Once non-empty it replaces
     * myCar.licenseId in the request, is passed back to the camera screen and makes submitSuccess
     * open CarSubmitActivity.
     */
    private var relationId: String = ""

    /**
     * Local file of the captured licence image. A non-empty value tells showMyCar that a
     * recognition has already been done.
     */
    private var path: String? = ""

    private var carTypeStrList = ArrayList<String>()

    private var carId: String? = ""

    /**
     * The date picker writes these as full "yyyy-MM-dd HH:mm:ss" strings, while the text views
     * show only the day part. toAddCar sends the text-view values.
     */
    private var registrationDate: String? = ""
    private var manufactureDate: String? = ""

    /**
     * Passed to CarSubmitActivity as BUNDLE_MY_CAR_LIST.
     */
    private var fromCarList: Boolean? = false

    /**
     * Holds at most one image path. It is replaced by the car's imgUrl in showMyCar or by the
     * captured file in setCarImage.
     */
    private var imgList = arrayListOf<String>()

    // Shows lowercase input as uppercase
    private val replacementTransformationMethod = object : ReplacementTransformationMethod() {
        // Characters are mapped by index, and both ranges hold 26 letters, so 'c' at index 2 is
        // shown as 'C'. Only the display changes and the stored text keeps its case, which is why
        // toAddCar upper-cases the values again.
        override fun getOriginal(): CharArray = ('a'..'z').toList().toCharArray()

        override fun getReplacement(): CharArray = ('A'..'Z').toList().toCharArray()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_car
    }

    override fun getToolbarTitleId() = R.string.title_update_car

    override fun initBefore() {
        super.initBefore()
        // Each extra is read only when present, so the field defaults above stay in place for any
        // extra that is missing.
        if (intent.hasExtra("BUNDLE_CAR_DATA")) {
            frontData =
                Gson().fromJson(intent.extras?.getString("BUNDLE_CAR_DATA"), DriverLicenseRsp::class.java)
        }
        if (intent.hasExtra("BUNDLE_ID_CARD_FILE")) {
            path = intent.extras?.getString("BUNDLE_ID_CARD_FILE")
        }
        if (intent.hasExtra("BUNDLE_MY_CAR_DETAIL")) {
            myCar =
                Gson().fromJson(intent.getStringExtra("BUNDLE_MY_CAR_DETAIL"), MyCar::class.java)
        }
        if (intent.hasExtra("BUNDLE_MY_CAR_ID")) {
            carId = intent.extras?.getString("BUNDLE_MY_CAR_ID")
        }

        if (intent.hasExtra("CAR_OWNER_ATTRIBUTE")) {
            carOwnerAttribute = intent.getBooleanExtra("CAR_OWNER_ATTRIBUTE", false)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = findViewById<View>(R.id.llRootView)
        setupUI(contentView)
        binding.txvPlateNumber.transformationMethod = replacementTransformationMethod
        binding.txvVinCode.transformationMethod = replacementTransformationMethod
        lifecycleScope.launch {
            val layoutParams = binding.ocrLayout.layoutParams
            // The multiplication happens before the integer division, because 140 / 812 on its own
            // would truncate to 0. On a screen 1624 px tall the height becomes 1624 * 140 / 812 =
            // 280 px.
            layoutParams.height = CustomApplication.inst.resources.displayMetrics.heightPixels * 140 / 812
            binding.ocrLayout.layoutParams = layoutParams
        }
        // There are three load paths: the identify query, a detail fetch when carId is non-empty,
        // or the JSON car from the intent shown at once. The two network paths show a progress
        // dialog that their observers dismiss.
        if (carOwnerAttribute){
            showKProgressHUDDialog("")
            addCarViewModel.queryCarCarIdentifyInfo()
        }else{
            if (!carId.isNullOrEmpty()) {
                showKProgressHUDDialog("")
                addCarViewModel.detailCar(carId!!)
            } else {
                showMyCar()
            }
        }

    }

    override fun initListener() {
        super.initListener()
        // Refresh by swipe is switched off here. The VIN cursor is shown only while that field has
        // focus.
        binding.swipeRefreshLayout.isEnabled = false
        binding.txvVinCode.isCursorVisible = false
        binding.txvVinCode.setOnFocusChangeListener { _, hasFocus ->
            binding.txvVinCode.isCursorVisible = hasFocus
        }
        binding.btnCarBand.setOnSingleClickListener {
            toChoiceCarBand()
        }
        binding.btnCarType.setOnSingleClickListener {
            // The type dictionary is loaded lazily. If it is still empty it is fetched, and the
            // baseDictLiveData observer opens the picker when the data arrives.
            if (addCarViewModel.baseDictLiveData.value?.data.isNullOrEmpty()) { showKProgressHUDDialog(""); addCarViewModel.baseDictData("") } else toChoiceCarType()
        }
        binding.btnSubmit.setOnSingleClickListener {
            toAddCar()
        }
        binding.btnPlateNumber.setOnSingleClickListener {
            startOcr()
        }
        binding.ocrLayout.setOnSingleClickListener {
            startOcr()
        }
        binding.btnRegistrationDate.setOnSingleClickListener {
            modifyDate(true)
        }
        binding.btnManufactureDate.setOnSingleClickListener {
            modifyDate(false)
        }
        binding.btnOperatingCity.setOnSingleClickListener {
            modifyCityNew()
        }

    }

    override fun dataObserver() {
        super.dataObserver()
        // Second stage of submit. Status "1" means the plate and VIN passed the check, so the
        // stored addCarRO (always built before the check is started) is sent. Any other status
        // keeps the form open and shows tipMsg in a snack bar.
        addCarViewModel.plateVinOnly.observe(this) {
            if (it.success){
                if (it.data?.status == "1"){
                    if (carOwnerAttribute){
                        addCarViewModel.vehicleCertificationUpdate(addCarRO!!)
                    }else{
                        addCarViewModel.updateCar(addCarRO!!)
                    }

                }else{
                    dismissKProgressHUDDialog()
                    snackBar(it.data?.tipMsg.toString())
                }
            }else{
                dismissKProgressHUDDialog()
                it.msg?.let { msg -> showToast(msg) }
            }
        }
        // The picker opens only after a successful response that has data. A failure just closes
        // the progress dialog.
        addCarViewModel.baseDictLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                it.data ?: return@observe
                toChoiceCarType()
            }
        }

        // Both update paths finish the same way. They post the sent request on EVENT_CAR_UPDATE
        // and then call submitSuccess, and a false result leaves the screen open.
        addCarViewModel.vehicleCertificationUpdateLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it) {
                LiveEventBus.get<AddCarRO>("EVENT_CAR_UPDATE").post(addCarRO)
                submitSuccess()
            }
        }

        addCarViewModel.updateCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it) {
                LiveEventBus.get<AddCarRO>("EVENT_CAR_UPDATE").post(addCarRO)
                submitSuccess()
            }
        }

        // A null result leaves the form empty. Only the progress dialog is closed.
        addCarViewModel.queryCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it != null) {
                myCar = it
                showMyCar()
            }
        }

        addCarViewModel.detailCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                myCar = it.data
                showMyCar()
            }
        }
    }

    private fun showMyCar() {
        // The use type is rebuilt from the stored car, so the city rule and the carUseType
        // fallback work before the user picks a type again.
        modelClass = BaseDictDataRsp(myCar?.imgUrl, myCar?.carUseTypeName, myCar?.carUseType, myCar?.natureType)
        binding.btnOperatingCity.setVisible(modelClass?.moduleType == 2)
        binding.lineOperatingCity.setVisible(modelClass?.moduleType == 2)
        val brand = myCar?.brand
        // The literal text "null" is treated the same as a missing brand, so the label never reads
        // "null null null".
        if (brand.isNullOrEmpty() || brand == "null") {
            binding.txvCarBand.text = ""
        } else {
            binding.txvCarBand.text = "${myCar?.brand} ${myCar?.series} ${myCar?.model}"
        }
        binding.txvCarType.text = myCar?.carUseTypeName
        binding.txvCarBand.tag = myCar?.modelId
        binding.txvPlateNumber.text = myCar?.plateNumber?.trim()?.uppercase()
        val vinCode = myCar?.vinCode?.trim()?.uppercase()
        // A stored VIN of "-1" is shown as an empty field, which forces the user to enter one
        // before saving.
        binding.txvVinCode.text = if (vinCode.equals("-1")) {
            "".toEditable()
        } else {
            vinCode?.toEditable()
        }
        val imgUrl = myCar?.imgUrl
        // The image area is revealed only when the car has an image URL, and imgList is reset to
        // that single URL.
        if (!imgUrl.isNullOrEmpty()) {
            imgList = arrayListOf()
            myCar?.imgUrl?.let { imgList.add(it) }
            Glide.with(this).load(myCar?.imgUrl)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(15.dp2px)
                    )
                )
                .into(binding.imvOcr)
            binding.ocrLayout.visible()
        }
        registrationDate = myCar?.initialRegistrationDate
        manufactureDate = myCar?.dateOfProduction

        binding.txvOperatingCity.text = myCar?.cityName
        binding.txvOperatingCity.tag = myCar?.cityCode

        val initialRegistrationDate = myCar?.initialRegistrationDate
        binding.txvRegistrationDate.text =
            if (initialRegistrationDate.isNullOrEmpty() || initialRegistrationDate == "null") "" else initialRegistrationDate
        val dateOfProduction = myCar?.dateOfProduction
        binding.txvManufactureDate.text =
            if (dateOfProduction.isNullOrEmpty() || dateOfProduction == "null") "" else dateOfProduction
        // Recognised values are applied without asking only if neither field conflicts. A field
        // does not conflict when the form is empty, the recognised value is empty, or both are
        // equal. For example, a form plate "ABC123" and a recognised "ABD123" opens the confirm
        // dialog instead.
        if (!this.path.isNullOrEmpty()) {
            //说明已经做过一次OCR识别
            val plateNumber = binding.txvPlateNumber.text.toString()
            val vinCode = binding.txvVinCode.text.toString()
            if ((plateNumber.isEmpty() || frontData?.plateNumber.isNullOrEmpty() || plateNumber == frontData?.plateNumber)
                && (vinCode.isEmpty() || frontData?.vinCode.isNullOrEmpty() || vinCode == frontData?.vinCode)
            ) {
                updateOCR()
            } else {
                showCarOCRDialog()
            }
        }

    }

    fun updateOCR() {
        // relationId is taken from the recognition result here, and this is the only place it is
        // set. A missing id becomes "".
        relationId = frontData!!.id ?: ""
        Glide.with(this).load(path)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(15.dp2px)
                )
            )
            .into(binding.imvOcr)
        // The loaded image is replaced by the captured file, and imgList then holds only that
        // path.
        if (!path.isNullOrEmpty()) {
            setCarImage(path!!)
            binding.ocrLayout.visible()
        }
        // Recognised values overwrite the form fields, including dates that the user may already
        // have picked.
        binding.txvPlateNumber.text = frontData!!.plateNumber
        binding.txvVinCode.text = frontData!!.vinCode?.toEditable()
        binding.txvRegistrationDate.text = frontData!!.registerDate
        binding.txvManufactureDate.text = frontData!!.issueDate

        // txvLab1 is asked to take focus. When the VIN field loses focus, its focus listener hides
        // the cursor.
        binding.txvLab1.requestFocus()
    }

    //提交失败snackBar
    private fun snackBar(str: String) {
        // The snack bar is anchored to the bottom bar and uses the tips background.
        val snackBars = SnackBarUtils()
        snackBars.confirm(binding.rlBottom, str, ContextCompat.getDrawable(this, R.drawable.bg_charging_tips))
        snackBars.show()
    }

    /**
     * Opens the camera screen in the "Vermicelli" mode with the current relationId. On success the
     * path is always updated, but the form is touched only when car data comes back.
     */
    fun startOcr() {
        val bundle = Bundle()
        bundle.putString("BUNDLE_ID_FRONT_OR_BACK", "Vermicelli")
        bundle.putString("BUNDLE_ID_RELATION_ID", relationId)
        startActivityForResult<IDCameraActivity>(bundle, 103) { success, data ->
            if (success) {
                path = data.getStringExtra("BUNDLE_ID_CARD_FILE")
                if (data.hasExtra("BUNDLE_CAR_DATA")) {
                    frontData =
                        Gson().fromJson(
                            data.getStringExtra("BUNDLE_CAR_DATA"),
                            DriverLicenseRsp::class.java
                        )
                    val plateNumber = binding.txvPlateNumber.text.toString()
                    val vinCode = binding.txvVinCode.text.toString()
                    val registrationDate = binding.txvRegistrationDate.text.toString()
                    val manufactureDate = binding.txvManufactureDate.text.toString()
                    // This check covers four fields, where showMyCar checks only plate and VIN.
                    // Any field that differs from the recognised value asks the user before
                    // overwriting.
                    if ((plateNumber.isEmpty() || frontData?.plateNumber.isNullOrEmpty() || plateNumber == frontData?.plateNumber)
                        && (vinCode.isEmpty() || frontData?.vinCode.isNullOrEmpty() || vinCode == frontData?.vinCode)
                        && (registrationDate.isEmpty() || frontData?.registerDate.isNullOrEmpty() || registrationDate == frontData?.registerDate)
                        && (manufactureDate.isEmpty() || frontData?.issueDate.isNullOrEmpty() || manufactureDate == frontData?.issueDate)
                    ) {
                        updateOCR()
                    } else {
                        showCarOCRDialog()
                    }
                }

            }
        }
    }

    /**
     * imgList is replaced so that it holds only this local path.
     */
    private fun setCarImage(imagePath: String) {
        Uri.fromFile(File(imagePath))
        imgList = arrayListOf()
        imgList.add(imagePath)
    }

    /**
     * Waits 300 ms on the main thread before showing the dialog, and because it runs in
     * lifecycleScope it is cancelled if the screen is destroyed. Confirming applies the
     * recognition through updateOCR, and cancelling keeps the current form values.
     */
    private fun showCarOCRDialog() {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            DialogFragmentHelper.showCommonDialog(
                manager = supportFragmentManager,
                title = getString(R.string.dialog_message_ocr),
                content = SpannableString(getString(R.string.dialog_message_change_ocr)),
                positiveText = getString(R.string.ok),
                negativeText = getString(R.string.cancle),
                onPositiveClickListener = object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        updateOCR()
                    }
                },
                isCancelable = true
            )
        }
    }

    /**
     * The picked model comes back as CarDto JSON. Its id is stored in the label's tag, and
     * toAddCar later reads that tag as modelId.
     */
    fun toChoiceCarBand() {
        startActivityForResult<ModelListActivity>(Bundle(), 210) { success, data ->
            if (success) {
                val modelName = data.getStringExtra("BUNDLE_MODEL_NAME")
                val carDto = Gson().fromJson(modelName, CarDto::class.java)
                binding.txvCarBand.text = "${carDto?.brand} ${carDto?.series} ${carDto?.model}"
                binding.txvCarBand.tag = carDto?.id
            }
        }
    }

    /**
     * The dictionary entries that have a keyName are shown by name. The selected index is used to
     * look up the entry in data, which becomes the label text and the new modelClass.
     */
    private fun toChoiceCarType() {
        val data = addCarViewModel.baseDictLiveData.value?.data
        if (!data.isNullOrEmpty()) {
            carTypeStrList = arrayListOf()
            data.forEach {
                it.keyName?.let { it1 ->
                    carTypeStrList.add(it1)
                }
            }
            //条件选择器
            val pvOptions = OptionsPickerBuilder(
                this
            ) { options1, _, _, _ ->
                binding.txvCarType.text = data[options1].keyName
                modelClass = data[options1]
                // The city row visibility follows the new type. A city picked earlier stays in the
                // text view and its code stays in the tag.
                binding.btnOperatingCity.setVisible(modelClass?.moduleType == 2)
                binding.lineOperatingCity.setVisible(modelClass?.moduleType == 2)
            }
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.5f)
                .setCancelColor(ContextCompat.getColor(this@EditCarActivity, R.color.text_gray_1))
                .setSubmitColor(ContextCompat.getColor(this@EditCarActivity, R.color.text_green_4))
                .setTitleBgColor(ContextCompat.getColor(this@EditCarActivity, android.R.color.white))
                .build<String>()
            val rv_topbar = pvOptions.findViewById(R.id.rv_topbar) as RelativeLayout
            rv_topbar.setBackgroundResource(R.drawable.picker_title_corner)

            pvOptions.setPicker(carTypeStrList.toMutableList())
            pvOptions.show()
        } else {
            // Reached only when the dictionary is still empty.
            showToast("暂无数据，请刷新重试")
        }

    }

    /**
     * Validation stops at the first failure with a toast and sends nothing. The order is plate,
     * VIN, VIN format, type, city (only for moduleType 2), registration date, then manufacture
     * date.
     */
    fun toAddCar() {
        val plateNumber = binding.txvPlateNumber.text.toString()
        if (TextUtils.isEmpty(plateNumber)) {
            showToast(R.string.toast_please_input_license_plate_number)
            return
        }
        val modelId = binding.txvCarBand.tag as String?
        val vinCodeStr = binding.txvVinCode.text.toString()
        // The field shows capitals through the transformation, but its text may still be
        // lowercase. Upper-casing it here lets Utils.isVinCode and the request see capitals.
        val vinCode = vinCodeStr.uppercase(Locale.ROOT)
        if (TextUtils.isEmpty(vinCode)) {
            showToast(R.string.toast_please_input_frame_number)
            return
        }
        if (!Utils.isVinCode(vinCode)) {
            showToast(R.string.toast_please_input_frame_number_reg)
            return
        }
        if (TextUtils.isEmpty(binding.txvCarType.text.toString())) {
            showToast(R.string.toast_please_input_car_type)
            return
        }
        val operatingCity = binding.txvOperatingCity.text.toString()
        // A city is required only for use types with moduleType 2.
        if (modelClass?.moduleType == 2 && TextUtils.isEmpty(operatingCity)) {
            showToast(R.string.toast_please_choice_city)
            return
        }
        if (TextUtils.isEmpty(binding.txvRegistrationDate.text.toString())) {
            showToast(R.string.toast_please_input_registration_date)
            return
        }

        if (TextUtils.isEmpty(binding.txvManufactureDate.text.toString())) {
            showToast(R.string.toast_please_input_manufacture_date)
            return
        }

        // This progress dialog is closed either by the plateVinOnly observer on failure or by the
        // update observers.
        showKProgressHUDDialog("")

        // The city code comes from the tag, which showMyCar or modifyCityNew set. A null tag
        // becomes "".
        val cityCode = binding.txvOperatingCity.tag?.toString() ?: ""
        val registrationDate = binding.txvRegistrationDate.text.toString()
        val manufactureDate = binding.txvManufactureDate.text.toString()
        val id = myCar?.identifyId
        val cid = myCar?.id
        val upperCasePlateNumber = plateNumber.uppercase(Locale.ROOT)
        val isDefault = myCar?.defaultCar
        val upperCaseVinCode = vinCode.uppercase(Locale.ROOT)
        // A type picked now wins. Otherwise the car's stored carUseType is kept.
        val carUseType = modelClass?.keyValue ?: myCar?.carUseType
        // A recognition done on this screen replaces the car's stored licence id.
        val licenseId = if (relationId.isNotEmpty()) relationId else myCar?.licenseId
        addCarRO = AddCarRO(
            identifyId = id,
            id = cid,
            carUseType = carUseType,
            cityCode = cityCode,
            cityName = operatingCity,
            dateOfProduction = manufactureDate,
            defaultCar = isDefault,
            licenseId = licenseId,
            isEdit = true,
            initialRegistrationDate = registrationDate,
            modelId = modelId,
            plateNumber = upperCasePlateNumber,
            vinCode = upperCaseVinCode
        )
        // addCarRO has to be built before this call. The plateVinOnly observer dereferences it
        // with !! once the plate/VIN check comes back. The plate and the VIN both go in
        // upper-cased.
        addCarViewModel.plateNumberAndVinCode(upperCasePlateNumber, vinCode,myCar?.id.let { it }?:"")


    }


    /**
     * The submit screen opens only when a licence is linked, either already stored or from a new
     * recognition. In every case the screen returns RESULT_OK and finishes.
     */
    private fun submitSuccess() {
        if (!myCar?.licenseId.isNullOrEmpty() || relationId.isNotEmpty()) {
            val intent = Intent(this, CarSubmitActivity::class.java)
            intent.putExtra("BUNDLE_MY_CAR_LIST", fromCarList as Serializable?)
            startActivity(intent)
        }
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * 修改时间
     */
    fun modifyDate(needDay: Boolean) {
        //时间选择器
        val pvTime = TimePickerBuilder(
            this@EditCarActivity,
            OnTimeSelectListener { date: Date?, _: View? ->
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // Two formats are used: a timestamp for the stored field and the day part only for
                // the visible label.
                val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val dateStr = sdf.format(date)
                // true selects the registration date and false selects the manufacture date.
                if (needDay) {
                    registrationDate = sdf2.format(date)
                    binding.txvRegistrationDate.text = dateStr
                } else {
                    manufactureDate = sdf2.format(date)
                    binding.txvManufactureDate.text = dateStr
                }
            }
        )
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(true)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .setContentTextSize(16)
            .setTitleText("选择日期")
            .setLineSpacingMultiplier(2.5f)
            .setCancelColor(ContextCompat.getColor(this@EditCarActivity, R.color.text_gray_1))
            .setSubmitColor(ContextCompat.getColor(this@EditCarActivity, R.color.text_green_4))
            .setTitleBgColor(ContextCompat.getColor(this@EditCarActivity, android.R.color.white))
            .build()
        val rv_topbar = pvTime.findViewById(R.id.rv_topbar) as RelativeLayout
        rv_topbar.setBackgroundResource(R.drawable.picker_title_corner)
        // The picker dialog is placed at the bottom at full width, with the slide animation and a
        // 0.3 dim.
        val mDialog = pvTime.dialog
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime.dialogContainerLayout.layoutParams = params
        val dialogWindow = mDialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            dialogWindow.setDimAmount(0.3f)
        }
        pvTime.show()
    }

    /**
     * City choice in mode 2. The returned name goes into the text view and the code into its tag,
     * and toAddCar reads both.
     */
    fun modifyCityNew() {
        val bundle = Bundle()
        bundle.putInt("BUNDLE_CITY_CHOICE_TYPE", 2)

        startActivityForResult<CityChoiceActivity>(bundle, 103) { success, data ->
            if (success) {
                val cityChoice = data.getStringExtra("BUNDLE_CITY_CHOICE")
                val cityChoiceCode = data.getStringExtra("BUNDLE_CITY_CHOICE_CODE")
                binding.txvOperatingCity.text = cityChoice.toString()
                binding.txvOperatingCity.tag = cityChoiceCode.toString()
            }
        }
    }


}
