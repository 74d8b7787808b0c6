// Stand-in for the Fyber Marketplace (Inneractive) SDK (com.fyber.inneractive.sdk.external): only the members this project calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveContentController {
    private InneractiveContentController.EventsListener eventsListener;
    public void setEventsListener(InneractiveContentController.EventsListener listener) { eventsListener = listener; }
    public static class EventsListener {}
}
