/* Part of the backend stand-in (stubs/server): the routes for the older screens: add customer, protection time, building search and follow, news. */
package com.telrimex.personalbroker.stub;

final class OlderRoutes {
    private OlderRoutes() {
    }

    static void register(StubServer s) {
    }
}
