/*
 * Wraps one shared BluetoothController and forwards connection, discovery, write and state calls
 * to it, keeping the controller's state as the single source of truth. The constructor builds the
 * controller with the context and handler and attaches a discovery listener that turns each found
 * device into a DeviceModel name/address pair posted to resultHandler. connect, write,
 * stopDiscovery and reconnect each read that state first and branch on the codes 2, 3, 7 and 8.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.bluetooth.BaseBluetoothService;
import app.bluetooth.BluetoothConnection;
import app.bluetooth.BluetoothController;
import app.bluetooth.DeviceModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class BluetoothService extends BaseBluetoothService implements BluetoothConnection {

    /**
     * Static, so every new BluetoothService replaces the controller that all instances and static
     * callers use.
     */
    public static BluetoothController bluetooth;

    public Handler handler;
    public Handler resultHandler;
    public Context context;

    public BluetoothService(Context context, Handler handler, Handler resultHandler) {
        this.context = context;
        this.handler = handler;
        this.resultHandler = resultHandler;

        bluetooth = new BluetoothController(this.context, this.handler);
        // Found devices go to resultHandler as message 1; a null device is reported as message 8
        bluetooth.discoveryListener = new BluetoothController.DiscoveryListener() {
            @Override
            public void onDeviceFound(BluetoothDevice device) {
                if (device != null) {

                    DeviceModel deviceModel = new DeviceModel();
                    deviceModel.name = device.getName();
                    deviceModel.address = device.getAddress();

                    Message completeMessage = new Message();
                    completeMessage.what = 1;
                    completeMessage.obj = deviceModel;
                    BluetoothService.this.resultHandler.sendMessage(completeMessage);
                    setState(7);

                } else {
                    Message completeMessage = new Message();
                    completeMessage.what = 8;
                    BluetoothService.this.resultHandler.sendMessage(completeMessage);
                }
            }
        };
    }

    @Override
    public boolean sendText(String message) {
        byte[] send;
        try {
            // If the base class charset isn't supported, the platform default charset is used
            // instead of failing.
            send = message.getBytes(BaseBluetoothService.charsetName);
        } catch (UnsupportedEncodingException e) {
            send = message.getBytes();
        }

        // Returns false without sending when write finds the state isn't 3.
        return write(send);
    }

    public List<DeviceModel> getPairedDevices() {
        List<DeviceModel> devices = new ArrayList<>();

        // One DeviceModel per bonded device, in the set's iteration order; none are filtered out.
        for (BluetoothDevice bt : bluetooth.adapter.getBondedDevices()) {
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.name = bt.getName();
            deviceModel.address = bt.getAddress();
            devices.add(deviceModel);
        }

        return devices;
    }

    @Override
    public void stopDiscovery() {
        // Guarded by state 7 because Android's unregisterReceiver throws IllegalArgumentException
        // for a receiver that isn't registered; afterwards the state is 8.
        if (BaseBluetoothService.instance.getState() == 7) {
            bluetooth.context.unregisterReceiver(bluetooth.receiver);
            bluetooth.adapter.cancelDiscovery();
            bluetooth.setState(8);
            bluetooth.setState(8);
        }
    }

    public void setState(int state) {
        bluetooth.setState(state);
    }

    public boolean isConnected() {
        // Reports the controller's isEnabled result, not the state 3 that write checks.
        return bluetooth.isEnabled();
    }

    /**
     * Order matters: state 7 stops discovery first, state 2 refuses with false, state 3 restarts
     * listening before connecting, and any other state connects directly; true only means connect
     * was called.
     */
    public boolean connect(String deviceCode) {
        if (bluetooth.getState() == 7) {
            stopDiscovery();
        }
        if (bluetooth.getState() == 2) {
            return false;
        }
        if (bluetooth.getState() == 3) {
            bluetooth.startListening();
        }
        bluetooth.connect(deviceCode);
        return true;
    }

    public void stop() {
        bluetooth.stop();
    }

    public boolean write(byte[] buf) {
        // Unless the state is 3 this shows a short toast and returns false, so sendText reports
        // failure.
        if (getState() != 3) {
            Toast.makeText(context, "Lost connection", Toast.LENGTH_SHORT).show();
            return false;
        }
        bluetooth.write(buf);
        return true;
    }

    public boolean startListening() {
        bluetooth.startListening();
        return true;
    }

    public int getState() {
        return bluetooth.getState();
    }

    @Override
    public boolean startDiscovery() {
        // Only enables the adapter and always returns true.
        bluetooth.enable();
        return true;
    }

    public void reconnect() {
        // When not enabled it just enables; otherwise, unless already in state 7, discovery runs
        // on a new thread so the caller doesn't block.
        if (!isConnected()) {
            bluetooth.enable();
        } else {
            if (getState() == 7) {
                return;
            }
            new Thread() {
                @Override
                public void run() {
                    bluetooth.discoverDevices();
                }
            }.start();
        }
    }
}
