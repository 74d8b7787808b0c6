// Stand-in for the Vungle SDK (com.vungle.warren.ui): the project only names this type.
package com.vungle.warren.ui;

public class VungleWebViewActivity {}
