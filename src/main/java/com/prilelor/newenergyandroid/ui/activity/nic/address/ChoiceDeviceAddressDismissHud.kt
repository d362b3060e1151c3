/*
 * Wraps the activity's progress HUD dismissal in a suspend function.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.address

private suspend fun ChoiceDeviceAddressActivity.dismissKProgressHUDDialogSuspend(){
    dismissKProgressHUDDialog()
}
