// Stand-in for the Vungle SDK (com.vungle.warren.presenter): the project only names this type.
package com.vungle.warren.presenter;

public class WebAdPresenter {}
