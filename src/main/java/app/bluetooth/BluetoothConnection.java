package app.bluetooth;

/**
 * Text output and device discovery offered by a printer connection.
 */
public interface BluetoothConnection {

    boolean sendText(String message);

    void stopDiscovery();

    boolean startDiscovery();
}
