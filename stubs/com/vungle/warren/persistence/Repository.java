// Stand-in for the Vungle SDK (com.vungle.warren.persistence): only the members this project calls.
package com.vungle.warren.persistence;

import com.vungle.warren.model.Placement;

public class Repository {
    public FutureResult load(String s, Class<Placement> type) { return null; }
    public static class FutureResult {
        public Placement get() { return null; }
    }
}
