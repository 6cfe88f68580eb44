/*
 * Maps a JSON object that holds a protocol id and capacity. The fields have package access and no
 * getters.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class JsonServerProtocol {
    @JsonField
    int id;
    @JsonField
    int capacity;

    public JsonServerProtocol() {
    }
}
