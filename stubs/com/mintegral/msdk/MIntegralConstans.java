// Stand-in for the Mintegral SDK (com.mintegral.msdk): the project only names this type.
package com.mintegral.msdk;

public class MIntegralConstans {}
