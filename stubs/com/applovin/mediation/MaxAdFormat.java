// Stand-in for the AppLovin SDK (com.applovin.mediation): the project only names this type.
package com.applovin.mediation;

public class MaxAdFormat {}
