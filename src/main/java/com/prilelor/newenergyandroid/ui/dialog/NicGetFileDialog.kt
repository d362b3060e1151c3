/*
 * Shows a 300dp square progress dialog, which cannot be cancelled, for a WorkManager job found by
 * its id. While the job runs, the percentage text and circular bar follow its progress value,
 * capped at 100. On success or failure the dialog closes itself and reports to the listener,
 * passing the worker's reason on failure. Observation is registered in onCreateDialog before the
 * views are inflated. The listener must be set before the job finishes.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.prilelor.newenergyandroid.R
import com.zhan.ktwing.ext.dp2px
import java.util.UUID

class NicGetFileDialog(private val uuid: UUID = UUID(0, 0)) : DialogFragment() {
    private lateinit var pgbGetFile: CircularProgressBar
    private lateinit var txvGetFileProgress: TextView
    private lateinit var onDialogListener: OnDialogListener

    override fun onStart() {
        super.onStart()
        // The size is set in onStart because the dialog's window exists by then; 300dp is
        // converted to pixels for both width and height.
        dialog?.window?.setLayout(300.dp2px, 300.dp2px)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Made again by the system (screen turned or process restored), it has lost its work id and
        // listener, so it closes itself instead of watching the work.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        else listenWorker(uuid)
        return showGetFileDialog()
    }

    @SuppressLint("InflateParams")
    private fun showGetFileDialog(): Dialog {
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_nic_get_file, null)
        pgbGetFile = dialogView.findViewById(R.id.pgbGetFile)
        txvGetFileProgress = dialogView.findViewById(R.id.txvGetFileProgress)
        val dialog = AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
            .setCancelable(false)
            .setView(dialogView)
            .create()
        return dialog
    }

    private fun listenWorker(uuid: UUID) {
        val workInfoLiveData = WorkManager.getInstance(requireContext())
            .getWorkInfoByIdLiveData(uuid)
        // The fragment is the lifecycle owner, so updates arrive only while it is started and stop
        // when it is destroyed.
        workInfoLiveData.observe(this) { workInfo ->
            if (workInfo != null) {
                when (workInfo.state) {
                    WorkInfo.State.RUNNING -> {
                        // This is 0 when the worker has not set the key.
                        val progress = workInfo.progress.getInt("BUNDLE_BLE_FILE_PROGRESS", 0)
                        // Values above 100 are clamped, so 130 shows as 100%; values below 100
                        // pass through unchanged.
                        val progreess = if (progress >= 100) {
                            100
                        } else {
                            progress
                        }
                        // This guards against an update arriving before showGetFileDialog has
                        // assigned the views, since observation is registered first.
                        if (::pgbGetFile.isInitialized) {
                            txvGetFileProgress.text = "$progreess%"
                            pgbGetFile.progress = progreess.toFloat()
                        }
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        dismiss()
                        onDialogListener.onGetFileSuccess()
                    }
                    WorkInfo.State.FAILED -> {
                        // This is null when the worker put no reason in its output.
                        val failReason =
                            workInfo.outputData.getString("BUNDLE_BLE_GET_ORDER_FAIL_REASON")
                        // The dialog is dismissed before the callback, as in the success branch.
                        dismiss()
                        onDialogListener.onGetFileFail(failReason)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun setOnDialogListener(dialogListener: OnDialogListener) {
        onDialogListener = dialogListener
    }

    interface OnDialogListener {
        fun onGetFileFail(reason: String?)
        fun onGetFileSuccess()
    }
}
