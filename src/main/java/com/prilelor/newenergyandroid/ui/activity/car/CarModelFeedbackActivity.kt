/*
 * Collects a car model feedback text, a contact phone and up to nine photos, then sends them
 * through ModelListViewModel. Picked images are shown at once in a four-column grid as local
 * previews and uploaded in the background. The uploadLiveData observer swaps each preview for the
 * server's result or drops it on failure. Submitting checks the text and phone, gathers the
 * logoDTO of each uploaded entry, and calls carModelFeedback. The activity closes when
 * carModelFeedbackData emits.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCarModelFeedbackBinding
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.CarModelFeedbackRO
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.UploadFileRes
import com.prilelor.newenergyandroid.ui.adapter.EvaluateUploadAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.ModelListViewModel
import com.prilelor.newenergyandroid.utils.CropUtils
import com.prilelor.newenergyandroid.utils.EmojiFilter
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.ColumnProvider
import io.cabriole.decorator.GridMarginDecoration

// 车型反馈
class CarModelFeedbackActivity : BaseActivity<ActivityCarModelFeedbackBinding>(),
    OnItemClickListener, OnItemChildClickListener {

    /**
     * Holds the photo entries followed by one add tile, which stays last because new picks are
     * inserted at index 0.
     */
    private lateinit var evaluateUploadAdapter: EvaluateUploadAdapter

    /**
     * FIFO of preview entries still waiting for an upload result, matched back to the adapter by
     * identity rather than by position.
     */
    private val pendingUploads = mutableListOf<UploadFileRes>()

    @BindViewModel
    lateinit var modelListViewModel: ModelListViewModel

    private val photoRegisterActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // Below API 24 a file URI is built from the path CropUtils resolves; from API 24 on,
            // the returned URI is used as it is.
            val uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.parse("file:///" + CropUtils.getPath(this, result.data?.data))
            } else {
                result.data?.data
            }
            if (uri != null) {
                val path = FileUtil.getFilePathByUri(this, uri)
                val fileRes = UploadFileRes(0, path, null)
                // A new pick goes in at index 0, ahead of the add tile. The upload observer then
                // fills in or removes that same entry, wherever it sits by then. Results are taken
                // in the order the picks were sent.
                evaluateUploadAdapter.addData(0, fileRes)
                pendingUploads.add(fileRes)
                // The image is shrunk by FileUtil.getSmallBitmap first, and the file it produces
                // is what gets uploaded, not the original at path.
                FileUtil.getSmallBitmap(this, path) { file ->
                    modelListViewModel.uploadFile(file)
                }
            } else {
                showToast(R.string.toast_no_photoes)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(binding.llRootView)
        if (UserManager.isLogin()) {
            binding.edtPhone.setText(UserManager.personal?.userPhone)
        }
        val recyclerView = binding.rvUploadFile
        // Pairs with the 4-span GridLayoutManager below, so the decoration's column count matches
        // the grid's; the spacing is 5dp.
        recyclerView.addItemDecoration(GridMarginDecoration(5.getDp2px(), object : ColumnProvider {
            override fun getNumberOfColumns(): Int {
                return 4
            }
        }, RecyclerView.VERTICAL))
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        evaluateUploadAdapter = EvaluateUploadAdapter()
        evaluateUploadAdapter.addChildClickViewIds(R.id.imvUploadDel)
        evaluateUploadAdapter.setOnItemChildClickListener(this)
        evaluateUploadAdapter.setOnItemClickListener(this)
        recyclerView.adapter = evaluateUploadAdapter
        // The add tile, whose path is empty; onItemClick treats the last position as this tile.
        evaluateUploadAdapter.addData(UploadFileRes(0, "", null))
    }

    override fun initListener() {
        super.initListener()
        binding.edtFeedbackContent.doAfterTextChanged {
            val count = it.toString().length
            // Shows how many of 200 characters remain, for example 30 typed gives 170.
            binding.txvWordsNum.text = getString(R.string.label_less_words, 200 - count)
        }
        // 防止重复点击：提交后1.5秒内不可再次点击
        val submitView = binding.txvCarModelFeedbackSubmit
        submitView.setOnClickListener {
            // The delay re-enables the button even when validation fails, so every tap blocks the
            // next for 1.5 seconds.
            submitView.isClickable = false
            toSubmitScore()
            submitView.postDelayed({ submitView.isClickable = true }, 1500L)
        }

    }

    override fun dataObserver() {
        super.dataObserver()
        // 图片上传
        modelListViewModel.uploadLiveData.observe(this) {
            // Each emission consumes the oldest pending entry even if that entry is gone from the
            // list, which keeps later results paired with the right picks.
            val pending = pendingUploads.removeFirstOrNull() ?: return@observe
            val index = evaluateUploadAdapter.data.indexOfFirst { entry -> entry === pending }
            // A negative index means the user deleted that preview before its upload finished, so
            // the result is dropped.
            if (index < 0) return@observe
            if (it.isSuccess) {
                // On success with null data the local preview is left in place unchanged.
                it.data?.let { uploadFileRes ->
                    evaluateUploadAdapter.setData(index, uploadFileRes)
                }
            } else {
                // A failed upload drops the preview added for that pick.
                evaluateUploadAdapter.removeAt(index)
            }
        }
        // Fires once the submit started in toSubmitScore succeeds.
        modelListViewModel.carModelFeedbackData.observe(this) {
            showToast(R.string.toast_submit_success)
            finish()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the trailing add tile reacts; tapping a photo does nothing.
        if (position == evaluateUploadAdapter.data.size - 1) {
            addPhoto()
        }
    }

    private fun addPhoto() {
        // The size counts the add tile, so with nine photos it is 10 and a further pick is
        // refused.
        if (evaluateUploadAdapter.data.size >= 10) {
            showToast(R.string.toast_max_imgs)
            return
        }
        // On API 35 and above the picker is launched without asking for storage permission; older
        // versions first request the image permissions, with an explanation dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            photoRegisterActivity.launch(intent)
        } else {
            PermissionX.init(this)
                .permissions(MyPermissionUtils.imagesPermission())
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList, getString(R.string.dialog_message_permission_sdcard),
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
                        showToast(R.string.toast_no_camera_permission)
                    }
                }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Removing an entry that is still uploading leaves its queue item in place; the observer
        // then finds no index and ignores that result.
        evaluateUploadAdapter.removeAt(position)
    }


    /**
     * Checks run in order and stop at the first failure: empty text, empty phone, phone format,
     * then emoji in the text.
     */
    fun toSubmitScore() {
        val content = binding.edtFeedbackContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.toast_car_model_feedback_empty)
            return
        }
        val phone = binding.edtPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.toast_input_phone_no)
            return
        }
        // A phone must start with 1 and have at least 11 characters; "1380013800" (10 digits) is
        // rejected, while longer input passes.
        if (!phone.startsWith("1") || phone.length < 11) {
            showToast(R.string.toast_input_phone_wrongful)
            return
        }
        if (EmojiFilter.containsEmoji(content)) {
            showToast("反馈内容不能包含表情符号")
            return
        }
        val logoDTOList = ArrayList<LogoDTO>()
        // Only entries carrying a logoDTO are sent, so anything without one, such as the add tile,
        // is left out.
        for (upload in evaluateUploadAdapter.data) {
            if (upload.logoDTO != null) {
                logoDTOList.add(upload.logoDTO!!)
            }
        }
        val param = CarModelFeedbackRO(content, phone, logoDTOList)
        // No result is handled here; the carModelFeedbackData observer shows the toast and closes
        // the screen.
        modelListViewModel.carModelFeedback(param)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_car_model_feedback
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_car_mode_feedback
    }
}
