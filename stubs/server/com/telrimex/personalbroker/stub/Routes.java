/* Part of the backend stand-in (stubs/server): registers every area's routes. */
package com.telrimex.personalbroker.stub;

final class Routes {
    private Routes() {
    }

    static void register(StubServer s) {
        AccountRoutes.register(s);
        RegistrationRoutes.register(s);
        PersonalRoutes.register(s);
        QualificationRoutes.register(s);
        NewHouseRoutes.register(s);
        BuildingDetailRoutes.register(s);
        CustomerRoutes.register(s);
        TeamRoutes.register(s);
        OlderRoutes.register(s);
    }
}
