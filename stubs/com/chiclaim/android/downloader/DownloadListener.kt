// Stand-in for chiclaim's downloader (com.chiclaim.android.downloader), not served by any registry: only the members this app calls.
package com.chiclaim.android.downloader

import android.net.Uri

interface DownloadListener {
    fun onDownloadStart()

    fun onProgressUpdate(percent: Int)

    fun onDownloadComplete(uri: Uri)

    fun onDownloadFailed(e: Throwable)
}
