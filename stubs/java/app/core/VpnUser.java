// Stand-in for the VPN SDK's signed-in user.
package app.core;

public class VpnUser {

    private final Subscriber subscriber;

    public VpnUser(long id) {
        subscriber = new Subscriber(id);
    }

    public Subscriber getSubscriber() {
        return subscriber;
    }

    @Override
    public String toString() {
        return "VpnUser{id=" + subscriber.getId() + "}";
    }

    public static class Subscriber {

        private final long id;

        public Subscriber(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }
}
