package app.printer.sdk.core;

import app.bluetooth.BluetoothService;

/**
 * Holds the printer service shared by the print screen and its print helper.
 */
public class PrinterHolder {

    public static BluetoothService service;
}
