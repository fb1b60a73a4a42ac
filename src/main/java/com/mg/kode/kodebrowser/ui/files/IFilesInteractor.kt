/*
 * Declares the download contract: list and progress queries, id-based start, pause and cancel, and
 * two creators whose Single emits the new KodeFile.
 */
package com.mg.kode.kodebrowser.ui.files

import com.mg.kode.kodebrowser.data.model.KodeFile

import io.reactivex.Single

interface IFilesInteractor {

    fun getDownloadList()

    fun getDownloadProgress()

    fun startDownload(id: Long)

    fun pauseDownload(id: Long)

    fun cancelDownload(id: Long)

    fun createFileDownload(url: String, name: String): Single<KodeFile>

    fun createHlsDownload(manifest: String, name: String): Single<KodeFile>
}
