/*
 * Implements IFilesInteractor's download operations: listing downloads, reading progress,
 * starting, pausing or cancelling one by id, and creating a plain-URL or HLS-manifest download
 * whose KodeFile comes back through an RxJava Single.
 */
package com.mg.kode.kodebrowser.ui.files

import com.mg.kode.kodebrowser.data.model.KodeFile

import io.reactivex.Single

class FilesInteractor : IFilesInteractor {

    override fun getDownloadList() {
        TODO("Not yet implemented")
    }

    override fun getDownloadProgress() {
        TODO("Not yet implemented")
    }

    override fun startDownload(id: Long) {
        TODO("Not yet implemented")
    }

    override fun pauseDownload(id: Long) {
        TODO("Not yet implemented")
    }

    override fun cancelDownload(id: Long) {
        TODO("Not yet implemented")
    }

    override fun createFileDownload(url: String, name: String): Single<KodeFile> {
        TODO("Not yet implemented")
    }

    override fun createHlsDownload(manifest: String, name: String): Single<KodeFile> {
        TODO("Not yet implemented")
    }
}
