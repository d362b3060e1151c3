// Stand-in for FastBle (com.clj.fastble), not served by any registry: only the members this app calls.
// The radio is simulated: scan() finds, and connect() reaches, the BlePeer objects in `peers`
// (the stand-in's own hook, not the library's). Writes go to the peer; its replies go to the
// notify callback. Every callback runs on the main looper.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Simulated peripherals (stand-in hook). */
    public final List<BlePeer> peers = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private volatile boolean blueEnable = true;
    private volatile BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private volatile BleScanState scanState = BleScanState.STATE_IDLE;
    private Runnable scanEnd;
    private Application context;
    private int reConnectCount;
    private long reConnectInterval;
    private int operateTimeout;

    private static class Link {
        final BleDevice device;
        final BlePeer peer;
        final BleGattCallback callback;
        final BluetoothGatt gatt;
        volatile BleNotifyCallback notify;

        Link(BleDevice device, BlePeer peer, BleGattCallback callback) {
            this.device = device;
            this.peer = peer;
            this.callback = callback;
            this.gatt = gattOf(device.getDevice());
        }
    }

    public void init(Application app) {
        context = app;
    }

    /**
     * The flag is ignored here, whereas FastBle uses it to turn its own logging on or off.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    /**
     * Both values are stored but never read in this stub, so a failed connect is not retried,
     * whereas FastBle retries it that many times at the given interval.
     */
    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    /**
     * Also never read here, so no operation times out, unlike FastBle.
     */
    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    /**
     * Always true here; FastBle checks whether the device has the BLE system feature.
     */
    public boolean isSupportBle() {
        return true;
    }

    /** "Bluetooth on": settable so a test can turn it off. */
    public boolean isBlueEnable() {
        return blueEnable;
    }

    public void setBlueEnable(boolean enable) {
        blueEnable = enable;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        synchronized (this) {
            if (!blueEnable || scanEnd != null) {
                handler.post(() -> callback.onScanStarted(false));
                return;
            }
            scanState = BleScanState.STATE_SCANNING;
            List<BleDevice> found = new ArrayList<>();
            Runnable[] end = new Runnable[1];
            end[0] = () -> {
                synchronized (this) {
                    if (scanEnd != end[0]) return;
                    scanEnd = null;
                    scanState = BleScanState.STATE_IDLE;
                }
                callback.onScanFinished(found);
            };
            scanEnd = end[0];
            BleScanRuleConfig rule = scanRule;
            handler.post(() -> {
                callback.onScanStarted(true);
                for (BlePeer peer : peers) {
                    if (!rule.matches(peer.getMac(), peer.getName())) continue;
                    BleDevice device = new BleDevice(peer.getMac(), peer.getName(), 0);
                    found.add(device);
                    callback.onLeScan(device);
                    callback.onScanning(device);
                }
            });
            handler.postDelayed(end[0], rule.getScanTimeOut());
        }
    }

    public synchronized void cancelScan() {
        if (scanEnd != null) {
            handler.removeCallbacks(scanEnd);
            handler.post(scanEnd);
        }
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        handler.post(() -> {
            callback.onStartConnect();
            BlePeer peer = peerOf(device.getMac());
            if (!blueEnable || peer == null) {
                callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Gatt Exception Occurred!"));
                return;
            }
            Link link = new Link(device, peer, callback);
            links.put(keyOf(device.getMac()), link);
            // link.gatt is null when the reflective construction in gattOf fails, whereas FastBle
            // hands over the connection's real gatt.
            callback.onConnectSuccess(device, link.gatt, 0);
        });
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    public boolean isConnected(String mac) {
        return mac != null && links.containsKey(keyOf(mac));
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Link link : links.values()) list.add(link.device);
        return list;
    }

    public void disconnect(BleDevice device) {
        Link link = device == null ? null : links.remove(keyOf(device.getMac()));
        if (link != null) {
            handler.post(() -> link.callback.onDisConnected(true, link.device, link.gatt, 0));
        }
    }

    public void disconnectAllDevice() {
        for (Link link : links.values()) disconnect(link.device);
    }

    public void destroy() {
        disconnectAllDevice();
        cancelScan();
    }

    /**
     * Reports the requested MTU unchanged, whereas FastBle reports the value the peripheral agreed
     * to.
     */
    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        handler.post(() -> {
            if (linkOf(device) == null) callback.onSetMTUFailure(notConnected());
            else callback.onMtuChanged(mtu);
        });
    }

    /**
     * The UUIDs and the descriptor flag are ignored: the callback only becomes the link's receiver
     * for peer replies, whereas FastBle enables notification on that characteristic.
     */
    public void notify(BleDevice device, String uuidService, String uuidNotify,
                       boolean useCharacteristicDescriptor, BleNotifyCallback callback) {
        handler.post(() -> {
            Link link = linkOf(device);
            if (link == null) {
                callback.onNotifyFailure(notConnected());
                return;
            }
            link.notify = callback;
            callback.onNotifySuccess();
        });
    }

    public boolean stopNotify(BleDevice device, String uuidService, String uuidNotify) {
        Link link = linkOf(device);
        if (link == null) return false;
        link.notify = null;
        return true;
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        handler.post(() -> {
            Link link = linkOf(device);
            if (link == null) {
                callback.onWriteFailure(notConnected());
                return;
            }
            // Reported as packet 1 of 1 whatever the length, whereas FastBle's write by default
            // splits data into 20-byte packets and reports each one.
            callback.onWriteSuccess(1, 1, data);
            link.peer.onWrite(data, reply -> {
                handler.post(() -> {
                    BleNotifyCallback notify = link.notify;
                    if (links.get(keyOf(link.device.getMac())) == link && notify != null) {
                        notify.onCharacteristicChanged(reply);
                    }
                });
                return Unit.INSTANCE;
            });
        });
    }

    private Link linkOf(BleDevice device) {
        return device == null ? null : links.get(keyOf(device.getMac()));
    }

    private BlePeer peerOf(String mac) {
        for (BlePeer peer : peers) {
            if (peer.getMac().equalsIgnoreCase(mac)) return peer;
        }
        return null;
    }

    private static String keyOf(String mac) {
        return mac.toUpperCase(Locale.ROOT);
    }

    private static BleException notConnected() {
        return new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!");
    }

    /** The framework keeps BluetoothGatt's constructor hidden; the simulated link still hands one out. */
    private static BluetoothGatt gattOf(BluetoothDevice device) {
        try {
            Constructor<?> constructor = BluetoothGatt.class.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i] == BluetoothDevice.class) args[i] = device;
                else if (types[i] == int.class) args[i] = 0;
                else if (types[i] == boolean.class) args[i] = false;
            }
            return (BluetoothGatt) constructor.newInstance(args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
