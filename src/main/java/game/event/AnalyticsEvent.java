/*
 * Models analytics reports as immutable value objects, each subclass pairing a fixed endpoint
 * string with the fields it reports. A sender can read getEndpoint and getParams from any subclass
 * without knowing its concrete type. getParams turns the fields into a new string-to-string map,
 * with booleans and ints rendered through String.valueOf. Every subclass null-checks its
 * reference-typed constructor arguments after the super call, then overrides equals, hashCode and
 * toString over all of its fields, so two events of the same class with equal fields compare equal
 * and hash alike. Instances share no state, and no field is reassigned after construction;
 * GameEvent, however, keeps a reference to the map it is given.
 */
package game.event;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.storage.HashCombiner;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.util.StringUtils;
/**
 * Subclasses choose the endpoint through the super call and supply getParams, and the base class
 * holds nothing else.
 */
public abstract class AnalyticsEvent {
    /**
     * Sets the only base-class state; every subclass reaches this constructor through the
     * two-argument one below.
     */
    public AnalyticsEvent(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Final, so no subclass can report an endpoint other than the one it passed to super.
     */
    public final String getEndpoint() {
        return this.endpoint;
    }

    // The int argument is not used.
    public AnalyticsEvent(String endpoint, int i) {
        // Delegating keeps the assignment of endpoint in a single place, so it is set exactly once
        // whichever constructor a subclass calls.
        this(endpoint);
    }

    /**
     * Each implementation builds a new HashMap on every call, so a caller may add or remove
     * entries without touching the event; being a HashMap, the result has no defined entry order.
     */
    public abstract HashMap<String, String> getParams();

    /**
     * Public and final: it can be read directly as well as through getEndpoint, and it never
     * changes after construction.
     */
    public final String endpoint;

    /**
     * Carries a single identifier, so its equals, hashCode and toString each look at that one
     * field.
     */
    public static final class EnginStartEvent extends AnalyticsEvent {

        public EnginStartEvent(String str) {
            // Passes 0 to the delegating constructor, which ignores it; every subclass below does
            // the same.
            super("obrovan/engin_start_msg", 0);
            // The check runs after super has already stored the endpoint, but a null argument
            // makes it throw, so construction fails and no half-built event is returned.
            Intrinsics.checkNotNullParameter(str, "gameId");
            this.gameId = str;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // Gives a one-entry map whose key is "gameId" and whose value is the stored string.
            return MapsKt.hashMapOf(TuplesKt.to("gameId", this.gameId));
        }

        @Override
        public final boolean equals(Object obj) {
            // The identity check answers the common self-comparison before any cast.
            if (this == obj) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false; the class is final, so
            // equality cannot be asymmetric with a subclass.
            if (!(obj instanceof EnginStartEvent)) {
                return false;
            }
            EnginStartEvent enginStartEvent = (EnginStartEvent) obj;
            if (!Intrinsics.areEqual(this.gameId, enginStartEvent.gameId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Uses the only field that equals compares; gameId was null-checked in the
            // constructor, so no null guard is needed here.
            return this.gameId.hashCode();
        }

        @Override
        public final String toString() {
            // getParams does not use this text; the report map is built separately from the raw
            // fields.
            return "EnginStartEvent(gameId=" + this.gameId + ")";
        }

        public final String gameId;
    }

    /**
     * Describes a download with two flags, a duration and three identifying strings, all sent as
     * separate parameters.
     */
    public static final class GameDownloadEvent extends AnalyticsEvent {
        /**
         * The argument order is two booleans, an int, then three strings; only the strings can be
         * null, and they are checked.
         */
        public GameDownloadEvent(boolean z, boolean z2, int i, String str, String str2, String str3) {
            super("obrovan/download_msg", 0);
            Intrinsics.checkNotNullParameter(str, "gameId");
            Intrinsics.checkNotNullParameter(str2, "gameVersion");
            Intrinsics.checkNotNullParameter(str3, "appId");
            this.isUpdate = z;
            this.isPatch = z2;
            this.downloadTime = i;
            this.gameId = str;
            this.gameVersion = str2;
            this.appId = str3;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // Yields six entries: booleans become "true" or "false" and the int becomes decimal
            // text, so downloadTime 1500 gives "1500" and a negative value keeps its minus sign.
            return MapsKt.hashMapOf(TuplesKt.to("isUpdate", String.valueOf(this.isUpdate)),
                    TuplesKt.to("isPatch", String.valueOf(this.isPatch)),
                    TuplesKt.to("downloadTime", String.valueOf(this.downloadTime)),
                    TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion),
                    TuplesKt.to("appId", this.appId));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GameDownloadEvent)) {
                return false;
            }
            GameDownloadEvent gameDownloadEvent = (GameDownloadEvent) obj;
            // Primitive fields are compared with != before the strings; Intrinsics.areEqual
            // handles nulls and otherwise calls equals.
            if (this.isUpdate != gameDownloadEvent.isUpdate) {
                return false;
            }
            if (this.isPatch != gameDownloadEvent.isPatch) {
                return false;
            }
            if (this.downloadTime != gameDownloadEvent.downloadTime) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameId, gameDownloadEvent.gameId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersion, gameDownloadEvent.gameVersion)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.appId, gameDownloadEvent.appId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fields are folded in declaration order with multiplier 31. With isUpdate true and
            // isPatch false, i3 = (1*31 + 0)*31 = 961, and downloadTime 5 then gives (5 + 961)*31
            // = 29946 as the value passed with gameId to HashCombiner.combine.
            int i = this.isUpdate ? 1 : 0;
            int i2 = this.isPatch ? 1 : 0;
            int i3 = ((i * 31) + i2) * 31;
            // The result for gameId is passed with gameVersion to a second combine, and appId's
            // own hash is added last. int arithmetic wraps on overflow without error, and every
            // input is a field that equals compares, so equal events hash alike.
            return this.appId.hashCode() + HashCombiner.combine(this.gameVersion, HashCombiner.combine(this.gameId, (this.downloadTime + i3) * 31, 31), 31);
        }

        @Override
        public final String toString() {
            boolean z = this.isUpdate;
            boolean z2 = this.isPatch;
            int i = this.downloadTime;
            String str = this.gameId;
            String str2 = this.gameVersion;
            String str3 = this.appId;
            // Prints the stored values as they are, including the primitives, with no escaping of
            // the strings.
            return "GameDownloadEvent(isUpdate=" + z + ", isPatch=" + z2 + ", downloadDuration=" + i + ", gameId=" + str + ", gameVersion=" + str2 + ", appId=" + str3 + ")";
        }

        public final boolean isUpdate;
        public final boolean isPatch;
        public final int downloadTime;
        public final String gameId;
        public final String gameVersion;
        public final String appId;
    }

    /**
     * Has the same six-field shape as GameDownloadEvent, with timeCost, gamePackageId and source
     * in place of downloadTime, gameId and appId, and its own endpoint.
     */
    public static final class GamePackageDownloadEvent extends AnalyticsEvent {
        public GamePackageDownloadEvent(boolean z, boolean z2, int i, String str, String str2, String str3) {
            // Passes its own endpoint; the map keys alone do not say which kind of event produced
            // them.
            super("obrovan/package_download_msg", 0);
            // Checks all three strings before any field is assigned.
            Intrinsics.checkNotNullParameter(str, "gamePackageId");
            Intrinsics.checkNotNullParameter(str2, "gameVersion");
            Intrinsics.checkNotNullParameter(str3, "source");
            this.isUpdate = z;
            this.isPatch = z2;
            this.timeCost = i;
            this.gamePackageId = str;
            this.gameVersion = str2;
            this.source = str3;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // timeCost goes out as decimal text; the other five values follow the same rules as in
            // GameDownloadEvent.
            return MapsKt.hashMapOf(TuplesKt.to("isUpdate", String.valueOf(this.isUpdate)),
                    TuplesKt.to("isPatch", String.valueOf(this.isPatch)),
                    TuplesKt.to("timeCost", String.valueOf(this.timeCost)),
                    TuplesKt.to("gamePackageId", this.gamePackageId),
                    TuplesKt.to("gameVersion", this.gameVersion),
                    TuplesKt.to("source", this.source));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GamePackageDownloadEvent)) {
                return false;
            }
            GamePackageDownloadEvent gamePackageDownloadEvent = (GamePackageDownloadEvent) obj;
            // Compares in declaration order, and the first difference returns false.
            if (this.isUpdate != gamePackageDownloadEvent.isUpdate) {
                return false;
            }
            if (this.isPatch != gamePackageDownloadEvent.isPatch) {
                return false;
            }
            if (this.timeCost != gamePackageDownloadEvent.timeCost) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gamePackageId, gamePackageDownloadEvent.gamePackageId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersion, gamePackageDownloadEvent.gameVersion)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.source, gamePackageDownloadEvent.source)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i = this.isUpdate ? 1 : 0;
            int i2 = this.isPatch ? 1 : 0;
            // Folds the fields as GameDownloadEvent does: with both flags true, i3 = (31 + 1)*31 =
            // 992, and timeCost 0 gives 992*31 = 30752 as the value combined with gamePackageId.
            int i3 = ((i * 31) + i2) * 31;
            return this.source.hashCode() + HashCombiner.combine(this.gameVersion, HashCombiner.combine(this.gamePackageId, (this.timeCost + i3) * 31, 31), 31);
        }

        @Override
        public final String toString() {
            boolean z = this.isUpdate;
            boolean z2 = this.isPatch;
            int i = this.timeCost;
            String str = this.gamePackageId;
            String str2 = this.gameVersion;
            String str3 = this.source;
            // Lists all six fields in declaration order.
            return "GamePackageDownloadEvent(isUpdate=" + z + ", isPatch=" + z2 + ", timeCost=" + i + ", gamePackageId=" + str + ", gameVersion=" + str2 + ", source=" + str3 + ")";
        }

        public final boolean isUpdate;
        public final boolean isPatch;
        public final int timeCost;
        public final String gamePackageId;
        public final String gameVersion;
        public final String source;
    }

    /**
     * Has fields and map keys identical to GamePackageDownloadEvent and differs only in endpoint
     * and class.
     */
    public static final class GameExtractEvent extends AnalyticsEvent {
        public GameExtractEvent(boolean z, boolean z2, int i, String str, String str2, String str3) {
            // The endpoint is the only thing in a sent report that separates this event from
            // GamePackageDownloadEvent.
            super("obrovan/package_extract_msg", 0);
            Intrinsics.checkNotNullParameter(str, "gamePackageId");
            Intrinsics.checkNotNullParameter(str2, "gameVersion");
            Intrinsics.checkNotNullParameter(str3, "source");
            this.isUpdate = z;
            this.isPatch = z2;
            this.timeCost = i;
            this.gamePackageId = str;
            this.gameVersion = str2;
            this.source = str3;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // The key set matches GamePackageDownloadEvent, so a reader of the map alone cannot
            // tell the two apart.
            return MapsKt.hashMapOf(TuplesKt.to("isUpdate", String.valueOf(this.isUpdate)),
                    TuplesKt.to("isPatch", String.valueOf(this.isPatch)),
                    TuplesKt.to("timeCost", String.valueOf(this.timeCost)),
                    TuplesKt.to("gamePackageId", this.gamePackageId),
                    TuplesKt.to("gameVersion", this.gameVersion),
                    TuplesKt.to("source", this.source));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The test is for this class, so an extract event and a package-download event with
            // identical fields are never equal.
            if (!(obj instanceof GameExtractEvent)) {
                return false;
            }
            GameExtractEvent gameExtractEvent = (GameExtractEvent) obj;
            if (this.isUpdate != gameExtractEvent.isUpdate) {
                return false;
            }
            if (this.isPatch != gameExtractEvent.isPatch) {
                return false;
            }
            if (this.timeCost != gameExtractEvent.timeCost) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gamePackageId, gameExtractEvent.gamePackageId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersion, gameExtractEvent.gameVersion)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.source, gameExtractEvent.source)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i = this.isUpdate ? 1 : 0;
            int i2 = this.isPatch ? 1 : 0;
            int i3 = ((i * 31) + i2) * 31;
            // Uses the same arithmetic as GamePackageDownloadEvent, so the two classes give equal
            // hashes for equal fields, but equals still separates them.
            return this.source.hashCode() + HashCombiner.combine(this.gameVersion, HashCombiner.combine(this.gamePackageId, (this.timeCost + i3) * 31, 31), 31);
        }

        @Override
        public final String toString() {
            boolean z = this.isUpdate;
            boolean z2 = this.isPatch;
            int i = this.timeCost;
            String str = this.gamePackageId;
            String str2 = this.gameVersion;
            String str3 = this.source;
            return "GameExtractEvent(isUpdate=" + z + ", isPatch=" + z2 + ", timeCost=" + i + ", gamePackageId=" + str + ", gameVersion=" + str2 + ", source=" + str3 + ")";
        }

        public final boolean isUpdate;
        public final boolean isPatch;
        public final int timeCost;
        public final String gamePackageId;
        public final String gameVersion;
        public final String source;
    }

    /**
     * Reports a page by its url together with the game it belongs to.
     */
    public static final class PageStartEvent extends AnalyticsEvent {
        public PageStartEvent(String str, String str2, String str3) {
            super("obrovan/page_start_msg", 0);
            Intrinsics.checkNotNullParameter(str, "url");
            Intrinsics.checkNotNullParameter(str2, "gameId");
            Intrinsics.checkNotNullParameter(str3, "gameVersion");
            this.url = str;
            this.gameId = str2;
            this.gameVersion = str3;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // Three entries, with each string passed through unchanged.
            return MapsKt.hashMapOf(TuplesKt.to("url", this.url), TuplesKt.to("gameId", this.gameId),
                    TuplesKt.to("gameVersion", this.gameVersion));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PageStartEvent)) {
                return false;
            }
            PageStartEvent pageStartEvent = (PageStartEvent) obj;
            // Strings are compared in the order url, gameId, gameVersion, and the first mismatch
            // returns false.
            if (!Intrinsics.areEqual(this.url, pageStartEvent.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameId, pageStartEvent.gameId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersion, pageStartEvent.gameVersion)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // url's hash times 31 is combined with gameId, and gameVersion's hash is added to the
            // result. For example, a url hash of 10 gives a starting value of 310.
            return this.gameVersion.hashCode() + HashCombiner.combine(this.gameId, this.url.hashCode() * 31, 31);
        }

        @Override
        public final String toString() {
            String str = this.url;
            String str2 = this.gameId;
            String str3 = this.gameVersion;
            return "PageStartEvent(url=" + str + ", gameId=" + str2 + ", gameVersion=" + str3 + ")";
        }

        public final String url;
        public final String gameId;
        public final String gameVersion;
    }

    /**
     * Adds an int timing value to the three strings of PageStartEvent.
     */
    public static final class PageFinishEvent extends AnalyticsEvent {
        /**
         * The int comes second in the argument list, but the fields, getParams, hashCode and
         * toString all treat timeCost as the first value.
         */
        public PageFinishEvent(String str, int i, String str2, String str3) {
            super("obrovan/page_finish_msg", 0);
            Intrinsics.checkNotNullParameter(str, "url");
            Intrinsics.checkNotNullParameter(str2, "gameId");
            Intrinsics.checkNotNullParameter(str3, "gameVersion");
            this.timeCost = i;
            this.url = str;
            this.gameId = str2;
            this.gameVersion = str3;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // Four entries, with timeCost rendered as decimal text.
            return MapsKt.hashMapOf(TuplesKt.to("timeCost", String.valueOf(this.timeCost)),
                    TuplesKt.to("url", this.url), TuplesKt.to("gameId", this.gameId),
                    TuplesKt.to("gameVersion", this.gameVersion));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PageFinishEvent)) {
                return false;
            }
            PageFinishEvent pageFinishEvent = (PageFinishEvent) obj;
            // The int is compared first because it is the cheapest check.
            if (this.timeCost != pageFinishEvent.timeCost) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, pageFinishEvent.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameId, pageFinishEvent.gameId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersion, pageFinishEvent.gameVersion)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // timeCost * 31 starts the combine with url, that result starts the combine with
            // gameId, and gameVersion's hash is added last. timeCost 2 gives a starting value of
            // 62.
            return this.gameVersion.hashCode() + HashCombiner.combine(this.gameId, HashCombiner.combine(this.url, this.timeCost * 31, 31), 31);
        }

        @Override
        public final String toString() {
            int i = this.timeCost;
            String str = this.url;
            String str2 = this.gameId;
            String str3 = this.gameVersion;
            return "PageFinishEvent(timeCost=" + i + ", url=" + str + ", gameId=" + str2 + ", gameVersion=" + str3 + ")";
        }

        public final int timeCost;
        public final String url;
        public final String gameId;
        public final String gameVersion;
    }

    /**
     * Reports a timing value for one game and version.
     */
    public static final class GameInitEvent extends AnalyticsEvent {
        public GameInitEvent(int i, String str, String str2) {
            super("obrovan/game_init_msg", 0);
            Intrinsics.checkNotNullParameter(str, "gameId");
            Intrinsics.checkNotNullParameter(str2, "gameVersion");
            this.timeCost = i;
            this.gameId = str;
            this.gameVersion = str2;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // Three entries; timeCost becomes decimal text and the strings are sent as stored.
            return MapsKt.hashMapOf(TuplesKt.to("timeCost", String.valueOf(this.timeCost)),
                    TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GameInitEvent)) {
                return false;
            }
            GameInitEvent gameInitEvent = (GameInitEvent) obj;
            if (this.timeCost != gameInitEvent.timeCost) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameId, gameInitEvent.gameId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersion, gameInitEvent.gameVersion)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // timeCost * 31 starts the combine with gameId, and gameVersion's hash is added.
            // timeCost 100 gives 3100.
            return this.gameVersion.hashCode() + HashCombiner.combine(this.gameId, this.timeCost * 31, 31);
        }

        @Override
        public final String toString() {
            int i = this.timeCost;
            String str = this.gameId;
            String str2 = this.gameVersion;
            return "GameInitEvent(timeCost=" + i + ", gameId=" + str + ", gameVersion=" + str2 + ")";
        }

        public final int timeCost;
        public final String gameId;
        public final String gameVersion;
    }

    /**
     * Carries two separate int timings along with three identifying strings.
     */
    public static final class GameLaunchEvent extends AnalyticsEvent {
        /**
         * The first int is loadTime and the second is waitTime; passing them in swapped order
         * gives a different, unequal event.
         */
        public GameLaunchEvent(int i, int i2, String str, String str2, String str3) {
            super("obrovan/load_msg", 0);
            Intrinsics.checkNotNullParameter(str, "gameId");
            Intrinsics.checkNotNullParameter(str2, "gameVersion");
            Intrinsics.checkNotNullParameter(str3, "appId");
            this.loadTime = i;
            this.waitTime = i2;
            this.gameId = str;
            this.gameVersion = str2;
            this.appId = str3;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // Five entries, with both ints sent as decimal text under their own keys.
            return MapsKt.hashMapOf(TuplesKt.to("loadTime", String.valueOf(this.loadTime)),
                    TuplesKt.to("waitTime", String.valueOf(this.waitTime)),
                    TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion),
                    TuplesKt.to("appId", this.appId));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GameLaunchEvent)) {
                return false;
            }
            GameLaunchEvent gameLaunchEvent = (GameLaunchEvent) obj;
            // Both timings must match exactly for the events to be equal.
            if (this.loadTime != gameLaunchEvent.loadTime) {
                return false;
            }
            if (this.waitTime != gameLaunchEvent.waitTime) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameId, gameLaunchEvent.gameId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersion, gameLaunchEvent.gameVersion)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.appId, gameLaunchEvent.appId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Starts from (waitTime + loadTime*31)*31, so order matters: loadTime 2 and waitTime 3
            // give (3 + 62)*31 = 2015, while loadTime 3 and waitTime 2 give (2 + 93)*31 = 2945.
            return this.appId.hashCode() + HashCombiner.combine(this.gameVersion, HashCombiner.combine(this.gameId, (this.waitTime + (this.loadTime * 31)) * 31, 31), 31);
        }

        @Override
        public final String toString() {
            int i = this.loadTime;
            int i2 = this.waitTime;
            String str = this.gameId;
            String str2 = this.gameVersion;
            String str3 = this.appId;
            return "GameLaunchEvent(loadTime=" + i + ", waitTime=" + i2 + ", gameId=" + str + ", gameVersion=" + str2 + ", appId=" + str3 + ")";
        }

        public final int loadTime;
        public final int waitTime;
        public final String gameId;
        public final String gameVersion;
        public final String appId;
    }

    /**
     * Reports only the game and version, with no timing.
     */
    public static final class GameCloseEvent extends AnalyticsEvent {
        public GameCloseEvent(String str, String str2) {
            super("obrovan/game_close", 0);
            Intrinsics.checkNotNullParameter(str, "gameId");
            Intrinsics.checkNotNullParameter(str2, "gameVersion");
            this.gameId = str;
            this.gameVersion = str2;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // Two entries, both strings passed through unchanged.
            return MapsKt.hashMapOf(TuplesKt.to("gameId", this.gameId),
                    TuplesKt.to("gameVersion", this.gameVersion));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GameCloseEvent)) {
                return false;
            }
            GameCloseEvent gameCloseEvent = (GameCloseEvent) obj;
            // Both strings must match for the events to be equal.
            if (!Intrinsics.areEqual(this.gameId, gameCloseEvent.gameId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersion, gameCloseEvent.gameVersion)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Computed without HashCombiner. For example, gameId "a" (hash 97) and gameVersion "1"
            // (hash 49) give 97*31 + 49 = 3056.
            return this.gameVersion.hashCode() + (this.gameId.hashCode() * 31);
        }

        @Override
        public final String toString() {
            String str = this.gameId;
            String str2 = this.gameVersion;
            return "GameCloseEvent(gameId=" + str + ", gameVersion=" + str2 + ")";
        }

        public final String gameId;
        public final String gameVersion;
    }

    /**
     * Bundles an error code, a message and the Throwable itself with the game identifiers.
     */
    public static final class GameErrorEvent extends AnalyticsEvent {
        /**
         * All four reference arguments are null-checked, including the Throwable; only errorCode
         * is primitive.
         */
        public GameErrorEvent(int i, String str, Throwable th, String str2, String str3) {
            super("obrovan/error_msg", 0);
            Intrinsics.checkNotNullParameter(str, "errorMessage");
            Intrinsics.checkNotNullParameter(th, "exception");
            Intrinsics.checkNotNullParameter(str2, "gameId");
            Intrinsics.checkNotNullParameter(str3, "gameVersion");
            this.errorCode = i;
            this.errorMessage = str;
            this.exception = th;
            this.gameId = str2;
            this.gameVersion = str3;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // errorMessage is trimmed before it is sent, while equals,
            // hashCode and toString use the stored value unchanged. String.valueOf on the
            // Throwable calls its toString, so only the class name and message are sent, not the
            // stack trace.
            return MapsKt.hashMapOf(TuplesKt.to("errorCode", String.valueOf(this.errorCode)),
                    TuplesKt.to("errorMessage", StringsKt.trim((CharSequence) String.valueOf(this.errorMessage)).toString()),
                    TuplesKt.to("exception", String.valueOf(this.exception)),
                    TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GameErrorEvent)) {
                return false;
            }
            GameErrorEvent gameErrorEvent = (GameErrorEvent) obj;
            // The error code is compared first, then the message, the exception, and the
            // identifiers.
            if (this.errorCode != gameErrorEvent.errorCode) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errorMessage, gameErrorEvent.errorMessage)) {
                return false;
            }
            // Throwable does not override equals, so unless a subclass does, exceptions are
            // compared by identity, and two events holding different exception objects with the
            // same message are unequal.
            if (!Intrinsics.areEqual(this.exception, gameErrorEvent.exception)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameId, gameErrorEvent.gameId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersion, gameErrorEvent.gameVersion)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // errorCode*31 starts the combine with errorMessage, exception's hash is added, and
            // that sum times 31 starts the combine with gameId. Finally gameVersion's hash is
            // added; by default a Throwable's hash is identity-based, which matches equals.
            return this.gameVersion.hashCode() + HashCombiner.combine(this.gameId, (this.exception.hashCode() + HashCombiner.combine(this.errorMessage, this.errorCode * 31, 31)) * 31, 31);
        }

        @Override
        public final String toString() {
            int i = this.errorCode;
            String str = this.errorMessage;
            Throwable th = this.exception;
            String str2 = this.gameId;
            String str3 = this.gameVersion;
            // Shows the untrimmed errorMessage and the Throwable's toString, not its stack trace.
            return "GameErrorEvent(errorCode=" + i + ", errorMessage=" + str + ", exception=" + th + ", gameId=" + str2 + ", gameVersion=" + str3 + ")";
        }

        public final int errorCode;
        public final String errorMessage;
        public final Throwable exception;
        public final String gameId;
        public final String gameVersion;
    }

    /**
     * Links a user identifier to a game and version.
     */
    public static final class RegisterUserEvent extends AnalyticsEvent {
        public RegisterUserEvent(String str, String str2, String str3) {
            super("obrovan/register_user", 0);
            Intrinsics.checkNotNullParameter(str, "gameUserId");
            Intrinsics.checkNotNullParameter(str2, "gameId");
            Intrinsics.checkNotNullParameter(str3, "gameVersion");
            this.gameUserId = str;
            this.gameId = str2;
            this.gameVersion = str3;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // Three entries with the user identifier sent as stored.
            return MapsKt.hashMapOf(TuplesKt.to("gameUserId", this.gameUserId),
                    TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RegisterUserEvent)) {
                return false;
            }
            RegisterUserEvent registerUserEvent = (RegisterUserEvent) obj;
            if (!Intrinsics.areEqual(this.gameUserId, registerUserEvent.gameUserId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameId, registerUserEvent.gameId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersion, registerUserEvent.gameVersion)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // gameUserId's hash times 31 starts the combine with gameId, and gameVersion's hash is
            // added last.
            return this.gameVersion.hashCode() + HashCombiner.combine(this.gameId, this.gameUserId.hashCode() * 31, 31);
        }

        @Override
        public final String toString() {
            String str = this.gameUserId;
            String str2 = this.gameId;
            String str3 = this.gameVersion;
            // The label differs from the class name, so search for this text rather than the class
            // name when reading logs.
            return "RegisterUser(gameUserId=" + str + ", gameId=" + str2 + ", gameVersion=" + str3 + ")";
        }

        public final String gameUserId;
        public final String gameId;
        public final String gameVersion;
    }

    /**
     * Carries caller-defined key-value pairs along with gameId and gameVersion.
     */
    public static final class GameEvent extends AnalyticsEvent {
        /**
         * Takes a raw LinkedHashMap and stores the reference as given, so later changes the caller
         * makes to that map show up in getParams, equals, hashCode and toString.
         */
        public GameEvent(LinkedHashMap linkedHashMap, String str, String str2) {
            super("obrovan/native_event", 0);
            Intrinsics.checkNotNullParameter(linkedHashMap, "params");
            Intrinsics.checkNotNullParameter(str, "gameId");
            Intrinsics.checkNotNullParameter(str2, "gameVersion");
            this.params = linkedHashMap;
            this.gameId = str;
            this.gameVersion = str2;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // Built entry by entry rather than with hashMapOf, because the number of entries
            // depends on params.
            HashMap hashMap = new HashMap();
            // Each custom parameter is sent with a "pl_" prefix.
            for (Map.Entry entry : this.params.entrySet()) {
                // Keys and values must be Strings: the raw constructor type does not enforce this,
                // and a non-String entry makes this cast throw ClassCastException.
                String str = (String) entry.getKey();
                String str2 = (String) entry.getValue();
                // For example, the custom key "level" becomes "pl_level".
                String stringBuilder = "pl_" +
                        str;
                hashMap.put(stringBuilder, str2);
            }
            // Added after the loop. Every custom key starts with "pl_", so none can equal "gameId"
            // or "gameVersion", and neither side overwrites the other. An empty params map yields
            // just these two entries.
            hashMap.put("gameId", this.gameId);
            hashMap.put("gameVersion", this.gameVersion);
            return hashMap;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GameEvent)) {
                return false;
            }
            GameEvent gameEvent = (GameEvent) obj;
            // Map equality compares entries, not insertion order, so two events with the same
            // pairs added in a different order are equal.
            if (!Intrinsics.areEqual(this.params, gameEvent.params)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameId, gameEvent.gameId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersion, gameEvent.gameVersion)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A map's hash is the sum of its entry hashes and so ignores order, which keeps it
            // consistent with equals above.
            return this.gameVersion.hashCode() + HashCombiner.combine(this.gameId, this.params.hashCode() * 31, 31);
        }

        @Override
        public final String toString() {
            Map map = this.params;
            String str = this.gameId;
            String str2 = this.gameVersion;
            // Prints params with its original keys, without the "pl_" prefix that getParams adds.
            return "GameEvent(params=" + map + ", gameId=" + str + ", gameVersion=" + str2 + ")";
        }

        public final Map<String, String> params;
        public final String gameId;
        public final String gameVersion;
    }

    /**
     * Reports a download URL and package together with a free-form report string.
     */
    public static final class DownloadExpReportEvent extends AnalyticsEvent {
        public DownloadExpReportEvent(String str, String str2, String str3, String str4) {
            super("obrovan/download_exp_report", 0);
            Intrinsics.checkNotNullParameter(str, "downloadUrl");
            Intrinsics.checkNotNullParameter(str2, "gamePackageId");
            Intrinsics.checkNotNullParameter(str3, "gameVersion");
            Intrinsics.checkNotNullParameter(str4, "report");
            this.downloadUrl = str;
            this.gamePackageId = str2;
            this.gameVersion = str3;
            this.report = str4;
        }

        @Override
        public final HashMap<String, String> getParams() {
            // Four entries, all strings sent unchanged, including the report text.
            return MapsKt.hashMapOf(TuplesKt.to("downloadUrl", this.downloadUrl),
                    TuplesKt.to("gamePackageId", this.gamePackageId),
                    TuplesKt.to("gameVersion", this.gameVersion), TuplesKt.to("report", this.report));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DownloadExpReportEvent)) {
                return false;
            }
            DownloadExpReportEvent downloadExpReportEvent = (DownloadExpReportEvent) obj;
            // The four strings are compared in declaration order.
            if (!Intrinsics.areEqual(this.downloadUrl, downloadExpReportEvent.downloadUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gamePackageId, downloadExpReportEvent.gamePackageId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameVersion, downloadExpReportEvent.gameVersion)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.report, downloadExpReportEvent.report)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // downloadUrl's hash times 31 starts the combine with gamePackageId, that result
            // starts the combine with gameVersion, and report's hash is added last.
            return this.report.hashCode() + HashCombiner.combine(this.gameVersion, HashCombiner.combine(this.gamePackageId, this.downloadUrl.hashCode() * 31, 31), 31);
        }

        @Override
        public final String toString() {
            String str = this.downloadUrl;
            String str2 = this.gamePackageId;
            String str3 = this.gameVersion;
            String str4 = this.report;
            // Prints all four strings in full, including the report text.
            return "DownloadExpReportEvent(downloadUrl=" + str + ", gamePackageId=" + str2 + ", gameVersion=" + str3 + ", report=" + str4 + ")";
        }

        public final String downloadUrl;
        public final String gamePackageId;
        public final String gameVersion;
        public final String report;
    }
}
