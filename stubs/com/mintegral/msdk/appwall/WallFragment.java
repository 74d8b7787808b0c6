// Stand-in for the Mintegral SDK (com.mintegral.msdk.appwall): the project only names this type.
package com.mintegral.msdk.appwall;

public class WallFragment {}
