// Stand-in for com.baidu.mapapi.search.route.DrivingRoutePlanOption (Baidu map SDK, not served by a registry):
// where a driving route search starts and ends.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
