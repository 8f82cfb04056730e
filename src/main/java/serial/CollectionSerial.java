/*
 * Final c_2 subclass adding nothing beyond passing its f and e_2 arguments to super.
 */
package serial;

import shape.e_2;

import serial.c_2;
import serial.f;

public final class CollectionSerial extends c_2 {

    public CollectionSerial(
            f serialDescriptor,
            e_2 classDescriptor) {
        super(serialDescriptor, classDescriptor);
    }
}
