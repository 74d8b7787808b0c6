// Stand-in for the Mintegral SDK (com.mintegral.msdk.out): the project only names this type.
package com.mintegral.msdk.out;

public class Campaign {}
