/*
 * Lets the user pick one charging socket type from codes handed in by the caller, and returns the
 * pick as the activity result. onCreate parses a JSON integer list from the
 * "BUNDLE_ADVANCE_AMOUNT" extra, turns each code into a GunSupportType with a label from getName,
 * and shows them through DeviceTypeAdapter. The adapter keeps the selection in its choice
 * property. Submit sends that choice back with RESULT_OK, and cancel closes the screen without
 * setting a result.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityDeviceTypeChoseBinding
import com.prilelor.newenergyandroid.model.GunSupportType
import com.prilelor.newenergyandroid.ui.adapter.DeviceTypeAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.zhan.ktwing.ext.dp2px
import io.cabriole.decorator.LinearMarginDecoration

class DeviceTypeChoseActivity : BaseActivity<ActivityDeviceTypeChoseBinding>() {
    private val gunSupportTypeList: MutableList<GunSupportType> = mutableListOf()
    lateinit var deviceTypeAdapter: DeviceTypeAdapter
    override fun getLayoutId(): Int
        = R.layout.activity_device_type_chose
    override fun getToolbarTitleId(): Int
        = R.string.title_device_type_chose

    /**
     * Codes 1 to 4 map to fixed socket labels. Any other code gets an empty label but still
     * appears as a row.
     */
    private fun getName(type: Int): String {
        return when (type) {
            2 -> "双快充插座"
            3 -> "只有快充插座"
            4 -> "只有慢充插座，带快充转接头"
            1 -> "快充插座、慢充插座分离"
            else -> ""
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val typeList = intent.extras?.getString("BUNDLE_ADVANCE_AMOUNT")
        // Expects a JSON array of ints, so "[2,4]" yields two rows labelled by codes 2 and 4, in
        // that order.
        val typeList2:List<Int> = Gson().fromJson(typeList, object :TypeToken<List<Int>>(){}.type)
        for (type in typeList2){
            gunSupportTypeList.add(GunSupportType(type,getName(type)))
        }
        binding.rvMyCarList.addItemDecoration(
            LinearMarginDecoration(
                left = 10.dp2px,
                top = 8.dp2px,
                right = 10.dp2px,
                bottom = 8.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        binding.rvMyCarList.layoutManager = LinearLayoutManager(this)

        deviceTypeAdapter = DeviceTypeAdapter()

        // A tap passes the tapped row's record to updateChoice, so the selection lives only in the
        // adapter.
        deviceTypeAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val record = deviceTypeAdapter.data[position]
            deviceTypeAdapter.updateChoice(record)
        }
        binding.rvMyCarList.adapter = deviceTypeAdapter
        deviceTypeAdapter.setNewInstance(gunSupportTypeList)
        // Buttons are disabled for 1.5s after a click to avoid repeated taps
        val txvCancel = binding.txvCancel
        txvCancel.setOnClickListener {
            txvCancel.isClickable = false
            finish()
            txvCancel.postDelayed({ txvCancel.isClickable = true }, 1500L)
        }
        val txvSubmit = binding.txvSubmit
        txvSubmit.setOnClickListener {
            txvSubmit.isClickable = false
            // With nothing chosen, a toast is shown and the screen stays open, while the button is
            // still re-enabled after 1.5s.
            if (null == deviceTypeAdapter.choice) {
                showToast("请选择充电插座类型")
            } else {
                val mIntent = Intent()
                // The result reuses the input key, but it carries one serialized GunSupportType
                // object rather than a list of codes.
                mIntent.putExtra("BUNDLE_ADVANCE_AMOUNT",
                    Gson().toJson(deviceTypeAdapter.choice))
                setResult(Activity.RESULT_OK, mIntent)
                finish()
            }
            txvSubmit.postDelayed({ txvSubmit.isClickable = true }, 1500L)
        }
    }

    /**
     * Only defers to the base class.
     */
    override fun onResume() {
        super.onResume()
    }
}
