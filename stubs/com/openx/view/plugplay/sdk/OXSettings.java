// Stand-in for the OpenX SDK (com.openx.view.plugplay.sdk): the project only names this type.
package com.openx.view.plugplay.sdk;

public class OXSettings {}
