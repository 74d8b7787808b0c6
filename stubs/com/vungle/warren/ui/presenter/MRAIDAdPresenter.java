// Stand-in for the Vungle SDK (com.vungle.warren.ui.presenter): the project only names this type.
package com.vungle.warren.ui.presenter;

public class MRAIDAdPresenter {}
