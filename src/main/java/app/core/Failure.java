package app.core;

/**
 * A request that failed.
 */
public class Failure {
}
