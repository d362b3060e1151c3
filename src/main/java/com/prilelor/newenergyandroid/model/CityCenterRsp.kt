/*
 * Response wrapping a single non-null list of Districts values.
 */
package com.prilelor.newenergyandroid.model

data class CityCenterRsp(val districts: List<Districts>)
