/*
 * Captures or picks a photo of an ID card, bank card, hand-held ID or the "Vermicelli" document,
 * uploads it, runs server-side recognition through IDCardViewModel and hands the recognized data
 * back to the caller. The mode string in frontOrBack, read from the intent in initBefore, chooses
 * the overlay art in initView, the upload endpoint in takeConfirm and its helpers, the request
 * type built when an upload LiveData fires, and which remaining-count query checkCanUseTimes runs.
 * Control flows from the shutter or gallery pick, which fills outputFile and shows the confirm
 * view, to confirm, which uploads outputFile, then to the upload observer, which sends a
 * recognition request, and finally to the recognition observer, which either finishes with a
 * result Intent or opens RecognitionFailedActivity. outputFile must exist from initData before any
 * picture is taken or picked.
 */
package com.prilelor.newenergyandroid.ui.activity.idcard

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.inlineactivityresult.startActivityForResult
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityIdCameraBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.BankDistinguishRO
import com.prilelor.newenergyandroid.model.DriverLicenseRO
import com.prilelor.newenergyandroid.model.IdDistinguishRO
import com.prilelor.newenergyandroid.model.JsImageUpload
import com.prilelor.newenergyandroid.model.LogoDTO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.car.EditCarActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.IDCardViewModel
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.widget.camera.CameraView
import com.prilelor.newenergyandroid.widget.camera.PermissionCallback
import com.permissionx.guolindev.PermissionX
import com.zhan.mvvm.annotation.BindViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

/**
 * Implements PermissionCallback so the camera view can ask this activity for camera permission,
 * and OnTakePictureCallback so a captured bitmap comes back through onPictureTaken.
 */
class IDCameraActivity : BaseActivity<ActivityIdCameraBinding>(), PermissionCallback,
  CameraView.OnTakePictureCallback {
  @BindViewModel
  lateinit var idCardViewModel: IDCardViewModel

  /**
   * Shared by capture, gallery recompression, every upload and the file path returned in each
   * result Intent.
   */
  lateinit var outputFile: File

  /**
   * Created lazily in onPictureTaken on the looper of the thread that delivers the picture.
   */
  private var handler: Handler? = null

  /**
   * carId, carIdFrom and myCar are used only on the vehicle-document success path, to pick the
   * follow-up car screen and forward the car data to it.
   */
  private var carId: String? = ""//车辆id
  private var myCar: MyCar? = null
  private var carIdFrom: Boolean? = false

  /**
   * Mode string: "IdCardFront", "IdCardReverse", "IdCardHand", "BankCardFront", "BankCardReverse"
   * or "Vermicelli"; any other value keeps the layout's default overlay, and takeConfirm then does
   * nothing.
   */
  private var frontOrBack = "IdCardFront"
  /**
   * When true, the wallet endpoints and the UnLimited recognition calls are used and no
   * remaining-count query or zero-count check runs.
   */
  private var isUnLimited: Boolean? = false
  /**
   * Sent inside IdDistinguishRO and BankDistinguishRO; stays empty when the caller passes no
   * relation id.
   */
  private var relationId: String = ""

  override fun initBefore() {
    super.initBefore()
    // Car extras are read only when present, so carId and carIdFrom otherwise keep their "" and
    // false defaults.
    if (intent.hasExtra("BUNDLE_MY_CAR_ID")) {
      carId = intent.extras?.getString("BUNDLE_MY_CAR_ID")
    }
    if (intent.hasExtra("BUNDLE_MY_CAR_LIST")) {
      carIdFrom = intent.extras?.getBoolean("BUNDLE_MY_CAR_LIST", false)
    }
    frontOrBack = intent.getStringExtra("BUNDLE_ID_FRONT_OR_BACK") ?: "IdCardFront"
    isUnLimited = intent.getBooleanExtra("IsUnLimited", false)
    frontOrBack = intent.getStringExtra("BUNDLE_ID_FRONT_OR_BACK") ?: "IdCardFront"
    relationId = intent.getStringExtra("BUNDLE_ID_RELATION_ID") ?: ""
    if (intent.hasExtra("BUNDLE_MY_CAR_DETAIL")) {
      // The car detail arrives as a JSON string and is parsed with Gson.
      myCar = Gson().fromJson(intent.getStringExtra("BUNDLE_MY_CAR_DETAIL"), MyCar::class.java)
    }
  }

  override fun initView() {
    super.initView()
    binding.takePictureContainer.cameraView.getCameraControl()
      .setPermissionCallback(this@IDCameraActivity)
    // No else branch: an unknown mode keeps whatever frame, tip and example the layout defines.
    when (frontOrBack) {
      "IdCardFront" -> {
        binding.takePictureContainer.imvIDFrame.setImageResource(R.drawable.id_front_frame)
        binding.takePictureContainer.imvIdTips.text = getString(R.string.label_upload_id_card_front)
        binding.takePictureContainer.imvIDExample.setImageResource(R.drawable.id_example_front)
      }

      "IdCardReverse" -> {
        binding.takePictureContainer.imvIDFrame.setImageResource(R.drawable.id_back_frame)
        binding.takePictureContainer.imvIdTips.text = getString(R.string.label_upload_bank_back)
        binding.takePictureContainer.imvIDExample.setImageResource(R.drawable.id_example_back)
      }

      "IdCardHand" -> {
        // Hand-held mode shows no card frame and no tip text, and passes mask type 0 to the camera
        // view.
        binding.takePictureContainer.imvIDFrame.gone()
        binding.takePictureContainer.imvIdTips.text = ""
        binding.takePictureContainer.imvIDExample.setImageResource(R.drawable.id_example_hold)
        binding.takePictureContainer.cameraView.setMaskType(0)
      }

      "BankCardFront" -> {
        binding.takePictureContainer.imvIDFrame.setImageResource(R.drawable.bank_front_frame)
        binding.takePictureContainer.imvIdTips.text = getString(R.string.label_upload_bank_front)
        binding.takePictureContainer.imvIDExample.setImageResource(R.drawable.bank_example_front)
      }

      "BankCardReverse" -> {
        binding.takePictureContainer.imvIDFrame.setImageResource(R.drawable.bank_back_frame)
        binding.takePictureContainer.imvIdTips.text = getString(R.string.label_upload_bank_back)
        binding.takePictureContainer.imvIDExample.setImageResource(R.drawable.bank_example_back)
      }

      "Vermicelli" -> {
        binding.takePictureContainer.imvIDFrame.setImageResource(R.drawable.id_common)
        binding.takePictureContainer.imvIdTips.text = getString(R.string.label_upload_id_car)
        binding.takePictureContainer.imvIDExample.setImageResource(R.drawable.id_example_common)
      }

    }
    // Preview is full screen width with a 3:4 width-to-height ratio; multiplying before dividing
    // keeps integer precision, e.g. 1080 px gives 1080 * 4 / 3 = 1440 px, and 1081 px gives 4324 /
    // 3 = 1441 px.
    val cameraViewParam = binding.takePictureContainer.cameraView.layoutParams
    val screenWidthPixels = DisplayUtils.getScreenWidthPixels(this)
    cameraViewParam.width = screenWidthPixels
    cameraViewParam.height = screenWidthPixels * 4 / 3
    binding.takePictureContainer.cameraView.layoutParams = cameraViewParam

    // The confirm preview gets the same size so the captured image shows with the framing it was
    // taken in.
    val resultPreviewParam = binding.confirmResultContainer.rlImagePreview.layoutParams
    resultPreviewParam.width = screenWidthPixels
    resultPreviewParam.height = screenWidthPixels * 4 / 3
    binding.confirmResultContainer.rlImagePreview.layoutParams = resultPreviewParam
  }

  override fun initData() {
    super.initData()
    // A timestamp name under cacheDir gives each activity instance its own file; it is filled by
    // the camera view's takePicture or by qualityCompress after a gallery pick.
    outputFile = File(cacheDir, "${System.currentTimeMillis()}.png")
  }

  override fun getLayoutId() = R.layout.activity_id_camera

  override fun dataObserver() {
    super.dataObserver()
    // The remaining-attempts banner is shown at 3 or fewer and hidden above that, e.g. 2 shows
    // "2次"; all three count observers write the same views, so the last one to fire wins.
    idCardViewModel.idDistinguishTimesLiveData.observe(this) {
      if (it <= 3) {
        binding.confirmResultContainer.rlRemainingTimes.visible()
      } else {
        binding.confirmResultContainer.rlRemainingTimes.gone()
      }
      binding.confirmResultContainer.txvRemainingTimes.text = "${it}次"
    }

    idCardViewModel.bankDistinguishTimesLiveData.observe(this) {
      if (it <= 3) {
        binding.confirmResultContainer.rlRemainingTimes.visible()
      } else {
        binding.confirmResultContainer.rlRemainingTimes.gone()
      }
      binding.confirmResultContainer.txvRemainingTimes.text = "${it}次"
    }

    idCardViewModel.carDistinguishTimesLiveData.observe(this) {
      // The vehicle count arrives wrapped in a response object whose data field holds the number.
      if (it.data!! <= 3) {
        binding.confirmResultContainer.rlRemainingTimes.visible()
      } else {
        binding.confirmResultContainer.rlRemainingTimes.gone()
      }
      binding.confirmResultContainer.txvRemainingTimes.text = "${it.data}次"
    }

    // On a successful upload, wraps the single returned LogoDTO, maps the mode to "hold", "back"
    // or "front", and sends an ID recognition request; this observer has no bank or vehicle
    // branch.
    idCardViewModel.uploadLiveData.observe(this) {
      if (it.isFailure()) {
        // 身份证文件上传失败
        dismissKProgressHUDDialog()
        it.message?.let { it1 -> showToast(it1) }
        return@observe
      }

      val logoList = arrayListOf<LogoDTO>()
      logoList.add(it.data!!)

      val side = when (frontOrBack) {
        "IdCardHand" -> {
          "hold"
        }

        "IdCardReverse" -> {
          "back"
        }

        else -> {
          "front"
        }
      }

      val req = IdDistinguishRO(
        side,
        logoList, relationId
      )
      if (isUnLimited == true) {
        idCardViewModel.idDistinguishUnLimited(req)
      } else {
        idCardViewModel.idDistinguish(req)
      }
    }

    // This is the LiveData fed by uploadFileObs, which every upload helper calls, so all modes
    // continue from here.
    idCardViewModel.uploadObsLiveData.observe(this) {
      if (it.isFailure()) {
        // 身份证文件上传失败 or  银行卡file上传失败
        dismissKProgressHUDDialog()
        it.message?.let { it1 -> showToast(it1) }
        return@observe
      }
      val uploadData = it.data!!
      val logoList = arrayListOf<LogoDTO>()
      // relativePath is the URL's last path segment: for "a/b/c.jpg" lastIndexOf("/") is 3 and the
      // substring from 4 is "c.jpg"; with no slash lastIndexOf gives -1 and the whole URL is kept.
      logoList.add(
        LogoDTO(
          id = uploadData.attachmentId,
          originalName = uploadData.originalName,
          relativePath = uploadData.attachmentUrl?.substring(
            uploadData.attachmentUrl!!.lastIndexOf("/") + 1,
            uploadData.attachmentUrl!!.length
          ),
          attachmentUrl = uploadData.attachmentUrl
        )
      )
      // Both reverse modes map to "back", hand-held to "hold", and every other mode, including the
      // front modes, to "front".
      val side = when (frontOrBack) {
        "IdCardHand" -> {
          "hold"
        }

        "IdCardReverse" -> {
          "back"
        }

        "BankCardReverse" -> {
          "back"
        }

        else -> {
          "front"
        }
      }
      if (frontOrBack == "BankCardFront" || frontOrBack == "BankCardReverse") {
        // 银行卡OCR
        val req = BankDistinguishRO(side, logoList, relationId)
        if (isUnLimited == true) {
          idCardViewModel.bankDistinguishUnLimited(req)
        } else {
          idCardViewModel.bankDistinguish(req)
        }
      } else if (frontOrBack == "Vermicelli") {
        // The vehicle-document request carries the upload data itself and uses neither side nor
        // relationId.
        val req = DriverLicenseRO(attachmentVO = uploadData)
        idCardViewModel.carDistinguish(req)
      } else {
        val req = IdDistinguishRO(
          side,
          logoList, relationId
        )
        if (isUnLimited == true) {
          idCardViewModel.idDistinguishUnLimited(req)
        } else {
          idCardViewModel.idDistinguish(req)
        }
      }
    }

    // Counts are refreshed first so the banner reflects the attempt just used; network-error and
    // timeout messages only toast and leave the confirm screen up for a retry, while any other
    // failure opens the failure screen.
    idCardViewModel.idDistinguishLiveData.observe(this) {
      // 当前识别次数
      checkCanUseTimes()
      dismissKProgressHUDDialog()
      // 身份证图片识别失败
      if (it.isFailure()) {
        val msg = it.message
        if (msg == getString(R.string.toast_network_error) || msg == getString(R.string.toast_request_time_out)) {
          showToast(msg)
          return@observe
        }

        recognitionFailed()
        return@observe
      }
      // The result carries the recognized data, the local file path and a JsImageUpload that reads
      // the upload and OCR results back from the LiveData values; both branches put the same three
      // extras.
      val intnet = Intent()

      if (frontOrBack == "IdCardHand") {
        //手持身份证，这里传递两数据，一个logoDTO传递上传后的文件信息，一个ocr数据
        val jsImageUpload = JsImageUpload(
          frontOrBack, idCardViewModel.uploadObsLiveData.value?.data,
          idCardViewModel.idDistinguishLiveData.value?.data
        )
        intnet.putExtra("BUNDLE_ID_CARD_DATA", it.data)
        intnet.putExtra("BUNDLE_ID_CARD_FILE", outputFile.absolutePath)
        intnet.putExtra("BUNDLE_JS_IMAGE_UPLOAD", jsImageUpload)
      } else {
        val jsImageUpload = JsImageUpload(
          frontOrBack, idCardViewModel.uploadObsLiveData.value?.data,
          idCardViewModel.idDistinguishLiveData.value?.data
        )
        intnet.putExtra("BUNDLE_ID_CARD_DATA", it.data!!)
        intnet.putExtra("BUNDLE_ID_CARD_FILE", outputFile.absolutePath)
        intnet.putExtra("BUNDLE_JS_IMAGE_UPLOAD", jsImageUpload)
      }
      setResult(RESULT_OK, intnet)
      finish()
    }

    // Same flow as the ID observer, but the bank result goes in the fourth JsImageUpload argument
    // and the ID slot is null.
    idCardViewModel.bankDistinguishLiveData.observe(this) {
      // 当前识别次数
      checkCanUseTimes()
      dismissKProgressHUDDialog()
      // 银行卡图片识别失败
      if (it.isFailure()) {
        val msg = it.message
        if (msg == getString(R.string.toast_network_error) ||
          msg == getString(R.string.toast_request_time_out)
        ) {
          showToast(it.message)
          return@observe
        }

        recognitionFailed()
        return@observe
      }
      val jsImageUpload = JsImageUpload(
        frontOrBack, idCardViewModel.uploadObsLiveData.value?.data,
        null, idCardViewModel.bankDistinguishLiveData.value?.data
      )
      val intnet = Intent()
      intnet.putExtra("BUNDLE_ID_CARD_DATA", it.data!!)
      intnet.putExtra("BUNDLE_ID_CARD_FILE", outputFile.absolutePath)
      intnet.putExtra("BUNDLE_JS_IMAGE_UPLOAD", jsImageUpload)
      setResult(RESULT_OK, intnet)
      finish()
    }

    idCardViewModel.carDistinguishLiveData.observe(this) {
      // 当前识别次数
      checkCanUseTimes()
      dismissKProgressHUDDialog()
      // Success needs both the success flag and an ocrStatus of "1"; anything else goes to the
      // error branch below.
      if (it.success && it.data?.ocrStatus == "1") {
        val jsImageUpload = JsImageUpload(
          frontOrBack, idCardViewModel.uploadObsLiveData.value?.data,
          null, null, idCardViewModel.carDistinguishLiveData.value?.data
        )
        // When a car id was passed in, a car screen is also started before this activity finishes:
        // EditCarActivity when identifyStatus is 4, otherwise AddCarActivity. The result Intent is
        // set either way.
        if (!carId.isNullOrEmpty()) {
          if (myCar?.identifyStatus == 4) {
            val intent = Intent(this@IDCameraActivity, EditCarActivity::class.java)
            intent.putExtra("BUNDLE_CAR_DATA", Gson().toJson(it.data))
            intent.putExtra("BUNDLE_ID_CARD_FILE", outputFile.absolutePath)
            intent.putExtra("BUNDLE_MY_CAR_LIST", carIdFrom)
            intent.putExtra("BUNDLE_MY_CAR_DETAIL", Gson().toJson(myCar))
            intent.putExtra("BUNDLE_MY_CAR_ID", myCar?.id)
            startActivity(intent)
          } else {
            val intent = Intent(this, AddCarActivity::class.java)
            intent.putExtra("BUNDLE_MY_CAR_ID", carId)
            intent.putExtra("BUNDLE_MY_CAR_CERTIFIED", true)
            intent.putExtra("CAR_OWNER_TITLE", true)
            intent.putExtra("BUNDLE_CAR_DATA", Gson().toJson(it.data))
            intent.putExtra("BUNDLE_ID_CARD_FILE", outputFile.absolutePath)
            intent.putExtra("BUNDLE_MY_CAR_LIST", carIdFrom)
            startActivity(intent)
          }
        }

        val intnet = Intent()
        intnet.putExtra("BUNDLE_CAR_DATA", Gson().toJson(it.data))
        intnet.putExtra("BUNDLE_ID_CARD_FILE", outputFile.absolutePath)
        intnet.putExtra("BUNDLE_JS_IMAGE_UPLOAD", jsImageUpload)
        setResult(RESULT_OK, intnet)
        finish()
      } else {
        // The vehicle response exposes its error text as msg; the network-error and timeout check
        // otherwise matches the other observers.
        if (it.msg == getString(R.string.toast_network_error) || it.msg == getString(R.string.toast_request_time_out)) {
          showToast(it.msg)
        } else {
          recognitionFailed()
        }
      }
    }
  }

  /**
   * The camera runs only between onStart and onStop, so it is released whenever the activity is
   * not visible.
   */
  override fun onStart() {
    super.onStart()
    binding.takePictureContainer.cameraView.start()
  }

  override fun onStop() {
    super.onStop()
    binding.takePictureContainer.cameraView.stop()
  }

  /**
   * Refreshing on resume updates the banner after returning from the failure screen or the
   * gallery.
   */
  override fun onResume() {
    super.onResume()
    checkCanUseTimes()
  }

  /**
   * Hand-held mode matches no branch and queries nothing.
   */
  private fun checkCanUseTimes() {
    // 不限识别次数时无需查询剩余次数
    if (isUnLimited == true) return
    when (frontOrBack) {
      "IdCardReverse", "IdCardFront" -> {
        idCardViewModel.idDistinguishTimes()
      }

      "BankCardReverse", "BankCardFront" -> {
        idCardViewModel.bankDistinguishTimes()
      }

      "Vermicelli" -> {
        idCardViewModel.carDistinguishTimes()
      }
    }
  }

  override fun initListener() {
    super.initListener()
    // The shutter disables itself for 1500 ms so a double tap cannot start a second capture;
    // takePicture writes outputFile and reports back through onPictureTaken.
    binding.takePictureContainer.imvTakePic.setOnClickListener {
      it.isClickable = false
      binding.takePictureContainer.cameraView.takePicture(outputFile, this)
      // 防重复
      it.postDelayed({ it.isClickable = true }, 1500)
    }

    // Retake returns to the live camera without clearing outputFile; the next capture overwrites
    // it.
    binding.confirmResultContainer.txvRemake.setOnClickListener {
      it.isClickable = false
      showTakePicture()
      it.postDelayed({ it.isClickable = true }, 1500)
    }

    binding.takePictureContainer.imvCloseCamera.setOnClickListener {
      it.isClickable = false
      finish()
      it.postDelayed({ it.isClickable = true }, 1500)
    }

    binding.confirmResultContainer.imvCloseResult.setOnClickListener {
      it.isClickable = false
      finish()
      it.postDelayed({ it.isClickable = true }, 1500)
    }

    binding.takePictureContainer.txvTakeFromPhoto.setOnClickListener {
      it.isClickable = false
      // From API 35 (VANILLA_ICE_CREAM) the picker is launched without a runtime permission
      // request; below that PermissionX asks for the image permissions with a rationale dialog
      // first. The button is re-enabled after 1500 ms whatever the permission outcome.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        startForResult.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
      } else {
        PermissionX.init(this)
          .permissions(MyPermissionUtils.imagesPermission())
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
              startForResult.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            } else {
              showToast(R.string.toast_no_photo_permission)
            }
          }
      }
      it.postDelayed({ it.isClickable = true }, 1500)
    }

    // Confirm starts the mode-specific upload; the 1500 ms lock stops a second upload from a quick
    // double tap.
    binding.confirmResultContainer.txvTakeConfirm.setOnClickListener {
      it.isClickable = false
      takeConfirm()
      // 防重复
      it.postDelayed({
        it.isClickable = true
      }, 1500)
    }
  }

  /**
   * Registered as a property initializer because registerForActivityResult must run before the
   * activity is started. A picked image is resolved to a path, decoded by Glide, shown,
   * recompressed into outputFile and switched to the confirm view; a cancelled pick does nothing.
   */
  val startForResult = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result: ActivityResult ->
    if (result.resultCode == RESULT_OK) {
      val uri = result.data?.data
      val picture = FileUtil.getFilePathByUri(this@IDCameraActivity, uri)
      showKProgressHUDDialog(getString(R.string.label_loading))
      // Every Glide callback dismisses the loading dialog so it cannot stay up after a cleared or
      // failed load.
      Glide.with(this).asBitmap().load(picture)
        .into(object : CustomTarget<Bitmap>() {
          override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
          ) {
            dismissKProgressHUDDialog()
            binding.confirmResultContainer.imvResultImage.setImageBitmap(resource)

            // 将照片再次压缩到一个文件里
            qualityCompress(resource, outputFile)

            // 切换到图片预览状态
            showResultConfirm()
          }

          override fun onLoadCleared(placeholder: Drawable?) {
            dismissKProgressHUDDialog()
          }

          override fun onLoadFailed(errorDrawable: Drawable?) {
            dismissKProgressHUDDialog()
          }
        })
    }
  }

  /**
   * A null bitmap is ignored; the UI swap is posted to the calling thread's looper, and if that
   * thread has no looper the handler stays null and nothing is shown.
   */
  override fun onPictureTaken(bitmap: Bitmap?) {
    if (bitmap == null) return
    if (null == handler) {
      val looper = Looper.myLooper()
      handler = if (looper != null) Handler(looper) else null
    }
    handler?.post {
      binding.confirmResultContainer.imvResultImage.setImageBitmap(bitmap)
      // 切换到图片预览状态
      showResultConfirm()
    }
  }

  /**
   * Request code 100 is matched in onRequestPermissionsResult, which retries starting the camera
   * once permission is granted.
   */
  override fun onRequestPermission() {
    ActivityCompat.requestPermissions(
      this,
      arrayOf(android.Manifest.permission.CAMERA),
      100
    )
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      binding.takePictureContainer.cameraView.start()
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  /**
   * ID front/back and hand-held share uploadIdCard, where isHold only changes the dialog label;
   * bank and vehicle modes have their own helpers.
   */
  fun takeConfirm() {
    when (frontOrBack) {
      "IdCardFront", "IdCardReverse" -> {
        uploadIdCard(false)
      }

      "BankCardReverse", "BankCardFront" -> {
        uploadBank()
      }

      "IdCardHand" -> {
        uploadIdCard(true)
      }

      "Vermicelli" -> {
        uploadCar()
      }
    }
  }

  /**
   * A count not yet loaded is treated as 0, so front and back uploads stay blocked until the count
   * query returns unless isUnLimited is true; hand-held mode is never blocked here.
   */
  private fun uploadIdCard(isHold: Boolean) {
    // 没有次数不上传
    val notSync = idCardViewModel.idDistinguishTimesLiveData.value ?: 0
    if (frontOrBack != "IdCardHand" && notSync == 0 && isUnLimited == false) {
      showToast(R.string.label_id_distinguish_count_zero)
      return
    }
    val label = if (isHold) {
      getString(R.string.label_uploading)
    } else {
      getString(R.string.label_id_distinguish)
    }
    // Front and back pick a wallet or regular endpoint from isUnLimited; any other mode that
    // reaches this point, in practice only hand-held, uses "identityHoldAttach".
    val endReqUrl = when (frontOrBack) {
      "IdCardFront" -> {
        if (isUnLimited == true) {
          "walletIdentityFront"
        } else {
          "identityFrontAttach"
        }
      }

      "IdCardReverse" -> {
        if (isUnLimited == true) {
          "walletIdentityBack"
        } else {
          "identityBackAttach"
        }
      }

      else -> {
        "identityHoldAttach"
      }
    }
    showKProgressHUDDialog(label)
    // 上传身份证文件
    idCardViewModel.uploadFileObs(outputFile, endReqUrl)
  }

  /**
   * Unlike the ID path, a count that has not loaded yet lets the upload go ahead; only an explicit
   * 0 blocks it, and isUnLimited is not consulted.
   */
  private fun uploadCar() {
    // 没有次数不上传
    val notSync = idCardViewModel.carDistinguishTimesLiveData.value
    if (notSync != null && notSync.data == 0) {
      showToast(R.string.label_id_distinguish_count_zero)
      return
    }
    showKProgressHUDDialog(getString(R.string.label_id_distinguish))
    // 上传行驶证文件
    idCardViewModel.uploadFileObs(outputFile, "driverLicense")
  }

  /**
   * Blocks only on an explicit remaining count of 0; a count that has not loaded yet lets the
   * upload go ahead.
   */
  private fun uploadBank() {
    // 没有次数不上传
    val notSync = idCardViewModel.bankDistinguishTimesLiveData.value
    if (notSync != null && notSync == 0) {
      showToast(R.string.label_id_distinguish_count_zero)
      return
    }
    showKProgressHUDDialog(getString(R.string.label_id_distinguish))
    val endReqUrl = if (frontOrBack == "BankCardFront") {
      if (isUnLimited == true) {
        "electronicWalletBankAttachFront"
      } else {
        "bankAttachFront"
      }
    } else {
      if (isUnLimited == true) {
        "electronicWalletBankAttachBack"
      } else {
        "bankAttachBack"
      }
    }
    // 上传银行卡文件
    idCardViewModel.uploadFileObs(outputFile, endReqUrl)
  }

  /**
   * 将位图按 JPEG 质量 80 压缩后写入文件
   *
   * @param bmp  需要压缩的位图
   * @param file 需要保存的文件
   */
  fun qualityCompress(
    bmp: Bitmap,
    file: File
  ) {
    // The bitmap is compressed into memory first and then written in one go to the file that later
    // uploads read; write errors are only printed.
    val baos = ByteArrayOutputStream()
    bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos)
    try {
      val fos = FileOutputStream(file)
      fos.write(baos.toByteArray())
      fos.flush()
      fos.close()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Opens RecognitionFailedActivity with the current mode; on an OK result an extra of 0 (or a
   * missing one) closes this screen and any other value returns to the camera, while a cancelled
   * result leaves the confirm view as it is.
   */
  private fun recognitionFailed() {
    val bundle = Bundle()
    bundle.putString("BUNDLE_ID_FRONT_OR_BACK", frontOrBack)
    val it = Intent(this, RecognitionFailedActivity::class.java)
      .putExtras(bundle)
    startActivityForResult(it, 200) { success, data ->
      if (success) {
        val frontBackType: Int = data.getIntExtra("BUNDLE_ID_CARD_FAIL_BACK", 0)
        if (frontBackType == 0) {
          // 关闭拍照
          finish()
        } else {
          // 重新拍照
          showTakePicture()
        }
      }
    }
  }

  /**
   * 显示拍照的UI和逻辑
   */
  fun showTakePicture() {
    // Resumes the paused preview and swaps the confirm container for the camera container;
    // showResultConfirm does the reverse, and both run in lifecycleScope so nothing runs once the
    // activity is destroyed.
    lifecycleScope.launch {
      binding.takePictureContainer.cameraView.getCameraControl().resume()
      binding.takePictureContainer.rlTakePic.visible()
      binding.confirmResultContainer.llConfirmResult.gone()
    }
  }

  /**
   * 显示确认的UI和逻辑
   */
  fun showResultConfirm() {
    lifecycleScope.launch {
      binding.takePictureContainer.cameraView.getCameraControl().pause()
      binding.takePictureContainer.rlTakePic.gone()
      binding.confirmResultContainer.llConfirmResult.visible()
    }
  }

  /**
   * The full-screen camera layout provides its own close buttons, so the base toolbar is hidden.
   */
  override fun showToolbar(): Boolean {
    return false
  }

}
