/*
 * Each time the timer runs this task, it asks the view model for the payment status.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import java.util.TimerTask

/**
 *支付状态轮询任务
 */
internal class PayStatusLoopTask(val payOrderCode: String?, val viewModel: PayListViewModel) :
    TimerTask() {
    override fun run() {
        // A null order code makes every run do nothing.
        payOrderCode?.let { viewModel.getPayStatus(it) }
    }
}
