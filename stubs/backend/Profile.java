/*
 * Part of the backend stand-in (see BackendServer): the Me tab: profile, account settings, notices, my lists and points.
 */
package backend;

class Profile {

    static void register(final BackendServer s) {
    }
}
