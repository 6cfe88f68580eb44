package com.cyvano.vpn.http.interactor.update

import com.cyvano.vpn.db.sqlite.models.Capacity
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.interactor.store.StoreCapacity
import java.util.LinkedList
import javax.inject.Inject
import rx.Observable

/**
 * Updates the capacity for each of the servers.
 * For example, if there are 5 servers, and each has 3 different protocols,
 * then 15 capacities will be returned
 */
class UpdateCapacity @Inject constructor(
        private val storeCapacity: StoreCapacity) {

    /**
     * For each list of protocols within the list of servers,
     * are parsed through and capacities are added to a list.
     * This list is then returned and stored.
     */
    fun execute(jsonServers: List<JsonServer>): Observable<MutableList<Capacity>> {
        // One Capacity per server and protocol pair, e.g. 5 servers with 3 protocols each give 15
        // entries. A server with no protocols adds nothing, and an empty server list stores an
        // empty list.
        val capacityList = LinkedList<Capacity>()

        for (jsonServer: JsonServer in jsonServers) {
            val nameOfServer = jsonServer.name

            val protocolListForServer = jsonServer.protocols

            for (jsonProtocol: JsonProtocol in protocolListForServer) {
                val idOfProtocol = jsonProtocol.id

                // Each capacity is keyed by server name plus protocol id, not by server id.
                val capacity = Capacity.builder()
                        .server(nameOfServer)
                        .protocol(idOfProtocol)
                        .capacity(jsonProtocol.capacity)
                        .build()

                capacityList.add(capacity)
            }
        }

        return storeCapacity.store(capacityList)
    }
}
