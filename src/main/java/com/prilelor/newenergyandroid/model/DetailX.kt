package com.prilelor.newenergyandroid.model

/**
 * A price rule detail of PriceRuleAndDetailsDto; no field of it is read.
 */
class DetailX : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<DetailX>(DetailX::class.java)
}
