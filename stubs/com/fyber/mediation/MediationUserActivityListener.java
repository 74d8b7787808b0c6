// Stand-in for the Fyber SDK (com.fyber.mediation): only the members this project calls.
package com.fyber.mediation;

public interface MediationUserActivityListener {
    boolean notifyOnBackPressed();
    void notifyOnUserLeft();
}
