/*
 * Holds one shared JSON tree, loaded by the first getInstance(); DatabaseRef reads and writes it
 * by slash-separated path, and writes re-deliver to listeners.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the realtime database: one JSON tree in memory, first read from database.json on
 * the class path (stubs/resources). Listeners are called on the thread that reads or writes.
 */
public class CloudDatabase {
    private static CloudDatabase instance;

    private final JsonObject root;
    private final Map<ValueListener, String> listeners = new LinkedHashMap<>();

    private CloudDatabase() {
        try (Reader reader = new InputStreamReader(CloudDatabase.class.getResourceAsStream("/database.json"),
                StandardCharsets.UTF_8)) {
            root = new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static CloudDatabase getInstance() {
        if (instance == null) {
            instance = new CloudDatabase();
        }
        return instance;
    }

    /**
     * Drops the tree and its listeners, so the next getInstance() reads the data file again.
     */
    public static void reset() {
        instance = null;
    }

    public DatabaseRef getReference(String path) {
        return new DatabaseRef(this, path);
    }

    void listen(String path, ValueListener listener) {
        // A listener added on a second path stops hearing the first here, unlike the realtime
        // database, where it hears both.
        listeners.put(listener, path);
        deliver(path, listener);
    }

    void deliver(String path, ValueListener listener) {
        JsonElement node = root;
        for (String key : path.split("/")) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        listener.onDataChange(new Snapshot(node == null ? null : node.deepCopy()));
    }

    void write(String path, String value) {
        String[] keys = path.split("/");
        JsonObject node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (node.get(keys[i]) == null || !node.get(keys[i]).isJsonObject()) {
                node.add(keys[i], new JsonObject());
            }
            node = node.getAsJsonObject(keys[i]);
        }
        node.addProperty(keys[keys.length - 1], value);
        for (Map.Entry<ValueListener, String> entry : new ArrayList<>(listeners.entrySet())) {
            String listened = entry.getValue();
            if (listened.equals(path) || path.startsWith(listened + "/") || listened.startsWith(path + "/")) {
                deliver(listened, entry.getKey());
            }
        }
    }
}
