/*
 * A protocol-buffer lite message that holds a repeated list of OptionTagType entries under field
 * number 1, and keeps any fields it does not recognise as raw bytes. Parsing goes through PARSER
 * into the stream constructor, which reads tags until the input ends and then freezes the list.
 * The Builder collects entries and hands its list to a new message through setItems in
 * buildPartial. The message caches its serialized size and initialization result in its own
 * fields, so writeTo calls getSerializedSize first, and both caches assume the list does not
 * change once they are filled.
 */
package items;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import protobuf.AbstractMessageLite;
import protobuf.AbstractParser;
import protobuf.ByteString;
import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import protobuf.InvalidProtocolBufferException;
import protobuf.MessageLiteOrBuilder;
import protobuf.Parser;

public final class OptionTagTypeList extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    /**
     * parsePartialFrom builds the message straight from the stream and does not check
     * isInitialized; Builder.build is where that check happens.
     */
    public static Parser<OptionTagTypeList> PARSER
            = new AbstractParser<OptionTagTypeList>() {
        @Override
        public OptionTagTypeList parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new OptionTagTypeList(input, extensionRegistry);
        }
    };

    /**
     * Built with the noInit constructor, so items stays null until the static block below calls
     * initFields; Builder.mergeFrom compares against this instance by identity and skips it.
     */
    public static final OptionTagTypeList DEFAULT_INSTANCE = new OptionTagTypeList(true);

    /**
     * Three states: -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;

    public int memoizedSerializedSize = -1;

    public final ByteString unknownFields;
    public List<OptionTagType> items;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    public OptionTagTypeList(CodedInputStream input,
                             ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Bit 0 records whether items has been replaced by a fresh ArrayList during this parse, so
        // a message with no field 1 keeps the shared empty list from initFields.
        int mutable_bitField0_ = 0;
        ByteString.Output unknownFieldsOutput = ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
                CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the loop.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField copies unrecognised fields into the unknown-field
                        // buffer and returns false on a tag that ends the message.
                        if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // field 1, length-delimited
                    case 10: {
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            items = new ArrayList<OptionTagType>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        items.add(input.readMessage(OptionTagType.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so Builder.mergeFrom can still merge the
            // entries read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and on failure, so the list is frozen in both
            // cases; the empty list from initFields needs no wrapping.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                items = Collections.unmodifiableList(items);
            }
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                // ignored: the output is an in-memory buffer
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Leaves items unset; buildPartial assigns it through setItems right after this constructor
     * returns.
     */
    public OptionTagTypeList(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    public OptionTagTypeList(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    public static List getItems(OptionTagTypeList message) {
        return message.items;
    }

    public static ByteString getUnknownFields(OptionTagTypeList message) {
        return message.unknownFields;
    }

    /**
     * These static accessors give the Builder access to the message's fields; setItems returns the
     * list it stored.
     */
    public static List setItems(OptionTagTypeList message, List items) {
        message.items = items;
        return items;
    }

    @Override
    public Parser<OptionTagTypeList> getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Each nested entry must be initialized; an empty list gives true.
        for (int i = 0; i < getItemsCount(); i++) {
            if (!getItem(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called for its side effect: computeMessageSize fills each entry's size cache, which
        // writeMessage needs for the length prefixes.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
        }
        output.writeRawBytes(unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // For example, two entries with bodies of 3 and 200 bytes cost 1+1+3 and 1+2+200 (tag,
        // varint length, body), giving 208 plus the unknown bytes.
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, items.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public static OptionTagTypeList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getItemsCount() {
        return items.size();
    }

    public OptionTagType getItem(int index) {
        return items.get(index);
    }

    /**
     * The shared empty list is immutable, so code that adds entries has to replace it first.
     */
    public final void initFields() {
        items = Collections.emptyList();
    }

    public static OptionTagTypeList.Builder newBuilder() {
        return OptionTagTypeList.Builder.create();
    }

    @Override
    public OptionTagTypeList.Builder newBuilderForType() {
        return newBuilder();
    }

    public static OptionTagTypeList.Builder newBuilder(OptionTagTypeList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public OptionTagTypeList.Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<OptionTagTypeList, OptionTagTypeList.Builder>
            implements MessageLiteOrBuilder {

        /**
         * When bit 0 is set, items is an ArrayList owned by this builder and can be changed in
         * place.
         */
        public int bitField0_;

        public List<OptionTagType> items = Collections.emptyList();

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static OptionTagTypeList.Builder create() {
            return new OptionTagTypeList.Builder();
        }

        @Override
        public OptionTagTypeList.Builder clone() {
            // buildPartial freezes this builder's list, so the next addition in either builder
            // copies it first.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public OptionTagTypeList build() {
            OptionTagTypeList result = buildPartial();
            // buildPartial does no check, so this is the place where an uninitialized nested entry
            // causes an exception.
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        public OptionTagTypeList buildPartial() {
            OptionTagTypeList result = new OptionTagTypeList(this);
            // Freezing the list and clearing the bit hands it to the message, so a later change in
            // the builder copies it through ensureItemsIsMutable and leaves the built message as
            // it was.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                items = Collections.unmodifiableList(items);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            OptionTagTypeList.setItems(result, items);
            return result;
        }

        @Override
        public OptionTagTypeList.Builder mergeFrom(OptionTagTypeList other) {
            if (other == OptionTagTypeList.getDefaultInstance()) return this;
            if (!OptionTagTypeList.getItems(other).isEmpty()) {
                // An empty builder takes the other message's list without copying and clears bit 0
                // so that list is copied before any change; otherwise the entries are appended to
                // a private copy, so 2 entries merged with 3 give 5 in that order.
                if (items.isEmpty()) {
                    items = OptionTagTypeList.getItems(other);
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureItemsIsMutable();
                    items.addAll(OptionTagTypeList.getItems(other));
                }
            }
            // This builder's unknown bytes come first, followed by those of the other message.
            setUnknownFields(getUnknownFields().concat(OptionTagTypeList.getUnknownFields(other)));
            return this;
        }

        @Override
        public OptionTagTypeList.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            OptionTagTypeList parsedMessage = null;
            try {
                parsedMessage =
                        OptionTagTypeList.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The finally block below still merges whatever was read before the error, and
                // then the exception reaches the caller.
                parsedMessage = (OptionTagTypeList) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public final void ensureItemsIsMutable() {
            // Copies the current list once; after that the bit stays set until buildPartial clears
            // it.
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                items = new ArrayList<OptionTagType>(items);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Empty hook that the Builder constructor calls.
         */
        public final void maybeForceBuilderInitialization() {
        }
    }

}
