/*
 * Lists the family accounts tied to one device and lets the user open, add or delete them. The
 * device id comes from the launching Intent in initData. The list is reloaded for that id on
 * resume, on pull-to-refresh and after a delete, and dataObserver feeds each result into the
 * adapter. That same result also sets isAdmin, which decides whether the bottom add bar shows,
 * whether a long press offers deletion, and what the edit screen is told. A confirmed delete goes
 * through the view model, and its result triggers a toast and another reload.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.family

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityFamilyAccountsBinding
import com.prilelor.newenergyandroid.model.Family
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.adapter.FamilyAccountsAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.FamilyViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel

import io.cabriole.decorator.LinearDividerDecoration

class FamilyAccountsActivity : BaseThemeActivity<ActivityFamilyAccountsBinding>() {


    @BindViewModel
    lateinit var familyViewModel: FamilyViewModel

    lateinit var myAppTheme: ParentTheme
    /**
     * Becomes an empty string when the extra is missing, and is passed unchanged to every list
     * request and to both add and edit screens.
     */
    lateinit var deviceId: String
    private lateinit var familyAccountsAdapter: FamilyAccountsAdapter
    /**
     * Set to true only when the latest successful load holds an entry with both isMe and isAdmin
     * equal to 1; a failed load leaves the previous value in place.
     */
    private var isAdmin: Boolean = false


    override fun syncTheme(appTheme: AppTheme) {
        this.myAppTheme = appTheme as ParentTheme
        commonSync(this.myAppTheme)
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_family_account
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_accounts
    }

    override fun initData() {
        super.initData()
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID") ?: ""
    }

    override fun initView() {
        super.initView()
        // Read from the same ThemeManager source as getStartTheme; the cast assumes the current
        // theme is a ParentTheme, and the empty views below take their text colour from it.
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme

        // Draws a 1 dp divider between rows, starting 60 dp in from the left edge.
        binding.rvFamilyAccounts.addItemDecoration(
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(binding.rvFamilyAccounts.context, R.color.bg_blue_light_1),
                size = 1.dp2px,
                leftMargin = 60.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        binding.rvFamilyAccounts.layoutManager = LinearLayoutManager(this)
        familyAccountsAdapter = FamilyAccountsAdapter()
        familyAccountsAdapter.setTheme(ThemeManager.getInstance().currentTheme)
        binding.rvFamilyAccounts.adapter = familyAccountsAdapter

        familyAccountsAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            // Only this tap path goes through FastClickUtils, so rapid repeat taps are dropped
            // before an edit screen opens.
            val item = familyAccountsAdapter.data[position]
            val intent = Intent(this, FamilyAccountAddActivity::class.java)
            intent.putExtra("BUNDLE_DEVICE_ID", deviceId)
            // The entry is passed as JSON, so the receiving screen must parse it back into a
            // Family with Gson.
            intent.putExtra("BUNDLE_FAMILY", Gson().toJson(item))
            intent.putExtra("BUNDLE_FAMILY_IS_ADMIN", isAdmin)
            startActivity(intent)
        }
        familyAccountsAdapter.setOnItemLongClickListener { _, _, position ->
            val item = familyAccountsAdapter.data[position]
            // Returning true consumes the long press. That happens only when the current user is
            // admin and the pressed entry is not an admin, so admin entries never reach the delete
            // dialog; otherwise false lets the event pass on.
            return@setOnItemLongClickListener if (isAdmin && item.isAdmin != 1) {
                showFamilyDel(item)
                true
            } else {
                false
            }
        }

        // The bottom bar gets a drawn shadow for every theme whose id is not 1.
        if (ThemeManager.getInstance().currentTheme.id() != 1) {
            ShadowDrawable.setShadowDrawable(
                binding.llBottomLayout,
                Color.parseColor("#FFFFFF"),
                0,
                Color.parseColor("#0A0C1D42"),
                5.dp2px,
                0,
                (-6).dp2px
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means edits or additions made on FamilyAccountAddActivity
        // appear when the user comes back.
        familyViewModel.personalPileFamilyList(deviceId)
    }

    override fun initListener() {
        super.initListener()
        binding.srlRefresh.setOnRefreshListener { familyViewModel.personalPileFamilyList(deviceId) }

        binding.txvAddFamily.setOnClickListener {
            // Block repeated taps until the delayed re-enable runs
            binding.txvAddFamily.isClickable = false
            val intent = Intent(this, FamilyAccountAddActivity::class.java)
            intent.putExtra("BUNDLE_DEVICE_ID", deviceId)
            startActivity(intent)
            // The add button is re-enabled 1500 ms after the tap.
            binding.txvAddFamily.postDelayed({
                binding.txvAddFamily.isClickable = true
            }, 1500)
        }

    }

    override fun dataObserver() {
        super.dataObserver()
        familyViewModel.familyListLiveData.observe(this, {
            // The spinner stops on both success and failure.
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.isRefreshing = false
            }
            if (it.isSuccess()) {
                val data = it.data
                isAdmin = false
                binding.llBottomLayout.visibility = View.GONE
                if (data?.isNotEmpty() == true) {
                    familyAccountsAdapter.setNewInstance(data.toMutableList())
                    // The loop does not stop early; any one matching entry is enough to grant
                    // admin.
                    data.forEach { family ->
                        if (family.isMe == 1 && family.isAdmin == 1) {
                            isAdmin = true
                            binding.llBottomLayout.visible()
                        }
                    }
                } else {
                    // A null or empty list clears the rows and shows the empty layout with its
                    // default title.
                    val emptyView =
                        LayoutInflater.from(this).inflate(R.layout.view_empty_content, null)
                    val txv = emptyView.findViewById<TextView>(R.id.txvEmptyTitle)
                    txv.setTextColor(myAppTheme.activityTitleTextColor(this))
                    familyAccountsAdapter.setNewInstance(null)
                    familyAccountsAdapter.setEmptyView(emptyView)
                }
            } else {
                // A failure uses the same empty layout but shows the network-error text; isAdmin
                // and the bottom bar keep their earlier state.
                val emptyView =
                    LayoutInflater.from(this).inflate(R.layout.view_empty_content, null)
                val txv = emptyView.findViewById<TextView>(R.id.txvEmptyTitle)
                txv.text = getString(R.string.label_network_error)
                txv.setTextColor(myAppTheme.activityTitleTextColor(this))
                familyAccountsAdapter.setNewInstance(null)
                familyAccountsAdapter.setEmptyView(emptyView)
            }
        })

        // Each emission shows the success toast and then reloads the list for the same device.
        familyViewModel.familyDelLiveData.observe(this, {
            showToast(R.string.toast_delete_success)
            familyViewModel.personalPileFamilyList(deviceId)
        })
    }

    /**
     * Only the positive button sends the delete, using the entry's familyId; the negative button
     * sends nothing.
     */
    private fun showFamilyDel(item: Family) {
        val delDialog = MaterialDialog(this)
        delDialog.message(R.string.dialog_message_del_family)
        delDialog.negativeButton(R.string.cancle)
        delDialog.positiveButton(R.string.ok) {
            familyViewModel.personalPileFamilyDel(item.familyId)
        }
        delDialog.show()
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }
}
