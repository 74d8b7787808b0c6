// Stand-in for the AdColony SDK (com.adcolony.sdk): the project only names this type.
package com.adcolony.sdk;

public class AdColonyEventTracker {}
