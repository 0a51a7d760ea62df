// Stands in for the EasyBle fork's UUIDConstants: the cash box's UART service.
package com.ficat.easyble.utils;

import java.util.UUID;

public class UUIDConstants {
    public static final UUID RX_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
}
