/* Part of the backend stand-in (stubs/server): the routes for start, login, register, password, app version, guide image, H5 pages. */
package com.telrimex.personalbroker.stub;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
    }
}
