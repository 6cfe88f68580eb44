// Stand-in for strongSwan's org.strongswan.android.logic.ConnectionType (the strongSwan engine is not
// rebuilt here): the kind of VPN connection, saved by its identifier.
package org.strongswan.android.logic;

public enum ConnectionType {
    IKEV2_EAP("ikev2-eap");

    private final String identifier;

    ConnectionType(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public static ConnectionType fromIdentifier(String identifier) {
        for (ConnectionType type : values()) {
            if (type.identifier.equals(identifier)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown connection type " + identifier);
    }
}
