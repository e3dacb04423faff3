/*
 * Part of the backend stand-in (see BackendServer): orders, payment, cancellation, refunds and ratings.
 */
package backend;

class Orders {

    static void register(final BackendServer s) {
    }
}
