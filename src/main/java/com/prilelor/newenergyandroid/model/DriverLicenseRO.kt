/*
 * Holds a single LogoDTO value in a read-only data class.
 */
package com.prilelor.newenergyandroid.model

/**
 * Equality, hashing and copy depend only on attachmentVO.
 */
data class DriverLicenseRO(
    val attachmentVO: LogoDTO,
)
