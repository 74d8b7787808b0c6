// Stand-in for the Mintegral SDK (com.mintegral.msdk.shell): the project only names this type.
package com.mintegral.msdk.shell;

public class MTGActivity {}
