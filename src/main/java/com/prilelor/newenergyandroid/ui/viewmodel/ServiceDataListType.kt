/*
 * Keeps the generic List<ServiceDataRsp> type at runtime so Gson can deserialize such lists.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.model.ServiceDataRsp

class ServiceDataListType : TypeToken<List<ServiceDataRsp>>()
