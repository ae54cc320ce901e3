/*
 * Models each frame part as an immutable object made by its builder, with toByteArray writing it
 * through the shared encode helper and a static parseFrom reading it back tag by tag. Encoding
 * leaves out every field that holds its default (empty string, false, zero, absent nested message,
 * TransferTypeDef), and parsing starts from builder defaults, so such a field reads back as the
 * same value. Nested messages travel as length-delimited bytes that the outer parser hands to the
 * nested type's parseFrom. Fields a parser does not know are skipped.
 */
package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The socket's binary frame: one WssMessage per WebSocket frame, protobuf wire format
 * (written with protobuf-java's coded streams). The type says which of the nested messages the
 * frame carries: HeartBeat (ping and the server's pong with the rooms joined), SendMsg and
 * S2C_SendMsg (a pushed message with its body), JoinRoom / LeaveRoom (request and ack), Ack (the
 * client's receipt for a pushed message).
 *
 * Field numbers: WssMessage type=1, heartBeat=2, sendMsg=3, joinRoom=4, leaveRoom=5, ack=6;
 * HeartBeat roomId=1, otherRoomId=2, isForeground=3, roomIds=4 (repeated);
 * SendMsg type=1, uniqueId=2, body=3, sendTime=4, belongRoomId=5; Body data=1 (bytes);
 * JoinRoom and LeaveRoom roomId=1, uniqueId=2, data=3; Ack uniqueId=1.
 */
public final class WssProto {
    /**
     * Only a namespace for the nested message types; nothing creates an instance of it.
     */
    private WssProto() {
    }

    /**
     * The numbers are the values the frame's type field carries on the wire; TransferTypeDef, at
     * 0, is the builder's default and is left out when encoding.
     */
    public enum MessageType {
        TransferTypeDef(0),
        HeartBeat(1),
        SendMsg(2),
        JoinRoom(3),
        LeaveRoom(4),
        AckMsg(5),
        S2C_SendMsg(6);

        private final int number;

        MessageType(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        /** Null for a number this client does not know. */
        public static MessageType valueOf(int number) {
            // Scans the seven constants in declaration order, so the number 6 returns S2C_SendMsg.
            for (MessageType type : values()) {
                if (type.number == number) return type;
            }
            // WssMessage.parseFrom keeps the type it already has on null, so an unknown number
            // such as 9 leaves the frame at TransferTypeDef.
            return null;
        }
    }

    /**
     * Every toByteArray in this file goes through here: the writer fills a CodedOutputStream over
     * an in-memory buffer, and the checked IOException is rethrown unchecked so toByteArray
     * declares none.
     */
    private static byte[] encode(Writer writer) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            writer.writeTo(output);
            // CodedOutputStream buffers internally; without this flush the trailing bytes, or all
            // of a short message, would stay in its buffer and the returned array would come out
            // short.
            output.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException", e);
        }
    }

    /**
     * Lets the lambdas passed to encode throw IOException, which the standard functional
     * interfaces do not allow.
     */
    private interface Writer {
        void writeTo(CodedOutputStream output) throws IOException;
    }

    /**
     * Null and empty strings are both skipped, as protobuf does for defaults; the reader then
     * keeps its builder's empty default, so an empty roomId reads back as empty.
     */
    private static void writeString(CodedOutputStream output, int field, String value) throws IOException {
        if (value != null && !value.isEmpty()) output.writeString(field, value);
    }

    /**
     * Writes an already encoded nested message as a length-delimited field, the same wire form
     * protobuf uses for embedded messages; an empty array still writes the tag and a zero length.
     */
    private static void writeMessage(CodedOutputStream output, int field, byte[] message) throws IOException {
        if (message != null) output.writeByteArray(field, message);
    }

    // region WssMessage
    public static final class WssMessage {
        /**
         * Never null: the builder starts at TransferTypeDef and setType rejects null.
         */
        private final MessageType type;
        /**
         * Null means the frame carries no heart beat; the same holds for the four nested fields
         * below.
         */
        private final HeartBeat heartBeat;
        private final SendMsg sendMsg;
        private final JoinRoom joinRoom;
        private final LeaveRoom leaveRoom;
        private final Ack ack;

        private WssMessage(Builder builder) {
            type = builder.type;
            heartBeat = builder.heartBeat;
            sendMsg = builder.sendMsg;
            joinRoom = builder.joinRoom;
            leaveRoom = builder.leaveRoom;
            ack = builder.ack;
        }

        public MessageType getType() {
            return type;
        }

        /**
         * The way to tell an absent heart beat from an empty one, since getHeartBeat never returns
         * null.
         */
        public boolean hasHeartBeat() {
            return heartBeat != null;
        }

        public HeartBeat getHeartBeat() {
            // Builds a new empty HeartBeat on each call when none is set, with no room ids and
            // isForeground false.
            return heartBeat != null ? heartBeat : HeartBeat.newBuilder().build();
        }

        public boolean hasSendMsg() {
            return sendMsg != null;
        }

        public SendMsg getSendMsg() {
            // Same rule as getHeartBeat: an empty SendMsg, not null, when absent.
            return sendMsg != null ? sendMsg : SendMsg.newBuilder().build();
        }

        public boolean hasJoinRoom() {
            return joinRoom != null;
        }

        public JoinRoom getJoinRoom() {
            return joinRoom != null ? joinRoom : JoinRoom.newBuilder().build();
        }

        public boolean hasLeaveRoom() {
            return leaveRoom != null;
        }

        public LeaveRoom getLeaveRoom() {
            return leaveRoom != null ? leaveRoom : LeaveRoom.newBuilder().build();
        }

        public boolean hasAck() {
            return ack != null;
        }

        public Ack getAck() {
            return ack != null ? ack : Ack.newBuilder().build();
        }

        /**
         * Writes the type, then each present nested message in field-number order; a HeartBeat
         * frame holding an empty heart beat gives the four bytes 08 01 12 00: tag 8 (field 1,
         * varint), value 1, tag 18 (field 2, length-delimited), length 0.
         */
        public byte[] toByteArray() {
            return encode(output -> {
                // Skipped for TransferTypeDef, so a frame with no type set encodes without field 1
                // and parses back to TransferTypeDef.
                if (type != MessageType.TransferTypeDef) output.writeEnum(1, type.getNumber());
                if (heartBeat != null) writeMessage(output, 2, heartBeat.toByteArray());
                if (sendMsg != null) writeMessage(output, 3, sendMsg.toByteArray());
                if (joinRoom != null) writeMessage(output, 4, joinRoom.toByteArray());
                if (leaveRoom != null) writeMessage(output, 5, leaveRoom.toByteArray());
                if (ack != null) writeMessage(output, 6, ack.toByteArray());
            });
        }

        /**
         * Reads tag by tag until readTag returns 0 at the end of the input; a field seen more than
         * once keeps its last value, nested messages included, since the builder setters replace
         * rather than merge.
         */
        public static WssMessage parseFrom(byte[] data) throws IOException {
            CodedInputStream input = CodedInputStream.newInstance(data);
            Builder builder = newBuilder();
            while (true) {
                int tag = input.readTag();
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 0:
                        return builder.build();
                    case 1: {
                        MessageType type = MessageType.valueOf(input.readEnum());
                        if (type != null) builder.setType(type);
                        break;
                    }
                    case 2:
                        // The nested message arrives as length-delimited bytes and is parsed on
                        // its own; an IOException from that inner parse ends the whole frame
                        // parse.
                        builder.setHeartBeat(HeartBeat.parseFrom(input.readBytes().toByteArray()));
                        break;
                    case 3:
                        builder.setSendMsg(SendMsg.parseFrom(input.readBytes().toByteArray()));
                        break;
                    case 4:
                        builder.setJoinRoom(JoinRoom.parseFrom(input.readBytes().toByteArray()));
                        break;
                    case 5:
                        builder.setLeaveRoom(LeaveRoom.parseFrom(input.readBytes().toByteArray()));
                        break;
                    case 6:
                        builder.setAck(Ack.parseFrom(input.readBytes().toByteArray()));
                        break;
                    default:
                        // skipField drops an unknown field of any wire type and returns false only
                        // on an end-group tag, which ends the parse with what was read so far.
                        if (!input.skipField(tag)) return builder.build();
                }
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Every field starts at its default, so a builder built at once gives a frame with no
             * type and no nested message.
             */
            private MessageType type = MessageType.TransferTypeDef;
            private HeartBeat heartBeat;
            private SendMsg sendMsg;
            private JoinRoom joinRoom;
            private LeaveRoom leaveRoom;
            private Ack ack;

            private Builder() {
            }

            /**
             * Rejects null so the built frame's type is never null.
             */
            public Builder setType(MessageType value) {
                if (value == null) throw new NullPointerException();
                type = value;
                return this;
            }

            /**
             * Null is accepted here and clears the heart beat; the other nested-message setters
             * behave the same.
             */
            public Builder setHeartBeat(HeartBeat value) {
                heartBeat = value;
                return this;
            }

            /**
             * Builds the given builder now; later changes to that builder do not reach this frame,
             * since HeartBeat copies its room ids on build.
             */
            public Builder setHeartBeat(HeartBeat.Builder value) {
                heartBeat = value.build();
                return this;
            }

            public Builder setSendMsg(SendMsg value) {
                sendMsg = value;
                return this;
            }

            public Builder setSendMsg(SendMsg.Builder value) {
                sendMsg = value.build();
                return this;
            }

            public Builder setJoinRoom(JoinRoom value) {
                joinRoom = value;
                return this;
            }

            public Builder setJoinRoom(JoinRoom.Builder value) {
                joinRoom = value.build();
                return this;
            }

            public Builder setLeaveRoom(LeaveRoom value) {
                leaveRoom = value;
                return this;
            }

            public Builder setLeaveRoom(LeaveRoom.Builder value) {
                leaveRoom = value.build();
                return this;
            }

            public Builder setAck(Ack value) {
                ack = value;
                return this;
            }

            public Builder setAck(Ack.Builder value) {
                ack = value.build();
                return this;
            }

            /**
             * Copies the current field values, so the builder can keep being changed and built
             * again without touching frames already built.
             */
            public WssMessage build() {
                return new WssMessage(this);
            }
        }
    }
    // endregion

    // region HeartBeat
    public static final class HeartBeat {
        /**
         * Never null: the builder starts it empty and setRoomId rejects null; the same holds for
         * otherRoomId.
         */
        private final String roomId;
        private final String otherRoomId;
        private final boolean isForeground;
        private final List<String> roomIds;

        private HeartBeat(Builder builder) {
            roomId = builder.roomId;
            otherRoomId = builder.otherRoomId;
            isForeground = builder.isForeground;
            // Copied into a read-only list, so adding to the builder after build leaves this
            // message as it was, and changing the list from getRoomIdsList throws
            // UnsupportedOperationException.
            roomIds = Collections.unmodifiableList(new ArrayList<>(builder.roomIds));
        }

        public String getRoomId() {
            return roomId;
        }

        public String getOtherRoomId() {
            return otherRoomId;
        }

        public boolean getIsForeground() {
            return isForeground;
        }

        public List<String> getRoomIdsList() {
            return roomIds;
        }

        public int getRoomIdsCount() {
            return roomIds.size();
        }

        /**
         * Empty strings and false are left out, so a heart beat with no room ids and no flag
         * encodes to zero bytes.
         */
        public byte[] toByteArray() {
            return encode(output -> {
                writeString(output, 1, roomId);
                writeString(output, 2, otherRoomId);
                // Only true is written; a missing field 3 reads back as false.
                if (isForeground) output.writeBool(3, true);
                // Each id becomes its own field 4 entry in list order, without the empty-string
                // check writeString applies, so the list a, "" writes two entries and parses back
                // to the same two elements.
                for (String id : roomIds) output.writeString(4, id);
            });
        }

        public static HeartBeat parseFrom(byte[] data) throws IOException {
            CodedInputStream input = CodedInputStream.newInstance(data);
            Builder builder = newBuilder();
            while (true) {
                int tag = input.readTag();
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 0:
                        return builder.build();
                    case 1:
                        builder.setRoomId(input.readString());
                        break;
                    case 2:
                        builder.setOtherRoomId(input.readString());
                        break;
                    case 3:
                        builder.setIsForeground(input.readBool());
                        break;
                    case 4:
                        // Appends rather than replaces, so entries build up the list in the order
                        // they arrive, duplicates kept.
                        builder.addRoomIds(input.readString());
                        break;
                    default:
                        if (!input.skipField(tag)) return builder.build();
                }
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Empty defaults match what the encoder leaves out, so a parsed message and a freshly
             * built one agree when the field was absent.
             */
            private String roomId = "";
            private String otherRoomId = "";
            private boolean isForeground;
            /**
             * The list the HeartBeat constructor copies; it only grows, through addRoomIds.
             */
            private final List<String> roomIds = new ArrayList<>();

            private Builder() {
            }

            public Builder setRoomId(String value) {
                if (value == null) throw new NullPointerException();
                roomId = value;
                return this;
            }

            public Builder setOtherRoomId(String value) {
                if (value == null) throw new NullPointerException();
                otherRoomId = value;
                return this;
            }

            public Builder setIsForeground(boolean value) {
                isForeground = value;
                return this;
            }

            /**
             * One id per call; this builder has no method to remove or clear entries.
             */
            public Builder addRoomIds(String value) {
                if (value == null) throw new NullPointerException();
                roomIds.add(value);
                return this;
            }

            public HeartBeat build() {
                return new HeartBeat(this);
            }
        }
    }
    // endregion

    // region SendMsg
    public static final class SendMsg {
        /**
         * A string type, separate from the outer frame's MessageType enum.
         */
        private final String type;
        private final String uniqueId;
        /**
         * Null when no body was set or parsed; getBody then hands back an empty Body instead.
         */
        private final Body body;
        /**
         * Zero counts as unset: the encoder leaves it out and the builder default is zero.
         */
        private final long sendTime;
        private final String belongRoomId;

        private SendMsg(Builder builder) {
            type = builder.type;
            uniqueId = builder.uniqueId;
            body = builder.body;
            sendTime = builder.sendTime;
            belongRoomId = builder.belongRoomId;
        }

        public String getType() {
            return type;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public Body getBody() {
            return body != null ? body : Body.newBuilder().build();
        }

        public long getSendTime() {
            return sendTime;
        }

        public String getBelongRoomId() {
            return belongRoomId;
        }

        /**
         * Fields 1 to 5 in order, each left out at its default.
         */
        public byte[] toByteArray() {
            return encode(output -> {
                writeString(output, 1, type);
                writeString(output, 2, uniqueId);
                if (body != null) writeMessage(output, 3, body.toByteArray());
                // Written as a varint int64, so a negative time would take ten bytes.
                if (sendTime != 0L) output.writeInt64(4, sendTime);
                writeString(output, 5, belongRoomId);
            });
        }

        public static SendMsg parseFrom(byte[] data) throws IOException {
            CodedInputStream input = CodedInputStream.newInstance(data);
            Builder builder = newBuilder();
            while (true) {
                int tag = input.readTag();
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 0:
                        return builder.build();
                    case 1:
                        builder.setType(input.readString());
                        break;
                    case 2:
                        builder.setUniqueId(input.readString());
                        break;
                    case 3:
                        // The body is its own length-delimited message, parsed by Body.parseFrom.
                        builder.setBody(Body.parseFrom(input.readBytes().toByteArray()));
                        break;
                    case 4:
                        builder.setSendTime(input.readInt64());
                        break;
                    case 5:
                        builder.setBelongRoomId(input.readString());
                        break;
                    default:
                        if (!input.skipField(tag)) return builder.build();
                }
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String type = "";
            private String uniqueId = "";
            private Body body;
            private long sendTime;
            private String belongRoomId = "";

            private Builder() {
            }

            public Builder setType(String value) {
                if (value == null) throw new NullPointerException();
                type = value;
                return this;
            }

            public Builder setUniqueId(String value) {
                if (value == null) throw new NullPointerException();
                uniqueId = value;
                return this;
            }

            /**
             * Null clears the body, which then encodes as absent.
             */
            public Builder setBody(Body value) {
                body = value;
                return this;
            }

            /**
             * Built at once; later changes to the Body builder are not seen.
             */
            public Builder setBody(Body.Builder value) {
                body = value.build();
                return this;
            }

            public Builder setSendTime(long value) {
                sendTime = value;
                return this;
            }

            public Builder setBelongRoomId(String value) {
                if (value == null) throw new NullPointerException();
                belongRoomId = value;
                return this;
            }

            public SendMsg build() {
                return new SendMsg(this);
            }
        }
    }

    /** A pushed message's payload: the JSON text of the message as bytes. */
    public static final class Body {
        /**
         * Never null: the builder starts with an empty array and setData rejects null.
         */
        private final byte[] data;

        private Body(Builder builder) {
            // Keeps the caller's array as given, without a copy, so changing that array later
            // changes this Body and what getData returns.
            data = builder.data;
        }

        public byte[] getData() {
            return data;
        }

        public byte[] toByteArray() {
            return encode(output -> {
                // An empty array writes nothing, so an empty Body encodes to zero bytes while
                // SendMsg still writes field 3 with length 0 for it.
                if (data.length > 0) output.writeByteArray(1, data);
            });
        }

        public static Body parseFrom(byte[] bytes) throws IOException {
            CodedInputStream input = CodedInputStream.newInstance(bytes);
            Builder builder = newBuilder();
            while (true) {
                int tag = input.readTag();
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 0:
                        return builder.build();
                    case 1:
                        // readBytes gives a ByteString; toByteArray turns it into the plain array
                        // Body keeps.
                        builder.setData(input.readBytes().toByteArray());
                        break;
                    default:
                        if (!input.skipField(tag)) return builder.build();
                }
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private byte[] data = new byte[0];

            private Builder() {
            }

            public Builder setData(byte[] value) {
                if (value == null) throw new NullPointerException();
                data = value;
                return this;
            }

            public Body build() {
                return new Body(this);
            }
        }
    }
    // endregion

    // region JoinRoom / LeaveRoom
    public static final class JoinRoom {
        /**
         * All three fields default to empty and are never null.
         */
        private final String roomId;
        private final String uniqueId;
        private final String data;

        private JoinRoom(Builder builder) {
            roomId = builder.roomId;
            uniqueId = builder.uniqueId;
            data = builder.data;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public String getData() {
            return data;
        }

        /**
         * Same encoding as LeaveRoom, so on the wire the two differ only in which WssMessage field
         * holds them, 4 or 5.
         */
        public byte[] toByteArray() {
            return encode(output -> {
                writeString(output, 1, roomId);
                writeString(output, 2, uniqueId);
                writeString(output, 3, data);
            });
        }

        public static JoinRoom parseFrom(byte[] bytes) throws IOException {
            Builder builder = newBuilder();
            // Shares the parse loop with LeaveRoom; the array always has three entries, each empty
            // unless its field was present.
            String[] fields = RoomFields.parse(bytes);
            // The setters cannot see null here, since RoomFields fills absent fields with empty
            // strings.
            return builder.setRoomId(fields[0]).setUniqueId(fields[1]).setData(fields[2]).build();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String roomId = "";
            private String uniqueId = "";
            private String data = "";

            private Builder() {
            }

            public Builder setRoomId(String value) {
                if (value == null) throw new NullPointerException();
                roomId = value;
                return this;
            }

            public Builder setUniqueId(String value) {
                if (value == null) throw new NullPointerException();
                uniqueId = value;
                return this;
            }

            public Builder setData(String value) {
                if (value == null) throw new NullPointerException();
                data = value;
                return this;
            }

            public JoinRoom build() {
                return new JoinRoom(this);
            }
        }
    }

    /**
     * Field for field the same as JoinRoom, and parsed by the same RoomFields loop.
     */
    public static final class LeaveRoom {
        private final String roomId;
        private final String uniqueId;
        private final String data;

        private LeaveRoom(Builder builder) {
            roomId = builder.roomId;
            uniqueId = builder.uniqueId;
            data = builder.data;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public String getData() {
            return data;
        }

        public byte[] toByteArray() {
            return encode(output -> {
                writeString(output, 1, roomId);
                writeString(output, 2, uniqueId);
                writeString(output, 3, data);
            });
        }

        public static LeaveRoom parseFrom(byte[] bytes) throws IOException {
            Builder builder = newBuilder();
            String[] fields = RoomFields.parse(bytes);
            return builder.setRoomId(fields[0]).setUniqueId(fields[1]).setData(fields[2]).build();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String roomId = "";
            private String uniqueId = "";
            private String data = "";

            private Builder() {
            }

            public Builder setRoomId(String value) {
                if (value == null) throw new NullPointerException();
                roomId = value;
                return this;
            }

            public Builder setUniqueId(String value) {
                if (value == null) throw new NullPointerException();
                uniqueId = value;
                return this;
            }

            public Builder setData(String value) {
                if (value == null) throw new NullPointerException();
                data = value;
                return this;
            }

            public LeaveRoom build() {
                return new LeaveRoom(this);
            }
        }
    }

    /** JoinRoom and LeaveRoom share their layout: roomId=1, uniqueId=2, data=3. */
    private static final class RoomFields {
        /**
         * Returns roomId, uniqueId and data in that order, reading field numbers 1 to 3 into index
         * field minus 1: a field 2 entry lands in fields[1], the uniqueId.
         */
        static String[] parse(byte[] bytes) throws IOException {
            String[] fields = {"", "", ""};
            CodedInputStream input = CodedInputStream.newInstance(bytes);
            while (true) {
                int tag = input.readTag();
                int field = WireFormat.getTagFieldNumber(tag);
                if (field == 0) return fields;
                // A later entry for the same field overwrites the earlier one.
                if (field >= 1 && field <= 3) {
                    fields[field - 1] = input.readString();
                } else if (!input.skipField(tag)) {
                    return fields;
                }
            }
        }
    }
    // endregion

    // region Ack
    public static final class Ack {
        /**
         * Never null; the builder defaults it to empty and setUniqueId rejects null.
         */
        private final String uniqueId;

        private Ack(Builder builder) {
            uniqueId = builder.uniqueId;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public byte[] toByteArray() {
            // An empty uniqueId writes nothing, so that Ack encodes to zero bytes while WssMessage
            // still writes field 6 with length 0.
            return encode(output -> writeString(output, 1, uniqueId));
        }

        public static Ack parseFrom(byte[] bytes) throws IOException {
            CodedInputStream input = CodedInputStream.newInstance(bytes);
            Builder builder = newBuilder();
            while (true) {
                int tag = input.readTag();
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 0:
                        return builder.build();
                    case 1:
                        // A repeated field 1 keeps the last id read.
                        builder.setUniqueId(input.readString());
                        break;
                    default:
                        if (!input.skipField(tag)) return builder.build();
                }
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String uniqueId = "";

            private Builder() {
            }

            public Builder setUniqueId(String value) {
                if (value == null) throw new NullPointerException();
                uniqueId = value;
                return this;
            }

            public Ack build() {
                return new Ack(this);
            }
        }
    }
    // endregion
}
