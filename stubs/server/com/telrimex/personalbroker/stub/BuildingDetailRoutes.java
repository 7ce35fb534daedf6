/* Part of the backend stand-in (stubs/server): the routes for a building's detail, images, room types and nearby places. */
package com.telrimex.personalbroker.stub;

final class BuildingDetailRoutes {
    private BuildingDetailRoutes() {
    }

    static void register(StubServer s) {
    }
}
