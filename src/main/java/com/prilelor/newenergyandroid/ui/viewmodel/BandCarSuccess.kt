/*
 * Success callback for car binding that ignores the response string and posts a success Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.Resource

class BandCarSuccess(private val action:Boolean?,private val model:MyOrderDetailViewModel,private val myCar: MyCar) :
   (String)-> Unit {
    override fun invoke(it: String) {
        // When action is true, the action LiveData gets true; when it is false or null,
        // bindCarLiveData gets the bound car.
        if (action==true){
            model.bindCarActionLiveData.postValue(Resource.success(true))
        }else{
            model.bindCarLiveData.postValue(Resource.success(myCar))
        }
    }
}
