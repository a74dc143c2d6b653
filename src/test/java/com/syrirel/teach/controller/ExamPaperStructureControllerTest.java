/*
 * Covers the question side of a paper through the /v2 endpoints: as an Administrator it lists,
 * sets up, reads and edits a paper's questions, and as a subject manager it tags them.
 * questionInTheBank writes a tk_question row, and paperWithAQuestion links it to a new paper
 * through one exam_paper_structure row with question_id. Most calls identify the question by that
 * question id; the recommendations call uses the structure id instead. The tagging test first
 * gives the paper's draw to the signed-in user with SQL, because only a taken subject's questions
 * can be tagged.
 */
package com.syrirel.teach.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.mapper.ExamKemuDrawMapper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

/**
 * The questions of a paper (held by the question bank) are listed, set up with their subject, type and
 * score, read one by one and edited; once the paper's subject is taken, its questions are tagged.
 */
class ExamPaperStructureControllerTest extends ExamPaperTestSupport {

    @Autowired
    private ExamKemuDrawMapper examKemuDrawMapper;

    @Test
    void theQuestionsOfAPaperAreSetUpReadAndEdited() {
        stageWithAKemu();
        String token = signIn("Administrator", newId());
        long questionId = questionInTheBank();
        long paperId = paperWithAQuestion(null, newId(), questionId);
        // The structure id is only needed for the recommendations path at the end.
        long structureId = jdbcTemplate.queryForObject("SELECT structure_id FROM exam_paper_structure WHERE paper_id = ?", Long.class, paperId);

        JSONObject page = ok(HttpMethod.POST, "/v2/luru/examPaperStructures", token, "{\"paperId\":" + paperId + ",\"pager\":{\"current\":1,\"pageSize\":10}}").getJSONObject("data");
        // The list joins each structure row to its question in the bank, found by question_id.
        assertThat(page.getJSONArray("paperStructures").getJSONObject(0).getJSONObject("tikuQuestionDetail").getLong("questionNum")).isEqualTo(questionId);

        // Rows are matched by questionNo 1; this replaces the placeholder type '1' from
        // paperWithAQuestion with the staged question type and sets the score to 5.
        ok(HttpMethod.PUT, "/v2/luru/examPaperStructures/batchSetUp", token, "{\"paperId\":" + paperId + ",\"examPaperStructures\":[{\"questionNo\":1,"
                + "\"subjectCode\":\"" + SUBJECT + "\",\"questionTypeCode\":\"9008100041\",\"score\":5}]}");
        assertThat(jdbcTemplate.queryForObject("SELECT score FROM exam_paper_structure WHERE paper_id = ?", Double.class, paperId)).isEqualTo(5.0);

        // The detail is looked up by the bank's question number, not by the structure id, and
        // carries the score set above.
        JSONObject detail = ok(HttpMethod.GET, "/v2/luru/examPaperStructure/" + questionId, token, null).getJSONObject("data");
        assertThat(detail.getJSONObject("tikuQuestionDetailVO").getDouble("score")).isEqualTo(5.0);

        // Editing the question through the entry path must mark its structure row with
        // question_is_edit.
        ok(HttpMethod.PUT, "/v2/luru/question/update", token, "{\"questionNumber\":" + questionId + ",\"termCode\":" + STAGE + ",\"subjectCode\":" + SUBJECT
                + ",\"questionTypeCode\":9008100041,\"compositeFlag\":1,\"ascription\":1,\"contentList\":[{\"contentTypeCode\":\"stem\",\"content\":\"ep stem 2\",\"contentText\":\"ep stem 2\"}]}");
        assertThat(jdbcTemplate.queryForObject("SELECT question_is_edit FROM exam_paper_structure WHERE paper_id = ?", Boolean.class, paperId)).isTrue();

        // Nothing has been recommended for this structure row, so the list is empty, not absent.
        assertThat(ok(HttpMethod.GET, "/v2/examPaperStructureRecommends/" + structureId, token, null).getJSONArray("data")).isEmpty();
    }

    @Test
    void theQuestionsOfATakenSubjectAreTagged() {
        stageWithAKemu();
        long userId = newId();
        String token = signIn("Subject_Manage", userId);
        long questionId = questionInTheBank();
        long paperId = paperWithAQuestion(null, newId(), questionId);
        examKemuDrawMapper.insertListDraw(paperId);
        // Gives the draw to the signed-in user, because taking a subject has no /v2 path.
        jdbcTemplate.update("UPDATE exam_kemu_draw SET draw_status = 1, user_code = ?, user_name = 'ep' WHERE exam_paper_id = ?", userId, paperId);

        // Menu 13 is the marker's own subjects; the result is checked only for the question id as
        // text.
        String questions = ok(HttpMethod.POST, "/v2/tag/draw/examPaperStructures", token, "{\"menuId\":13,\"paperId\":" + paperId + ",\"pager\":{\"current\":1,\"pageSize\":10}}").getString("data");
        assertThat(questions).contains(String.valueOf(questionId));
        ok(HttpMethod.GET, "/v2/tag/examPaperStructures/" + questionId + "?menuId=13", token, null);

        // The body is a JSON array of labels, here one label for the question.
        ok(HttpMethod.POST, "/v2/tag/examPaperStructure", token, "[{\"questionNumber\":" + questionId + ",\"labelId\":9008100061,\"labelType\":1}]");
        // tagging_state is read as a Boolean, so any non-zero value passes; one entry must also be
        // added to the paper's operation log.
        assertThat(jdbcTemplate.queryForObject("SELECT tagging_state FROM exam_paper_structure WHERE paper_id = ?", Boolean.class, paperId)).isTrue();
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM exam_paper_op_log WHERE paper_id = ?", Integer.class, paperId)).isEqualTo(1);
    }
}
