package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The VPN username and password handed out with a login response.
 */
@JsonObject
public class LoginRequestAuth {
    @JsonField String username;
    @JsonField String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
