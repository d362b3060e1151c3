/*
 * Gson TypeToken for List<ServiceDataRsp>, the same type that MyIndexListType describes.
 */
package com.prilelor.newenergyandroid.utils

import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.model.ServiceDataRsp

class ServiceIndexListType : TypeToken<List<ServiceDataRsp>>()
