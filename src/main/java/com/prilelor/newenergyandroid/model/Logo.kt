package com.prilelor.newenergyandroid.model

/**
 * A station's logo; no field of it is read.
 */
class Logo
