package app.core;

/**
 * The answer to a Request.
 */
public class Response {
}
