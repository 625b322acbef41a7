// Stand-in for protobuf's InvalidProtocolBufferException under the R8 name LayoutUtils' wire readers
// use; it is the served datastore protobuf exception, with the factories those readers call.
package com.google.android.gms.internal.play_billing;

public class InvalidProtocolBufferException
        extends androidx.datastore.preferences.protobuf.InvalidProtocolBufferException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public static InvalidProtocolBufferException negativeSize() {
        return new InvalidProtocolBufferException(
            "CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException(
            "While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    public static InvalidProtocolBufferException malformedMessage() {
        return new InvalidProtocolBufferException("Protocol message was malformed.");
    }
}
