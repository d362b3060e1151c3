/*
 * Shows one complaint or feedback conversation, chosen by the id and type read from the launching
 * intent, and lets the user reply with text, an image or a star rating. Loading starts in
 * onCreate, and the matching view model LiveData observer builds a header card, fills the message
 * list and adds a closing footer once the item is handled. Each reply goes through talkSubmit, and
 * talkSubmitLiveData appends the returned message to the list. Images take a longer path:
 * permission check, picker or camera, compression, then uploadFile. The upload observer then turns
 * the returned URL into a talkSubmit call, so each image costs two requests in that order.
 */
package com.prilelor.newenergyandroid.ui.activity.customer

import android.Manifest
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCustomerTalkBinding
import com.prilelor.newenergyandroid.databinding.FooterCustomerTalkBinding
import com.prilelor.newenergyandroid.databinding.HeaderCustomerTalkBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setBackgroundColorEx
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.TalkSubmitRO
import com.prilelor.newenergyandroid.ui.adapter.TalkAdapter
import com.prilelor.newenergyandroid.ui.adapter.TalkImageAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ActionSheetDialog
import com.prilelor.newenergyandroid.ui.viewmodel.CustomerTalkViewModel
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.engine.GlideEngine
import com.prilelor.newenergyandroid.utils.engine.ImageFileCompressEngine
import com.prilelor.newenergyandroid.utils.engine.ImageLoaderUtils
import com.prilelor.newenergyandroid.widget.FlowLayout
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 客户服务-沟通
 */
class CustomerTalkActivity :
    BaseActivity<ActivityCustomerTalkBinding>() {

    // 服务ViewModel
    @BindViewModel
    lateinit var customerTalkViewModel: CustomerTalkViewModel

    /**
     * Last keyboard height in pixels seen by the global layout listener, kept so the bottom bar is
     * moved only when the height changes.
     */
    private var keyboardHeight: Int = 0

    // 聊天记录
    lateinit var talkAdapter: TalkAdapter
    /**
     * Both values are set in initBefore and must be set before getToolbarTitleId or loadDetailData
     * read them, since reading a lateinit property first throws.
     */
    lateinit var talkType: String
    lateinit var id: String

    /**
     * The loading, error and success states from showLoadSir* cover only the talk content area,
     * not the whole screen.
     */
    override fun initLoadSirView(): View? {
        return binding.rlTalkContent
    }

    override fun getToolbarTitleId(): Int {
        // Only the exact value "complain" picks the complaint title, and any other type, including
        // the empty default, gets the feedback title.
        return if (talkType == "complain") R.string.title_complain_detail else R.string.title_feedback_detail
    }

    override fun initBefore() {
        super.initBefore()
        // A missing extra becomes an empty string rather than null, so both lateinit fields are
        // always initialised here.
        id = intent.getStringExtra("BUNDLE_FEEDBACK_ID") ?: ""
        talkType = intent.getStringExtra("BUNDLE_FEEDBACK_TYPE") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The detail request starts once per creation, and onReload repeats it after an error.
        loadDetailData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_talk
    }

    override fun initView() {
        super.initView()
        val rootView = binding.rootView
        setupUI(rootView)

        binding.rvTalkList.apply {
            // Adds 4dp on the left and right and 20dp above and below each row of the vertical
            // list.
            addItemDecoration(
                LinearMarginDecoration(
                    4.dp2px,
                    20.dp2px,
                    4.dp2px,
                    20.dp2px,
                    RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@CustomerTalkActivity)
            // The adapter is created here, so every observer in dataObserver that touches
            // talkAdapter expects initView to have run first.
            talkAdapter = TalkAdapter()
            adapter = talkAdapter
        }
    }

    override fun initListener() {
        super.initListener()
        binding.txvTalkBack.setOnSingleClickListener {
            finish()
        }
        // 评价
        binding.txvGiveScore.setOnSingleClickListener {
            // Submitting a rating sends empty text and no image, only the id, type and score.
            showKProgressHUDDialog("提交中")
            // Converting to Int drops any fraction, so a rating of 3.5 is sent as 3.
            val score = binding.rbScore.rating.toInt()
            val service = TalkSubmitRO(id, talkType, "", null, score)
            customerTalkViewModel.talkSubmit(service)
        }
        // 发送
        binding.edtTalkContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val content = binding.edtTalkContent.text.toString()
                if (content.isNotEmpty()) {
                    showKProgressHUDDialog("提交中")
                    val service = TalkSubmitRO(id, talkType, content)
                    customerTalkViewModel.talkSubmit(service)
                    return@setOnEditorActionListener true
                } else {
                    showToast("请输入内容")
                }
            }
            false
        }
        // The screen height is read once, and the layout listener later compares the visible
        // window bottom against it.
        val screenHeightPixels = DisplayUtils.getScreenHeightPixels(this)
        binding.rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.rootView.getWindowVisibleDisplayFrame(rect)
            // For example, on a 2400px screen with the visible frame ending at 1500px the keyboard
            // height is 900px. When the keyboard closes, the bottom returns to 2400 and the height
            // to 0.
            val currentKeyboardHeight = screenHeightPixels - (rect.bottom)
            if (keyboardHeight != currentKeyboardHeight) {
                keyboardHeight = currentKeyboardHeight
                if (keyboardHeight > 0) {
                    // Moves the input bar up by the keyboard height so it stays above the
                    // keyboard; this changes only translationY, not the layout size.
                    binding.llBottomLayout.translationY = -keyboardHeight.toFloat()
                } else {
                    binding.llBottomLayout.translationY = 0f
                }
            }
        }
        binding.imvTalkImage.setOnSingleClickListener {
            // 选择图片
            showPickPhotoDialog()
        }
    }

    override fun onReload() {
        super.onReload()
        loadDetailData()
    }

    override fun dataObserver() {
        super.dataObserver()
        // 监听上传图片
        customerTalkViewModel.uploadLiveData.observe(this) {
            // Closes the upload progress dialog before the submit dialog opens. A failed upload
            // ends here with no message and no submit.
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                // The URL can be null here and is still passed to TalkSubmitRO without a check.
                val imageUrl = it.data?.logoDTO?.attachmentUrl
                showKProgressHUDDialog("提交中")
                val service = TalkSubmitRO(id, talkType, "", imageUrl)
                customerTalkViewModel.talkSubmit(service)
            }
        }
        // 监听聊天
        customerTalkViewModel.talkSubmitLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isFailure()) {
                // Expects every failed result to carry a message, since the !! throws otherwise.
                showToast(it.message!!)
            } else {
                // 清空输入框并追加新消息
                binding.edtTalkContent.text = "".toEditable()
                talkAdapter.addData(it.data!!)
                lifecycleScope.launch(Dispatchers.Main) {  //自动滚动在最底部
                    delay(500)  //延迟500毫秒后滚动
                    // data.size is one past the last data index. If the adapter counts one header
                    // row before the data, this position is the newest message. The 500ms delay
                    // lets the new row be laid out before scrolling.
                    binding.rvTalkList.scrollToPosition(talkAdapter.data.size)
                }
            }
        }
        // 监听投诉详情
        customerTalkViewModel.complaintDetailLiveData.observe(this) {
            if (it.isFailure()) {
                // On error the content area shows the error state, and its reload goes through
                // onReload back to loadDetailData.
                showLoadSirError()
            } else {
                showLoadSirSuccess()
                val complaintDetail = it.data!!
                val basicInfo = complaintDetail.basicInfo
                // 投诉图片
                var images = ArrayList<String>()
                // Attachments without a URL are skipped, so the image grid shows only entries that
                // can be loaded.
                complaintDetail.attachmentVOList?.forEach { file ->
                    file.attachmentUrl?.let {
                        images.add(it)
                    }
                }
                // A new header binding is inflated for each successful emission and then added to
                // the adapter.
                val headView =
                    HeaderCustomerTalkBinding.inflate(LayoutInflater.from(this@CustomerTalkActivity))

                //设置白色卡片样式
                ShadowDrawable.setShadowDrawable(
                    headView.llFeedbackContent, ContextCompat.getColor(
                        this@CustomerTalkActivity, com.prilelor.newenergyandroid.R.color.white
                    ), 15.dp2px, ContextCompat.getColor(
                        this@CustomerTalkActivity, com.prilelor.newenergyandroid.R.color.bg_shadow
                    ), 4.dp2px, 2.dp2px, 4.dp2px
                )
                headView.txvComplaintTitle.text = "投诉信息"
                headView.txvTalkCreateTime.text = basicInfo.complaintTime
                headView.txvComplaintTypeName.text = "投诉类型：" + basicInfo.complaintTypeName
                headView.txvComplaintContent.text = "投诉内容：" + basicInfo.complaintContent
                val textViewDelegate = headView.txvFeedbackStatus.delegate
                // Status 1, 2 and 3 each set a text, colours and a stroke colour, and any other
                // value leaves the badge as the layout defines it.
                when (basicInfo.status) {
                    1 -> {
                        headView.txvFeedbackStatus.text = "待处理"
                        headView.txvFeedbackStatus.setTextColorEx(R.color.text_yellow_13)
                        headView.txvFeedbackStatus.setBackgroundColorEx(R.color.white)
                        textViewDelegate.setStrokeColor(
                            ContextCompat.getColor(
                                this@CustomerTalkActivity,
                                R.color.text_yellow_13
                            )
                        )
                    }

                    2 -> {
                        headView.txvFeedbackStatus.text = "处理中"
                        headView.txvFeedbackStatus.setTextColorEx(R.color.charge_chart_line_blue)
                        headView.txvFeedbackStatus.setBackgroundColorEx(R.color.white)
                        textViewDelegate.setStrokeColor(
                            ContextCompat.getColor(
                                this@CustomerTalkActivity,
                                R.color.charge_chart_line_blue
                            )
                        )
                    }

                    3 -> {
                        headView.txvFeedbackStatus.text = "已处理"
                        headView.txvFeedbackStatus.setTextColor(Color.parseColor("#FF6C6E73"))
                        headView.txvFeedbackStatus.setBackgroundColorEx(R.color.bg_gray_9)
                        textViewDelegate.setStrokeColor(
                            ContextCompat.getColor(
                                this@CustomerTalkActivity,
                                R.color.bg_gray_9
                            )
                        )
                    }
                }
                // The image grid is filled only when at least one URL exists.
                if (images.isNotEmpty()) {
                    loadImageList(headView.flImageList, images)
                }
                talkAdapter.addHeaderView(headView.root)
                // setNewInstance replaces the adapter's data with the recover logs. When
                // recoverLogs is null the data is left as it was.
                complaintDetail.recoverLogs?.toMutableList()?.let {
                    talkAdapter.setNewInstance(it)
                }
                // Only a status of 3 closes a complaint. If there is no evaluation yet, the rating
                // layout replaces the input bar; otherwise the footer shows the given score and
                // the input bar is hidden.
                if (basicInfo.status == 3) {
                    val bottomView =
                        FooterCustomerTalkBinding.inflate(LayoutInflater.from(this@CustomerTalkActivity))
                    // The footer's rating bar becomes visible only when an evaluation exists, and
                    // it shows that stored value.
                    if (complaintDetail.evaluate != null) {
                        bottomView.rbScore.visible()
                        bottomView.rbScore.rating = complaintDetail.evaluate!!.toFloat()
                        binding.llBottomLayout.gone()
                    } else {
                        binding.rlRateLayout.visible()
                        binding.llBottomLayout.gone()
                    }
                    talkAdapter.addFooterView(bottomView.root)
                }
            }
        }

        // 监听反馈详情
        customerTalkViewModel.feedbackDetailLiveData.observe(this) {
            // Feedback uses the same header layout as complaints but hides the type line. Its
            // status badge has only two looks, with 2 and 3 both shown as handled.
            if (it.isFailure()) {
                showLoadSirError()
            } else {
                showLoadSirSuccess()
                val feedbackDetail = it.data!!
                // 反馈图片
                val images = ArrayList<String>()
                feedbackDetail.attachmentVOList?.forEach { file ->
                    file.attachmentUrl?.let { images.add(it) }
                }
                val headView =
                    HeaderCustomerTalkBinding.inflate(LayoutInflater.from(this@CustomerTalkActivity))
                //设置白色卡片样式
                ShadowDrawable.setShadowDrawable(
                    headView.llFeedbackContent, ContextCompat.getColor(
                        this@CustomerTalkActivity, com.prilelor.newenergyandroid.R.color.white
                    ), 15.dp2px, ContextCompat.getColor(
                        this@CustomerTalkActivity, com.prilelor.newenergyandroid.R.color.bg_shadow
                    ), 4.dp2px, 2.dp2px, 4.dp2px
                )
                headView.txvComplaintTitle.text = "反馈信息"
                headView.txvTalkCreateTime.text = feedbackDetail.feedbackTime
                headView.txvComplaintTypeName.gone()
                headView.txvComplaintContent.text = "反馈内容：" + feedbackDetail.feedbackContent
                val textViewDelegate = headView.txvFeedbackStatus.delegate
                when (feedbackDetail.status) {
                    1 -> {
                        headView.txvFeedbackStatus.text = "待处理"
                        headView.txvFeedbackStatus.setTextColorEx(R.color.text_yellow_13)
                        headView.txvFeedbackStatus.setBackgroundColorEx(R.color.white)
                        textViewDelegate.setStrokeColor(
                            ContextCompat.getColor(
                                this@CustomerTalkActivity,
                                R.color.text_yellow_13
                            )
                        )
                    }

                    2, 3 -> {
                        headView.txvFeedbackStatus.text = "已处理"
                        headView.txvFeedbackStatus.setTextColor(Color.parseColor("#FF6C6E73"))
                        headView.txvFeedbackStatus.setBackgroundColorEx(R.color.bg_gray_9)
                        textViewDelegate.setStrokeColor(
                            ContextCompat.getColor(this@CustomerTalkActivity, R.color.bg_gray_9)
                        )
                    }
                }
                if (images.isNotEmpty()) {
                    loadImageList(headView.flImageList, images)
                }
                talkAdapter.addHeaderView(headView.root)
                feedbackDetail.recoverLogs?.toMutableList()?.let { talkAdapter.setNewInstance(it) }
                // Any status above 1 closes the feedback, unlike complaints where only 3 does. The
                // footer then shows no rating and a closing notice, and the input bar is hidden
                // because feedback cannot be rated here.
                if (feedbackDetail.status > 1) {
                    // 已处理
                    val bottomView =
                        FooterCustomerTalkBinding.inflate(LayoutInflater.from(this@CustomerTalkActivity))
                    bottomView.rbScore.gone()
                    bottomView.txvEndTips.text = "反馈已处理 对话关闭"
                    talkAdapter.addFooterView(bottomView.root)
                    binding.llBottomLayout.gone()
                }
            }
        }
    }

    private fun loadDetailData() {
        showLoadSirLoading()
        // Picks the request by type in the same way as the toolbar title, so "complain" loads
        // complaint detail and anything else loads feedback detail.
        if (talkType == "complain") {
            customerTalkViewModel.complaintDetail(id)
        } else {
            customerTalkViewModel.feedbackDetail(id)
        }
    }

    private fun loadImageList(flLayout: FlowLayout, images: ArrayList<String>) {
        // 计算父控件或者屏幕的宽度
        // 每行展示3张图片
        val width =
            (DisplayUtils.getScreenWidthPixels(CustomApplication.inst) - 12.dp2px * 2 - 18.dp2px * 2 - 10.dp2px * 2) / 3
        // 创建子控件
        val adapter = TalkImageAdapter(width)
        adapter.setNewData(images.toMutableList())
        // The preview gets the full URL list and starts at the tapped index, so the user can swipe
        // through all attached images.
        adapter.setOnItemClickListener { position ->
            ImagePreview.getInstance().setContext(this).setIndex(position).setImageList(images)
                .setShowDownButton(false).start()
        }
        flLayout.adapter = adapter
    }

    /**
     * Offers two choices, album and camera, and each one runs its own permission flow before the
     * upload.
     */
    fun showPickPhotoDialog() {
        ActionSheetDialog(this).builder().setCancelable(true)
            .setCanceledOnTouchOutside(true).addSheetItem(
                getString(com.prilelor.newenergyandroid.R.string.label_chioce_from_photo),
                ActionSheetDialog.SheetItemColor.Blue
            ) {
                uploadAvatarFromAlbumRequest()
            }.addSheetItem(
                getString(com.prilelor.newenergyandroid.R.string.label_chioce_from_camera),
                ActionSheetDialog.SheetItemColor.Blue
            ) {
                uploadAvatarFromPhotoRequest()
            }.show()
    }

    /**
     * 拍照上传图片
     */
    private fun uploadAvatarFromPhotoRequest() {
        // Asks only for camera permission and shows an explanation dialog before the system
        // prompt.
        val builder = PermissionX.init(this).permissions(Manifest.permission.CAMERA)
        builder.explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
            val message =
                getString(com.prilelor.newenergyandroid.R.string.dialog_message_permission_photograph)
            val buttonPositive =
                getString(com.prilelor.newenergyandroid.R.string.dialog_button_ok)
            val buttonNegative =
                getString(com.prilelor.newenergyandroid.R.string.dialog_button_cancle)
            scope.showRequestReasonDialog(
                deniedList, message, buttonPositive, buttonNegative
            )
        }.request { allGranted, _, _ ->
            if (allGranted) {
                // Captures one image through the camera with compression. Only the first result's
                // compressPath is uploaded, and an empty result or a cancel does nothing.
                PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(ImageFileCompressEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            if (result.isNotEmpty()) {
                                showKProgressHUDDialog("上传中")
                                val localMedia = result[0]
                                val compressPath = localMedia.compressPath
                                // The upload result comes back through uploadLiveData, which then
                                // sends the image as a chat message.
                                customerTalkViewModel.uploadFile(File(compressPath))
                            }
                        }

                        override fun onCancel() {

                        }

                    })
            } else {
                showToast(com.prilelor.newenergyandroid.R.string.toast_no_camera_permission)
            }
        }
    }

    /**
     * 从相册选择图片
     */
    private fun uploadAvatarFromAlbumRequest() {
        // On API level 35 and above the gallery opens with no runtime permission request. Lower
        // levels ask first for the permissions given by MyPermissionUtils.imagesPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            photo()
        } else {
            val builder = PermissionX.init(this).permissions(MyPermissionUtils.imagesPermission())
            builder.explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
                val message = getString(com.prilelor.newenergyandroid.R.string.dialog_message_permission_sdcard)
                val buttonPositive = getString(com.prilelor.newenergyandroid.R.string.dialog_button_ok)
                val buttonNegative =
                    getString(com.prilelor.newenergyandroid.R.string.dialog_button_cancle)
                scope.showRequestReasonDialog(
                    deniedList, message, buttonPositive, buttonNegative
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    photo()
                } else {
                    // A refused permission ends the flow with a toast, and the picker is not
                    // opened.
                    showToast(com.prilelor.newenergyandroid.R.string.toast_no_photo_permission)
                }
            }
        }
    }

    private fun photo() {
        // Opens a single-choice image gallery with no camera tile and with compression. Because
        // direct return is off, the user has to confirm the selection.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).isDisplayCamera(false)
            .setCompressEngine(ImageFileCompressEngine()).setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(false).setSelectorUIStyle(ImageLoaderUtils.whiteStyle(this))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        showKProgressHUDDialog("上传中")
                        val localMedia = result[0]
                        // Uploads the compressed copy, not the original file, and only the first
                        // selected item is used.
                        val compressPath = localMedia.compressPath
                        customerTalkViewModel.uploadFile(File(compressPath))
                    }
                }

                override fun onCancel() {

                }

            })
    }
}
