/*
 * Checks the calculation-ready flag, the exam base and total score lookups, and the report header
 * against rows written by each test. The base lookups go through the injected Feign client, which
 * covers its typed request and response objects, while the other checks use post.
 */
package com.syrirel.teach.showcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.syrirel.teach.client.api.base.commonAnalysis.ExamBaseFeignService;
import com.syrirel.teach.client.model.req.ExamBaseApiReq;
import com.syrirel.teach.client.model.req.ExamTotalScoreApiReq;
import com.syrirel.teach.client.model.res.ExamBaseApiResp;
import com.syrirel.teach.client.model.res.ExamTotalScoreApiResp;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The calculation-ready check, the exam base data (through the 016 Feign client), the report header.
 */
class ExamBaseJobsTest extends ShowCenterTestBase {

    /**
     * Each Feign call returns a wrapper, and getData gives the typed response.
     */
    @Autowired
    private ExamBaseFeignService examBaseFeignService;

    @Test
    void calculationIsCompleteOnceAnyResultTableHoldsTheExam() {
        // Only exam 911001 has a row in the result table, so 911002 must report false.
        rows("ads_jcfx_xkyyfstj", "exam_id IN (911001, 911002)", "(exam_id, student_code) VALUES (911001, 'S1')");
        assertEquals(Boolean.TRUE, post("/exam/analyse/has/complete", "{\"examId\":911001}").getBoolean("data"));
        assertEquals(Boolean.FALSE, post("/exam/analyse/has/complete", "{\"examId\":911002}").getBoolean("data"));
    }

    @Test
    void examBaseDataIsCopiedByPropertyName() throws Exception {
        // Three exams are written but only 911011 and 911012 are requested, so 911013 must not
        // appear.
        rows("exam_base", "exam_id IN (911011, 911012, 911013)",
                "(exam_id, exam_name, type, total_score) VALUES (911011, '期中', 2, 750)",
                "(exam_id, exam_name, type, total_score) VALUES (911012, '期末', 0, 600)",
                "(exam_id, exam_name, type, total_score) VALUES (911013, '月考', 0, 300)");
        rows("exam_total_score", "exam_id = 911011",
                "(exam_id, type, total_score) VALUES (911011, 1, 450)", "(exam_id, type, total_score) VALUES (911011, 2, 750)");

        ExamBaseApiReq req = new ExamBaseApiReq(Lists.newArrayList(911011L, 911012L));
        ExamBaseApiResp resp = examBaseFeignService.queryExamBase(req).getData();
        assertEquals(2, resp.getExamBaseInfoList().size());
        assertEquals("期中", resp.getExamBaseInfoList().stream().filter(i -> i.getExamId() == 911011L).findAny().get().getExamName());

        // Exam 911011 has total score rows of type 1 (450) and type 2 (750), so asking for type 2
        // must return 750.
        ExamTotalScoreApiResp total = examBaseFeignService.queryExamTotalScore(new ExamTotalScoreApiReq(911011L, 2)).getData();
        // BigDecimal compareTo ignores scale, so a returned 750.00 passes, where equals would
        // fail.
        assertEquals(0, new BigDecimal("750").compareTo(total.getTotalScore()));
        assertEquals(2, total.getType());
    }

    @Test
    void reportHeaderIsTheTargetRowOfTheExamOrNull() {
        rows("ads_cyfx_sy_target_info", "exam_code IN (911021, 911022)",
                "(exam_code, exam_name, exam_mode, school_num, class_num, student_num, subject_num, grade_code) VALUES (911021, '联考', 2, 3, 12, 480, 9, 12)");
        JSONObject data = post("/exam/base/report", "{\"examCode\":911021}").getJSONObject("data");
        assertEquals("联考", data.getString("examName"));
        assertEquals(480, data.getIntValue("studentNum"));
        // Exam 911022 has no target row, so data is null rather than an empty object.
        assertNull(post("/exam/base/report", "{\"examCode\":911022}").get("data"));
    }
}
