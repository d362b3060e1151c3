package com.prilelor.newenergyandroid.model

/**
 * One option of a user parameter: its label and value.
 */
data class AupOptions(
    val bddKeyName: String = "",
    val bddKeyValue: Int = 0,
    /** Sort order of a hot option (Map tab hot tags); null when the server sends none. */
    val bddStockSort: Int? = null
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<AupOptions>(AupOptions::class.java)
}
