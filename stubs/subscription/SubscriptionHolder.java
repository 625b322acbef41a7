// Stand-in for DivKit's subscription holder of a view (DivKit isn't in the build): it keeps the
// expression subscriptions made for the view.
package subscription;

public interface SubscriptionHolder {
    void addSubscription(AutoCloseable subscription);
}
