/*
 * Wraps the JSON object whose servers key holds the server list; getServers returns null when that
 * key is absent.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class JsonServerList {
    @JsonField
    List<JsonServer> servers;

    public JsonServerList() {

    }

    public List<JsonServer> getServers() {
        return servers;
    }
}
