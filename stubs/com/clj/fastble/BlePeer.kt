// Stand-in for FastBle (com.clj.fastble), not served by any registry: only the members this app calls.
// BlePeer is the stand-in's own hook, not a member of the library: the radio can't run here, so
// BleManager talks to simulated peripherals registered in BleManager.getInstance().peers.
package com.clj.fastble

interface BlePeer {
    val mac: String
    val name: String

    /** Called on the main looper for each write; each [notify] call is delivered to the notify callback. */
    fun onWrite(data: ByteArray, notify: (ByteArray) -> Unit)
}
