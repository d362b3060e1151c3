/*
 * Confirmation screen shown after a car is submitted. Its back button closes the screen, and first
 * opens MyCarListActivity unless the launching intent says it came from the car list.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.content.Intent
import android.os.Bundle

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCarSubmitBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class CarSubmitActivity : BaseActivity<ActivityCarSubmitBinding>() {

    /**
     * Nullable because bundle?.getBoolean yields null when the extras are absent; only an exact
     * false starts the car list.
     */
    var fromCarList: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(findViewById(R.id.llRootView))

        if(intent.hasExtra("BUNDLE_MY_CAR_LIST")){
            val bundle = intent.extras
            fromCarList = bundle?.getBoolean("BUNDLE_MY_CAR_LIST",false)
        }

        binding.btnBack.apply {
            setOnClickListener {
                // The button is disabled before the screen finishes and re-enabled 1500 ms later,
                // so rapid taps cannot start the list twice.
                isClickable = false
                if(fromCarList == false){
                    startActivity(Intent(this@CarSubmitActivity, MyCarListActivity::class.java))
                }
                finish()
                postDelayed({ isClickable = true }, 1500)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_car_submit

    override fun getToolbarTitleId() = R.string.title_car_submit
}
