/*
 * Final JsonFormat subclass adding nothing beyond passing its JsonConfig and SerialModule
 * arguments to super.
 */
package serial;

import shape.SerialModule;

import serial.JsonFormat;
import serial.JsonConfig;

public final class CollectionSerial extends JsonFormat {

    public CollectionSerial(
            JsonConfig configuration,
            SerialModule module) {
        super(configuration, module);
    }
}
