package com.cyvano.vpn.http.api.model.json;

import java.util.List;

/**
 * servers stays null until filled. The getter hands out the same list, not a copy.
 */
public class JsonServerList {
    List<JsonServer> servers;

    public JsonServerList() {

    }

    public List<JsonServer> getServers() {
        return servers;
    }
}
