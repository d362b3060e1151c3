/*
 * Takes a photo with CameraX or picks one from the gallery, shows it for confirmation, uploads it
 * and returns the upload result to the caller. Both sources write into the same cache file,
 * created once in initData. The confirm view always shows and uploads whatever was written there
 * last. onStart binds the back camera and the preview once the camera provider is ready. The
 * capture button does nothing until imageCapture is set. The upload observer either shows the
 * error and stays, or sets RESULT_OK with a JsImageUpload and finishes.
 */
package com.prilelor.newenergyandroid.ui.activity.idcard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityFullScreenCameraBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.JsImageUpload
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.IDCardViewModel
import com.zhan.mvvm.annotation.BindViewModel
import java.io.File
import java.io.FileOutputStream

/**
 * Full-screen capture of a pile photo for the web page (onImageRecognitionAndUpload: PileFront,
 * PileLeft45, PileRight45). The shot or a gallery pick is confirmed, uploaded (source = the image type)
 * and handed back as JsImageUpload under BUNDLE_JS_IMAGE_UPLOAD; there is no recognition for piles.
 */
class FullScreenCameraActivity : BaseActivity<ActivityFullScreenCameraBinding>() {

    @BindViewModel
    lateinit var idCardViewModel: IDCardViewModel

    /**
     * A timestamp-named jpg in cacheDir, overwritten by every new shot or gallery pick, so
     * "remake" needs no cleanup.
     */
    private lateinit var outputFile: File
    /**
     * Sent as the upload source and echoed back in JsImageUpload; it falls back to "PileFront"
     * when the caller gives no BUNDLE_ID_FRONT_OR_BACK.
     */
    private var imageType = "PileFront"
    /**
     * Stays null until the provider future completes, and the shutter listener returns early while
     * it is null.
     */
    private var imageCapture: ImageCapture? = null

    override fun getLayoutId(): Int = R.layout.activity_full_screen_camera

    override fun showToolbar(): Boolean = false

    override fun initData() {
        super.initData()
        imageType = intent.getStringExtra("BUNDLE_ID_FRONT_OR_BACK") ?: "PileFront"
        outputFile = File(cacheDir, "${System.currentTimeMillis()}.jpg")
    }

    /**
     * Binding runs on every onStart. The listener runs on the main executor, so the view's surface
     * provider is read on the UI thread.
     */
    override fun onStart() {
        super.onStart()
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            // No camera on this device: the gallery pick still works.
            val provider = runCatching { future.get() }.getOrNull() ?: return@addListener
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.takePictureContainer.cameraView.surfaceProvider)
            }
            // A new ImageCapture replaces the old one on each start, and the unbindAll below drops
            // the previous use cases before the new ones are bound.
            imageCapture = ImageCapture.Builder().build()
            // A failed bind is swallowed, so the preview stays empty but the gallery pick and
            // close buttons still work.
            runCatching {
                provider.unbindAll()
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    override fun initListener() {
        super.initListener()
        binding.takePictureContainer.imvTakePic.setOnClickListener {
            val capture = imageCapture ?: return@setOnClickListener
            // The callback runs on the main executor, so onImageSaved can touch the views
            // directly.
            capture.takePicture(
                ImageCapture.OutputFileOptions.Builder(outputFile).build(),
                ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        showResultConfirm(BitmapFactory.decodeFile(outputFile.absolutePath))
                    }

                    override fun onError(exception: ImageCaptureException) {
                        showToast(exception.message)
                    }
                })
        }
        binding.takePictureContainer.txvTakeFromPhoto.setOnClickListener {
            pickImage.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }
        binding.takePictureContainer.imvCloseCamera.setOnClickListener { finish() }
        binding.confirmResultContainer.imvCloseResult.setOnClickListener { finish() }
        // Only swaps the containers back. The next shot or pick overwrites outputFile.
        binding.confirmResultContainer.txvRemake.setOnClickListener {
            binding.takePictureContainer.rlTakePic.visible()
            binding.confirmResultContainer.llConfirmResult.gone()
        }
        binding.confirmResultContainer.txvTakeConfirm.setOnClickListener {
            showKProgressHUDDialog(getString(R.string.label_uploading))
            // The upload reads outputFile as it is at confirm time, and the progress dialog stays
            // up until uploadObsLiveData emits.
            idCardViewModel.uploadFileObs(outputFile, imageType)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // The dialog is dismissed on both outcomes. On success, it.data becomes the JsImageUpload
        // payload next to imageType.
        idCardViewModel.uploadObsLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isFailure()) {
                showToast(it.message)
                return@observe
            }
            setResult(RESULT_OK, Intent().putExtra("BUNDLE_JS_IMAGE_UPLOAD", JsImageUpload(imageType, it.data)))
            finish()
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started, as
     * registerForActivityResult requires.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // A cancelled pick or a result without a URI leaves the screen in camera mode.
        if (result.resultCode != RESULT_OK || uri == null) return@registerForActivityResult
        // The picked image is copied byte for byte into outputFile, so the confirm and upload
        // paths treat a gallery pick like a camera shot.
        contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(outputFile).use { input.copyTo(it) }
        }
        showResultConfirm(BitmapFactory.decodeFile(outputFile.absolutePath))
    }

    private fun showResultConfirm(bitmap: Bitmap?) {
        binding.confirmResultContainer.imvResultImage.setImageBitmap(bitmap)
        binding.takePictureContainer.rlTakePic.gone()
        binding.confirmResultContainer.llConfirmResult.visible()
    }
}
