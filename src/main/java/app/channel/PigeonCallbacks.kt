package app.channel

import android.webkit.WebStorage

/** The registrar that the host-side Pigeon APIs share. */
class ApiHolder(val webStorageApi: WebStorageApi = WebStorageApi())

/** Keeps each WebStorage under the identifier that Dart gave it. */
class WebStorageApi {
    val storages = HashMap<Long, WebStorage>()

    fun setWebStorage(identifier: Long, storage: WebStorage) {
        storages[identifier] = storage
    }
}

class SslErrorCallback(val holder: ApiHolder)

class PigeonPlatformCallback(val holder: ApiHolder)

class WebStorageCallback(val holder: ApiHolder)

/** A WebStorage made for Dart, tied to the callback that created it. */
class WebStorageStub(val callback: WebStorageCallback) : WebStorage()
