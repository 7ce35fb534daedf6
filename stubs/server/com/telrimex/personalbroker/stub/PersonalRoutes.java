/* Part of the backend stand-in (stubs/server): the routes for personal centre, messages, uploads, certification, wallet. */
package com.telrimex.personalbroker.stub;

final class PersonalRoutes {
    private PersonalRoutes() {
    }

    static void register(StubServer s) {
    }
}
