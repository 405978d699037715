// Stand-in for the VPN SDK's callback of an action without a result.
package app.core;

public interface CompletionCallback {

    /**
     * Ignores both outcomes.
     */
    CompletionCallback EMPTY = new CompletionCallback() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(VpnError error) {
        }
    };

    void onComplete();

    void onError(VpnError error);
}
