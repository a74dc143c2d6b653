/*
 * Writes three rows for one exam and school into ads_jcfx_xkyyfstj, two in class C1 and one in C2.
 * It then asks for the first page of C1's volunteer report, one student per page, and checks the
 * total, the page length and that student's two totals.
 */
package com.syrirel.teach.showcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

/**
 * The class volunteer report, on warehouse rows written here.
 */
class VolunteerJobsTest extends ShowCenterTestBase {

    @Test
    void volunteerReportPagesTheStudentsWithTheirCombinationTotals() {
        // rows deletes this exam's earlier rows first, so a rerun does not count students twice.
        rows("ads_jcfx_xkyyfstj", "exam_id = 913001",
                "(exam_id, school_code, class_code, student_code, student_name, lsz, lhz, first_choice_name) VALUES (913001, '913001', 'C1', 'S1', '张三', 250, 260, '物化生')",
                "(exam_id, school_code, class_code, student_code, student_name, lsz, lhz, first_choice_name) VALUES (913001, '913001', 'C1', 'S2', '李四', 240, 230, '史政地')",
                "(exam_id, school_code, class_code, student_code, student_name, lsz, lhz, first_choice_name) VALUES (913001, '913001', 'C2', 'S3', '王五', 200, 210, '史政地')");
        JSONObject data = post("/exam/class/volunteers/report",
                "{\"examId\":913001,\"schoolCode\":\"913001\",\"classCode\":\"C1\",\"current\":1,\"pageSize\":1,\"type\":\"page\"}").getJSONObject("data");
        // Only S1 and S2 are in C1, so total is 2 even though the page holds one.
        assertEquals(2, data.getIntValue("total"));
        JSONArray list = data.getJSONArray("voList");
        assertEquals(1, list.size());
        JSONObject student = list.getJSONObject(0);
        // The student on the page is expected to carry S1's lsz 250 as totalScoreHBP and lhz 260
        // as totalScoreHCP.
        assertEquals(250, student.getIntValue("totalScoreHBP"));
        assertEquals(260, student.getIntValue("totalScoreHCP"));
    }
}
