// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk): only the members this project calls.
package com.lifestreet.android.lsmsdk;

public enum IntegrationType {
    DIRECT, ADMOB
}
