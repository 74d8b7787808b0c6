// Stand-in for the Vungle SDK (com.vungle.warren.ui.view): the project only names this type.
package com.vungle.warren.ui.view;

public class VungleWebClient {}
