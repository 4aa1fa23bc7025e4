/*
 * Contract for a request whose result is delivered to the CountStore the caller supplies.
 */
package app.actions;

public interface Requester {
    void request(CountStore countStore);
}
