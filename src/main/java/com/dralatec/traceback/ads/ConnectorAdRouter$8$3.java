package com.dralatec.traceback.ads;

import java.util.List;

final class ConnectorAdRouter$8$3 extends CallbackPayload {

    private String val$op;

    private boolean val$ignoreFreq;

    private List val$args;

    private ConnectorAdRouter$8 this$1;

    ConnectorAdRouter$8$3(ConnectorAdRouter$8 param1, String paramString, boolean paramBoolean, List paramList)
    {
        super();
    	this$1 = param1;
        this.val$op = paramString;
        this.val$ignoreFreq = paramBoolean;
        this.val$args = paramList;
    }

    @Override
    public final void safeRun()
    {
    	ConnectorAdRouter.access$5900(this$1.this$0, this.val$op, false, this.val$ignoreFreq, this.val$args);
    }
}
