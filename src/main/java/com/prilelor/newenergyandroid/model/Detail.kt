package com.prilelor.newenergyandroid.model

/**
 * A price rule detail of PriceRule; no field of it is read.
 */
class Detail : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<Detail>(Detail::class.java)
}
