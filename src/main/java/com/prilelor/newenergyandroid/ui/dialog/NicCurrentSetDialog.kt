/*
 * Shows a bottom sheet for choosing a charging current from 6 up to a per-device maximum, using a
 * seek bar on a fixed 0..100 scale. initView works out the maximum and positions the slider, and
 * the OK button calls toSetCurrent. That method sends the value through either the server or
 * Bluetooth, depending on pileStatus, network availability, the hardware version and the Bluetooth
 * connection. Results arrive on three LiveData streams in dataObserver, which open success, retry
 * or info dialogs, or save the value locally when offline. The number shown in txvCurrentText is
 * the shared state: the slider and the device query write it, and every send path reads it.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.carlt.networklibs.utils.NetworkUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.DialogNicCurrentSetBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.model.NicCurrentSetRO
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.ui.viewmodel.CurrentSettingViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel
import com.zhan.mvvm.mvvm.IMvmFragment
import kotlin.math.ceil

/**
 * electricCurrent is the starting value in whole units; a pileStatus of -1 sends toSetCurrent and
 * the server-failure handler down the offline branches.
 */
class NicCurrentSetDialog(
    val powerType:Int = 0,
    private val electricCurrent: Int = 0,
    private val hasAdapter: Int = 0,
    val pileStatus: Int = 0
) : BottomSheetDialogFragment(), IMvmFragment {

    private lateinit var binding: DialogNicCurrentSetBinding

    @BindViewModel
    lateinit var currentSettingViewModel: CurrentSettingViewModel

    private val minCurrent = 6
    /**
     * Replaced in initView by the stored or default maximum before the slider is used.
     */
    private var maxCurrent = 32

    override fun getLayoutId(): Int = R.layout.dialog_nic_current_set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNicCurrentSetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (screen turned or process restored), it has lost its pile's
        // values, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        initView(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun dataObserver() {
        currentSettingViewModel.device2009QueryLiveData.observe(this) {
            if (it.first == 1) {
                // The device reports the current in thousandths, and integer division truncates
                // it, so 16500 shows as 16.
                val currentValue = (it.second / 1000)
                updateCurrentText(currentValue.toString())
                // This is the inverse of the slider mapping: with max 32, a current of 16 gives 10
                // / 26 * 100 = 38.46, which becomes 38.
                val process = (currentValue - minCurrent).toFloat() / (maxCurrent - minCurrent) * 100
                binding.sbProgress.progress = process.toInt()
            }
        }
        // Carries the result of the Bluetooth write, where 1 means the pile accepted it. When
        // online, the accepted value is then reported to the server with mode 1. When offline, it
        // is stored locally in thousandths along with a timestamp.
        currentSettingViewModel.device2009LiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it != null && it == 1) {
                //设置成功 或 默认设置值
                val currentSet = binding.txvCurrentText.text.toString().toInt()
                if(NetworkUtils.isAvailable()) {
                    currentSettingViewModel.currentSetting(
                        currentSet,
                        NicBleManager.deviceId,1
                    )
                }else{
                    //离线默认设置值
                    MMKVHelper.setNicCurrentSet(
                        NicCurrentSetRO(
                            currentSet * 1000,
                            NicBleManager.deviceId,1,System.currentTimeMillis()
                        )
                    )
                    showSetSuccessDialog()
                }
            } else {
                showRetryDialog("电流设置失败")
            }
        }
        // Carries the server's reply. A failure while the pile is reachable and the network is up
        // shows the server message. In every other case the failure is treated as offline: the
        // value is saved locally and reported as a success.
        currentSettingViewModel.nicCurrentLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                //设置成功 或 默认设置值
                showSetSuccessDialog()
            } else {
                //设置失败 或 默认设置值
                if(pileStatus != -1 && NetworkUtils.isAvailable()) {
                    showIKnowDialog(it.message)
                }else{
                    //离线默认设置值
                    val currentSet = binding.txvCurrentText.text.toString().toInt()
                    MMKVHelper.setNicCurrentSet(
                        NicCurrentSetRO(
                            currentSet * 1000,
                            NicBleManager.deviceId,1,System.currentTimeMillis()
                        )
                    )
                    showSetSuccessDialog()
                }

            }
        }
    }

    private fun initView(view: View) {
        initListener(view)
        // A stored maximum of -1 means none is saved. Type PT_3 then falls back to 10 with an
        // adapter or 16 without one, and every other type falls back to 32.
        maxCurrent = MMKVHelper.getNicCurrentMax(powerType,hasAdapter)
        if(maxCurrent == -1){
            maxCurrent = if(PowerType.PT_3.value == powerType){
                 if(hasAdapter == 1 )  10 else 16
            }else{
                32
            }
        }
        // This is the progress step for one unit of current, rounded up. With max 16 it is 100 /
        // 10 = 10; with max 32 it is 100 / 26 = 3.85, rounded up to 4.
        val increasePerStep = ceil(100.0 / (maxCurrent - minCurrent))
        binding.sbProgress.max = 100
        binding.sbProgress.keyProgressIncrement = increasePerStep.toInt()
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // With max 32, progress 38 gives 6 + 26 * 0.38 = 15.88, rounded up to 16. This
                // matches the value that produced 38, so the mapping round-trips. Progress 100
                // gives exactly maxCurrent.
                val currentField = minCurrent + (maxCurrent - minCurrent).toFloat() * progress / 100
                updateCurrentText(ceil(currentField.toDouble()).toInt().toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The OK button becomes usable only once the user releases the slider, so the
                // initial value cannot be sent unchanged.
                updateBtnOkState(true)
            }

        })
        // This runs after initListener. setOnClickListener has already made the button clickable,
        // so the early-return check in updateBtnOkState does not skip this first disable.
        updateBtnOkState(false)
        updateCurrentText(electricCurrent.toString())
        // Uses the same formula as the query observer. SeekBar clamps any result outside 0..100,
        // for example when electricCurrent is below 6.
        val process = (electricCurrent - minCurrent).toFloat() / (maxCurrent - minCurrent) * 100
        binding.sbProgress.progress = process.toInt()
        // A tip text is shown only for PT_11 and PT_16; every other type hides it.
        if(powerType == PowerType.PT_3.value){
            binding.txvCurrentTips.gone()
        }else if(powerType == PowerType.PT_11.value){
            binding.txvCurrentTips.fromHtml( getString(R.string.label_current_tips_11))
        }else if(powerType == PowerType.PT_16.value){
            binding.txvCurrentTips.fromHtml( getString(R.string.label_current_tips_16))
        }else{
            binding.txvCurrentTips.gone()
        }

    }

    private fun initListener(view: View) {
        binding.txvCloseSet.setOnClickListener { dismiss() }
        binding.txvOkSet.setOnClickListener {
            toSetCurrent()
        }
    }


    /**
     * Choosing retry runs toSetCurrent again with whatever value is currently displayed.
     */
    private fun showRetryDialog(content:String){
        val dialog = CommonBlackDialog(
            title = "温馨提示",
            message = content,
            btnCancelText = "关闭",
            btnOkText = "重试"
        )
        dialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener{
            override fun onDialogOK() {
                toSetCurrent()
            }

            override fun onDialogCancel() {

            }

        })
        dialog.show(childFragmentManager, "CommonBlackDialog")
    }
    /**
     * Its OK button dismisses this whole bottom sheet, not just the child dialog.
     */
    private fun showSetSuccessDialog(){
        val dialog = CommonBlackDialog(
            title = "温馨提示",
            message = "电流设置成功！",
            btnCancelText = null,
            btnOkText = "知道了"
        )
        dialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener{
            override fun onDialogOK() {
                dismiss()
            }

            override fun onDialogCancel() {

            }

        })
        dialog.show(childFragmentManager, "CommonBlackDialog")
    }

    /**
     * When Utils.versionCompare returns a positive value for 02.00.00 against the hardware version
     * with "V" removed, setting is refused. A null or empty version skips this check.
     */
    private fun toSetCurrent() {
        val versionName = NicBleManager.bleBasicParam.currentHardVersion
        if (!versionName.isNullOrEmpty()) {
            if (Utils.versionCompare("02.00.00", versionName.replace("V", "") ) > 0) {
                showIKnowDialog(getString(R.string.toast_low_version))
                return
            }
        }
        // Reads the displayed value rather than the slider progress, so a value set by the device
        // query is sent as shown.
        val currentSet = binding.txvCurrentText.text.toString().toInt()
        if(pileStatus != -1 && NetworkUtils.isAvailable()) {
            //云端设置
            // 0 为联网设置 1 蓝牙设置
            if (!versionName.isNullOrEmpty() && Utils.versionCompare("02.05.00", versionName.replace("V", "") ) > 0) {
                if (NicBleManager.isConnected()){
                    BleLoadingDialogHelper.showKProgressHUDDialog(requireContext(),
                        message = "设置中",
                        second = 30,
                        cancelListener = object : BleLoadingDialogHelper.TimeOutCallBack {
                            override fun timeOut() {
                                showRetryDialog("桩体无响应")
                            }
                        }
                    )
                    currentSettingViewModel.toBleCurrentSetting(currentSet)
                }else{
                    showIKnowDialog(getString(R.string.toast_low_version_25))
                }
            } else {
                // No timeout callback is given here; the loading dialog is closed by the
                // nicCurrentLiveData observer.
                BleLoadingDialogHelper.showKProgressHUDDialog(requireContext(), message = "设置中")
                currentSettingViewModel.currentSetting(
                    currentSet,
                    NicBleManager.deviceId,
                    0
                )
            }

        }else{
            //离线默认为蓝牙设置
            if (!NicBleManager.isConnected()){
                showToast(R.string.toast_go_to_connect_ble)
                return
            }
            BleLoadingDialogHelper.showKProgressHUDDialog(requireContext(),
                 message = "设置中",
                second = 30,
                cancelListener = object : BleLoadingDialogHelper.TimeOutCallBack {
                    override fun timeOut() {
                        showRetryDialog("桩体无响应")
                    }
                }
            )
            currentSettingViewModel.toBleCurrentSetting(currentSet)
        }
    }


    private fun updateCurrentText(current: String) {
        binding.txvCurrentText.setText(current)
    }

    private fun updateBtnOkState(isEnable: Boolean) {

        // isClickable doubles as the enabled flag, so repeated calls with the same state skip
        // redrawing the gradient.
        if (binding.txvOkSet.isClickable == isEnable) return
        if (isEnable) {
            binding.txvOkSet.delegate.setGradientDrawable(
                ContextCompat.getColor(requireContext(), R.color.btnStartColor),
                ContextCompat.getColor(requireContext(), R.color.btnMiddleColor),
                ContextCompat.getColor(requireContext(), R.color.btnEndColor),
                "LEFT_RIGHT"
            )
            binding.txvOkSet.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_black_4
                )
            )
        } else {
            binding.txvOkSet.delegate.setGradientDrawable(
                ContextCompat.getColor(requireContext(), R.color.btn_enable_color),
                ContextCompat.getColor(requireContext(), R.color.btn_enable_color),
                ContextCompat.getColor(requireContext(), R.color.btn_enable_color),
                "LEFT_RIGHT"
            )
            binding.txvOkSet.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.txt_enable_color
                )
            )
        }

        // A non-clickable view does not dispatch its click listener, so this is what actually
        // blocks toSetCurrent while the button is disabled.
        binding.txvOkSet.isClickable = isEnable
    }

    /**
     * Closing this info dialog with OK also dismisses the bottom sheet. content may be null when
     * the server reply carries no message.
     */
    private fun showIKnowDialog(content: String?) {
        val commonDialog = CommonBlackDialog(
            title = "温馨提示",
            message = content,
            btnCancelText = null,
            btnOkText = getString(R.string.know)
        )
        commonDialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
            override fun onDialogCancel() {

            }

            override fun onDialogOK() {
                dismiss()
            }

        })
        commonDialog.show(childFragmentManager, "CommonBlackDialog")

    }


}
