/*
 * Part of the backend stand-in (see BackendServer): the mall, the cart and free reservations.
 */
package backend;

class Mall {

    static void register(final BackendServer s) {
    }
}
