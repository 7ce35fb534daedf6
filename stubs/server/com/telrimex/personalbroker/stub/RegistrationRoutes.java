/* Part of the backend stand-in (stubs/server): the routes for forgot password, verification codes and registration. */
package com.telrimex.personalbroker.stub;

final class RegistrationRoutes {
    private RegistrationRoutes() {
    }

    static void register(StubServer s) {
    }
}
