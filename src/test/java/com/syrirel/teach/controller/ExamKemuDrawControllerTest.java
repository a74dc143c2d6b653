package com.syrirel.teach.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.mapper.ExamKemuDrawMapper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

/**
 * The subjects of a paper whose entry is finished are offered for tagging, taken by a marker and,
 * once all their questions are tagged, finished; the paper then waits for its audit.
 */
class ExamKemuDrawControllerTest extends ExamPaperTestSupport {

    @Autowired
    private ExamKemuDrawMapper examKemuDrawMapper;

    @Test
    void aTakenSubjectIsFinishedOnceItsQuestionsAreTagged() throws InterruptedException {
        stageWithAKemu();
        long userId = newId();
        String token = signIn("Subject_Manage", userId);
        long paperId = paperWithAQuestion(null, userId);
        // finishing the entry writes one unclaimed draw per subject of the paper
        assertThat(examKemuDrawMapper.insertListDraw(paperId)).isEqualTo(1);
        String page = "\"pager\":{\"current\":1,\"pageSize\":1000}";

        JSONArray claimable = ok(HttpMethod.POST, "/v2/tag/draw/examPapers", token, "{\"menuId\":12,\"kemuCodes\":\"" + KEMU + "\"," + page + "}").getJSONArray("data");
        assertThat(claimable.stream().map(p -> ((JSONObject) p).getLong("paperId"))).contains(paperId);
        JSONArray draws = ok(HttpMethod.GET, "/v2/tag/claim/examKemuDraws/" + paperId, token, null).getJSONArray("data");
        assertThat(draws).hasSize(1);
        assertThat(draws.getJSONObject(0).getLong("subjectCode")).isEqualTo(SUBJECT);
        assertThat(draws.getJSONObject(0).getIntValue("drawStatus")).isZero();

        // taking a subject has no /v2 path: the draw is given to the marker here
        jdbcTemplate.update("UPDATE exam_kemu_draw SET draw_status = 1, user_code = ?, user_name = 'ep' WHERE exam_paper_id = ?", userId, paperId);
        JSONArray mine = ok(HttpMethod.POST, "/v2/tag/examPapers", token, "{\"menuId\":13," + page + "}").getJSONArray("data");
        assertThat(mine.stream().map(p -> ((JSONObject) p).getLong("paperId"))).contains(paperId);
        JSONArray subjects = ok(HttpMethod.GET, "/v2/tag/examKemuDraws/" + paperId + "?menuId=13", token, null).getJSONObject("data").getJSONArray("subSubjects");
        assertThat(subjects.getJSONObject(0).getLong("subjectCode")).isEqualTo(SUBJECT);

        String finish = "{\"paperId\":" + paperId + ",\"subjectCodes\":[" + SUBJECT + "]}";
        assertThat(call(HttpMethod.PUT, "/v2/tag/examKemuDraw", token, finish).getIntValue("code")).isNotZero();
        jdbcTemplate.update("UPDATE exam_paper_structure SET tagging_state = 1 WHERE paper_id = ?", paperId);
        Thread.sleep(700); // the repeat guard (CacheAspect) refuses the same call within 600 ms
        ok(HttpMethod.PUT, "/v2/tag/examKemuDraw", token, finish);

        // waiting for the audit (paper status 1), tagging finished (2)
        assertThat(jdbcTemplate.queryForObject("SELECT CONCAT(paper_status, '/', tagging_state) FROM exam_paper WHERE paper_id = ?", String.class, paperId))
                .isEqualTo("1/2");
        assertThat(jdbcTemplate.queryForObject("SELECT tagging_state FROM exam_kemu_draw WHERE exam_paper_id = ?", Long.class, paperId)).isEqualTo(2L);
    }
}
