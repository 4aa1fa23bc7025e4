/*
 * A handle a Subscriber uses to request n more items or to cancel.
 */
package reactive;

public interface Subscription {

    void request(long n);

    void cancel();
}
