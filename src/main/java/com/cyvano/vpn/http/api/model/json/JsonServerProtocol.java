package com.cyvano.vpn.http.api.model.json;

/**
 * Holds only id and capacity, with no accessors, so only code in this package can read them.
 */
public class JsonServerProtocol {
    int id;
    int capacity;

    public JsonServerProtocol() {
    }
}
