package app.core;

/**
 * A result as handed to interceptors and handlers.
 */
public class ResultData {
}
