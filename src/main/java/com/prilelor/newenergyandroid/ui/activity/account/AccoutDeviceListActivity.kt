/*
 * Shows the account's login devices in a vertical list and lets the user delete any of them
 * through a per-row delete icon. onCreate builds the list, passes this device's UUID string to the
 * adapter and requests the list. Each emission of loginDeviceListLiveData replaces the adapter's
 * rows. A delete tap calls deleteDevice, and any emission of delDeviceLiveData triggers a new
 * userDeviceList request, so the list refreshes through the same observer. The item_more menu
 * entry opens the device help screen.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityAccoutDeviceListBinding
import com.prilelor.newenergyandroid.device.DeviceUuidFactory
import com.prilelor.newenergyandroid.extensions.updateMeneColor
import com.prilelor.newenergyandroid.ui.adapter.DeviceListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.AccountViewModel
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration

class AccoutDeviceListActivity : BaseActivity<ActivityAccoutDeviceListBinding>() {

    @BindViewModel
    lateinit var accountViewModel: AccountViewModel

    /**
     * Assigned in onCreate; being lateinit, any use before that, such as a list emission reaching
     * the observer earlier, throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceListAdapter: DeviceListAdapter

    override fun getLayoutId(): Int
        = R.layout.activity_accout_device_list
    override fun getToolbarTitleId(): Int
        = R.string.title_device_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // UUID produced by DeviceUuidFactory for this device, turned into a string and given to
        // the adapter as its only constructor argument.
        val curDeviceId = DeviceUuidFactory(CustomApplication.inst).uuid.toString()

        with(binding.rvDeviceList) {
            // Draws a 1 dp divider, converted to pixels by dp2px, between vertical rows.
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.bg_blue_light_2),
                    size = 1.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@AccoutDeviceListActivity)
            deviceListAdapter = DeviceListAdapter(curDeviceId)
            // Only taps on the child view imvDeviceDel reach the child click listener below.
            deviceListAdapter.addChildClickViewIds(R.id.imvDeviceDel)
            deviceListAdapter.setOnItemChildClickListener { _, _, position ->
               val loginDevice = (deviceListAdapter.data)[position]
                // Only a request is sent here; the row stays until the refetch triggered by
                // delDeviceLiveData returns.
                accountViewModel.deleteDevice(loginDevice.deviceId)
            }
            adapter = deviceListAdapter
        }

        // Initial fetch; its result arrives through loginDeviceListLiveData.
        accountViewModel.userDeviceList()
    }

    override fun dataObserver() {
        super.dataObserver()

        accountViewModel.loginDeviceListLiveData.observe(this) {
            // toMutableList builds a new list, so the adapter receives a mutable list separate
            // from the emitted one.
            deviceListAdapter.setNewInstance(it.toMutableList())
        }

        accountViewModel.delDeviceLiveData.observe(this){
            //删除设备后刷新列表
            accountViewModel.userDeviceList()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_qa, menu)
        val itemHelp = menu.findItem(R.id.item_more)
        // Tints the item_more entry white.
        itemHelp.updateMeneColor(this@AccoutDeviceListActivity, R.color.colorWhite)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help screen opens only for item_more; super is still called for every item,
        // including this one.
        if (item.itemId == R.id.item_more){
            startActivity(Intent(this@AccoutDeviceListActivity, AccoutDeviceHelpActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

}
