/*
 * Immutable record of server domain, IP and port, all as strings, plus device code, MAC
 * credentials and device id.
 */
package com.prilelor.newenergyandroid.model

data class PileBindRsp(
    val callSeverDomainName: String,
    val callSeverIp: String,
    val callSeverPort: String,
    val deviceCode: String,
    val macAddress: String,
    val macPassword: String,
    val deviceId: String
) {
}
