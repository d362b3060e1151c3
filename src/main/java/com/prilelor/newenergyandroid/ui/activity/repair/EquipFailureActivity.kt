/*
 * Lets a user file an equipment repair report by linking it to a scanned charger gun, a current
 * order or a nearby station, then picking fault reasons, a phone number, a description and up to
 * nine photos. Each linking path opens another screen, stores the returned object in the matching
 * radio button's tag and sets repairMode. The submit handler reads that mode and tag back to build
 * a RepairAddRO for the view model. Photos use a grid whose last item acts as the add button. A
 * newly picked photo is inserted at index 0, and the upload result later replaces or removes that
 * same index.
 */
package com.prilelor.newenergyandroid.ui.activity.repair

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.inlineactivityresult.startActivityForResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityEquipFailureBinding
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.RepairAddRO
import com.prilelor.newenergyandroid.model.RepairNearbyStation
import com.prilelor.newenergyandroid.model.RepairOrder
import com.prilelor.newenergyandroid.model.StationDeviceInfo
import com.prilelor.newenergyandroid.model.UploadFileRes
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeScanActivity
import com.prilelor.newenergyandroid.ui.adapter.EvaluateUploadAdapter
import com.prilelor.newenergyandroid.ui.adapter.RepairReasonsAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.CropUtils
import com.prilelor.newenergyandroid.utils.EmojiFilter
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.ColumnProvider
import io.cabriole.decorator.GridMarginDecoration
import com.prilelor.newenergyandroid.ui.viewmodel.EquipFailureViewModel

/**
 * @des 设备报修
 */
class EquipFailureActivity : BaseActivity<ActivityEquipFailureBinding>(), OnItemClickListener,
    OnItemChildClickListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * Declared lateinit, so it must be assigned before onCreate reaches repairReasons; otherwise
     * the first access throws.
     */
    @BindViewModel
    lateinit var equipFailureViewModel: EquipFailureViewModel
    /**
     * Created in onCreate. The upload observer, the photo launcher and both item listeners all use
     * this one instance, so none of them may run before onCreate.
     */
    private lateinit var evaluateUploadAdapter: EvaluateUploadAdapter
    /**
     * Submit reads its checkedMap to find out which reasons the user picked.
     */
    private var repairReasonsAdapter: RepairReasonsAdapter = RepairReasonsAdapter()

    /**
     * -1 means nothing is linked, and submit refuses to send in that state. Each other value is
     * set together with the tag of its radio button and is sent as a string.
     */
    private var repairMode = -1 // 10:扫码 11:订单 12:站点

    override fun getToolbarTitleId(): Int {
        return R.string.title_device_repair
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_equip_failure
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //设置键盘点击外部，隐藏键盘
        setupUI(binding.llRootView)

        //设置阴影
        ShadowDrawable.setShadowDrawable(binding.llRepairInfo, Color.parseColor("#FFFFFF"), 4.dp2px, Color.parseColor("#0A0C1D42"), 4.dp2px, 2.dp2px, 4.dp2px)

        //图片上传
        binding.rvUploadFile.apply {
            // The column provider must report the same count as the GridLayoutManager span below
            // (4), or the margins will not line up with the columns.
            addItemDecoration(GridMarginDecoration(5.dp2px, object : ColumnProvider {
                override fun getNumberOfColumns(): Int = 4
            }, RecyclerView.VERTICAL))
            layoutManager = GridLayoutManager(this@EquipFailureActivity, 4)
            evaluateUploadAdapter = EvaluateUploadAdapter()
            evaluateUploadAdapter.addChildClickViewIds(R.id.imvUploadDel)
            evaluateUploadAdapter.setOnItemChildClickListener(this@EquipFailureActivity)
            evaluateUploadAdapter.setOnItemClickListener(this@EquipFailureActivity)
            adapter = evaluateUploadAdapter
            // Seeds the trailing entry that onItemClick treats as the add button. Every picked
            // photo is inserted in front of it, so it stays last.
            evaluateUploadAdapter.addData(UploadFileRes(0, "", null))
        }

        //帮助填入手机号
        if (UserManager.isLogin()) {
            // Only fills the phone field; the user can still edit it before submitting.
            binding.edtPhone.setText(UserManager.getPersonal()?.userPhone)
        }

        //请求异常原因
        equipFailureViewModel.repairReasons()
    }

    override fun dataObserver() {
        super.dataObserver()

        //异常原因
        equipFailureViewModel.repairReasonsData.observe(this) {
            // The adapter is given the new list and re-attached every time the data arrives, so a
            // second emission replaces the first.
            repairReasonsAdapter.setNewData(it)
            binding.flReasonsList.apply {
                setCheckType(0)
                setDividerSpace(10.dp2px)
                setAdapter(repairReasonsAdapter)
            }
        }

        //设备报修提交
        equipFailureViewModel.repairAddLiveData.observe(this) {
            // Any emission counts as success here, and the screen closes right away.
            showToast("提交成功")
            finish()
        }

        //上传结果
        equipFailureViewModel.uploadLiveData.observe(this) {
            // Closes the progress dialog that the photo launcher opened before starting the
            // upload.
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                // Index 0 is where the photo launcher inserted the pending photo. On success it is
                // replaced by the server's item, and on failure it is dropped. Only one upload may
                // be pending at a time for this to line up.
                it.data?.let { resultData -> evaluateUploadAdapter.setData(0, resultData) }
            } else evaluateUploadAdapter.removeAt(0)
            // Refreshes the trailing add entry after the list above it changed.
            evaluateUploadAdapter.notifyItemChanged(evaluateUploadAdapter.data.size - 1)
        }
    }

    override fun initListener() {
        super.initListener()

        //文字计数
        binding.edtFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()
                // Shows how many of 200 characters remain; for example, 35 typed characters
                // display 165.
                binding.txvWordsNum.text = getString(R.string.label_less_words, 200 - text.length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        //查询设备信息回调
        equipFailureViewModel.stationDeviceInfoLiveData.observe(this) {
            if (it.isSuccess) {
                val bean = it.data
                // Scan mode shows the device and station rows but hides the order row.
                binding.llRepairInfo.visibility = View.VISIBLE
                binding.llRepairInfoOrder.visibility = View.GONE
                binding.llRepairInfoDevice.visibility = View.VISIBLE
                binding.llRepairInfoStation.visibility = View.VISIBLE
                binding.txvDeviceInfo.text = "${bean?.deviceName}-${bean?.gunName}"
                binding.txvStationName2.text = bean?.stationName
                binding.rbQueryQrcode.tag = bean //替换type
                // The mode becomes 10 only when the query returned data, so a success without data
                // leaves the report unlinked.
                repairMode = if (bean != null) 10 else -1
            } else {
                binding.llRepairInfo.visibility = View.GONE
                // A failed device query clears the selection, the mode and the info panel.
                toResetChoice()
            }
        }

        //扫一扫
        binding.rbQueryQrcode.run {
            setOnClickListener {
                // Disables the button for 1.5 s so a double tap cannot open the scanner twice.
                isClickable = false
                toChoiceQrcode()
                postDelayed({ isClickable = true }, 1500L)
            }
        }

        //当前订单
        binding.rbQueryOrder.run {
            setOnClickListener {
                isClickable = false
                toChoiceOrder()
                postDelayed({ isClickable = true }, 1500L)
            }
        }

        //带我找桩
        binding.rbQueryStation.run {
            setOnClickListener {
                isClickable = false
                toChoiceStation()
                postDelayed({ isClickable = true }, 1500L)
            }
        }

        //提交
        binding.txvEquipFailureSubmit.run {
            setOnClickListener {
                isClickable = false
                // The map's values carry bddKeyValue, the code sent for each checked reason.
                val reasonMap = repairReasonsAdapter.checkedMap
                if (reasonMap.isEmpty()) {
                    showToast("请选择异常原因")
                } else {
                    val reasonList = mutableListOf<String>()
                    // Keys are collected in the map's iteration order. For example, checked values
                    // 3 and 7 become reportType "3|7" further down.
                    reasonMap.forEach { data -> reasonList.add(data.value.bddKeyValue.toString()) }
                    if (repairMode == -1) {
                        showToast("请关联充电桩或站点")
                    } else {
                        // The checks run in order: reasons, then link, then phone, then emoji.
                        // Only the first failing check shows a toast.
                        val phone = binding.edtPhone.text.toString()
                        if (phone.isEmpty()) {
                            showToast("请输入联系电话")
                        } else if (!(phone.startsWith("1") && phone.length >= 11)) {
                            showToast("请输入正确的联系电话")
                        } else {
                            if (EmojiFilter.containsEmoji(binding.edtFeedbackContent.text.toString())) {
                                showToast("故障描述不能包含表情符号")
                            } else {
                                val sList = mutableListOf<LogoDTO>()
                                // Only items that already have a logoDTO are sent, so photos still
                                // uploading and the add entry are skipped.
                                evaluateUploadAdapter.data.forEach {
                                    if (it.logoDTO != null) {
                                        sList.add(it.logoDTO!!)
                                    }
                                }
                                // No branch matches a mode outside 10, 11 and 12, so nothing is
                                // sent in that case.
                                when (repairMode) {
                                    10 -> { //扫码
                                        // Reads the device object that the query observer stored
                                        // in this tag together with mode 10.
                                        val type = binding.rbQueryQrcode.tag as StationDeviceInfo
                                        equipFailureViewModel.repairAdd(
                                            RepairAddRO(
                                                equipmentId = "${type.deviceNumber}-${type.gunCode}",
                                                equipmentName = "${type.deviceName}-${type.gunName}",
                                                faultDesc = binding.edtFeedbackContent.text.toString(),
                                                imgAttachments = sList,
                                                userPhone = phone,
                                                repairMode = repairMode.toString(),
                                                reportType = reasonList.joinToString("|"),
                                                stationId = type.stationId
                                            )
                                        )
                                    }

                                    11 -> { //当前订单
                                        // Reads the order that toChoiceOrder stored in this tag
                                        // together with mode 11; only this branch sends an
                                        // orderCode.
                                        val type = binding.rbQueryOrder.tag as RepairOrder
                                        equipFailureViewModel.repairAdd(
                                            RepairAddRO(
                                                equipmentId = "${type.pileCode}-${type.gunCode}",
                                                equipmentName = "${type.pileName}-${type.gunName}",
                                                faultDesc = binding.edtFeedbackContent.text.toString(),
                                                imgAttachments = sList,
                                                orderCode = type.mainOrderCode,
                                                userPhone = phone,
                                                repairMode = repairMode.toString(),
                                                reportType = reasonList.joinToString("|"),
                                                stationId = type.stationId
                                            )
                                        )
                                    }

                                    12 -> { //带我找桩
                                        // Station mode sends no equipment fields, only the
                                        // stationId taken from the stored station.
                                        val type = binding.rbQueryStation.tag as RepairNearbyStation
                                        equipFailureViewModel.repairAdd(
                                            RepairAddRO(
                                                faultDesc = binding.edtFeedbackContent.text.toString(),
                                                imgAttachments = sList,
                                                userPhone = phone,
                                                repairMode = repairMode.toString(),
                                                reportType = reasonList.joinToString("|"),
                                                stationId = type.stationId
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Re-enables the button after 1.5 s on every path, including failed validation, so
                // the user can correct input and try again.
                postDelayed({ isClickable = true }, 1500L)
            }
        }
    }

    /**
     * Routes a checked radio id to the same choice methods that the click listeners call.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rbQueryQrcode -> toChoiceQrcode()

            R.id.rbQueryOrder -> toChoiceOrder()

            R.id.rbQueryStation -> toChoiceStation()
        }
    }

    private fun toChoiceQrcode() {
        // Marks the scan icon as selected and the other two as unselected before any result comes
        // back; a cancel or denial then resets all three.
        binding.rbQueryQrcode.toDrawableLeft(R.drawable.ic_type_scan_s)
        binding.rbQueryOrder.toDrawableLeft(R.drawable.ic_type_order_n)
        binding.rbQueryStation.toDrawableLeft(R.drawable.ic_type_station_n)
        // Camera permission is requested first. If it is denied, the choice is reset, so no mode
        // stays half-selected.
        PermissionX.init(this).permissions(android.Manifest.permission.CAMERA)
            .explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.dialog_message_permission_scan),
                    getString(R.string.dialog_button_ok),
                    getString(R.string.dialog_button_cancle)
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    // This extra is passed to ChargeScanActivity, and the scanned codes come back
                    // in BUNDLE_PILE_CODE and BUNDLE_GUN_CODE.
                    val bundle = Bundle()
                    bundle.putInt(
                        "BUNDLE_PARSE_QRCODE",
                        1
                    )
                    // All three choices use request code 70; each callback is bound to its own
                    // call, so they do not need distinct codes.
                    startActivityForResult(
                        Intent(
                            this,
                            ChargeScanActivity::class.java
                        ).putExtras(bundle),
                        70
                    ) { ok, data ->
                        if (ok) {
                            // If either extra is missing, no query is sent and the mode is still
                            // cleared below, leaving nothing linked.
                            data.getStringExtra("BUNDLE_PILE_CODE")?.also {
                                data.getStringExtra("BUNDLE_GUN_CODE")?.also { gunCode ->
                                    //发送报修查询
                                    equipFailureViewModel.repairQueryDevice(it, gunCode)
                                }
                            }
                            // The mode stays unset until the device-query observer in
                            // initListener fills the rbQueryQrcode tag and sets the mode to 10,
                            // which happens only when that query succeeds.
                            repairMode = -1
                        } else {
                            // A cancelled scan clears the selection, tags and info panel.
                            toResetChoice()
                        }
                    }
                } else {
                    showToast(R.string.toast_no_camera_permission)
                    toResetChoice()
                }
            }
    }

    private fun toChoiceOrder() {
        binding.rbQueryQrcode.toDrawableLeft(R.drawable.ic_type_scan_n)
        binding.rbQueryOrder.toDrawableLeft(R.drawable.ic_type_order_s)
        binding.rbQueryStation.toDrawableLeft(R.drawable.ic_type_station_n)
        val bundle = Bundle()
        startActivityForResult(
            Intent(this, RepairOrderActivity::class.java).putExtras(bundle),
            70
        ) { ok, data ->
            if (ok) {
                // The typed getParcelableExtra overload exists from API 33; older releases use the
                // untyped, deprecated one.
                val repairOrder: RepairOrder? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(
                            "BUNDLE_REPAIR_ORDER",
                            RepairOrder::class.java
                        )
                    } else {
                        data.getParcelableExtra("BUNDLE_REPAIR_ORDER")
                    }
                // Order mode shows all three info rows, including the order code.
                binding.llRepairInfo.visibility = View.VISIBLE
                binding.llRepairInfoOrder.visibility = View.VISIBLE
                binding.llRepairInfoDevice.visibility = View.VISIBLE
                binding.llRepairInfoStation.visibility = View.VISIBLE
                binding.txvOrderCode.text = repairOrder?.mainOrderCode
                binding.txvDeviceInfo.text =
                    "${repairOrder?.pileName}-${repairOrder?.gunName}"
                binding.txvStationName2.text = repairOrder?.stationName
                binding.rbQueryOrder.tag = repairOrder //替换type
                // The mode is set right after the tag, so submit's cast in branch 11 reads this
                // object.
                repairMode = 11
            } else {
                toResetChoice()
            }
        }
    }

    private fun toChoiceStation() {
        binding.rbQueryQrcode.toDrawableLeft(R.drawable.ic_type_scan_n)
        binding.rbQueryOrder.toDrawableLeft(R.drawable.ic_type_order_n)
        binding.rbQueryStation.toDrawableLeft(R.drawable.ic_type_station_s)
        val bundle = Bundle()
        startActivityForResult(
            Intent(this, RepairStationActivity::class.java).putExtras(bundle),
            70
        ) { ok, data ->
            if (ok) {
                // Same API 33 split as in toChoiceOrder, this time for the station extra.
                val station: RepairNearbyStation? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(
                            "BUNDLE_NEARBY_STATION",
                            RepairNearbyStation::class.java
                        )
                    } else {
                        data.getParcelableExtra("BUNDLE_NEARBY_STATION")
                    }
                // Station mode shows only the station row; the order and device rows are hidden.
                binding.llRepairInfo.visibility = View.VISIBLE
                binding.llRepairInfoOrder.visibility = View.GONE
                binding.llRepairInfoDevice.visibility = View.GONE
                binding.llRepairInfoStation.visibility = View.VISIBLE
                binding.txvStationName2.text = station?.stationName
                binding.rbQueryStation.tag = station //替换type
                // Stored together with the tag that submit casts in branch 12.
                repairMode = 12
            } else {
                toResetChoice()
            }
        }
    }

    /**
     * This resets the radio buttons, the icons, the info panel, the repairMode value and the
     * radio button tags.
     */
    private fun toResetChoice() {
        binding.rgRepairType.clearCheck()
        repairMode = -1
        binding.rbQueryQrcode.tag = null
        binding.rbQueryOrder.tag = null
        binding.rbQueryStation.tag = null
        binding.rbQueryQrcode.toDrawableLeft(R.drawable.ic_type_scan_n)
        binding.rbQueryOrder.toDrawableLeft(R.drawable.ic_type_order_n)
        binding.rbQueryStation.toDrawableLeft(R.drawable.ic_type_station_n)
        binding.llRepairInfo.visibility = View.GONE
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the last position, the add entry, opens the picker; taps on photo items do nothing.
        if (position == evaluateUploadAdapter.data.size - 1) {
            addPhoto()
        }
    }

    private fun addPhoto() {
        // The count includes the trailing add entry, so while that entry is present this allows at
        // most nine photos.
        if (evaluateUploadAdapter.data.size >= 10) {
            showToast(R.string.toast_max_imgs)
            return
        }
        // On API 35 and above the picker is launched without a runtime permission request; below
        // that, the image permission must be granted first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setType("image/*")
            photoRegisterActivity.launch(intent)
        } else {
            PermissionX.init(this).permissions(MyPermissionUtils.imagesPermission())
                .explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        getString(R.string.dialog_message_permission_sdcard),
                        getString(R.string.dialog_button_ok),
                        getString(R.string.dialog_button_cancle)
                    )
                }.request { allGranted, _, _ ->
                    if (allGranted) {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.setType("image/*")
                        photoRegisterActivity.launch(intent)
                    } else {
                        showToast(R.string.toast_no_sdcard_permission)
                    }
                }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Removes whatever item owns the tapped delete icon. Photos that have already uploaded
        // drop out of the submitted attachments this way.
        evaluateUploadAdapter.removeAt(position)
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    private val photoRegisterActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        var mUri: Uri?
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // 低于Android N时按文件路径构造Uri
                    mUri = Uri.parse("file:///" + CropUtils.getPath(this, result.data?.data))
                } else {
                    mUri = result.data?.data
                }
                if (mUri != null) {
                    // The resolved path is both shown in the new item and handed to
                    // getSmallBitmap, which returns the file to upload.
                    val path = FileUtil.getFilePathByUri(this, mUri)
                    // Inserting at index 0 keeps the add entry last and puts the pending photo
                    // where the upload observer expects it.
                    evaluateUploadAdapter.addData(
                        0,
                        UploadFileRes(0, path, null)
                    )
                    // The dialog stays up until uploadLiveData emits, which also keeps the user
                    // from starting a second upload.
                    showKProgressHUDDialog(null)
                    FileUtil.getSmallBitmap(this, path) { file ->
                        equipFailureViewModel.uploadFile(file)
                    }
                    evaluateUploadAdapter.notifyItemChanged(evaluateUploadAdapter.data.size - 1)
                } else {
                    // Reached when the result carried data but no Uri could be derived from it.
                    showToast(R.string.toast_no_photoes)
                }
            }
        }
    }
}
