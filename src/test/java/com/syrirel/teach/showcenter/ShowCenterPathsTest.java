/*
 * Posts a fixed JSON body to each listed exam-analysis path and checks the HTTP status and the
 * code field of the JSON reply. The first test walks the PATHS table in order. It stops at the
 * first path whose status is not 200 or whose code is not 0, and names that path and the reply
 * body in the failure. The second test posts one path on its own and expects code -1. Both tests
 * send the body with a JSON content type through the restTemplate inherited from ProgramTest.
 */
package com.syrirel.teach.showcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * One path of each exam-analysis controller (002 service/feign) is mapped and answers with the Result envelope.
 */
class ShowCenterPathsTest extends ProgramTest {

    /**
     * Each row pairs a path (index 0) with the raw JSON body posted to it (index 1). A new row
     * needs a body that its controller answers with code 0. Some ids go as numbers and others as
     * quoted strings, as each body has them, and the paged paths also send current, pageSize and
     * type.
     */
    private static final String[][] PATHS = {
            {"/exam/analyse/has/complete", "{\"examId\":910001}"},
            {"/exam/base/queryExamBase", "{\"examIdList\":[910001]}"},
            {"/exam/base/report", "{\"examCode\":910001}"},
            {"/exam/clazz/reportV2", "{\"examCode\":910001,\"schoolCode\":910001,\"classType\":1}"},
            {"/exam/grade/director/report/general", "{\"examId\":910001,\"schoolCode\":\"910001\"}"},
            {"/exam/teacher/quality/analysis/report", "{\"examCode\":910001,\"schoolCode\":910001}"},
            {"/exam/school/report", "{\"examId\":910001,\"schoolCode\":\"910001\"}"},
            {"/exam/student/report", "{\"examId\":910001,\"schoolCode\":\"910001\"}"},
            {"/exam/student/comboRank", "{\"examId\":910001,\"studentCode\":\"910001\"}"},
            {"/exam/person/score/segment", "{\"examId\":910001,\"schoolCode\":\"910001\",\"examMode\":0,\"current\":1,\"pageSize\":10,\"type\":\"page\",\"scoreSegmentEnums\":10}"},
            {"/exam/score/student/report", "{\"examId\":910001,\"schoolCode\":\"910001\",\"examMode\":0,\"current\":1,\"pageSize\":10,\"type\":\"page\"}"},
            {"/exam/question/correct/rate/report", "{\"examId\":910001,\"schoolCode\":910001,\"current\":1,\"pageSize\":10,\"type\":\"page\"}"},
            {"/exam/class/volunteers/report", "{\"examId\":910001,\"schoolCode\":\"910001\",\"current\":1,\"pageSize\":10,\"type\":\"page\"}"},
            {"/exam/multiple/volunteer/rate", "{\"examId\":910001,\"schoolCode\":\"910001\"}"},
            {"/exam/app/analysis/after/select/info", "{\"examId\":910001,\"schoolCode\":\"910001\",\"studentCode\":\"910001\"}"},
            {"/official/report/core", "{\"officialCode\":\"910001\",\"gradeCode\":1,\"termApiInfo\":{\"termId\":1,\"yearTermId\":2122}}"},
            {"/official/report/exam/subject/select/distribute/rate", "{\"officialCode\":\"910001\",\"gradeCode\":1,\"termApiInfo\":{\"termId\":1,\"yearTermId\":2122}}"},
    };

    @Test
    void eachControllerAnswersWithTheResultEnvelope() {
        HttpHeaders headers = new HttpHeaders();
        // Without this header the String body would go out as plain text rather than JSON.
        headers.setContentType(MediaType.APPLICATION_JSON);
        for (String[] path : PATHS) {
            // The reply is read as a raw String so that both asserts can quote it in their
            // messages.
            ResponseEntity<String> response = restTemplate.postForEntity(path[0], new HttpEntity<>(path[1], headers), String.class);
            // assertEquals throws on a mismatch, so the loop stops at the first failing path.
            assertEquals(200, response.getStatusCodeValue(), path[0] + " " + response.getBody());
            // Code 0 is the success value, the same check that ShowCenterTestBase.post makes.
            assertEquals(0, JSONObject.parseObject(response.getBody()).getIntValue("code"), path[0] + " " + response.getBody());
        }
    }

    /**
     * This path stays out of PATHS because its expected code is -1, not 0.
     */
    @Test
    void studentRankWithoutDataAnswersTheNoDataError() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        ResponseEntity<String> response = restTemplate.postForEntity("/exam/app/rank/info",
                new HttpEntity<>("{\"examIdList\":[910001],\"studentCode\":\"910001\",\"scoreType\":1}", headers), String.class);
        // Only the code field is checked here, not the HTTP status.
        assertEquals(-1, JSONObject.parseObject(response.getBody()).getIntValue("code"), response.getBody());
    }
}
