/*
 * Reads the bundled server and protocol lists from raw app resources and emits them one item at a
 * time. Each method wraps the Resources in an Observable, so the read runs once per subscription.
 * It copies the whole raw file into memory and hands the bytes to LoganSquareParseFunction with
 * the list type. It then flattens the parsed list into single items.
 */
package com.cyvano.vpn.http.api.interactors

import android.content.Context
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.R
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonProtocolList
import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.api.model.json.JsonServerList
import rx.Observable
import java.io.ByteArrayOutputStream

class FetchDiskResources {

    fun fetchDiskServers(context: Context): Observable<JsonServer> {

        return Observable.just(context.resources)
                .map({ resources ->
                    val inputStream = resources.openRawResource(R.raw.servers)

                    // Buffering the whole file lets the raw stream close here, before parsing
                    // starts. The returned stream reads from memory and needs no closing.
                    ByteArrayOutputStream().use { outputStream ->
                        inputStream.use { it.copyTo(outputStream) }
                        outputStream.toByteArray().inputStream()
                    }
                }).flatMap(LoganSquareParseFunction(JsonServerList::class.java))
                .flatMap ({
                    Observable.from(it.servers)
                })
    }

    fun fetchDiskProtocols(context: Context): Observable<JsonProtocol> {

        return Observable.just(context.resources)
                .map({ resources ->
                    val inputStream = resources.openRawResource(R.raw.protocols)

                    ByteArrayOutputStream().use { outputStream ->
                        inputStream.use { it.copyTo(outputStream) }
                        outputStream.toByteArray().inputStream()
                    }
                }).flatMap(LoganSquareParseFunction(JsonProtocolList::class.java))
                .flatMap ({
                    // Emits each parsed protocol in list order, then completes.
                    Observable.from(it.protocols)
                })
    }
}
