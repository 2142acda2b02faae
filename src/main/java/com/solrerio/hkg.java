package com.solrerio;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;

/**
 * Parses messages of the default instance's type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class hkg extends AbstractParser implements vmg {
    private final Parser parser;

    public hkg(lkg defaultInstance) {
        this.parser = lkg.parserFor(defaultInstance);
    }

    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parser.parsePartialFrom(input, registry);
    }

    @Override
    public Object b(InputStream input, rjg registry) throws ilg {
        try {
            return parseFrom(input, registry.registry);
        } catch (InvalidProtocolBufferException e) {
            throw new ilg(e);
        }
    }
}
