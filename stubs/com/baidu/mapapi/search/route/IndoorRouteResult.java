// Stand-in for com.baidu.mapapi.search.route.IndoorRouteResult (Baidu map SDK, not served by a registry): named by
// OnGetRoutePlanResultListener; this stand-in answers driving searches only, so none is ever made.
package com.baidu.mapapi.search.route;

public class IndoorRouteResult {
    private IndoorRouteResult() {
    }
}
