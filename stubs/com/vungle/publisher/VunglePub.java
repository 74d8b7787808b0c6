// Stand-in for the Vungle SDK (com.vungle.publisher): only the members this project calls.
package com.vungle.publisher;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();
    private EventListener[] listeners;

    public static VunglePub getInstance() { return INSTANCE; }
    public void addEventListeners(EventListener[] listeners) { this.listeners = listeners; }
}
