/*
 * Dialog callback that ignores its result string and starts CarTypeListActivity; checkUserIdentify
 * passes it as the prompt's left-button listener.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent

import com.prilelor.newenergyandroid.ui.activity.car.CarTypeListActivity
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener

class OpenCarTypeListListener(private val fragment: PersonalIndexFragment) :
    IDialogResultListener<String> {

    override fun onDataResult(result: String) {
        val intent = Intent(fragment.requireContext(), CarTypeListActivity::class.java)
        fragment.startActivity(intent)
    }
}
