package app.bluetooth;

/**
 * Base of the printer services: the charset of the ticket text and the service created last.
 */
public abstract class BaseBluetoothService implements BluetoothConnection {

    public static String charsetName = "GBK";

    public static BaseBluetoothService instance;

    public BaseBluetoothService() {
        instance = this;
    }

    public abstract int getState();
}
