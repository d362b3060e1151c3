/*
 * Collects feedback text, a contact phone and pictures, and sends them through the view model; the
 * screen closes when the submission result arrives. initView builds a three-column picture grid,
 * and tapping its last item starts picking: storage permission comes first, then actImg prepares a
 * capture file and uri, then an action sheet offers the gallery (addPhoto) or the camera
 * (uploadFromCameraRequest). Each chosen picture is inserted at the front of the grid and uploaded
 * at once, and uploadLiveData swaps the matching item for the server result, whose logoDTO is what
 * submit collects. file and uri are shared with the camera result, so actImg must run before the
 * camera launches.
 */
package com.prilelor.newenergyandroid.ui.activity.customer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCustomerFeedbackBinding
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.FeedbackRO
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
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Utils
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.ColumnProvider
import io.cabriole.decorator.GridMarginDecoration
import java.io.File

/**
 * Serves as both the item click listener and the child click listener of the picture grid adapter.
 */
class CustomerFeedbackActivity:BaseActivity<ActivityCustomerFeedbackBinding>(), OnItemClickListener, OnItemChildClickListener  {

    @BindViewModel
    lateinit var customerViewModel: CustomerViewModel

    /**
     * The grid's last element is the item seeded in initView; pictures are inserted at index 0, so
     * that item stays last.
     */
    private lateinit var evaluateUploadAdapter: FeedbackUploadAdapter
    /**
     * Must be assigned by actImg before a camera result is handled, because the camera callback
     * reads it to find the photo.
     */
    private lateinit var file: File
    /**
     * Points at file and is passed to the camera as EXTRA_OUTPUT, so the capture is written into
     * file.
     */
    private var uri: Uri? = null

    override fun getLayoutId(): Int = R.layout.activity_customer_feedback

    override fun getToolbarTitleId(): Int = R.string.title_feedback
    override fun initView() {
        super.initView()

        setupUI(binding.llRootView)
        ShadowDrawable.setShadowDrawable(binding.llFeedbackContent, ContextCompat.getColor(this, R.color.white),15.dp2px,ContextCompat.getColor(this, R.color.bg_shadow_a6),0.dp2px,2.dp2px,2.dp2px)
        ShadowDrawable.setShadowDrawable(binding.llFeedbackImage, ContextCompat.getColor(this, R.color.white),15.dp2px,ContextCompat.getColor(this, R.color.bg_shadow_a6),0.dp2px,2.dp2px,2.dp2px)

        // The decoration's column count must match the GridLayoutManager span of 3, or the margins
        // won't line up with the columns.
        binding.rvUploadFile.addItemDecoration(GridMarginDecoration(5.dp2px, object: ColumnProvider {
            override fun getNumberOfColumns(): Int {
                return 3
            }

        }, RecyclerView.VERTICAL))
        binding.rvUploadFile.layoutManager = GridLayoutManager(this,3)
        evaluateUploadAdapter = FeedbackUploadAdapter()
        evaluateUploadAdapter.addChildClickViewIds(R.id.imvUploadDel)
        evaluateUploadAdapter.setOnItemChildClickListener(this)
        evaluateUploadAdapter.setOnItemClickListener(this)
        binding.rvUploadFile.adapter = evaluateUploadAdapter
        // Seed item with no logoDTO; since new pictures go to index 0 it keeps the last index,
        // which onItemClick treats as the add entry.
        evaluateUploadAdapter.addData(UploadFileRes(0,"",null))
    }

    override fun initData() {
        super.initData()
        if (UserManager.isLogin()){
            // Prefills the contact phone only for a logged-in user; the field stays editable and
            // is read again at submit.
            binding.edtPhone.setText(UserManager.getPersonal()?.userPhone)
        }
    }

    override fun initListener() {
        super.initListener()

        binding.edtFeedbackContent.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 200, e.g. 57 typed characters display "57/200".
                binding.txvWordsNum.text = "${s.toString().length}/200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.txvSubmitFeedback.setOnClickListener {
            val feedbackContent = binding.edtFeedbackContent.text.toString()
            // The empty check runs before the fast-click check, so an empty submit always gets the
            // hint toast.
            if (feedbackContent.isEmpty()){
                showToast(R.string.hint_input_feedback)
                return@setOnClickListener
            }
            // Skips the request when isFastClick is true, keeping rapid taps from sending the
            // feedback twice.
            if (FastClickUtils.isFastClick()) return@setOnClickListener

            val logoList = arrayListOf<LogoDTO>()
            // Only items whose upload succeeded carry a logoDTO; the seed item, and pictures still
            // uploading or whose upload failed, are left out.
            evaluateUploadAdapter.data.forEach {
                if (it.logoDTO != null){
                    logoList.add(it.logoDTO)
                }
            }
            customerViewModel.feedback(FeedbackRO(feedbackContent, logoList, binding.edtPhone.text.toString()))
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // Any emission closes the screen; the value itself is not inspected.
        customerViewModel.feedbackLiveData.observe(this){
            finish()
        }

        customerViewModel.uploadLiveData.observe(this){
            // Hides the progress dialog shown when the picture was added, for success and failure
            // alike.
            dismissKProgressHUDDialog()
            if (it.isSuccess()){
                val data = it.data!!
                // An item is replaced only when data.path equals the path stored when the picture
                // was added; every item with that path is replaced.
                evaluateUploadAdapter.data.forEachIndexed{index,res ->
                    if (res.path == data.path){
                        evaluateUploadAdapter.setData(index,data)
                    }
                }
            }else
                showToast(R.string.toast_upload_fail_reupload)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the last position starts picking; taps on uploaded pictures do nothing.
        if (evaluateUploadAdapter.data.size - 1 == position){
            initChoosePhotoMethod()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Removes the tapped picture by position, so its logoDTO is no longer sent at submit.
        evaluateUploadAdapter.removeAt(position)
    }

    /**
     * 选择照片
     */
    private fun showChooseMethodDialog() {
        // Both entries use the file and uri that actImg set just before this dialog was shown.
        ActionSheetDialog(this).builder()
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .addSheetItem(getString(R.string.label_chioce_from_photo), ActionSheetDialog.SheetItemColor.Blue
            ) { addPhoto() }
            .addSheetItem(getString(R.string.label_chioce_from_camera), ActionSheetDialog.SheetItemColor.Blue
            ) { uploadFromCameraRequest() }
            .show()
    }

    //拍照
    private fun uploadFromCameraRequest() {
        // The size includes the trailing item, so with that item plus 9 pictures the size is 10
        // and further photos are refused.
        if (evaluateUploadAdapter.data.size >= 10){
            showToast(R.string.toast_max_imgs)
            return
        }
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.dialog_message_permission_photograph),
                    getString(R.string.dialog_button_ok),
                    getString(R.string.dialog_button_cancle)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // This action string is the one MediaStore.ACTION_IMAGE_CAPTURE holds; the
                    // system camera answers it.
                    val newIntent = Intent("android.media.action.IMAGE_CAPTURE")
                    newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    newIntent.putExtra("orientation", 0) //系统相机竖屏
                    // The camera writes the full image to uri, which actImg built from file, and
                    // the result callback then reads file.
                    newIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    imageRegisterActivity.launch(newIntent)
                } else {
                    showToast(R.string.toast_no_camera_permission)
                }
            }
    }

    // 初始化图片并检查权限
    private fun initChoosePhotoMethod() {
        // Storage permission is asked before any file is created; only on grant does actImg
        // prepare the destination and show the sheet.
        PermissionX.init(this)
            .permissions(*MyPermissionUtils.STORAGE)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.dialog_message_permission_sdcard),
                    getString(R.string.dialog_button_ok),
                    getString(R.string.dialog_button_cancle)
                )
            }
            .request { allGranted, _, _ ->
                //成功获取权限
                if (allGranted) {
                    // 初始化文件保留地址
                    actImg()
                } else {
                    showToast("图片裁剪需要使用权限")
                }
            }
    }

    //拍照
    private val imageRegisterActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            //图片显示处理
            if (!file.exists()) {
                // The camera reported success but nothing was written to file, so nothing is added
                // or uploaded.
                showToast(R.string.toast_no_photoes)
                return@registerForActivityResult
            }
            showKProgressHUDDialog(null)
            val filepath = file.absolutePath
            // Inserting at 0 keeps the add item last; the stored local path is what the upload
            // result is later matched against.
            evaluateUploadAdapter.addData(0,UploadFileRes(0, filepath, null))
            evaluateUploadAdapter.notifyItemChanged(evaluateUploadAdapter.data.size-1)
            // Uploads with the tag "userFeedback"; the answer arrives through uploadLiveData.
            customerViewModel.uploadFile(File(filepath), "userFeedback")
        }
    }

    /**
     * Picks the capture destination by API level. On older systems it makes a temp .jpg named by
     * the current millis, in the public Pictures folder on MIUI and otherwise in the app's
     * external Pictures folder. It wraps that file with the "<package>.fileprovider" authority
     * from N onward and as a file uri before N. The file is made even if the user later chooses
     * the gallery.
     */
    private fun actImg() {
        // 创建 File 对象来保存照片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // createImageFile must run before reading CropFileUtils.uri, as the uri is taken from
            // that utility after the file is created.
            file = CropFileUtils.createImageFile(this, true)
            uri = CropFileUtils.uri
        } else {
            // 创建带后缀名的图片文件
            file = File.createTempFile(
                System.currentTimeMillis().toString(), ".jpg",
                if (Utils.isMIUI()) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) else getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                )
            )
            // 获取图片的 File URI 对象
            uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
                    CustomApplication.inst,
                    "$packageName.fileprovider",
                    file
                ) else Uri.fromFile(file)
        }
        // The sheet appears only once file and uri are set, so either choice finds them ready.
        showChooseMethodDialog()
    }

    private fun addPhoto() {
        // The same limit of 10 entries, including the trailing item, as for the camera.
        if (evaluateUploadAdapter.data.size >= 10){
            showToast(R.string.toast_max_imgs)
            return
        }

        PermissionX.init(this)
            .permissions(*MyPermissionUtils.STORAGE)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.dialog_message_permission_sdcard),
                    getString(R.string.dialog_button_ok),
                    getString(R.string.dialog_button_cancle)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    photoRegisterActivity.launch(intent)
                } else {
                    showToast(R.string.toast_no_sdcard_permission)
                }
            }
    }

    //从文件选照
    private val photoRegisterActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val uri2 = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.parse("file:///" + CropUtils.getPath(
                    this, result.data?.data))
            } else {
                result.data?.data
            }
            //判断是否有图片选择
            if (uri2 != null) {
                showKProgressHUDDialog(null)
                // The uri is resolved to a path that is both stored in the grid item and uploaded,
                // so the upload result can be matched by it.
                val path: String = FileUtil.getFilePathByUri(this, uri2)
                evaluateUploadAdapter.addData(0,UploadFileRes(0, path, null))
                evaluateUploadAdapter.notifyItemChanged(evaluateUploadAdapter.data.size-1)
                customerViewModel.uploadFile(File(path), "userFeedback")
            } else {
                showToast(R.string.toast_no_photoes)
            }
        }
    }
}
