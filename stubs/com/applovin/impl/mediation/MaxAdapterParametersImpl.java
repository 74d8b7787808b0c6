// Stand-in for the AppLovin SDK (com.applovin.impl.mediation): the project only names this type.
package com.applovin.impl.mediation;

public class MaxAdapterParametersImpl {}
