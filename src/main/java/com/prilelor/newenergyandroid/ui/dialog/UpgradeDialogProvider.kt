/*
 * Builds and shows the upgrade prompt for CommonDialogFragment. getDialog inflates the layout,
 * fills the title, notes and cancel label from the UpgradeInfoRsp, and wires the cancel and
 * confirm buttons to their listeners. A fresh ObjectRef is created for each dialog and passed to
 * the confirm listener, which later stores the DownloadRequest in it for the download-state
 * listeners to share.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.chiclaim.android.downloader.DownloadRequest
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.model.UpgradeInfoRsp
import com.prilelor.newenergyandroid.widget.RoundTextView
import kotlin.jvm.internal.Ref

/**
 * 升级Dialog显示
 */
class UpgradeDialogProvider(private val model:UpgradeInfoRsp, private val activity: Activity) : CommonDialogFragment.OnCallDialog {

    override fun getDialog(context: Context?): Dialog {

        // Holds null until the confirm tap creates the request.
        val requestRef = Ref.ObjectRef<DownloadRequest>()
        val view: View = LayoutInflater.from(context).inflate(R.layout.upgrade_dialog, null)
        // show() displays the dialog right away; the application context is used when none is
        // given.
        val dialog = AlertDialog.Builder(context ?: CustomApplication.inst)
            .setView(view).show()



        val betaTitle = view.findViewById<TextView>(R.id.beta_title)
        // Passed to ConfirmClickListener both as the view it locks and as the button the download
        // listener relabels.
        val betaConfirmButton = view.findViewById<RoundTextView>(R.id.beta_confirm_button)
        val betaCancelButton = view.findViewById<TextView>(R.id.beta_cancel_button)
        val betaUpgradeFeature = view.findViewById<TextView>(R.id.beta_upgrade_feature)

        // 使 textview 可滚动
        betaUpgradeFeature.movementMethod = ScrollingMovementMethod()

            // Example: versionNumber "2.1" gives "V2.1"; null or empty gives "Vlast".
            betaTitle.text ="V"+(if (model.versionNumber.isNullOrEmpty()) "last" else model.versionNumber)
       
            // Turns literal backslash-n pairs in upgradeTip into real line breaks, so one string
            // shows as several lines.
            betaUpgradeFeature.text =if (model.upgradeTip.isNullOrEmpty()) "" else model.upgradeTip!!.replace("\\n","\n")
              betaCancelButton.text=if (model.forceUpgrade==null || model.forceUpgrade!=1) "以后再说" else "退出应用"
            // For a forced upgrade the cancel button is hidden, so the prompt offers no cancel
            // button.
            if (model.forceUpgrade!=null && model.forceUpgrade==1) betaCancelButton.gone()
        
        // 取消
        betaCancelButton.setOnClickListener(UpgradeCancelClickListener(betaCancelButton,dialog,model,activity))


        // 确定
        betaConfirmButton.setOnClickListener(ConfirmClickListener(betaConfirmButton,model,requestRef,betaConfirmButton))


        return dialog


    }

}
