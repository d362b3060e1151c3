package com.prilelor.newenergyandroid.model

/**
 * One option of a user parameter: its label and value.
 */
data class AupOptions(
    val bddKeyName: String = "",
    val bddKeyValue: Int = 0
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<AupOptions>(AupOptions::class.java)
}
