package app.core;

/**
 * A request that was cancelled before it had an answer.
 */
public class Cancellation {
}
