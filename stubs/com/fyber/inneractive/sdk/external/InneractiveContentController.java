// Stand-in for the Fyber Marketplace (Inneractive) SDK (com.fyber.inneractive.sdk.external): only the members this project calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveContentController {
    private EventsListener eventsListener;

    public void setEventsListener(EventsListener listener) { eventsListener = listener; }
    public static class EventsListener {}
}
