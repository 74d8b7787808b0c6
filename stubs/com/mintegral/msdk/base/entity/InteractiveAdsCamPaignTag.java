// Stand-in for the Mintegral SDK (com.mintegral.msdk.base.entity): the project only names this type.
package com.mintegral.msdk.base.entity;

public class InteractiveAdsCamPaignTag {}
