// Stand-in for networklibs (com.carlt.networklibs), not served by any registry: only the members this app calls.
package com.carlt.networklibs

enum class NetType {
    /** Any type: an observer annotated with AUTO hears every change. */
    AUTO,
    WIFI,
    CMNET,
    CMWAP,
    NONE,
}
