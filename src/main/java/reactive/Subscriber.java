/*
 * The consumer side of a subscription: it receives the Subscription, then items, or an error.
 */
package reactive;

public interface Subscriber<T> {

    void onSubscribe(Subscription s);

    void onNext(T t);

    void onError(Throwable t);
}
