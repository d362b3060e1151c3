/*
 * Drives one screen that adds a new car, shows an existing car, or fills in an operating vehicle
 * from a scanned driving licence. getMyIntent copies launch extras or a push-click payload into
 * fields. initUI then asks AddCarViewModel for either the licence record or the car detail, and
 * dataObserver lays out the form through showMyCar, showDetailInfo and updateOCR when the answers
 * arrive. Submitting runs toAddCar, which validates the form, builds addCarRO and first asks for a
 * plate/VIN check; only a passing check reaches requestApi. The flags carOwnerAttribute, certified
 * and fromParkLot, together with the toolbar title text, decide which sections and menu items are
 * visible.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.ReplacementTransformationMethod
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cc.shinichi.library.ImagePreview
import com.afollestad.inlineactivityresult.startActivityForResult
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAddCarBinding
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.setVisible
import com.prilelor.newenergyandroid.extensions.clickWithTrigger
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.BaseDictDataRsp
import com.prilelor.newenergyandroid.model.CarDto
import com.prilelor.newenergyandroid.model.DriverLicenseRsp
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.ui.activity.CityChoiceActivity
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCameraActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.EditCarDialog
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.AddCarViewModel
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Keeps all screen state in mutable fields shared by the intent parser, the click handlers and the
 * LiveData observers. initUI reads what getMyIntent stored, so the extras must be parsed before
 * initUI runs.
 */
@Suppress("SENSELESS_COMPARISON")
class AddCarActivity : BaseActivity<ActivityAddCarBinding>() {

    /**
     * Injected through the BindViewModel annotation. Every network request on this screen goes out
     * through this object, and every answer comes back through its LiveData in dataObserver.
     */
    @BindViewModel
    lateinit var addCarViewModel: AddCarViewModel
    /**
     * A new dialog is built on each tap of the more item; it is held here so show can be called on
     * it.
     */
    private var editCarDialog: EditCarDialog? = null

    /**
     * True whenever the toolbar title is not the add-car title. checkOptionMenu applies it to the
     * visibility and enabled state of each menu item.
     */
    private var optionMenuOn = false
    /**
     * The menu last handed to onPrepareOptionsMenu, kept so that checkOptionMenu can change its
     * items.
     */
    private var aMenu: Menu? = null
    /**
     * Passed to EditCarDialog. Only showDetailInfo sets it, making it true when identifyStatus is
     * not 3, and nothing in this class sets it back to false.
     */
    private var modificationBtn = false
    private var fromParkLot = false

    /**
     * The car being shown. It starts from the BUNDLE_MY_CAR_DETAIL JSON and is replaced by the
     * detail or licence responses in dataObserver.
     */
    private var myCar: MyCar? = null
    /**
     * Passed to EditCarDialog. It stays true unless the caller sends BUNDLE_MY_CAR_DEL.
     */
    private var delBtn = true
    /**
     * Switches the screen to the operating-vehicle path. It uses queryCarCarIdentifyInfo instead
     * of detailCar and setOperationalVehicles instead of add/update. It also locks the car-type
     * button and keeps the caller's modelClass from being rebuilt out of myCar.
     */
    private var carOwnerAttribute = false
    /**
     * When set, initUI forces the add-car title after any update-car title was applied.
     */
    private var carOwnerTitle = false

    /**
     * Built by toAddCar just before the plate/VIN check. requestApi sends it, and the update
     * observers post it on EVENT_CAR_UPDATE.
     */
    private var addCarRO: AddCarRO? = null
    /**
     * The selected car-use type. moduleType 2 shows the operating-city row and makes the city
     * required in toAddCar.
     */
    private var modelClass: BaseDictDataRsp? = null
    /**
     * Labels for the car-type picker, rebuilt from the dictionary data each time the picker opens;
     * entries with a null keyName are not added.
     */
    private var carTypeStrList: ArrayList<String> = ArrayList()

    /**
     * Id of the licence record from the latest OCR result; it is empty when that result has no id.
     * toAddCar prefers it over myCar.licenseId, and a non-empty value makes submitSuccess open
     * CarSubmitActivity.
     */
    private var relationId = ""
    /**
     * This field and the next hold either the server date from showMyCar or the picked date
     * formatted as yyyy-MM-dd HH:mm:ss. toAddCar reads the displayed text views instead.
     */
    private var registrationDate: String? = ""
    private var manufactureDate: String? = ""

    // 小写字母显示为大写
    private val replacementTransformationMethod: ReplacementTransformationMethod =
        object : ReplacementTransformationMethod() {
            // Maps each lowercase letter to the uppercase letter at the same index, for example
            // 'c' at index 2 becomes 'C'. Only the display changes and the stored text keeps its
            // case, which is why toAddCar uppercases the plate and the VIN itself.
            override fun getOriginal(): CharArray = CharArray(26) { 'a' + it }

            override fun getReplacement(): CharArray = CharArray(26) { 'A' + it }
        }

    /**
     * Driving-licence OCR result, taken from the launch extras or from IDCameraActivity. The
     * observers compare it with the loaded car and updateOCR copies it into the form.
     */
    private var frontData: DriverLicenseRsp? = null
    /**
     * Local file of the captured licence image. A non-empty path becomes the preview image in
     * updateOCR and forces the certified switch on in showMyCar.
     */
    private var path: String? = ""

    /**
     * Car id from the extras or the push payload. Wherever an id is built, a non-empty carId wins
     * over myCar.id.
     */
    private var carId: String? = ""

    /**
     * Registered in initListener and launched from the edit dialog; a RESULT_OK from
     * EditCarActivity closes this screen too.
     */
    private lateinit var editCarLauncher: ActivityResultLauncher<Intent>

    /**
     * One-shot flag. The first detail or licence response compares the form with frontData, then
     * resets it, so later refreshes skip the comparison.
     */
    private var certified = false

    /**
     * Reads the launch intent into fields; the null check means a missing intent leaves every
     * default in place.
     */
    override fun initData() {
        super.initData()
        intent?.let {
            getMyIntent(it)
        }
    }

    /**
     * Nullable because it is read through a safe call on extras. It is forwarded unchanged to
     * CarSubmitActivity.
     */
    private var fromCarList: Boolean? = false


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Every item starts from menu_more; onPrepareOptionsMenu decides what is visible.
        menuInflater.inflate(R.menu.menu_more, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Does nothing until the menu has been prepared once. After that it shows and enables all
     * items together, or hides and disables them all together.
     */
    private fun checkOptionMenu() {
        val menu = aMenu
        if (menu != null) {
            val size = menu.size()
            for (i in 0 until size) {
                menu.getItem(i)?.isVisible = optionMenuOn
                menu.getItem(i)?.isEnabled = optionMenuOn
            }

        }
    }


    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The mode is read back from the title text. Any updateToolbarTitle call therefore needs
        // an invalidateOptionsMenu afterwards so the menu follows, as showMyCar and the licence
        // observer do.
        optionMenuOn = binding.root.findViewById<TextView>(R.id.txvToolbarTitle).text != getString(R.string.title_add_car)
        aMenu = menu
        checkOptionMenu()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_more) {
            // Edit sends the current car as JSON plus carOwnerAttribute to EditCarActivity; delete
            // goes through the confirmation in toDelCar.
            editCarDialog = EditCarDialog(delBtn, modificationBtn, object : EditCarDialog.ActionListener {
                override fun onModification() {
                    val bundles = Bundle()
                    bundles.putString("BUNDLE_MY_CAR_DETAIL", Gson().toJson(myCar))
                    bundles.putBoolean("CAR_OWNER_ATTRIBUTE",carOwnerAttribute)
                    val intentNew = Intent(this@AddCarActivity, EditCarActivity::class.java)
                    intentNew.putExtras(bundles)
                    editCarLauncher.launch(intentNew)
                }

                override fun onDel() {
                    toDelCar()
                }
            })
            editCarDialog?.show(supportFragmentManager, "EditCarDialog")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs the same parsing for an intent delivered to an already running instance.
     */
    override fun onNewIntent(intent: Intent?) {
        intent?.let {
            getMyIntent(it)
        }
        super.onNewIntent(intent)

    }

    /**
     * A push payload that carries carId stores it and calls initUI straight away. Otherwise each
     * known extra is copied into its field, and an extra that is absent leaves that field as it
     * was.
     */
    private fun getMyIntent(intentNew: Intent) {
        //判断是否是极光跳转
        val jSonData = JPushExtras.handleOpenClick(intentNew)
        if (!jSonData.isNullOrEmpty()) {
            // JSONObject throws JSONException on a malformed payload; a valid payload without
            // carId changes nothing.
            val obj = JSONObject(jSonData)
            if (obj.has("carId")) {
                carId = obj.getString("carId")
                initUI()
            }
        } else {
            if (this.intent.hasExtra("BUNDLE_MY_CAR_CERTIFIED")) {
                val extras = this.intent.extras
                certified = extras?.getBoolean("BUNDLE_MY_CAR_CERTIFIED", false) ?: false
            }

            if (this.intent.hasExtra("BUNDLE_CAR_DATA")) {
                // The OCR result arrives as JSON and is parsed with Gson into DriverLicenseRsp.
                frontData = Gson().fromJson(this.intent.extras?.getString("BUNDLE_CAR_DATA"), DriverLicenseRsp::class.java)
            }
            if (this.intent.hasExtra("BUNDLE_ID_CARD_FILE")) {
                val extras = this.intent.extras
                path = extras?.getString("BUNDLE_ID_CARD_FILE")
            }

            if (this.intent.hasExtra("BUNDLE_MY_CAR_ID")) {
                val extras = this.intent.extras
                carId = extras?.getString("BUNDLE_MY_CAR_ID")
            }

            if (this.intent.hasExtra("BUNDLE_MY_CAR_LIST")) {
                val extras = this.intent.extras
                fromCarList = extras?.getBoolean("BUNDLE_MY_CAR_LIST", false)
            }

            if (this.intent.hasExtra("BUNDLE_MY_CAR")) {
                // Pre-fills the plate; a later showMyCar or updateOCR overwrites it.
                binding.txvPlateNumber.setText(this.intent.getStringExtra("BUNDLE_MY_CAR"))
            }

            if (this.intent.hasExtra("BUNDLE_FROM_PARK_LOT")) {
                val extras = this.intent.extras
                fromParkLot = extras?.getBoolean("BUNDLE_FROM_PARK_LOT", false) ?: false
            }

            if (this.intent.hasExtra("BUNDLE_MY_CAR_DEL")) {
                val extras = this.intent.extras
                // If the extra exists but the bundle is missing, the fallback keeps the delete
                // button enabled.
                delBtn = extras?.getBoolean("BUNDLE_MY_CAR_DEL", true) ?: true
            }

            if (this.intent.hasExtra("BUNDLE_MY_CAR_DETAIL")) {
                myCar = Gson().fromJson(this.intent.getStringExtra("BUNDLE_MY_CAR_DETAIL"), MyCar::class.java)
            }

            if (this.intent.hasExtra("CAR_OWNER_ATTRIBUTE")) {
                carOwnerAttribute = this.intent.getBooleanExtra("CAR_OWNER_ATTRIBUTE", false)
            }

            if (this.intent.hasExtra("CAR_OWNER_TITLE")) {
                carOwnerTitle = this.intent.getBooleanExtra("CAR_OWNER_TITLE", false)
            }

            if (this.intent.hasExtra("CAR_OWNER_ATTRIBUTE_SELECTION")) {
                // Caller-chosen car-use type for the operating-vehicle flow; showMyCar does not
                // overwrite it while carOwnerAttribute is set.
                modelClass = Gson().fromJson(this.intent.getStringExtra("CAR_OWNER_ATTRIBUTE_SELECTION"), BaseDictDataRsp::class.java)
            }
        }


    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val llRootView = findViewById<View>(R.id.llRootView)
        setupUI(llRootView)
        // Both inputs display in uppercase through the shared transformation.
        binding.txvPlateNumber.transformationMethod = replacementTransformationMethod
        binding.txvVinCode.editText.transformationMethod = replacementTransformationMethod

        initUI()
        // Back presses are always intercepted, because the callback is enabled from the start, and
        // routed to checkTask.
        onBackPressedDispatcher.addCallback(this, onBackPress)
        // Assigning flags replaces every paint flag, including anti-aliasing, which is why
        // anti-aliasing is switched on again on the next line.
        binding.txvView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.txvView.paint.isAntiAlias = true

        lifecycleScope.launch {
            binding.ocrLayout.layoutParams.let {
                // Scales the OCR area with the screen height, for example 1624 px tall gives 1624
                // * 140 / 812 = 280 px. Multiplying before dividing matters, because 140 / 812
                // alone is 0 in integer math.
                it.height = CustomApplication.inst.resources.displayMetrics.heightPixels * 140 / 812
                binding.ocrLayout.layoutParams = it
            }
        }
    }

    /**
     * Preview sources for showBigImage. Every writer replaces the list with a new one-element list
     * instead of appending.
     */
    private var imgList: ArrayList<String> = ArrayList()
    /**
     * Chooses the request and the title, then the layout. The operating-vehicle path always
     * queries the licence record, while the normal path fetches details only when an id or a car
     * is known. After that the title decides add mode, which disables refresh and shows the plate
     * and certified rows.
     */
    private fun initUI() {
        if (fromParkLot) {
            binding.llDefaultCar.gone()
        }
        if (carOwnerAttribute){
            showKProgressHUDDialog("")
            addCarViewModel.queryCarCarIdentifyInfo()
            updateToolbarTitle(R.string.title_update_car)
        }else {
            if (!carId.isNullOrEmpty() || myCar != null) {
                showKProgressHUDDialog("")
                // A non-empty carId wins, otherwise myCar.id, otherwise an empty string. For
                // example, carId "" with myCar.id "12" gives "12".
                val id = if (carId.isNullOrEmpty()) myCar?.id ?: "" else carId ?: ""
                addCarViewModel.detailCar(id)
                updateToolbarTitle(R.string.title_update_car)
            }
        }


        // Applied after the update-car title so that it overrides it.
        if (carOwnerTitle) {
            updateToolbarTitle(R.string.title_add_car)
        }

        if (binding.root.findViewById<TextView>(R.id.txvToolbarTitle).text == getString(R.string.title_add_car)) {
            binding.swipeRefreshLayout.isEnabled = false
            binding.rlPlateNumber.visible()
            binding.rlCertifiedVehicle.visible()

        }
        if (carOwnerAttribute) {
            // Without a car there is nothing to refresh, so pull-to-refresh is turned off.
            if (myCar == null) {
                binding.swipeRefreshLayout.isEnabled = false
            }
            binding.btnCarType.isEnabled = false
            binding.txvCarTypeArrow.invisible()
            // Lays out the form straight away, even when myCar is still null; the licence response
            // later calls showMyCar again.
            showMyCar()
        } else {
            myCar?.let {
                // Shows the car passed in at once while the detail request is still running.
                showDetailInfo(it)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun initListener() {
        super.initListener()

        // Registered here and not lazily, because activity-result launchers must be registered
        // before the activity is started; launching one that was never registered would fail.
        editCarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                finish()
            }
        }
        // Repeats the request that initUI chose for the current mode; the matching observer clears
        // the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener{
            binding.swipeRefreshLayout.isRefreshing = true
            if (carOwnerAttribute){
                addCarViewModel.queryCarCarIdentifyInfo()
            }else {
                val id = if (carId.isNullOrEmpty()) myCar?.id ?: "" else carId ?: ""
                addCarViewModel.detailCar(id)
            }
        }

        binding.btnCarBand.setOnSingleClickListener { toChoiceCarBand() }
        // Loads the car-use dictionary on first use; baseDictLiveData then opens the picker once
        // data arrives.
        binding.btnCarType.setOnSingleClickListener { if (addCarViewModel.baseDictLiveData.value?.data.isNullOrEmpty()) { showKProgressHUDDialog(""); addCarViewModel.baseDictData("") } else toChoiceCarType() }
        binding.btnSubmit.setOnSingleClickListener { toAddCar() }
        binding.btnPlateNumber.setOnSingleClickListener { binding.txvPlateNumber.requestFocus() }
        binding.ocrLayout.setOnSingleClickListener { startOcr() }
        binding.btnShowLicense.setOnSingleClickListener { showBigImage() }
        // Toggles the certified-vehicle inputs. Operating city appears only when the switch is on
        // and the chosen type has moduleType 2, while the plain section behind txvNo1 and llLayout
        // shows only when the switch is off.
        binding.switchCertifiedVehicle.clickWithTrigger(100) {
            hideSoftKeyboard(this@AddCarActivity)
            val on = binding.switchCertifiedVehicle.isChecked
            binding.ocrLayout.setVisible(on)
            binding.vinCodeLayout.setVisible(on)
            binding.btnVinCode.setVisible(on)
            binding.lineOperatingCity.setVisible(on && modelClass?.moduleType == 2)
            binding.btnOperatingCity.setVisible(on && modelClass?.moduleType == 2)
            binding.rlRegistrationDate.setVisible(on)
            binding.txvNo1.setVisible(!on)
            binding.llLayout.setVisible(!on)
        }


        binding.switchDefaultCar.clickWithTrigger {
            hideSoftKeyboard(this@AddCarActivity)
            // Sends the default flag at once only for an existing car in read-only view. When the
            // OCR area or the bottom submit bar is visible, the value goes out with the form in
            // toAddCar.
            if (!carId.isNullOrEmpty() || myCar != null) {
                if (binding.ocrLayout.visibility == View.VISIBLE) {
                    return@clickWithTrigger
                }
                if (binding.rlBottom.visibility == View.VISIBLE) {
                    return@clickWithTrigger
                }
                showKProgressHUDDialog("")
                val value = if (binding.switchDefaultCar.isChecked) 1 else 0
                val id = if (carId.isNullOrEmpty()) myCar?.id ?: "" else carId ?: ""
                addCarViewModel.updateDefaultCar(id, value)
            }
        }
        binding.btnRegistrationDate.setOnSingleClickListener { modifyDate(true) }
        binding.btnManufactureDate.setOnSingleClickListener { modifyDate(false) }
        binding.btnOperatingCity.setOnSingleClickListener { modifyCityNew() }

    }

    override fun dataObserver() {
        super.dataObserver()
        // 车牌 vin 检测
        addCarViewModel.plateVinOnly.observe(this) {
            // Status "1" passes the plate/VIN check and sends addCarRO through requestApi. Any
            // other status shows tipMsg in a snackbar, and a failed call shows its message as a
            // toast.
            if (it.success) {
                val data = it.data
                if (data?.status == "1") {
                    requestApi()
                } else {
                    dismissKProgressHUDDialog()
                    snackBar(data?.tipMsg.toString())
                }
            } else {
                dismissKProgressHUDDialog()
                it.msg?.let { it1 -> showToast(it1) }
            }
        }
        addCarViewModel.baseDictLiveData.observe(this) {
            // Each dictionary answer hides the progress dialog; only a successful one with data
            // opens the picker.
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                it.data?.let {
                    toChoiceCarType()
                }


            }
        }
        //详情回调
        addCarViewModel.detailCarLiveData.observe(this) {
            // Clears both the progress dialog and the refresh spinner. A successful answer with
            // null data empties carId, so later ids fall back to myCar.id.
            dismissKProgressHUDDialog()
            if (binding.swipeRefreshLayout.isRefreshing){
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (it.isSuccess) {
                val data = it.data
                if (data == null) {
                    carId = ""
                } else {
                    myCar = data
                    showMyCar()
                    // Compares the loaded car with the OCR result. A plate mismatch shows the
                    // confirm dialog. If the OCR has no VIN it is applied; a different VIN asks
                    // first, and an equal VIN is applied. Example: form plate A123 against OCR
                    // plate A124 opens the dialog, and updateOCR runs only on confirm.
                    if (certified) {
                        certified = false
                        val plateNumber = binding.txvPlateNumber.text.toString()
                        val vinCode = binding.txvVinCode.text.toString()
                        if (plateNumber.isNotEmpty() && !frontData?.plateNumber.isNullOrEmpty()) {
                            if (plateNumber != frontData?.plateNumber) {
                                showCarOCRDialog()
                                return@observe
                            }
                        }
                        if (vinCode.isNotEmpty()) {
                            if (frontData?.vinCode.isNullOrEmpty()
                            ) {
                                updateOCR()
                                return@observe
                            } else {
                                if (vinCode != frontData?.vinCode) {
                                    showCarOCRDialog()
                                } else {
                                    updateOCR()
                                }
                                return@observe
                            }
                        }
                        updateOCR()
                    } else {
                        // Without the certified comparison, OCR data brought in the extras is
                        // copied into the form directly.
                        if (frontData != null) {
                            updateOCR()
                        } else {
                            return@observe
                        }
                    }
                }
            }

        }

        // 行驶证回调
        addCarViewModel.queryCarLiveData.observe(this) {
            // An empty licence record falls back to the car detail. When no id exists at all, the
            // screen switches to the add-car title and menu and stops the spinners itself.
            if (it == null || it.plateNumber.isNullOrEmpty()) {
                val id = if (carId.isNullOrEmpty()) myCar?.id ?: "" else carId ?: ""
                addCarViewModel.detailCar(id)
                if (id.isEmpty()){
                    updateToolbarTitle(R.string.title_add_car)
                    invalidateOptionsMenu()
                    dismissKProgressHUDDialog()
                    if (binding.swipeRefreshLayout.isRefreshing){
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            } else {
                dismissKProgressHUDDialog()
                if (binding.swipeRefreshLayout.isRefreshing){
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                myCar = it
                showMyCar()
                // Checks four fields against the OCR result: plate, VIN, registration date and
                // issue date. A pair counts only when both sides are non-empty, the first mismatch
                // opens the confirm dialog, and if none differ the OCR data is applied.
                if (certified) {
                    certified = false
                    val plateNumber = binding.txvPlateNumber.text.toString()
                    val vinCode = binding.txvVinCode.text.toString()
                    val registerDate = binding.txvRegistrationDate.text.toString()
                    val registerDateIssueDate = binding.txvManufactureDate.text.toString()

                    if (plateNumber.isNotEmpty() && !frontData?.plateNumber.isNullOrEmpty()) {
                        if (plateNumber != frontData?.plateNumber) {
                            showCarOCRDialog()
                            return@observe
                        }
                    }
                    if (vinCode.isNotEmpty() && !frontData?.vinCode.isNullOrEmpty()) {
                        if (vinCode != frontData?.vinCode) {
                            showCarOCRDialog()
                            return@observe
                        }
                    }
                    if (registerDate.isNotEmpty() && !frontData?.registerDate.isNullOrEmpty()) {
                        if (registerDate != frontData?.registerDate) {
                            showCarOCRDialog()
                            return@observe
                        }
                    }
                    if (registerDateIssueDate.isNotEmpty() && !frontData?.issueDate.isNullOrEmpty()) {
                        if (registerDateIssueDate != frontData?.issueDate) {
                            showCarOCRDialog()
                            return@observe
                        }
                    }

                    updateOCR()
                } else {
                    if (frontData != null) {
                        updateOCR()
                    } else {
                        return@observe
                    }
                }
            }
        }
        // 添加车辆回调
        addCarViewModel.addCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            // "1" shows the failure toast and "2" does nothing. Any other value counts as success
            // and is passed on as the new car id, which submitSuccess returns to the caller.
            if (it == "1") {
                showToast(R.string.toast_add_fail)
            } else if (it != "2") {
                showToast(R.string.toast_add_success)
                submitSuccess(it)
            }
        }

        // 修改车辆回调
        addCarViewModel.updateCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it) {
                // Broadcasts the submitted request so other screens can refresh, then leaves.
                LiveEventBus.get<Any>("EVENT_CAR_UPDATE").post(addCarRO)
                submitSuccess()
            }
        }

        // 设置运营车辆回调
        addCarViewModel.setOperationalVehiclesLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it) {
                LiveEventBus.get<Any>("EVENT_CAR_UPDATE").post(addCarRO)
                submitSuccess()
            }
        }
        // 删除车辆回调
        addCarViewModel.delCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            // Closes the screen once the server confirms the delete.
            if (it) {
                finish()
            }
        }

        // 车辆默认修改回调
        addCarViewModel.updateDefaultCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                showToast(getString(R.string.toast_modify_success))
            } else {
                // Restores the switch from the failure data: data "1" leaves it unchecked and any
                // other value checks it.
                binding.switchDefaultCar.isChecked = it.data != "1"
            }
        }
    }

    /**
     * Lays out the editable form or the read-only view from myCar. Cars with belongType 1 or 2 are
     * always read-only. An operating vehicle without identifyId, or a car whose identifyStatus is
     * not 2, 3 or 4, gets the editable form. Status 2 shows a pending-review banner, 3 no banner
     * and 4 a failure banner with the reasons; these three states hide the submit bar.
     */
    private fun showMyCar() {
        invalidateOptionsMenu()
        if (!carOwnerAttribute) {
            // Rebuilds the car-use type from the car's own fields, except on the operating-vehicle
            // path where the caller's choice is kept.
            modelClass = BaseDictDataRsp(myCar?.imgUrl, myCar?.carUseTypeName, myCar?.carUseType, myCar?.natureType)
        }

        binding.rlCertifiedVehicle.setVisible(myCar?.ifCertifiedVehicles == false && !carOwnerAttribute)
        //企业运营车辆查看
        if (myCar?.belongType in 1..2) {
            binding.txvCompany.visible()
            binding.rlStatus.gone()
            binding.rlCarInfo1.visible()
            binding.rlCarInfo2.visible()
            binding.rlPlateNumber.gone()
            binding.rlCertifiedVehicle.gone()
            binding.ocrLayout.gone()
            binding.rlRegistrationDate.gone()
            myCar?.let {
                showDetailInfo(it)
            }
            binding.rlBottom.gone()
        } else {
            binding.txvCompany.gone()
            if (carOwnerAttribute && myCar?.identifyId.isNullOrEmpty()) {
                // Scanning is forced on: the switch is checked and hidden, so the VIN and the
                // licence become required.
                if (carOwnerAttribute || !path.isNullOrEmpty()) {
                    //OCR识别
                    binding.switchCertifiedVehicle.isChecked = true
                    binding.rlCertifiedVehicle.gone()
                    binding.vinCodeLayout.visible()
                }
                binding.rlStatus.gone()
                binding.rlCarInfo1.gone()
                binding.rlCarInfo2.gone()
                binding.rlPlateNumber.visible()
                if (binding.switchCertifiedVehicle.isChecked) {
                    binding.ocrLayout.visible()
                    binding.rlRegistrationDate.visible()
                    binding.btnVinCode.visible()
                } else {
                    binding.ocrLayout.gone()
                    binding.rlRegistrationDate.gone()
                    binding.btnVinCode.gone()
                }
                binding.rlBottom.visible()
            } else {

                when (myCar?.identifyStatus) {
                    2 -> {
                        // 待审核
                        binding.rlStatus.visible()
                        binding.imvStatus.setImageResource(R.mipmap.icon_audit)
                        binding.txvStatus.setText(getString(R.string.label_under_review))
                        binding.txvSubmissionTime.text = myCar?.createTime
                        binding.txvReviewTime.text = myCar?.identifyTime
                        binding.rlSubmissionTime.visible()
                        binding.rlReasonFailure.gone()

                        binding.rlBottom.gone()
                        myCar?.let {
                            showDetailInfo(it)
                        }
                    }
                    3 -> {
                        // 审核通过
                        binding.rlStatus.gone()
                        binding.rlBottom.gone()
                        myCar?.let {
                            showDetailInfo(it)
                        }
                    }
                    4 -> {
                        // 审核失败
                        binding.imvStatus.setImageResource(R.mipmap.icon_fail)
                        binding.txvStatus.setText(getString(R.string.label_review_fail))
                        binding.rlStatus.visible()
                        binding.txvReviewTime.text = myCar?.identifyTime
                        binding.rlSubmissionTime.gone()
                        binding.rlReasonFailure.visible()
                        val remark = myCar?.remark
                        // Each comma in the remark becomes a line break and trailing breaks are
                        // removed, for example "a,b," becomes "a\nb".
                        val str = if (remark.isNullOrEmpty()) "" else remark.replace(",", "\n").trimEnd('\n')
                        binding.txvReasonFailure.text = SpannableString(str)
                        binding.rlBottom.gone()
                        myCar?.let {
                            showDetailInfo(it)
                        }
                    }
                    else -> {
                        if (carOwnerAttribute || !path.isNullOrEmpty()) {
                            //OCR识别
                            binding.switchCertifiedVehicle.isChecked = true
                            binding.rlCertifiedVehicle.gone()
                            binding.vinCodeLayout.visible()
                        }
                        binding.rlStatus.gone()
                        binding.rlCarInfo1.gone()
                        binding.rlCarInfo2.gone()
                        binding.rlPlateNumber.visible()
                        if (binding.switchCertifiedVehicle.isChecked) {
                            binding.ocrLayout.visible()
                            binding.rlRegistrationDate.visible()
                            binding.btnVinCode.visible()
                        } else {
                            binding.ocrLayout.gone()
                            binding.rlRegistrationDate.gone()
                            binding.btnVinCode.gone()
                        }
                        binding.rlBottom.visible()
                    }
                }
            }
        }

        // Here the operating-city row follows only moduleType 2, not the certified switch.
        binding.btnOperatingCity.setVisible(modelClass?.moduleType == 2)
        binding.lineOperatingCity.setVisible(modelClass?.moduleType == 2)

        // The literal text "null" is treated the same as a missing brand.
        if (myCar?.brand.isNullOrEmpty() || myCar?.brand == "null") {

            binding.txvCarBand.text = ""
        } else {
            // Falls back to the series nested in carModelInfo when the car's own series is empty.
            val series = if (myCar?.series.isNullOrEmpty()) {
                myCar?.carModelInfo?.series
            } else {
                myCar?.series
            }
            binding.txvCarBand.text = "${myCar?.brand} $series ${myCar?.model}"
        }
        binding.txvCarType.text = modelClass?.keyName
        // The tag carries the model id that toAddCar submits as modelId.
        binding.txvCarBand.tag = myCar?.modelId
        binding.txvPlateNumber.setText(myCar?.plateNumber?.trim()?.uppercase(Locale.ROOT))
        // A VIN of "-1" is shown as an empty field.
        binding.txvVinCode.editText.setText(
            if (myCar?.vinCode?.trim()?.uppercase(Locale.ROOT) == "-1") "".toEditable() else myCar?.vinCode?.trim()?.uppercase(
                Locale.ROOT
            )?.toEditable()
        )
        binding.switchDefaultCar.isChecked = myCar?.defaultCar == 1
        myCar?.let {
            // Only a non-empty imgUrl replaces the preview list; it is loaded with 15 dp rounded
            // corners, and the view link is switched on.
            it.imgUrl?.takeIf { url -> url.isNotEmpty() }?.let { it1 ->
                imgList = ArrayList()
                imgList.add(it1)
                Glide.with(this).load(myCar?.imgUrl)
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(15.dp2px))
                    ).into(binding.imvOcr)
                if (imgList.isNotEmpty()) {
                    binding.txvView.visible()
                    binding.txvViewEmpty.gone()
                } else {
                    binding.txvView.gone()
                    binding.txvViewEmpty.visible()
                }
            }
        }
        binding.txvRegistrationDate.text = myCar?.initialRegistrationDate
        binding.txvManufactureDate.text = myCar?.dateOfProduction
        // Keeps the raw server dates alongside the displayed ones.
        registrationDate = myCar?.initialRegistrationDate
        manufactureDate = myCar?.dateOfProduction
        binding.txvOperatingCity.text = myCar?.cityName
        binding.txvOperatingCity.tag = myCar?.cityCode
    }


    /**
     * Fills the read-only info rows and puts "--" for any missing value or the literal "null". It
     * also syncs the default switch, the preview image and the hidden city fields, so that a later
     * submit carries them.
     */
    private fun showDetailInfo(myCar: MyCar) {
        showLoadSirSuccess()
        if (myCar.identifyStatus != 3) {
            // Unreviewed or failed cars get the modify option in EditCarDialog.
            modificationBtn = true
        }
        invalidateOptionsMenu()
        binding.rlCarInfo1.visible()
        binding.rlCarInfo2.visible()
        if (!carOwnerAttribute){
            modelClass = BaseDictDataRsp(myCar.imgUrl, myCar.carUseTypeName, myCar.carUseType, myCar.natureType)
        }
        if (myCar.identifyStatus != 3) {
            // The plate tag shows only for identifyStatus 3.
            binding.tagPlateNumber.gone()
        } else {
            binding.tagPlateNumber.visible()
        }
        binding.infoPlateNumber.text = myCar.plateNumber ?: "--"
        binding.infoCarBand.text = if (myCar.brand.isNullOrEmpty() || myCar.brand == "null") {
            "--"
        } else {
            "${myCar.brand} ${myCar.series} ${myCar.model}"
        }
        val vinText = myCar.vinCode?.trim()?.uppercase(Locale.ROOT)
        binding.infoVinCode.text = if (vinText == "-1") {
            "--"
        } else {
            vinText
        }
        binding.infoCarType.text = if (myCar.carUseTypeName.isNullOrEmpty() || myCar.carUseTypeName == "null") {
            "--"
        } else {
            "${myCar.carUseTypeName}"
        }
        if (myCar.cityName.isNullOrEmpty() || myCar.cityName == "null") {
            binding.rlOperatingCity.gone()
        }else{
            binding.rlOperatingCity.visible()
        }
        binding.infoOperatingCity.text = if (!myCar.cityName.isNullOrEmpty() && myCar.cityName != "null") {
            "${myCar.cityName}"
        } else {
            "--"
        }

        binding.infoRegistrationDate.text = if (!myCar.initialRegistrationDate.isNullOrEmpty() && myCar.initialRegistrationDate != "null") {
            myCar.initialRegistrationDate ?: ""
        } else {
            "--"
        }
        binding.infoManufactureDate.text = if (!myCar.dateOfProduction.isNullOrEmpty() && myCar.dateOfProduction != "null") {
            myCar.dateOfProduction ?: ""
        } else {
            "--"
        }
        // Keeps the editable city text and tag in step with the shown car, because toAddCar reads
        // them.
        binding.txvOperatingCity.text = "${myCar.cityName}"
        binding.txvOperatingCity.tag = "${myCar.cityCode}"
        binding.switchDefaultCar.isChecked = myCar.defaultCar == 1
        myCar.imgUrl?.takeIf { url -> url.isNotEmpty() }?.let {
            imgList = ArrayList()
            imgList.add(it)
            Glide.with(this).load(myCar.imgUrl)
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(15.dp2px))
                ).into(binding.imvOcr)
            if (imgList.isNotEmpty()) {
                binding.txvView.visible()
                binding.txvViewEmpty.gone()
            } else {
                binding.txvView.gone()
                binding.txvViewEmpty.visible()
            }
        }
    }

    /**
     * Copies the OCR result into the form and takes its id as relationId, which is empty when
     * frontData is null. It loads the captured image and moves focus to txvLab1.
     */
    private fun updateOCR() {

        val relationIds = frontData?.id ?: ""
        relationId = relationIds
        Glide.with(this).load(path)
            .apply(
                RequestOptions
                    .bitmapTransform(RoundedCorners(15.dp2px))
            ).into(binding.imvOcr)

        // Only a non-empty path replaces the preview list.
        if (!path.isNullOrEmpty()) {
            setCarImage(path!!)
        }
        binding.txvPlateNumber.setText(frontData?.plateNumber)
        binding.txvVinCode.editText.setText(frontData?.vinCode?.toEditable())
        binding.txvRegistrationDate.text = frontData?.registerDate
        binding.txvManufactureDate.text = frontData?.issueDate
        binding.txvLab1.requestFocus()
    }


    /**
     * addCarRO is assigned in toAddCar just before the check that leads here. With an empty id the
     * car is added, otherwise it is updated, and the operating-vehicle path always uses
     * setOperationalVehicles.
     */
    private fun requestApi() {
        if (carOwnerAttribute){
            addCarViewModel.setOperationalVehicles(addCarRO!!)
        }else {
            if (addCarRO?.id.isNullOrEmpty()) {
                addCarViewModel.addCar(addCarRO)
            } else {
                addCarViewModel.updateCar(addCarRO)
            }
        }
    }


    /**
     * The snackbar is anchored to the bottom submit bar and uses the tips background.
     */
    private fun snackBar(msg: String) {
        val snackbar = SnackBarUtils()
        snackbar.confirm(
            binding.rlBottom,
            msg,
            ContextCompat.getDrawable(this, R.drawable.bg_charging_tips)
        )
        snackbar.show()
    }

    /**
     * Asks for the camera permission with an explanation first, then opens IDCameraActivity with
     * request code 70 and the current relationId. A successful result replaces frontData and path
     * and fills the form; a denial shows a toast.
     */
    private fun startOcr() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.dialog_message_permission_photograph_ocr),
                    getString(R.string.dialog_button_ok),
                    getString(R.string.dialog_button_cancle)
                )
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    val bundles = Bundle()
                    bundles.putString("BUNDLE_ID_FRONT_OR_BACK", "Vermicelli")
                    bundles.putSerializable("BUNDLE_ID_RELATION_ID", relationId)
                    startActivityForResult<IDCameraActivity>(bundles, 70) { success, data ->
                        if (success) {
                            frontData = Gson().fromJson(data.getStringExtra("BUNDLE_CAR_DATA"), DriverLicenseRsp::class.java)
                            path = data.getStringExtra("BUNDLE_ID_CARD_FILE")
                            updateOCR()
                        }
                    }
                } else {
                    showToast("请到设置页面打开相机权限");
                }
            }
    }

    /**
     * Does nothing while no image is known; otherwise the preview starts at the first entry
     * without a download button.
     */
    private fun showBigImage() {
        if (imgList.isNotEmpty()) {
            ImagePreview
                .getInstance()
                .setContext(this)
                //设置从第几张开始看（索引从0开始)
                .setIndex(0)
                //设置需要显示的图片
                .setImageList(imgList.toMutableList())
                //不显示下载按钮
                .setShowDownButton(false)
                .start()
        }
    }


    /**
     * The preview list becomes just this file path.
     */
    private fun setCarImage(s: String) {
        Uri.fromFile(File(s))
        imgList = ArrayList()
        imgList.add(s)
    }

    /**
     * Needs a car id, otherwise nothing happens. Approved cars, with identifyStatus 3, get a
     * different title and message. Confirming starts deleteCar, and delCarLiveData closes the
     * screen.
     */
    private fun toDelCar() {
        myCar?.id?.let {
            DialogFragmentHelper
                .showCommonDialog(
                    supportFragmentManager,
                    getString(if (myCar?.identifyStatus == 3) R.string.dialog_message_delete_order else R.string.dialog_title_warm_tips),
                    SpannableString(getString(if (myCar?.identifyStatus == 3) R.string.dialog_message_delete_car2 else R.string.dialog_message_delete_car)),
                    positiveText = getString(R.string.ok),
                    negativeText = getString(R.string.cancle),
                    resultListener = object : IDialogResultListener<String> {
                        override fun onDataResult(result: String) {
                            showKProgressHUDDialog("")
                            addCarViewModel.deleteCar(it)
                        }
                    },
                    cancelable = true
                )
        }
    }

    private fun showCarOCRDialog() {
        // Waits 300 ms on the main dispatcher before showing the dialog. Because it runs in
        // lifecycleScope, it is cancelled if the activity is destroyed first. Confirm applies the
        // OCR values, and cancel keeps the loaded ones.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            DialogFragmentHelper
                .showCommonDialog(
                    supportFragmentManager,
                    getString(R.string.dialog_message_ocr),
                    SpannableString(getString(R.string.dialog_message_change_ocr)),
                    positiveText = getString(R.string.ok),
                    negativeText = getString(R.string.cancle),
                    resultListener = object : IDialogResultListener<String> {
                        override fun onDataResult(result: String) {
                            updateOCR()
                        }
                    },
                    cancelable = true,
                )
        }
    }

    /**
     * Picks a model with request code 70. The display text is brand, series and model separated by
     * spaces, and the id goes into the tag for toAddCar.
     */
    private fun toChoiceCarBand() {
        val bundle = Bundle()
        startActivityForResult<ModelListActivity>(bundle, 70)
        { resultCode: Boolean, data: Intent ->
            if (resultCode) {
                val dto = Gson().fromJson(
                    data.getStringExtra("BUNDLE_MODEL_NAME"),
                    CarDto::class.java
                )
                binding.txvCarBand.text = "${dto?.brand} ${dto?.series} ${dto?.model}"
                binding.txvCarBand.tag = dto?.id
            }
        }
    }

    /**
     * Reads the dictionary cached in baseDictLiveData; with no data it shows a toast instead of a
     * picker.
     */
    private fun toChoiceCarType() {
        val carTypeData = addCarViewModel.baseDictLiveData.value?.data
        if (carTypeData.isNullOrEmpty()) {
            showToast("暂无数据，请刷新重试")
        } else {
            carTypeStrList = ArrayList()
            carTypeData.forEach {
                it.keyName?.let { it1 -> carTypeStrList.add(it1) }
            }
            //条件选择器初始化，自定义布局
            val pvCustomOptions: OptionsPickerView<String> =
                OptionsPickerBuilder(this)
                    { options1: Int, _: Int, _: Int, _: View? ->
                        //返回的分别是三个级别的选中位置
                        binding.txvCarType.text = carTypeData[options1].keyName
                        // The picked type replaces modelClass and updates the operating-city rows
                        // under the certified switch.
                        modelClass = carTypeData[options1]
                        val on = binding.switchCertifiedVehicle.isChecked
                        binding.btnOperatingCity.setVisible(on && modelClass?.moduleType == 2)
                        binding.lineOperatingCity.setVisible(on && modelClass?.moduleType == 2)
                    }
                    .setContentTextSize(16)
                    .setLineSpacingMultiplier(2.5f)//设置条目上下间距
                    .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
                    .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white))
                    .build()
            // The picker title bar is restyled with a rounded background.
            val picker_title_corner = pvCustomOptions.findViewById(R.id.rv_topbar) as RelativeLayout
            picker_title_corner.setBackgroundResource(R.drawable.picker_title_corner)

            pvCustomOptions.setPicker(carTypeStrList.toMutableList())
            (pvCustomOptions as OptionsPickerView<*>).show()
        }

    }

    /**
     * Checks run in order and the first failure shows a toast and returns: plate, car type, then
     * licence, city, VIN present, VIN format, registration date and manufacture date. All checks
     * after car type apply only when the certified switch is on, and the city check also needs
     * moduleType 2. Example: VIN "abc" becomes "ABC", and if Utils.isVinCode rejects it the format
     * toast is shown.
     */
    private fun toAddCar() {
        val plateNumber = binding.txvPlateNumber.text.toString()
        var licenseId: String?
        if (plateNumber.isEmpty()) {
            showToast(R.string.toast_please_input_license_plate_number)
            return
        }
        val carBandId = binding.txvCarBand.tag as String?
        if (binding.txvCarType.text.toString().isEmpty()) {
            showToast(R.string.toast_please_input_car_type)
            return
        }

        // A freshly scanned licence takes priority over the one already linked to the car.
        licenseId = if (relationId.isNotEmpty()) {
            relationId
        } else {
            myCar?.licenseId
        }
        if (binding.switchCertifiedVehicle.isChecked && licenseId.isNullOrEmpty()) {
            showToast(R.string.toast_please_input_car_license)
            return
        }
        val operatingCity = binding.txvOperatingCity.text.toString()
        if (binding.switchCertifiedVehicle.isChecked && modelClass?.moduleType == 2 && operatingCity.isEmpty()) {
            showToast(R.string.toast_please_choice_city)
            return
        }
        val vinCode = binding.txvVinCode.text.toString().uppercase(Locale.ROOT)
        if (binding.switchCertifiedVehicle.isChecked && vinCode.isEmpty()) {
            showToast(R.string.toast_please_input_frame_number)
            return
        } else if (binding.switchCertifiedVehicle.isChecked && !Utils.isVinCode(vinCode)) {
            showToast(R.string.toast_please_input_frame_number_reg)
            return
        } else if (binding.switchCertifiedVehicle.isChecked && binding.txvRegistrationDate.text.toString().isEmpty()) {
            showToast(R.string.toast_please_input_registration_date)
            return
        } else if (binding.switchCertifiedVehicle.isChecked && binding.txvManufactureDate.text.toString().isEmpty()) {
            showToast(R.string.toast_please_input_manufacture_date)
            return
        }
        showKProgressHUDDialog("")
        val value = if (binding.switchDefaultCar.isChecked) 1 else 0
        // Same id rule as elsewhere. An empty id makes requestApi add a new car instead of
        // updating one.
        val id = if (carId.isNullOrEmpty()) myCar?.id ?: "" else carId ?: ""
        addCarRO = AddCarRO(
            null,
            id,
            carUseType = modelClass?.keyValue ?: myCar?.carUseType,
            cityCode = binding.txvOperatingCity.tag?.toString() ?: "",
            cityName = operatingCity,
            dateOfProduction = binding.txvManufactureDate.text.toString(),
            defaultCar = value,
            driverLicenseRelations = licenseId,
            ifCertifiedVehicles = binding.switchCertifiedVehicle.isChecked,
            initialRegistrationDate = binding.txvRegistrationDate.text.toString(),
            modelId = carBandId,
            plateNumber = plateNumber.uppercase(Locale.ROOT),
            vinCode = vinCode
        )
        // Only the plate/VIN check is sent here; plateVinOnly decides whether addCarRO goes out.
        addCarViewModel.plateNumberAndVinCode(plateNumber.uppercase(Locale.ROOT), vinCode, id)
    }

    /**
     * Opens CarSubmitActivity when a licence is linked or was just scanned. A non-empty new id is
     * returned to the caller with the uppercase plate under RESULT_OK. The screen finishes in
     * every case.
     */
    private fun submitSuccess(s: String = "") {
        if (!myCar?.licenseId.isNullOrEmpty() || relationId.isNotEmpty()) {
            val intent = Intent(this, CarSubmitActivity::class.java)
            intent.putExtra("BUNDLE_MY_CAR_LIST", fromCarList)
            startActivity(intent)
        }
        if (s.isNotEmpty()) {
            val it = Intent()
            it.putExtra("BUNDLE_MY_CAR_ID", s)
            it.putExtra("BUNDLE_MY_CAR", binding.txvPlateNumber.text.toString().uppercase(Locale.ROOT))
            setResult(RESULT_OK, it)
        }
        finish()
    }


    /**
     * needDay true edits the registration date and false the manufacture date. Only the year,
     * month and day columns are shown. The view gets yyyy-MM-dd and the field the full yyyy-MM-dd
     * HH:mm:ss form.
     */
    private fun modifyDate(needDay: Boolean) {
        //时间选择器
        val pvTime = TimePickerBuilder(
            this
        ) { date, _ ->
            val dateMonthDayFormat = SimpleDateFormat("yyyy-MM-dd")
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val dateMonthDay = dateMonthDayFormat.format(date)
            if (needDay) {
                registrationDate = format.format(date)
                binding.txvRegistrationDate.text = dateMonthDay
            } else {
                manufactureDate = format.format(date)
                binding.txvManufactureDate.text = dateMonthDay
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false)) //分别对应年月日时分秒，默认全部显示
            .isDialog(true)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .setContentTextSize(16)
            .setTitleText("选择日期")
            .setLineSpacingMultiplier(2.5f)
            .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
            .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
            .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white))
            .build()
        val picker_title_corner = pvTime.findViewById(R.id.rv_topbar) as RelativeLayout
        picker_title_corner.setBackgroundResource(R.drawable.picker_title_corner)
        // The dialog is placed at the bottom at full width, with a slide animation and a dim of
        // 0.3.
        val mDialog: Dialog = pvTime.dialog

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
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) // 修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM) // 改成Bottom,底部显示
            dialogWindow.setDimAmount(0.3f)
        }
        pvTime.show()
    }

    /**
     * Opens city choice in mode 2 with request code 102; the chosen name goes into the text and
     * the code into the tag that toAddCar submits.
     */
    private fun modifyCityNew() {
        val bundle = Bundle()
        bundle.putInt("BUNDLE_CITY_CHOICE_TYPE", 2)
        startActivityForResult<CityChoiceActivity>(bundle, 102) { resultCode: Boolean, data: Intent ->
            if (resultCode) {
                val name = data.getStringExtra("BUNDLE_CITY_CHOICE")
                val code = data.getStringExtra("BUNDLE_CITY_CHOICE_CODE")
                binding.txvOperatingCity.text = "$name"
                binding.txvOperatingCity.tag = "$code"
            }
        }
    }

    /**
     * Enabled from construction, so every back press goes through checkTask.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_car
    }

    /**
     * The default title is the add-car title, and initUI and onPrepareOptionsMenu compare against
     * it to detect add mode.
     */
    override fun getToolbarTitleId(): Int {
        return R.string.title_add_car
    }

}
