// Stand-in for the VPN SDK's sign-in method; only the anonymous one exists.
package app.core;

public class AuthType {

    private AuthType() {
    }

    public static AuthType anonymous() {
        return new AuthType();
    }
}
