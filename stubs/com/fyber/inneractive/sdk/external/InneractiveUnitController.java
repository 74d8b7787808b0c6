// Stand-in for the Fyber Marketplace (Inneractive) SDK (com.fyber.inneractive.sdk.external): only the members this project calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
    public InneractiveAdSpot getAdSpot() { return null; }
    public EventsListener getEventsListener() { return null; }
    public InneractiveContentController getSelectedContentController() { return null; }
    public static class EventsListener {}
}
