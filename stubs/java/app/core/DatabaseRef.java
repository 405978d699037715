package app.core;

/**
 * Stand-in for a database reference: a path ("Loan/User") in CloudDatabase's tree.
 */
public class DatabaseRef {
    private final CloudDatabase database;
    private final String path;

    DatabaseRef(CloudDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseRef child(String key) {
        return new DatabaseRef(database, path + "/" + key);
    }

    /**
     * Delivers the node now, and again after each write at, under or above this path.
     */
    public void addValueListener(ValueListener listener) {
        database.listen(path, listener);
    }

    /**
     * Delivers the node once, now.
     */
    public void addSingleValueListener(ValueListener listener) {
        database.deliver(path, listener);
    }

    public void setValue(String value) {
        database.write(path, value);
    }
}
