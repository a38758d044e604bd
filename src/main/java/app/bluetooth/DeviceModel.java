package app.bluetooth;

import java.util.Objects;

/**
 * A Bluetooth device by name and MAC address; two models are equal when their addresses are.
 */
public class DeviceModel {

    public String name;
    public String address;

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceModel && Objects.equals(address, ((DeviceModel) o).address);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(address);
    }
}
