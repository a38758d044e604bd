package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * Connects to a printer over RFCOMM (SPP). Handler messages: what 1 with arg1 the new state (0 none,
 * 1 listen, 2 connecting, 3 connected, 7 scanning, 8 scan over) or an event (4 connection lost,
 * 5 connection failed, 6 connected); what 2 with the bytes read (obj) and their count (arg1).
 */
public class BluetoothController {

    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public Context context;
    public Handler handler;
    public DiscoveryListener discoveryListener;
    public volatile BluetoothSocket socket;
    public InputStream inputStream;
    public OutputStream outputStream;
    public volatile int state;

    // Found devices go to the listener; the end of discovery is reported as a null device
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                discoveryListener.onDeviceFound(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                discoveryListener.onDeviceFound(null);
            }
        }
    };

    public BluetoothController(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setState(int state) {
        this.state = state;
        handler.obtainMessage(1, state, -1).sendToTarget();
    }

    public int getState() {
        return state;
    }

    public boolean isEnabled() {
        return adapter.isEnabled();
    }

    public void enable() {
        adapter.enable();
    }

    public void discoverDevices() {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(receiver, filter);
        setState(7);
        adapter.startDiscovery();
    }

    /**
     * Drops the current connection and waits for the next connect.
     */
    public void startListening() {
        closeSocket();
        setState(1);
    }

    /**
     * Connects on a worker thread, which then reads the printer's replies until the socket closes.
     */
    public void connect(String address) {
        setState(2);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        Thread worker = new Thread(() -> {
            BluetoothSocket connected;
            try {
                connected = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket = connected;
                connected.connect();
                inputStream = connected.getInputStream();
                outputStream = connected.getOutputStream();
            } catch (IOException e) {
                closeSocket();
                setState(1);
                handler.obtainMessage(1, 5, -1).sendToTarget();
                return;
            }
            setState(3);
            handler.obtainMessage(1, 6, -1).sendToTarget();

            byte[] buffer = new byte[1024];
            try {
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    handler.obtainMessage(2, length, -1, Arrays.copyOf(buffer, length)).sendToTarget();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only a connection that was not closed on purpose counts as lost
            if (socket == connected) {
                handler.obtainMessage(1, 4, -1).sendToTarget();
            }
        });
        worker.setDaemon(true);
        worker.start();
    }

    public void write(byte[] bytes) {
        try {
            outputStream.write(bytes);
        } catch (IOException e) {
            handler.obtainMessage(1, 4, -1).sendToTarget();
        }
    }

    public void stop() {
        closeSocket();
        setState(0);
    }

    private void closeSocket() {
        BluetoothSocket current = socket;
        socket = null;
        if (current != null) {
            try {
                current.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public interface DiscoveryListener {
        void onDeviceFound(BluetoothDevice device);
    }
}
