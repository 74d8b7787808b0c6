// Stand-in for the Mintegral SDK (com.mintegral.msdk.base.fragment): the project only names this type.
package com.mintegral.msdk.base.fragment;

public class BaseFragment {}
