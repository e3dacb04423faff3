/*
 * Part of the backend stand-in (see BackendServer): community posts, topics, diaries and profiles.
 */
package backend;

class Community {

    static void register(final BackendServer s) {
    }
}
