// Stand-in for networklibs (com.carlt.networklibs), not served by any registry: only the members this app calls.
package com.carlt.networklibs.annotation

import com.carlt.networklibs.NetType

/** Marks an observer method taking one NetType, called when the network changes to [netType]. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NetWork(val netType: NetType = NetType.AUTO)
