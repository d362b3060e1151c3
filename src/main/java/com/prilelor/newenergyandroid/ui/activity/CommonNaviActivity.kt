/*
 * Hosts the app's four bottom-navigation tabs in one container, switching between them by hiding
 * and showing fragments rather than recreating them. initView builds all four fragments once into
 * mFragments, in the order home, map, shortcut functions, personal. That order must match the tab
 * indices passed to onClickItemTab. Only the home fragment is put into the container at start; the
 * rest are added the first time they are selected. Tab presses and event-bus messages both go
 * through onClickItemTab, which keeps lastFragment as the index now shown. The scan button asks
 * for camera permission before opening the scan screen, and back must be pressed twice within two
 * seconds to exit.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeScanActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.fragment.IndexIndexFragment
import com.prilelor.newenergyandroid.ui.fragment.MapIndexFragment
import com.prilelor.newenergyandroid.ui.fragment.PersonalIndexFragment
import com.prilelor.newenergyandroid.ui.fragment.ShortcutFuncIndexFragment
import com.prilelor.newenergyandroid.ui.viewmodel.CommonNaviViewModel
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.zhan.mvvm.annotation.BindViewModel

class CommonNaviActivity : BaseActivity(), View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener {

    @BindViewModel
    lateinit var commonNaviViewModel: CommonNaviViewModel

    /**
     * Tab fragments in tab-index order; it is empty until initView fills it, so switchFragment
     * must not run before then.
     */
    private var mFragments: Array<Fragment> = arrayOf()
    /**
     * Index of the fragment now visible; it starts at 0 because initView shows the home fragment
     * first.
     */
    private var lastFragment = 0
    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private var mPressedTime: Long = 0

    private var mIndexIndexFragment: IndexIndexFragment? = null
    private var mMapIndexFragment: MapIndexFragment? = null
    private var mShortcutFuncIndexFragment: ShortcutFuncIndexFragment? = null
    private var mPersonalIndexFragment: PersonalIndexFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_common_navi
    }

    override fun showToolbar(): Boolean {
        return false
    }


    override fun initView() {
        mIndexIndexFragment = IndexIndexFragment()
        mMapIndexFragment = MapIndexFragment()
        mShortcutFuncIndexFragment = ShortcutFuncIndexFragment()
        mPersonalIndexFragment = PersonalIndexFragment()

        // This order defines the indices used by onClickItemTab, switchFragment and
        // onNavigationItemSelected.
        mFragments = arrayOf(mIndexIndexFragment!!, mMapIndexFragment!!, mShortcutFuncIndexFragment!!, mPersonalIndexFragment!!)
        //添加首页
        supportFragmentManager.beginTransaction().replace(R.id.container_layout, mIndexIndexFragment!!)
            .show(mIndexIndexFragment!!)
            .commit()
        // A null tint list lets the menu icons keep their own colours instead of being tinted by
        // the bar.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).itemIconTintList = null
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnNavigationItemSelectedListener(this)
        findViewById<ImageView>(R.id.imvSweepCode).setOnClickListener(this)


    }

    override fun dataObserver() {
        super.dataObserver()
        // On a true event this moves both the bar and the content to the map tab at index 1; false
        // is ignored.
        LiveEventBus.get("EVENT_TAB_SWITCH_ORDER", Boolean::class.java).observe(this) {
            if(it) {
                val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigation)
                bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(1).itemId
                // The lastFragment check makes this a no-op if index 1 is already shown.
                onClickItemTab(1)
            }
        }

        LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java).observe(this) {
            if (it) {
                // After a login, reloads the personal data through the view model.
                commonNaviViewModel.personal()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the home fragment's charging list every time the screen returns, even when
        // another tab is visible.
        mIndexIndexFragment?.refreshChargingList()
        commonNaviViewModel.messageCount()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.prilelor.chargemew.R.id.imvSweepCode -> {
                toSweepCode()
            }
        }
    }

    /**
     * Each known tab switches the content and then refreshes that tab's fragment; unknown ids
     * return false, so the bar does not mark them selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.i_index -> {
                onClickItemTab(0)
                mIndexIndexFragment?.refreshStationList()
                mIndexIndexFragment?.refreshChargingList()
                return true
            }
            R.id.i_station -> {
                onClickItemTab(1)
                mMapIndexFragment?.refreshParams()
                return true
            }
            R.id.i_service -> {
                onClickItemTab(2)
                return true
            }
            R.id.i_mine -> {
                onClickItemTab(3)
                mPersonalIndexFragment?.updatePage()
                return true
            }
        }
        return false
    }

    override fun onBackPressed() {
        val nowTime = System.currentTimeMillis()
        // Example: a first press at 10000 ms stores 10000 and shows the toast. A second press at
        // 11500 is 1500 ms later, within 2000, so the activity finishes and the process exits. A
        // press at 12500 or later shows the toast again and restarts the timer.
        if (nowTime - mPressedTime <= 2000) {
            finish()
            System.exit(0)
        } else {
            showToast(R.string.toast_exit_app)
            mPressedTime = nowTime
        }
    }

    private fun onClickItemTab(index: Int) {
        if (lastFragment != index) {
            switchFragment(lastFragment, index)
            lastFragment = index
        }
    }

    /**
     * Hides the current tab and shows the target, adding the target to the container on its first
     * use, so each fragment keeps its state between switches. commitAllowingStateLoss lets the
     * switch go through even after state has been saved.
     */
    private fun switchFragment(lastFragment: Int, index: Int) {
        supportFragmentManager.beginTransaction().apply {
            hide(mFragments[lastFragment])
            if (!mFragments[index].isAdded) {
                add(R.id.container_layout, mFragments[index])
            }
            show(mFragments[index])
            commitAllowingStateLoss()
        }
    }

    /**
     * Only a granted camera permission opens the scan screen; a denial does nothing.
     */
    private fun toSweepCode() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.CAMERA)
            .onGranted {
                val intent = Intent(this, ChargeScanActivity::class.java)
                startActivity(intent)
            }
            .onDenied {}
            .start()
    }
}
