/*
 * Resolves protocol entries and port lists by waiting for the database from GetDatabase and
 * delegating to ProtocolDao with the arguments unchanged. Two overloads pick a single protocol for
 * a server: one uses the profile name only, and one adds scramble, port and protocol name. Two
 * more methods return the ports available for a config and protocol.
 */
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
     * The constructor is package-private, so only code in this package, such as
     * GetProtocols_Factory, can build it directly.
     */
    @Inject
    GetProtocols(GetDatabase getDatabase,
                        ProtocolDao protocolDao) {
        this.getDatabase = getDatabase;
        this.protocolDao = protocolDao;
    }

    public Observable<Protocol> getSpecifiedProtocol(Server server, String ovpnProfileName) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> protocolDao.getSpecifiedProtocol(iSQLiteDatabase, server, ovpnProfileName));
    }

    /**
     * Passes scrambleEnabled, portNumber, protocolName and ovpnProfileName to the DAO unchanged; no checks or defaults
     * are applied here.
     */
    public Observable<Protocol> getSpecifiedProtocol(Server server, boolean scrambleEnabled, int portNumber, String protocolName, String ovpnProfileName) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> protocolDao.getSpecifiedProtocol(iSQLiteDatabase, server, scrambleEnabled, portNumber, protocolName, ovpnProfileName));
    }

    /**
     * Emits whole lists rather than single ports; getAvailablePortsValidCipher differs only in
     * which DAO method runs.
     */
    public Observable<List<Integer>> getAvailablePorts(String configName, String protocol, boolean scramble) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> protocolDao.getAvailablePorts(iSQLiteDatabase, configName, protocol, scramble));
    }

    public Observable<List<Integer>> getAvailablePortsValidCipher(String configName, String protocol, boolean scramble) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> protocolDao.getAvailablePortsValidCipher(iSQLiteDatabase, configName, protocol, scramble));
    }
}
