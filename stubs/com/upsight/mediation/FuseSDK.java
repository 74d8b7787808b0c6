// Stand-in for the Upsight (Fuse) mediation SDK (com.upsight.mediation): the project only names this type.
package com.upsight.mediation;

public class FuseSDK {}
