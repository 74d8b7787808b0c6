/*
 * Wraps one named action whose body is compiled once, at construction, from a token rule string
 * and a list of argument names read from a JSON object. The constructor tokenizes the rule string
 * into rules and parses them into an Executor. It keeps the argument names in array order. execute
 * later pairs those names with positional values, layers them over the caller's root arguments and
 * runs the executor. The JSON keys and log texts are held as int arrays and turned into strings by
 * decodeString against a shared key table.
 */
package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionHandler {
    private String name;
    /**
     * Order matters: the name at position i is bound to the value at position i in bindArguments.
     */
    private String[] argNames;
    /**
     * Stays null when tokenizing or parsing threw; execute checks for this and logs instead of
     * running.
     */
    private Executor executor;
    /**
     * Shared by every decodeString call; each call works on its own clone, so whatever
     * BlockCipher.transform does to the keys never reaches later calls.
     */
    private static final int[] keyTable = {380143252, 902531888, -23590385, -727821109, -1465804792, -357179475, 845989161,
            1745037006, 622630182, 41478882, -27219989, -261843332, -2063054043, 2123873803, 459228219, -52677389,
            -2144415035, 1375152672};

    public ActionHandler(String source, String name, JSONObject params) {
        this.name = StringPool.intern(name);

        // Each array element is cast to String in array order, which fixes the positions used when
        // binding values.
        List list = JsonHelper.mapArray(params.optJSONArray(decodeString(new int[]{-1810102432, -1415537652}, 4).intern()), new JsonHelper.ItemExtractor<String>() {
            @Override
            public String extractItem(JSONArray array, int index) {
                return (String) array.opt(index);
            }
        });
        this.argNames = new String[list.size()];
        list.toArray(this.argNames);
        // Any Throwable from tokenizing or parsing is caught and logged with the handler name, so
        // construction still succeeds and the handler is left without an executor.
        try {
            List<Rule> rules = Tokenizer.tokenize(source, name, params.optString(decodeString(new int[]{-2019502177, 552295905}, 4).intern()));
            executor = new ExpressionParser(source, name).parse(rules);
        } catch (Throwable throwable) {
            ErrorLog.error(source, decodeString(new int[]{-334483253, -835395675, -1568529970, -1743045430, -1033808349,
                    -771863169, 1759536128, 1987475756, 543241420, -422041133, -1415595290, -785958396}, 21).intern() + this.name, throwable);
        }
    }

    public final ValueWrapper execute(Arguments args, ConnectorAdRouter connector, List<Object> values) {
        Map<String, Object> bound = bindArguments(connector, values, Arrays.asList(argNames));
        if (bound == null) {
            return null;
        }
        // The fresh Arguments holds only the bound names and keeps the caller's root, so values
        // from an outer call do not leak in as locals.
        Arguments localArgs = new Arguments(bound, args.getRoot());
        if (executor != null) {
            return executor.execute(localArgs, connector);
        } else {
            ErrorLog.error(connector.getLogTag(), decodeString(new int[]{1749784685, -709429015, 381757631, -2003535690}, 7).intern() + this.name + decodeString(new int[]{-615441525, 2068514299, -2010544012, -333533763, -969726012, 1952138458, 1992210072, -1512105703}, 14).intern(), null);
            return null;
        }
    }

    private Map<String, Object> bindArguments(ConnectorAdRouter connector, List<Object> values, List<String> names) {
        // Counts must match exactly; with two names and three values, both counts are logged and
        // null is returned, and execute then returns null too.
        if (values.size() == names.size()) {
            Map<String, Object> args = new HashMap<String, Object>();
            for (int i = 0; i < values.size(); i++) {
                args.put(names.get(i), values.get(i));
            }
            return args;
        } else {
            ErrorLog.error(connector.getLogTag(), name + decodeString(new int[]{-1053433997, -558535483, 1328178478, 346696584, -613927413, 3181523, 1709801213, 791690112, -1415595290, -785958396}, 17).intern() + names.size() + decodeString(new int[]{-1713005579, -1351024130, -1844621498, -155768950, 1851216699, 665045852, -420117355, -809586807, 1715423523, -310234207, 468191831, -1406047695}, 24).intern() + values.size(), null);
            return null;
        }
    }

    // Decodes an obfuscated string constant: each int holds two chars, four chars are transformed at a time.
    private static String decodeString(int[] mark, int t) {
        final char[] pairBuffer = new char[4];
        // Each int yields two chars, the high 16 bits and then the low 16 bits, so the array
        // length must be even because two ints are read per step.
        final char[] resultBuffer = new char[mark.length << 1];
        final int[] k = keyTable.clone();
        int hIdx = 0;
        while (hIdx < mark.length) {
            pairBuffer[0] = (char) (mark[hIdx] >> 16);
            pairBuffer[1] = (char) mark[hIdx];
            pairBuffer[2] = (char) (mark[hIdx + 1] >> 16);
            pairBuffer[3] = (char) mark[hIdx + 1];
            BlockCipher.transform(pairBuffer, k, false);
            resultBuffer[hIdx << 1] = pairBuffer[0];
            resultBuffer[(hIdx << 1) + 1] = pairBuffer[1];
            resultBuffer[(hIdx << 1) + 2] = pairBuffer[2];
            resultBuffer[(hIdx << 1) + 3] = pairBuffer[3];
            hIdx += 2;
        }
        // t trims the padding; the 12-int array gives 24 chars and t = 21 keeps the first 21.
        return new String(resultBuffer, 0, t);
    }

    public final String getName() {
        return name;
    }
}
