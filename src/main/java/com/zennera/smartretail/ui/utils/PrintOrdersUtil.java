/*
 * Drives a Bluetooth printer through the shared PrinterHolder.service and reports progress to a
 * PrintListener. connectPrinter must run first, because it creates the service, wires two handlers
 * that react to service messages and fills devices. printText then hands text to the service and
 * starts a StatusPoller thread that posts state strings every 200 ms. notifyPrintFinished stops
 * that poller, so it depends on printText having created it.
 */
package com.zennera.smartretail.ui.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zennera.smartretail.R;

import app.bluetooth.DeviceModel;
import app.printer.sdk.core.PrinterHolder;
import app.bluetooth.BluetoothService;

import java.util.ArrayList;
import java.util.List;

public class PrintOrdersUtil {

    public interface PrintListener {
        void onPrintStatus(String status);
        void onPrintError(String message);
        void onPrintFinished();
    }

    public Activity activity;
    public PrintListener listener;
    /**
     * connectPrinter replaces this with the paired-device list; deviceHandler appends newly found
     * devices to whichever list the field holds at that moment, so that list must accept
     * additions.
     */
    public List<DeviceModel> devices = new ArrayList<>();
    public StatusPoller statusPoller;

    public PrintOrdersUtil(Activity activity, PrintListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * StatusPoller calls this from a background thread, so it hops to the UI thread. reportError and
     * notifyPrintFinished call the listener on the current thread.
     */
    private void postStatus(String status) {
        activity.runOnUiThread(() -> listener.onPrintStatus(status));
    }

    public void reportError(String message) {
        listener.onPrintError(message);
    }

    public void notifyPrintFinished() {
        // Throws NullPointerException if printText has not created a poller yet; the flag is read
        // once per loop, so one more status may still be posted.
        statusPoller.stopRequested = true;
        listener.onPrintFinished();
    }

    public void connectPrinter() {
        // Each call builds a new service and replaces the shared one, so any other code reading
        // PrinterHolder.service sees the new instance.
        PrinterHolder.service = createPrinter();
        // Discovery and reconnect start only when the service is not already connected.
        if (!PrinterHolder.service.isConnected()) {
            PrinterHolder.service.startDiscovery();
            PrinterHolder.service.reconnect();
        }
        devices = PrinterHolder.service.getPairedDevices();
    }

    public void printText(String text) {
        PrinterHolder.service.connect(text);
        // the connection states reach the print dialog while this print runs
        statusPoller = new StatusPoller();
        // The poller runs on a plain thread until stopRequested is set; interrupts do not end it.
        new Thread(statusPoller).start();
    }

    /**
     * Both handlers use the no-argument constructor, which binds them to the calling thread's
     * Looper, so this must run on a thread that has one, such as the main thread.
     */
    public BluetoothService createPrinter() {
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // For what 1 the code branches on arg1; for what 2, obj holds a byte buffer whose
                // first arg1 bytes are decoded as text.
                switch (msg.what) {
                    case 1:
                        switch (msg.arg1) {
                            case 4:
                                PrinterHolder.service.startListening();
                                break;
                            case 5:
                                // The listener is reached on the UI thread through runOnUiThread.
                                String errorMsg = activity.getString(R.string.printing_error);
                                activity.runOnUiThread(() -> reportError(errorMsg));
                                break;
                            case 6:
                                try {
                                    // Blocks the handler's thread for 10 ms before the fixed byte
                                    // sequence is written to the printer.
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                PrinterHolder.service.write(new byte[]{29, 103, 51});
                                break;
                        }
                        break;
                    case 2:
                        byte[] readBuf = (byte[]) msg.obj;
                        String header = new String(readBuf, 0, msg.arg1);
                        if (readBuf[0] == 19 || readBuf[0] == 17 || readBuf[0] == 8 || readBuf[0] == 1 || readBuf[0] == 4 || readBuf[0] == 2) {
                        } else if (header.contains("800")) {
                        } else if (header.contains("580")) {
                        }
                }
                super.handleMessage(msg);
            }
        };

        Handler deviceHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 0 is ignored; what 1 delivers a discovered DeviceModel in obj.
                switch (msg.what) {
                    case 0: break;
                    case 1:
                        DeviceModel device = (DeviceModel) msg.obj;
                        // A null device is ignored. Duplicate detection relies on
                        // DeviceModel.equals.
                        if (device == null) return;
                        if (!devices.contains(device)) devices.add(device);
                        break;
                }
            }
        };

        return new BluetoothService(activity, mHandler, deviceHandler);
    }

    /**
     * Background loop that samples the service state and forwards a matching string resource
     * through postStatus.
     */
    public class StatusPoller implements Runnable {
        /**
         * volatile lets the poller thread see a stop that another thread sets, without extra
         * locking.
         */
        public volatile boolean stopRequested;

        public final synchronized boolean isRunning() { return !stopRequested; }

        @Override
        public void run() {
            while (isRunning()) {
                // Sleeps before the first read, so the first status arrives after about 200 ms.
                try { Thread.sleep(200); } catch (InterruptedException e) { e.printStackTrace(); }
                BluetoothService printer = PrinterHolder.service;
                // A missing service is skipped, and the loop keeps waiting until one exists or a
                // stop is requested.
                if (printer == null) continue;
                // States 6 and 7 both post print_scaning; state 8 posts print_scanover and then
                // pauses an extra 500 ms.
                int state = printer.getState();
                switch (state) {
                    case 2: postStatus(activity.getString(R.string.print_connecting)); break;
                    case 3: postStatus(activity.getString(R.string.print_connected)); break;
                    case 6: postStatus(activity.getString(R.string.print_scaning)); break;
                    case 7: postStatus(activity.getString(R.string.print_scaning)); break;
                    case 8:
                        postStatus(activity.getString(R.string.print_scanover));
                        try { Thread.sleep(500); } catch (InterruptedException e) { e.printStackTrace(); }
                        break;
                    // Any state without its own case, such as 0 or 1, is reported as
                    // print_disconnected.
                    default: postStatus(activity.getString(R.string.print_disconnected)); break;
                }
            }
        }
    }
}
