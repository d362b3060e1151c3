/*
 * Binds a push registration id to the signed-in user through the repository and validates scanned
 * order codes. Each operation runs in quickLaunch, which sends the request and then takes either
 * the onSuccess or the onException path. Results reach observers through LiveData via postValue. A
 * successful bind resumes push and stores the flag and id locally. Both scan methods send the same
 * request but post to separate LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.JPushBindRO
import com.prilelor.newenergyandroid.model.OrderValidRsp
import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

class JGViewModel : MyBaseViewModel<HttpRepository>() {

    val jGPushLiveData = MutableLiveData<Boolean>() // 绑定失败时发送 false

    /** 绑定极光 */
    fun bindJPush(userInfo: PersonalRsp, id: String) {
        // The bind payload pairs the given id with the user's userId.
        val ro = JPushBindRO(id, userInfo.userId)
        quickLaunch {
            request {
                repository.bindJPush(ro)
            }
            onSuccess {
                // Push is resumed only after the server accepts the binding.
                JPushInterface.resumePush(CustomApplication.inst)
                MMKVHelper.setJGFlag(true)
                MMKVHelper.setJPushId(id)
            }
            onException {
                // This LiveData only ever receives false, because success is stored in MMKV
                // instead of being posted.
                jGPushLiveData.postValue(false)
            }
        }
    }

    /**
     * Holds the code from the latest orderValidNew call and stays empty until then, because
     * orderValid never changes it.
     */
    var qrCode = ""

    /** 扫码校验，同时记录二维码 */
    val orderValidLiveDataNew = MutableLiveData<Resource<OrderValidRsp>>()

    fun orderValidNew(qrCode: String) {
        // The code is saved before launching, so it reflects the newest call even if an earlier
        // request finishes later.
        this.qrCode = qrCode
        quickLaunch {
            request {
                repository.scanCode(qrCode)
            }
            onSuccess {
                orderValidLiveDataNew.postValue(Resource.success(it))
            }
            onException {
                orderValidLiveDataNew.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

    val orderValidLiveData = MutableLiveData<Resource<OrderValidRsp>>() // 保存扫码信息

    /**
     * Unlike orderValidNew, this leaves qrCode untouched and posts to orderValidLiveData, so
     * observers of one never see the other's results.
     */
    fun orderValid(qrCode: String) {
        quickLaunch {
            request {
                repository.scanCode(qrCode)
            }
            onSuccess {
                orderValidLiveData.postValue(Resource.success(it))
            }
            onException {
                orderValidLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

}
