// Stand-in for the Flutter engine: the error envelope of a method call or of an event stream.
package io.flutter.plugin.common;

public class FlutterException extends RuntimeException {
    public final String code;
    public final Object details;

    public FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    @Override
    public String toString() {
        return "error(" + code + ", " + getMessage() + ", " + details + ")";
    }
}
