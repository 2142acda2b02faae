/*
 * Converts Byte values to and from decimal strings; Byte.valueOf throws NumberFormatException on
 * bad input.
 */
package com.solrerio;

public class ByteConverter implements StringConverter<Byte> {
    @Override
    public Byte deserialize(String str) {
        return Byte.valueOf(str);
    }

    @Override
    public String serialize(Byte b) {
        return b.toString();
    }
}
