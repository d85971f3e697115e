// Stand-in for com.baidu.mapapi.search.route.DrivingRouteResult (Baidu map SDK, not served by a registry): the
// answer of RoutePlanSearch.drivingSearch.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRouteResult {
    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(List<DrivingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
