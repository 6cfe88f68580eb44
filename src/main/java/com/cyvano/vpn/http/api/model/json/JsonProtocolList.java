/*
 * Wraps the JSON object whose protocols key holds the protocol list; getProtocols returns null
 * when that key is absent.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class JsonProtocolList {
    @JsonField
    List<JsonProtocol> protocols;

    public JsonProtocolList() {

    }

    public List<JsonProtocol> getProtocols() {
        return protocols;
    }
}
