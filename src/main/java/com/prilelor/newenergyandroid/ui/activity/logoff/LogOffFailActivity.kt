/*
 * Lists the reasons a log-off was refused, as LogOffActivity passes them in the BUNDLE_FAIL_REASON
 * extra. initBefore reads the list into failReason. initView builds a vertical RecyclerView with
 * divider lines and gives the adapter a copy of that list.
 */
package com.prilelor.newenergyandroid.ui.activity.logoff

import android.os.Build
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityLogOffFailBinding
import com.prilelor.newenergyandroid.model.LogOffReason
import com.prilelor.newenergyandroid.ui.adapter.LogOffFailAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.zhan.ktwing.ext.dp2px
import io.cabriole.decorator.LinearDividerDecoration

class LogOffFailActivity : BaseActivity<ActivityLogOffFailBinding>() {

    private var failReason: ArrayList<LogOffReason>? = null
    private lateinit var logOffFailAdapter: LogOffFailAdapter

    override fun initBefore() {
        super.initBefore()
        // From API 33 (TIRAMISU) the class-typed overload is used, and older versions fall back to
        // the untyped call. Either way the result is null when the extra is absent.
        failReason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                "BUNDLE_FAIL_REASON",
                LogOffReason::class.java
            )
        } else {
            intent.getParcelableArrayListExtra("BUNDLE_FAIL_REASON")
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_log_off_fail
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_log_off
    }

    override fun initView() {
        super.initView()
        //初始化RecyclerView
        binding.rvLogOffFail.apply {
            // Draws 1dp lines in the line_2 colour between rows, inset 15dp from each side.
            val dividerDecoration = LinearDividerDecoration.create(
                color = ContextCompat.getColor(context, R.color.line_2),
                size = 1.dp2px,
                leftMargin = 15.dp2px,
                rightMargin = 15.dp2px,
                orientation = RecyclerView.VERTICAL
            )
            addItemDecoration(dividerDecoration)
            layoutManager = LinearLayoutManager(this@LogOffFailActivity)
            logOffFailAdapter = LogOffFailAdapter()
            adapter = logOffFailAdapter
            // toMutableList gives the adapter its own copy of the reasons. When the extra was
            // missing, null is passed instead.
            logOffFailAdapter.setNewInstance(failReason?.toMutableList())
        }
    }
}
