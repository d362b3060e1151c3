/*
 * Drives a six-digit SMS verification screen that serves one of two flows chosen by an intent
 * extra: wallet opening ("0") or agreement signing ("1"). Digits come from an on-screen keypad
 * built as a Flexbox list, or from a long-press paste popup, and fill six text slots left to
 * right. Filling the sixth slot sends the code with the stored SMS id to the view model for the
 * current flow, and the observers in dataObserver react to the outcome. A resend sends a new SMS,
 * swaps in the returned id and restarts a 60-second countdown on the resend label. Only one
 * countdown exists at a time, and it is cancelled when the activity is destroyed.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityVerificationCodeBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AgreementSignRO
import com.prilelor.newenergyandroid.model.AgreementSignRsp
import com.prilelor.newenergyandroid.model.EditPlate
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.WalletOpenVerificationCodeRO
import com.prilelor.newenergyandroid.ui.adapter.VerificationCodeAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.viewmodel.MyWalletViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.VerificationCodeViewModel
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.coroutines.launch

/**
 * Both view models are used through the observers and calls below: verificationCodeViewModel for
 * the wallet-opening flow and myWalletViewModel for the agreement-signing flow.
 */
class VerificationCodeActivity : BaseActivity<ActivityVerificationCodeBinding>() {
    @BindViewModel
    lateinit var verificationCodeViewModel: VerificationCodeViewModel

    @BindViewModel
    lateinit var myWalletViewModel: MyWalletViewModel

    /**
     * Feeds the keypad list; each tapped item is passed to updateCode.
     */
    private lateinit var verificationCodeAdapter: VerificationCodeAdapter

    //验证码弹窗类型0代表电子钱包开通，1代表签署协议
    var actionType: String? = ""

    //手机号
    private var phoneStr: String? = ""

    //验证码Id
    private var smsSendNo: String? = ""

    /**
     * Holds the running countdown, so startTimeCount can cancel it before starting another and
     * onDestroy can stop it.
     */
    private var timeCount: TimeCount? = null


    /**
     * Keypad cells in display order; status 0 is a digit to type, status 2 (the last cell)
     * deletes, and status 1 matches no branch in updateCode, so tapping the cell before "0" does
     * nothing.
     */
    private val codeList = listOf(
            EditPlate("1", 0),
            EditPlate("2", 0),
            EditPlate("3", 0),
            EditPlate("4", 0),
            EditPlate("5", 0),
            EditPlate("6", 0),
            EditPlate("7", 0),
            EditPlate("8", 0),
            EditPlate("9", 0),
            EditPlate("", 1),
            EditPlate("0", 0),
            EditPlate("", 2)
    )
    //总宽度
    private var totalW = 0

    //单个item的宽
    private var itemW = 0

    /**
     * Runs at construction, before onCreate, so it reads the screen width through the application
     * instance. As an example, if the width is 1080 px and getDp2px(6) returns 18, then itemW =
     * (1080 - 216) / 3 = 288 px per key.
     */
    init {
        totalW = DisplayUtils.getScreenWidthPixels(CustomApplication.inst)
        itemW = (totalW - getDp2px(6) * 12) / 3
    }

    /**
     * Handles the four results that can end a request: the wallet resend, the wallet code check,
     * the agreement resend and the agreement signing.
     */
    override fun dataObserver() {
        super.dataObserver()
        // Result of a wallet-opening resend; on success the new id replaces the one from the
        // intent, so the next check sends the latest id.
        verificationCodeViewModel.walletOpenLiveData
            .observe(this) { resource: Resource<String> ->
                dismissKProgressHUDDialog()
                if (resource.isSuccess) {
                    //将发送验证码id重新赋值
                    smsSendNo = resource.data
                    startTimeCount()

                } else {
                    showToast(resource.message.toString())
                }
            }

        // Result of checking the wallet code; on success it posts "walletOpen" on the event bus,
        // opens OpenResultActivity with the same action type and closes this screen.
        verificationCodeViewModel.walletOpenVerificationCodeLiveData
            .observe(this) { resource: Resource<String> ->
                dismissKProgressHUDDialog()
                if (resource.isSuccess) {
                    //开通成功
                    LiveEventBus.get<String>("walletOpen").post("success")
                    val intent = Intent(this, OpenResultActivity::class.java)
                    intent.putExtra("BUNDLE_RESULT_TYPE", actionType)
                    startActivity(intent)
                    finish()
                } else {
                    // A failed check leaves the entered digits in place and shows the server
                    // message in a snackbar anchored to the code row.
                    val utils = SnackBarUtils()
                    utils.confirm(binding.llCode,
                        resource.message.toString(),
                        ContextCompat.getDrawable(this, R.drawable.bg_charging_tips)
                    )
                    utils.show()
                }
            }

        // Result of an agreement-signing resend; unlike the wallet branch, the message is shown
        // whether the request succeeded or failed.
        myWalletViewModel.walletAgreementSignSendSmsLiveData
            .observe(this) { resource: Resource<String> ->
                dismissKProgressHUDDialog()
                if (resource.isSuccess) {
                    smsSendNo = resource.data
                    startTimeCount()
                }
                resource.message?.let { showToast(it) }
            }

        /**
         * 签署协议状态
         */
        myWalletViewModel.walletAgreementSignLiveData.observe(this) { agreementSignRsp: AgreementSignRsp ->
            if (agreementSignRsp.result == 1) {
                showToast("开通成功")
            } else {
                showToast("电子钱包支付功能开通失败，请重新操作！")
            }
            finish()
        }

    }

    /**
     * Wires the code row, close button, resend label, long-press paste and auto-submit, and also
     * starts the first countdown, which disables the resend label.
     */
    override fun initListener() {
        super.initListener()

        // Each of the three click handlers below turns its view unclickable for 1.5 seconds to
        // drop repeated taps.
        binding.llCode.setOnClickListener {
            binding.llCode.isClickable = false
            showKeyboard()
            binding.llCode.postDelayed({
                binding.llCode.isClickable = true
            }, 1500)

        }

        //关闭键盘
        binding.btnClose.setOnClickListener {


            binding.btnClose.isClickable = false
            hideKeyboard()
            binding.btnClose.postDelayed({
                binding.btnClose.isClickable = true
            }, 1500)
        }

        //重新发送
        binding.txvTime.setOnClickListener {

            binding.txvTime.isClickable = false
            // The resend request follows actionType; any other value sends nothing.
            when (actionType) {
                "0" -> {
                    showKProgressHUDDialog(getString(R.string.label_loading_request))
                    verificationCodeViewModel.walletSendSCode()
                }
                "1" -> {
                    showKProgressHUDDialog(getString(R.string.label_loading_request))
                    myWalletViewModel.walletAgreementSignSendSms()
                }
            }
            binding.txvTime.postDelayed({
                binding.txvTime.isClickable = true
            }, 1500)
        }

        startTimeCount()

        // Returning false leaves the long press unconsumed, so lifting the finger can still run
        // the click listener and open the keypad.
        binding.llCode.setOnLongClickListener {
            showPopWindow()
            false
        }

        // The sixth slot is filled only once the first five are full, or by a paste that writes
        // all six, so any non-empty text here means a complete code. Clearing the slot with delete
        // sends nothing.
        binding.txvCode6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs the submit in a coroutine bound to the activity lifecycle, so it is skipped
                // once the activity is destroyed.
                lifecycleScope.launch {
                    if (!s.isNullOrEmpty()) {
                        //验证完成
                        verificationCode()
                    }
                }
            }

        })
    }

    /**
     * Joins the six slot texts into one string, for example "1","2","3","4","5","6" gives
     * "123456", and sends it with smsSendNo. If smsSendNo is null, or actionType is neither "0"
     * nor "1", nothing is sent and no progress dialog appears.
     */
    fun verificationCode() {
        //电子钱包开通
        if (actionType == "0") {
            val walletOpenVerificationCodeRO = smsSendNo?.let {
                WalletOpenVerificationCodeRO(
                    "" + binding.txvCode1.text
                            + binding.txvCode2.text
                            + binding.txvCode3.text
                            + binding.txvCode4.text
                            + binding.txvCode5.text
                            + binding.txvCode6.text, it, "1"
                )
            }
            if (walletOpenVerificationCodeRO != null) {
                showKProgressHUDDialog(getString(R.string.label_loading_request))
                verificationCodeViewModel.walletOpenVerificationCode(walletOpenVerificationCodeRO)
            }
        } else if (actionType == "1") {
            val signRO = smsSendNo?.let {
                AgreementSignRO(
                    verifyCode = "" + binding.txvCode1.text
                            + binding.txvCode2.text
                            + binding.txvCode3.text
                            + binding.txvCode4.text
                            + binding.txvCode5.text
                            + binding.txvCode6.text, verifyCodeNo = it
                )
            }
            if (signRO != null) {
                showKProgressHUDDialog(getString(R.string.label_loading_request))
                myWalletViewModel.walletAgreementSign(signRO)
            }
        }


    }

    /**
     * Cancelling first makes sure a resend restarts the countdown at 60 seconds instead of running
     * a second timer on the same label.
     */
    private fun startTimeCount() {
        timeCount?.cancel()
        timeCount = TimeCount(binding.txvTime, 60000, 1000).also { it.start() }
    }

    /**
     * Cancelling here stops ticks from updating the label after the activity is gone.
     */
    override fun onDestroy() {
        timeCount?.cancel()
        timeCount = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verification_code
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    /**
     * Reads the flow type, the phone number and the first SMS id from the intent. The id may be
     * replaced later by each successful resend.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateToolbarTitle("")

        actionType = intent.getStringExtra("BUNDLE_VERIFICATION_CODE")
        phoneStr = intent.getStringExtra("BUNDLE_VERIFICATION_PHONE")
        smsSendNo = intent.getStringExtra("BUNDLE_VERIFICATION_SMS")
        binding.txvPhone.text = phoneStr?.let { Utils.mixPhone(it) }.toString()
        binding.rcList.addItemDecoration(SpaceItemDecoration(getDp2px(1)))
        // Centred Flexbox rows of itemW-wide cells lay the twelve keys out as rows of three.
        val manager = FlexboxLayoutManager(this)
        manager.justifyContent = JustifyContent.CENTER
        binding.rcList.layoutManager = manager
        verificationCodeAdapter = VerificationCodeAdapter()
        verificationCodeAdapter.setItemWidth(itemW)
        // The item is looked up from the adapter's data at the tapped position, so the keypad
        // order follows codeList.
        verificationCodeAdapter.setOnItemClickListener { _, _, position ->
            updateCode(verificationCodeAdapter.data[position])
        }
        binding.rcList.adapter = verificationCodeAdapter
        verificationCodeAdapter.setNewInstance(codeList.toMutableList())

        binding.txvPhone.text = phoneStr?.let { Utils.mixPhone(it) }

    }


    /**
     * Counts down on the given label, greyed and unclickable while running, then blue and
     * clickable when finished.
     */
    class TimeCount(
        private val button: TextView,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Whole seconds come from integer division, so 4500 ms left shows "4s".
         */
        override fun onTick(millisUntilFinished: Long) {
            setButtonInfo(
                "重新发送 (" + millisUntilFinished / 1000 + "s)",
                ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_2),
                false
            )
        }

        override fun onFinish() {
            setButtonInfo(
                "重新发送",
                ContextCompat.getColor(CustomApplication.inst, R.color.text_blue_1),
                true
            )
        }

        private fun setButtonInfo(content: String, color: Int, isClick: Boolean) {
            button.text = content
            button.setTextColor(color)
            button.isClickable = isClick
        }

    }

    //更新键盘数据
    private fun updateCode(plate: EditPlate) {
        // A digit goes into the first empty slot from left to right and is ignored once all six
        // are full. Delete clears the last filled slot from right to left and does nothing when
        // all are empty.
        when (plate.status) {
            0 -> {
                if (binding.txvCode1.text.toString().isEmpty()) {
                    binding.txvCode1.text = plate.name
                } else {
                    if (binding.txvCode2.text.toString().isEmpty()) {
                        binding.txvCode2.text = plate.name
                    } else {
                        if (binding.txvCode3.text.toString().isEmpty()) {
                            binding.txvCode3.text = plate.name
                        } else {
                            if (binding.txvCode4.text.toString().isEmpty()) {
                                binding.txvCode4.text = plate.name
                            } else {
                                if (binding.txvCode5.text.toString().isEmpty()) {
                                    binding.txvCode5.text = plate.name
                                } else {
                                    if (binding.txvCode6.text.toString().isEmpty()) {
                                        binding.txvCode6.text = plate.name
                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                if (binding.txvCode6.text.toString().isNotEmpty()) {
                    binding.txvCode6.text = ""
                } else {
                    if (binding.txvCode5.text.toString().isNotEmpty()) {
                        binding.txvCode5.text = ""
                    } else {
                        if (binding.txvCode4.text.toString().isNotEmpty()) {
                            binding.txvCode4.text = ""
                        } else {
                            if (binding.txvCode3.text.toString().isNotEmpty()) {
                                binding.txvCode3.text = ""
                            } else {
                                if (binding.txvCode2.text.toString().isNotEmpty()) {
                                    binding.txvCode2.text = ""
                                } else {
                                    if (binding.txvCode1.text.toString().isNotEmpty()) {
                                        binding.txvCode1.text = ""
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    //显示键盘
    fun showKeyboard() {
        // Returns early while the keypad is already shown, or while rtError is VISIBLE or
        // INVISIBLE, so the keypad only slides in when no error view is present.
        if (binding.rlLayout.visibility == View.VISIBLE || binding.rtError.visibility != View.GONE) return
        val animation = AnimationUtils.loadAnimation(this, R.anim.tranlate_dialog_out)
        // The keypad becomes visible as soon as the animation starts, so it can be seen sliding
        // in.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.rlLayout.visible()
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // fillAfter keeps the final transform after the animation ends, so the keypad stays at its
        // end position.
        animation.fillAfter = true
        binding.rlLayout.startAnimation(animation)
    }

    //隐藏键盘
    fun hideKeyboard() {
        // The keypad is set to GONE only when the slide-out animation ends, so the whole exit can
        // be seen. It also no longer takes up layout space, which lets showKeyboard's visibility
        // check pass again.
        val animation = AnimationUtils.loadAnimation(
            this,
            R.anim.tranlate_dialog_in
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.rlLayout.gone()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        animation.fillAfter = true
        binding.rlLayout.startAnimation(animation)
    }


    //长按粘贴PopUp弹窗
    private fun showPopWindow() {
        //动态添加TextView
        val window = PopupWindow(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val textView = TextView(this)
        textView.text = "粘贴"
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_charging_tips))
        textView.setPadding(20, 10, 20, 10)
        // The paste option is also made unclickable for 1.5 seconds to drop repeated taps.
        textView.setOnClickListener {

            textView.isClickable = false
            // 获取系统剪贴板
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Reads only the first clip item. If there is no clip, the null text becomes the
            // four-letter string "null", which fails the length check below.
            val item = clipboard.primaryClip?.getItemAt(0)
            val content = item?.text.toString();
            if (!TextUtils.isEmpty(content)) {
                // Only exactly six digits fill the slots. Writing txvCode6 last fires the watcher
                // once all slots hold the pasted code, so "123456" is submitted at once, while
                // "12345" or "12a456" leaves the slots unchanged.
                if (content.length == 6 && isNumeric(content)) {
                    binding.txvCode1.text = content[0].toString()
                    binding.txvCode2.text = content[1].toString()
                    binding.txvCode3.text = content[2].toString()
                    binding.txvCode4.text = content[3].toString()
                    binding.txvCode5.text = content[4].toString()
                    binding.txvCode6.text = content[5].toString()
                }

                // The popup closes for any non-empty clipboard text, even when nothing was pasted.
                // Empty text leaves it open.
                window.dismiss()
            }
            textView.postDelayed({
                textView.isClickable = true
            },1500)
        }
        window.contentView = textView
        window.width = WindowManager.LayoutParams.WRAP_CONTENT
        window.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Making the popup focusable and touchable outside lets a tap elsewhere close it. The
        // transparent background keeps the popup's own frame from showing around the label.
        window.isFocusable = true
        window.isTouchable = true
        window.isOutsideTouchable = true
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.showAsDropDown(binding.llCode)
    }

    /**
     * matches() needs the whole string to be digits, so "12a456" fails. A null argument is turned
     * into the text "null", which also fails.
     */
    fun isNumeric(str: String?): Boolean {
        val pattern: Pattern = Pattern.compile("[0-9]*")
        val isNum: Matcher = pattern.matcher(str.toString())
        return isNum.matches()
    }

}
