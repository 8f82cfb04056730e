/*
 * Final JsonFormat subclass that only forwards its JsonConfig and SerialModule arguments to the
 * superclass constructor.
 */
package serial;

import shape.SerialModule;

import serial.JsonFormat;
import serial.JsonConfig;

public final class SerialSubclassB extends JsonFormat {

    public SerialSubclassB(
            JsonConfig configuration,
            SerialModule module) {
        super(configuration, module);
    }

}
