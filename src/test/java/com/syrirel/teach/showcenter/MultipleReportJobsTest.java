package com.syrirel.teach.showcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;

import org.junit.jupiter.api.Test;

/**
 * J14 multi-exam volunteer rate, on warehouse rows written here.
 */
class MultipleReportJobsTest extends ShowCenterTestBase {

    @Test
    void volunteerRateGivesThePhysicsAndHistoryShareOfEachComparison() {
        rows("ads1214_wllsxkbl", "exam_id = 914001",
                "(exam_id, school_code, compare_name, history_people, physics_people) VALUES (914001, '914001', '学校', 0.35, 0.65)",
                "(exam_id, school_code, compare_name, history_people, physics_people) VALUES (914001, '914002', '联盟', 0.4, 0.6)");
        JSONArray list = post("/exam/multiple/volunteer/rate", "{\"examId\":914001,\"schoolCode\":\"914001\"}")
                .getJSONObject("data").getJSONArray("rateInfoList");
        assertEquals(1, list.size());
        assertEquals(2, list.getJSONObject(0).getIntValue("titleCode"));
        assertEquals(0.65, list.getJSONObject(0).getDoubleValue("physicRate"));
    }
}
