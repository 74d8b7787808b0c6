// Stand-in for the Heyzap SDK (com.heyzap.house.abstr): only the members this project calls.
package com.heyzap.house.abstr;

public class AbstractActivity {
    public interface AdActionListener {
        void show();
        void resume();
        void skip(Integer n);
        void hide();
        void click();
        void clickUrl(String s1, String s2);
        void completed();
        void error();
        void restart();
        void progress(int i, float f);
    }
}
