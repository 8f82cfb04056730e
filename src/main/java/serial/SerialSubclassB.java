/*
 * Final c_2 subclass that only forwards its f and e_2 arguments to the superclass constructor.
 */
package serial;

import shape.e_2;

import serial.c_2;
import serial.f;

public final class SerialSubclassB extends c_2 {

    public SerialSubclassB(
            f serialDescriptor,
            e_2 classDescriptor) {
        super(serialDescriptor, classDescriptor);
    }

}
