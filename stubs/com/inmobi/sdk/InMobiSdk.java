// Stand-in for the InMobi SDK (com.inmobi.sdk): the project only names this type.
package com.inmobi.sdk;

public class InMobiSdk {}
