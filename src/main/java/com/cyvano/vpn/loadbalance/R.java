package com.cyvano.vpn.loadbalance;

public final class R {
  private R() {}

  public static final class raw {
    private raw() {}

    public static final int protocols = 0x7f100000;

    public static final int servers = 0x7f100001;
  }
}
