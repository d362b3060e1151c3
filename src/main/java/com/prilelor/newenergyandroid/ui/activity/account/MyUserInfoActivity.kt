/*
 * Shows the signed-in member's profile and lets the user edit it: avatar, nickname, gender, email,
 * birthday, city, identity and bank-card status, and car-owner certification. The view model is
 * asked for the city tree once on create and for the personal record on every resume, and the
 * observers in dataObserver draw that record and handle each result. Most edits take the current
 * personalLiveData value, change one field and pass it to updatePersonal. The update observer then
 * fetches the record again, so the screen is redrawn from the server's copy. Avatar changes pick
 * or shoot one image, upload it, then save the returned attachment the same way.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.afollestad.inlineactivityresult.startActivityForResult
import com.afollestad.materialdialogs.MaterialDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyUserInfoBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.CityChoiceActivity
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.car.CarOwnerAttributesActivity
import com.prilelor.newenergyandroid.ui.activity.car.CarTypeListActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ActionSheetDialog
import com.prilelor.newenergyandroid.ui.viewmodel.MyUserInfoViewModel
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateIDCardActivity
import com.prilelor.newenergyandroid.utils.engine.GlideEngine
import com.prilelor.newenergyandroid.utils.engine.ImageFileCompressEngine
import com.prilelor.newenergyandroid.utils.engine.ImageFileCropEngine
import com.prilelor.newenergyandroid.utils.engine.ImageLoaderUtils
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Screen bound to ActivityMyUserInfoBinding; the base class calls getLayoutId, getToolbarTitleId,
 * initListener and dataObserver, and every edit action reads the record last delivered to
 * personalLiveData.
 */
class MyUserInfoActivity : BaseActivity<ActivityMyUserInfoBinding>() {

    /**
     * Filled in through the BindViewModel annotation; it is lateinit and read from onCreate on, so
     * it must be set before then or any access throws UninitializedPropertyAccessException.
     */
    @BindViewModel
    lateinit var myUserInfoViewModel: MyUserInfoViewModel

    /**
     * Read from application resources when the activity object is built; its order matters because
     * modifyGender maps picker index 0 to sex 1 and any other index to 2.
     */
    private val genderList = CustomApplication.inst.resources.getStringArray(R.array.gender)

    /**
     * Three index-aligned lists for the city picker in modifyCity: options2Items[i] holds the
     * cities of province options1Items[i], and options3Items[i][j] holds the areas of city
     * options2Items[i][j]; all three are filled by the provinceListLiveData observer.
     */
    private var options1Items: ArrayList<String> = ArrayList()
    private val options2Items: ArrayList<ArrayList<String>> = ArrayList()
    private val options3Items: ArrayList<ArrayList<ArrayList<String>>> =
        ArrayList<ArrayList<ArrayList<String>>>()

    override fun getToolbarTitleId(): Int {
        return R.string.title_my_user_info
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_user_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The city tree is loaded once per creation, while the profile itself is reloaded in
        // onResume.
        myUserInfoViewModel.cityTree()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume picks up edits made on other screens, such as nickname, email,
        // ID card or bank card, when the user comes back here.
        myUserInfoViewModel.personal()
    }

    /**
     * Wires each profile row to its editor; the avatar row opens the image source sheet and the
     * car-owner button routes by certification status.
     */
    override fun initListener() {
        super.initListener()

        binding.rlAvatar.setOnSingleClickListener {
            showHeaderDialog()
        }

        binding.txvNickname.setOnSingleClickListener {
            modifyNickname()
        }

        binding.txvGender.setOnSingleClickListener {
            modifyGender()
        }

        binding.txvEmail.setOnSingleClickListener {
            modifyEmail()
        }

        binding.txvBirthday.setOnSingleClickListener {
            modifyBirthday()
        }

        binding.txvCity.setOnSingleClickListener {
            modifyCityNew()
        }

        binding.txvIdAuth.setOnSingleClickListener {
            modifyIdAuth()
        }

        binding.txvBankCard.setOnSingleClickListener {
            modifyBankCard()
        }

        binding.btnCarOwner.setOnSingleClickListener {
            carOwner()
        }

    }

    override fun dataObserver() {
        super.dataObserver()

        // Redraws every profile field from each new record, and also passes the record to
        // bindJPush.
        myUserInfoViewModel.personalLiveData.observe(this) { rsp ->
            rsp?.let {
                myUserInfoViewModel.bindJPush(it)
            }

            // The avatar comes from the first source present: an uploaded attachment served by the
            // server, then headImageUrl, then the default drawable. For example, attachment id 42
            // loads realBaseUrl + "/app/member/personal/center/logo/42".
            if (rsp.headImgAttach != null) {
                val imgUrl = Environments.realBaseUrl + "/app/member/personal/center/logo/" +
                        rsp.headImgAttach?.id
                // Disk and memory caching are both off, so each redraw fetches the image again
                // instead of reusing a cached bitmap for the same URL; the image is sized to 50dp
                // and cropped to a circle.
                Glide.with(this)
                    .load(imgUrl)
                    .override(getDp2px(50), getDp2px(50))
                    .error(R.drawable.ic_avatar_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.imvAvater)
            } else {
                if (rsp.headImageUrl?.isNotEmpty() == true) {
                    Glide.with(this)
                        .load(rsp.headImageUrl)
                        .override(getDp2px(50), getDp2px(50))
                        .error(R.drawable.ic_avatar_default)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.imvAvater)
                } else {
                    binding.imvAvater.setImageResource(R.drawable.ic_avatar_default)
                }
            }

            binding.txvUsername.text = rsp.userName
            binding.txvNickname.text = rsp.userNickname

            // A null sex leaves the field blank, 2 shows woman, and every other value, including
            // the 1 that modifyGender writes, shows man.
            if (rsp.userSex == null) {
                binding.txvGender.text = null
            } else {
                when (rsp.userSex) {
                    2 -> {
                        binding.txvGender.text = getString(R.string.label_gender_woman)
                    }
                    else -> {
                        binding.txvGender.text = getString(R.string.label_gender_man)
                    }
                }
            }

            // "-1" is treated like an empty value for birthday, and the same check follows for
            // email.
            if (rsp.userBirthday.isNullOrEmpty() || rsp.userBirthday == "-1") {
                binding.txvBirthday.text = null
            } else {
                binding.txvBirthday.text = rsp.userBirthday
            }

            if (rsp.userEmail.isNullOrEmpty() || rsp.userEmail == "-1") {
                binding.txvEmail.text = null
            } else {
                binding.txvEmail.text = rsp.userEmail
            }

            // Only the verified state gets a label; an unverified user sees an empty field.
            if (rsp.realNameFlag) {
                binding.txvIdAuth.text = getString(R.string.label_has_auth)
            } else {
                binding.txvIdAuth.text = null
            }

            if (rsp.bankNumber.isNullOrEmpty()) {
                binding.txvBankCard.text = null
            } else {
                binding.txvBankCard.text = getString(R.string.label_has_bind_bank)
            }

            // Joins whichever of province and city are non-empty with "-". Province "A" and city
            // "B" give "A-B", city alone gives "B", and neither clears the text. userArea is not
            // shown here.
            val city = mutableListOf<String>()

            if (rsp.userProvince.isNullOrEmpty().not()) {
                city.add(rsp.userProvince ?: "")
            }

            if (rsp.userCity.isNullOrEmpty().not()) {
                city.add(rsp.userCity ?: "")
            }

            if (city.isEmpty()) {
                binding.txvCity.text = null
            } else {
                binding.txvCity.text = city.joinToString("-")
            }

            // Certification status drives the badge. 2 and 4 show it in yellow and red, 3 fills in
            // text and colors but hides the badge and divider, and any other value hides both and
            // clears the owner attribute text. carOwner routes on the same codes.
            when (rsp.userIdentifyStatus) {
                2 -> {
                    binding.lineCarOwner.visible()
                    binding.rtCarOwner.visible()
                    binding.rtCarOwner.text = rsp.userIdentifyStatusName
                    binding.rtCarOwner.setTextColor(ContextCompat.getColor(this, R.color.text_yellow_13))
                    binding.rtCarOwner.delegate.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.bg_yellow_light_3)
                    )

                    if (rsp.userOwnerAttributesName.isNullOrEmpty()) {
                        binding.txvCarOwner.text = null
                    } else {
                        binding.txvCarOwner.text = rsp.userOwnerAttributesName
                    }
                }
                3 -> {
                    binding.lineCarOwner.gone()
                    binding.rtCarOwner.gone()
                    binding.rtCarOwner.text = rsp.userIdentifyStatusName
                    binding.rtCarOwner.setTextColor(ContextCompat.getColor(this, R.color.text_green_10))
                    binding.rtCarOwner.delegate.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.car_status04)
                    )

                    if (rsp.userOwnerAttributesName.isNullOrEmpty()) {
                        binding.txvCarOwner.text = null
                    } else {
                        binding.txvCarOwner.text = rsp.userOwnerAttributesName
                    }
                }
                4 -> {
                    binding.lineCarOwner.visible()
                    binding.rtCarOwner.visible()
                    binding.rtCarOwner.text = rsp.userIdentifyStatusName
                    binding.rtCarOwner.setTextColor(ContextCompat.getColor(this, R.color.text_red_7))
                    binding.rtCarOwner.delegate.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.bg_red_light_3)
                    )

                    if (rsp.userOwnerAttributesName.isNullOrEmpty()) {
                        binding.txvCarOwner.text = null
                    } else {
                        binding.txvCarOwner.text = rsp.userOwnerAttributesName
                    }
                }
                else -> {
                    binding.txvCarOwner.text = null
                    binding.lineCarOwner.gone()
                    binding.rtCarOwner.gone()
                }
            }
        }

        // Flattens the province → city → area tree into the three picker lists, reading each
        // level's name.
        myUserInfoViewModel.provinceListLiveData.observe(this) { provinces ->
            options1Items.clear()

            provinces.forEach {
                options1Items.add(it.name)
                val options2 = ArrayList<String>()
                val areas = ArrayList<ArrayList<String>>()
                it.children.forEach { area ->
                    options2.add(area.name)
                    val streets = ArrayList<String>()
                    area.children.forEach { street ->
                        streets.add(street.name)
                    }
                    areas.add(streets)
                }
                // A province with no cities still gets one "" city and one [""] area list. Index 0
                // then stays valid when the picker reads [options1][0], e.g. an empty province
                // yields options2 [""] and options3 [[""]].
                if (options2.isEmpty()) {
                    options2.add("")
                }
                if (areas.isEmpty()) {
                    areas.add(ArrayList<String>().apply {
                        add("")
                    })
                }
                options2Items.add(options2)
                options3Items.add(areas)
            }
        }

        // Any update result triggers a fresh fetch, which runs the personal observer again and
        // redraws the screen.
        myUserInfoViewModel.updateLiveData.observe(this) {
            myUserInfoViewModel.personal()
        }

        // Handles the avatar upload started by the camera or gallery flow, whose progress dialog
        // every branch closes. On success the returned attachment is put on the current record and
        // saved, and the refetch that follows loads the avatar through the attachment URL branch.
        myUserInfoViewModel.uploadLiveData.observe(this) {
            when {
                it.isSuccess -> {
                    dismissKProgressHUDDialog()
                    val old = myUserInfoViewModel.personalLiveData.value
                    old?.let { user ->

                        user.headImgAttach = it.data!!
                        myUserInfoViewModel.updatePersonal(user)

                    }
                }
                it.isFailure -> {
                    dismissKProgressHUDDialog()
                    val msg = it.message!!
                    showToast(msg)
                }
                else -> {
                    dismissKProgressHUDDialog()
                }
            }
        }

        // Result of the car query started by carOwner for status 2 or 4. The progress dialog
        // closes even when no car comes back, and a found car is handed to AddCarActivity as JSON
        // with the owner-attribute flag set.
        myUserInfoViewModel.queryCarLiveData.observe(this) { car ->
            dismissKProgressHUDDialog()
            car?.let {
                startActivity(Intent(this, AddCarActivity::class.java).apply {
                    putExtra("BUNDLE_MY_CAR_DETAIL", Gson().toJson(car))
                    putExtra("CAR_OWNER_ATTRIBUTE", true)
                })
            }
        }
    }

    // 车主认证
    fun carOwner() {
        // Routes by certification status. 2 or 4 query the car and continue in the
        // queryCarLiveData observer, 3 opens the owner-attribute screen with the stored image URL,
        // and any other status starts certification from the car type list. A toast shows if no
        // record has loaded yet.
        val person = myUserInfoViewModel.personalLiveData.value
        person?.let {
            when (it.userIdentifyStatus) {
                2 -> {
                    showKProgressHUDDialog("")
                    myUserInfoViewModel.queryCarCarIdentifyInfo()
                }
                3 -> {
                    val intent = Intent(this, CarOwnerAttributesActivity::class.java).apply {
                        putExtra("BUNDLE_MY_CAR", it.userOwnerAttributesImgUrl)
                    }
                    startActivity(intent)
                }
                4 -> {
                    showKProgressHUDDialog("")
                    myUserInfoViewModel.queryCarCarIdentifyInfo()
                }
                else -> {
                    startActivity(Intent(this, CarTypeListActivity::class.java))
                }
            }
        } ?: run {
            val msg = getString(R.string.label_person_info_empty)
            showToast(msg)
        }
    }

    // 身份认证
    fun modifyIdAuth() {
        // An already verified user only gets a toast; otherwise the ID card flow opens. A missing
        // record shows the empty-info toast, as in the other edit actions.
        val person = myUserInfoViewModel.personalLiveData.value
        person?.let {
            if (it.realNameFlag) {
                val msg = getString(R.string.label_identity_verified)
                showToast(msg)
            } else {
                navigateIDCardActivity(this)
            }
        } ?: run {
            val msg = getString(R.string.label_person_info_empty)
            showToast(msg)
        }
    }

    // 修改银行卡
    fun modifyBankCard() {
        // Bank cards need real-name verification first. A verified user without a card number goes
        // to the add-card web page and one with a card goes to the card page; an unverified user
        // gets the dialog below.
        val person = myUserInfoViewModel.personalLiveData.value
        person?.let {
            if (it.realNameFlag) {
                if (it.bankNumber.isNullOrEmpty()) {
                    navigateCommonWebActivity(
                        this, "",
                        Environments.getWebUrl(WebType.BANK_CARD_ADD),
                        true
                    )
                } else {
                    navigateCommonWebActivity(
                        this, "",
                        Environments.getWebUrl(WebType.BANK_CARD),
                        true
                    )
                }
            } else {
                showIdAuthDialog()
            }
        } ?: run {
            val msg = getString(R.string.label_person_info_empty)
            showToast(msg)
        }
    }

    /**
     * Cancel just closes the dialog; the positive button opens the ID card flow using the activity
     * as context, not the dialog.
     */
    private fun showIdAuthDialog() {
        MaterialDialog(this).show {
            message(R.string.dialog_message_id_auth)
            negativeButton(R.string.cancle)
            positiveButton(R.string.dialog_button_id_auth) {
                navigateIDCardActivity(this@MyUserInfoActivity)
            }
        }
    }

    // 修改所在地
    fun modifyCityNew() {

        // Type 2 is passed to CityChoiceActivity, and the result comes back through the inline
        // callback under request code 102.
        val bundle = Bundle().apply {
            this.putInt("BUNDLE_CITY_CHOICE_TYPE", 2)
        }

        val intent = Intent(this, CityChoiceActivity::class.java).putExtras(bundle)

        this.startActivityForResult(intent, 102) { resultOk, data ->
            if (resultOk) {
                val province = data.getStringExtra("BUNDLE_PROVINCE_CHOICE")
                val city = data.getStringExtra("BUNDLE_CITY_CHOICE")
                val code = data.getStringExtra("BUNDLE_CITY_CHOICE_CODE")

                // The label is set at once, before the save round trip, so the choice shows right
                // away; the refetch after the update then redraws it from the server.
                binding.txvCity.text = "$province" + "-" + "$city"

                // Province and city are always overwritten, but the city code only when the result
                // carries a non-empty one; otherwise the old code stays. userArea is not touched.
                val user = myUserInfoViewModel.personalLiveData.value
                user?.let {
                    it.userProvince = province
                    it.userCity = city
                    if (code.isNullOrEmpty().not()) {
                        it.userCityCode = code
                    }
                    myUserInfoViewModel.updatePersonal(it)
                }
            }
        }
    }

    /**
     * Three-level picker built from the lists filled by the province observer; the callback gets
     * one index per level and maps each back to a name.
     */
    private fun modifyCity() {

        val optionsPickerView = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, _ ->
            var optionsOne = ""
            var optionsTwo = ""
            var optionsThree = ""

            // Each level falls back to "" when its list has nothing at the chosen position path,
            // so the label and record get empty parts rather than an index lookup on an empty
            // list.
            if (options1Items.size > 0) {
                optionsOne = options1Items[options1]
            }

            if (options2Items.size > 0 &&
                options2Items[options1].size > 0
            ) {
                optionsTwo = options2Items[options1][option2]
            }

            if (options2Items.size > 0 &&
                options3Items[options1].size > 0 &&
                options3Items[options1][option2].size > 0 &&
                options3Items[options1][option2][options3] != null
            ) {
                optionsThree = options3Items[options1][option2][options3]
            }

            // Always joins three parts, e.g. "P-C-A", or "P--" when city and area are empty.
            binding.txvCity.text = "$optionsOne" + "-" + "$optionsTwo" + "-" + "$optionsThree"

            val user = myUserInfoViewModel.personalLiveData.value
            user?.let {
                // Unlike modifyCityNew, this path also writes userArea and leaves the city code
                // alone.
                it.userProvince = optionsOne
                it.userCity = optionsTwo
                it.userArea = optionsThree
                myUserInfoViewModel.updatePersonal(it)
            }
        }.setTitleText(getString(R.string.label_chioce_city))
            .setContentTextSize(16)
            .setLineSpacingMultiplier(2.5f)
            .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
            .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
            .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white))
            .build<Any>()

        // The three lists must keep the alignment built in the observer for the picker to show the
        // right children of the selected parent.
        optionsPickerView.setPicker(options1Items, options2Items, options3Items)
        // Looks up the picker library's title bar by id and gives it rounded corners; the cast
        // assumes that view is a RelativeLayout.
        val topbar = optionsPickerView.findViewById(R.id.rv_topbar) as RelativeLayout
        topbar.setBackgroundResource(R.drawable.picker_title_corner)
        optionsPickerView.show()
    }

    // 修改生日
    fun modifyBirthday() {

        // Birthday is locked once real-name verification is done; otherwise a date picker opens
        // and the chosen date is saved.
        val person = myUserInfoViewModel.personalLiveData.value
        person?.let {
            if (it.realNameFlag) {
                showToast("您已实名，不得变更生日")
            } else {
                // The flags show only year, month and day. A chosen date is formatted as
                // yyyy-MM-dd, e.g. "1990-05-03", which is the same form the personal observer
                // displays.
                val pvCustomTime: TimePickerView = TimePickerBuilder(this,
                    { date: Date?, v: View? ->
                        //选中事件回调
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        val selectedDate = sdf.format(date)

                        val user = myUserInfoViewModel.personalLiveData.value
                        user?.let { new ->
                            new.userBirthday = selectedDate
                            myUserInfoViewModel.updatePersonal(new)
                        }
                    }
                )
                    .setType(booleanArrayOf(true, true, true, false, false, false))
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
                val topbar = pvCustomTime.findViewById(R.id.rv_topbar) as RelativeLayout
                topbar.setBackgroundResource(R.drawable.picker_title_corner)

                // isDialog(true) puts the picker in a Dialog. Its container is made full width
                // with no side margins and anchored to the bottom, and the window gets a slide
                // animation and 0.3 dimming.
                val mDialog: Dialog = pvCustomTime.dialog
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                params.leftMargin = 0
                params.rightMargin = 0
                pvCustomTime.dialogContainerLayout.layoutParams = params
                val dialogWindow = mDialog.window
                // The window can be null, so the style changes only run when it exists.
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f)
                }
                pvCustomTime.show()
            }
        } ?: run {
            val msg = getString(R.string.label_person_info_empty)
            showToast(msg)
        }
    }

    // 修改邮箱
    fun modifyEmail() {

        // Passes the field key "邮箱" and the whole record as JSON to the shared edit screen. Saving
        // happens there, and the change shows here through the fetch in onResume.
        val person = myUserInfoViewModel.personalLiveData.value
        person?.let {
            val intent = Intent(this, MyUserInfoModifyActivity::class.java).apply {
                this.putExtra("BUNDLE_USER_INFO_ITEM", "邮箱")
                this.putExtra("BUNDLE_USER_INFO", Gson().toJson(it))
            }
            startActivity(intent)
        } ?: run {
            val msg = getString(R.string.label_person_info_empty)
            showToast(msg)
        }
    }

    // 修改性别
    fun modifyGender() {

        // Gender is locked once real-name verification is done. Otherwise picker index 0 saves sex
        // 1 and any other index saves 2, matching the order of genderList.
        val person = myUserInfoViewModel.personalLiveData.value
        person?.let {
            if (it.realNameFlag) {
                showToast("您已实名，不得变更性别")
            } else {
                val optionsPickerView = OptionsPickerBuilder(
                    this
                ) { option1, _, _, _ ->
                    val choice = when (option1) {
                        0 -> {
                            1
                        }
                        else -> {
                            2
                        }
                    }
                    val user = myUserInfoViewModel.personalLiveData.value
                    user?.let { new ->
                        new.userSex = choice
                        myUserInfoViewModel.updatePersonal(new)
                    }
                }.setContentTextSize(16)
                    .setLineSpacingMultiplier(2.5f)
                    .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
                    .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white))
                    .build<Any>()
                val topbar = optionsPickerView.findViewById(R.id.rv_topbar) as RelativeLayout
                topbar.setBackgroundResource(R.drawable.picker_title_corner)
                optionsPickerView.setPicker(genderList.toMutableList())

                optionsPickerView.show()
            }
        } ?: run {
            val msg = getString(R.string.label_person_info_empty)
            showToast(msg)
        }
    }

    // 修改昵称
    fun modifyNickname() {

        // Same hand-off as modifyEmail, with the field key "昵称".
        val person = myUserInfoViewModel.personalLiveData.value
        person?.let {
            val intent = Intent(this, MyUserInfoModifyActivity::class.java).apply {
                this.putExtra("BUNDLE_USER_INFO_ITEM", "昵称")
                this.putExtra("BUNDLE_USER_INFO", Gson().toJson(it))
            }
            startActivity(intent)
        } ?: run {
            val msg = getString(R.string.label_person_info_empty)
            showToast(msg)
        }
    }

    // 选择头像来源
    fun showHeaderDialog() {
        // Action sheet with two sources, album and camera; it can be dismissed by the cancel
        // control or a touch outside.
        ActionSheetDialog(this).builder()
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .addSheetItem(
                getString(R.string.label_chioce_from_photo),
                ActionSheetDialog.SheetItemColor.Blue
            ) {
                uploadAvatarFromAlbumRequest()
            }
            .addSheetItem(
                getString(R.string.label_chioce_from_camera),
                ActionSheetDialog.SheetItemColor.Blue
            ) {
                uploadAvatarFromPhotoRequest()
            }
            .show()
    }

    // 拍照获取头像
    private fun uploadAvatarFromPhotoRequest() {
        // Asks for the camera permission and shows a reason dialog first. Only when it is granted
        // does it shoot one photo, which is then cropped and compressed.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.dialog_message_permission_photograph)
                val positiveText = getString(R.string.dialog_button_ok)
                val negativeText = getString(R.string.dialog_button_cancle)
                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    PictureSelector.create(this)
                        .openCamera(SelectMimeType.ofImage())
                        .setCropEngine(ImageFileCropEngine())
                        .setCompressEngine(ImageFileCompressEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                // The upload uses cutPath, the cropped file, of the first result.
                                // The progress dialog shown here is closed by the uploadLiveData
                                // observer.
                                if (result.isNotEmpty()) {
                                    showKProgressHUDDialog("上传中")
                                    myUserInfoViewModel.uploadFile(File(result[0].cutPath))
                                }
                            }

                            // Nothing to undo on cancel, since the progress dialog is only shown
                            // after a result arrives.
                            override fun onCancel() {
                            }
                        })
                } else {
                    showToast(R.string.toast_no_camera_permission)
                }
            }
    }

    // 选择头像
    private fun uploadAvatarFromAlbumRequest() {
        // On API 35 and up the gallery opens without a runtime permission request. Older versions
        // ask for the permissions from MyPermissionUtils.imagesPermission and open the gallery
        // only if all are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            upImage()
        } else {
            PermissionX.init(this)
                .permissions(
                    MyPermissionUtils.imagesPermission()
                )
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    val message = "需要获取相册权限访问图库"
                    val positiveText = getString(R.string.dialog_button_ok)
                    val negativeText = getString(R.string.dialog_button_cancle)
                    scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        upImage()
                    } else {
                        showToast(R.string.toast_no_photo_permission)
                    }
                }
        }
    }

    // 选择图片
    private fun upImage() {
        // Single-choice gallery without a camera tile that returns on the first pick. The image is
        // compressed and cropped, and the crop path is what gets uploaded.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)// 是否显示相机按钮
            .setCompressEngine(ImageFileCompressEngine())// 图片压缩引擎
            .setSelectionMode(SelectModeConfig.SINGLE)// 多选 or 单选
            .isDirectReturnSingle(true)// 单选是否直接返回
            .setSelectorUIStyle(ImageLoaderUtils.whiteStyle(this))
            .setCropEngine(ImageFileCropEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // 结果回调
                    if (result.isNotEmpty()) {
                        showKProgressHUDDialog("上传中")
                        // Same upload hand-off as the camera path; the result arrives in the
                        // uploadLiveData observer, which closes the progress dialog.
                        myUserInfoViewModel.uploadFile(File(result[0].cutPath))
                    }
                }

                override fun onCancel() {
                    // 取消
                }
            })
    }
}
