/* Part of the backend stand-in (stubs/server): the routes for buildings, filters, detail, images, nearby places, bookings. */
package com.telrimex.personalbroker.stub;

final class NewHouseRoutes {
    private NewHouseRoutes() {
    }

    static void register(StubServer s) {
    }
}
