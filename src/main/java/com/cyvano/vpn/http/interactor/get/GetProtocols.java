package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetProtocols {
    private final GetDatabase getDatabase;
    private final ProtocolDao protocolDao;

    /**
     * Package-private, so code outside this package gets instances only through injection or
     * GetProtocols_Factory.
     */
    @Inject
    GetProtocols(GetDatabase getDatabase,
                        ProtocolDao protocolDao) {
        this.getDatabase = getDatabase;
        this.protocolDao = protocolDao;
    }

    public Observable<Protocol> getSpecifiedProtocol(Server server, String port) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> protocolDao.getSpecifiedProtocol(iSQLiteDatabase, server, port));
    }

    /**
     * Passes multiHop, tcpCapacity, country and city to the DAO unchanged; no checks or defaults
     * are applied here.
     */
    public Observable<Protocol> getSpecifiedProtocol(Server server, boolean multiHop, int tcpCapacity, String country, String city) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> protocolDao.getSpecifiedProtocol(iSQLiteDatabase, server, multiHop, tcpCapacity, country, city));
    }

    /**
     * Emits the DAO's port list as a single item. The ValidCipher variant below takes the same
     * arguments.
     */
    public Observable<List<Integer>> getAvailablePorts(String country, String city, boolean multiHop) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> protocolDao.getAvailablePorts(iSQLiteDatabase, country, city, multiHop));
    }

    public Observable<List<Integer>> getAvailablePortsValidCipher(String country, String city, boolean multiHop) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> protocolDao.getAvailablePortsValidCipher(iSQLiteDatabase, country, city, multiHop));
    }
}
