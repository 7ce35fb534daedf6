/* Part of the backend stand-in (stubs/server): the routes for customer records, statuses, visits, reports. */
package com.telrimex.personalbroker.stub;

final class CustomerRoutes {
    private CustomerRoutes() {
    }

    static void register(StubServer s) {
    }
}
