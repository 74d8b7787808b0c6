// Stand-in for the AerServ SDK (com.aerserv.sdk): only the members this project calls.
package com.aerserv.sdk;

import java.util.List;

public interface AerServEventListener {
    void onAerServEvent(AerServEvent aerServEvent, List<Object> list);
}
