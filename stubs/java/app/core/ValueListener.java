package app.core;

/**
 * Stand-in for the database's value listener: receives a copy of the node at its path.
 */
public interface ValueListener {

    void onDataChange(Snapshot snapshot);

    void onCancelled(DatabaseFailure error);
}
