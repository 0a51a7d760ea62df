// Stand-in for SmartRefreshLayout 1.x RefreshLayout: the type the refresh and load-more listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
