/*
 * Quick settings tile that shows and toggles the A2DP connection of the bonded Bluetooth device
 * whose address is saved in BttilePreferences. onStartListening finds that device, labels the
 * tile, asks for an A2DP profile proxy and registers a receiver for ACL connect and disconnect
 * broadcasts. The proxy callback and the broadcasts both call markConnected or markDisconnected,
 * which keep the connected flag and the tile state in step. onClick uses the proxy it holds to
 * connect or disconnect by reflection. onStopListening closes the proxy, unregisters the receiver
 * and clears the device, the flags and the tile state.
 */
package com.dalvira.bttile.service;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.dalvira.bttile.app.BttilePreferences;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class BttileService extends TileService {
  /**
   * SYNCHRONIZED mode resolves the manager at most once, even if several threads ask for it.
   */
  public final Lazy bluetoothManagerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
      new BluetoothManagerInitializer(this, null, null));
  /**
   * Stays true from onStartListening until onStopListening, and the proxy callback reads it to
   * drop a proxy that arrives after listening stopped.
   */
  public final AtomicBoolean listening = new AtomicBoolean(false);
  /**
   * onStopListening resets it with compareAndSet, so a proxy is closed there at most once per
   * connection.
   */
  public final AtomicBoolean proxyConnected = new AtomicBoolean(false);
  public AtomicBoolean connected = new AtomicBoolean(false);

  /**
   * profileId and a2dp are set together in onServiceConnected and cleared together in
   * resetProfileProxy, since closing a proxy needs both.
   */
  public Integer profileId = null;
  public BluetoothA2dp a2dp = null;
  /**
   * Stays null when no bonded device matches and after a stop, and onClick then does nothing.
   */
  public BluetoothDevice selectedDevice = null;
  public ConnectionReceiver connectionReceiver = null;

  public final BluetoothManager getBluetoothManager() {
    return (BluetoothManager) bluetoothManagerLazy.getValue();
  }

  @Override
  public void onStartListening() {
    super.onStartListening();

    if (Timber.treeCount() > 0) {
      Timber.d("onStartListening");
    }
    listening.set(true);

    Tile qsTile = getQsTile();

    String selectedDeviceAddress = BttilePreferences.INSTANCE.getSelectedDeviceAddress();
    BluetoothDevice device = null;
    // Matches by address, and if no bonded device has the saved address, device stays null and the
    // tile becomes unavailable.
    for (BluetoothDevice deviceCandidate : getBluetoothManager().getAdapter().getBondedDevices()) {
      if (Intrinsics.areEqual(deviceCandidate.getAddress(), selectedDeviceAddress)) {
        device = deviceCandidate;
        break;
      }
    }
    // The listener below needs an effectively final copy, because device is reassigned inside the
    // loop.
    BluetoothDevice finalDevice = device;

    if (Timber.treeCount() > 0) {
      Timber.d("selected device: " + (device == null ? null : device.getName()));
    }

    if (device != null) {
      selectedDevice = device;
      qsTile.setLabel(device.getName());
      qsTile.updateTile();

      // The proxy arrives later through the listener, so the label is set now but the tile state
      // only once the proxy reports the connection state.
      getBluetoothManager().getAdapter().getProfileProxy(
          this,
          new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
              proxyConnected.set(true);

              if (Timber.treeCount() > 0) {
                Timber.d("proxy connected");
              }
              if (listening.get()) {
                if (proxy instanceof BluetoothA2dp) {
                  // When a proxy is already held from an earlier start, it is closed before being
                  // replaced.
                  if (a2dp != null) {
                    getBluetoothManager().getAdapter().closeProfileProxy(profileId.intValue(), a2dp);
                  }
                  profileId = profile;
                  a2dp = (BluetoothA2dp) proxy;
                  // This reads the device's state once, and the ACL receiver handles later
                  // changes.
                  if (proxy.getConnectionState(finalDevice) == BluetoothProfile.STATE_CONNECTED) {
                    markConnected(BttileService.this);
                  } else {
                    markDisconnected(BttileService.this);
                  }
                }
              } else {
                // A proxy that arrives after onStopListening is closed right away instead of being
                // kept.
                getBluetoothManager().getAdapter().closeProfileProxy(profile, proxy);
              }
            }

            @Override
            public void onServiceDisconnected(int profile) {
              proxyConnected.set(false);
              // The fields are only cleared here, because the service has already gone away.
              resetProfileProxy();
            }
          },
          BluetoothProfile.A2DP);

      IntentFilter connectionFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
      connectionFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
      // Kind 0 marks the tile connected and kind 1 marks it disconnected.
      connectionReceiver = new ConnectionReceiver(
          device,
          new ConnectionCallback(0, BttileService.this),
          new ConnectionCallback(1, BttileService.this));
      registerReceiver(connectionReceiver, connectionFilter);
    } else {
      if (Timber.treeCount() > 0) {
        Timber.d("bluetooth device not found!!");
      }

      // With no matching device, no proxy or receiver is set up, so onStopListening finds nothing
      // to close.
      qsTile.setState(Tile.STATE_UNAVAILABLE);
      qsTile.setLabel("unknown");
      qsTile.updateTile();

    }
  }

  @Override
  public void onStopListening() {
    super.onStopListening();

    if (Timber.treeCount() > 0) {
      Timber.d("onStopListening");
    }
    listening.set(false);

    if (Timber.treeCount() > 0) {
      Timber.d("clean");
    }
    // If the proxy has not yet connected, nothing is closed here, and the listening check closes
    // it when it arrives.
    if (proxyConnected.compareAndSet(true, false)) {
      if (Timber.treeCount() > 0) {
        Timber.d("closeConnectionToA2dpProfile");
      }

      // A proxy that was not BluetoothA2dp leaves these fields null, so the close is skipped.
      if (profileId != null && a2dp != null) {
        getBluetoothManager().getAdapter().closeProfileProxy(profileId.intValue(), a2dp);
      }
      resetProfileProxy();
    }
    // Null when no device was found, so unregisterReceiver is only called for a receiver that was
    // registered.
    if (connectionReceiver != null) {
      unregisterReceiver(connectionReceiver);
      connectionReceiver = null;
    }
    selectedDevice = null;
    connected.set(false);

    Tile qsTile = getQsTile();
    qsTile.setState(Tile.STATE_UNAVAILABLE);
    qsTile.updateTile();
  }

  public final void resetProfileProxy() {
    if (Timber.treeCount() > 0) {
      Timber.d("resetConnectionToA2dpProxy");
    }
    profileId = null;
    a2dp = null;
  }

  /**
   * Static so that ConnectionCallback can apply it to the service it holds.
   */
  public static final void markConnected(BttileService tile) {
    if (Timber.treeCount() > 0) {
      Timber.d("connected");
    }

    tile.connected.set(true);

    Tile qsTile = tile.getQsTile();
    qsTile.setState(Tile.STATE_ACTIVE);
    qsTile.updateTile();
  }

  public static final void markDisconnected(BttileService tile) {
    if (Timber.treeCount() > 0) {
      Timber.d("disconnected");
    }

    tile.connected.set(false);

    Tile qsTile = tile.getQsTile();
    qsTile.setState(Tile.STATE_INACTIVE);
    qsTile.updateTile();
  }

  @Override
  public void onClick() {
    try {
      super.onClick();

      if (Timber.treeCount() > 0) {
        Timber.d("onClick");
      }

      // connect/disconnect of BluetoothA2dp are hidden API, so they are called by reflection
      if (a2dp != null && selectedDevice != null) {
        // The flag picks the opposite action, and the tile state changes only later, when a
        // broadcast or proxy callback reports the new state.
        if (connected.get()) {
          Object response = a2dp
              .getClass()
              .getMethod("disconnect", BluetoothDevice.class)
              .invoke(a2dp, selectedDevice);
          if (Timber.treeCount() > 0) {
            Timber.d("disconnect: " + response);
          }
        } else {
          if (Timber.treeCount() > 0) {
            Timber.d("connect...");
          }
          a2dp
              .getClass()
              .getMethod("connect", BluetoothDevice.class)
              .invoke(a2dp, selectedDevice);
        }
      }
    } catch (Throwable thrown) {
      // Reflection failures such as a missing method are rethrown unchanged, without wrapping, as
      // unchecked throwables.
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public void onTileAdded() {
    super.onTileAdded();

    if (Timber.treeCount() > 0) {
      Timber.d("onTileAdded");
    }
  }

  @Override
  public void onTileRemoved() {
    super.onTileRemoved();

    if (Timber.treeCount() > 0) {
      Timber.d("onTileRemoved");
    }
  }

  // Rethrows any throwable, checked ones included, without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates, and the return type lets
    // callers write throw rethrowUnchecked(...).
    throw (T) thrown;
  }

  /**
   * Passes ACL broadcasts on to the callbacks only when they concern the selected device.
   */
  public static final class ConnectionReceiver extends BroadcastReceiver {
    public final BluetoothDevice selectedDevice;
    public final Function0<Unit> onConnected;
    public final Function0<Unit> onDisconnected;

    public ConnectionReceiver(
        BluetoothDevice selectedDevice,
        Function0<Unit> onConnected,
        Function0<Unit> onDisconnected
    ) {
      super();
      Intrinsics.checkNotNullParameter(selectedDevice, "selectedDevice");
      Intrinsics.checkNotNullParameter(onConnected, "onConnected");
      Intrinsics.checkNotNullParameter(onDisconnected, "onDisconnected");

      this.selectedDevice = selectedDevice;
      this.onConnected = onConnected;
      this.onDisconnected = onDisconnected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");

      if (Timber.treeCount() > 0) {
        Timber.d("onReceive");
      }

      // A broadcast without a device extra is ignored.
      BluetoothDevice connectionDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

      if (connectionDevice == null) {
        return;
      }

      String action = intent.getAction();
      if (Intrinsics.areEqual(action, BluetoothDevice.ACTION_ACL_CONNECTED)) {
        if (Timber.treeCount() > 0) {
          Timber.d("connected: " + connectionDevice);
        }

        // BluetoothDevice equality compares addresses, so broadcasts about other devices are
        // dropped.
        if (!Intrinsics.areEqual(connectionDevice, selectedDevice)) {
          if (Timber.treeCount() > 0) {
            Timber.d("Broadcast with other than the selected device");
          }
          return;
        } else {
          if (Timber.treeCount() > 0) {
            Timber.d("Broadcast with selected device");
          }

          onConnected.invoke();
          return;
        }

      } else if (Intrinsics.areEqual(action, BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
        if (Timber.treeCount() > 0) {
          Timber.d("Disconnected: " + connectionDevice);
        }

        if (!Intrinsics.areEqual(connectionDevice, selectedDevice)) {
          if (Timber.treeCount() > 0) {
            Timber.d("Broadcast with other than the selected device");
          }
          return;
        } else {
          if (Timber.treeCount() > 0) {
            Timber.d("Broadcast with selected device");
          }

          onDisconnected.invoke();
          return;
        }

      } else {
        // The filter registered in onStartListening holds only the two ACL actions, so this branch
        // only logs.
        if (Timber.treeCount() > 0) {
          Timber.d("Unhandled action: " + intent + ".action");
        }
        return;
      }

    }
  }
}
