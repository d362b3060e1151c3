/*
 * Handles the confirmed result of the delete dialog for one test report by showing the activity's
 * progress HUD and asking orderListViewModel to delete that report's main order.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import com.prilelor.newenergyandroid.model.TestReport
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener

internal class DeleteOrderDialogListener(
    private val activity: TestReportListActivity,
    private val item: TestReport
) : IDialogResultListener<String> {

    override fun onDataResult(result: String) {
        activity.showKProgressHUDDialog("")
        // With a null mainOrderCode no delete is requested, and this method does not hide the HUD.
        item.mainOrderCode?.let {
            activity.orderListViewModel.deleteOrder(
                it
            )
        }
    }
}
