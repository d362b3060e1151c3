package com.prilelor.newenergyandroid.model

/**
 * 时间段选择
 *  {
 *      "disableItems": [
 *          {
 *              "firstInterval": 0,
 *              "lastInterval": 0
 *          }
 *      ]
 *      "editItem": {
 *          "firstInterval": 0,
 *          "lastInterval": 0
 *      }
 *  }
 */
data class JsTimePeriod(val disableItems: List<TimeInterval>?, val editItem: TimeInterval?)
