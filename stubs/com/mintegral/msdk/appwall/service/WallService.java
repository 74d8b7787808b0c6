// Stand-in for the Mintegral SDK (com.mintegral.msdk.appwall.service): the project only names this type.
package com.mintegral.msdk.appwall.service;

public class WallService {}
