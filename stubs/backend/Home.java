/*
 * Part of the backend stand-in (see BackendServer): home and discovery (the Home tab, articles, special offers, panorama hospitals, search).
 */
package backend;

class Home {

    static void register(final BackendServer s) {
    }
}
