/*
 * Read-only answer holder; user is a flat string map, and either field is null when absent.
 */
package app.core;

import java.util.Map;

/**
 * The app API's answer to postUserInfo: the stored user and a message.
 */
public class UserResponse {
    private Map<String, String> user;
    private String message;

    public Map<String, String> getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }
}
