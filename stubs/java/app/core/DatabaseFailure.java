package app.core;

/**
 * Stand-in for the database's error type. The in-memory CloudDatabase never fails, so none is made.
 */
public class DatabaseFailure {
}
