/*
 * Holds five public String fields that LoganSquare writes as JSON. The no-argument constructor
 * leaves them null, while the five-argument one sets them in declaration order.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Body of the token refresh POST, serialised with LoganSquare; keys are the field names.
 */
@JsonObject
public class RefreshRequest {
    @JsonField public String client;
    @JsonField public String os;
    @JsonField public String refreshToken;
    @JsonField public String apiKey;
    @JsonField public String accessToken;

    public RefreshRequest() {
    }

    /**
     * All five parameters are Strings, so swapped arguments still compile.
     */
    public RefreshRequest(String client, String os, String refreshToken, String apiKey, String accessToken) {
        this.client = client;
        this.os = os;
        this.refreshToken = refreshToken;
        this.apiKey = apiKey;
        this.accessToken = accessToken;
    }
}
