// Stand-in for the AppLovin SDK (com.applovin.mediation.adapter.listeners): the project only names this type.
package com.applovin.mediation.adapter.listeners;

public class MaxAdViewAdapterListener {}
