package analytics.event;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The prototype of each event kind, by class name: Event.fromJson clones the one that "k_cls"
 * names and fills it from the JSON.
 */
public final class DranoLorRoomStore {

    public static final HashMap<String, Event> eventClasses = new HashMap<>();

    static {
        register(new Launch());
        register(new TerminateRecord());
        register(new PageRecord());
        register(new PackRecord());
        register(new CustomEvent());
        register(new EventV3(null, false, null));
        register(new EventMisc("", new JSONObject()));
        register(new ProfileRecord(null, null));
    }

    private DranoLorRoomStore() {
    }

    private static void register(Event prototype) {
        eventClasses.put(prototype.getClass().getName(), prototype);
    }
}
