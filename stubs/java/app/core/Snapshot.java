package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a database snapshot: a copy of one node of CloudDatabase's tree, or null where the
 * path holds nothing.
 */
public class Snapshot {
    private final JsonElement value;

    Snapshot(JsonElement value) {
        this.value = value;
    }

    public Iterable<Snapshot> getChildren() {
        List<Snapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new Snapshot(entry.getValue()));
            }
        }
        return children;
    }

    public Snapshot child(String key) {
        return new Snapshot(value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null);
    }

    public Snapshot get(String key) {
        return child(key);
    }

    /**
     * The node in plain Java types (String, Boolean, Double, Map, List), or null.
     */
    public Object getValue() {
        return new Gson().fromJson(value, Object.class);
    }
}
