package cluster

/** The Flutter host's map items are the app's cluster items (the app's ClusterOverlay draws them). */
typealias ClusterItem = com.prilelor.newenergyandroid.cluster.ClusterItem
