/*
 * Follows one paper through entry, listing, reading, editing and finishing over the /v2 paths,
 * signed in as an Administrator. The test first adds, with JDBC, a second stage with no kemu rows,
 * a school and an uploaded file row, next to the fixtures from stageWithAKemu. It checks the
 * cascade and that a repeated read returns the same array, finds the school, and creates the
 * paper. It then reads the paper back, edits it without sources, and lists it as its maker and as
 * a subject manager of both stages. Finally it adds a question row directly and finishes the
 * entry, which must leave one unclaimed draw for the subject.
 */
package com.syrirel.teach.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * A paper is entered from the stage, grade and kemu cascade (user centre, kemu table and the question bank's
 * types; a stage without kemus offers none; read again from its cache, in the same order), with a source school
 * found in the user centre, an uploaded original and its exam sources; it is listed (by its maker, and by a subject
 * manager of its stage and of a stage without kemus), read back, its sources are cleared by an edit and, once its
 * questions are set up, its entry is finished, which offers its subjects for tagging.
 */
class ExamPaperControllerTest extends ExamPaperTestSupport {

    /**
     * Used both as the school's id and, as a string, as its code.
     */
    private static final long SCHOOL = 9_008_100_051L;

    /**
     * A user-centre stage that gets no kemu rows, so the cascade must show it with an empty kemus
     * list.
     */
    private static final long STAGE_WITHOUT_KEMU = 9_008_100_061L;

    /**
     * A subject code that appears only in the subject manager's login; no row is inserted for it.
     */
    private static final long SUBJECT_WITHOUT_KEMU = 9_008_100_071L;

    @Test
    void aPaperIsEnteredListedReadAndFinished() {
        stageWithAKemu();
        // Each fixture is deleted before it is inserted, so reruns against the same database do
        // not hit duplicate keys.
        jdbcTemplate.update("DELETE FROM uc_sys_edu_stage WHERE id = ?", STAGE_WITHOUT_KEMU);
        jdbcTemplate.update("DELETE FROM kemu WHERE xueduan_code = ?", String.valueOf(STAGE_WITHOUT_KEMU));
        jdbcTemplate.update("INSERT INTO uc_sys_edu_stage (id, del_flag, name, code) VALUES (?, '0', 'ep-stage-without-kemu', 'EPS0')", STAGE_WITHOUT_KEMU);
        jdbcTemplate.update("DELETE FROM uc_school WHERE id = ?", SCHOOL);
        jdbcTemplate.update("INSERT INTO uc_school (id, del_flag, name, code, created_time) VALUES (?, '0', 'ep-school', ?, NOW())", SCHOOL, String.valueOf(SCHOOL));
        long fileId = newId();
        // The file row that paperFileIds refers to; the detail must return it as originFile.
        jdbcTemplate.update("INSERT INTO exam_paper_file (file_id, file_name, file_type, del_flag, gmt_create) VALUES (?, 'ep-original.zip', 1, 0, NOW())", fileId);
        long userId = newId();
        String token = signIn("Administrator", userId);

        JSONArray cascade = ok(HttpMethod.GET, "/v2/luru/xueduans/grades/kemus", token, null).getJSONArray("data");
        // get() fails the test if the staged stage is missing from the cascade.
        JSONObject stage = cascade.stream().map(JSONObject.class::cast).filter(s -> s.getLong("xueduanCode") == STAGE).findFirst().get();
        assertThat(stage.getJSONArray("types").getJSONObject(0).getString("typeName")).isEqualTo("ep-exam-type");
        // The first subject of the first kemu of the staged stage, which carries the question type
        // staged for it.
        JSONObject subject = stage.getJSONArray("kemus").getJSONObject(0).getJSONArray("subjects").getJSONObject(0);
        assertThat(subject.getJSONArray("questionTypes").getJSONObject(0).getString("questionTypeName")).isEqualTo("ep-question-type");
        assertThat(cascade.stream().map(JSONObject.class::cast).filter(s -> s.getLong("xueduanCode") == STAGE_WITHOUT_KEMU).findFirst().get()
                .getJSONArray("kemus")).isEmpty();
        // A second read must equal the first element by element, so the cached cascade keeps the
        // same order.
        assertThat(ok(HttpMethod.GET, "/v2/luru/xueduans/grades/kemus", token, null).getJSONArray("data")).as("the cached cascade").isEqualTo(cascade);

        JSONArray schools = ok(HttpMethod.POST, "/v2/schools", token, "{\"schoolName\":\"ep-school\",\"pager\":{\"current\":1,\"pageSize\":10}}").getJSONArray("data");
        assertThat(schools.getJSONObject(0).getLong("schoolId")).isEqualTo(SCHOOL);

        // The body is left without its closing brace, so the create call can append
        // examSourceCodeList and the edit can append paperId to the same fields.
        String paper = "{\"examPaperName\":\"ep-entered\",\"paperNameFullExternal\":\"ep full\",\"paperNameExternalAbbr\":\"ep\",\"xueduanCode\":\"" + STAGE
                + "\",\"gradeCode\":\"" + GRADE + "\",\"kemuCode\":\"" + KEMU + "\",\"sourceSchool\":{\"schoolId\":" + SCHOOL + ",\"schoolName\":\"ep-school\"},"
                + "\"belongTiku\":1,\"visibleRange\":1,\"typeCodes\":[{\"typeCode\":\"9008100031\"}],\"paperFileIds\":[" + fileId + "],\"applyYear\":\"2024\","
                + "\"paperTextbooks\":[{\"subjectCode\":\"" + SUBJECT + "\",\"textbookCode\":\"ep-book\",\"volumeCodes\":[{\"volumeCode\":\"ep-volume\"}]}],"
                + "\"areaIdList\":[{\"areaId\":110000}],\"termCode\":1,\"markTeam\":1";
        // Creates the paper with exam source codes "1" and "2"; the detail must name them, in that
        // order, as joint exam and school exam.
        long paperId = ok(HttpMethod.POST, "/v2/luru/examPaper", token, paper + ",\"examSourceCodeList\":[\"1\",\"2\"]}").getJSONObject("data").getLongValue("paperId");

        JSONObject detail = ok(HttpMethod.GET, "/v2/examPapers/" + paperId, token, null).getJSONObject("data");
        assertThat(detail.getString("kemuName")).isEqualTo("ep-kemu");
        assertThat(detail.getString("applyYear")).isEqualTo("2024");
        assertThat(detail.getJSONObject("originFile").getLong("fileId")).isEqualTo(fileId);
        assertThat(detail.getJSONObject("sourceSchool").getString("schoolName")).isEqualTo("ep-school");
        assertThat(detail.getJSONArray("types").getJSONObject(0).getString("typeName")).isEqualTo("ep-exam-type");
        assertThat(detail.getJSONArray("areaList").getJSONObject(0).getLong("id")).isEqualTo(110000L);
        assertThat(detail.getString("paperTextbooks")).contains("ep-book");
        assertThat(detail.getJSONArray("examSourceList")).extracting(source -> ((JSONObject) source).getString("examSourceName"))
                .containsExactly("joint exam", "school exam");
        // The same POST with a paperId edits the paper; since this body has no examSourceCodeList,
        // the sources are cleared, as the next line checks.
        ok(HttpMethod.POST, "/v2/luru/examPaper", token, paper + ",\"paperId\":" + paperId + "}");
        assertThat(ok(HttpMethod.GET, "/v2/examPapers/" + paperId, token, null).getJSONObject("data").getJSONArray("examSourceList")).isEmpty();
        // Menu 10 lists papers by their maker, here the signed-in Administrator.
        String mine = ok(HttpMethod.POST, "/v2/luru/examPapers", token, "{\"menuId\":10,\"pager\":{\"current\":1,\"pageSize\":100}}").getString("data");
        assertThat(mine).contains("\"paperId\":" + paperId);
        // a subject manager whose stage without kemus matches no paper still lists the papers of the other stage
        String manager = "{\"userId\":" + newId() + ",\"name\":\"ep-manager\",\"account\":\"ep-manager\",\"userRoles\":[{\"roleType\":\"Subject_Manage\",\"xueduans\":["
                + "{\"xueduanCode\":" + STAGE_WITHOUT_KEMU + ",\"subjects\":[{\"subjectCode\":" + SUBJECT_WITHOUT_KEMU + "}]},"
                + "{\"xueduanCode\":" + STAGE + ",\"subjects\":[{\"subjectCode\":" + SUBJECT + "}]}]}]}";
        // This login's token is used without ok(), so a failed login shows up as a failing list
        // call.
        String managerToken = call(HttpMethod.POST, "/v1/login", null, manager).getString("data");
        // Menu 11 is the subject manager's list; the manager's stage without kemus matches no
        // paper, yet the paper of the other stage must still appear.
        String managed = ok(HttpMethod.POST, "/v2/luru/examPapers", managerToken, "{\"menuId\":11,\"pager\":{\"current\":1,\"pageSize\":100}}").getString("data");
        assertThat(managed).contains("\"paperId\":" + paperId);

        // the questions come from the question bank's paper split, outside /v2
        jdbcTemplate.update("INSERT INTO exam_paper_structure (paper_id, structure_id, question_no, subject_code, subject_name, question_type_code,"
                + " score, question_id, del_flag, tagging_state, composite_flag) VALUES (?, ?, 1, ?, 'ep-subject', '9008100041', 5, ?, 0, 0, 1)",
                paperId, newId(), String.valueOf(SUBJECT), newId());
        // Type 1 finishes the entry. This needs the question row inserted above, and it sets
        // luti_state to 2.
        ok(HttpMethod.PUT, "/v2/luru/lutiFinish/examPaper", token, "{\"paperId\":" + paperId + ",\"type\":1}");
        assertThat(jdbcTemplate.queryForObject("SELECT luti_state FROM exam_paper WHERE paper_id = ?", Integer.class, paperId)).isEqualTo(2);
        // Only draws with draw_status 0 (unclaimed) are read, and the paper's single subject must
        // give exactly one.
        assertThat(jdbcTemplate.queryForList("SELECT subject_code FROM exam_kemu_draw WHERE exam_paper_id = ? AND draw_status = 0", String.class, paperId))
                .containsExactly(String.valueOf(SUBJECT));
    }
}
