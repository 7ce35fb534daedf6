/* Part of the backend stand-in (stubs/server): the routes for company brokers. */
package com.telrimex.personalbroker.stub;

final class TeamRoutes {
    private TeamRoutes() {
    }

    static void register(StubServer s) {
    }
}
