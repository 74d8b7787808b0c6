// Stand-in for the Mintegral SDK (com.mintegral.msdk.click): the project only names this type.
package com.mintegral.msdk.click;

public class CommonJumpLoader {}
