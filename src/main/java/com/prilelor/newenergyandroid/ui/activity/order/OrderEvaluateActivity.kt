/*
 * Lets the user rate an order with preset comment phrases, a star rating, a required remark and
 * uploaded photos, then submits the result. initData fills the lateinit order fields from intent
 * extras, and onCreate reads them, so they must be set before its body runs. The photo grid ends
 * with a placeholder "add" tile. Each picked photo is inserted at index 0 as a pending entry, a
 * downscaled copy is uploaded through the view model, and uploadLiveData then replaces or removes
 * index 0. Submitting sends only entries whose logoDTO is set, and a success result shows a toast
 * and closes the screen.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityOrderEvaluateBinding
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.OrderEvaluateRsp
import com.prilelor.newenergyandroid.model.UploadFileRes
import com.prilelor.newenergyandroid.ui.adapter.EvaluateAdapter
import com.prilelor.newenergyandroid.ui.adapter.EvaluateUploadAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dvider.FlowLayoutManager
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.viewmodel.MyOrderDetailViewModel
import com.prilelor.newenergyandroid.utils.CropUtils
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.ColumnProvider
import io.cabriole.decorator.GridMarginDecoration

class OrderEvaluateActivity : BaseActivity<ActivityOrderEvaluateBinding>(), OnItemClickListener,
    OnItemChildClickListener {
    /**
     * Loaded from application resources when the activity is constructed. Each phrase becomes one
     * selectable chip in rvCommentList.
     */
    private var comments: Array<String> =
        CustomApplication.inst.resources.getStringArray(R.array.commentsWords)
    @BindViewModel
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel
    private lateinit var evaluateAdapter: EvaluateAdapter
    private lateinit var evaluateUploadAdapter: EvaluateUploadAdapter
    /**
     * Each of these is set in initData from an intent extra. A missing extra becomes an empty
     * string, except orderType, which falls back to "1".
     */
    private lateinit var orderCode: String
    private lateinit var testOrderCode: String
    private lateinit var stationName: String
    private lateinit var orderType: String
    private lateinit var stationId: String

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val photoRegisterActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // Below Android N the picked item is resolved to a filesystem path and wrapped as a
            // file URI. From N on, the returned URI is used as is.
            var uri: Uri? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val imgUrl = CropUtils.getPath(this@OrderEvaluateActivity, result.data?.data)
                Uri.parse("file:///$imgUrl")
            } else {
                result.data?.data
            }
            if (uri != null) {
                val filePathByUri = FileUtil.getFilePathByUri(this, uri)
                // The new entry has a null logoDTO, so toSubmitScore skips it until the upload
                // result fills that field in.
                val res = UploadFileRes(0, filePathByUri, null)
                evaluateUploadAdapter.addData(0, res)
                showKProgressHUDDialog("")
                // The downscaled image is passed to uploadFile, whose result comes back through
                // uploadLiveData in dataObserver.
                FileUtil.getSmallBitmap(this, filePathByUri) {
                    myOrderDetailViewModel.uploadFile(it)
                }

            } else {
                showToast(R.string.toast_no_photoes)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_order_evaluate
    override fun getToolbarTitleId(): Int {
        return R.string.title_order_evaluate
    }

    override fun initData() {
        super.initData()
        orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE")?: ""
        testOrderCode = intent.getStringExtra("BUNDLE_TEST_CODE")?: ""
        stationName = intent.getStringExtra("BUNDLE_STATION_NAME")?: ""
        orderType = intent.getStringExtra("BUNDLE_ORDER_TYPE")?: "1"
        stationId = intent.getStringExtra("BUNDLE_STATION_ID")?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(binding.rlRootView)
        binding.txvStationName.text = stationName
        binding.txvOrderNo.text = getString(R.string.label_order_no_text, orderCode)
        val rvCommentList = binding.rvCommentList
        val layoutManager = FlowLayoutManager()
        rvCommentList.layoutManager = layoutManager
        rvCommentList.addItemDecoration(SpaceItemDecoration(5.dp2px))
        evaluateAdapter = EvaluateAdapter()
        // Toggling the selected state is left to the adapter. Taps that come too fast are ignored.
        evaluateAdapter.setOnItemClickListener { adapter, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            val bean: String = adapter.data[position] as String
            evaluateAdapter.updateSelectedList(bean)
        }
        evaluateAdapter.setNewInstance(comments.toMutableList())
        rvCommentList.adapter = evaluateAdapter
        val rvUploadFile = binding.rvUploadFile
        rvUploadFile.addItemDecoration(
            GridMarginDecoration(
                5.dp2px,
                object : ColumnProvider {
                    // Must match the span count of the GridLayoutManager below, or margins will be
                    // computed for the wrong column.
                    override fun getNumberOfColumns(): Int {
                        return 4
                    }
                },
                RecyclerView.VERTICAL
            )
        )
        rvUploadFile.layoutManager = GridLayoutManager(this@OrderEvaluateActivity, 4)
        evaluateUploadAdapter = EvaluateUploadAdapter()
        evaluateUploadAdapter.addChildClickViewIds(R.id.imvUploadDel)
        evaluateUploadAdapter.setOnItemChildClickListener(this)
        evaluateUploadAdapter.setOnItemClickListener(this)
        rvUploadFile.adapter = evaluateUploadAdapter
        // Placeholder "add" tile with an empty path and no logoDTO. New photos go in at index 0,
        // so this tile stays last, and onItemClick relies on that position.
        evaluateUploadAdapter.addData(UploadFileRes(0, "", null))
    }

    override fun dataObserver() {
        super.dataObserver()
        myOrderDetailViewModel.orderEvaluateLiveData.observe(this) {
            showToast(R.string.toast_order_evaluate_success)
            finish()
        }
        // This handler assumes the pending photo is still at index 0. On success that slot is
        // replaced with the returned entry. On failure it is removed, so no unuploaded photo stays
        // in the grid.
        myOrderDetailViewModel.uploadLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                it.data?.let {
                    evaluateUploadAdapter.setData(0, it)
                }
            } else {
                evaluateUploadAdapter.removeAt(0)
            }

        }
    }

    override fun initListener() {
        super.initListener()
        val btnSubmitScore = binding.btnSubmitScore
        // The button stays disabled for a short while to block repeated submits
        btnSubmitScore.setOnClickListener {
            btnSubmitScore.isClickable = false
            toSubmitScore()
            // The button is enabled again after 1500 ms, whether or not the request has finished.
            btnSubmitScore.postDelayed({
                btnSubmitScore.isClickable = true
            }, 1500)
        }
    }

    private fun toSubmitScore() {
        val remark = binding.edtRemark.text.toString()
        // The remark is the only required input. The rating and photos may be left empty.
        if (TextUtils.isEmpty(remark)) {
            showToast(R.string.toast_order_evaluate_remark_empty)
            return
        }
        // Both the placeholder tile and pending uploads have a null logoDTO, so only finished
        // uploads are kept.
        val photoes = evaluateUploadAdapter.data.filter {
            it.logoDTO != null
        }
        val scores = mutableListOf<LogoDTO>()
        photoes.forEach {
            it.logoDTO?.let { it1 -> scores.add(it1) }
        }
        // The rating is a float and is truncated by toInt below; for example, 3.5 stars is sent as
        // 3.
        val score = binding.rbScore.rating

        val evaluateRsp =
            OrderEvaluateRsp(
                scores,
                score.toInt(),
                true,
                orderCode,
                remark,
                false,
                orderType = orderType,
                stationId = stationId,
                testOrderCode = testOrderCode
            )
        // An empty testOrderCode, which is also the value when the extra is missing, selects the
        // regular evaluate call. Any other value selects the test-order call.
        if (testOrderCode.isEmpty()) {
            myOrderDetailViewModel.orderEvaluate(evaluateRsp)
        } else {
            myOrderDetailViewModel.testOrderEvaluate(evaluateRsp)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the last tile, the placeholder, opens the picker. Tapping a photo tile does
        // nothing.
        if (position == evaluateUploadAdapter.data.size - 1) {
            addPhoto()
        }
    }

    private fun addPhoto() {
        // The count includes the placeholder. At size 9 there are 8 photos and one more is
        // allowed; at size 10 there are 9 photos and the picker is refused. This caps the grid at
        // 9 photos.
        if (evaluateUploadAdapter.data.size >= 10) {
            showToast(R.string.toast_max_imgs)
            return
        }
        // On API 35 and above the picker is launched without a runtime permission request. Below
        // that, image permissions are requested first, with an explanation dialog shown before the
        // prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            photoRegisterActivity.launch(intent)
        } else {
            PermissionX.init(this)
                .permissions(MyPermissionUtils.imagesPermission())
                .explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
                    val message = getString(R.string.dialog_message_permission_sdcard)
                    val ok = getString(R.string.dialog_button_ok)
                    val cancel = getString(R.string.dialog_button_cancle)
                    scope.showRequestReasonDialog(deniedList, message, ok, cancel)

                }.request { allGranted, _, _ ->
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
     * imvUploadDel is the only child view registered for clicks, so this removes the tile whose
     * delete icon was tapped.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        evaluateUploadAdapter.removeAt(position)
    }
}
