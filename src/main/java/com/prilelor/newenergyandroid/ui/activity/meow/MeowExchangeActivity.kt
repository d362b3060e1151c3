/*
 * Shows the signed-in user's avatar, nickname and points, plus a QR code drawn from content
 * fetched through the view model, and keeps that code fresh. onCreate sets up the views and
 * listeners. If the user is logged in, it loads the avatar and starts a polling loop; otherwise it
 * starts the verification login. Fetches come from onResume, pull-to-refresh, a tap on the QR
 * image and each polling tick, and all of them call getIntegralQrcodeInfo. The results arrive in
 * the observer set up in dataObserver, which updates the points text, redraws the QR code and
 * clears the refresh spinner.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.king.zxing.util.CodeUtils
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowExchangeBinding
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.MeowIntegralCode
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MeowExchangeViewModel
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MeowExchangeActivity: BaseActivity<ActivityMeowExchangeBinding>() {
    @BindViewModel
    lateinit var meowExchangeViewModel: MeowExchangeViewModel
    private lateinit var toolbar: Toolbar
    private lateinit var txvToolbarTitle: TextView
    private lateinit var emptyView: View
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var imvQRCode: ImageView
    /**
     * Points passed in by the launching screen. They are shown until the first successful fetch
     * replaces the text, and they are 0 when the extra is missing.
     */
    private var integral: Int = 0
    private lateinit var logo: Bitmap
    private lateinit var bitmap: Bitmap
    /**
     * Handle to the polling loop so onDestroy can cancel it. It stays null when the user was not
     * logged in.
     */
    private var job: Job? = null
    override fun getLayoutId(): Int = R.layout.activity_meow_exchange

    override fun getToolbarTitleId(): Int = R.string.title_exchange_code

    override fun initData() {
        super.initData()
        integral = intent.getIntExtra("BUNDLE_MEOW_CURRENT_POINT", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        initMyListener()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Each emission is one request state. Success carries a MeowIntegralCode in data, loading
        // shows the spinner, and anything else is treated as a failure whose message is shown.
        meowExchangeViewModel.integralCodeLiveData.observe(this) {
            when {
                it.isSuccess -> {
                    // 请求成功
                    val integralCode: MeowIntegralCode = it.data as MeowIntegralCode
                    binding.txvMyIntegral.text = "我的积分：${integralCode.integral}"
                    createQRCode(integralCode.integralQrcode)
                    // The spinner is cleared here and again in createQRCode, since the QR drawing
                    // runs in its own coroutine.
                    if (swipeRefreshLayout.isRefreshing) {
                        swipeRefreshLayout.isRefreshing = false
                    }
                }
                it.isLoading -> {
                    binding.swipeRefreshLayout.isRefreshing = true
                }
                else -> {
                    // 请求失败
                    showToast(it.message!!)
                    if (swipeRefreshLayout.isRefreshing) {
                        swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        }
    }

    private fun initUI() {
        toolbar = findViewById(R.id.toolbar)
        txvToolbarTitle = findViewById(R.id.txvToolbarTitle)
        emptyView = findViewById(R.id.emptyView)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        imvQRCode = findViewById(R.id.imvQRCode)

        toolbar.setNavigationIcon(R.drawable.ic_title_back)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        txvToolbarTitle.setText(R.string.title_exchange_code)
        lifecycleScope.launch {
            val layoutParams = emptyView.layoutParams
            // The height scales with the screen height. For example, a 1588-pixel screen gives
            // 1588 * 90 / 794 = 180 pixels.
            layoutParams.height = DisplayUtils.getScreenHeightPixels(CustomApplication.Companion.inst) * 90 / 794
            emptyView.layoutParams = layoutParams
        }
        if (UserManager.isLogin()) {
            val customerUserInfo = MMKVHelper.getPersonal()
            binding.txvMyIntegral.text = "我的积分：$integral"
            binding.txvMyName.text = customerUserInfo?.userNickname
            // Avatar sources are tried in order: the server logo endpoint by attachment id, then a
            // stored image URL, then the bundled default drawable. A load error also falls back to
            // the default.
            val url: Any = if (customerUserInfo?.headImgAttach != null) {
                Environments.getRealBaseUrl() + "/app/member/personal/center/logo/" + customerUserInfo?.headImgAttach?.id
            } else {
                customerUserInfo?.headImageUrl ?: R.drawable.ic_avatar_default
            }
            val options = RequestOptions.bitmapTransform(CircleCrop())
            Glide.with(this)
                .load(url)
                .error(R.drawable.ic_avatar_default)
                .apply(options)
                .into(binding.imvUserAvatar)
            // Polling starts only for logged-in users.
            loopGetInfo()
        } else {
            JVerificationManager.jVerificationLogin(this)
        }
    }

    private fun initMyListener() {
        swipeRefreshLayout.setOnRefreshListener {
            // Sets the spinner at once so it shows before the view model reports loading.
            swipeRefreshLayout.isRefreshing = true
            meowExchangeViewModel.getIntegralQrcodeInfo()
        }
        val touchView = binding.imvQRCode
        touchView.setOnClickListener {
            // The image stays disabled for 1.5 seconds after a tap, so repeated taps cannot send
            // requests back to back.
            touchView.isClickable = false
            meowExchangeViewModel.getIntegralQrcodeInfo()
            touchView.postDelayed({ touchView.isClickable = true }, 1500)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, so coming back to the screen shows a current code.
        meowExchangeViewModel.getIntegralQrcodeInfo()
    }

    private fun createQRCode(content: String?) {
        lifecycleScope.launch {
            logo = BitmapFactory.decodeResource(this@MeowExchangeActivity.resources, R.mipmap.icon_logo_round_white)
            // Null content becomes an empty string. The code is drawn at 600 pixels with the round
            // logo embedded.
            bitmap = CodeUtils.createQRCode(content.orEmpty(), 600, logo)
            runOnUiThread { imvQRCode.setImageBitmap(bitmap) }
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun loopGetInfo() {
        // Refresh the exchange code once a minute
        job = CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            while (isActive) {
                // Waits before each request, so the first poll comes a minute after start. The
                // initial fetch comes from onResume.
                delay(60 * 1000)
                meowExchangeViewModel.getIntegralQrcodeInfo()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling loop. Without this, it would keep calling the view model after the
        // activity is destroyed.
        job?.cancel()
    }
}
