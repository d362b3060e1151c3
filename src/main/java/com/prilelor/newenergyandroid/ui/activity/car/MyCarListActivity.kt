/*
 * Shows the user's cars in a pull-to-refresh list and sends taps on each row to editing, an
 * ID-capture screen or a confirmed delete. Every resume and every swipe turns the refresh spinner
 * on and asks the view model for the list. The LiveData observer then either fills the adapter or
 * clears it and shows an empty view, and turns the spinner off. The bottom button and the empty
 * view's button both open AddCarActivity, each blocking repeat taps for 1.5 seconds.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCameraActivity
import com.prilelor.newenergyandroid.ui.adapter.MyCarAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.MyCarListViewModel
import com.prilelor.newenergyandroid.databinding.ActivityMyCarBinding
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class MyCarListActivity : BaseActivity<ActivityMyCarBinding>(),
    OnItemChildClickListener {
    @BindViewModel
    lateinit var myCarListViewModel: MyCarListViewModel

    private lateinit var myCarAdapter: MyCarAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.rvMyCarList.apply {
            addItemDecoration(
                LinearMarginDecoration(
                    10.dp2px, 8.dp2px, 10.dp2px, 8.dp2px,
                    orientation = LinearLayout.VERTICAL
                )
            )

            layoutManager = LinearLayoutManager(this@MyCarListActivity)
            myCarAdapter = MyCarAdapter().apply {
                // Only views registered here reach onItemChildClick, so a new clickable row view
                // must be added to this list too.
                addChildClickViewIds(R.id.rlDelStation, R.id.content, R.id.btnApply)
                setOnItemChildClickListener(this@MyCarListActivity)
            }

            adapter = myCarAdapter
        }

        binding.txvAddCar.apply {
            // 不允许快速点击两次，防止显示添加页面弹出多个
            setOnClickListener {
                isClickable = false
                startActivity(Intent(this@MyCarListActivity, AddCarActivity::class.java))
                postDelayed({ isClickable = true }, 1500)
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            myCarListViewModel.myCarList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again on returning from AddCarActivity or IDCameraActivity, so
        // changes made there show up in the list.
        binding.swipeRefreshLayout.isRefreshing = true
        myCarListViewModel.myCarList()
    }

    override fun dataObserver() {
        super.dataObserver()
        myCarListViewModel.carListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                // setNewInstance replaces the adapter's whole list with the received one.
                myCarAdapter.setNewInstance(it)
                binding.bottomLayout.visible()
            } else {
                // Clears the old rows in place before the empty view is set, so no stale cars stay
                // visible. The bottom layout is hidden because the empty view carries its own add
                // button.
                myCarAdapter.data.clear()
                myCarAdapter.notifyDataSetChanged()
                showEmptyView(myCarAdapter)
                binding.bottomLayout.gone()
            }

            // Ends the spinner that onResume or the swipe listener turned on, whichever result
            // came back.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun showEmptyView(myAdapter: MyCarAdapter) {
        // A new empty view is inflated for each empty result and replaces the one set before.
        val view = LayoutInflater.from(this).inflate(R.layout.view_empty_car, null)
        val txvAddCar = view.findViewById<View>(R.id.txvAddCar)
        txvAddCar.apply {
            // 不允许快速点击两次，防止显示添加页面弹出多个
            setOnClickListener {
                isClickable = false
                startActivity(Intent(this@MyCarListActivity, AddCarActivity::class.java))
                postDelayed({ isClickable = true }, 1500)
            }
        }

        myAdapter.setEmptyView(view)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes straight into the adapter's data.
        val myCar = myCarAdapter.data[position]
        when (view.id) {
            R.id.content -> {
                // Opens AddCarActivity with the car's id and the list flag, rather than the plain
                // add screen that the buttons open.
                val nextIntent = Intent(this, AddCarActivity::class.java)
                nextIntent.putExtra(
                    "BUNDLE_MY_CAR_ID",
                    myCar.id
                )
                nextIntent.putExtra("BUNDLE_MY_CAR_LIST", true)
                startActivity(nextIntent)
            }
            R.id.btnApply -> {
                val intent = Intent(this, IDCameraActivity::class.java)
                intent.putExtra("BUNDLE_MY_CAR_ID", myCar.id)
                // The whole car is serialized with Gson so the camera screen receives its details
                // along with the id.
                intent.putExtra("BUNDLE_MY_CAR_DETAIL", Gson().toJson(myCar))
                intent.putExtra("BUNDLE_MY_CAR_LIST", true)
                intent.putExtra("BUNDLE_ID_FRONT_OR_BACK", "Vermicelli")
                startActivity(intent)
            }
            R.id.rlDelStation -> {
                // A car with a null id gets no dialog, so the delete tap does nothing.
                if (myCar.id != null) {
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        title = getString(if (myCar.identifyStatus == 3) R.string.dialog_message_delete_order else R.string.dialog_title_warm_tips),
                        msg = SpannableString(getString(if (myCar.identifyStatus == 3) R.string.dialog_message_delete_car2 else R.string.dialog_message_delete_car)),
                        finishText = getString(R.string.ok),
                        cancelText = getString(R.string.cancle),
                        onResultListener = object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                // The result string is ignored. Any confirmation deletes this car
                                // by its id through the view model.
                                myCarListViewModel.deleteCar(myCar.id)
                            }
                        }, cancelable = true
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_my_car

    override fun getToolbarTitleId(): Int = R.string.title_my_car_list
}
