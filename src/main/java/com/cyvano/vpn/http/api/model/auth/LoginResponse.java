/*
 * Carries the result of a login as a LoganSquare-mapped JSON object: two token strings, integer
 * account type and status codes, two epoch values, an email and a nested LoginRequestAuth. The
 * parser creates it through the no-argument constructor and then fills each annotated field. Code
 * can also build one through either full constructor, and the seven-argument form forwards to the
 * eight-argument one with no LoginRequestAuth. Every field is private, so all reads and writes go
 * through the paired getters and setters.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LoginResponse {

    @JsonField
    private String accessToken;
    @JsonField
    private String refreshToken;
    @JsonField
    private int accountType;
    @JsonField
    private int accountStatus;
    @JsonField
    private long accessExpireEpoch;
    @JsonField
    private long subEndEpoch;
    @JsonField
    private String email;
    @JsonField
    private LoginRequestAuth loginRequestAuth;

    /**
     * LoganSquare needs this no-argument constructor to create the object before it sets fields
     * from JSON. Keys absent from the input leave Java defaults: null for the strings and zero for
     * the numbers.
     */
    public LoginResponse() {
    }

    public LoginResponse(String pAccessToken, String pRefreshToken, int pAccountType,
            int pAccountStatus, long pAccessExpireEpoch, long pSubEndEpoch, String pEmail,
            LoginRequestAuth pLoginRequestAuth) {
        accessToken = pAccessToken;
        refreshToken = pRefreshToken;
        accountType = pAccountType;
        accountStatus = pAccountStatus;
        accessExpireEpoch = pAccessExpireEpoch;
        subEndEpoch = pSubEndEpoch;
        email = pEmail;
        loginRequestAuth = pLoginRequestAuth;
    }

    public LoginResponse(String pAccessToken, String pRefreshToken, int pAccountType,
            int pAccountStatus, long pAccessExpireEpoch, long pSubEndEpoch, String pEmail) {
        // Passes null for loginRequestAuth, so getLoginRequestAuth returns null on objects made
        // this way until setLoginRequestAuth is called.
        this(pAccessToken, pRefreshToken, pAccountType, pAccountStatus, pAccessExpireEpoch,
                pSubEndEpoch, pEmail, null);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public long getAccessExpireEpoch() {
        return accessExpireEpoch;
    }

    public long getSubEndEpoch() {
        return subEndEpoch;
    }

    public String getEmail() {
        return email;
    }

    public void setAccessToken(String pAccessToken) {
        this.accessToken = pAccessToken;
    }

    public void setRefreshToken(String pRefreshToken) {
        this.refreshToken = pRefreshToken;
    }

    public void setAccountType(int pAccountType) {
        this.accountType = pAccountType;
    }

    public void setAccountStatus(int pAccountStatus) {
        this.accountStatus = pAccountStatus;
    }

    public void setAccessExpireEpoch(long pAccessExpireEpoch) {
        this.accessExpireEpoch = pAccessExpireEpoch;
    }

    public void setSubEndEpoch(long pSubEndEpoch) {
        this.subEndEpoch = pSubEndEpoch;
    }

    public void setEmail(String pEmail) {
        this.email = pEmail;
    }

    public LoginRequestAuth getLoginRequestAuth() {
        return loginRequestAuth;
    }

    public void setLoginRequestAuth(LoginRequestAuth pLoginRequestAuth) {
        this.loginRequestAuth = pLoginRequestAuth;
    }
}
