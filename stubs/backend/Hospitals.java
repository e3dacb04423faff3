/*
 * Part of the backend stand-in (see BackendServer): hospitals, doctors and treatments.
 */
package backend;

class Hospitals {

    static void register(final BackendServer s) {
    }
}
