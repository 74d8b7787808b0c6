// Stand-in for the Ogury Presage SDK (io.presage): only the members this project calls.
package io.presage;

public class Presage {
    private static final Presage INSTANCE = new Presage();

    public static Presage getInstance() { return INSTANCE; }
}
