package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.db.sqlite.tables.PingTable;
import com.cyvano.vpn.db.sqlite.tables.ServerStatusTable;
import com.cyvano.vpn.db.sqlite.tables.ServerTable;
import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

/**
 * Builds a ServerJoin from a row of server, status and left-joined ping columns plus
 * serverCapacity, the average capacity over the server's protocols (0 when it has none). A server
 * without a ping row gets a ping of 0.
 */
public class ServerJoinCursorDelegate extends CursorDelegate<ServerJoin> {
    public ServerJoinCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public ServerJoin getObject() {
        Server server = Server.builder()
                .name(getString(ServerTable.Fields.SERVER_TABLE_NAME))
                .pop(getString(ServerTable.Fields.SERVER_TABLE_POP))
                .ipAddress(getString(ServerStatusTable.Fields.SERVER_STATUS_TABLE_IP))
                .maintenance(getBoolean(ServerStatusTable.Fields.SERVER_STATUS_TABLE_MAINTENANCE, false))
                .scheduledMaintenance(getLong(ServerStatusTable.Fields.SERVER_STATUS_TABLE_SCHEDULED))
                .exists(getBoolean(ServerStatusTable.Fields.SERVER_STATUS_TABLE_EXISTS, false))
                .build();

        return ServerJoin.builder()
                .server(server)
                .capacityAverage(getInteger("serverCapacity"))
                .ping(Ping.builder().name(server.getName()).ping(getInteger(PingTable.Fields.PING_TABLE_PING)).build())
                .build();
    }
}
