// Stand-in for the Vungle SDK (com.vungle.warren.ui.state): the project only names this type.
package com.vungle.warren.ui.state;

public class OptionsState {}
