/*
 * Checks the question bank endpoints used by the exam business and the homework system's v2 API
 * against questions entered and marked over HTTP. enterAndMark adds one single-choice question and
 * marks it, returning its number for both tests. The exam test polls the keyword search until the
 * question shows up and then reads its detail. The homework test seeds base names, pages and a
 * coordinate by SQL around a created package, compares each v2 reply with the same data under a
 * second set of paths, and finally polls the question index after shelving.
 */
package com.syrirel.teach.api.feign;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.api.ResearcherTest;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpMethod;

/**
 * The question bank's APIs for the exam business and the homework system (v2), on questions entered and marked by a
 * researcher through the running program.
 */
class QuestionBankFeignTest extends ResearcherTest {

    /**
     * Same user id as in the package test, passed to the superclass with a different name.
     */
    private static final long USER_ID = 7_000_009L;

    /**
     * Only used to delete one cache key after the homework test inserts its base rows.
     */
    @Autowired
    private StringRedisTemplate redis;

    QuestionBankFeignTest() {
        super(USER_ID, "researcher-qb2f");
    }

    /** A single-choice question entered by hand and marked with knowledge 5002 (which also passes it in final audit). */
    private long enterAndMark(String stem) {
        // The content list has a stem and an answer, and the option list one correct option "A".
        JSONObject question = new JSONObject().fluentPut("termCode", 3).fluentPut("subjectCode", 31).fluentPut("questionTypeCode", 101)
                .fluentPut("questionTemplateCode", 1).fluentPut("compositeFlag", 0).fluentPut("ascription", 1).fluentPut("questionClassification", 1)
                .fluentPut("contentList", new JSONArray()
                        .fluentAdd(new JSONObject().fluentPut("contentTypeCode", "stem").fluentPut("content", "<p>" + stem + "</p>").fluentPut("contentText", stem).fluentPut("pictureFlag", false))
                        .fluentAdd(new JSONObject().fluentPut("contentTypeCode", "answer").fluentPut("content", "<p>A</p>").fluentPut("contentText", "A").fluentPut("pictureFlag", false)))
                .fluentPut("optionList", new JSONArray().fluentAdd(new JSONObject().fluentPut("optionValue", "A").fluentPut("content", "one")
                        .fluentPut("contentText", "one").fluentPut("correctFlag", true).fluentPut("pictureFlag", false)))
                .fluentPut("yearList", new JSONArray().fluentAdd("2026"));
        JSONObject saved = call(HttpMethod.POST, "/question/add", question);
        assertThat(saved.getIntValue("code")).as(saved.toJSONString()).isZero();
        long questionNumber = saved.getJSONObject("data").getLongValue("questionNumber");
        // One mark entry for the same question, with knowledge 5002, difficulty 6001 and quality
        // 7001; the difficulty and knowledge are what the index search at the end filters on.
        JSONObject mark = new JSONObject().fluentPut("questionNumber", questionNumber).fluentPut("operateType", 1)
                .fluentPut("questionMarkList", new JSONArray().fluentAdd(new JSONObject().fluentPut("questionNumber", questionNumber)
                        .fluentPut("knowledgeCodes", new JSONArray().fluentAdd(5002)).fluentPut("difficultyCode", 6001)
                        .fluentPut("subjectQualityCodes", new JSONArray().fluentAdd(7001))));
        assertThat(call(HttpMethod.POST, "/question/mark/save", mark).getIntValue("code")).isZero();
        return questionNumber;
    }

    @Test
    void theExamBusinessFindsAStoredQuestionByItsStemAndNumber() throws InterruptedException {
        String stem = "exam-" + UUID.randomUUID();
        long questionNumber = enterAndMark(stem);
        JSONArray found = new JSONArray();
        // The search may not see the new question at once, so it is asked up to 60 times, 500 ms
        // apart (about 30 s), stopping at the first non-empty answer; every answer must still have
        // code 0.
        for (int i = 0; i < 60 && found.isEmpty(); i++) {
            Thread.sleep(500);
            JSONObject answer = call(HttpMethod.POST, "/feign/examBusiness/getQuestionsByKeyword", new JSONObject().fluentPut("stemKeyword", stem)
                    .fluentPut("termCode", 3).fluentPut("subjectCode", 31));
            assertThat(answer.getIntValue("code")).as(answer.toJSONString()).isZero();
            found = answer.getJSONArray("data");
        }
        // The UUID in the stem makes this question the only match.
        assertThat(found).extracting(q -> ((JSONObject) q).getLongValue("questionNumber")).containsExactly(questionNumber);
        JSONObject detail = call(HttpMethod.GET, "/feign/examBusiness/getQuestionDetail?questionNumber=" + questionNumber, null).getJSONObject("data");
        assertThat(detail.getString("stemContentText")).isEqualTo(stem);
        assertThat(detail.getString("answerContentText")).isEqualTo("A");
        // The knowledge code comes back from the marking step.
        assertThat(detail.getJSONArray("knowledgeCode")).containsExactly(5002);
        assertThat(call(HttpMethod.GET, "/feign/examBusiness/getQuestionsByQuestionNumbers?questionNumbers=" + questionNumber, null)
                .getJSONArray("data")).hasSize(1);
    }

    @Test
    void theHomeworkApiGivesPackagesPagesCoordinatesAndTheirQuestions() throws InterruptedException {
        String stem = "homework-" + UUID.randomUUID();
        long questionNumber = enterAndMark(stem);
        // Offsets from the same base: +2 first page, +3 coordinate, +4 first group, +5 stage, +6
        // subject, +7 question type, +8 question template, +9 and +10 the other pages, +11 the
        // second group.
        long base = ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L) * 1000;
        long templateNumber = base + 2, coordinateNumber = base + 3, term = base + 5, subject = base + 6;
        String name = "homework-package-" + UUID.randomUUID();
        // Inserts knowledge 5002 only if it is not there already, so repeated runs add no second
        // row.
        jdbcTemplate.update("insert into tk_base_knowledge (code, knowledge_name) select 5002, 'knowledge-5002' from dual"
                + " where not exists (select 1 from tk_base_knowledge where code = 5002)");
        // the question's stage, subject, type and template, named in the tables the program reads them from
        jdbcTemplate.update("update tk_question set term_code = ?, subject_code = ?, question_type_code = ?, question_template_code = ? where question_number = ?",
                term, subject, base + 7, base + 8, questionNumber);
        // The stage, subject, their link and the stage's grade 8 all reuse the stage number as
        // their id, which the reply's names are checked against below.
        jdbcTemplate.update("insert into uc_sys_edu_stage (id, del_flag, name, code) values (?, '0', 'hw-stage', ?)", term, "HW" + term);
        jdbcTemplate.update("insert into uc_sys_edu_subject (id, del_flag, name, code, stage_id) values (?, '0', 'hw-subject', ?, ?)", subject, "HWS" + term, term);
        jdbcTemplate.update("insert into uc_sys_edu_stage_subject (id, del_flag, stage_id, subject_id) values (?, '0', ?, ?)", term, term, subject);
        jdbcTemplate.update("insert into uc_sys_edu_stage_grade (id, del_flag, stage_id, grade_id) values (?, '0', ?, 8)", term, term);
        jdbcTemplate.update("insert into tk_base_question_type (code, question_name) values (?, 'hw-type')", base + 7);
        jdbcTemplate.update("insert into tk_base_question_template (code, template_name) values (?, 'hw-template')", base + 8);
        // Done after the base rows are in and before the package is created, so the names checked
        // below cannot come from what that key held before.
        redis.delete("tiku_base_system");
        // The package is created with the seeded stage and subject, grade 8 and a question file
        // URL that the package list must echo.
        long packageNumber = call(HttpMethod.POST, "/package/create", new JSONObject().fluentPut("name", name).fluentPut("termId", term).fluentPut("gradeId", 8)
                .fluentPut("subjectId", subject).fluentPut("questionFile", "http://files/" + name + ".pdf")).getJSONObject("data").getLongValue("packageNumber");
        // pages 1 and 2 make the first group, page 3 the second: the serial numbers start again in each group
        jdbcTemplate.update("insert into tk_package_template (template_number, package_number, group_number, template_type, serial_number, page_number)"
                + " values (?, ?, ?, 1, 1, '1'), (?, ?, ?, 1, 2, '2'), (?, ?, ?, 1, 1, '3')", templateNumber, packageNumber, base + 4,
                base + 9, packageNumber, base + 4, base + 10, packageNumber, base + 11);
        // The coordinate lies on the first page of the first group and points at the entered
        // question.
        jdbcTemplate.update("insert into tk_question_coordinate_relate (coordinate_number, package_number, group_number, template_number,"
                + " template_question_number, coordinate_type, coordinate, question_number) values (?, ?, ?, ?, '1', 1, '0,0,50,50', ?)",
                coordinateNumber, packageNumber, base + 4, templateNumber, questionNumber);

        JSONArray packages = call(HttpMethod.POST, "/feign/v2/package/getList", new JSONObject().fluentPut("packageName", name)).getJSONArray("data");
        assertThat(packages).extracting(p -> ((JSONObject) p).getLongValue("packageNumber")).containsExactly(packageNumber);
        assertThat(packages.getJSONObject(0).getString("questionFilePath")).isEqualTo("http://files/" + name + ".pdf");
        // The grade name for id 8 is not seeded here; it comes from data already in the tables.
        assertThat(packages.getJSONObject(0).getString("termName") + "/" + packages.getJSONObject(0).getString("gradeName") + "/"
                + packages.getJSONObject(0).getString("subjectName")).isEqualTo("hw-stage/初二/hw-subject");
        // Filtering on grade 10 must drop the package, which was created with grade 8.
        assertThat(call(HttpMethod.POST, "/feign/v2/package/getList", new JSONObject().fluentPut("packageName", name).fluentPut("gradeId", 10))
                .getJSONArray("data")).isEmpty();
        JSONObject withPages = call(HttpMethod.POST, "/feign/v2/package/getListByNumbers?numbers=" + packageNumber, null).getJSONArray("data").getJSONObject(0);
        // All three pages come back in page order, and each templateName follows its page number,
        // not its serial number, which starts again at 1 for page 3.
        assertThat(withPages.getJSONArray("templateInfoVoList")).extracting(t -> ((JSONObject) t).getString("pageNumber")).containsExactly("1", "2", "3");
        assertThat(withPages.getJSONArray("templateInfoVoList")).extracting(t -> ((JSONObject) t).getString("templateName")).containsExactly("第1页", "第2页", "第3页");
        // The first page carries its coordinate, and the coordinate carries the entered question.
        JSONObject page = call(HttpMethod.POST, "/feign/v2/template/getListByNumbers?numbers=" + templateNumber, null).getJSONArray("data").getJSONObject(0);
        assertThat(page.getJSONArray("coordinateInfoVoList").getJSONObject(0).getJSONObject("questionInfoVo").getLongValue("questionNumber"))
                .isEqualTo(questionNumber);
        JSONObject coordinate = call(HttpMethod.POST, "/feign/v2/coordinate/getList?numbers=" + coordinateNumber, null).getJSONArray("data").getJSONObject(0);
        assertThat(coordinate.getString("coordinate")).isEqualTo("0,0,50,50");
        assertThat(coordinate.getString("packageName")).isEqualTo(name);
        JSONObject question = coordinate.getJSONObject("questionInfoVo");
        assertThat(Arrays.asList(question.getString("termName"), question.getString("subjectName"), question.getString("questionType"),
                question.getString("questionTemplate"))).containsExactly("hw-stage", "hw-subject", "hw-type", "hw-template");
        // Three content entries come back, typed 1, 2 and 3, in any order.
        assertThat(question.getJSONArray("contents")).extracting(c -> ((JSONObject) c).getIntValue("conentType")).containsExactlyInAnyOrder(1, 2, 3);
        assertThat(question.getJSONArray("knowledgeInfoVos")).extracting(k -> ((JSONObject) k).getString("knowledgeName")).containsExactly("knowledge-5002");
        // the other revision of the v2 API (api.feign.HomeworkApiV2Controller) gives the same under its own paths and parameters
        String detail = "/feign/v2/%s/%s?%s=%d";
        assertThat(call(HttpMethod.POST, String.format(detail, "package", "getListDetailByNumbers", "packageNumbers", packageNumber), null)
                .getJSONArray("data")).containsExactly(withPages);
        assertThat(call(HttpMethod.POST, String.format(detail, "template", "getListDetailByNumbers", "templateNumbers", templateNumber), null)
                .getJSONArray("data")).containsExactly(page);
        assertThat(call(HttpMethod.POST, String.format(detail, "coordinate", "getListDetail", "coordinateNumbers", coordinateNumber), null)
                .getJSONArray("data")).containsExactly(coordinate);
        assertThat(call(HttpMethod.POST, String.format(detail, "question", "getListDetailByNumbers", "questionNumbers", questionNumber), null)
                .getJSONArray("data")).containsExactly(question);

        // the question index, updated after the final audit and again when the question is taken off and put back on the
        // shelf, finds the ordinary question by its knowledge and difficulty
        for (int type : new int[] {0, 1}) {
            assertThat(call(HttpMethod.POST, "/question/putAway", new JSONObject().fluentPut("type", type)
                    .fluentPut("questionIds", new JSONArray().fluentAdd(questionNumber))).getIntValue("code")).isZero();
        }
        JSONArray found = new JSONArray();
        // Polls up to 60 times, 500 ms apart, until this question is among the results; limit 1000
        // keeps matches left by other runs from pushing it out.
        for (int i = 0; i < 60 && found.stream().noneMatch(q -> ((JSONObject) q).getLongValue("questionNumber") == questionNumber); i++) {
            Thread.sleep(500);
            found = call(HttpMethod.POST, "/feign/v2/question/getList", new JSONObject().fluentPut("knowledgeCodes", new JSONArray().fluentAdd(5002))
                    .fluentPut("difficultyCode", 6001).fluentPut("limit", 1000)).getJSONArray("data");
        }
        assertThat(found).extracting(q -> ((JSONObject) q).getLongValue("questionNumber")).contains(questionNumber);
        // getListDetail with the same filter must contain exactly the object that getList returned
        // for this question.
        assertThat(call(HttpMethod.POST, "/feign/v2/question/getListDetail", new JSONObject().fluentPut("knowledgeCodes", new JSONArray().fluentAdd(5002))
                .fluentPut("difficultyCode", 6001).fluentPut("limit", 1000)).getJSONArray("data"))
                .contains(found.stream().filter(q -> ((JSONObject) q).getLongValue("questionNumber") == questionNumber).findFirst().get());
    }
}
