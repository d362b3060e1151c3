/*
 * Shows a QR code for paying a merchant and regenerates it over time. onCreate sets up the status
 * bar, the views and the toolbar. If the user is logged in, it starts a loop that rebuilds the
 * code every minute until onDestroy cancels it; otherwise it starts the login flow. createQRCode
 * builds a payload from the user id and a timestamp, encrypts it with a public key from resources
 * and draws it as a bitmap. onResume and pull-to-refresh also call createQRCode, and the refresh
 * spinner is cleared after each render.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.util.CodeUtils
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.mvvm.IMvmActivity
import java.security.PublicKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MeowCodeActivity : AppCompatActivity(), IMvmActivity {

    /**
     * Handle of the per-minute loop. It stays null unless the user was logged in when the activity
     * was created.
     */
    private var job: Job? = null
    private lateinit var toolbar: Toolbar
    private lateinit var txvToolbarTitle: TextView
    private lateinit var emptyView: View
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var imvQRCode: ImageView
    /**
     * These fields are reassigned on every createQRCode run, so each run overwrites the values of
     * the one before.
     */
    private lateinit var newCode: String
    private lateinit var publicKey: PublicKey
    private lateinit var signature: String
    private lateinit var logo: Bitmap
    private lateinit var bitmap: Bitmap

    override fun getLayoutId(): Int {
        return R.layout.activity_meow_code
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow closes the activity, and the event still goes on to super.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
        initUI()
        initMyListener()
    }

    private fun initImmersionBar() {
        val mImmersionBar: ImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.statusBarColor(android.R.color.transparent)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.navigationBarColor(android.R.color.transparent)
        mImmersionBar.init()
    }

    private fun initUI() {
        toolbar = findViewById(R.id.toolbar)
        txvToolbarTitle = findViewById(R.id.txvToolbarTitle)
        emptyView = findViewById(R.id.emptyView)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        imvQRCode = findViewById(R.id.imvQRCode)
        toolbar.run {
            setNavigationIcon(R.drawable.ic_title_back)
            title = ""
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            txvToolbarTitle.setText(R.string.title_pay_to_merchant)
        }
        lifecycleScope.launch {
            // Spacer height scaled from a 794px-high design
            emptyView.let {
                val layoutParams = it.layoutParams
                // Multiplying before dividing keeps integer precision. For example, a 1588 px high
                // screen gives 1588 * 90 / 794 = 180 px.
                layoutParams.height =
                    (DisplayUtils.getScreenHeightPixels(CustomApplication.inst) * 90) / 794
                it.layoutParams = layoutParams
            }
        }
        // Without a login no loop starts, so the code changes only through onResume and
        // pull-to-refresh.
        if (UserManager.isLogin()) {
            loopGetInfo()
        } else JVerificationManager.jVerificationLogin(this)
    }

    private fun initMyListener() {
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = true
            createQRCode()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground redraws the code with a new timestamp.
        createQRCode()
    }

    private fun createQRCode() {
        lifecycleScope.launch {
            val personal = UserManager.getPersonal()
            // A null personal record puts the text "null" in place of the user id, because Kotlin
            // string templates render null that way.
            newCode =
                "NE1001,${personal?.userId},${Timestamp.getChinaTimestampPlusOneMinute()}"
            publicKey = Utils.getPublicKeyFromBase64EncodedString(getString(R.string.public_key))
            signature = Utils.encrypt(newCode.toByteArray(), publicKey)
            logo = BitmapFactory.decodeResource(resources, R.mipmap.icon_logo_round_white)
            bitmap =
                CodeUtils.createQRCode("99" + signature, 600, logo);
            runOnUiThread {
                imvQRCode.setImageBitmap(bitmap)
            }
            // The spinner is cleared only when a pull-to-refresh turned it on.
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    // Regenerates the code once a minute until the job is cancelled
    private fun loopGetInfo() {
        // This scope is not tied to the activity lifecycle and stops only through job.cancel in
        // onDestroy. Each pass launches createQRCode and returns at once, then waits 60000 ms,
        // which is one minute.
        job = CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            while (isActive) {
                createQRCode()
                delay(60000)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers a job that was never started because the user was not logged in.
        job?.cancel()
    }
}
