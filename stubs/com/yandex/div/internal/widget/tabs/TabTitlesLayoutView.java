// Stand-in for DivKit's tab titles view, holder of its scroll-changed listener.
package com.yandex.div.internal.widget.tabs;

public class TabTitlesLayoutView {
    public interface OnScrollChangedListener {
        void a();
    }
}
