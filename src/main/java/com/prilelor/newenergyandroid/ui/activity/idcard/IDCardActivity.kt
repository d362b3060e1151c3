/*
 * Runs identity-card verification: the user photographs the card front, the card back and a
 * hand-held shot, each through IDCameraActivity once the camera permission is granted, and then
 * submits the recognized details. Each capture returns an IdDistinguishRsp parcel and an image
 * path. The front result fills the name and number fields and the back result fills the expiry
 * date. Any result may replace the shared relationId, which is passed to the next capture and to
 * the final request. Edits and the date picker change frontData and backData in place, and
 * canSubmit re-evaluates the submit button after each change. authID validates the form and calls
 * IDCardViewModel.idAuth, and dataObserver handles the LiveData result.
 */
package com.prilelor.newenergyandroid.ui.activity.idcard

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.afollestad.inlineactivityresult.startActivityForResult
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityIdCardBinding
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.model.IdDistinguishRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.IDCardViewModel
import com.prilelor.newenergyandroid.utils.IDCard
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Timestamp
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import java.text.SimpleDateFormat
import java.util.Date

class IDCardActivity : BaseActivity<ActivityIdCardBinding>() {

    @BindViewModel
    lateinit var idCardViewModel: IDCardViewModel

    /**
     * Recognition result of the front capture, null until one returns data. Name and number edits
     * are written into it, and authID passes it to idAuth as it stands, so the edited values are
     * what idAuth receives.
     */
    private var frontData: IdDistinguishRsp? = null

    /**
     * Recognition result of the back capture; txvIdEndDate shows its enddate, and modifyEndDate
     * overwrites it.
     */
    private var backData: IdDistinguishRsp? = null

    /**
     * Shared id that links the captures: it goes to every IDCameraActivity launch and to idAuth,
     * and only a non-empty id in a capture result replaces it. Example: a front result with id r1
     * sets it to r1, so the back capture is launched with r1, and a later result with an empty id
     * keeps r1.
     */
    private var relationId = ""

    /**
     * Set by any successful hand-held capture, even when the image path is null, and never reset.
     * authID refuses to submit without it, but canSubmit ignores it, so the button can be enabled
     * while this is still false.
     */
    private var hasHoldPhoto = false

    /**
     * Raised while the code itself fills the fields, so the TextWatchers neither write back into
     * frontData nor run canSubmit; the caller runs canSubmit once afterwards.
     */
    private var closeTextListener = false

    override fun getLayoutId(): Int {
        return R.layout.activity_id_card
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_id_auth;
    }

    /**
     * Gives the three input rows the same shadow styling, locks both text fields, and runs
     * canSubmit once so the button starts disabled on the empty form.
     */
    override fun initView() {
        super.initView();

        ShadowDrawable.setShadowDrawable(
            binding.llIdCardName,
            Color.parseColor("#FFFFFF"),
            1.dp2px,
            Color.parseColor("#0A0C1D42"),
            5.dp2px,
            2.dp2px,
            4.dp2px
        );

        ShadowDrawable.setShadowDrawable(
            binding.llIdCardNo,
            Color.parseColor("#FFFFFF"),
            1.dp2px,
            Color.parseColor("#0A0C1D42"),
            5.dp2px,
            2.dp2px,
            4.dp2px
        );

        ShadowDrawable.setShadowDrawable(
            binding.llIdCardOverTime,
            Color.parseColor("#FFFFFF"),
            1.dp2px,
            Color.parseColor("#0A0C1D42"),
            5.dp2px,
            2.dp2px,
            4.dp2px
        );

        // Only a front capture with non-null data unlocks these fields, so the name and number
        // cannot be typed before recognition.
        binding.edtIdName.setEnabled(false);
        binding.edtIdNo.setEnabled(false);

        setupUI(binding.llIdCardContent);

        canSubmit();

    }

    override fun onResume() {
        super.onResume()
        // Fetched on every resume, including the return from each capture screen.
        idCardViewModel.idAuthTimes();
    }

    override fun dataObserver() {
        super.dataObserver()

        // Answers the idAuth call made by authID. In both cases it first closes the progress HUD
        // that authID showed. On success it opens the success screen and finishes this one, so
        // Back does not return to the form; on failure it shows the message if that is non-null.
        idCardViewModel.idAuthLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                startActivity(Intent(this, IDAuthSuccessActivity::class.java))
                finish();
            } else {
                it.message?.let { message -> showToast(message) }
            }
        }

        idCardViewModel.idAuthTimesLiveData.observe(this) {

        }
    }

    override fun showTitleBottomLine(): Boolean {
        return false;
    }

    override fun initListener() {
        super.initListener();

        // All three image taps follow one flow: request CAMERA with an explanation dialog first,
        // start the matching capture only when every requested permission is granted, and
        // otherwise show a toast.
        binding.imvIdFront.setOnSingleClickListener {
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
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        startAuthIDFront();
                    } else {
                        showToast(R.string.toast_no_camera_permission)
                    }
                }
        }

        // Back of the card: same permission flow, leading to startAuthIDBack.
        binding.imvIdBack.setOnSingleClickListener {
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
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        startAuthIDBack();
                    } else {
                        showToast(R.string.toast_no_camera_permission)
                    }
                }
        }

        // Hand-held photo: same permission flow, leading to startIDHold.
        binding.imvIdHold.setOnSingleClickListener {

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
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        startIDHold();
                    } else {
                        showToast(R.string.toast_no_camera_permission)
                    }
                }


        }

        // canSubmit disables the button while any field is empty, but authID repeats every check
        // itself.
        binding.txvIdAuthOk.setOnSingleClickListener {
            authID()
        }

        // The picker opens only after a back capture has filled the date; see modifyEndDate.
        binding.txvIdEndDate.setOnSingleClickListener {
            modifyEndDate()
        }

        binding.edtIdName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Manual corrections to the name are trimmed and stored in frontData, so the object
            // that is submitted matches the screen. If frontData is null the write is skipped, but
            // the button state is still refreshed.
            override fun afterTextChanged(s: Editable?) {
                if (closeTextListener) {
                    return
                }
                val name = s.toString().trim()
                frontData?.name = name;
                canSubmit()
            }
        })

        binding.edtIdNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Same handling for the ID number, which is stored in frontData.idcardno.
            override fun afterTextChanged(s: Editable?) {
                if (closeTextListener) {
                    return
                }
                val name = s.toString().trim()
                frontData?.idcardno = name;
                canSubmit()
            }
        })
    }

    /**
     * Lets the user correct the recognized expiry date. It returns at once when the field is
     * empty, so the date can only be edited after a back capture has supplied one. The picker
     * shows year, month and day only. The picked date is formatted as yyyyMMdd and written to both
     * backData.enddate and the label; for 1 May 2030 both become 20300501. canSubmit is not rerun
     * because the label stays non-empty.
     */
    fun modifyEndDate() {
        if (binding.txvIdEndDate.text.toString().isEmpty()) {
            return
        }
        val pvTime: TimePickerView =
            TimePickerBuilder(this, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    val format = SimpleDateFormat("yyyyMMdd").format(date)
                    backData?.enddate = format
                    binding.txvIdEndDate.text = format
                }
            }).setType(booleanArrayOf(true, true, true, false, false, false))
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.5f)
                .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
                .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white))
                .build()
        (pvTime.findViewById(R.id.rv_topbar) as RelativeLayout)
            .setBackgroundResource(R.drawable.picker_title_corner)
        // The picker runs as a dialog. Its content container is stretched to full width with no
        // side margins and anchored to the bottom, and the window gets a slide animation and a 0.3
        // dim.
        val dialog: Dialog = pvTime.dialog
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime.dialogContainerLayout.layoutParams = params
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
            dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            dialogWindow.setDimAmount(0.3f)
        }
        pvTime.show()

    }


    /**
     * Enables the submit button only when the name, number and end date are all non-empty without
     * trimming. It switches between a single-color disabled background with grey text and a
     * three-color left-to-right gradient with dark text. It checks neither the photo nor any
     * format; a name of one space counts as filled here, but authID rejects it after trimming.
     */
    private fun canSubmit() {
        val name = binding.edtIdName.text.toString();
        val idNo = binding.edtIdNo.text.toString();
        val endDate = binding.txvIdEndDate.text.toString();
        if (name.isEmpty() || idNo.isEmpty() || endDate.isEmpty()
        ) {
            binding.txvIdAuthOk.setEnabled(false);
            binding.txvIdAuthOk.getDelegate().setGradientDrawable(
                ContextCompat.getColor(this, R.color.btn_enable_color),
                ContextCompat.getColor(this, R.color.btn_enable_color),
                ContextCompat.getColor(this, R.color.btn_enable_color),
                "LEFT_RIGHT"
            )
            binding.txvIdAuthOk.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.txt_enable_color
                )
            );
        } else {
            binding.txvIdAuthOk.setEnabled(true);
            binding.txvIdAuthOk.getDelegate().setGradientDrawable(
                ContextCompat.getColor(this, R.color.btnStartColor),
                ContextCompat.getColor(this, R.color.btnMiddleColor),
                ContextCompat.getColor(this, R.color.btnEndColor),
                "LEFT_RIGHT"
            )
            binding.txvIdAuthOk.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_black_4
                )
            );
        }
    }


    /**
     * Validates in order and stops with a toast at the first failure. First, all three fields must
     * be non-empty after trimming and a hand-held photo must exist. Next, IDCard.IDCardValidate
     * checks the number, and last the expiry is checked. Only when all pass does it show the
     * progress HUD and call idAuth; the idAuthLiveData observer dismisses the HUD.
     */
    fun authID() {
        val name = binding.edtIdName.text.toString().trim();
        val idNo = binding.edtIdNo.text.toString().trim();
        val endDate = binding.txvIdEndDate.text.toString().trim();
        if (name.isEmpty() || idNo.isEmpty() || endDate.isEmpty() || !hasHoldPhoto
        ) {
            showToast(R.string.label_perfact_info);
            return;
        }
        if (!IDCard.IDCardValidate(idNo)) {
            showToast(R.string.label_id_no_error);
            return;
        }
        // The literal value 长期 skips the date comparison. Otherwise Timestamp.formatDate converts
        // the end date and it is compared with today's date in yyyy-MM-dd; when isDateOneBigger
        // reports today as the bigger one, the card is rejected as overdue.
        if (endDate != "长期" && Timestamp.isDateOneBigger(
                Timestamp.currentTime("yyyy-MM-dd"),
                Timestamp.formatDate(endDate)
            )
        ) {
            showToast(R.string.label_id_date_overdue);
            return;
        }

        showKProgressHUDDialog(getString(R.string.label_id_card_auth))

        // The !! need frontData and backData to be set. In this class only a front result fills
        // the name and only a back result fills the end date, and a null result empties the
        // matching field.
        idCardViewModel.idAuth(frontData!!, backData!!, relationId);
    }

    /**
     * Launches the camera in hand-held mode with the current relationId. On a successful result it
     * may take a new non-empty relationId, marks the hand-held photo as taken and loads the
     * returned image path into the preview. No other recognition data is used. It does not call
     * canSubmit, because the button ignores this photo.
     */
    fun startIDHold() {
        val bundle = Bundle()
        bundle.putString(
            "BUNDLE_ID_FRONT_OR_BACK",
            "IdCardHand"
        )
        bundle.putSerializable("BUNDLE_ID_RELATION_ID", relationId)

        val intent = Intent(this, IDCameraActivity::class.java).putExtras(bundle);

        // Every capture uses request code 70, and the callback body runs only when resultCode is
        // true, so a cancelled capture changes nothing.
        startActivityForResult(intent, 70) { resultCode, data ->

            if (resultCode) {

                // getParcelableExtra with a class argument exists only from API 33 (TIRAMISU);
                // older versions use the untyped form.
                val idCardData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                        "BUNDLE_ID_CARD_DATA",
                        IdDistinguishRsp::class.java
                    ) else data.getParcelableExtra<IdDistinguishRsp>("BUNDLE_ID_CARD_DATA")
                idCardData?.let {
                    // As with the front and back captures, only a non-empty id replaces relationId.
                    if (!it.id.isNullOrEmpty()) {
                        relationId = it.id!!
                    }
                }
                val idCardFile = data.getStringExtra("BUNDLE_ID_CARD_FILE");
                hasHoldPhoto = true
                Glide.with(this)
                    .load(idCardFile)
                    .into(binding.imvIdHold)

            }
        }
    }

    /**
     * Front capture. The result replaces frontData entirely, even with null. The name and number
     * are then filled while the listener guard is raised. Both fields become editable only if data
     * came back; a null result empties and locks them, which leaves the button disabled.
     */
    fun startAuthIDFront() {
        val bundle = Bundle()
        bundle.putString(
            "BUNDLE_ID_FRONT_OR_BACK",
            "IdCardFront"
        )
        bundle.putSerializable("BUNDLE_ID_RELATION_ID", relationId)

        val intent = Intent(this, IDCameraActivity::class.java).putExtras(bundle);

        startActivityForResult(intent, 70) { resultCode, data ->

            if (resultCode) {

                frontData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                        "BUNDLE_ID_CARD_DATA",
                        IdDistinguishRsp::class.java
                    ) else data.getParcelableExtra<IdDistinguishRsp>("BUNDLE_ID_CARD_DATA")
                val idCardFile = data.getStringExtra("BUNDLE_ID_CARD_FILE");

                if (frontData != null) {
                    if (!frontData?.id.isNullOrEmpty()) {
                        relationId = frontData?.id!!
                    }
                }

                val name = frontData?.name ?: "";
                val idNo = frontData?.idcardno ?: "";

                closeTextListener = true
                binding.edtIdName.setText(name.toEditable());
                binding.edtIdNo.setText(idNo.toEditable());
                closeTextListener = false


                Glide.with(this)
                    .load(idCardFile)
                    .into(binding.imvIdFront)

                binding.edtIdName.isEnabled = frontData != null
                binding.edtIdNo.isEnabled = frontData != null

                canSubmit()
            }

        }
    }


    /**
     * Same as startAuthIDFront except that both fields are unlocked even when no data came back,
     * so the name and number can be typed after a failed recognition; the watchers then have no
     * frontData to write into.
     */
    private fun startAuthIDFrontAlwaysEditable() {
        val bundle = Bundle()
        bundle.putString(
            "BUNDLE_ID_FRONT_OR_BACK",
            "IdCardFront"
        )
        bundle.putSerializable("BUNDLE_ID_RELATION_ID", relationId)


        val intent = Intent(this, IDCameraActivity::class.java).putExtras(bundle);

        startActivityForResult(intent, 70) { resultCode, data ->

            if (resultCode) {

                frontData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                        "BUNDLE_ID_CARD_DATA",
                        IdDistinguishRsp::class.java
                    ) else data.getParcelableExtra<IdDistinguishRsp>("BUNDLE_ID_CARD_DATA")
                val idCardFile = data.getStringExtra("BUNDLE_ID_CARD_FILE");

                if (frontData != null) {
                    if (!frontData?.id.isNullOrEmpty()) {
                        relationId = frontData?.id!!
                    }
                }

                val name = frontData?.name ?: "";
                val idNo = frontData?.idcardno ?: "";

                closeTextListener = true
                binding.edtIdName.setText(name.toEditable());
                binding.edtIdNo.setText(idNo.toEditable());
                closeTextListener = false


                Glide.with(this)
                    .load(idCardFile)
                    .into(binding.imvIdFront)

                binding.edtIdName.isEnabled = true
                binding.edtIdNo.isEnabled = true
                canSubmit()

            }
        }
    }

    /**
     * Back capture. It replaces backData, takes a non-empty id as relationId and shows the
     * returned enddate, or empty when there is no data. It then loads the image and refreshes the
     * button. The date is shown exactly as returned; only modifyEndDate reformats it as yyyyMMdd.
     */
    fun startAuthIDBack() {
        val bundle = Bundle()
        bundle.putString(
            "BUNDLE_ID_FRONT_OR_BACK",
            "IdCardReverse"
        )
        bundle.putSerializable("BUNDLE_ID_RELATION_ID", relationId)


        val intent = Intent(this, IDCameraActivity::class.java).putExtras(bundle);

        startActivityForResult(intent, 70) { resultCode, data ->

            if (resultCode) {

                backData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                        "BUNDLE_ID_CARD_DATA",
                        IdDistinguishRsp::class.java
                    ) else data.getParcelableExtra<IdDistinguishRsp>("BUNDLE_ID_CARD_DATA")
                val idCardFile = data.getStringExtra("BUNDLE_ID_CARD_FILE");

                if (backData != null) {
                    if (!backData?.id.isNullOrEmpty()) {
                        relationId = backData?.id!!
                    }
                }

                closeTextListener = true
                val date = backData?.enddate ?: "";
                binding.txvIdEndDate.text = date;
                closeTextListener = false

                Glide.with(this)
                    .load(idCardFile)
                    .into(binding.imvIdBack)
                canSubmit()

            }
        }
    }
}
