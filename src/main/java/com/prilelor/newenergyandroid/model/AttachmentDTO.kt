/*
 * Holds only an optional id, which is null when not given.
 */
package com.prilelor.newenergyandroid.model

data class AttachmentDTO(val id: String? = null)
