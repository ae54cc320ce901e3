/*
 * Holds a message with one optional int field, numbered 1, plus extension data and a set of
 * unknown fields. The stream constructor, reached through PARSER, reads tags until the end,
 * records field 1 with a presence bit and keeps other tags as unknown fields. Builder gathers a
 * value and presence bit, merges other messages and builds new instances. OooO0o writes the
 * bit-guarded field, then extensions, then unknown fields, and its size is cached on first
 * computation.
 */
package app.items;

import java.io.IOException;

import oOOo0O.o000000O_2;
import oOOo0O.o000000_2;
import oOOo0O.o00000O0_2;
import oOOo0O.o00000OO_2;
import oOOo0O.o0000O_2;
import oOOo0O.o000OOo_2;
import oOOo0O.o0O0O00_2;
import oOOo0O.o0OO00O_2;
import oOOo0O.o0Oo0oo_2;

public final class Message2 extends o00000O0_2.OooO0o_2<Message2>
        {
  // Use Message2.newBuilder() to construct.
  public Message2(o00000O0_2.OooO0OO_2<Message2, ?> builder) {
    super(builder);
    this.unknownFields = builder.OooOOo0();
  }
  /**
   * Makes the default instance without reading input; the static initializer then sets its fields
   * through initFields.
   */
  public Message2(boolean noInit) { this.unknownFields = o0O0O00_2.o0ooOOo; }

  public static final Message2 defaultInstance;
  public static Message2 getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Message2 OooO0o0() {
    return defaultInstance;
  }

  public final o0O0O00_2 unknownFields;
  
  public Message2(
          o000OOo_2 input,
          o000000O_2 extensionRegistry)
          throws o00000OO_2 {
    // Zeroes the field first, so a stream without tag 8 leaves value_ at 0 with the presence bit
    // clear.
    initFields();
    o0O0O00_2.OooO0O0_2 unknownFields =
            o0O0O00_2.OooOOoo();
    o000000_2 unknownFieldsOutput =
            o000000_2.Oooo0O0(unknownFields, 1);
    boolean done = false;
    try {
      while (!done) {
        // A tag is the field number shifted left by three, with the wire type in the low bits, so
        // field 1 as a varint gives 1<<3|0 = 8; a tag of 0 ends the loop.
        int tag = input.Oooo0OO();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Tags other than 0 and 8 go to this call with the unknown-field output, and a false
            // result stops reading.
            if (!OooOOo0(input, unknownFieldsOutput,
                    extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // field 1, varint
          case 8: {
            bitField0_ |= 0x00000001;
            value_ = input.OooOOoo();
            break;
          }
        }
      }
    } catch (o00000OO_2 e) {
      // A failed parse carries this partly filled message, which Builder.OooooOo takes out and
      // merges before rethrowing.
      throw e.OooO(this);
    } catch (IOException e) {
      throw new o00000OO_2(
              e.getMessage()).OooO(this);
    } finally {
      // Runs on success or failure, so the final unknownFields field is assigned on every path out
      // of the constructor.
      try {
        unknownFieldsOutput.Oooo0();
      } catch (IOException e) {
      } finally {
        this.unknownFields = unknownFields.OooO0oO();
      }
      OooOOO();
    }
  }

  public static o0000O_2<Message2> PARSER =
          new o0OO00O_2<Message2>() {
            @Override
            public Message2 OooO0Oo(
                    o000OOo_2 input,
                    o000000O_2 extensionRegistry)
                    throws o00000OO_2 {
              return new Message2(input, extensionRegistry);
            }
          };

  @Override
  public o0000O_2<Message2> OooOO0O() {
    return PARSER;
  }

  public int bitField0_;
  public int value_;

  public boolean hasValue() {
    // Presence comes from bit 0, not from value_, so an explicit 0 and an absent field stay
    // distinct.
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public int getValue() {
    return value_;
  }

  public final void initFields() {
    value_ = 0;
  }
  public byte memoizedIsInitialized = -1;

  @Override
  public final boolean OooOO0o() {
    // Uses -1 for not yet checked, 0 for false and 1 for true, so the check runs once per
    // instance.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    if (!OooOo00()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void OooO0o(o000000_2 output)
          throws java.io.IOException {
    // Calls the size method first, so memoizedSerializedSize is filled before any bytes are
    // written.
    OooO0Oo();
    o00000O0_2.OooO0o_2<Message2>.OooO00o_2 extensionWriter = OooOoO();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.OoooOoo(1, value_);
    }
    extensionWriter.OooO00o(200, output);
    output.OoooooO(unknownFields);
  }

  public int memoizedSerializedSize = -1;
  @Override
  public int OooO0Oo() {
    int size = memoizedSerializedSize;
    // A value of -1 marks the size as not yet computed; later calls return the stored sum.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += o000000_2
              .OooOOOO(1, value_);
    }
    size += OooOo0();
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() { return Builder.create(); }
  @Override
  public Builder OooO0O0() { return newBuilder(); }
  public static Builder newBuilder(Message2 prototype) {
    return newBuilder().OooOOo(prototype);
  }
  @Override
  public Builder OooO0OO() { return newBuilder(this); }

  static {
    defaultInstance = new Message2(true);
    defaultInstance.initFields();
  }

  public static final class Builder extends
          o00000O0_2.OooO0OO_2<Message2, Message2.Builder> {
    public Builder() {
      initBuilder();
    }

    public static Builder create() {
      return new Builder();
    }

    public final void initBuilder() {
    }

    @Override
    public Builder clone() {
      return create().OooOOo(buildPartial());
    }

    @Override
    public Message2 OooO00o() {
      Message2 result = buildPartial();
      if (!result.OooOO0o()) {
        throw o0Oo0oo_2.OooO00o_2.OooOOOO(result);
      }
      return result;
    }

    public Message2 buildPartial() {
      // Copies the bit and the value; value_ is copied even when the bit is clear, so a fresh
      // builder yields 0.
      Message2 result = new Message2(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.value_ = value_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    @Override
    public Builder OooOOo(Message2 other) {
      // Merging the default instance returns early; otherwise only a present value overwrites, so
      // merging a message with value 5 sets value_ to 5 and bit 0.
      if (other == getDefaultInstance()) return this;
      if (other.hasValue()) {
        setValue(other.getValue());
      }
      OooOo(other);
      OooOOoo(OooOOo0().OooO0O0(other.unknownFields));
      return this;
    }

    @Override
    public Builder OooooOo(
            o000OOo_2 input,
            o000000O_2 extensionRegistry)
            throws IOException {
      Message2 parsedMessage = null;
      try {
        parsedMessage = PARSER.OooO0Oo(input, extensionRegistry);
      } catch (o00000OO_2 e) {
        // Keeps the partial message from the exception, so the finally block merges whatever was
        // read before the failure.
        parsedMessage = (Message2) e.OooO00o();
        throw e;
      } finally {
        if (parsedMessage != null) {
          OooOOo(parsedMessage);
        }
      }
      return this;
    }
    public int bitField0_;

    public int value_ ;

    public Builder setValue(int value) {
      // Setting the bit marks the field as present even when the value is 0.
      bitField0_ |= 0x00000001;
      value_ = value;
      return this;
    }

  }

}
