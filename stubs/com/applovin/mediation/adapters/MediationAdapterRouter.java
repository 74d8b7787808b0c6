// Stand-in for the AppLovin SDK (com.applovin.mediation.adapters): the project only names this type.
package com.applovin.mediation.adapters;

public class MediationAdapterRouter {}
