package com.cyvano.vpn.http.interactor;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int protocols = 2131755008;
        public static final int servers = 2131755009;

        private raw() {
        }
    }
}
