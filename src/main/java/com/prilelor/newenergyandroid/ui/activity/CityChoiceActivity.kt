/*
 * Lets the user pick a city from a province-to-city list, from a text search across those lists,
 * or from the device's located city, then hands the choice back in a way chosen by the launching
 * intent. On opening, the two lists are set up, location may start, and the view model is asked
 * for the city tree, which arrives in the province list observer. Every pick goes through
 * choiceCityResult, which either returns an activity result at once or, for types 0 and 3, posts
 * to selectCityLiveData. The observer of that value saves and broadcasts the choice, or returns it
 * as JSON, and then closes the screen.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCityChoiceBinding
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.CityGeoData
import com.prilelor.newenergyandroid.model.CityRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.ui.adapter.CityAdapter
import com.prilelor.newenergyandroid.ui.adapter.ProvinceAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.CityChoiceViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.PinyinComparator
import com.permissionx.guolindev.PermissionX
import com.zhan.mvvm.annotation.BindViewModel
import com.zhan.mvvm.mvvm.IMvmActivity
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener

/**
 * 修改城市
 */
class CityChoiceActivity : BaseActivity<ActivityCityChoiceBinding>(), IMvmActivity {

    /**
     * Injected through the annotation; its LiveData values drive every list and result below.
     */
    @BindViewModel
    lateinit var cityChoiceViewModel: CityChoiceViewModel

    private lateinit var provinceAdapter: ProvinceAdapter
    /**
     * Shows the children of the selected province, while searchCityAdapter shows search matches
     * drawn from all provinces.
     */
    private lateinit var cityAdapter: CityAdapter
    private lateinit var searchCityAdapter: CityAdapter
    /**
     * 0 starts location as soon as the screen opens; any other value waits for the refresh tap.
     */
    private var cityFrom = 0
    /**
     * Chooses how a pick is delivered: 0 stores it app-wide after finding coordinates, 1 returns
     * only the name, 2 returns province, name and code, and 3 returns the whole record as JSON;
     * any other value makes a pick do nothing.
     */
    private var cityType = 0
    /**
     * Orders each shown city list by the comparator's rule.
     */
    private val comparator = PinyinComparator()
    override fun initData() {
        // Both extras fall back to 0 when the launcher leaves them out.
        cityFrom = intent.getIntExtra("BUNDLE_CITY_CHOICE_FROM", 0)
        cityType = intent.getIntExtra("BUNDLE_CITY_CHOICE_TYPE", 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_city_choice
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(binding.llRootView)
        // Marks the location SDK's privacy notice as shown and agreed before any location request
        // is made.
        AMapLocationClient.updatePrivacyShow(CustomApplication.inst, true, true);
        AMapLocationClient.updatePrivacyAgree(CustomApplication.inst, true);
        initProvinceUI()
        initCityUI()
        if (cityFrom == 0) {
            toRefreshCity()
        }
        // The result arrives in the provinceListLiveData observer in dataObserver.
        cityChoiceViewModel.cityTree()
    }

    override fun initListener() {
        // Passing true makes this refresh ask for permission, unlike the automatic start in
        // onCreate.
        binding.llRefreshCity.setOnSingleClickListener {
            toRefreshCity(true)
        }
        binding.txvCurrentCity.setOnSingleClickListener {
            toCurrentCity()
        }

        binding.edtSearchCity.editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text brings back the current-city header and the two-level list. Otherwise
            // every city whose name contains the text is collected from all provinces; e.g.
            // provinces A with [X1, Y] and B with [X2] plus the text X give [X1, X2].
            override fun afterTextChanged(s: Editable?) {
                val city = s.toString()
                if (city.isEmpty()) {
                    binding.rvSearchCityList.visibility = View.GONE
                    binding.txvCurrentCityTitle.visibility = View.VISIBLE
                    binding.rlCurrentCityTitle.visibility = View.VISIBLE
                    binding.lineCurrentCity.visibility = View.VISIBLE
                    binding.linTwoCityList.visibility = View.VISIBLE
                } else {
                    val list = ArrayList<CityRO>()
                    provinceAdapter.data.forEach { req ->
                        req.children.forEach { res ->
                            if (res.name.contains(city)) {
                                // Stores the province on the shared city object so a tap on the
                                // search result can pass it on.
                                res.parentName = req.name
                                list.add(res)
                            }
                        }
                    }
                    // Unlike the two-level list, search results are neither filtered nor sorted.
                    searchCityAdapter.setNewInstance(list)
                    binding.rvSearchCityList.visibility = View.VISIBLE
                    binding.txvCurrentCityTitle.visibility = View.GONE
                    binding.rlCurrentCityTitle.visibility = View.GONE
                    binding.lineCurrentCity.visibility = View.GONE
                    binding.linTwoCityList.visibility = View.GONE
                }
            }
        })
    }

    override fun dataObserver() {
        cityChoiceViewModel.provinceListLiveData.observe(this) {
            provinceAdapter.setNewInstance(it.toMutableList())
            // Called without an argument before selectItem is read below.
            provinceAdapter.updateProvinceSelect()
            // Stays 0 when no province matches the stored choice; if several match, the last one
            // wins.
            var selectIndex = 0
            it.toMutableList().forEachIndexed { index, cityRO ->
                if (cityRO.name == MyLocationManager.myChoiceProvince)
                    selectIndex = index
            }
            val provinceRO = provinceAdapter.selectItem
            // Takes the selected province's children, drops names containing 其他, and sorts the
            // rest; with no selected province the list is null and the city list gets null.
            val list = provinceRO?.children?.filterNot { it.name.contains("其他") }?.toMutableList()
            if (list != null) Collections.sort(list,comparator)
            cityAdapter.setNewInstance(list?.toMutableList())
            cityAdapter.updateCitySelect()

            // Scrolls after a 300 ms delay rather than straight after the data is set, putting the
            // stored province at the top.
            lifecycleScope.launch {
                delay(300)
                val rvManager = binding.rvProvinceList.layoutManager as LinearLayoutManager
                rvManager.scrollToPositionWithOffset(selectIndex, 0)
            }

        }
        // Spinning stops 500 ms after a result arrives. The error label also opens the failure
        // dialog, and the text is shown in either case.
        cityChoiceViewModel.loacitonCityLiveData.observe(this) {
            lifecycleScope.launch {
                delay(500)
                stopRefreshAnimator()
            }
            if (it == getString(R.string.label_location_error)) {
                showLocationFailDialog()
            }
            binding.txvCurrentCity.text = it
        }
        cityChoiceViewModel.selectCityLiveData.observe(this) {
            // Closes the progress dialog opened by choiceCityResult; a result that is not a
            // success only closes it and leaves the screen open.
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                // Coordinates are parsed from strings, and a missing one becomes 0.0; the choice
                // is then saved, posted on the event bus, and the screen finishes.
                if (cityType != 3) {
                    MyLocationManager.myChoiceProvince = it.data?.cityProvince
                    MyLocationManager.myChoiceLocation = LatLng(it.data?.latitude?.toDouble()?:0.0,it.data?.longitude?.toDouble()?:0.0)
                    it.data?.let { it1 -> MMKVHelper.saveSelectCity(it1) }
                    LiveEventBus.get<Any>("BUNDLE_CITY_CHOICE").post(it.data)
                    finish()
                } else {
                    // For type 3 the caller receives the record as JSON under the same key the
                    // event bus uses.
                    val intent = Intent()
                    intent.putExtra("BUNDLE_CITY_CHOICE", Gson().toJson(it.data))
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }
        }
    }


    /**
     * Acts only when the label shows a located city, not the error or starting text, and reads
     * name, code and province from the view model rather than from the label.
     */
    fun toCurrentCity() {
        val city = binding.txvCurrentCity.text.toString()
        if (city != getString(R.string.label_location_error)
            && city != getString(R.string.label_start_location)
        ) {
            choiceCityResult(
                cityChoiceViewModel.loacitonCityLiveData.value.toString(),
                cityChoiceViewModel.loacitonCityCodeLiveData.value.toString(),
                cityChoiceViewModel.loacitonProvinceLiveData.value.toString()
            )
        }
    }

    private fun initProvinceUI() {
        binding.rvProvinceList.layoutManager = LinearLayoutManager(this)
        provinceAdapter = ProvinceAdapter()
        // The fast-click guard drops taps that come too quickly after the last one.
        provinceAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick())
                return@setOnItemClickListener
            // Picking a province swaps in its children, filtered and sorted as in the province
            // list observer.
            val clickProvince = provinceAdapter.data[position]
            provinceAdapter.updateProvinceSelect(clickProvince)
            clickProvince.children.let { innerList ->
                val resList = innerList.filterNot { it.name.contains("其他") }.toMutableList()
                Collections.sort(resList,comparator)
                cityAdapter.setNewInstance(resList)
            }

        }
        binding.rvProvinceList.adapter = provinceAdapter
    }


    private fun initCityUI() {
        binding.rvCityList.layoutManager = LinearLayoutManager(this)
        cityAdapter = CityAdapter()
        cityAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick())
                return@setOnItemClickListener
            val city = cityAdapter.data[position]
            cityAdapter.updateCitySelect(city)
            // Pairs the city with the selected province; if no province is selected, the tap only
            // marks the city.
            val selectProvinceName = provinceAdapter.selectItem?.name
            val cityName = city.name
            val cityCode = city.code
            if (selectProvinceName != null) {
                choiceCityResult(cityName, cityCode, selectProvinceName)
            }
        }
        binding.rvCityList.adapter = cityAdapter

        binding.rvSearchCityList.layoutManager = LinearLayoutManager(this)
        searchCityAdapter = CityAdapter()
        searchCityAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick())
                return@setOnItemClickListener
            val city = searchCityAdapter.data[position]
            searchCityAdapter.updateCitySelect(city)
            // Uses the parent name stored while searching, since search results cross provinces.
            choiceCityResult(city.name, city.code, city.parentName)
        }
        binding.rvSearchCityList.adapter = searchCityAdapter
    }

    private fun choiceCityResult(cityName: String?, cityCode: String?, province: String?) {
        when (cityType) {
            0 -> {
                // Type 0 records the hand-picked choice in MyLocationManager before coordinates
                // are known.
                MyLocationManager.handSelected = true
                MyLocationManager.myChoiceProvince = province
                MyLocationManager.myChoiceCity = cityName
                MyLocationManager.myChoiceCityCode = cityCode
                val tmpCity= CityGeoData(cityName,cityCode,province)
                val loc = MMKVHelper.getLocationInfo()
                // When the pick equals the stored located city, its saved coordinates and province
                // are used and the result is posted directly; otherwise the view model is asked to
                // geocode the city while the progress dialog shows.
                if(cityName == loc?.city){
                    MyLocationManager.myChoiceLocation = LatLng(loc!!.latitude,loc!!.longitude)
                    MyLocationManager.myChoiceProvince = loc!!.province
                    tmpCity.latitude = loc!!.latitude.toString()
                    tmpCity.longitude = loc!!.longitude.toString()
                    // postValue hands the result to the selectCityLiveData observer, which saves
                    // it and finishes.
                    cityChoiceViewModel.selectCityLiveData.postValue(Resource.success(tmpCity))
                }else{
                    if (MyPermissionUtils.hasLocationPermissions()) {
                        showKProgressHUDDialog("")
                        cityChoiceViewModel.geocodeSearchCity(tmpCity)
                    } else {
                        showKProgressHUDDialog("")
                        cityChoiceViewModel.geocodeSearchCity(tmpCity)
                    }
                }
            }

            // Type 2 returns province, name and code as three extras, with no lookup.
            2 -> {
                val intent = Intent()
                intent.putExtra("BUNDLE_PROVINCE_CHOICE", province)
                intent.putExtra("BUNDLE_CITY_CHOICE", cityName)
                intent.putExtra("BUNDLE_CITY_CHOICE_CODE", cityCode)
                setResult(RESULT_OK, intent)
                finish()
            }

            3 -> {
                // Type 3 posts a record without coordinates; the observer turns it into JSON for
                // the caller.
                cityChoiceViewModel.selectCityLiveData.postValue(Resource.success(CityGeoData(cityName = cityName, cityCode = cityCode, cityProvince = province)))
            }
            // Type 1 returns only the city name.
            1 -> {
                val intent = Intent()
                intent.putExtra("BUNDLE_CITY_CHOICE", cityName)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    }

    /**
     * With action true, PermissionX shows a reason dialog and then requests location permission.
     * With false or null, location starts only if permission is already held; otherwise the error
     * label is shown without asking.
     */
    fun toRefreshCity(action: Boolean? = false) {
        if (action == true) {
            PermissionX.init(this)
                .permissions(MyPermissionUtils.ACCESS_LOCATION)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    val message = getString(R.string.dialog_message_permission_location)
                    val okText = getString(R.string.dialog_button_ok)
                    val cancelText = getString(R.string.dialog_button_cancle)
                    scope.showRequestReasonDialog(deniedList, message, okText, cancelText)
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        startRefreshAnimator()
                        cityChoiceViewModel.startLocation()
                    } else {
                        binding.txvCurrentCity.text = getString(R.string.label_location_error)
                    }
                }
        } else {
            if (MyPermissionUtils.hasLocationPermissions()) {
                startRefreshAnimator()
                cityChoiceViewModel.startLocation()
            } else {
                binding.txvCurrentCity.text = getString(R.string.label_location_error)
            }
        }
    }

    /**
     * Holds the one running spin, so it can be cancelled.
     */
    private var refreshAnimator: ObjectAnimator? = null
    private fun startRefreshAnimator() {
        // Cancels any earlier spin first, so only one animator turns the icon at a time.
        if (null != refreshAnimator) {
            stopRefreshAnimator()
        }
        // Turns the refresh icon a full circle every 500 ms with no end until stopRefreshAnimator
        // is called.
        refreshAnimator = ObjectAnimator.ofFloat(binding.txvRefreshCity, "rotation", 0f, 360f)?.apply {
            duration = 500
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    fun stopRefreshAnimator() {
        // Clearing the field after cancelling lets the next start create a fresh animator.
        refreshAnimator?.cancel()
        refreshAnimator = null
    }
}
