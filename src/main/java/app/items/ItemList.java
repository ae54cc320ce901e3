/*
 * Holds an ordered list of PrologueTipEvent items plus any unrecognised field data. It can be
 * parsed from an input stream, sized, written back, or assembled through the nested Builder. The
 * parsing constructor fills items and unknownFields, and the exposed parser calls that
 * constructor. The Builder collects items copy-on-write, then freezes them into a new ItemList.
 * Size and initialization results are cached, so an instance is treated as fixed once built.
 */
package app.items;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oOOo0O.o000000O_2;
import oOOo0O.o000000_2;
import oOOo0O.o00000O0_2;
import oOOo0O.o00000OO_2;
import oOOo0O.o0000O_2;
import oOOo0O.o000OO_2;
import oOOo0O.o000OOo_2;
import oOOo0O.o0O0O00_2;
import oOOo0O.o0OO00O_2;
import oOOo0O.o0Oo0oo_2;

public final class ItemList extends o00000O0_2 implements o000OO_2 {

    /**
     * Cache with three states: -1 means not yet checked, 1 means true and 0 means false; OooOO0o
     * only ever stores 1.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until OooO0Oo first computes the size, then holds that total for later calls.
     */
    public int memoizedSerializedSize = -1;
    /**
     * May be an unmodifiable list, either the shared empty list or a wrapped one, so all edits go
     * through a Builder that copies it first.
     */
    public List<PrologueTipEvent> items;
    public final o0O0O00_2 unknownFields;

    /**
     * Shared by OooOO0O and Builder.OooooOo; each parse builds a fresh ItemList through the
     * parsing constructor.
     */
    public static o0000O_2<ItemList> parser = new o0OO00O_2<ItemList>() {
        @Override
        public ItemList OooO0Oo(o000OOo_2 input,
                                o000000O_2 extensionRegistry)
                throws o00000OO_2 {
            return new ItemList(input, extensionRegistry);
        }
    };

    /**
     * The boolean constructor leaves items null, so the static block must run initFields to give
     * the default instance its empty list.
     */
    public static final ItemList defaultInstance = new ItemList(true);

    static {
        defaultInstance.initFields();
    }

    public static ItemList getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * No per-field check runs, so the first call stores 1 and every call returns true.
     */
    @Override
    public final boolean OooOO0o() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * These static accessors let the Builder read and replace fields directly; setItems stores the
     * given list as is.
     */
    public static List setItems(ItemList item, List list) {
        item.items = list;
        return list;
    }

    public static List getItems(ItemList item) {
        return item.items;
    }

    public static o0O0O00_2 getUnknownFields(ItemList item) {
        return item.unknownFields;
    }

    public List<PrologueTipEvent> getItemsList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public final void initFields() {
        this.items = Collections.emptyList();
    }

    public ItemList(o000OOo_2 input, o000000O_2 extensionRegistry,
                    DefaultConstructorMarker unused) throws o00000OO_2 {
        this(input, extensionRegistry);
    }

    public ItemList(o00000O0_2.OooO0O0_2 builder,
                    DefaultConstructorMarker unused) {
        this(builder);
    }

    public ItemList(o00000O0_2.OooO0O0_2 builder) {
        super(builder);
        this.unknownFields = builder.OooOOo0();
    }

    /**
     * Used only for the default instance: it takes the preset o0ooOOo value for unknownFields and
     * sets no items.
     */
    public ItemList(boolean z) {
        this.unknownFields = o0O0O00_2.o0ooOOo;
    }

    /**
     * Adds the field-1 size of each item to the unknown-field size. For example, two items costing
     * 5 each plus 3 unknown bytes give 13, which is then cached.
     */
    @Override
    public int OooO0Oo() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int i = 0; i < this.items.size(); i++) {
            total += o000000_2.OooOOoo(1, this.items.get(i));
        }
        int serializedSize = total + this.unknownFields.size();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public o0000O_2<ItemList> OooOO0O() {
        return parser;
    }

    public static ItemList.Builder newBuilder() {
        return ItemList.Builder.create();
    }

    public static ItemList.Builder toBuilder(ItemList item) {
        return newBuilder().OooOOo(item);
    }

    @Override
    public ItemList.Builder OooO0OO() {
        return toBuilder(this);
    }

    @Override
    public ItemList.Builder OooO0O0() {
        return newBuilder();
    }

    @Override
    public void OooO0o(o000000_2 output)
            throws IOException {
        // computes and caches the size before writing
        OooO0Oo();
        // Items are written in list order under field 1, with unknown fields last, matching the
        // order summed in OooO0Oo.
        for (int i = 0; i < this.items.size(); i++) {
            output.OooooO0(1, this.items.get(i));
        }
        output.OoooooO(this.unknownFields);
    }

    /**
     * Bit 1 of bitField0 means items is a private ArrayList owned by this builder; when clear, the
     * list may be shared with a built message or be the empty list.
     */
    public static final class Builder extends o00000O0_2.OooO0O0_2<ItemList, Builder> implements o000OO_2 {
        public List<PrologueTipEvent> items;
        public int bitField0;

        public static ItemList.Builder create() {
            return newBuilderInstance();
        }

        public static Builder newBuilderInstance() {
            return new Builder();
        }

        public Builder() {
            this.items = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        @Override
        public ItemList.Builder clone() {
            // The clone merges a partial build, so it starts out sharing the frozen list and
            // copies it on its first edit.
            return newBuilderInstance().OooOOo(buildPartial());
        }

        @Override
        public ItemList OooO00o() {
            ItemList result = buildPartial();
            // This check always passes, so the exception path is never reached.
            if (!result.OooOO0o()) {
                throw o0Oo0oo_2.OooO00o_2.OooOOOO(result);
            }
            return result;
        }

        public ItemList buildPartial() {
            ItemList result = new ItemList(this, null);
            // Freezes an owned list and clears the bit. The built message and this builder then
            // share one unmodifiable list, and any later edit makes a copy first.
            if ((bitField0 & 1) == 1) {
                items = Collections.unmodifiableList(items);
                bitField0 = (bitField0 & ~1);
            }
            setItems(result, items);
            return result;
        }

        public final void ensureItemsIsMutable() {
            // Copy-on-write: only a list this builder does not own is copied, and it is copied
            // once until the next build.
            if ((bitField0 & 1) != 1) {
                items = new ArrayList<>(items);
                bitField0 |= 1;
            }
        }

        @Override
        public ItemList.Builder OooOOo(ItemList other) {
            // Compared by identity, so only the default instance itself is skipped, not an equal
            // empty message.
            if (other == getDefaultInstance()) {
                return this;
            }
            if (!getItems(other).isEmpty()) {
                // An empty builder takes the other list without copying and clears the bit so a
                // later add copies it. Otherwise the items are appended, so builder [a] merged
                // with [b, c] gives [a, b, c].
                if (items.isEmpty()) {
                    items = getItems(other);
                    bitField0 = (bitField0 & ~1);
                } else {
                    ensureItemsIsMutable();
                    items.addAll(getItems(other));
                }
            }
            // appends the other message's unknown fields to this builder's
            this.OooOOoo(this.OooOOo0().OooO0O0(getUnknownFields(other)));
            return this;
        }

        public final void maybeForceBuilderInitialization() {
        }

        @Override
        public ItemList.Builder OooooOo(o000OOo_2 input,
                                        o000000O_2 extensionRegistry)
                throws IOException {
            // On a parse error, the partial message carried by the exception is merged in the
            // finally block before the error is rethrown. Items read before the failure are
            // therefore kept.
            ItemList parsedMessage = null;
            ItemList pending;
            try {
                pending = ItemList.parser.OooO0Oo(input, extensionRegistry);
            } catch (o00000OO_2 e) {
                parsedMessage = (ItemList) e.OooO00o();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    OooOOo(parsedMessage);
                }
            }
            if (pending != null) {
                OooOOo(pending);
            }
            return this;
        }

    }

    public ItemList(o000OOo_2 input,
                    o000000O_2 extensionRegistry)
            throws o00000OO_2 {
        initFields();
        // Bit 1 records that items was replaced by a fresh ArrayList; until then it is the shared
        // empty list from initFields.
        int mutable_bitField0_ = 0;
        o0O0O00_2.OooO0O0_2 unknownFieldsBuilder =
                o0O0O00_2.OooOOoo();
        o000000_2 unknownFieldsOutput = o000000_2.Oooo0O0(
                unknownFieldsBuilder, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.Oooo0OO();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Every other tag goes to OooOOo0 along with the unknown-field output; a
                        // false result ends the loop.
                        if (!OooOOo0(input, unknownFieldsOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // field 1: one item per tag
                    case 10: {
                        // The list is created on the first tag 10 only, so a message with no items
                        // keeps the shared empty list.
                        if ((mutable_bitField0_ & 1) != 1) {
                            items = new ArrayList<>();
                            mutable_bitField0_ |= 1;
                        }
                        items.add(input.OooOo0(PrologueTipEvent.parser, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (o00000OO_2 e) {
            // Passes this partly filled message to OooO before rethrowing; Builder.OooooOo casts
            // e.OooO00o() back to ItemList to keep it.
            throw e.OooO(this);
        } catch (IOException e) {
            // Any other IOException is wrapped with the same message, so callers only have to
            // catch o00000OO_2.
            throw new o00000OO_2(
                    e.getMessage()).OooO(this);
        } finally {
            // Runs even after a failure, so a partly parsed list is frozen as well.
            if ((mutable_bitField0_ & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            try {
                // An IOException here is ignored; the inner finally still sets the final
                // unknownFields field.
                unknownFieldsOutput.Oooo0();
            } catch (IOException e) {
            } finally {
                unknownFields = unknownFieldsBuilder.OooO0oO();
            }
            OooOOO();
        }
    }

}
