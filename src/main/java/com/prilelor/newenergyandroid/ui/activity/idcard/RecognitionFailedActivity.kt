/*
 * Shows an image explaining why a card or licence photo failed recognition and sends the user's
 * choice back to the calling screen. initBefore reads the capture kind from an intent extra, and
 * initView maps it to a failure-reason image. Both buttons and the toolbar home action end in
 * toBack, which sets RESULT_OK with a choice code and finishes.
 */
package com.prilelor.newenergyandroid.ui.activity.idcard

import android.app.Activity
import android.content.Intent
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRecognitionFailedBinding
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.ui.base.BaseActivity

/**
 * 识别失败提示
 *
 * 1.失败原因
 * 2.重新拍摄
 */
class RecognitionFailedActivity: BaseActivity<ActivityRecognitionFailedBinding>() {
    /**
     * Holds the capture kind. The when in initView matches only the five listed names, so this
     * default, or any other value, leaves the image as the layout set it.
     */
    private var frontOrBack: String = "front"

    override fun initBefore() {
        super.initBefore()

        frontOrBack = intent.getStringExtra("BUNDLE_ID_FRONT_OR_BACK")?: "front"
    }

    override fun initView() {
        super.initView()

        when (frontOrBack) {
            "IdCardFront" -> {
                binding.imvFailReason.setImageResource(R.drawable.idcard_failed_reason)
            }
            "IdCardReverse" -> {
                binding.imvFailReason.setImageResource(R.drawable.idcard_failed_reason)
            }
            "BankCardFront" -> {
                binding.imvFailReason.setImageResource(R.drawable.bank_failed_reason)
            }
            "BankCardReverse" -> {
                binding.imvFailReason.setImageResource(R.drawable.bank_failed_reason)
            }
            "Vermicelli" -> { //行驶证粉丝
                binding.imvFailReason.setImageResource(R.drawable.car_failed_reason)
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.txvFailedBack.setOnSingleClickListener {
            // Code 0 means go back. Code 1, sent by the camera button below, means take the photo
            // again.
            toBack(0)
        }

        binding.txvFailedCamera.setOnSingleClickListener {
            toBack(1)
        }
    }

    override fun onMenuHomeId() {
        toBack(0)
    }

    override fun getLayoutId(): Int = R.layout.activity_recognition_failed

    override fun getToolbarTitleId(): Int = R.string.title_recognition_result

    override fun showTitleBottomLine(): Boolean = false

    /**
     * @param type 返回类型
     */
    fun toBack(type: Int) {
        // The result is always RESULT_OK, so the caller tells the two choices apart only through
        // the BUNDLE_ID_CARD_FAIL_BACK extra.
        Intent().apply {
            putExtra("BUNDLE_ID_CARD_FAIL_BACK", type)
        }.let {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }
}
