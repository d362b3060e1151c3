/*
 * Lets the user file a complaint: the type arrives as a JSON DictItem, the text has a live
 * character counter, a switch asks for a follow-up by phone, and images can be attached from the
 * camera or the gallery. Image flow: tapping the last grid cell asks for storage permission, then
 * actImg prepares the shared file and uri fields, then an action sheet starts either launcher.
 * Each picked image is put in front of the grid with its local path and uploaded. uploadLiveData
 * then swaps that entry for the server result. Submitting gathers the uploaded logoDTOs into a
 * ComplaintRO, and complaintLiveData closes the screen with RESULT_OK.
 */
package com.prilelor.newenergyandroid.ui.activity.customer

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCustomerComplaintBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.ComplaintRO
import com.prilelor.newenergyandroid.model.DictItem
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.UploadFileRes
import com.prilelor.newenergyandroid.ui.adapter.FeedbackUploadAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ActionSheetDialog
import com.prilelor.newenergyandroid.ui.viewmodel.CustomerViewModel
import com.prilelor.newenergyandroid.utils.CropFileUtils
import com.prilelor.newenergyandroid.utils.CropUtils
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Utils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.ColumnProvider
import io.cabriole.decorator.GridMarginDecoration
import java.io.File

/**
 * Serves as its own click and child-click listener for the image grid adapter, so onItemClick and
 * onItemChildClick below receive events from rvUploadFile.
 */
class CustomerComplaintActivity : BaseActivity<ActivityCustomerComplaintBinding>(), OnItemClickListener, OnItemChildClickListener  {

    override fun getLayoutId() = R.layout.activity_customer_complaint

    override fun getToolbarTitleId() = R.string.title_complaint

    @BindViewModel
    lateinit var customerViewModel: CustomerViewModel

    /**
     * Current complaint type, shown in txvCompaintType and read on submit; it can be replaced
     * through the picker in modifyCompaintType.
     */
    private var currentDictItem : DictItem? = null

    override fun initBefore() {
        super.initBefore()
        // If the extra is missing, Gson returns null for a null JSON string, so the label shows
        // empty and submit falls back to type 0 and an empty name.
        currentDictItem = Gson().fromJson<DictItem>(intent.getStringExtra("BUNDLE_CUSTOMER_SUBJECT"), DictItem::class.java)
    }

    override fun initView() {
        super.initView()
        setupUI(binding.llRootView)

        // The header, content and image cards get the same white, rounded, shadowed background.
        listOf<View>(binding.llComplaintHeader, binding.llFeedbackContent, binding.llFeedbackImage).forEach { view ->
            ShadowDrawable.setShadowDrawable(view, ContextCompat.getColor(this, R.color.white), getDp2px(15), ContextCompat.getColor(this, R.color.bg_shadow_a6), getDp2px(0), getDp2px(2), getDp2px(2))
        }

        binding.rvUploadFile.run {
            // The decoration's column count and the GridLayoutManager span are both 3 and must
            // change together, or margins will not line up with cells.
            addItemDecoration(GridMarginDecoration(getDp2px(5), object : ColumnProvider {
                override fun getNumberOfColumns(): Int {
                    return 3
                }
            }, RecyclerView.VERTICAL))
            layoutManager = GridLayoutManager(this@CustomerComplaintActivity, 3)

            // Assigned here because the field is lateinit; any callback touching it before
            // initView runs would throw.
            evaluateUploadAdapter = FeedbackUploadAdapter()
            evaluateUploadAdapter.addChildClickViewIds(R.id.imvUploadDel)
            evaluateUploadAdapter.setOnItemChildClickListener(this@CustomerComplaintActivity)
            evaluateUploadAdapter.setOnItemClickListener(this@CustomerComplaintActivity)
            adapter = evaluateUploadAdapter
            // Seed entry with an empty path that acts as the add-image cell; new images are always
            // inserted at index 0, so this entry stays last.
            evaluateUploadAdapter.addData(UploadFileRes(0, "", null))
        }
    }

    /**
     * Holds the grid's list: uploaded or uploading images first, the add cell at the end.
     */
    private lateinit var evaluateUploadAdapter: FeedbackUploadAdapter

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the last cell, the add cell, opens the picker flow; taps on image cells do nothing.
        if (position == evaluateUploadAdapter.data.size - 1) {
            initChoosePhotoMethod()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The delete icon removes the tapped entry by its adapter position.
        evaluateUploadAdapter.removeAt(position)
    }

    override fun initData() {
        super.initData()
        binding.txvCompaintType.text = currentDictItem?.bddKeyName?:""
        if (UserManager.isLogin()) {
            // Pre-fills the contact phone for a logged-in user; it can still be edited before
            // submit.
            binding.edtPhone.setText(UserManager.personal?.userPhone)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.edtFeedbackContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows length over 200; for example 35 characters show "35/200" and
                // an empty field shows "0/200". The listener only displays the count and limits
                // nothing.
                val count = s.toString().length
                if (count > 0) {
                    binding.txvWordsNum.text = "$count/200"
                }else{
                    binding.txvWordsNum.text = "0/200"
                }
            }

        })
        binding.txvCompaintType.setOnClickListener {
            modifyCompaintType()
        }

        // The switch shows or hides the phone row, and submit reads the same switch to set
        // ifFollowUp and decide whether a phone is sent.
        binding.switchDefaultCar.setOnCheckedChangeListener({
            buttonView, isChecked ->
            if(isChecked) {
                binding.line2.visible()
                binding.llPhone.visible()
            }else{
                binding.line2.gone()
                binding.llPhone.gone()
            }
        })
        binding.txvSubmitCompaint.setOnClickListener {
            toCompaintSubmit()
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Any emission closes the screen with RESULT_OK; the emitted value is not inspected.
        customerViewModel.complaintLiveData.observe(this){
            setResult(RESULT_OK, Intent())
            finish()
        }
        customerViewModel.uploadLiveData.observe(this) {
            // The progress dialog shown by the camera callback is dismissed here on both success
            // and failure.
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                val data = it.data!!
                // Entries are matched by local path: an item added with path p is replaced when
                // the server result carries the same p. If the returned path differs, nothing is
                // replaced and that item keeps no logoDTO.
                for ((i, item) in evaluateUploadAdapter.data.withIndex()) {
                    if (item.path == data.path) {
                        evaluateUploadAdapter.setData(i, data)
                    }
                }
            } else {
                showToast(R.string.toast_upload_fail_reupload)
            }
        }
    }

    /**
     * 拍照
     */
    private val imageRegisterActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                // Relies on the file created in actImg; the camera may report OK without having
                // written anything, which this check catches.
                if (!file.exists()) {
                    showToast(R.string.toast_no_photoes)
                    return@registerForActivityResult
                }
                // Stays visible until uploadLiveData delivers a result.
                showKProgressHUDDialog(null)
                val path = file.absolutePath
                // Inserting at 0 keeps the add cell at the end of the list.
                evaluateUploadAdapter.addData(0, UploadFileRes(0, path, null))
                evaluateUploadAdapter.notifyItemChanged(evaluateUploadAdapter.data.size-1)
                customerViewModel.run {
                    // Upload is tagged with the "userComplaint" category; the result comes back
                    // through uploadLiveData.
                    this.uploadFile(File(path),"userComplaint")
                }
            }
        }

    /**
     * 相册选择结果
     */
    private val photoRegisterActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                if (activityResult.data != null) {
                    val uri: Uri? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        Uri.parse("file:///" + CropUtils.getPath(this, activityResult.data?.data))
                    } else {
                        activityResult.data?.data
                    }
                    uri?.let {
                        // This path is both stored in the new entry and sent to upload, which is
                        // what lets the upload observer find the entry again.
                        val path = FileUtil.getFilePathByUri(this, uri)
                        evaluateUploadAdapter.addData(0, UploadFileRes(0, path, null))
                        evaluateUploadAdapter.notifyItemChanged(evaluateUploadAdapter.data.size-1)
                        customerViewModel.run {
                            this.uploadFile(File(path), "userComplaint")
                        }
                    }?:showToast(R.string.toast_no_photoes)
                }
            }
        }
    /**
     * 选择图片前申请存储权限
     */
    private fun initChoosePhotoMethod() {
        // Storage permission is requested before any capture file is made; only when every
        // permission is granted does the flow go on to actImg.
        PermissionX.init(this)
            .permissions(*MyPermissionUtils.STORAGE)
            .onExplainRequestReason { scope: ExplainScope, deniedList: MutableList<String>? ->
                val message = getString(R.string.dialog_message_permission_sdcard)
                val ok = getString(R.string.dialog_button_ok)
                val cancel = getString(R.string.dialog_button_cancle)
                // Shows an explanation with retry for the permissions that were denied.
                scope.showRequestReasonDialog(deniedList!!, message, ok, cancel)
            }
            .request { allGranted: Boolean, _: MutableList<String?>?, _: MutableList<String?>? ->
                if (allGranted) {
                    actImg()
                } else {
                    showToast("\u56fe\u7247\u88c1\u526a\u9700\u8981\u4f7f\u7528\u6743\u9650")
                }
            }
    }
    /**
     * 创建拍照文件及其地址，再弹出选择方式
     */
    private fun actImg() {
        // On Android R and later, CropFileUtils supplies both the capture file and its Uri.
        // Earlier versions create a temp file here instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = CropFileUtils.createImageFile(this, true)
            uri = CropFileUtils.uri
        } else {
            file = File.createTempFile(
                System.currentTimeMillis().toString(), ".jpg", if (Utils.isMIUI()) {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                } else {
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                }
            )
            // From N on, a content Uri comes from FileProvider, whose authority
            // "<packageName>.fileprovider" must match the provider declared in the manifest. Older
            // versions use a plain file Uri.
            uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    CustomApplication.inst,
                    "${packageName}.fileprovider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
        }
        // The sheet opens only after file and uri are set, so the camera option always has an
        // output target; the gallery option does not use them.
        showChooseMethodDialog()
    }
    /*
     * 弹层
     */
    private fun showChooseMethodDialog() {
        // Cancelable sheet with two items: the gallery first, then the camera.
        ActionSheetDialog(this).builder()
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .addSheetItem(
                getString(R.string.label_chioce_from_photo),
                ActionSheetDialog.SheetItemColor.Blue
            ) { addPhoto() }
            .addSheetItem(
                getString(R.string.label_chioce_from_camera),
                ActionSheetDialog.SheetItemColor.Blue
            ) { uploadFromCameraRequest() }
            .show()
    }
    /*
     * 相机拍照保存的文件
     */
    private lateinit var file: File

    /*
     * 相机拍照的输出地址
     */
    private var uri: Uri? = null

    /**
     * 启动相机
     */
    private fun uploadFromCameraRequest() {
        // The size includes the add cell, so with 9 images and the add cell the size is 10 and a
        // tenth image is refused.
        if (evaluateUploadAdapter.data.size >= 10) {
            showToast(R.string.toast_max_imgs)
            return
        }
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope: ExplainScope, deniedList: MutableList<String>? ->
                val message = getString(R.string.dialog_message_permission_photograph)
                val ok = getString(R.string.dialog_button_ok)
                val cancel = getString(R.string.dialog_button_cancle)
                scope.showRequestReasonDialog(deniedList!!, message, ok, cancel)
            }
            .request { allGranted: Boolean, _: MutableList<String?>?, _: MutableList<String?>? ->
                if (allGranted) {
                    // The captured image is written to uri through EXTRA_OUTPUT, so the result
                    // callback reads the file instead of the returned Intent.
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.putExtra("orientation", 0)
                    //为这个新的图片指定一个地址
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    //跳转我们的拍照界面
                    imageRegisterActivity.launch(intent)
                } else {
                    showToast(R.string.toast_no_camera_permission)
                }
            }
    }
    /**
     * 从相册选择
     */
    private fun addPhoto () {
        if (evaluateUploadAdapter.data.size >= 10) {
            showToast(R.string.toast_max_imgs)
            return
        }
        // On Android 15 and later the picker starts with no permission request. Earlier versions
        // request the image permission first and show the explanation before asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            photoRegisterActivity.launch(intent)
        } else {
            PermissionX.init(this)
                .permissions(MyPermissionUtils.imagesPermission())
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope: ExplainScope, deniedList: MutableList<String>? ->
                    val message = getString(R.string.dialog_message_permission_sdcard)
                    val ok = getString(R.string.dialog_button_ok)
                    val cancel = getString(R.string.dialog_button_cancle)
                    scope.showRequestReasonDialog(deniedList!!, message, ok, cancel)
                }
                .request { allGranted: Boolean, _: MutableList<String?>?, _: MutableList<String?>? ->
                    if (allGranted) {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        photoRegisterActivity.launch(intent)
                    } else {
                        showToast(R.string.toast_no_sdcard_permission)
                    }
                }
        }
    }
    /**
     * 修改投诉类型
     */
    private fun modifyCompaintType() {
        // Type names are copied in list order, so the picker's options1 index points directly into
        // list.
        val list = MMKVHelper.getComplaintTypeList()
        if(list != null && list.isNotEmpty()){
            val strs = mutableListOf<String?>()
            list.forEach { dictItem->
                strs.add(dictItem.bddKeyName)
            }
            val pvOptions = OptionsPickerBuilder(this,
                OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, v: View? ->
                    currentDictItem = list[options1]
                    binding.txvCompaintType.text = currentDictItem?.bddKeyName
                }).setContentTextSize(16)
                .setLineSpacingMultiplier(2.5f)
                .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
                .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white))
                .build<String>()
            // The title bar exists only after build(), so its background is changed here, before
            // show().
            val topbar = pvOptions.findViewById(R.id.rv_topbar) as RelativeLayout
            topbar.setBackgroundResource(R.drawable.picker_title_corner)
            // The picker shows names in the same order as list, which keeps the selection index
            // valid.
            pvOptions.setPicker(strs.toMutableList() as List<String>)
            pvOptions.show()
        }else{
            // Shown when the cached type list is null or empty; the picker is not opened.
            showToast("\u6295\u8bc9\u7c7b\u578b\u5217\u8868\u4e3a\u7a7a")
        }
    }

    /**
     * 提交投诉
     */
    private fun toCompaintSubmit() {
        val phone = binding.edtPhone.text.toString()
        val content = binding.edtFeedbackContent.text.toString()

        // Checks run in order: with follow-up on, the phone must be non-empty, start with "1" and
        // have at least 11 characters. For example, "1381234567" (10 characters) is rejected and
        // "13812345678" passes. Content is required whether or not follow-up is on.
        if (binding.switchDefaultCar.isChecked && TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_input_phone_no)
            return
        } else if (binding.switchDefaultCar.isChecked && (!phone.startsWith("1") || phone.length < 11))
        {
            showToast(R.string.toast_input_phone_wrongful)
            return
        } else if (TextUtils.isEmpty(content)) {
            showToast("\u8bf7\u8f93\u5165\u6295\u8bc9\u5185\u5bb9")
            return
        }
        // Throttling comes after validation, so invalid taps always show their toast and only
        // valid submits are rate-limited.
        if (FastClickUtils.isFastClick()) {
            return
        }

        // Only entries whose upload has returned a logoDTO are attached; the add cell and entries
        // still waiting or that failed are left out.
        val logoIds = mutableListOf<LogoDTO>()
        evaluateUploadAdapter.data.forEach { item ->
            item.logoDTO?.let {
                logoIds.add(it)
            }
        }

        // ifFollowUp is 1 when the switch is on, otherwise 0. The phone is sent only for 1, so
        // text left in a hidden phone field is sent as "".
        val isBack = if (binding.switchDefaultCar.isChecked) {
            1
        } else {
            0
        }
        val tel = if (isBack == 1) {
            phone
        } else {
            ""
        }
        // With no type chosen, type 0 and an empty name are sent.
        val complaintType = currentDictItem?.bddKeyValue?:0
        val complaintName = currentDictItem?.bddKeyName?:""
        val complaintInfo = ComplaintRO(complaintContent=content, complaintType=complaintType, complaintTypeName=complaintName, ifFollowUp=isBack, userPhone=tel, attachmentVOList=logoIds)
        // The response is handled by the complaintLiveData observer in dataObserver, which closes
        // the screen.
        customerViewModel.addUserComplaint(complaintInfo)
    }
}
