/*
 * Part of the backend stand-in (see BackendServer): reservations, trips and doctors' advice.
 */
package backend;

class Reservations {

    static void register(final BackendServer s) {
    }
}
