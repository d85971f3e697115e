// Stand-in for com.baidu.mapapi.search.route.DrivingRouteLine (Baidu map SDK, not served by a registry; no
// route service here): a driving route as one step straight from its start to its end.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrivingRouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final List<DrivingStep> steps;

    DrivingRouteLine(LatLng start, LatLng end) {
        starting = RouteNode.location(start);
        terminal = RouteNode.location(end);
        List<LatLng> wayPoints = new ArrayList<>();
        wayPoints.add(start);
        wayPoints.add(end);
        steps = Collections.singletonList(new DrivingStep(wayPoints));
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    public static class DrivingStep {
        private final List<LatLng> wayPoints;

        DrivingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        /** The points the step passes, in order. */
        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
