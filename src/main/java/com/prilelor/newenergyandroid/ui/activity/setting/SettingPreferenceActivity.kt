/*
 * Builds a preference screen with one option group for each UserParamItem. Choices are saved
 * either to the server through SettingViewModel or, when the screen was opened from the map, back
 * to the caller as a JSON activity result. initData reads the intent. In the map case onCreate
 * fills the UI from that list; otherwise the list arrives later through userParamLiveData.
 * fillSettingUI inflates one view per item and registers its adapter in dataMap under aupId. Both
 * save paths and the summary line read each adapter's checkedMap. isCloudReset is set by the reset
 * menu item and makes the next fill apply each item's default instead of its saved value.
 */
package com.prilelor.newenergyandroid.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.updateMeneTitleAndColor
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.SaveAupsr
import com.prilelor.newenergyandroid.model.UserParamItem
import com.prilelor.newenergyandroid.ui.adapter.PreferenceNormalAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.SettingViewModel
import com.prilelor.newenergyandroid.widget.FlowLayout
import com.zhan.mvvm.annotation.BindViewModel
import com.prilelor.newenergyandroid.databinding.ActivitySettingPreferenceBinding

/**
 *@Description: 偏好设置界面
 */
class SettingPreferenceActivity : BaseActivity<ActivitySettingPreferenceBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_setting_preference

    override fun getToolbarTitleId(): Int = R.string.title_setting_preference

    /**
     * Drives the layout choice and the save path, and stops the cloud-save observer from finishing
     * the screen.
     */
    private var isFromMap = false
    private var userParamFromMap: ArrayList<UserParamItem>? = null
    /**
     * Read by initPreferenceNormal during the next fill and cleared right after that fill, so the
     * default values are applied only once.
     */
    private var isCloudReset = false
    /**
     * Insertion order follows the order in which groups are added, so saved entries and summary
     * names match the on-screen order. A repeated aupId replaces the earlier adapter.
     */
    private val dataMap = LinkedHashMap<String, PreferenceNormalAdapter>()

    @BindViewModel
    lateinit var settingViewModel: SettingViewModel

    override fun initData() {
        super.initData()

        isFromMap = intent.getBooleanExtra("BUNDLE_IS_FROM_MAP", false)
        if (isFromMap) {
            // Gson returns null for a missing extra, which leaves userParamFromMap null so that no
            // groups are built.
            userParamFromMap = Gson().fromJson(intent.getStringExtra("BUNDLE_USER_PARAM"),
                    object : TypeToken<ArrayList<UserParamItem>>() {}.type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // isFromMap is read only after super.onCreate returns, so initData must have run by then
        // for the map branch to be taken.
        if (isFromMap) {
            binding.llBottomMap.visibility = View.VISIBLE
            binding.llBottomOk.visibility = View.GONE
            userParamFromMap?.run {
                fillSettingUI(this)
            }
            updateToolbarTitle(R.string.title_preference)
        } else {
            binding.llBottomMap.visibility = View.GONE
            binding.llBottomOk.visibility = View.VISIBLE

            //加载偏好参数
            settingViewModel.userParam("SelectParam")
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        settingViewModel.let {
            it.userParamLiveData.observe(this) { list ->
                fillSettingUI(list)
                // Cleared only after fillSettingUI has used it, so later refills select saved
                // values again.
                isCloudReset = false
            }

            // Only the non-map mode reacts here: it notifies listeners and closes. In map mode
            // savePreferenceToMemory closes the screen itself.
            it.savePreferenceParamLiveData.observe(this) { resource ->
                if (resource.isSuccess() && !isFromMap) {
                    //保存成功点击广播更新
                    LiveEventBus.get<Boolean>("EVENT_UPDATE_PREFERENCE").post(true)
                    resource.data?.let { message ->
                        showToast(message)
                    }
                    finish()
                }
            }

            it.resetParamLiveData.observe(this) {}
        }
    }

    override fun initListener() {
        super.initListener()
        binding.txvSavePreferenceMap.setOnSingleClickListener {
            savePreferenceToMemory()
        }

        binding.txvSavePreference.setOnSingleClickListener {
            savePreferenceToCloud()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_common, menu)
        menu.findItem(R.id.common_first).updateMeneTitleAndColor(this, getString(R.string.reset), R.color.text_black_2)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.common_first -> {
                // In map mode the reload keeps isCloudReset false, so items that have a saved
                // aupsrVal keep it and only unsaved items get defaults.
                if (!isFromMap) {
                    //云端恢复
                    isCloudReset = true
                }
                //恢复默认
                settingViewModel.userParam("SelectParam")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 保存到内存，再监听地图页下次监听用
     */
    private fun savePreferenceToMemory() {
        //没有登录的情况下点击了 保存并同步到 云端
        if (!UserManager.isLogin() && binding.cbSaveToCloud.isChecked) {
            // A cloud sync needs a login, so the login flow starts and nothing is saved or
            // returned yet.
            JVerificationManager.jVerificationLogin(this)
            return
        }

        if (binding.cbSaveToCloud.isChecked) {
            //同步到云端
            savePreferenceToCloud()
        }

        // Only items that have a registered adapter are rewritten; any others keep their previous
        // aupsrVal.
        userParamFromMap?.let { list ->
            list.forEach { item ->
                dataMap[item.aupId]?.let { adapter ->
                    item.aupsrVal = if (adapter.checkedMap.isEmpty()) {
                        ""
                    } else {
                        // Checked options with bddKeyValue 2 and 5 give "2,5", in checkedMap
                        // iteration order.
                        arrayListOf<String>().let { values ->
                            values.addAll(adapter.checkedMap.map { entry -> entry.value.bddKeyValue.toString() })
                            values.joinToString(",")
                        }
                    }
                }
            }
        }

        val intent = Intent()
        intent.putExtra("BUNDLE_USER_PARAM", Gson().toJson(userParamFromMap))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 保存到云端
     */
    private fun savePreferenceToCloud() {
        // Sends one SaveAupsr for every adapter in dataMap, using "" when nothing is checked, so
        // cleared groups are also sent.
        val list = ArrayList<SaveAupsr>()
        dataMap.forEach { (aupid, adapter) ->
            if (adapter.checkedMap.isEmpty()) {
                list.add(SaveAupsr(aupid, ""))
            } else {
                val sb = arrayListOf<String>()
                sb.addAll(adapter.checkedMap.map { it.value.bddKeyValue.toString() })
                list.add(SaveAupsr(aupid, sb.joinToString(",")))
            }
        }
        //点击保存
        settingViewModel.selectparam(list)
    }

    /**
     * 加载所有参数选择的 UI 界面
     */
    private fun fillSettingUI(dataList: List<UserParamItem>) {
        // Clears earlier groups so that a reset or reload does not stack duplicate views.
        binding.llPreferenceContent.removeAllViews()
        dataList.forEach { item ->
            initPreferenceNormal(item)
        }
        // Runs once after all adapters exist, so the summary covers every group.
        updateSelectPreference()
    }

    /**
     * 动态加载参数选择的 UI 界面
     */
    private fun initPreferenceNormal(item: UserParamItem) {
        // Any type other than "CHECKBOX", null included, falls back to the single-choice layout.
        val layoutId = when (item.aupValType) {
            "CHECKBOX" -> {
                //多选
                R.layout.item_preference_normal_multi
            }

            "RADIO" -> {
                //单选
                R.layout.item_preference_normal
            }

            else -> {
                //单选
                R.layout.item_preference_normal
            }
        }

        //外层的加载View
        val view: View = LayoutInflater.from(this).inflate(layoutId, null, false).apply {
            val txvPreferenceTitle = findViewById<TextView>(R.id.txvPreferenceTitle)
            val flPreferenceList = findViewById<FlowLayout>(R.id.flPreferenceList)

            txvPreferenceTitle.text = item.aupName
            val adapter = PreferenceNormalAdapter().apply {
                // An aupMandatory value of 1 marks the group as needing a selection; any other
                // value leaves it optional.
                mustChooseOne = item.aupMandatory == 1
                setNewData(item.aupOptions)
            }
            flPreferenceList.adapter = adapter
            // Registering here is what makes the group count in saves and in the summary.
            dataMap[item.aupId] = adapter

            // Defaults apply when nothing has been saved or a cloud reset is pending. With
            // aupDefault "3", only the option whose bddKeyValue prints as "3" is checked.
            if (item.aupsrVal == null || isCloudReset) {
                //进来首次加载，默认设置规则
                //云端恢复，需要去设置默认规则
                item.aupOptions.forEachIndexed { index, options ->
                    if (options.bddKeyValue.toString() == item.aupDefault) {
                        //选中默认值
                        adapter.setChecked(index, options)
                    }
                }
            } else {
                // Each comma-separated saved value checks every option that matches it; values
                // matching no option are skipped.
                item.aupsrVal?.split(",")?.forEach { saveValue ->
                    item.aupOptions.forEachIndexed { index, options ->
                        if (options.bddKeyValue.toString() == saveValue) {
                            //选中已保存的值
                            adapter.setChecked(index, options)
                        }
                    }
                }
            }

            //选择数据
            adapter.setOnItemClickListener {
                // Keeps the summary line in step with every tap.
                updateSelectPreference()
            }
        }

        binding.llPreferenceContent.addView(view)
    }

    /**
     * 动态加载 选择电站时是否显示收藏的电站
     */
    private fun initPreferenceFav(item: UserParamItem) {

        val view: View = LayoutInflater.from(this).inflate(
            R.layout.item_preference_station_fav, null, false
        ).apply {
            val txvPreferenceTitle = findViewById<TextView>(R.id.txvPreferenceTitle)
            val cbPreferenceStationFav = findViewById<CheckBox>(R.id.cbPreferenceStationFav)
            // The listener is attached before isChecked is set, so the initial state change also
            // refreshes the summary.
            cbPreferenceStationFav.setOnCheckedChangeListener { buttonView, isChecked ->
                updateSelectPreference()
            }
            txvPreferenceTitle.text = item.aupName

            // A reset with no saved value uses the default "1". In every other case, including a
            // null value without a reset, only a saved "1" checks the box.
            cbPreferenceStationFav.isChecked = if (item.aupsrVal == null && isCloudReset) {
                item.aupDefault == "1"
            } else {
                item.aupsrVal == "1"
            }
        }

        binding.llPreferenceContent.addView(view)
    }

    /**
     * 动态更新已选择的偏好
     */
    private fun updateSelectPreference() {
        // Collects the checked option names from every group in dataMap order. Groups with A and
        // with B, C give "A，B，C", joined with a full-width comma.
        val nameSb = arrayListOf<String>()
        dataMap.forEach { (aupid, adapter) ->
            nameSb.addAll(adapter.checkedMap.map { it.value.bddKeyName })
        }

        binding.txvSelectPreference.text = "已选择的偏好：${nameSb.joinToString("，")}"

        Log.i("数据", "长度：${nameSb.size}")

        // The summary row is hidden when no option is checked in any group.
        if (nameSb.isNotEmpty()) {
            binding.llSelectPreference.visible()
        } else {
            binding.llSelectPreference.gone()
        }
    }
}
