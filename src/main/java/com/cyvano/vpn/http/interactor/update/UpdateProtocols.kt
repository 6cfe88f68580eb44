/*
 * Turns protocols received as JSON into Protocol models and passes them to StoreProtocols,
 * returning the Observable that store gives back. Nothing is filtered: the list has one Protocol
 * per input element, in input order. An empty input passes an empty list to the store.
 */
package com.cyvano.vpn.http.interactor.update

import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.interactor.store.StoreProtocols
import com.cyvano.vpn.models.Protocol
import java.util.LinkedList
import javax.inject.Inject
import rx.Observable

/**
 * Stores the fetched protocols.
 */
class UpdateProtocols @Inject constructor(
        private val storeProtocols: StoreProtocols) {

    fun execute(jsonProtocols: List<JsonProtocol>): Observable<MutableList<Protocol>> {
        val protocolList = LinkedList<Protocol>()

        for (jsonProtocol: JsonProtocol in jsonProtocols) {
            protocolList.add(Protocol.builder()
                    .id(jsonProtocol.id)
                    .name(jsonProtocol.name)
                    .cipher(jsonProtocol.cipher)
                    .port(jsonProtocol.port)
                    .protocol(jsonProtocol.protocol)
                    .scrambleEnabled(jsonProtocol.isScrambleEnabled)
                    .scrambleWord(jsonProtocol.scrambleWord)
                    .hostname(jsonProtocol.hostname)
                    .remoteId(jsonProtocol.remoteId)
                    .build())
        }

        // What the returned Observable emits, and when anything is written, is decided by
        // StoreProtocols.store.
        return storeProtocols.store(protocolList)
    }
}
