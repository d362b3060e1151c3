/*
 * Captures the List<ChargingCardRsp> type so Gson can parse JSON arrays into that list.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.model.ChargingCardRsp

class ChargingCardListTypeToken : TypeToken<List<ChargingCardRsp>>()
