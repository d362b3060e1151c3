package com.prilelor.newenergyandroid.ui.activity.rechargecard

/**
 * Why a recharge card can't be used, passed to the limit-tips screen as BUNDLE_RECHARGE_ERROR_TYPE.
 */
enum class ErrorType {
    RECHARGE_CARD_ALL_LIMIT
}
