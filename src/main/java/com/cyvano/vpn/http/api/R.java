package com.cyvano.vpn.http.api;

public final class R {

    private R() {}

    public static final class raw {

        public static final int protocols;

        public static final int servers;

        // Assigned in a static block so the ids are not inlined as compile-time constants
        static {
            protocols = 2131755008;
            servers = 2131755009;
        }

        private raw() {}
    }
}
