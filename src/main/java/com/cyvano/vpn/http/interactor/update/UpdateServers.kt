/*
 * Holds two server writes. execute converts each JSON server into a Server model, copying name,
 * pop, IP address, the two maintenance fields and exists, and hands the list to StoreServers.store
 * in input order. updateStoreServer writes one Server through ServerDao, using the SQLiteDatabase
 * that GetDatabase emits.
 */
package com.cyvano.vpn.http.interactor.update

import com.cyvano.db.sqlite.GetDatabase
import com.cyvano.vpn.db.sqlite.dao.ServerDao
import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.interactor.store.StoreServers
import com.cyvano.vpn.models.Server
import java.util.LinkedList
import javax.inject.Inject
import rx.Observable

/**
 * Replaces the stored servers with the fetched list, and updates one stored server.
 */
class UpdateServers @Inject constructor(
        private val getDatabase: GetDatabase,
        private val storeServers: StoreServers,
        private val serverDao: ServerDao
) {

    fun execute(jsonServers: List<JsonServer>): Observable<MutableList<Server>> {
        val serverList = LinkedList<Server>()

        for (jsonServer: JsonServer in jsonServers) {
            serverList.add(Server.builder()
                    .name(jsonServer.name)
                    .pop(jsonServer.pop)
                    .ipAddress(jsonServer.ipAddress)
                    .maintenance(jsonServer.isMaintenance)
                    .scheduledMaintenance(jsonServer.scheduledMaintenance)
                    .exists(jsonServer.isExists)
                    .build())
        }

        // An empty input list still reaches the store, as an empty list.
        return storeServers.store(serverList)
    }

    /**
     * Writes the server's row and status (maintenance, schedule, exists, ip) and emits the server.
     */
    fun updateStoreServer(server: Server): Observable<Server> {
        // The DAO call sits inside map, so it runs once for each database the Observable emits,
        // and only after that Observable is subscribed. The emitted value is whatever
        // serverDao.update returns.
        return getDatabase.execute()
                .map { sqLiteDatabase -> serverDao.update(sqLiteDatabase, server) }
    }
}
