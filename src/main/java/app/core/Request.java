package app.core;

/**
 * A request whose outcome a ResultListener hears.
 */
public class Request {
}
