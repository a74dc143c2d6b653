/*
 * Takes an exam paper through the /v2/audit endpoints after putting it into a tagged state with
 * JDBC. Each test stages the stage, subject and kemu through ExamPaperTestSupport and inserts a
 * paper with a given paper_status. It writes the paper's draw rows with insertListDraw and marks
 * them taken and tagged in SQL. It then calls refuse or pass and checks paper_status through
 * status(). The first test follows refuse (6), pass type 1 (4), pass type 2 (8) and refuse type 2
 * (9); the second refuses an already refused paper into 7.
 */
package com.syrirel.teach.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.mapper.ExamKemuDrawMapper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

/**
 * A tagged paper is refused, passed on its second audit, put on the shelf and taken off again; the
 * refusal and the removal keep their reasons.
 */
class ExamPaperAuditControllerTest extends ExamPaperTestSupport {

    @Autowired
    private ExamKemuDrawMapper examKemuDrawMapper;

    /**
     * Reads paper_status as a String, so the assertions compare against "6", "4" and so on.
     */
    private String status(long paperId) {
        return jdbcTemplate.queryForObject("SELECT paper_status FROM exam_paper WHERE paper_id = ?", String.class, paperId);
    }

    @Test
    void aRefusedPaperIsPassedShelvedAndTakenOff() throws InterruptedException {
        stageWithAKemu();
        String token = signIn("Subject_Manage", newId());
        // Status 1 is the paper waiting for its audit, as the kemu draw test also notes.
        long paperId = paperWithAQuestion(1, newId());
        examKemuDrawMapper.insertListDraw(paperId);
        // Marks the draws as taken and tagged (tagging_state 2), then the paper itself; the paper
        // must be tagged for it to appear in the audit list of menu 16.
        jdbcTemplate.update("UPDATE exam_kemu_draw SET draw_status = 1, tagging_state = 2 WHERE exam_paper_id = ?", paperId);
        jdbcTemplate.update("UPDATE exam_paper SET tagging_state = 2 WHERE paper_id = ?", paperId);

        // The list is read as raw JSON text and checked by substring.
        String list = ok(HttpMethod.POST, "/v2/audit/examPapers", token, "{\"menuId\":16,\"pager\":{\"current\":1,\"pageSize\":1000}}").getString("data");
        assertThat(list).contains("\"paperId\":" + paperId);

        // Type 1 is the audit refusal; it records reason type 3, the description and the refused
        // subject, all of which the refusal read below returns, with the subject's name taken from
        // the staged subject.
        ok(HttpMethod.PUT, "/v2/audit/refuse/examPaper", token, "{\"paperId\":" + paperId
                + ",\"type\":1,\"reasonType\":[3],\"reasonDescription\":\"ep-tags\",\"subjectCodes\":[" + SUBJECT + "]}");
        assertThat(status(paperId)).isEqualTo("6");
        JSONObject refusal = ok(HttpMethod.GET, "/v2/audit/refusedOrOffShelf/examPaperAudit/" + paperId + "?type=1", token, null).getJSONObject("data");
        assertThat(refusal.getString("reasonDescription")).isEqualTo("ep-tags");
        assertThat(refusal.getJSONArray("reasonType")).containsExactly(3);
        assertThat(refusal.getJSONArray("subjects").getJSONObject(0).getString("subjectName")).isEqualTo("ep-subject");

        ok(HttpMethod.PUT, "/v2/audit/pass/examPaper", token, "{\"paperId\":" + paperId + ",\"type\":1,\"menuId\":16}");
        assertThat(status(paperId)).isEqualTo("4");
        Thread.sleep(700); // the repeat guard (CacheAspect) refuses the same call within 600 ms
        // Type 2 passes the passed paper again, which moves it to 8, on the shelf.
        ok(HttpMethod.PUT, "/v2/audit/pass/examPaper", token, "{\"paperId\":" + paperId + ",\"type\":2,\"menuId\":16}");
        assertThat(status(paperId)).isEqualTo("8");

        // Refusing with type 2 takes the shelved paper off (9); the removal is then read with
        // type=2 and keeps its own description.
        ok(HttpMethod.PUT, "/v2/audit/refuse/examPaper", token, "{\"paperId\":" + paperId + ",\"type\":2,\"reasonType\":[5],\"reasonDescription\":\"ep-old\"}");
        assertThat(status(paperId)).isEqualTo("9");
        JSONObject removal = ok(HttpMethod.GET, "/v2/audit/refusedOrOffShelf/examPaperAudit/" + paperId + "?type=2", token, null).getJSONObject("data");
        assertThat(removal.getString("reasonDescription")).isEqualTo("ep-old");
    }

    @Test
    void aPaperRefusedForItsTagsAndThenForItsEntryIsRefusedForBoth() {
        stageWithAKemu();
        String token = signIn("Subject_Manage", newId());
        // Starts from status 6, a paper already refused for its tags, and refuses it again with
        // reason type 2, for its entry; the combined refusal is status 7. No subjects are named
        // this time.
        long paperId = paperWithAQuestion(6, newId());
        examKemuDrawMapper.insertListDraw(paperId);
        jdbcTemplate.update("UPDATE exam_kemu_draw SET draw_status = 1, tagging_state = 2 WHERE exam_paper_id = ?", paperId);
        ok(HttpMethod.PUT, "/v2/audit/refuse/examPaper", token, "{\"paperId\":" + paperId + ",\"type\":1,\"reasonType\":[2],\"reasonDescription\":\"ep-entry\"}");
        assertThat(status(paperId)).isEqualTo("7");
    }
}
