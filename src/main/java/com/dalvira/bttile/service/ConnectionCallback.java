package com.dalvira.bttile.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Marks the tile as connected (kind 0) or disconnected (kind 1).
 */
public final class ConnectionCallback extends Lambda implements Function0 {
  /**
   * kind picks the action in invoke(); target must be a BttileService or invoke() throws
   * ClassCastException.
   */
  public final int kind;
  public final Object target;

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        BttileService.markConnected((BttileService) target);
        return Unit.INSTANCE;
      case 1:
        BttileService.markDisconnected((BttileService) target);
        return Unit.INSTANCE;
      default:
        // Any other kind throws NullPointerException, but only when invoke() runs, not at construction.
        throw null;
    }
  }

  public ConnectionCallback(int kind, Object target) {
    super(0);
    this.kind = kind;
    this.target = target;
  }
}
