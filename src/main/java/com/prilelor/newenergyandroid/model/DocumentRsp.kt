/*
 * Holds a document's title and content as two non-null strings.
 */
package com.prilelor.newenergyandroid.model

data class DocumentRsp(
    val bdDocContent: String,
    val bdDocTitle: String
)
