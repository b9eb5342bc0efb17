/*
 * Read-only query event: the constructor fixes the report type and the start and end times as
 * strings, and no setter exists to change them afterwards.
 */
package com.belvoro.xiuzheng.bean.mine;

/**
 * 统计报表的查询事件(EventBus): type 0 我的团队, 1 我的赚取
 */
public class EventStatisticsBean {

    private int type;
    private String startTime;
    private String endTime;

    public EventStatisticsBean(int type, String startTime, String endTime) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
