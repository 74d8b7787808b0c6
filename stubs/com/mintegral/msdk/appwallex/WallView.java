// Stand-in for the Mintegral SDK (com.mintegral.msdk.appwallex): the project only names this type.
package com.mintegral.msdk.appwallex;

public class WallView {}
