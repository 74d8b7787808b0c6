// Stand-in for the Upsight (Fuse) mediation SDK (com.upsight.mediation.al.sdk): the project only names this type.
package com.upsight.mediation.al.sdk;

public class AppLovinSdk {}
