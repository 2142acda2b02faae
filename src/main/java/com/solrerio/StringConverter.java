package com.solrerio;

/**
 * Converts values to text and back.
 */
public interface StringConverter<T> {
    T deserialize(String str);

    String serialize(T value);
}
