package com.prilelor.newenergyandroid.ui.activity.charge

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.DualChargeDeviceDTO
import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.SpannableStringUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.databinding.ActivityCharging2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChargingActivity2 : BaseActivity<ActivityCharging2Binding>() {

    private var customScene: String = ""

    //多枪时选中的枪
    var gunSelected: DualChargeDeviceDTO? = null

    // 刷新充电时长、剩余时长、SOC及双枪状态，并填充电压、电流、功率
    private fun showGunChange(
        strTime: String,
        waitTime: String?,
        chargingSoc: Int,
        startSoc: Int,
        chargingVoltage: Double,
        chargingCurrent: Double,
        chargingPower: Double
    ) {
        // This is a single read of the current order detail. It may be null, and null takes the
        // non-dual-gun, non-personal-pile paths below.
        val value: OrderDetailRsp? = chargingViewModel.orderDetailLiveData.getValue()
        // Durations are added with appendC and labels with appendB, all starting from an empty
        // builder in text_green_14.
        val builder = SpannableStringUtils.Builder("").setForegroundColor(ContextCompat.getColor(this, R.color.text_green_14))
        if (Utils.isZTest(customScene)) {
            binding.txvTimeStr.visible()
            if (Utils.checkTimeStr(strTime)) {
                builder.appendB("已检测")
                val splits = strTime.split(":")
                if (splits.size > 2) {
                    // A leading "00" means the hour field is zero. If the minute field is also
                    // "00", one minute is shown rather than zero, so "00:00:42" reads as 1分钟 and
                    // "00:05:10" reads as 5分钟.
                    if (strTime.startsWith("00")) {
                        if (splits[1].startsWith("00")) {
                            builder.appendC("1")
                            builder.appendB("分钟")
                        } else {
                            val temp: String = if (splits[1].startsWith("0")) {
                                splits[1].substring(1)
                            } else {
                                splits[1]
                            }
                            builder.appendC(temp)
                            builder.appendB("分钟")
                        }
                    } else {
                        // Only one leading zero is stripped, so an hour field of "01" shows as 1.
                        // An hour field of "00" never reaches this branch. For example, "01:30:00"
                        // becomes 1小时30分钟.
                        var temp = if (splits[0].startsWith("0")) {
                            splits[0].substring(1)
                        } else {
                            splits[0]
                        }
                        builder.appendC(temp)
                        builder.appendB("小时")
                        temp = if (splits[1].startsWith("0")) {
                            splits[1].substring(1)
                        } else {
                            splits[1]
                        }
                        builder.appendC(temp)
                        builder.appendB("分钟")
                    }
                } else {
                    if (strTime.startsWith("00")) {
                        builder.appendC("1")
                        builder.appendB("分钟")
                    } else {
                        val temp = if (splits[0].startsWith("0")) {
                            splits[0].substring(1)
                        } else {
                            splits[0]
                        }
                        builder.appendC(temp)
                        builder.appendB("分钟")
                    }
                }
            } else {
                builder.appendB("已检测")
                builder.appendC("--")
                builder.appendB("分钟")
            }
            if (Utils.checkTimeStr(waitTime)) {
                builder.appendB("，距离充电检测结束预计还需")
                val splits = waitTime?.split(":")
                if (splits != null && splits.isNotEmpty() && splits.size > 2) {
                    if (waitTime!!.startsWith("00")) {
                        if (splits[1].startsWith("00")) {
                            builder.appendC("1")
                            builder.appendB("分钟")
                        } else {
                            val temp: String = if (splits[1].startsWith("0")) {
                                splits[1].substring(1)
                            } else {
                                splits[1]
                            }
                            builder.appendC(temp)
                            builder.appendB("分钟")
                        }
                    } else {
                        var temp = if (splits[0].startsWith("0")) {
                            splits[0].substring(1)
                        } else {
                            splits[0]
                        }
                        builder.appendC(temp)
                        builder.appendB("小时")
                        temp = if (splits[1].startsWith("0")) {
                            splits[1].substring(1)
                        } else {
                            splits[1]
                        }
                        builder.appendC(temp)
                        builder.appendB("分钟")
                    }
                } else {
                    if (splits?.get(0)?.startsWith("00") == true) {
                        builder.appendC("1")
                        builder.appendB("分钟")
                    } else {
                        val temp = if (splits?.get(0)?.startsWith("0") == true) {
                            splits!![0].substring(1)
                        } else {
                            splits?.get(0)
                        }
                        builder.appendC(temp!!)
                        builder.appendB("分钟")
                    }
                }
            }
        } else {
            if (Utils.checkTimeStr(strTime)) {
                builder.appendB("已充")
                val splits = strTime.split(":")
                // Unlike the test-scene branch, a value with fewer than three fields appends only
                // the 已充 label and no duration.
                if (splits.isNotEmpty() && splits.size > 2) {
                    if (strTime.startsWith("00")) {
                        if (splits[1].startsWith("00")) {
                            builder.appendC("1")
                            builder.appendB("分钟")
                        } else {
                            val temp: String = if (splits[1].startsWith("0")) {
                                splits[1].substring(1)
                            } else {
                                splits[1]
                            }
                            builder.appendC(temp)
                            builder.appendB("分钟")
                        }
                    } else {
                        var temp = if (splits[0].startsWith("0")) {
                            splits[0].substring(1)
                        } else {
                            splits[0]
                        }
                        builder.appendC(temp)
                        builder.appendB("小时")
                        temp = if (splits[1].startsWith("0")) {
                            splits[1].substring(1)
                        } else {
                            splits[1]
                        }
                        builder.appendC(temp)
                        builder.appendB("分钟")
                    }
                }
            } else {
                builder.appendB("已充")
                builder.appendC("--")
                builder.appendB("分钟")
            }

            //个人桩协议或无订单信息时不显示充满还需时间
            if (Utils.checkTimeStr(waitTime)) {
                // The remaining-time suffix is left out both when there is no order snapshot and
                // when the order uses the personal pile protocol.
                var isAuthorize: Boolean = (value == null || value.isPersonalPileProtocol())
                if (!isAuthorize) {
                    builder.appendB("，预计充满还需")
                    val splits = waitTime?.split(":")
                    if (splits != null && splits.isNotEmpty() && splits.size > 2) {
                        if (waitTime!!.startsWith("00")) {
                            if (splits[1].startsWith("00")) {
                                builder.appendC("1")
                                builder.appendB("分钟")
                            } else {
                                val temp: String = if (splits[1].startsWith("0")) {
                                    splits[1].substring(1)
                                } else {
                                    splits[1]
                                }
                                builder.appendC(temp)
                                builder.appendB("分钟")
                            }
                        } else {
                            var temp = if (splits[0].startsWith("0")) {
                                splits[0].substring(1)
                            } else {
                                splits[0]
                            }
                            builder.appendC(temp)
                            builder.appendB("小时")
                            temp = if (splits[1].startsWith("0")) {
                                splits[1].substring(1)
                            } else {
                                splits[1]
                            }
                            builder.appendC(temp)
                            builder.appendB("分钟")
                        }
                    }
                }
            }
        }
        // This text is set before the dual-gun check, so the fail or over messages below overwrite
        // it for the selected main gun.
        binding.txvTimeStr.setText(builder.create())
        //双枪且选中主枪时，根据主枪的充电状态处理显示
        if (value != null) {
            // Every branch needs the order to be dual-gun, a gun to be selected and that gun to be
            // the main gun. Status "4" shows the fail message and "3" shows the over message, and
            // both hide the power button. Any other status shows the button again.
            if (value.getDualGuns() == 1) {
                if (gunSelected != null) {
                    if (gunSelected!!.mainSubGunFlag == 1) {
                        if (gunSelected!!.chargeStatus == "4") {
                            binding.btnChargingPower.invisible()
                            binding.txvTimeStr.setText(getString(R.string.label_no_get_soc_main_fail))
                        } else if (gunSelected!!.chargeStatus == "3") {
                            binding.btnChargingPower.invisible()
                            binding.txvTimeStr.setText(getString(R.string.label_no_get_soc_main_over))
                        } else {
                            binding.btnChargingPower.visible()
                        }
                    }
                }
            }
        }
        // In the test scene SOC is shown directly, skipping the personal-pile and main-gun
        // handling below.
        if (Utils.isZTest(customScene)) {
            showSoc(chargingSoc)
        } else {
            if (value?.isPersonalPileProtocol()==true) {
                // For the personal pile protocol the time line is hidden even though it was filled
                // above, and the SOC reads "--".
                binding.txvTimeStr.invisible()
                binding.txvCurrentSoc.setText("--")
                binding.txvNoSoc.text = if (value.getDualGuns() == 1 && gunSelected != null) {
                    if (gunSelected!!.mainSubGunFlag == 0) {
                        getString(R.string.label_no_get_soc)
                    } else {
                        getString(R.string.label_no_get_soc_main)
                    }
                } else {
                    getString(R.string.label_no_get_soc_main)
                }
            } else {
                binding.txvTimeStr.visible()
                // SOC is shown unless a selected main gun of a dual-gun order is being displayed.
                // Charged percent is chargingSoc minus startSoc, so 80 and 30 give "50%".
                if (value == null || value.getDualGuns() != 1 || gunSelected == null || gunSelected!!.mainSubGunFlag != 1) {
                    showSoc(chargingSoc)
                    //定义resId是用来区分是否是超充
                    val resId: Int =
                        if (value?.getChargePileMode() == 6) R.string.label_has_get_soc_super else R.string.label_has_get_soc
                    binding.txvNoSoc.text = getString(resId, (chargingSoc - startSoc).toString() + "%")
                    // The progress update runs on the main thread 300 ms later, inside
                    // lifecycleScope, so it is cancelled if the activity's lifecycle ends first.
                    // Each call launches its own delayed update.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(300L)
                        binding.prgPileSoc.setCompleteDegree(chargingSoc)
                    }
                } else if (gunSelected!!.chargeStatus == "4") {
                    binding.txvNoSoc.text = getString(R.string.label_no_get_soc_main)
                } else if (gunSelected!!.chargeStatus == "3") {
                    binding.txvNoSoc.text = getString(R.string.label_no_get_soc_main)
                }
            }
        }
        // Voltage, current and power are all formatted through the same label_money_format
        // resource before being handed to fillChargingData.
        val textVoltage: String =
            getString(R.string.label_money_format, chargingVoltage)
        val textCurrent: String =
            getString(R.string.label_money_format, chargingCurrent)
        val textPower: String =
            getString(R.string.label_money_format, chargingPower)
        fillChargingData(textVoltage, textCurrent, textPower)
    }

}
