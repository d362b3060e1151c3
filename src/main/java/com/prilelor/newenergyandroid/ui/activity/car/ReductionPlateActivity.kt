/*
 * Lets the user type a vehicle plate into eight cells under llValue using two in-app key grids,
 * then submits it. rcList holds the province keys for the first cell and rcList2 holds the letter
 * and digit keys for the other cells. inputIndex is the shared cursor that every key or cell tap
 * moves; keyboardUpdate then picks a grid and sets which keys are live, updateIndex redraws the
 * cell borders and canStateByPlate gates the confirm button. The starting plate comes from the
 * intent, else from MMKVHelper, else from a location-based request in ReductionPlateViewModel, and
 * showHisPlateNumber spreads it over the cells. Confirm joins the cells, stores the plate and
 * sends one of two requests, whose observers in dataObserver open the next screen.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityReductionPlateBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.EditPlate
import com.prilelor.newenergyandroid.ui.adapter.EditPlateAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.viewmodel.CityChoiceViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.ReductionPlateViewModel
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

class ReductionPlateActivity : BaseActivity<ActivityReductionPlateBinding>() {

    /**
     * Province keys for the first cell. The last entry, with an empty name and status 2, is the
     * delete key, which the click handler in intiList handles apart from all others.
     */
    private val licenseList: List<EditPlate> = listOf(
        EditPlate("京", 0),
        EditPlate("津", 0),
        EditPlate("晋", 0),
        EditPlate("冀", 0),
        EditPlate("蒙", 0),
        EditPlate("辽", 0),
        EditPlate("吉", 0),
        EditPlate("黑", 0),
        EditPlate("沪", 0),
        EditPlate("苏", 0),
        EditPlate("浙", 0),
        EditPlate("皖", 0),
        EditPlate("闽", 0),
        EditPlate("赣", 0),
        EditPlate("鲁", 0),
        EditPlate("豫", 0),
        EditPlate("鄂", 0),
        EditPlate("湘", 0),
        EditPlate("粤", 0),
        EditPlate("桂", 0),
        EditPlate("琼", 0),
        EditPlate("渝", 0),
        EditPlate("川", 0),
        EditPlate("贵", 0),
        EditPlate("云", 0),
        EditPlate("藏", 0),
        EditPlate("甘", 0),
        EditPlate("陕", 0),
        EditPlate("青", 0),
        EditPlate("宁", 0),
        EditPlate("新", 0),
        EditPlate("W", 0),
        EditPlate("", 2),
    )

    /**
     * Keys for cells two to eight, 40 in all. Positions are fixed: 0 to 9 are the digits, 17 is O,
     * 19, 29, 37 and 38 are 学, 警, 港 and 澳, and 39 is the delete key. keyboardUpdate rewrites
     * exactly these positions, so reordering this list breaks it.
     */
    private val plateList: List<EditPlate> = listOf(
        EditPlate("1", 0),
        EditPlate("2", 0),
        EditPlate("3", 0),
        EditPlate("4", 0),
        EditPlate("5", 0),
        EditPlate("6", 0),
        EditPlate("7", 0),
        EditPlate("8", 0),
        EditPlate("9", 0),
        EditPlate("0", 0),
        EditPlate("Q", 0),
        EditPlate("W", 0),
        EditPlate("E", 0),
        EditPlate("R", 0),
        EditPlate("T", 0),
        EditPlate("Y", 0),
        EditPlate("U", 0),
        EditPlate("O", 0),
        EditPlate("P", 0),
        EditPlate("学", 0),
        EditPlate("A", 0),
        EditPlate("S", 0),
        EditPlate("D", 0),
        EditPlate("F", 0),
        EditPlate("G", 0),
        EditPlate("H", 0),
        EditPlate("J", 0),
        EditPlate("K", 0),
        EditPlate("L", 0),
        EditPlate("警", 0),
        EditPlate("Z", 0),
        EditPlate("X", 0),
        EditPlate("C", 0),
        EditPlate("V", 0),
        EditPlate("B", 0),
        EditPlate("N", 0),
        EditPlate("M", 0),
        EditPlate("港", 0),
        EditPlate("澳", 0),
        EditPlate("", 2),
    )

    /**
     * When non-empty, backPlate adds a park record for this order instead of requesting the order
     * list for the plate.
     */
    private var mainOrderCode = ""

    /**
     * Null until the intent or a request supplies one. After confirm it holds the joined cell
     * text, which is what the next screens receive.
     */
    private var plateNumber: String? = null

    /**
     * Only passed on to the result screen.
     */
    private var stationPhone = ""

    /**
     * Read once, when the activity object is built, through the application instance.
     */
    private var totalW: Int = DisplayUtils.getScreenWidthPixels(CustomApplication.inst)

    /**
     * Key width shared by both grids: the screen width minus twelve 6.dp2px gaps, split into nine
     * keys. For a 1080 px screen where 6.dp2px is 18, that is (1080 - 216) / 9 = 96 px.
     */
    private var itemW = (totalW - 6.dp2px * 12) / 9

    /**
     * Cursor into the eight cells, from 0 for the province cell to 7 for the eighth cell. It
     * decides which cell a key writes to and which grid is shown.
     */
    private var inputIndex: Int = 0

    override fun initBefore() {
        super.initBefore()
        // An extra that is present but null becomes an empty string, while an absent plate extra
        // leaves plateNumber null. obtainParams treats both cases as having no plate.
        if (intent.hasExtra("BUNDLE_ORDER_CODE")) {
            mainOrderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
        }
        if (intent.hasExtra("BUNDLE_ORDER_PLATE_NUMBER")) {
            plateNumber = intent.getStringExtra("BUNDLE_ORDER_PLATE_NUMBER") ?: ""
        }
        if (intent.hasExtra("BUNDLE_PHONE")) {
            stationPhone = intent.getStringExtra("BUNDLE_PHONE") ?: ""
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_reduction_plate

    override fun getToolbarTitleId(): Int = R.string.title_reduction_plate

    @BindViewModel
    lateinit var reductionPlateViewModel: ReductionPlateViewModel

    @BindViewModel
    lateinit var cityChoiceViewModel: CityChoiceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(findViewById(R.id.llRootView))

        // Posted so it runs after the view is laid out. The first cell's layout width value is
        // copied into its height, and that same LayoutParams object is then given to every cell,
        // so all eight cells share one square size.
        binding.txvValue1.post(Runnable {
            val layoutParams = binding.txvValue1.layoutParams
            layoutParams.height = layoutParams.width
            binding.llValue.children.forEach {
                it.layoutParams = layoutParams
            }
        })
    }

    private lateinit var editPlateAdapter: EditPlateAdapter

    private lateinit var editPlateAdapter2: EditPlateAdapter

    override fun initData() {
        super.initData()
        intiList()
        obtainParams()
    }

    override fun dataObserver() {
        super.dataObserver()
        // A failed location is reported as the location error label itself. After the toast, the
        // plate request still runs with an empty code, and its reply observer dismisses the
        // progress dialog.
        cityChoiceViewModel.loacitonCityLiveData.observe(this) {
            if (it == CustomApplication.inst.getString(R.string.label_location_error)) {
                showToast(CustomApplication.inst.getString(R.string.label_location_error))
                reductionPlateViewModel.initiativePlateNumber("")
            }
        }

        // Each location update starts the plate request with the located city code. The Boolean
        // payload is not read.
        LiveEventBus.get("EVENT_LOCATION_UPDATE", Boolean::class.java).observe(this) {
            reductionPlateViewModel.initiativePlateNumber(cityChoiceViewModel.loacitonCityCodeLiveData.value)
        }

        // A success event on the bus closes this screen.
        LiveEventBus.get("EVENT_REDUCTION_SUCCESS", Boolean::class.java).observe(this) {
            finish()
        }

        // Every reply dismisses the progress dialog. Only a successful, non-empty plate is
        // upper-cased and spread into the cells, so a failed or empty reply leaves the cells
        // unchanged.
        reductionPlateViewModel.initiativePlateNumberLiveData.observe(this) { response ->
            dismissKProgressHUDDialog()
            if (response?.success == true) {
                response.data?.let {
                    if (it.isNotEmpty()) {
                        plateNumber = it.toString().uppercase()
                        showHisPlateNumber()
                    }
                }
            }
        }
        // When the plate has no orders, ReductionCheckActivity opens. Otherwise the order list is
        // sent as JSON text to ReductionOrderListActivity.
        reductionPlateViewModel.initiativeOrderListLiveData.observe(this) { response ->
            dismissKProgressHUDDialog()
            if (response?.success == true) {
                if (response.data.isNullOrEmpty()) {
                    startActivity(Intent(this, ReductionCheckActivity::class.java).apply {
                        putExtra("BUNDLE_ORDER_PLATE_NUMBER", plateNumber)
                    })
                } else {
                    startActivity(Intent(this, ReductionOrderListActivity::class.java).apply {
                        putExtra("BUNDLE_ORDER_PLATE_NUMBER", plateNumber)
                        putExtra("BUNDLE_ORDER_LIST", Gson().toJson(response.data))
                    })
                }
            }
        }
        // The result screen opens on every successful reply, but this screen closes only when
        // resultStatus is "10000". Any other status returns here with the plate still entered.
        reductionPlateViewModel.addParkRecordLiveData.observe(this) { response ->
            dismissKProgressHUDDialog()
            if (response?.success == true) {
                startActivity(Intent(this, ReductionResultActivity::class.java).apply {
                    putExtra("BUNDLE_RESULT_TYPE", response.data?.resultStatus)
                    putExtra("BUNDLE_MSG", response.data?.resultMsg)
                    putExtra("BUNDLE_PHONE", stationPhone)
                })
                if (response.data?.resultStatus == "10000") {
                    finish()
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Slides the key panel out and hides it when the animation ends; fillAfter holds the end
        // frame until then. The button stays unclickable for 1500 ms, so extra taps cannot restart
        // the animation.
        binding.btnClose.setOnClickListener { view ->
            view.isClickable = false
            val animation = AnimationUtils.loadAnimation(this@ReductionPlateActivity, R.anim.tranlate_dialog_in)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.rlLayout.gone()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            })
            animation.fillAfter = true
            binding.rlLayout.startAnimation(animation)
            view.postDelayed({
                view.isClickable = true
            }, 1500L)
        }
        // The same 1500 ms guard, here around submitting the plate.
        binding.btnConfirm.setOnClickListener { view ->
            view.isClickable = false
            backPlate()
            view.postDelayed({
                view.isClickable = true
            }, 1500L)
        }
        // Tapping a cell moves the cursor to it. The eighth cell (index 7) is refused while the
        // seventh cell holds 学, 警, 港 or 澳, and the cursor falls back to index 6. This matches
        // setValue, which never moves past such a character.
        binding.llValue.children.forEachIndexed { index, view ->
            view.setOnClickListener {
                view.isClickable = false
                inputIndex = index
                if (index == 7) {
                    when (binding.txvValue7.text.toString()) {
                        "学",
                        "警",
                        "港",
                        "澳",
                        -> inputIndex = 6
                    }
                }
                updateIndex()
                keyboardUpdate()
                view.postDelayed({
                    view.isClickable = true
                }, 1500L)
            }
        }
    }

    /**
     * Both grids lay out centered flexbox rows of keys that are itemW wide. toMutableList gives
     * each adapter its own list, so the setData edits in keyboardUpdate leave licenseList and
     * plateList as declared.
     */
    private fun intiList() {

        binding.rcList.run {
            addItemDecoration(SpaceItemDecoration(3.dp2px))
            layoutManager = FlexboxLayoutManager(this@ReductionPlateActivity).apply {
                justifyContent = JustifyContent.CENTER
            }
            editPlateAdapter = EditPlateAdapter().apply {
                setItemWidth(itemW)
                setHasStableIds(true)
                // A province key fills the first cell and moves the cursor to the second cell. The
                // delete key clears the first cell and keeps the cursor there.
                setOnItemClickListener { adapter, view, position ->
                    val item = editPlateAdapter.data[position]
                    inputIndex = 0
                    if (item.status != null && item.status == 2) {
                        inputIndex = 0
                        binding.txvValue1.text = ""
                    } else {
                        inputIndex = 1
                        binding.txvValue1.text = item.name
                    }
                    keyboardUpdate()
                    updateIndex()
                    canStateByPlate()
                }
            }
            adapter = editPlateAdapter
            editPlateAdapter.setNewInstance(licenseList.toMutableList())
        }

        binding.rcList2.run {
            addItemDecoration(SpaceItemDecoration(1.dp2px))
            layoutManager = FlexboxLayoutManager(this@ReductionPlateActivity).apply {
                justifyContent = JustifyContent.CENTER
            }
            editPlateAdapter2 = EditPlateAdapter().apply {
                setHasStableIds(true)
                itemAnimator = null
                setItemWidth(itemW)
                // After setValue moves the cursor, the grid is refreshed for the new cell, the
                // highlight follows the cursor and the confirm button is checked again.
                setOnItemClickListener { adapter, view, position ->
                    setValue(editPlateAdapter2.data[position])
                    keyboardUpdate()
                    updateIndex()
                    canStateByPlate()
                }
            }
            adapter = editPlateAdapter2
            editPlateAdapter2.setNewInstance(plateList.toMutableList())
        }

    }

    // status 0 writes the key into the current cell, status 2 deletes
    private fun setValue(item: EditPlate) {
        // Keys with status 1 match neither branch, so tapping them does nothing. hasdeal stops the
        // loop after one write. With the cursor at 2 and key A, cell three gets A and the cursor
        // becomes 3. Without the flag, the next pass would match index 3 and also write A into
        // cell four. At the eighth cell a write keeps the cursor at 7, so a second tap overwrites
        // that cell.
        var hasdeal = true
        binding.llValue.children.forEachIndexed { index, view ->
            if (hasdeal && inputIndex == index) {
                if (item.status != null && item.status == 0) {
                    (view as RoundTextView).text = item.name
                    hasdeal = false
                    if (inputIndex < 7) {
                        // A special character typed into the seventh cell keeps the cursor there
                        // and empties the eighth cell, so nothing can follow it.
                        if (inputIndex == 6 && (item.name == "学" || item.name == "警" || item.name == "港" || item.name == "澳")) {
                            inputIndex = 6
                            binding.txvValue8.text = ""
                        } else {
                            inputIndex += 1
                        }
                    }
                } else if (item.status != null && item.status == 2) {
                    // Delete clears the cell at the cursor if it holds text. If the cell is
                    // already empty, the cursor steps back one cell without clearing anything.
                    view as RoundTextView
                    if (view.text.isNotEmpty()) {
                        view.text = ""
                    } else {
                        // Decrementing inside the loop is harmless, because every later index is
                        // larger than the new cursor and never matches. A cursor moved back to 0
                        // makes keyboardUpdate show the province grid again.
                        if (inputIndex > 0) {
                            inputIndex -= 1
                        }
                    }
                }
            }
        }
    }

    /**
     * Slides the key panel in only when it is hidden, and makes it visible as the animation
     * starts.
     */
    private fun showKeyboard() {
        if (binding.rlLayout.visibility != View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.tranlate_dialog_out)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.rlLayout.visible()
                }

                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            })
            animation.fillAfter = true
            binding.rlLayout.startAnimation(animation)
        }
    }

    /**
     * Any cursor past the province cell shows the letter and digit grid. Each branch then sets
     * statuses at the fixed plateList positions: setValue writes keys with status 0 and ignores
     * keys with status 1. Letters other than O are never touched, so they stay writable in every
     * cell.
     */
    private fun keyboardUpdate() {
        if (inputIndex != 0) {
            binding.rcList.gone()
            binding.rcList2.visible()
        }
        when (inputIndex) {
            0 -> {
                binding.rcList.visible()
                binding.rcList2.gone()
            }
            // Second cell: the digits, 学, 警, 港 and 澳 are off and O is on, so this cell takes
            // letters only.
            1 -> {
                editPlateAdapter2.setData(0, EditPlate("1", 1))
                editPlateAdapter2.setData(1, EditPlate("2", 1))
                editPlateAdapter2.setData(2, EditPlate("3", 1))
                editPlateAdapter2.setData(3, EditPlate("4", 1))
                editPlateAdapter2.setData(4, EditPlate("5", 1))
                editPlateAdapter2.setData(5, EditPlate("6", 1))
                editPlateAdapter2.setData(6, EditPlate("7", 1))
                editPlateAdapter2.setData(7, EditPlate("8", 1))
                editPlateAdapter2.setData(8, EditPlate("9", 1))
                editPlateAdapter2.setData(9, EditPlate("0", 1))
                editPlateAdapter2.setData(17, EditPlate("O", 0))
                editPlateAdapter2.setData(19, EditPlate("学", 1))
                editPlateAdapter2.setData(29, EditPlate("警", 1))
                editPlateAdapter2.setData(37, EditPlate("港", 1))
                editPlateAdapter2.setData(38, EditPlate("澳", 1))
            }
            // Cells three to six: digits and letters are on, and O and the four special characters
            // are off.
            2,
            3,
            4,
            5,
            -> {
                theSame()
            }
            6 -> {
                // Seventh cell: the same as cells three to six, except for the four special
                // characters. If the eighth cell is empty or holds no special character, they are
                // on. With 学 already in the eighth cell, canSet is 1 and they are off.
                val lastPlate = binding.txvValue8.text.toString()
                val canSet = if (lastPlate.isNotEmpty() && (lastPlate == "学" || lastPlate == "警" || lastPlate == "港" || lastPlate == "澳")) {
                    1
                } else {
                    0
                }
                editPlateAdapter2.setData(0, EditPlate("1", 0))
                editPlateAdapter2.setData(1, EditPlate("2", 0))
                editPlateAdapter2.setData(2, EditPlate("3", 0))
                editPlateAdapter2.setData(3, EditPlate("4", 0))
                editPlateAdapter2.setData(4, EditPlate("5", 0))
                editPlateAdapter2.setData(5, EditPlate("6", 0))
                editPlateAdapter2.setData(6, EditPlate("7", 0))
                editPlateAdapter2.setData(7, EditPlate("8", 0))
                editPlateAdapter2.setData(8, EditPlate("9", 0))
                editPlateAdapter2.setData(9, EditPlate("0", 0))
                editPlateAdapter2.setData(17, EditPlate("O", 1))
                editPlateAdapter2.setData(19, EditPlate("学", canSet))
                editPlateAdapter2.setData(29, EditPlate("警", canSet))
                editPlateAdapter2.setData(37, EditPlate("港", canSet))
                editPlateAdapter2.setData(38, EditPlate("澳", canSet))
            }
            // Eighth cell: the digits and the four special characters are on, and O is off.
            7 -> {
                editPlateAdapter2.setData(0, EditPlate("1", 0))
                editPlateAdapter2.setData(1, EditPlate("2", 0))
                editPlateAdapter2.setData(2, EditPlate("3", 0))
                editPlateAdapter2.setData(3, EditPlate("4", 0))
                editPlateAdapter2.setData(4, EditPlate("5", 0))
                editPlateAdapter2.setData(5, EditPlate("6", 0))
                editPlateAdapter2.setData(6, EditPlate("7", 0))
                editPlateAdapter2.setData(7, EditPlate("8", 0))
                editPlateAdapter2.setData(8, EditPlate("9", 0))
                editPlateAdapter2.setData(9, EditPlate("0", 0))
                editPlateAdapter2.setData(17, EditPlate("O", 1))
                editPlateAdapter2.setData(19, EditPlate("学", 0))
                editPlateAdapter2.setData(29, EditPlate("警", 0))
                editPlateAdapter2.setData(37, EditPlate("港", 0))
                editPlateAdapter2.setData(38, EditPlate("澳", 0))
            }
        }
        // Runs for every cursor value, so any key or cell tap also brings back a panel that
        // btnClose slid away.
        showKeyboard()
    }

    /**
     * The key statuses for cells three to six. The branch for cell seven repeats them, but makes
     * the special characters depend on the eighth cell.
     */
    private fun theSame() {
        editPlateAdapter2.setData(0, EditPlate("1", 0))
        editPlateAdapter2.setData(1, EditPlate("2", 0))
        editPlateAdapter2.setData(2, EditPlate("3", 0))
        editPlateAdapter2.setData(3, EditPlate("4", 0))
        editPlateAdapter2.setData(4, EditPlate("5", 0))
        editPlateAdapter2.setData(5, EditPlate("6", 0))
        editPlateAdapter2.setData(6, EditPlate("7", 0))
        editPlateAdapter2.setData(7, EditPlate("8", 0))
        editPlateAdapter2.setData(8, EditPlate("9", 0))
        editPlateAdapter2.setData(9, EditPlate("0", 0))
        editPlateAdapter2.setData(17, EditPlate("O", 1))
        editPlateAdapter2.setData(19, EditPlate("学", 1))
        editPlateAdapter2.setData(29, EditPlate("警", 1))
        editPlateAdapter2.setData(37, EditPlate("港", 1))
        editPlateAdapter2.setData(38, EditPlate("澳", 1))
    }

    /**
     * The confirm button is enabled only when the first seven cells are all filled; the eighth
     * cell is optional. The loop stops checking at the first empty cell. When disabled, the
     * gradient uses one flat color; when enabled, it uses a three-color left-to-right gradient.
     */
    private fun canStateByPlate() {
        var canToDo = true
        var hasNullPlate = false
        binding.llValue.children.forEachIndexed { index, view ->
            if (canToDo && index <= 6) {
                if ((view as RoundTextView).text.toString()
                        .isEmpty()
                ) {
                    canToDo = false
                    hasNullPlate = true
                }
            }
        }
        if (hasNullPlate) {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.delegate.setGradientDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.btn_enable_color,
                ),
                ContextCompat.getColor(
                    this,
                    R.color.btn_enable_color,
                ),
                ContextCompat.getColor(
                    this,
                    R.color.btn_enable_color,
                ),
                "LEFT_RIGHT"
            )
            binding.btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.txt_enable_color))
        } else {
            binding.btnConfirm.isEnabled = true
            binding.btnConfirm.delegate.setGradientDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.btnStartColor,
                ),
                ContextCompat.getColor(
                    this,
                    R.color.btnMiddleColor,
                ),
                ContextCompat.getColor(
                    this,
                    R.color.btnEndColor,
                ),
                "LEFT_RIGHT"
            )
            binding.btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.text_black_4))
        }
    }

    private fun backPlate() {
        // Joins all eight cells, so an empty eighth cell gives a seven-character plate: 粤, B, 1,
        // 2, 3, 4, 5 gives 粤B12345. The plate is stored before any request is sent, and
        // obtainParams falls back to it when the intent brings none.
        plateNumber = binding.txvValue1.text.toString() +
                binding.txvValue2.text.toString() +
                binding.txvValue3.text.toString() +
                binding.txvValue4.text.toString() +
                binding.txvValue5.text.toString() +
                binding.txvValue6.text.toString() +
                binding.txvValue7.text.toString() +
                binding.txvValue8.text.toString()
        plateNumber?.let {
            MMKVHelper.saveReductionPlate(it)
            showKProgressHUDDialog("")
            // With an order code, a park record is added for that order. Without one, the orders
            // for the plate are requested.
            if (mainOrderCode.isNotEmpty()) {
                reductionPlateViewModel.addParkRecord(mainOrderCode, plateNumber)
            } else {
                reductionPlateViewModel.initiativeOrderList(it)
            }
        }
    }

    /**
     * The plate is taken from the intent first, then from the stored value, and last from a
     * location-based request. The last step needs location permission. If permission is denied, a
     * toast is shown and the request is still sent, with an empty code.
     */
    private fun obtainParams() {
        if (plateNumber.isNullOrEmpty()) {
            plateNumber = MMKVHelper.getReductionPlate()
            if (plateNumber.isNullOrEmpty()) {
                PermissionX.init(this).permissions(MyPermissionUtils.ACCESS_LOCATION)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            getString(R.string.dialog_message_permission_location),
                            getString(R.string.dialog_button_ok),
                            getString(R.string.dialog_button_cancle)
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            // The location result arrives through the observers in dataObserver,
                            // and they start the plate request.
                            showKProgressHUDDialog("")
                            cityChoiceViewModel.startLocation()
                        } else {
                            showToast(getString(R.string.label_location_error))
                            showKProgressHUDDialog("")
                            reductionPlateViewModel.initiativePlateNumber("")
                        }
                    }
            } else {
                showHisPlateNumber()
            }
        } else {
            showHisPlateNumber()
        }
    }

    /**
     * Plates shorter than seven characters are ignored and leave the cells as they are. Each of
     * the first seven characters goes into its own cell, an eighth character goes into the last
     * cell, and any further characters are dropped.
     */
    private fun showHisPlateNumber() {
        if (plateNumber?.isNotEmpty() == true) {
            plateNumber?.run {
                if (length > 6) {
                    binding.txvValue1.text = substring(0, 1)
                    binding.txvValue2.text = substring(1, 2)
                    binding.txvValue3.text = substring(2, 3)
                    binding.txvValue4.text = substring(3, 4)
                    binding.txvValue5.text = substring(4, 5)
                    binding.txvValue6.text = substring(5, 6)
                    binding.txvValue7.text = substring(6, 7)
                    if (plateNumber?.length ?: 0 > 7) {
                        binding.txvValue8.text = substring(7, 8)
                    }
                    // The cursor lands on the eighth cell, or stays on the seventh when that cell
                    // holds a special character, as in the cell tap handler. 粤B12345 puts the
                    // cursor at 7, while 粤B1234学 puts it at 6.
                    inputIndex = when (binding.txvValue7.text.toString()) {
                        "学",
                        "警",
                        "港",
                        "澳",
                        -> 6
                        else -> {
                            7
                        }
                    }
                    keyboardUpdate()
                    updateIndex()
                    canStateByPlate()
                }
            }

        }
    }


    /**
     * Only the cell at the cursor gets the primary-colored border; every other cell gets the gray
     * border.
     */
    private fun updateIndex() {
        binding.llValue.children.forEachIndexed { index, view ->
            (view as RoundTextView).delegate.setStrokeColor(
                ContextCompat.getColor(
                    this,
                    when (inputIndex) {
                        index -> {
                            R.color.colorPrimary
                        }
                        else -> {
                            R.color.bg_gray_9
                        }
                    }
                )
            )
        }
    }

}
