/*
 * Shows vehicle types as two two-column grids, lets the user pick one, and sends the choice on to
 * the next screen. In onCreate both grids are set up and the type dictionary is requested.
 * dataObserver splits the results into the grids by moduleType. A tap stores the pick in
 * carTypeSelected, which all later steps read. On submit, type 1 is saved after a confirmation
 * dialog. Type 2 first asks for the user's car count, and the answer decides whether the next step
 * is the owner attributes screen, the add car screen, or a bottom sheet listing the user's cars.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCarTypeListBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.BaseDictDataRsp
import com.prilelor.newenergyandroid.ui.adapter.CarChoiceAdapter
import com.prilelor.newenergyandroid.ui.adapter.CarTypeListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.viewmodel.AddCarViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration

/**
 * Which of the two grids holds an item depends only on its moduleType value from the dictionary.
 */
class CarTypeListActivity : BaseActivity<ActivityCarTypeListBinding>() {

    /**
     * Injected by the annotation. Every request this screen makes and every LiveData it observes
     * goes through this view model.
     */
    @BindViewModel
    lateinit var addCarViewModel: AddCarViewModel

    /** 普通车辆适配器 **/
    private lateinit var nonCommercialAdapter: CarTypeListAdapter

    /** 商用车辆适配器 **/
    private lateinit var commercialAdapter: CarTypeListAdapter

    /** 选择车辆适配器 **/
    private lateinit var carChoiceAdapter: CarChoiceAdapter

    /**
     * A new dialog is built on each showChoiceMyCar call, so this field always holds the most
     * recently shown sheet.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Stays null until the intent supplies a type or the user taps one. Submit shows a toast while
     * it is null. Its moduleType (1 or 2) picks the submit branch, and it is sent to
     * AddCarActivity as Gson JSON.
     */
    private var carTypeSelected: BaseDictDataRsp? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_car_type_list
    }

    /**
     * The loading, empty, error and success states are drawn over this scroll view.
     */
    override fun initLoadSirView(): NestedScrollView {
        return binding.scrollView
    }

    /**
     * Reads any preselected type under the same "BUNDLE_MY_CAR" key that this screen later uses
     * for outgoing extras with different payloads.
     */
    override fun initBefore() {
        super.initBefore()
        // API 33 and above use the typed overload. Older versions read an untyped Parcelable, and
        // the safe cast leaves the field null if the extra has another type.
        carTypeSelected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("BUNDLE_MY_CAR", BaseDictDataRsp::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("BUNDLE_MY_CAR") as? BaseDictDataRsp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 显示加载中状态
        showLoadSirLoading()

        with(binding.rcListNonCommercial) {
            layoutManager = GridLayoutManager(this@CarTypeListActivity, 2)
            addItemDecoration(SpaceItemDecoration(5.dp2px))
            nonCommercialAdapter = CarTypeListAdapter()
            // FastClickUtils ignores rapid repeat taps. The pick is passed to both adapters so
            // each grid can refresh its own highlight. The submit button then gets the gradient
            // style and dark text to show that a choice exists.
            nonCommercialAdapter.setOnItemClickListener { _, _, position ->
                if (!FastClickUtils.isFastClick()) {
                    carTypeSelected = nonCommercialAdapter.data[position]
                    nonCommercialAdapter.updateTypeChoice(carTypeSelected)
                    // The lambda only runs on a tap, which comes after commercialAdapter is
                    // assigned further down in onCreate, so the lateinit field is set by then.
                    commercialAdapter.updateTypeChoice(carTypeSelected)
                    binding.btnSubmit.delegate.setGradientDrawable(
                        ContextCompat.getColor(context, R.color.btnStartColor),
                        ContextCompat.getColor(context, R.color.btnMiddleColor),
                        ContextCompat.getColor(context, R.color.btnEndColor),
                        "LEFT_RIGHT"
                    )
                    binding.btnSubmit.setTextColor(ContextCompat.getColor(context, R.color.text_black_4))
                }
            }
            adapter = nonCommercialAdapter
        }

        with(binding.rcListCommercial) {
            layoutManager = GridLayoutManager(this@CarTypeListActivity, 2)
            addItemDecoration(SpaceItemDecoration(5.dp2px))
            commercialAdapter = CarTypeListAdapter()
            // Mirrors the non-commercial listener with the two adapters swapped, so a pick in
            // either grid updates both.
            commercialAdapter.setOnItemClickListener { _, _, position ->
                if (!FastClickUtils.isFastClick()) {
                    carTypeSelected = commercialAdapter.data[position]
                    commercialAdapter.updateTypeChoice(carTypeSelected)
                    nonCommercialAdapter.updateTypeChoice(carTypeSelected)
                    binding.btnSubmit.delegate.setGradientDrawable(
                        ContextCompat.getColor(context, R.color.btnStartColor),
                        ContextCompat.getColor(context, R.color.btnMiddleColor),
                        ContextCompat.getColor(context, R.color.btnEndColor),
                        "LEFT_RIGHT"
                    )
                    binding.btnSubmit.setTextColor(ContextCompat.getColor(context, R.color.text_black_4))
                }
            }
            adapter = commercialAdapter
        }
        // The response arrives through baseDictLiveData, which is observed in dataObserver.
        addCarViewModel.baseDictData("")
    }

    override fun dataObserver() {
        super.dataObserver()
        // This list is only requested in the else branch of the car count handler. Every
        // successful response opens a new choice sheet.
        addCarViewModel.carListLiveData.observe(this) {
            if (it.isSuccess()) {
                showChoiceMyCar()
            }
        }
        // Null or empty data shows the empty state. Otherwise, with moduleTypes [1, 2, 2], the
        // first grid gets one item and the second gets two. Items with any other moduleType appear
        // in neither grid. Failure shows the error state.
        addCarViewModel.baseDictLiveData.observe(this) {
            if (it.isSuccess()) {
                if (it.data.isNullOrEmpty()) {
                    showLoadSirEmpty()
                } else {
                    nonCommercialAdapter.setNewInstance(it.data?.filter { item ->
                        item.moduleType == 1
                    }?.toMutableList())
                    commercialAdapter.setNewInstance(it.data?.filter { item ->
                        item.moduleType == 2
                    }?.toMutableList())
                    showLoadSirSuccess()
                }
            } else {
                showLoadSirError()
            }
        }
        // Answers the type 1 save. The progress dialog is always hidden. Only on success does the
        // returned data go on to CarOwnerAttributesActivity, and this screen then closes.
        addCarViewModel.setNonOperationalVehiclesLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val intent = Intent(this, CarOwnerAttributesActivity::class.java)
                intent.putExtra("BUNDLE_MY_CAR", it.data)
                startActivity(intent)
                finish()
            }
        }
        // Routing order: a certified commercial vehicle opens the owner attributes screen with the
        // image URL, and this screen stays open. Otherwise, a count of 0 opens a blank add car
        // screen and a count of 1 prefills it from detailDTO. Any other count, including null,
        // fetches the car list for the choice sheet.
        addCarViewModel.userCarCountLiveData.observe(this) {
            dismissKProgressHUDDialog()
            it?.let { rsp ->
                if (rsp.ifCertifiedCommercialVehicle == true) {
                    val intent = Intent(this, CarOwnerAttributesActivity::class.java)
                    intent.putExtra("BUNDLE_MY_CAR", rsp.userOwnerAttributesImgUrl)
                    startActivity(intent)
                } else when (rsp.carCount) {
                    0 -> {
                        val intent = Intent(this, AddCarActivity::class.java)
                        intent.putExtra("CAR_OWNER_ATTRIBUTE", true)
                        intent.putExtra("CAR_OWNER_ATTRIBUTE_SELECTION", Gson().toJson(carTypeSelected))
                        startActivity(intent)
                    }

                    1 -> {
                        val intent = Intent(this, AddCarActivity::class.java)
                        intent.putExtra("BUNDLE_MY_CAR_DETAIL", Gson().toJson(rsp.detailDTO))
                        intent.putExtra("CAR_OWNER_ATTRIBUTE", true)
                        intent.putExtra("CAR_OWNER_TITLE", true)
                        intent.putExtra("CAR_OWNER_ATTRIBUTE_SELECTION", Gson().toJson(carTypeSelected))
                        startActivity(intent)
                    }

                    else -> {
                        addCarViewModel.myCarList()
                    }
                }
            }
        }
        // Closes this screen whenever any part of the app posts a car update event.
        LiveEventBus.get("EVENT_CAR_UPDATE", AddCarRO::class.java).observe(this) {
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnJump.setOnSingleClickListener {
            finish()
        }
        // A moduleType other than 1 or 2 does nothing when submit is pressed.
        binding.btnSubmit.setOnSingleClickListener {
            if (carTypeSelected == null) {
                showToast(getString(R.string.label_choice_type))
            } else when (carTypeSelected?.moduleType) {
                // 普通车辆：确认后直接设置
                1 -> {
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        SpannableString(getString(R.string.label_car_type_selected, carTypeSelected?.keyName)),
                        getString(R.string.ok), getString(R.string.cancle), null, null,
                        object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                // Runs when the dialog confirms with a result. If keyValue is
                                // null, no progress dialog is shown and no request is sent.
                                carTypeSelected?.keyValue?.toInt()?.let {
                                    showKProgressHUDDialog("")
                                    addCarViewModel.setNonOperationalVehicles(it)
                                }
                            }
                        }, null, null, null, true)
                }

                // 商用车辆：先查询用户车辆数量
                2 -> {
                    // Same null rule as the type 1 branch. The result is handled by the
                    // userCarCountLiveData observer.
                    carTypeSelected?.keyValue?.toInt()?.let {
                        showKProgressHUDDialog("")
                        addCarViewModel.queryUserCarCount(it)
                    }
                }
            }
        }
    }

    /**
     * Builds the sheet from the current value of carListLiveData, so it is only meaningful when
     * called from that observer after a success.
     */
    private fun showChoiceMyCar() {
        val view = View.inflate(this, R.layout.dialog_choice_car, null)
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val rvCarList = view.findViewById<RecyclerView>(R.id.rvCarList)
        val txvInfo = view.findViewById<TextView>(R.id.txvInfo)
        txvInfo.visible()
        txvInfo.fromHtml(getString(R.string.dialog_message_car_selected))
        rvCarList.addItemDecoration(
            LinearDividerDecoration.create(
                ContextCompat.getColor(rvCarList.context, R.color.colorDivider),
                1.dp2px,
                15.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        rvCarList.layoutManager = LinearLayoutManager(this)
        carChoiceAdapter = CarChoiceAdapter()
        // The chosen car's details go as JSON, together with the selected type, so AddCarActivity
        // opens prefilled. The sheet then closes.
        carChoiceAdapter.setOnItemClickListener { _, _, position ->
            val myCar = carChoiceAdapter.data[position]
            val intent = Intent(this, AddCarActivity::class.java)
            intent.putExtra("BUNDLE_MY_CAR_DETAIL", Gson().toJson(myCar))
            intent.putExtra("CAR_OWNER_ATTRIBUTE", true)
            intent.putExtra("CAR_OWNER_TITLE", true)
            intent.putExtra("CAR_OWNER_ATTRIBUTE_SELECTION", Gson().toJson(carTypeSelected))
            startActivity(intent)
            bottomSheetDialog.dismiss()
        }
        rvCarList.adapter = carChoiceAdapter
        // A null list from the LiveData value is passed through to the adapter unchanged.
        carChoiceAdapter.setNewInstance(addCarViewModel.carListLiveData.value?.data?.toMutableList())
        view.findViewById<ImageView>(R.id.imvCloseDialog).setOnSingleClickListener {
            bottomSheetDialog.dismiss()
        }
        // Lets the user add a new car instead of picking an existing one. Unlike the car taps, no
        // detail extra is sent.
        view.findViewById<RoundTextView>(R.id.btnAddCar).setOnSingleClickListener {
            val intent = Intent(this, AddCarActivity::class.java)
            intent.putExtra("CAR_OWNER_ATTRIBUTE", true)
            intent.putExtra("CAR_OWNER_ATTRIBUTE_SELECTION", Gson().toJson(carTypeSelected))
            startActivity(intent)
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    /**
     * Supplies the toolbar title to the base activity.
     */
    override fun getToolbarTitleId(): Int {
        return R.string.title_car_type_list
    }
}
