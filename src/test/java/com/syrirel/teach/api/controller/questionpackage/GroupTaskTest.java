/*
 * Drives one template through the entry and marking task boards of the running program, signed in
 * through the ResearcherTest constructor. Rows for the package, group, template, coordinate and
 * task are inserted straight into the tables with jdbcTemplate, while every later step goes
 * through HTTP calls and the board helper. Each assertion depends on state left by the steps
 * before it, so the steps cannot be reordered or split into separate tests.
 */
package com.syrirel.teach.api.controller.questionpackage;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.api.ResearcherTest;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * The group task boards through the running program: a cut template whose real question numbers are done waits for
 * entry, is taken, gets its question linked, then waits for marking, is taken and its marking finished.
 */
class GroupTaskTest extends ResearcherTest {

    /**
     * Passed with the account name to the ResearcherTest constructor; QuestionCutTest uses its own
     * id, 7_000_008.
     */
    private static final long USER_ID = 7_000_010L;

    GroupTaskTest() {
        super(USER_ID, "researcher-tasks");
    }

    /**
     * Posts the keyword with page 1 of size 10 to /group/task/question/<path>, fails with the
     * whole answer as message unless code is 0, and turns a null data array into an empty one so
     * callers can assert isEmpty on a board with no rows; callers pass the run's unique package
     * name as keyword.
     */
    private JSONArray board(String path, String keyword) {
        JSONObject answer = call(HttpMethod.POST, "/group/task/question/" + path, new JSONObject().fluentPut("keyword", keyword)
                .fluentPut("current", 1).fluentPut("pageSize", 10));
        assertThat(answer.getIntValue("code")).as(answer.toJSONString()).isZero();
        return answer.getJSONArray("data") == null ? new JSONArray() : answer.getJSONArray("data");
    }

    @Test
    void aTemplateIsEnteredLinkedAndMarkedThroughTheBoards() {
        // A random block of a thousand numbers per run, e.g. 4_213_507 gives base 4_213_507_000,
        // so package is 4_213_507_001 and the task 4_213_507_013, all inside the block; the
        // largest base, 8_999_999_000, fits easily in a long.
        long base = ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L) * 1000;
        long packageNumber = base + 1, groupNumber = base + 2, template = base + 3, coordinateNumber = base + 4;
        String name = "tasks-" + UUID.randomUUID();
        // Term 3 and subject 31 match the termId/subjectId of the relation search and the
        // termCode/subjectCode of the added question below.
        jdbcTemplate.update("insert into tk_question_package (package_number, package_name, term_id, subject_id) values (?, ?, 3, 31)", packageNumber, name);
        jdbcTemplate.update("insert into tk_package_group (group_number, package_number, serial_number, group_type) values (?, ?, 1, 1)", groupNumber, packageNumber);
        jdbcTemplate.update("insert into tk_package_template (template_number, package_number, group_number, template_type, page_number, recording_status)"
                + " values (?, ?, ?, 1, '1', 0)", template, packageNumber, groupNumber);
        // Template question number '1' is what questionNum "1" refers to when linking;
        // question_number 0 means no question is linked yet.
        jdbcTemplate.update("insert into tk_question_coordinate_relate (coordinate_number, package_number, group_number, template_number, template_question_number,"
                + " coordinate_type, question_number, last_template_number, last_template_number_extend, next_template_number) values (?, ?, ?, ?, '1', 1, 0, 0, 0, 0)",
                coordinateNumber, packageNumber, groupNumber, template);
        jdbcTemplate.update("insert into tk_task_relate (task_number, package_number, group_number, template_number, task_type, task_status) values (?, ?, ?, ?, 3, 1)",
                base + 13, packageNumber, groupNumber, template);
        // the real question numbers of the page, saved (twice), give it its entry and its marking task
        JSONObject realNumbers = new JSONObject().fluentPut("templateNumber", template).fluentPut("operateType", 1).fluentPut("realQuestionNumberList",
                new JSONArray().fluentAdd(new JSONObject().fluentPut("coordinateNumber", coordinateNumber).fluentPut("realQuestionNumber", 1)));
        // Both saves must answer "success", so saving the same numbers a second time is accepted.
        for (int i = 0; i < 2; i++) {
            assertThat(call(HttpMethod.POST, "/cut/save/realQuestionNumber", realNumbers).getString("data")).isEqualTo("success");
        }
        assertThat(board("queryUnMarkPage", name)).extracting(t -> ((JSONObject) t).getLongValue("templateNumber")).containsExactly(template);

        // Exactly one row is waiting for entry, counting one task for the template's single
        // coordinate.
        JSONArray toEnter = board("queryUnInputPage", name);
        assertThat(toEnter).hasSize(1);
        JSONObject waiting = toEnter.getJSONObject(0);
        assertThat(waiting.getLongValue("templateNumber")).isEqualTo(template);
        assertThat(waiting.getIntValue("taskCount")).isEqualTo(1);
        // Type 5 with status 3 takes the entry task for this template; the GET sends no body.
        assertThat(call(HttpMethod.GET, "/group/task/bindingOperator?number=" + template + "&type=5&status=3", null).getIntValue("code")).isZero();
        JSONObject mine = board("queryMyInputPage", name).getJSONObject(0);
        assertThat(mine.getLongValue("templateNumber")).isEqualTo(template);
        // Nothing is finished yet because the coordinate still has no question.
        assertThat(mine.getIntValue("finishTaskCount")).isZero();

        // A unique stem makes the keyword search of relationPage return only this question.
        String stem = "linked-" + UUID.randomUUID();
        JSONObject question = new JSONObject().fluentPut("termCode", 3).fluentPut("subjectCode", 31).fluentPut("questionTypeCode", 101)
                .fluentPut("questionTemplateCode", 4).fluentPut("compositeFlag", 1).fluentPut("ascription", 1)
                .fluentPut("contentList", new JSONArray().fluentAdd(new JSONObject().fluentPut("contentTypeCode", "stem").fluentPut("content", stem)
                        .fluentPut("contentText", stem).fluentPut("pictureFlag", false)));
        long questionNumber = call(HttpMethod.POST, "/question/add", question).getJSONObject("data").getLongValue("questionNumber");
        // relationPage takes the coordinate's database id, not its coordinate number, hence this
        // lookup.
        long coordinateId = jdbcTemplate.queryForObject("select id from tk_question_coordinate_relate where coordinate_number = ?", Long.class, coordinateNumber);
        String relation = "/group/task/question/relationPage?keyword=" + stem + "&termId=3&subjectId=31&current=1&pageSize=10&coordinateId=";
        JSONObject related = call(HttpMethod.POST, relation + coordinateId, null);
        assertThat(related.getJSONArray("data")).as(related.toJSONString()).extracting(q -> ((JSONObject) q).getLongValue("questionNum"))
                .containsExactly(questionNumber);
        // The negated id matches no coordinate: the call still answers "success" but with null
        // data, which is why this is called directly and not through board.
        JSONObject unknown = call(HttpMethod.POST, relation + (-coordinateId), null);
        assertThat(unknown.getString("msg")).as(unknown.toJSONString()).isEqualTo("success");
        assertThat(unknown.getJSONArray("data")).isNull();

        // Links the new question to the coordinate; after this the entry task counts as finished
        // and the template leaves the entry board.
        JSONObject linked = call(HttpMethod.POST, "/template/associateQuestion", new JSONObject().fluentPut("operationType", 1).fluentPut("coordinateType", 1)
                .fluentPut("templateId", template).fluentPut("questionId", questionNumber).fluentPut("coordinateNumber", coordinateNumber)
                .fluentPut("questionNum", "1").fluentPut("nextTemplateNumber", 0).fluentPut("mergeCoordinateNumberList", new JSONArray()));
        assertThat(linked.getBooleanValue("data")).as(linked.toJSONString()).isTrue();
        assertThat(board("queryMyInputPage", name).getJSONObject(0).getIntValue("finishTaskCount")).isEqualTo(1);
        assertThat(board("queryUnInputPage", name)).isEmpty();

        JSONArray toMark = call(HttpMethod.POST, "/group/task/question/finish", new JSONObject().fluentPut("keyword", name).fluentPut("current", 1)
                .fluentPut("pageSize", 10)).getJSONArray("data");
        assertThat(toMark).extracting(t -> ((JSONObject) t).getLongValue("templateNumber")).containsExactly(template);
        // Type 7 with status 3 takes the marking task, which starts with no finished work.
        assertThat(call(HttpMethod.GET, "/group/task/bindingOperator?number=" + template + "&type=7&status=3", null).getIntValue("code")).isZero();
        assertThat(board("queryMyMarkPage", name).getJSONObject(0).getIntValue("finishTaskCount")).isZero();
        // Setting label_status 2 directly is enough to move the marking count from 0 to 1.
        jdbcTemplate.update("update tk_question_status set label_status = 2 where question_number = ?", questionNumber);
        assertThat(board("queryMyMarkPage", name).getJSONObject(0).getIntValue("finishTaskCount")).isEqualTo(1);
        // Finishing the marking of the template removes it from the unmarked board.
        JSONObject finished = call(HttpMethod.POST, "/group/task/annoation", new JSONObject().fluentPut("templateNumber", template));
        assertThat(finished.getBooleanValue("data")).as(finished.toJSONString()).isTrue();
        assertThat(board("queryUnMarkPage", name)).isEmpty();
    }
}
