/*
 * Second step of a car model picker: it gets a brand name, asks the view model for that brand's
 * series, lists them, and on a tap opens the third step with the brand and the chosen series. When
 * the third step reports success, this screen hands the returned model name to its own caller with
 * RESULT_OK and closes, so the choice travels back step by step. Because brand is lateinit,
 * initData must run before the code after super.onCreate reads it.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.inlineactivityresult.startActivityForResult
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityModelStepTwoBinding
import com.prilelor.newenergyandroid.model.CarDto
import com.prilelor.newenergyandroid.ui.adapter.ModelStepTwoAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.ModelListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.zhan.ktwing.ext.getDp2px
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration

class ModelStepTwoActivity : BaseActivity<ActivityModelStepTwoBinding>() {

    @BindViewModel
    lateinit var modelListViewModel: ModelListViewModel

    private lateinit var modelStepTwoAdapter: ModelStepTwoAdapter

    private lateinit var brand: String

    override fun initData() {
        super.initData()
        // A missing extra leaves brand empty rather than uninitialised.
        brand = intent.getStringExtra("BUNDLE_MODEL_NAME") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_model_step_two
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateToolbarTitle(brand)

        binding.rvModelList.apply {
            // Rows get a divider 1dp thick, inset 70dp from the left edge.
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.colorDivider),
                    size = 1.dp2px,
                    leftMargin = 70.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@ModelStepTwoActivity)

            modelStepTwoAdapter = ModelStepTwoAdapter()
            adapter = modelStepTwoAdapter

            modelStepTwoAdapter.setOnItemClickListener { adapter, view, position ->
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                // Position indexes the adapter's current list, which the seriesLiveData observer
                // fills.
                val brandDto: CarDto = modelStepTwoAdapter.data[position]
                val bundle = Bundle().apply {
                    // The brand goes forward with the series, so the third step receives both.
                    putString("BUNDLE_MODEL_NAME", brand)
                    putString("BUNDLE_SERIES", brandDto.series)
                }
                // The lambda runs with the third step's outcome; only a true flag continues the
                // chain.
                startActivityForResult(
                    Intent(this@ModelStepTwoActivity, ModelStepThreeActivity::class.java).putExtras(bundle),
                    101
                ) { resultCode, data ->
                    if (resultCode) {
                        val intent = Intent()
                        // Only the model name is passed back to this screen's caller.
                        intent.putExtra("BUNDLE_MODEL_NAME", data.getStringExtra("BUNDLE_MODEL_NAME"))
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }

        // Series are requested only after the adapter is assigned, because the observer writes
        // into it.
        modelListViewModel.seriesList(brand)

    }

    override fun dataObserver() {
        super.dataObserver()
        modelListViewModel.run {
            seriesLiveData.observe(this@ModelStepTwoActivity, {
                // Each emission replaces the whole list with a fresh mutable copy.
                modelStepTwoAdapter.setNewInstance(it.toMutableList())
            })
        }
    }

}
