package com.syrirel.teach.api.controller.question;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;
import com.syrirel.teach.model.teacher.TeacherTokenTypeDTO;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.service.login.biz.TeacherRedisService;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

/**
 * The question bank (001, 009, 011) through the running program, signed in as a researcher whose session is kept
 * in Redis the way the sign-in service writes it.
 */
class QuestionBankTest extends ProgramTest {

    private static final long USER_ID = 7_000_007L;

    @Autowired
    private TeacherRedisService teacherRedisService;

    private String token;

    @BeforeEach
    void signIn() {
        token = "qb-" + UUID.randomUUID();
        UcUserResearcherLoginVo user = new UcUserResearcherLoginVo();
        user.setUserId(USER_ID);
        user.setName("researcher-qb");
        TeacherTokenTypeDTO tokenType = new TeacherTokenTypeDTO();
        tokenType.setUserId(USER_ID);
        teacherRedisService.saveTeacherLoginData2Redis(token, user, tokenType);
    }

    private JSONObject call(HttpMethod method, String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set("token", token);
        String json = restTemplate.exchange(path, method, new HttpEntity<>(body == null ? null : JSONObject.toJSONString(body), headers),
                String.class).getBody();
        return JSONObject.parseObject(json);
    }

    private static JSONObject content(String type, String text) {
        return new JSONObject().fluentPut("contentTypeCode", type).fluentPut("content", "<p>" + text + "</p>").fluentPut("contentText", text)
                .fluentPut("pictureFlag", false);
    }

    private static JSONObject option(String value, String text, boolean correct) {
        return new JSONObject().fluentPut("optionValue", value).fluentPut("content", text).fluentPut("contentText", text)
                .fluentPut("correctFlag", correct).fluentPut("pictureFlag", false);
    }

    /** A single-choice question entered by hand; returns its number. */
    private long enter(String stem) {
        JSONObject question = new JSONObject().fluentPut("termCode", 3).fluentPut("subjectCode", 31).fluentPut("questionTypeCode", 101)
                .fluentPut("questionTemplateCode", 1).fluentPut("compositeFlag", 0).fluentPut("ascription", 1)
                .fluentPut("contentList", new JSONArray().fluentAdd(content("stem", stem)).fluentAdd(content("answer", "A")))
                .fluentPut("optionList", new JSONArray().fluentAdd(option("A", "one", true)).fluentAdd(option("B", "two", false)))
                .fluentPut("yearList", new JSONArray().fluentAdd("2026"));
        JSONObject saved = call(HttpMethod.POST, "/question/add", question);
        assertThat(saved.getIntValue("code")).as(saved.toJSONString()).isZero();
        return saved.getJSONObject("data").getLongValue("questionNumber");
    }

    @Test
    void aQuestionEnteredByHandIsShownInDetail() {
        String stem = "stem-" + UUID.randomUUID();
        long questionNumber = enter(stem);

        JSONObject detail = call(HttpMethod.GET, "/question/questionDetail?questionNumber=" + questionNumber, null);
        assertThat(detail.getIntValue("code")).as(detail.toJSONString()).isZero();
        JSONObject data = detail.getJSONObject("data");
        assertThat(data.getJSONArray("contentList")).extracting(c -> ((JSONObject) c).getString("contentText")).contains(stem, "A");
        assertThat(data.getJSONArray("optionList")).extracting(o -> ((JSONObject) o).getString("optionValue")).containsExactly("A", "B");
        assertThat(data.getJSONArray("yearList")).containsExactly("2026");

    }

    @Test
    void aMarkedQuestionIsAuditedIndexedAndListed() throws InterruptedException {
        String stem = "marked-" + UUID.randomUUID();
        long questionNumber = enter(stem);
        JSONObject mark = new JSONObject().fluentPut("questionNumber", questionNumber).fluentPut("operateType", 1)
                .fluentPut("questionMarkList", new JSONArray().fluentAdd(new JSONObject().fluentPut("questionNumber", questionNumber)
                        .fluentPut("knowledgeCodes", new JSONArray().fluentAdd(5001)).fluentPut("difficultyCode", 6001)
                        .fluentPut("subjectQualityCodes", new JSONArray().fluentAdd(7001))));
        JSONObject saved = call(HttpMethod.POST, "/question/mark/save", mark);
        assertThat(saved.getIntValue("code")).as(saved.toJSONString()).isZero();

        JSONArray listed = new JSONArray();
        for (int i = 0; i < 60 && listed.isEmpty(); i++) {
            Thread.sleep(500);
            JSONObject list = call(HttpMethod.POST, "/question/list", new JSONObject().fluentPut("termId", 3).fluentPut("subjectId", 31)
                    .fluentPut("searchKey", stem).fluentPut("current", 1).fluentPut("pageSize", 10));
            assertThat(list.getIntValue("code")).as(list.toJSONString()).isZero();
            listed = list.getJSONObject("data").getJSONArray("result");
        }
        assertThat(listed).extracting(r -> ((JSONObject) r).getLongValue("questionNum")).containsExactly(questionNumber);
        assertThat(listed.getJSONObject(0).getIntValue("putawayStatus")).isEqualTo(1);
    }

    @Test
    void theEntryIsLoggedThroughTheOperateLogMessage() throws InterruptedException {
        long questionNumber = enter("logged-" + UUID.randomUUID());
        JSONArray records = new JSONArray();
        for (int i = 0; i < 60 && records.isEmpty(); i++) {
            Thread.sleep(500);
            JSONObject answer = call(HttpMethod.GET, "/question/query/operate/record?questionNumber=" + questionNumber, null);
            assertThat(answer.getIntValue("code")).as(answer.toJSONString()).isZero();
            records = answer.getJSONArray("data");
        }
        assertThat(records).hasSize(1);
        assertThat(records.getJSONObject(0).getString("operatorName")).isEqualTo("researcher-qb");
    }
}
