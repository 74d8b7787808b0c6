// Stand-in for the Mintegral SDK (com.mintegral.msdk.interactiveads.out): the project only names this type.
package com.mintegral.msdk.interactiveads.out;

public class MTGInteractiveHandler {}
