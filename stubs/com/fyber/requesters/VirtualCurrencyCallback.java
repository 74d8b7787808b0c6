// Stand-in for the Fyber SDK (com.fyber.requesters): only the members this project calls.
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {
    void onRequestError(RequestError requestError);
    void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse);
    void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse);
}
