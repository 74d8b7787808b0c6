/*
 * Runs a script's built-in call by name, handing it to the router or to the static helpers
 * ContextAccessor, ReflectionInvoker, SafeRunnableBridge, CallDispatcher and ErrorReporter. invoke
 * turns a null argument list into an empty one and runs call. It turns any Throwable into a logged
 * error and a null result, so a failing built-in does not stop the script. Unknown names are
 * logged and also give null. An action that a script names is looked up on the router with
 * findAdapter before it is wired to an event or an expander.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LocalEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * The built-in functions of the rule scripts: {@code f(args)} comes here when the item chain has
 * no script function {@code f}. They give the script the router, the bridge, the connector, the
 * clock and the current activity, let it make objects, callbacks and runnables, post work to the
 * main or connector thread, search SDK objects, report errors and send ad events.
 */
public class ScriptFunctions implements EventSource {

    @Override
    public Object invoke(ConnectorAdRouter router, String name, List<Object> args, Arguments scope) {
        // With an empty list in place of null, each case can test args.size() without a null
        // check.
        List<Object> values = args != null ? args : new ArrayList<Object>();
        try {
            return call(router, name, values, scope);
        } catch (Throwable t) {
            ErrorLog.error(router.getLogTag(), "built-in " + name + values + " failed", t);
            return null;
        }
    }

    private Object call(ConnectorAdRouter router, String name, List<Object> args, Arguments scope) throws Exception {
        switch (name) {
            // The router, its bridge and its connector
            case "getRouter":
                return router;
            case "getBridge":
                return router.getRegistry();
            case "getConnector":
                return ContextAccessor.getConnector(router);
            case "getContext":
                return ContextAccessor.getContext(router);
            case "getConnectorName":
                return ContextAccessor.getConnectorName(router);
            case "getSdkVersion":
                return ContextAccessor.getSdkVersion(router);
            case "getLabel":
                return ContextAccessor.getLabel();
            case "getItemName":
                // Storage may be absent. getTags then gives an empty list, while getItemName and
                // getSetting give null.
                return router.getStorage() != null ? router.getStorage().getName() : null;
            case "getTags":
                return router.getStorage() != null ? router.getStorage().getAllKeys() : new ArrayList<String>();
            case "getSetting":
                return router.getStorage() != null
                        ? router.getStorage().findSetting(ArgHelper.getArg(args, 0, String.class)) : null;
            case "getSessionData":
                return ContextAccessor.getSessionData();

            // Time, touches and activities
            case "currentTime":
                return ContextAccessor.getCurrentTime(router);
            case "getLastTouch":
                return ContextAccessor.getLastTouch2(router);
            case "getCurrentActivity":
                return ContextAccessor.getCurrentActivity2(router);

            // Objects and reflection
            case "newHolder":
                return ContextAccessor.createHolder();
            case "newInstance":
                return ReflectionInvoker.invokeMethod(router, args);
            case "toChar":
                return ReflectionInvoker.toChar(args);
            case "hasMethod":
                return ReflectionInvoker.hasResult(args);

            // Callbacks, runnables and threads
            case "newCallback":
                return SafeRunnableBridge.newCallback(router, args, scope);
            case "invokeCallback":
                return SafeRunnableBridge.invokeCallback(args);
            case "newRunnable":
                return SafeRunnableBridge.newRunnable(router, args, scope);
            case "postOnMainThread":
                return SafeRunnableBridge.postOnMainThread(router, args);
            case "postOnConnectorThread":
                return SafeRunnableBridge.postOnConnectorThread(router, args);

            // Searching SDK objects
            case "newMatchRule":
                return new MatchRule.MatchRuleBuilder();
            case "newSearch":
                // newSearch(rule, packages, depth): packages go through listArg, so one name, an
                // array or a list all work; the depth is 1 when only two arguments are given.
                return new ObjectSearch(ArgHelper.getArg(args, 0, MatchRule.class), listArg(args, 1),
                        args.size() > 2 ? ArgHelper.getArg(args, 2, Integer.class) : 1);
            case "findObject":
                return CallDispatcher.dispatch(scope, router, args);
            case "findValue":
                return CallDispatcher.dispatchForValue(scope, router, args);

            // Errors and ad events
            case "reportError":
                return ErrorReporter.reportError(router, args);
            case "sendEvent":
                router.sendEvent(ArgHelper.getArg(args, 0, String.class), ArgHelper.getArg(args, 1, JSONObject.class));
                return null;
            case "addEventExpander":
                // The expander keeps the scope and router, so the action later runs in the
                // script's own context.
                router.addEventExpander(new EventExpander(findAction(router, args, 0), scope, router));
                return null;
            case "registerForEvent":
                // registerForEvent(eventName, actionName): the action is resolved now, so a wrong
                // name fails at registration, not when the event fires.
                registerForEvent(router, ArgHelper.getArg(args, 0, String.class), findAction(router, args, 1), scope);
                return null;

            // Tracking of activities, windows, views and lifecycle
            case "trackActivities":
                router.trackActivities(ArgHelper.getArg(args, 0, JSONObject.class));
                return null;
            case "trackWindowViews":
                router.trackWindowViews(ArgHelper.getArg(args, 0, JSONObject.class));
                return null;
            case "trackViews":
                router.trackViews(ArgHelper.getArg(args, 0, JSONObject.class),
                        args.size() > 1 ? ArgHelper.getArg(args, 1, ViewAdsCallback.class) : null);
                return null;
            case "trackLifecycle":
                router.trackLifecycle(listArg(args, 0));
                return null;

            default:
                ErrorLog.error(router.getLogTag(), "no built-in function " + name, null);
                return null;
        }
    }

    private static ActionHandler findAction(ConnectorAdRouter router, List<Object> args, int index)
            throws NoSuchMethodException {
        String actionName = ArgHelper.getArg(args, index, String.class);
        ActionHandler action = router.findAdapter(actionName);
        if (action == null) {
            throw new NoSuchMethodException(actionName);
        }
        return action;
    }

    @SuppressWarnings("unchecked")
    private static List listArg(List<Object> args, int index) {
        if (args.size() <= index || args.get(index) == null) {
            return null;
        }
        Object value = args.get(index);
        if (value instanceof List) {
            return (List) value;
        }
        if (value instanceof Object[]) {
            return Arrays.asList((Object[]) value);
        }
        return java.util.Collections.singletonList(value);
    }

    // The local event runs the action with the event's data and payloads, on the connector thread
    private static void registerForEvent(final ConnectorAdRouter router, String event, final ActionHandler action,
                                         final Arguments scope) {
        router.registerForEvent(event, new LocalEvent() {
            @Override
            public void onEvent(JSONObject data, Object... payloads) {
                // The action gets two arguments: the event data, and the payloads as a list that
                // is empty when payloads is null.
                List<Object> values = new ArrayList<Object>();
                values.add(data);
                values.add(payloads != null ? Arrays.asList(payloads) : new ArrayList<Object>());
                action.execute(scope, router, values);
            }
        });
    }
}
