/*
 * Carries the generic type ArrayList<UserParamItem> so that Gson can parse a JSON array into it.
 */
package com.prilelor.newenergyandroid.ui.fragment

import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.model.UserParamItem

class MapIndexParamsTypeToken : TypeToken<ArrayList<UserParamItem>>() {

}
