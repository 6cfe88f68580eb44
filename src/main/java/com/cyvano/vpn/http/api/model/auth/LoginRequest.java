package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Body of the login POST, serialised with LoganSquare; keys are the field names.
 */
@JsonObject
public class LoginRequest {
    @JsonField public String userName;
    @JsonField public String password;
    @JsonField public String uuid;
    @JsonField public String apiKey;
    @JsonField public String client;
    @JsonField public String os;
}
