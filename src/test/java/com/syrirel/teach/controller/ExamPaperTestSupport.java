package com.syrirel.teach.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;

import java.util.concurrent.ThreadLocalRandom;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The exam-paper API as its users reach it: a user signs in at the question-label stand-in and calls the
 * /v2 paths with the token. The user centre knows one stage with one grade and one subject, which the
 * exam-paper kemu table maps to one kemu; the question bank knows one exam type and one question type of it.
 */
abstract class ExamPaperTestSupport extends ProgramTest {

    static final long STAGE = 9_008_100_001L;
    static final long SUBJECT = 9_008_100_011L;
    static final String KEMU = "9008100021";
    static final String GRADE = "7";

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    static long newId() {
        return ThreadLocalRandom.current().nextLong(1_000_000_000L, 9_000_000_000L);
    }

    /**
     * Signs a user in with one role over the test stage and subject; the user id is new each time.
     */
    String signIn(String roleType, long userId) {
        String user = "{\"userId\":" + userId + ",\"name\":\"ep-user-" + userId + "\",\"account\":\"" + userId + "\",\"userRoles\":[{\"roleType\":\""
                + roleType + "\",\"xueduans\":[{\"xueduanCode\":" + STAGE + ",\"subjects\":[{\"subjectCode\":" + SUBJECT + ",\"subjectName\":\"ep-subject\"}]}]}]}";
        JSONObject login = call(HttpMethod.POST, "/v1/login", null, user);
        return login.getString("data");
    }

    JSONObject call(HttpMethod method, String path, String token, String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (token != null) {
            headers.set("token", token);
        }
        String body = restTemplate.exchange(path, method, new HttpEntity<>(json, headers), String.class).getBody();
        return JSON.parseObject(body);
    }

    JSONObject ok(HttpMethod method, String path, String token, String json) {
        JSONObject response = call(method, path, token, json);
        assertThat(response.getIntValue("code")).as(response.toJSONString()).isZero();
        return response;
    }

    /**
     * The user centre's stage, grade and subject, and the kemu of that subject.
     */
    void stageWithAKemu() {
        jdbcTemplate.update("DELETE FROM uc_sys_edu_stage WHERE id = ?", STAGE);
        jdbcTemplate.update("DELETE FROM uc_sys_edu_stage_grade WHERE stage_id = ?", STAGE);
        jdbcTemplate.update("DELETE FROM uc_sys_edu_stage_subject WHERE stage_id = ?", STAGE);
        jdbcTemplate.update("DELETE FROM uc_sys_edu_subject WHERE id = ?", SUBJECT);
        jdbcTemplate.update("INSERT INTO uc_sys_edu_stage (id, del_flag, name, code) VALUES (?, '0', 'ep-stage', 'EPS')", STAGE);
        jdbcTemplate.update("INSERT INTO uc_sys_edu_stage_grade (id, del_flag, stage_id, grade_id) VALUES (?, '0', ?, ?)", STAGE + 1, STAGE, Integer.valueOf(GRADE));
        jdbcTemplate.update("INSERT INTO uc_sys_edu_stage_subject (id, del_flag, stage_id, subject_id) VALUES (?, '0', ?, ?)", STAGE + 2, STAGE, SUBJECT);
        jdbcTemplate.update("INSERT INTO uc_sys_edu_subject (id, del_flag, name, code, stage_id) VALUES (?, '0', 'ep-subject', 'EPS1', ?)", SUBJECT, STAGE);
        jdbcTemplate.update("DELETE FROM kemu WHERE kemu_code = ?", KEMU);
        jdbcTemplate.update("DELETE FROM kemu_subject WHERE kemu_code = ?", KEMU);
        jdbcTemplate.update("INSERT INTO kemu (kemu_code, xueduan_code, kemu_name) VALUES (?, ?, 'ep-kemu')", KEMU, String.valueOf(STAGE));
        jdbcTemplate.update("INSERT INTO kemu_subject (kemu_code, subject_code) VALUES (?, ?)", KEMU, String.valueOf(SUBJECT));
        jdbcTemplate.update("DELETE FROM tk_base_exam WHERE term_code = ?", STAGE);
        jdbcTemplate.update("DELETE FROM tk_base_question_type WHERE term_code = ?", STAGE);
        jdbcTemplate.update("INSERT INTO tk_base_exam (code, quality_name, term_code, delete_flag) VALUES (9008100031, 'ep-exam-type', ?, 0)", STAGE);
        jdbcTemplate.update("INSERT INTO tk_base_question_type (code, question_name, term_code, subject_code, delete_flag) VALUES (9008100041, 'ep-question-type', ?, ?, 0)", STAGE, SUBJECT);
    }

    /**
     * A paper of the test kemu, entered in the question bank management, with one question of the test subject.
     */
    long paperWithAQuestion(Integer paperStatus, long createUser) {
        return paperWithAQuestion(paperStatus, createUser, newId());
    }

    long paperWithAQuestion(Integer paperStatus, long createUser, long questionId) {
        long paperId = newId();
        jdbcTemplate.update("INSERT INTO exam_paper (paper_id, exam_paper_name, xueduan_code, xueduan_name, grade_code, kemu_code, kemu_name, del_flag,"
                        + " exam_paper_source_type, luti_state, tagging_state, mark_team, paper_status, create_user, create_name, gmt_create,"
                        + " precise_teach, recommend_question) VALUES (?, 'ep-paper', ?, 'ep-stage', ?, ?, 'ep-kemu', 0, 2, 2, 0, 1, ?, ?, 'ep', NOW(), 0, 0)",
                paperId, String.valueOf(STAGE), GRADE, KEMU, paperStatus, createUser);
        jdbcTemplate.update("INSERT INTO exam_paper_structure (paper_id, structure_id, question_no, subject_code, subject_name, question_type_code,"
                        + " question_id, del_flag, tagging_state, composite_flag) VALUES (?, ?, 1, ?, 'ep-subject', '1', ?, 0, 0, 1)",
                paperId, newId(), String.valueOf(SUBJECT), questionId);
        return paperId;
    }

    /**
     * A question of the test stage and subject in the question bank (its tk_question row).
     */
    long questionInTheBank() {
        long questionId = newId();
        jdbcTemplate.update("INSERT INTO tk_question (question_number, term_code, subject_code, question_type_code, composite_flag, ascription, input_mode,"
                + " create_time, update_time, delete_flag) VALUES (?, ?, ?, 9008100041, 1, 1, 1, NOW(), NOW(), 0)", questionId, STAGE, SUBJECT);
        return questionId;
    }
}
