package com.cyvano.vpn.module.common;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int vpn_api_dns_failed = 0x7f1102e6;
    public static final int vpn_api_internal_error = 0x7f1102e7;
    public static final int vpn_api_server_unreachable = 0x7f1102e8;
    public static final int vpn_api_state_assign_ip = 0x7f1102e9;
    public static final int vpn_api_state_auth = 0x7f1102ea;
    public static final int vpn_api_state_auth_failed = 0x7f1102eb;
    public static final int vpn_api_state_awaiting_network = 0x7f1102ec;
    public static final int vpn_api_state_connected = 0x7f1102ed;
    public static final int vpn_api_state_connecting = 0x7f1102ee;
    public static final int vpn_api_state_disconnected = 0x7f1102ef;
    public static final int vpn_api_state_disconnecting = 0x7f1102f0;
    public static final int vpn_api_state_get_cert = 0x7f1102f1;
    public static final int vpn_api_state_get_config = 0x7f1102f2;
    public static final int vpn_api_state_no_network = 0x7f1102f3;
    public static final int vpn_api_state_no_process = 0x7f1102f4;
    public static final int vpn_api_state_peer_auth_failed = 0x7f1102f5;
    public static final int vpn_api_state_reconnecting = 0x7f1102f6;
    public static final int vpn_api_state_resolve = 0x7f1102f7;
    public static final int vpn_api_state_screen_off = 0x7f1102f8;
    public static final int vpn_api_state_tcp_connect = 0x7f1102f9;
    public static final int vpn_api_state_unknown = 0x7f1102fa;
    public static final int vpn_api_state_user_pause = 0x7f1102fb;
  }

  public static final class raw {
    private raw() {}

    public static final int vpn_api_ca_app = 0x7f100002;
    public static final int vpn_api_default_config_ovpn = 0x7f100003;
  }
}
