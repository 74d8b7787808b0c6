// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.internal.view.component): the project only names this type.
package com.facebook.ads.internal.view.component;

public class CircularProgressView {}
