/*
 * Third step of picking a car model: it lists the models for a brand and series passed in the
 * intent and returns the tapped one to the caller. initData reads the brand and series, and
 * onCreate sets up the list and asks ModelListViewModel for the models. dataObserver then loads
 * each emitted list into the adapter. A tap on a row that is not a year header sends that row's
 * car data back as JSON with RESULT_OK and closes the screen.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityModelStepTwoBinding
import com.prilelor.newenergyandroid.model.CarSeries
import com.prilelor.newenergyandroid.ui.adapter.ModelStepThreeAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.ModelListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

import io.cabriole.decorator.LinearDividerDecoration

class ModelStepThreeActivity : BaseActivity<ActivityModelStepTwoBinding>() {

    @BindViewModel
    lateinit var modelListViewModel: ModelListViewModel

    private lateinit var brand: String
    private lateinit var series: String

    private lateinit var modelStepThreeAdapter: ModelStepThreeAdapter

    override fun initData() {
        super.initData()
        // orEmpty turns a missing extra into an empty string, so brand and series are never null
        // when the request is sent.
        brand = intent.getStringExtra("BUNDLE_MODEL_NAME").orEmpty()
        series = intent.getStringExtra("BUNDLE_SERIES").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar title shows the series name passed in, not a fixed string resource.
        updateToolbarTitle(series)

        binding.rvModelList.apply {
            addItemDecoration(
                LinearDividerDecoration.create(
                    ContextCompat.getColor(this.context, R.color.colorDivider),
                    1.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@ModelStepThreeActivity)
            // The adapter starts empty; rows appear only after lastListLiveData emits.
            modelStepThreeAdapter = ModelStepThreeAdapter(ArrayList())
            adapter = modelStepThreeAdapter
            modelStepThreeAdapter.setOnItemClickListener { _, _, idx ->
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                val item = modelStepThreeAdapter.data[idx]

                //过滤掉头部信息
                if (item.itemType == CarSeries.YEAR) return@setOnItemClickListener

                val dataIntent = Intent().apply {
                    // The result reuses the "BUNDLE_MODEL_NAME" key that carried the brand in; it
                    // now holds the selected carDto as Gson JSON.
                    putExtra("BUNDLE_MODEL_NAME", Gson().toJson(item.carDto))
                }
                setResult(Activity.RESULT_OK, dataIntent)
                finish()
            }
        }

        //请求数据
        modelListViewModel.modelList(brand, series)
    }

    override fun dataObserver() {
        super.dataObserver()
        // Each emission replaces the adapter's whole data set with a mutable copy of carList;
        // nothing is appended.
        modelListViewModel.lastListLiveData.observe(this) { carList ->
            modelStepThreeAdapter.setNewInstance(carList.toMutableList())
        }
    }

    override fun getLayoutId() = R.layout.activity_model_step_two
}
