/*
 * Part of the backend stand-in (see BackendServer): online consultation, consultation replies and post-op follow-up.
 */
package backend;

class Inquiry {

    static void register(final BackendServer s) {
    }
}
