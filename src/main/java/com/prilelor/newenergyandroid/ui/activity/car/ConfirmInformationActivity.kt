/*
 * Shows a car-information confirmation form for an inspection order, filled from a JSON
 * ConfirmInfoRsp passed in the intent, and sends the edited values back as a new ConfirmInfoRsp.
 * initData reads the extras and asks AddCarViewModel for dictionary data. dataObserver builds the
 * car-type lists and copies the passed-in values into the fields only when baseDictLiveData emits.
 * Pickers and the model-list screen update the fields carType, modelClass, selectCarDto,
 * registrationDate and produceDate, which submit reads together with the edit texts. submit
 * validates, shows a progress dialog and calls testReportSet; the testReportSetLiveData observer
 * closes the dialog and then either opens the report for the order code or shows the error.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ReplacementTransformationMethod
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.afollestad.inlineactivityresult.startActivityForResult
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityConfirmInformationBinding
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.BaseDictDataRsp
import com.prilelor.newenergyandroid.model.CarDto
import com.prilelor.newenergyandroid.model.ConfirmInfoRsp
import com.prilelor.newenergyandroid.ui.activity.station.TestReportListActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.AddCarViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.MyOrderDetailViewModel
import com.prilelor.newenergyandroid.utils.EmojiFilter
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateTestReportActivity
import com.prilelor.newenergyandroid.utils.setOnSingleClickListener
import com.zhan.mvvm.annotation.BindViewModel
import java.text.SimpleDateFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

class ConfirmInformationActivity : BaseActivity<ActivityConfirmInformationBinding>() {

    @BindViewModel
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel

    @BindViewModel
    lateinit var addCarViewModel: AddCarViewModel

    /**
     * Dictionary entries from the last baseDictLiveData emission; the car-type picker indexes into
     * it by row, and while it is empty toChoiceCarType only shows a toast.
     */
    private var carTypeList: ArrayList<BaseDictDataRsp> = arrayListOf() // 车辆类型列表
    /**
     * Display names built from carTypeList, skipping entries whose keyName is null; this is the
     * list the picker actually shows.
     */
    private var carTypeStrList: ArrayList<String> = arrayListOf() //车辆类型名称列表

    /**
     * Decoded from the BUNDLE_CAR_DATA extra; null when the extra is absent, so the form starts
     * blank and orderCode is sent as null.
     */
    private var confirmInfoRsp: ConfirmInfoRsp? = null
    /**
     * Set only by a successful ModelListActivity result; when non-null its brand, series and model
     * take precedence over confirmInfoRsp in submit.
     */
    private var selectCarDto: CarDto? = null
    /**
     * Starts as the passed-in string unchanged and is replaced by a yyyy-MM-dd HH:mm:ss value when
     * the user picks a date, while the text view shows only the day part.
     */
    private var registrationDate: String? = "" //上牌日期
    private var produceDate: String? = "" //生产日期
    /**
     * Dictionary keyValue as a string; empty means no type chosen, which blocks submit.
     */
    private var carType: String = "" //车辆类型
    /**
     * Value of the BUNDLE_FROM extra, compared with BUY when back is pressed.
     */
    private var from: String? = ""
    /**
     * Chosen dictionary entry; its keyValue is preferred over carType for the submitted type.
     */
    private var modelClass: BaseDictDataRsp? = null

    override fun getToolbarTitleId(): Int = R.string.title_confirm_information

    override fun getLayoutId(): Int = R.layout.activity_confirm_information

    override fun initLoadSirView(): NestedScrollView {
        return binding.svOrderContent
    }

    override fun initData() {
        super.initData()
        intent?.let {
            if (it.hasExtra("BUNDLE_CAR_DATA")) {
                // The extra is JSON text that Gson maps onto ConfirmInfoRsp.
                confirmInfoRsp = Gson().fromJson<ConfirmInfoRsp>(intent.getStringExtra("BUNDLE_CAR_DATA"), ConfirmInfoRsp::class.java)
            }
            from = it.getStringExtra("BUNDLE_FROM")
        }
        // Fields are filled in the baseDictLiveData observer, not here, so the passed-in values
        // appear only once that live data emits.
        addCarViewModel.baseDictData("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so system back presses and gestures
        // reach onBackPress while it is active.
        onBackPressedDispatcher.addCallback(this, onBackPress)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button always goes through checkTask, without the BUY check that system
        // back applies.
        if (item.itemId == android.R.id.home) {
            checkTask()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun dataObserver() {
        super.dataObserver()
        addCarViewModel.baseDictLiveData.observe(this) {
            if (it == null)
                return@observe
            carTypeList = it.data as ArrayList
            if (carTypeList.isNotEmpty() && carTypeList.size > 0) {
                // The name list is recreated on each emission so names from an earlier emission
                // are not duplicated.
                carTypeStrList = arrayListOf()
                carTypeList.forEach {
                    it.keyName?.let {
                        carTypeStrList.add(it)
                    }
                    if (null != confirmInfoRsp) {
                        // type is a numeric string; for example type "3" matches the entry whose
                        // keyValue is 3, showing its keyName and setting carType to "3" and
                        // modelClass to that entry. With no match the type stays unset.
                        if (it.keyValue == confirmInfoRsp?.type?.toInt()) {
                            binding.txvCarType.text = it.keyName
                            carType = it.keyValue.toString()
                            modelClass = it
                        }
                    }
                }
            }
            //将默认信息进行展示
            confirmInfoRsp?.let { rsp ->
                if (rsp.userName.isNullOrEmpty()) {
                    binding.edtName.setText(UserManager.userInfo?.userName)
                } else {
                    binding.edtName.setText(checkString(confirmInfoRsp?.userName))
                }
                binding.edtPhone.setText(confirmInfoRsp?.userPhone)
                if (rsp.userOwner.isNullOrEmpty()) {
                    binding.edtOwner.setText(UserManager.userInfo?.userName)
                } else {
                    binding.edtOwner.setText(checkString(confirmInfoRsp?.userOwner))
                }

                // Shown trimmed and upper-cased; its display also passes through
                // replacementTransformationMethod.
                binding.txvPlateNumber.text = confirmInfoRsp?.plateNumber?.trim()?.uppercase()

                // Parts are joined with single spaces and empty parts skipped; a missing brand
                // with series S and model M gives " S M", which submit trims before its empty
                // check.
                var carDetailStr = ""
                if (!rsp.carBrand.isNullOrEmpty())
                    carDetailStr += confirmInfoRsp?.carBrand
                if (!rsp.carSeries.isNullOrEmpty())
                    carDetailStr += " " + confirmInfoRsp?.carSeries
                if (!rsp.carModel.isNullOrEmpty())
                    carDetailStr += " " + confirmInfoRsp?.carModel
                binding.txvBrandModel.text = carDetailStr
                binding.edtVIN.setText(confirmInfoRsp?.vinCode?.trim()?.uppercase())
                if (!rsp.registrationDate.isNullOrEmpty()) {
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val simpleDateFormatSelect = SimpleDateFormat("yyyy-MM-dd")
                    // The full yyyy-MM-dd HH:mm:ss string is parsed and reformatted, then parsed
                    // with the day-only pattern, which reads just the leading date, so the text
                    // shows only yyyy-MM-dd.
                    val selectDate = simpleDateFormatSelect.format(
                        simpleDateFormatSelect.parse(
                            simpleDateFormat.format(
                                simpleDateFormat.parse(confirmInfoRsp?.registrationDate)
                            )
                        )
                    )
                    binding.txvPlateDate.text = selectDate
                }
                // Copied even when empty, so submit asks for a date only when none was passed in
                // and none was picked.
                registrationDate = confirmInfoRsp?.registrationDate
                if (!rsp.produceDate.isNullOrEmpty()) {
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val simpleDateFormatSelect = SimpleDateFormat("yyyy-MM-dd")
                    // Same conversion as the registration date, written as a chain of safe calls.
                    val selectDate = confirmInfoRsp?.produceDate?.let { it1 -> simpleDateFormat.parse(it1) }
                        ?.let { it2 -> simpleDateFormat.format(it2) }
                        ?.let { it3 -> simpleDateFormatSelect.parse(it3) }
                        ?.let { it4 -> simpleDateFormatSelect.format(it4) }
                    binding.txvManufactureDate.text = selectDate
                }
                produceDate = confirmInfoRsp?.produceDate
                binding.edtOdometer.setText(confirmInfoRsp?.odometerReading)
            }
            showLoadSirSuccess()
        }
        // Result of the submit request; the progress dialog opened in submit is closed on both
        // success and failure.
        myOrderDetailViewModel.testReportSetLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                // Without an orderCode no report screen opens, but the activity still finishes.
                confirmInfoRsp?.orderCode?.let { it1 -> navigateTestReportActivity(this, it1) }
                finish()
            } else {
                it.message?.let { it1 -> showToast(it1) }
            }
        }
    }

    /**
     * 点击事件
     */
    override fun initListener() {
        super.initListener()
        binding.btnUseCarType.setOnSingleClickListener {
            toChoiceCarType()
        }
        binding.btnPlateNumber.setOnSingleClickListener {
        }
        binding.btnBrandModel.setOnSingleClickListener {
            toChoiceCarBand()
        }
        binding.btnPlateDate.setOnSingleClickListener {
            modifyDate(true)
        }
        binding.btnManufactureDate.setOnSingleClickListener {
            modifyDate(false)
        }
        binding.btnToCharge.setOnSingleClickListener {
            submit()
        }
        // Maps lowercase letters to uppercase on screen only; the underlying text keeps its case,
        // which is why submit upper-cases the plate again.
        binding.txvPlateNumber.transformationMethod = replacementTransformationMethod
        binding.edtVIN.setTransInformation()
    }

    /**
     * 选择车辆类型
     */
    private fun toChoiceCarType() {
        // carTypeList stays empty until the dictionary arrives, so the picker can open only after
        // that.
        if (carTypeList.isNotEmpty()) {
            val pvOptions: OptionsPickerView<String> =
                OptionsPickerBuilder(
                    this
                ) { options1, options2, options3, v ->
                    binding.txvCarType.text =
                        carTypeList.get(options1).keyName
                    carType =
                        carTypeList.get(options1).keyValue.toString()
                    modelClass = carTypeList.get(options1)
                }.setContentTextSize(16)
                    .setLineSpacingMultiplier(2.5f)
                    .setCancelColor(
                        ContextCompat.getColor(
                            this,
                            R.color.text_gray_1
                        )
                    )
                    .setSubmitColor(
                        ContextCompat.getColor(
                            this,
                            R.color.text_green_4
                        )
                    )
                    .setTitleBgColor(
                        ContextCompat.getColor(
                            this,
                            android.R.color.white
                        )
                    )
                    .build()
            (pvOptions.findViewById(R.id.rv_topbar) as RelativeLayout).setBackgroundResource(R.drawable.picker_title_corner)
            pvOptions.setPicker(carTypeStrList.toMutableList())
            pvOptions.show()
        } else showToast("暂无数据，请刷新重试")
    }

    /**
     * 选择车型
     */
    private fun toChoiceCarBand() {
        // Opens ModelListActivity with an empty bundle and request code 70; the lambda runs on
        // return, and resultCode is a Boolean here, so only a true result is read.
        startActivityForResult<ModelListActivity>(extras = Bundle(), requestCode = 70) { resultCode, originalIntent ->
            if (resultCode) {
                // The result carries a CarDto as JSON under the BUNDLE_MODEL_NAME extra.
                selectCarDto = Gson().fromJson(
                    originalIntent.getStringExtra(
                        "BUNDLE_MODEL_NAME"
                    ), CarDto::class.java
                )
                binding.txvBrandModel.text =
                    selectCarDto?.brand + " " + selectCarDto?.series + " " + selectCarDto?.model
            }
        }
    }

    /**
     * 弹出前台日期选择器
     * @param needDay true 选择上牌日期，false 选择生产日期
     */
    private fun modifyDate(needDay: Boolean) {
        val datePickerView = TimePickerBuilder(
            this
        ) { date, v -> /*选中事件回调*/
            val sdf =
                SimpleDateFormat("yyyy-MM-dd")
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Both strings come from the same Date: the day string for display and the full
            // timestamp for submission.
            val selectDate = sdf.format(date)
            if (needDay) {
                registrationDate = simpleDateFormat.format(date)
                binding.txvPlateDate.text = selectDate
            } else {
                produceDate = simpleDateFormat.format(date)
                binding.txvManufactureDate.text = selectDate
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false)) //显示类型 true=显示  false=不显示
            .isDialog(true) //是否显示为对话框样式
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .setContentTextSize(16)
            .setTitleText("选择日期")
            .setLineSpacingMultiplier(2.5f)
            .setCancelColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_gray_1
                )
            )
            .setSubmitColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_green_4
                )
            )
            .setTitleBgColor(
                ContextCompat.getColor(
                    this,
                    android.R.color.white
                )
            )
            .build()
        (datePickerView.findViewById(R.id.rv_topbar) as RelativeLayout).setBackgroundResource(R.drawable.picker_title_corner)
        // The picker is built as a dialog through isDialog(true), and its window is then adjusted
        // to slide in and sit at the bottom.
        val dialog: Dialog = datePickerView.dialog
        // Match-parent width, wrap-content height, bottom gravity and zero side margins make the
        // sheet span the full screen width.
        val mColorLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        mColorLayoutParams.leftMargin = 0
        mColorLayoutParams.rightMargin = 0
        datePickerView.dialogContainerLayout.layoutParams = mColorLayoutParams
        val mDecorView = dialog.window
        if (mDecorView != null) {
            mDecorView.setWindowAnimations(R.style.picker_view_slide_anim)
            mDecorView.setGravity(Gravity.BOTTOM)
            /**设置shadow透明度*/
            mDecorView.setDimAmount(0.3f)
        }
        datePickerView.show()
    }

    /**
     * 提交数据
     */
    private fun submit() {
        // Checks run in order and stop at the first failure with a toast, so the user sees one
        // message at a time and no request is sent until every check passes.
        val samplePeo = binding.edtName.text.toString().trim()
        if (TextUtils.isEmpty(samplePeo)) {
            showToast("请填写送检人")
            return
        }
        if (EmojiFilter.containsEmoji(samplePeo) || Utils.isSpecialChar(samplePeo)) {
            showToast("送检人存在非法字符")
            return
        }
        if (!Utils.checkAccountMarkNew(samplePeo)) {
            showToast("送检人存在非法字符")
            return
        }
        // The phone is checked only for being non-empty.
        val contactNumber = binding.edtPhone.text.toString().trim()
        if (TextUtils.isEmpty(contactNumber)) {
            showToast("请填写送检联系人电话")
            return
        }
        val owner = binding.edtOwner.text.toString().trim()
        if (TextUtils.isEmpty(owner)) {
            showToast("请填写车辆所有人")
            return
        }
        if (EmojiFilter.containsEmoji(owner) || Utils.isSpecialChar(owner)) {
            showToast("送检人存在非法字符")
            return
        }
        if (!Utils.checkAccountMarkNew(owner)) {
            showToast("送检人存在非法字符")
            return
        }
        // carType is set only from the picker or from a matching passed-in type.
        if (TextUtils.isEmpty(carType)) {
            showToast(R.string.toast_please_input_car_type)
            return
        }
        val plateNumber = binding.txvPlateNumber.text.toString().trim().uppercase()
        if (TextUtils.isEmpty(plateNumber)) {
            showToast(R.string.toast_please_input_license_plate_number)
            return
        }
        val brandModel = binding.txvBrandModel.text.toString().trim()
        if (TextUtils.isEmpty(brandModel)) {
            showToast(R.string.toast_please_choice_license)
            return
        }
        // The VIN is upper-cased before Utils.isVinCode runs, so lowercase input is tested in its
        // uppercase form.
        val vin = binding.edtVIN.text.toString().trim().uppercase()
        if (TextUtils.isEmpty(vin)) {
            showToast(R.string.toast_please_input_frame_number)
            return
        }
        if (!Utils.isVinCode(vin)) {
            showToast(R.string.toast_please_input_frame_number_reg)
            return
        }

        // TextUtils.isEmpty treats null as empty, so both a null and an empty date block
        // submission.
        if (TextUtils.isEmpty(registrationDate)) {
            showToast(R.string.toast_please_input_registration_date)
            return
        }
        if (TextUtils.isEmpty(produceDate)) {
            showToast(R.string.toast_please_input_manufacture_date)
            return
        }
        // Closed in the testReportSetLiveData observer.
        showKProgressHUDDialog("")
        // Brand, series and model prefer a fresh ModelListActivity selection and fall back to the
        // passed-in values; orderCode always comes from the passed-in data.
        myOrderDetailViewModel.testReportSet(
            ConfirmInfoRsp(
                carBrand = selectCarDto?.brand ?: confirmInfoRsp?.carBrand,
                carModel = selectCarDto?.model ?: confirmInfoRsp?.carModel,
                carSeries = selectCarDto?.series ?: confirmInfoRsp?.carSeries,
                orderCode = confirmInfoRsp?.orderCode,
                odometerReading = binding.edtOdometer.text.toString().trim(),
                plateNumber = plateNumber,
                produceDate = produceDate,
                registrationDate = registrationDate,
                type = modelClass?.keyValue?.toString() ?: carType,
                userName = samplePeo,
                userOwner = owner,
                userPhone = contactNumber,
                vinCode = vin
            )
        )
    }


    /**
     * 去除特殊字符
     */
    private fun checkString(str: String?): String {
        // Removes spaces, the listed ASCII and full-width punctuation, and line breaks and tabs;
        // for example "ab c;d" becomes "abcd". Characters not listed, such as '-', '.' or '!',
        // remain.
        val p: Pattern =
            Pattern.compile("[ `@#$%^&()+=|{}':;,\\[\\]<>/?！￥…（）—【】‘；：”“’。，？]|\n|\r|\t")
        val m: Matcher? = str?.let { p.matcher(it) }
        // \s* then strips any whitespace still left, such as form feeds; a null input yields an
        // empty string.
        val p2: Pattern = Pattern.compile("\t|\r|\n|\\s*")
        var cardStr: String = m?.replaceAll("")?.trim()?.toString() ?: ""
        val m2: Matcher = p2.matcher(cardStr)
        cardStr = m2.replaceAll("")
        return cardStr
    }

    /**
     * 大写字母转换
     */
    private val replacementTransformationMethod: ReplacementTransformationMethod =
        object : ReplacementTransformationMethod() {
            // getOriginal and getReplacement are paired by position: each lowercase letter maps to
            // its uppercase form, while uppercase letters and digits map to themselves, so both
            // arrays must keep the same length and order.
            override fun getOriginal(): CharArray {
                return charArrayOf(
                    'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h',
                    'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q',
                    'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
                    'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
                    'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
                    'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
                    '1', '2', '3', '4', '5', '6', '7', '8',
                    '9', '0'
                )
            }

            override fun getReplacement(): CharArray {
                return charArrayOf(
                    'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
                    'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
                    'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
                    'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
                    'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
                    'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
                    '1', '2', '3', '4', '5', '6', '7', '8',
                    '9', '0'
                )
            }
        }

    /**
     * Enabled from creation, so every back press goes through this handler.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // from is nullable, and equals on a null from returns false, so a missing extra leads
            // to checkTask.
            if (from.equals("BUY")) {
                //来自购买时返回检测报告列表
                startActivity(Intent(this@ConfirmInformationActivity, TestReportListActivity::class.java))
                finish()
            } else checkTask()
        }
    }
}
