/*
 * Runs an ID-card capture screen that keeps photographing the card and sends each shot for
 * recognition until one succeeds. A Timer calls takePhoto every second, and canTakePhoto lets only
 * one capture or recognition run at a time: showResultConfirm clears it and pauses the camera, and
 * showTakePicture sets it and resumes the camera. Each camera shot or gallery image is
 * JPEG-compressed, Base64-encoded and passed to the view model. The view model's LiveData either
 * returns the recognised data and the outputFile path to the caller, or restarts capture.
 */
package com.prilelor.newenergyandroid.ui.activity.idcard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityIdCameraPreviewBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.IDCardViewModel
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.widget.camera.CameraView
import com.prilelor.newenergyandroid.widget.camera.PermissionCallback
import com.zhan.mvvm.annotation.BindViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * 照相机预览图
 */
class IDCameraPreviewActivity : BaseActivity<ActivityIdCameraPreviewBinding>(), PermissionCallback, CameraView.OnTakePictureCallback {

    @BindViewModel
    lateinit var idCardViewModel: IDCardViewModel

    private var timer: Timer? = null//自动循环拍照计时器
    private lateinit var outputFile: File//拍照拿到的图片临时保存文件
    @Volatile
    private var canTakePhoto = false
    private var relationId: String = ""

    /**
     * Handles the gallery pick. It resolves the picked Uri to a file path, decodes it with Glide,
     * saves it into outputFile and sends it for recognition. A cancelled pick does nothing here,
     * so capture continues as onStart left it.
     */
    val photoRegisterActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // Returning to this screen runs onStart, which turns capture back on, so the loop is
            // paused again before the picked image is processed.
            showResultConfirm()
            val data = result.data
            val uri = data?.data
            val cameraFilePath: String? = FileUtil.getFilePathByUri(this, uri)
            showKProgressHUDDialog(getString(R.string.label_loading))
            Glide.with(this)
                .asBitmap()
                .load(cameraFilePath)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        dismissKProgressHUDDialog()
                        try {
                            outputFile.outputStream().use {
                                // Overwrites the capture file with the picked image, so the file
                                // path returned on success points at the image that was
                                // recognised.
                                resource.compress(Bitmap.CompressFormat.JPEG, 90, it)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // requestApi only starts the request, and showResultConfirm keeps the
                        // camera paused until the LiveData observer resumes it on failure.
                        requestApi(resource)
                        showResultConfirm()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        dismissKProgressHUDDialog()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        dismissKProgressHUDDialog()
                        // A failed decode goes back to automatic capture.
                        showTakePicture()
                    }
                })
        }
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_id_camera_preview
    }

    override fun initBefore() {
        super.initBefore()
        relationId = intent.getStringExtra("BUNDLE_ID_RELATION_ID") ?: ""
    }

    override fun initView() {
        super.initView()
        // Every capture and every picked image is written to this one file, so it always holds the
        // latest image.
        outputFile = File(cacheDir, System.currentTimeMillis().toString() + ".png")
        binding.cameraView.getCameraControl().setPermissionCallback(this)
        val lp = binding.cameraView.getLayoutParams()
        lp.width = DisplayUtils.getScreenWidthPixels(this)
        // Keeps a 3:4 preview, e.g. a 1080 px wide screen gives a 1440 px tall view.
        lp.height = lp.width * 4 / 3
        binding.cameraView.setLayoutParams(lp)
        binding.cameraView.setMaskType(-0x1)
    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.cameraView.start()
        // onStop pauses capture, so each return to the screen turns it back on here.
        showTakePicture()
    }

    override fun onStop() {
        super.onStop()
        showResultConfirm()
    }

    override fun dataObserver() {
        super.dataObserver()
        idCardViewModel.bankDistinguishImageLiveData.observe(this) {
            dismissKProgressHUDDialog()
            // On failure, show the message if there is one and go back to automatic capture. On
            // success, return the result with the file holding the recognised image.
            if (it.isFailure) {
                val msg = it.message
                if (!msg.isNullOrEmpty()) {
                    showToast(msg)
                }
                showTakePicture()
                return@observe
            }
            val intent = Intent()
            // Throws if a success result carries null data.
            intent.putExtra("BUNDLE_ID_CARD_DATA", it.data!!)
            intent.putExtra("BUNDLE_ID_CARD_FILE", outputFile.absolutePath)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.imvCloseCamera.setOnClickListener {
            // The button is disabled for 1.5 s so that repeated taps are ignored.
            binding.imvCloseCamera.setClickable(false)
            finish()
            binding.imvCloseCamera.postDelayed(
                { binding.imvCloseCamera.setClickable(true) },
                1500L
            )
        }
        binding.txvTakeFromPhoto.setOnClickListener {
            binding.txvTakeFromPhoto.setClickable(false)
            // Stops the loop before the gallery opens so that no camera shot is taken or sent
            // meanwhile.
            showResultConfirm()

            val pickIntent = Intent(Intent.ACTION_PICK)
            pickIntent.setType("image/*")

            photoRegisterActivity.launch(pickIntent)


            binding.txvTakeFromPhoto.postDelayed(
                { binding.txvTakeFromPhoto.setClickable(true) },
                1500L
            )
        }
        // The flag is set before the timer starts, so the first tick can capture.
        canTakePhoto = true
        loopTakePhoto()
    }

    //自动循环拍照
    private fun loopTakePhoto() {
        timer = Timer()
        // The first tick comes after 1500 ms and then every 1000 ms on the Timer's own thread.
        // takePhoto therefore runs off the main thread.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                takePhoto()
            }
        }, 1500, 1000)
    }

    /**
     * Locks the activity instance, the same lock as showResultConfirm, so the check-and-clear of
     * the flag cannot interleave with a pause.
     */
    @Synchronized
    private fun takePhoto() {
        // Only one capture may be in flight. The flag is cleared before capturing and set again
        // by showTakePicture (after a failed recognition or on return to the screen) or by a
        // failed capture, so the 1-second ticks are skipped until then.
        if (!canTakePhoto) {
            return
        }
        canTakePhoto = false
        binding.cameraView.takePicture(outputFile, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled before the camera stops, so no later tick asks a stopped camera
        // for a picture.
        cancelTakePhoto()
        binding.cameraView.getCameraControl().pause()
        binding.cameraView.stop()
    }

    private fun cancelTakePhoto() {
        if (timer != null) {
            canTakePhoto = false
            timer!!.cancel()
        }
    }

    override fun onPictureTaken(bitmap: Bitmap?) {
        // A null bitmap means the capture produced nothing. The flag is set again so the next tick
        // retries.
        if (bitmap == null) {
            canTakePhoto = true
            return
        }
        // The flag stays cleared while recognition runs, and only the observer's failure path
        // turns capture back on.
        requestApi(bitmap)
    }

    fun requestApi(bitmap: Bitmap?) {
        // The listener is called synchronously inside bitmapToBase64, and the returned string is
        // not used here. A null bitmap sends nothing.
        bitmapToBase64(bitmap, object : IDialogResultListener<String> {
            override fun onDataResult(data: String) {
                idCardViewModel.bankDistinguishImage(data)
            }
        })
    }

    private fun bitmapToBase64(
        bitmap: Bitmap?,
        resultListener: IDialogResultListener<String>
    ): String? {
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                // Quality 100 is used for the upload, while the saved gallery copy uses 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                baos.flush()
                baos.close()

                val bitmapBytes: ByteArray = baos.toByteArray()
                // Base64.DEFAULT wraps the output with line breaks, and the string is passed on as
                // encoded.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
                if (result != null) {
                    resultListener.onDataResult(result)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (baos != null) {
                    baos.flush()
                    baos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Null when the bitmap is null or compression throws. In both cases the listener is not
        // called.
        return result
    }

    override fun onRequestPermission() {
        // Request code 100 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this,
            arrayOf<String>(Manifest.permission.CAMERA),
            100
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // The camera starts only when the first result is granted. An empty result or a denial
        // leaves it unstarted.
        if (requestCode == 100 && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            binding.cameraView.start()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun showTakePicture() {
        // Turns capture back on and resumes the preview. It is called on start, after a failed
        // recognition and after a failed gallery decode.
        canTakePhoto = true
        binding.cameraView.getCameraControl().resume()
    }

    @Synchronized
    fun showResultConfirm() {
        // Stops capture and pauses the preview. It is used while a result is pending, while the
        // gallery is open and when the screen stops.
        canTakePhoto = false
        binding.cameraView.getCameraControl().pause()
    }

}
