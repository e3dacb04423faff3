/*
 * Part of the backend stand-in (see BackendServer): ground staff's pickups, drop-offs and medical-assistant jobs.
 */
package backend;

class Staff {

    static void register(final BackendServer s) {
    }
}
