package com.dalvira.bttile.service;

import g.k;
import g.p.b.a;
import g.p.c.j;

/**
 * Marks the tile as connected (kind 0) or disconnected (kind 1).
 */
public final class ConnectionCallback extends j implements a {
  /**
   * kind picks the action in a(); target must be a BttileService or a() throws ClassCastException.
   */
  public final int kind;
  public final Object target;

  @Override
  public final Object a() {
    switch (kind) {
      case 0:
        BttileService.markConnected((BttileService) target);
        return k.a;
      case 1:
        BttileService.markDisconnected((BttileService) target);
        return k.a;
      default:
        // Any other kind throws NullPointerException, but only when a() runs, not at construction.
        throw null;
    }
  }

  public ConnectionCallback(int kind, Object target) {
    super(0);
    this.kind = kind;
    this.target = target;
  }
}
