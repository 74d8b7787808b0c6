// Stand-in for the AppLovin SDK (com.applovin.mediation.adapter.parameters): the project only names this type.
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterInitializationParameters {}
