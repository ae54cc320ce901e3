/*
 * Holds a message whose only known field is a repeated string field (number 1), which is parsed
 * from wire input, written back out and assembled through the nested Builder. The parsing
 * constructor reads tags until tag 0, adds each field-1 payload to a list and copies any other
 * field into an unknown-fields buffer. Its finally block freezes the list and stores the buffered
 * bytes even when parsing fails. The Builder copies its list on first edit, tracked by bit 0, and
 * buildPartial hands that list to the result as an unmodifiable view.
 */
package app.items;

import java.io.IOException;

import proto.ProtoAbstractMessage;
import proto.ProtoBaseParser;
import proto.ProtoBytes;
import proto.ProtoExtensionRegistry;
import proto.ProtoInput;
import proto.ProtoMessage;
import proto.ProtoMessageOrBuilder;
import proto.ProtoOutput;
import proto.ProtoParseException;
import proto.ProtoParser;
import proto.ProtoStringList;
import proto.StringBytesArrayList;
import proto.StringBytesList;

/**
 * Message with a single repeated string field (field number 1).
 */
public  final class Envelope extends
		ProtoMessage implements ProtoMessageOrBuilder
{
	// Use Envelope.newBuilder() to construct.
	public Envelope(ProtoMessage.Builder<?, ?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}
	public Envelope(boolean noInit) { this.unknownFields =  ProtoBytes.EMPTY; }

	public Envelope(ProtoInput input, ProtoExtensionRegistry extensionRegistry)
			throws ProtoParseException {
		initFields();
		ProtoBytes.Output unknownFieldsOutput = ProtoBytes.newOutput();
		ProtoOutput unknownFieldsCodedOutput = ProtoOutput.newInstance(unknownFieldsOutput, 1);
		int mutableBitField = 0;
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						break;
					// field 1, length-delimited
					case 10: {
						ProtoBytes bs = input.readBytes();
						// The list is created only on the first field-1 tag, so a message without
						// that field keeps the shared EMPTY list set by initFields; bit 0 records
						// that a private list now exists.
						if ((mutableBitField & 0x00000001) != 0x00000001) {
							items = new StringBytesArrayList();
							mutableBitField |= 0x00000001;
						}
						items.addBytes(bs);
						break;
					}
					default: {
						// A false return ends the loop just as tag 0 does.
						if (!parseUnknownField(input, unknownFieldsCodedOutput,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			}
		} catch (ProtoParseException e) {
			// The partly filled message travels with the exception, and mergeFromInput reads it
			// back with getUnfinishedMessage.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new ProtoParseException(
					e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Only a list created during this parse is wrapped; otherwise items is still EMPTY.
			if ((mutableBitField & 0x00000001) == 0x00000001) {
				items = items.getUnmodifiableView();
			}
			try {
				unknownFieldsCodedOutput.flush();
			} catch (IOException e) {
				// unknown fields are kept as far as they were written
			} finally {
				// Runs whether or not the flush succeeded, so unknownFields is always assigned.
				unknownFields = unknownFieldsOutput.toBytes();
			}
			makeExtensionsImmutable();
		}
	}

	public static final Envelope defaultInstance;
	static {
		// The noInit constructor sets only unknownFields, so initFields is needed to give the
		// default instance an empty list.
		defaultInstance = new Envelope(true);
		defaultInstance.initFields();
	}

	public static Envelope getDefaultInstance() {
		return defaultInstance;
	}

	public final ProtoBytes unknownFields;
	// repeated string field, number 1
	public StringBytesList items;
	public ProtoStringList
	getItemList()
	{
		return items;
	}
	public String getItem(int index)
	{
		return items.get(index);
	}


	public final void initFields() {
		items = StringBytesArrayList.EMPTY;
	}


	public static ProtoParser<Envelope> PARSER = new ProtoBaseParser<Envelope>()
	{
		@Override
		public Envelope parsePartialFrom(ProtoInput input, ProtoExtensionRegistry extensionRegistry)
				throws ProtoParseException {
			return new Envelope(input, extensionRegistry);
		}
	};
	@Override
	public ProtoParser<Envelope> getParserForType()
	{
		return PARSER;
	}

	public byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized()
	{
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) return true;
		if (isInitialized == 0) return false;

		// No field is required, so the check always passes and the memo is set to 1 after the
		// first call.
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(ProtoOutput output) throws IOException {
		// The result is not used here; the call fills memoizedSerializedSize.
		getSerializedSize();
		for (int i = 0; i < items.size(); i++) {
			output.writeBytes(1, items.getBytes(i));
		}
		output.writeRawBytes(unknownFields);
	}

	public int memoizedSerializedSize = -1;
	@Override
	public int getSerializedSize() {
	    int size = memoizedSerializedSize;
		if (size != -1) return size;
		size = 0;
		{
			int dataSize = 0;
			for (int i = 0; i < items.size(); i++) {
				dataSize += ProtoOutput
						.computeBytesSizeNoTag(items.getBytes(i));
			}
			size += dataSize;
			// Each element needs one tag byte because tag 10 fits in one byte; for items of 2 and
			// 1 bytes, dataSize is 3 + 2 = 5 with one-byte length prefixes, so size is 7 before
			// unknown fields.
			size += 1 * getItemList().size();
		}
		size += unknownFields.size();
		// Later calls return this cached value without recounting.
		memoizedSerializedSize = size;
		return size;
	}

	public static Builder newBuilder() {
		return Builder.create();
	}

	public static Builder newBuilderFrom(Envelope prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	@Override
	public Builder toBuilder() {
		return newBuilderFrom(this);
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static final class Builder extends
			ProtoMessage.Builder<
					Envelope, Builder> implements
			ProtoMessageOrBuilder
	{
		// Construct using Envelope.newBuilder()
		public Builder() {
			maybeForceBuilderInitialization();
		}

		public final void maybeForceBuilderInitialization() {
		}
		public static Builder create() {
			return newBuilderInstance();
		}

		public static Builder newBuilderInstance() {
			return new Builder();
		}

		public int bitField;// bit 0
		public StringBytesList items = StringBytesArrayList.EMPTY;
		public final void ensureItemsIsMutable() {
			// Copy-on-write: the current list may be EMPTY or shared with a message, so it is
			// copied before the first change.
			if ((bitField & 0x00000001) != 0x00000001) {
				items = new StringBytesArrayList(items);
				bitField |= 0x00000001;
			}

		}

		@Override
		public Builder clone() {
			return newBuilderInstance().mergeFrom(buildPartial());
		}

		@Override
		public Envelope build() {
			Envelope result = buildPartial();
			if (!result.isInitialized()) {
				throw ProtoAbstractMessage.Builder.newUninitializedMessageException(result);
			}
			return result;
		}

		public Envelope buildPartial() {
			Envelope result = new Envelope(this);
			int fromBitField = bitField;
			if ((fromBitField & 0x00000001) == 0x00000001) {
				// The built message gets an unmodifiable view, and clearing bit 0 makes the next
				// builder edit copy first, so later edits do not reach the result.
				items = items.getUnmodifiableView();
				bitField = (bitField & ~0x00000001);
			}
			result.items = items;

			return result;
		}

		@Override
		public Builder mergeFrom(Envelope other) {
			// The default instance has no items and no unknown fields, so nothing needs merging.
			if (other == Envelope.getDefaultInstance()) return this;
			if (!other.getItemList().isEmpty()) {
				// An empty builder reuses the other message's list without copying; clearing bit 0
				// forces a copy before any later change.
				if (items.isEmpty()) {
					items = other.items;
					bitField = (bitField & ~0x00000001);
				} else {
					ensureItemsIsMutable();
					items.addAll(other.items);
				}

			}
			// The other message's unknown fields are appended after this builder's own.
			setUnknownFields(getUnknownFields().concat(other.unknownFields));
			return this;
		}


		@Override
		public Builder mergeFromInput(ProtoInput input, ProtoExtensionRegistry extensionRegistry) throws java.io.IOException {
			Envelope parsedMessage = null;
			try {
				parsedMessage = Envelope.PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (ProtoParseException e) {
				// The partial message is merged in the finally block before the exception
				// propagates.
				parsedMessage = (Envelope) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

	}
}
