/*
 * Adds, views, edits or deletes a family account tied to the device id passed in; which of these
 * happens depends on whether a serialized Family arrives in the intent. initData reads the intent
 * extras. initView builds the relationship and permission lists, and the permission set depends on
 * the pile power type. onCreate then calls updateEditAccount, which locks or hides controls based
 * on who is looking at which account. The bottom button packs the name, phone, chosen relationship
 * and comma-joined permission ids into a FamilyAddRO and sends it through FamilyViewModel; each
 * add, update or delete result shows a toast and closes the screen.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.family

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityFamilyAccountAddBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AccountPermission
import com.prilelor.newenergyandroid.model.Family
import com.prilelor.newenergyandroid.model.FamilyAddRO
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.adapter.AccountPermissionAdapter
import com.prilelor.newenergyandroid.ui.adapter.RelationshipAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.FamilyViewModel
import com.prilelor.newenergyandroid.utils.EmojiFilter
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class FamilyAccountAddActivity : BaseThemeActivity<ActivityFamilyAccountAddBinding>() {
    /**
     * Assigned both in syncTheme and in initView from the current theme; the cast to ParentTheme
     * throws if the active theme is any other type.
     */
    lateinit var myAppTheme: ParentTheme


    /**
     * Whether the viewer administers the device; read from the intent only when a family is
     * passed, so it stays false in add mode.
     */
    private var isAdmin: Boolean = false
    /**
     * Null means add mode; non-null switches the screen to view/update and enables the delete
     * path.
     */
    private var family: Family? = null

    /**
     * Recolours the page, labels and both inputs from the theme, so it must run after binding is
     * inflated.
     */
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(appTheme)

        binding.rlAccountAddRoot.setBackground(myAppTheme.pageBackground(this))
        binding.txvText1.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtFamilyName.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtFamilyName.setHintTextColor(myAppTheme.activityHintTextColor(this))
        binding.txvText2.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtFamilyPhone.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtFamilyPhone.setHintTextColor(myAppTheme.activityHintTextColor(this))
        binding.txvRelationshipLable.setTextColor(myAppTheme.activityTextColor(this))
        // Only theme id 1 gets explicit colours for txvText3; other themes leave its current
        // colours as they are.
        if(myAppTheme.id()==1){
            binding.txvText3.setTextColor(ContextCompat.getColor(this, R.color.text_gray_2))
            binding.txvText3.setBackgroundColor(ContextCompat.getColor(this,R.color.skin1_text_color5))
        }
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    @BindViewModel
    lateinit var familyViewModel: FamilyViewModel

    private lateinit var relationshipsAdapter: RelationshipAdapter
    private lateinit var accountPermissionAdapter: AccountPermissionAdapter
    /**
     * A label's position here is the selection index given to relationshipsAdapter, and
     * updateEditAccount matches family.relationship against these exact strings.
     */
    private val relationships: ArrayList<String> = arrayListOf("家人","亲戚","朋友","同事","其他")
    private lateinit var deviceId: String
    /**
     * Cleared by updateEditAccount for read-only viewers; the relationship click handler checks it
     * before changing the selection.
     */
    private var isCanEditRelationship: Boolean = true
    /**
     * Full permission catalogue for this pile type; kept intact so updateEditAccount can filter it
     * against a family's granted ids.
     */
    private val permissionList: MutableList<AccountPermission> = mutableListOf()

    override fun getLayoutId() = R.layout.activity_family_account_add

    override fun getToolbarTitleId() = R.string.title_add_family_account

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // Falls back to an empty id when the extra is missing, and that value is still sent in
        // FamilyAddRO.
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID") ?: ""
        if (intent.hasExtra("BUNDLE_FAMILY")) {
            family = Gson().fromJson(intent.getStringExtra("BUNDLE_FAMILY"), Family::class.java)
            isAdmin = intent.getBooleanExtra("BUNDLE_FAMILY_IS_ADMIN", false)
        }
    }

    override fun initView() {
        super.initView()
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme
        setupUI(binding.rlAccountAddRoot)

        // Adds 5dp on each side of every chip in the horizontal relationship row.
        binding.rvRelationship.addItemDecoration(
            LinearMarginDecoration(
                leftMargin = 5.dp2px, rightMargin = 5.dp2px, orientation = RecyclerView.HORIZONTAL
            )
        )
        LinearLayoutManager(this).run {
            orientation = LinearLayoutManager.HORIZONTAL
            binding.rvRelationship.layoutManager = this
        }
        relationshipsAdapter =
            RelationshipAdapter(myAppTheme)
        binding.rvRelationship.adapter = relationshipsAdapter
        // Ignores taps when the relationship is locked or when FastClickUtils flags a repeated
        // tap; otherwise it moves the selection to the tapped label.
        relationshipsAdapter.setOnItemClickListener { _, _, position ->
            if(!isCanEditRelationship)
                return@setOnItemClickListener
            if(FastClickUtils.isFastClick()){
                return@setOnItemClickListener
            }
            relationshipsAdapter.updateSelectionIndex(position)
        }
        relationshipsAdapter.setNewInstance(relationships)

        binding.rvAccountPermission.layoutManager = LinearLayoutManager(this)
        accountPermissionAdapter =
            AccountPermissionAdapter(myAppTheme)
        binding.rvAccountPermission.adapter = accountPermissionAdapter
        // Taps pass only while the adapter is in edit mode, and they toggle by permission id
        // rather than by position.
        accountPermissionAdapter.setOnItemClickListener { adapter, view, position ->
            if(!accountPermissionAdapter.canEdit()){
                return@setOnItemClickListener
            }
            if(FastClickUtils.isFastClick()){
                return@setOnItemClickListener
            }
            val accountPermission = adapter.data[position] as AccountPermission
            accountPermissionAdapter.updateAccountPermission(accountPermission.id)
        }

        //桩类型赋值
        if (NicBleManager.getPowerType() == PowerType.PT_3.value) {
            // With PT_3 the list has ids 1-4, 8, 9, 10 and 11 and leaves out 5 and 6; the other
            // branch has 1-6, 8 and 9 instead of 10 and 11, and neither includes 7.
            permissionList.add(AccountPermission(1, "亲情账号", "设置亲情账号权限"))
            permissionList.add(AccountPermission(2, "无感充电", "蓝牙连接后插枪即可开启充电"))
            permissionList.add(AccountPermission(3, "定时充电", "预定时间插枪即可开启充电"))
            permissionList.add(AccountPermission(4, "充电", "扫码充电或设备详情启动充电"))
            permissionList.add(AccountPermission(8, "设备医生", "查询设备故障、检查设备状态"))
            permissionList.add(AccountPermission(9, "涓流充电设置", "设置充电完成后，设备继续供电"))
            permissionList.add(AccountPermission(10, "电流设置", "设置设备的充电电流大小"))
            permissionList.add(AccountPermission(11, "接地保护", "检测设备是否有开启接地保护"))
            //没有：data 5 ;data 6;
        } else {
            permissionList.add(AccountPermission(1, "亲情账号", "设置亲情账号权限"))
            permissionList.add(AccountPermission(2, "无感充电", "蓝牙连接后插枪即可开启充电"))
            permissionList.add(AccountPermission(3, "定时充电", "预定时间插枪即可开启充电"))
            permissionList.add(AccountPermission(4, "充电", "扫码充电或设备详情启动充电"))
            permissionList.add(AccountPermission(5, "数据统计", "多维度查看充电情况"))
            permissionList.add(AccountPermission(6, "充电订单", "查看历史充电订单及获取离线订单"))
            permissionList.add(AccountPermission(8, "设备医生", "查询设备故障、检查设备状态"))
            permissionList.add(AccountPermission(9, "涓流充电设置", "设置充电完成后，设备继续供电"))
            //不涉及：data 10 ;data 11;
        }

        // The adapter gets a fresh copy, so later changes to its data never reach permissionList.
        accountPermissionAdapter.setNewInstance(permissionList.toMutableList())

        //非 1 号主题时为底部操作栏添加阴影
        if(ThemeManager.getInstance().currentTheme.id()!=1){
            // Applies the bottom-bar shadow with a 5dp radius and a -6dp vertical offset.
            ShadowDrawable.setShadowDrawable(binding.llBottomLayout,Color.parseColor("#FFFFFF"),0,
                Color.parseColor("#0A0C1D42"),5.dp2px,0,(-6).dp2px)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and relies on initView having already created both adapters
        // and filled permissionList; an uninitialised lateinit adapter would throw here.
        updateEditAccount()
    }

    override fun initListener() {
        super.initListener()
        // The button is disabled while the confirm dialog opens and re-enabled after 1500 ms, so
        // one tap cannot open two dialogs.
        binding.txvDelFamily.setOnClickListener {
            val txvDelFamily: TextView = it as TextView
            txvDelFamily.isClickable = false
            MaterialDialog(this@FamilyAccountAddActivity).show {
                message(R.string.dialog_message_del_family)
                negativeButton(R.string.cancle) {
                }
                positiveButton(R.string.ok) {
                    // Delete is requested only when a family was loaded; in add mode confirming
                    // does nothing.
                    family?.let { family ->
                        familyViewModel.personalPileFamilyDel(family.familyId)
                    }
                }
            }
            it.postDelayed({
                txvDelFamily.isClickable = true
            }, 1500)
        }

        binding.txvAddFamily.setOnClickListener {
            val txvAddFamily: View = it
            txvAddFamily.isClickable = false
            // An existing family is updated and a missing one is added; the button stays disabled
            // for 2000 ms to block double submission.
            if (family != null) {
                updateFamily()
            } else {
                addFamily()
            }
            it.postDelayed({
                txvAddFamily.isClickable = true
            }, 2000)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Each of the three results shows its own toast and then finishes the activity, whatever
        // value the LiveData carries.
        familyViewModel.familyAddLiveData.observe(this@FamilyAccountAddActivity) {
            showToast(getString(R.string.toast_add_success))
            finish()
        }

        familyViewModel.familyDelLiveData.observe(this@FamilyAccountAddActivity) {
            showToast(getString(R.string.toast_del_success))
            finish()
        }

        familyViewModel.familyUpdateLiveData.observe(this@FamilyAccountAddActivity) {
            showToast(getString(R.string.toast_update_success))
            finish()
        }
    }

    // 点开的是本人  管理员权限不可编辑亲情账号权限
    // 非本人 非管理员 不可编辑
    private fun updateEditAccount() {
        // With no family this does nothing, which leaves the empty add form with editable
        // permissions and relationship.
        family?.let {
            // The admin viewing their own account gets read-only permissions and a hidden
            // relationship row, but can still save the name.
            if (it.isMe == 1 && it.isAdmin == 1) {
                accountPermissionAdapter.updateCanEdit(false)
                binding.txvAddFamily.text = getString(R.string.ok)
                binding.txvRelationshipLable.gone()
                binding.spaceRelationship.gone()
                binding.rvRelationship.gone()
                updateToolbarTitle(R.string.title_update_family_account)
            } else if (isAdmin) {
                accountPermissionAdapter.updateCanEdit(true)
                binding.txvAddFamily.text = getString(R.string.ok)
                binding.txvDelFamily.visible()
                updateToolbarTitle(R.string.title_update_family_account)
            } else {
                val list: MutableList<AccountPermission> = ArrayList<AccountPermission>()
                // 权限以逗号分隔，按完整编号匹配
                val authorities = it.familyAuthority.split(",")
                for (accountPermission in permissionList) {
                    // Matching whole split tokens means an authority of "11" does not grant id 1,
                    // as a substring check would.
                    if (authorities.contains("" + accountPermission.id)) {
                        list.add(accountPermission)
                    }
                }
                // Non-admin viewers see only the permissions already granted instead of the full
                // catalogue.
                accountPermissionAdapter.setNewInstance(list)
                if (it.isMe == 1) {
                    updateToolbarTitle(R.string.title_update_family_account)
                    binding.txvAddFamily.text = getString(R.string.ok)
                } else {
                    updateToolbarTitle(R.string.title_find_family_account)
                    binding.edtFamilyName.setFocusable(false)
                    binding.edtFamilyName.setFocusableInTouchMode(false)
                    // Whether the viewed account is admin or not, the bottom bar is hidden; for an
                    // admin account the relationship row is hidden as well.
                    if (it.isAdmin == 1) {
                        binding.txvRelationshipLable.gone()
                        binding.spaceRelationship.gone()
                        binding.rvRelationship.gone()
                        binding.llBottomLayout.gone()
                    } else {
                        binding.llBottomLayout.gone()
                    }
                }
                // Both locks apply to every non-admin viewer, including someone viewing their own
                // account.
                isCanEditRelationship = false
                accountPermissionAdapter.updateCanEdit(false)
            }
            binding.edtFamilyName.setText(it.familyName.toEditable())
            binding.edtFamilyPhone.setText(it.familyPhone.toEditable())
            // In every family branch the phone is read-only, and updateFamily reads the phone from
            // the stored family rather than from this field.
            binding.edtFamilyPhone.setFocusable(false)
            binding.edtFamilyPhone.setFocusableInTouchMode(false)
            if (null == it.relationship) {
                relationshipsAdapter.updateSelectionIndex(-1)
            } else {
                // A relationship that matches none of the labels sets no index, so the adapter
                // keeps its default selection.
                relationships.forEachIndexed { index, s ->
                    if (it.relationship == s) {
                        relationshipsAdapter.updateSelectionIndex(index)
                    }
                }
            }
            // Marks the family's stored permissions from its comma-separated authority string.
            accountPermissionAdapter.updateAccountPermissionAll(it.familyAuthority)
            if (!isCanEditRelationship) {
                // Read-only viewers see only the chosen relationship.
                relationshipsAdapter.showCurrentRelationshipOnly()
            }
        }
    }

    /**
     * Validates only the name; the phone and familyId come from the loaded family, and the
     * relationship and permissions come from the adapters.
     */
    fun updateFamily() {
        val familyName = binding.edtFamilyName.text.toString()
        if (familyName.isEmpty()) {
            showToast(getString(R.string.hint_input_name))
            return
        }
        if (!Utils.checkAccountMark(familyName)) {
            showToast(R.string.toast_family_name_wrongful)
            return
        }
        family?.let {
            val familyPhone = it.familyPhone
            val familyRelationship = relationshipsAdapter.relationship
            // Selected ids are joined with commas, for example 1, 4 and 9 become "1,4,9", which is
            // the format updateEditAccount splits.
            val familyPermissions = accountPermissionAdapter.selectPermissions.joinToString(",")
            val familyId: String = it.familyId
            val familyAddRO = FamilyAddRO(
                deviceId, familyPermissions,
                familyName, familyPhone, familyRelationship, familyId
            )
            familyViewModel.personalPileFamilyUpdate(familyAddRO)
        }
    }

    /**
     * Checks the name in order for empty, emoji or special characters, and checkAccountMarkNew,
     * stopping at the first failure with a toast; then it checks the phone.
     */
    fun addFamily() {
        val familyName = binding.edtFamilyName.text.toString()
        if (familyName.isEmpty()) {
            showToast("姓名不能为空")
            return
        }

        // 屏蔽Emoji及特殊字符
        if (EmojiFilter.containsEmoji(familyName) || Utils.isSpecialChar(familyName)) {
            showToast("姓名存在非法字符")
            return
        }
        if (!Utils.checkAccountMarkNew(familyName)) {
            showToast("姓名存在非法字符")
            return
        }
        val familyPhone = binding.edtFamilyPhone.text.toString()
        if (familyPhone.isEmpty()) {
            showToast("手机号不能为空");
            return
        }
        // Only the leading "1" and a minimum length are checked, so "1380000000" (10 digits) is
        // rejected and any 11-character string starting with 1 passes.
        if (!(familyPhone.startsWith("1")) || familyPhone.length < 11) {
            showToast(R.string.toast_input_phone_wrongful)
            return
        }
        val familyRelationship = relationshipsAdapter.relationship
        val familyPermissions = accountPermissionAdapter.selectPermissions.joinToString(",")
        val familyAddRO = FamilyAddRO(
            deviceId, familyPermissions,
            familyName, familyPhone, familyRelationship
        )
        // No familyId is given, unlike the update call; success arrives through familyAddLiveData.
        familyViewModel.personalPileFamilyAdd(familyAddRO)
    }

}
