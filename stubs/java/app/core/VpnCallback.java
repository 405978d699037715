// Stand-in for the VPN SDK's result callback.
package app.core;

public interface VpnCallback<T> {

    void onSuccess(T value);

    void onError(VpnError error);
}
