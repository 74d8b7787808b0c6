// Stand-in for the Mintegral SDK (com.mintegral.msdk.interactiveads.jscommon): the project only names this type.
package com.mintegral.msdk.interactiveads.jscommon;

public class Interactive {}
