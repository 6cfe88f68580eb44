package com.cyvano.vpn.http.api.model.json;

import java.util.List;

/**
 * protocols stays null until filled. The getter hands out the same list, not a copy.
 */
public class JsonProtocolList {
    List<JsonProtocol> protocols;

    public JsonProtocolList() {

    }

    public List<JsonProtocol> getProtocols() {
        return protocols;
    }
}
