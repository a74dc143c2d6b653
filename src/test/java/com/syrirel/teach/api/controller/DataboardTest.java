/*
 * Checks the dashboard endpoints against fixed rows that Spring loads from the schema and data
 * scripts before each test method, so the expected numbers are aggregates of those rows. The get
 * and post helpers assert a zero code and put the path and whole reply in the failure message, so
 * each chain of field reads starts from a successful reply. Cases that expect an error call
 * restTemplate directly instead. Two checks bypass the usual helpers: one calls the core index
 * service with an empty list, and one uses a plain Apache HTTP client to send a GET with a body.
 */
package com.syrirel.teach.api.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;
import com.syrirel.teach.service.firstPage.CoreIndexService;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;

/**
 * The school dashboards (013 with the 002 services) through the running program, on the rows of
 * databoard/data.sql: school 913001, school year 913101, grade 11.
 */
@Sql({"classpath:schema.sql", "classpath:databoard/data.sql"})
class DataboardTest extends ProgramTest {

    // Query string naming school, grade and school year, shared by the homework endpoints.
    private static final String SCHOOL = "schoolCode=913001&gradeCode=11&yeartermId=913101";

    // The server's random port, needed only where the test builds its own URL for the plain HTTP
    // client.
    @LocalServerPort
    private int port;

    @Autowired
    private CoreIndexService coreIndexService;

    // On a non-zero code the assertion throws with the path and the reply, so the caller's reads
    // of "data" are not reached on an error reply.
    private JSONObject get(String path) {
        JSONObject response = JSONObject.parseObject(restTemplate.getForObject(path, String.class));
        assertThat(response.getIntValue("code")).as(path + ": " + response).isZero();
        return response;
    }

    // Same check as get, for a JSON POST; the body cannot be null because toJSONString is called
    // on it.
    private JSONObject post(String path, JSONObject body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        JSONObject response = JSONObject.parseObject(restTemplate.postForObject(path, new HttpEntity<>(body.toJSONString(), headers), String.class));
        assertThat(response.getIntValue("code")).as(path + ": " + response).isZero();
        return response;
    }

    // Here school, term and grade are numbers in a JSON body rather than query parameters. A fresh
    // object on each call lets a test remove a key without affecting later calls.
    private static JSONObject school() {
        return new JSONObject().fluentPut("schoolCode", 913001).fluentPut("yeartermId", 913101).fluentPut("gradeCode", 11);
    }

    @Test
    void commonLookupsGiveSubjectsSchoolsAndTheExamsOfAGrade() {
        // The enum lookup's gradeList is expected to have three entries.
        assertThat(get("/databoard/common/enum/info").getJSONObject("data").getJSONArray("gradeList")).hasSize(3);
        assertThat(get("/databoard/common/school/info").getJSONArray("data").getJSONObject(0).getString("schoolName")).isEqualTo("看板一中");
        JSONObject exams = get("/databoard/common/examAndTearm/info?schoolCodes=913001&gradeCode=11").getJSONObject("data");
        // The exams of the grade are expected in the order 913502, then 913501.
        assertThat(exams.getJSONArray("examInfoVoList")).extracting(e -> ((JSONObject) e).getLong("examId")).containsExactly(913502L, 913501L);
        assertThat(exams.getJSONArray("tearmInfoVoList")).hasSize(1);
    }

    @Test
    void homePageSumsTheCoreIndicesOfTheSchools() {
        JSONObject knowledge = get("/databoard/core/knowledge/info?schoolCodes=913001").getJSONObject("data");
        // Counts come back as strings, and rates as strings with one decimal and a percent sign,
        // such as "75.0%".
        assertThat(knowledge.getString("homeworkPublishCount")).isEqualTo("12");
        assertThat(knowledge.getString("rightRate")).isEqualTo("75.0%");
        assertThat(get("/databoard/core/teaching/info?schoolCodes=913001").getJSONObject("data").getString("downCount")).isEqualTo("12");
        JSONObject develop = get("/databoard/core/teacher/develop?schoolCodes=913001").getJSONObject("data");
        assertThat(develop.getString("teacherCount")).isEqualTo("120");
        // The teacher-to-student ratio is a string of the form "1:n".
        assertThat(develop.getString("tsRate")).isEqualTo("1:15");
        assertThat(get("/databoard/core/knowledge/system?schoolCodes=913001").getJSONObject("data").getString("uptoYiben")).isEqualTo("30.0%");
        // a school without entrance rows has no pass rate over them
        assertThat(get("/databoard/core/knowledge/system?schoolCodes=913009").getJSONObject("data").getString("uptoYiben")).isEqualTo("0%");
        // a caller's empty immutable list asks for the default schools, which have no entrance rows here
        assertThat(coreIndexService.getknowledgeSystem(List.of()).getReferScore()).isEqualTo("0");
    }

    @Test
    void teacherDevelopmentShowsTheSchoolsTeachers() {
        String path = "/databoard/teacher/development/";
        // resourceMap is keyed by indicator name; each change is a signed string, "+20" for AMOUNT
        // and "-1" for AGE.
        JSONObject core = post(path + "core", school()).getJSONObject("data").getJSONObject("resourceMap");
        assertThat(core.getJSONObject("AMOUNT").getString("change")).isEqualTo("+20");
        assertThat(core.getJSONObject("AGE").getString("change")).isEqualTo("-1");
        // The profession list is checked in order: 75 first, then 25.
        assertThat(post(path + "teacherProfession", school()).getJSONObject("data").getJSONArray("list"))
                .extracting(x -> ((JSONObject) x).getLong("xlValue")).containsExactly(75L, 25L);
        // The radar's first entry carries one value with a unit suffix ("12次") and one bare value
        // ("10").
        assertThat(post(path + "radar", school()).getJSONObject("data").getJSONArray("list").getJSONObject(0))
                .containsEntry("zcValue", "12次").containsEntry("zcValue2", "10");
        // The second award entry's rate is a whole number, 75.
        assertThat(post(path + "award", school()).getJSONObject("data").getJSONArray("list").getJSONObject(1).getIntValue("rate")).isEqualTo(75);
        assertThat(post(path + "ageAndGender", school()).getJSONObject("data").getJSONArray("sexList")).hasSize(2);
        assertThat(post(path + "teachYear", school()).getJSONObject("data").getIntValue("total")).isEqualTo(120);
        assertThat(post(path + "teacherNum", school()).getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("subjectName")).isEqualTo("语文");
        JSONObject information = post(path + "teacherInformation", school()).getJSONObject("data");
        // Completion rates are whole numbers, checked in order: 50, 67, 75.
        assertThat(information.getJSONArray("list")).extracting(x -> ((JSONObject) x).getInteger("rate")).containsExactly(50, 67, 75);
        assertThat(information.getJSONArray("informationList").getJSONObject(0).getLongValue("total")).isEqualTo(120);
        // another school's counts are its own: no entering count (code 2) means no completion rate over it
        JSONObject otherSchool = new JSONObject().fluentPut("schoolCode", 913002).fluentPut("yeartermId", 913101);
        assertThat(post(path + "teacherInformation", otherSchool).getJSONObject("data").getJSONArray("list"))
                .extracting(x -> ((JSONObject) x).getInteger("rate")).containsExactly(40, 0);
        // The three list endpoints share one reply shape and each is expected to give two rows;
        // as(job) names the endpoint in a failure.
        for (String job : new String[]{"job", "promotion", "office"}) {
            assertThat(post(path + job, school()).getJSONObject("data").getJSONArray("list")).as(job).hasSize(2);
        }
    }

    @Test
    void examAnalysisReadsTheLatestExamUnlessOneIsAsked() {
        String path = "/databoard/exam/";
        // The core ratios come back as integers, 3 and 1.
        assertThat(post(path + "core", school()).getJSONObject("data")).containsEntry("wlRatio", 3).containsEntry("lsRatio", 1);
        JSONObject distribution = post(path + "distribution", school()).getJSONObject("data");
        assertThat(distribution.getDouble("qinBeiLine")).isEqualTo(90.0);
        // The histogram is a bare array of five counts in fixed bin order, with zeros kept for
        // empty bins.
        assertThat(distribution.getJSONArray("reportHistogramDtoList")).containsExactly(0, 5, 0, 7, 0);
        assertThat(post(path + "topStudents", school()).getJSONObject("data").getJSONArray("examComparisonList").getJSONObject(0)
                .getJSONArray("subjectList")).hasSize(2);
        // topStudentList puts its array straight in "data", not inside an object.
        assertThat(post(path + "topStudentList", school()).getJSONArray("data")).extracting(x -> ((JSONObject) x).getString("studentName"))
                .containsExactly("李四", "张三");
        // The second entry's physicsPeople reads as the double 60.0.
        assertThat(post(path + "subjectSelection", school()).getJSONObject("data").getJSONArray("list").getJSONObject(1).getDouble("physicsPeople"))
                .isEqualTo(60.0);
        assertThat(post(path + "subjectSelectionChart", school()).getJSONObject("data").getJSONArray("examComparisonList")).hasSize(2);
        assertThat(post(path + "deviationSubjects", school()).getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("studentName"))
                .isEqualTo("李四");
        JSONObject contribution = post(path + "contributeSubject", school()).getJSONObject("data");
        // The top three contributing subjects are checked in this exact order.
        assertThat(contribution.getJSONArray("top3")).extracting(x -> ((JSONObject) x).getString("subjectName")).containsExactly("数学", "语文", "物理");
        assertThat(post(path + "teachingEvaluation", school()).getJSONObject("data").getDouble("leagueAverageScore")).isEqualTo(98.0);
        JSONArray weak = post(path + "weakSubject", school()).getJSONObject("data").getJSONArray("list");
        assertThat(weak).hasSize(2);
        // Called directly because a non-zero code is expected here, and the post helper would fail
        // on it. The JSONObject is passed as is to RestTemplate's own converters, without
        // gradeCode, and the error message must name the missing field.
        JSONObject noGrade = JSONObject.parseObject(restTemplate.postForObject(path + "core", new HttpEntity<>(school().fluentRemove("gradeCode")), String.class));
        assertThat(noGrade.getString("msg")).contains("年级编码(gradeCode)");
    }

    @Test
    void questionBankDashboardCountsTheSchoolsQuestions() {
        String path = "/databoard/question/";
        // The question-bank endpoints name school, term and grade schoolId, tearmId and gradeId.
        JSONObject base = new JSONObject().fluentPut("schoolId", 913001).fluentPut("tearmId", 913101).fluentPut("gradeId", 11);
        // fluentPut changes the object it is called on, so the clone keeps subjectCode and
        // subjectType out of base, which later calls still send.
        JSONObject trend = ((JSONObject) base.clone()).fluentPut("subjectCode", 913002).fluentPut("subjectType", 1);
        // This rate is a string with four decimals ("0.7500"); the paper rate below uses three
        // ("0.750").
        assertThat(post(path + "knowledge/cover", base).getJSONArray("data").getJSONObject(0).getString("coverRate")).isEqualTo("0.7500");
        // 教辅采集 counts the TEXTBOOK rows, 自主命题 the SELF rows
        assertThat(post(path + "knowledge/resource", base).getJSONObject("data").getJSONArray("questResourceRateVoList"))
                .extracting(x -> ((JSONObject) x).getString("name") + "=" + ((JSONObject) x).getLong("num"))
                .containsExactly("教辅采集=300", "自主命题=100", "试卷采集=500", "其他=100");
        assertThat(post(path + "examPaper/totalAndrate", base).getJSONObject("data").getJSONObject("cankaoRate").getString("zhouKao")).isEqualTo("0.750");
        // Another clone adds subject 100002 and exam type WEEK for this call only; questCount
        // holds 0.61 and then 0.68 in order.
        assertThat(post(path + "rightRate/change", ((JSONObject) base.clone()).fluentPut("subjectCode", 100002).fluentPut("examType", "WEEK"))
                .getJSONArray("data")).extracting(x -> ((JSONObject) x).getDouble("questCount")).containsExactly(0.61, 0.68);
        // The trend years are checked in ascending order, 2024 then 2025.
        assertThat(post(path + "exam/trend", trend).getJSONArray("data")).extracting(x -> ((JSONObject) x).getInteger("year")).containsExactly(2024, 2025);
        assertThat(post(path + "kaodian/rate", trend).getJSONObject("data").getJSONArray("list").getJSONObject(0).getJSONArray("knowledgeList")
                .getJSONObject(0).getString("titleValue")).isEqualTo("12.5%");
        assertThat(post(path + "quest/resource", base).getJSONObject("data").getLongValue("total")).isEqualTo(1000);
        assertThat(post(path + "quest/process", base).getJSONObject("data").getJSONArray("subjectProcessList").getJSONObject(0).getString("percent"))
                .isEqualTo("80.0%");
    }

    @Test
    void teachingResearchShowsTheSchoolsResources() {
        String path = "/databoard/teaching/research/";
        // The teaching-research endpoints take only school and term, with no grade.
        String school = "?schoolCode=913001&yeartermId=913101";
        assertThat(get(path + "resource/overview" + school).getJSONObject("data").getJSONObject("resourceMap").getJSONObject("UPLOAD")
                .getIntValue("totalCount")).isEqualTo(50);
        assertThat(get(path + "resource/distribution/info" + school).getJSONObject("data").getJSONArray("subjectList"))
                .extracting(x -> ((JSONObject) x).getString("subjectName") + "=" + ((JSONObject) x).getLong("count")).containsExactly("语文=10", "数学=50");
        JSONArray change = get(path + "change/info" + school).getJSONArray("data");
        assertThat(change).hasSize(1);
        // The single weekly entry's growth rate is 25.0.
        assertThat(change.getJSONObject(0).getDouble("totalRate")).isEqualTo(25.0);
        // a week after a week without new resources has no growth rate over it
        assertThat(get(path + "change/info?schoolCode=913002&yeartermId=913101").getJSONArray("data").getJSONObject(0).getDouble("totalRate")).isZero();
        assertThat(get(path + "resource/contribution/info" + school).getJSONObject("data").getDouble("participationRate")).isEqualTo(25.0);
        assertThat(get(path + "resource/contribution/ranking" + school).getJSONObject("data").getJSONArray("teacherRank").getJSONObject(0)
                .getString("teacherName")).isEqualTo("王老师");
        assertThat(get(path + "application/info" + school).getJSONObject("data").getJSONArray("histogramList").getJSONObject(0).getDouble("rate"))
                .isEqualTo(75.0);
        // timeRange must match digits, a dot, two digits, a dash, and the same again.
        assertThat(get(path + "application/activation" + school).getJSONObject("data").getJSONArray("histogramList").getJSONObject(0)
                .getString("timeRange")).matches("\\d+\\.\\d{2}-\\d+\\.\\d{2}");
        assertThat(get(path + "application/preparation/info" + school).getJSONObject("data").getJSONArray("histogramList")).hasSize(1);
        // period=1 is passed only to the preference endpoint; the search keywords are checked in
        // the order given.
        JSONObject preference = get(path + "preference/info" + school + "&period=1").getJSONObject("data");
        assertThat(preference.getJSONArray("searchHobbyDetailList")).extracting(x -> ((JSONObject) x).getString("keyWord")).containsExactly("导数", "数列");
        assertThat(preference.getJSONArray("hotTopList")).hasSize(1);
        // School 913002 has no contribution rows for this endpoint; it answers a non-zero code
        // with the message "数据错误" instead of empty data, so the raw call is used rather than get.
        JSONObject noData = JSONObject.parseObject(restTemplate.getForObject(path + "resource/contribution/info?schoolCode=913002&yeartermId=913101", String.class));
        assertThat(noData.getIntValue("code")).isNotZero();
        assertThat(noData.getString("msg")).isEqualTo("数据错误");
    }

    @Test
    void homeworkDashboardMonitorsTheGrade() {
        String path = "/databoard/homework/";
        // Homework indicators come back as strings, such as "30" for the seven-day value.
        assertThat(get(path + "summary/display?" + SCHOOL).getJSONObject("data").getJSONObject("workVo").getString("day7IndexValue")).isEqualTo("30");
        JSONObject alert = get(path + "management/alert?" + SCHOOL + "&period=1").getJSONObject("data");
        assertThat(alert.getJSONObject("fulfilVo").getString("index1Value")).isEqualTo("90");
        // With period=1 the alert has no effectVo; get returns null whether the key is missing or
        // null.
        assertThat(alert.get("effectVo")).isNull();
        assertThat(get(path + "application/info?" + SCHOOL).getJSONObject("data").getJSONObject("teacherVo").getString("indexValue")).isEqualTo("80");
        JSONObject process = get(path + "work/process/monitor?" + SCHOOL + "&period=1&type=1").getJSONObject("data");
        // submitRate is a ratio string, "0.8", not a percentage.
        assertThat(process.getJSONObject("summaryInfo").getString("submitRate")).isEqualTo("0.8");
        // type=1 lists classes 1 and 2 in order; type=2 below gives a single row.
        assertThat(process.getJSONArray("detailList")).extracting(x -> ((JSONObject) x).getInteger("classNum")).containsExactly(1, 2);
        assertThat(get(path + "work/process/monitor?" + SCHOOL + "&period=1&type=2").getJSONObject("data").getJSONArray("detailList")).hasSize(1);
        // Both suggestion types are expected to give the same average, 0.6, from these rows.
        assertThat(get(path + "work/suggest/monitor?" + SCHOOL + "&period=1&type=1").getJSONObject("data").getDouble("avgFinishedRate")).isEqualTo(0.6);
        assertThat(get(path + "work/suggest/monitor?" + SCHOOL + "&period=1&type=2").getJSONObject("data").getDouble("avgFinishedRate")).isEqualTo(0.6);
        assertThat(get(path + "knowledge/point/coverage/monitor?" + SCHOOL).getJSONArray("data").getJSONObject(0).getLongValue("coverCount")).isEqualTo(120);
        assertThat(get(path + "knowledge/master/info?" + SCHOOL).getJSONArray("data")).hasSize(1);
        // The analysis also needs subjectCode; only the first knowledge point of the list is
        // checked.
        JSONObject analysis = get(path + "knowledge/master/analysis?" + SCHOOL + "&subjectCode=100002").getJSONObject("data").getJSONArray("list")
                .getJSONObject(0);
        assertThat(analysis.getString("knowledgePointName")).isEqualTo("函数_图像");
        // Per-class proportions are percentages such as 65.43 and 81.0, checked in order.
        assertThat(analysis.getJSONArray("classList")).extracting(x -> ((JSONObject) x).getDouble("haveToLearnProprotion")).containsExactly(65.43, 81.0);
        // The form endpoint is called without gradeCode and with type=1.
        JSONObject form = get(path + "knowledge/master/analysis/form?schoolCode=913001&yeartermId=913101&type=1&subjectCode=100002").getJSONObject("data");
        assertThat(form.getJSONArray("adsCockpitZyKnRankVos")).extracting(x -> ((JSONObject) x).getString("knName")).containsExactly("数列", "函数");
        assertThat(form.getJSONArray("adsCockpitZyClassRankVos").getJSONObject(0).getDouble("suggestQuestionCorrectRate")).isEqualTo(0.78);
    }

    @Test
    void quickBiLinksCarryThePageAndTheSchool() {
        // The report link's URL must contain both the page id and the school id.
        JSONObject report = get("/databoard/teacher/development/url?schoolId=913001").getJSONObject("data");
        assertThat(report.getString("url")).contains("pageId=teacher-development-analysis").contains("school_id=913001");
        // The research link also returns its page id as a separate field.
        JSONObject research = get("/databoard/teacher/getTeachingResearchBiUrl?schoolId=913001").getJSONObject("data");
        assertThat(research.getString("pageId")).isEqualTo("teaching-research-analysis");
        assertThat(research.getString("url")).contains("school_id=913001");
    }

    @Test
    void testValueAnswersSuccessOrTheBusinessErrorOfTheId() throws Exception {
        // The plain client is used because this request is a GET that carries a JSON body;
        // try-with-resources closes the client after both ids.
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            // id 1 is expected to succeed with code 0, and id 9 to give the business error code
            // 10002.
            for (int id : new int[]{1, 9}) {
                // The anonymous subclass reports GET as its method while still accepting an entity
                // through setEntity.
                HttpEntityEnclosingRequestBase request = new HttpEntityEnclosingRequestBase() {
                    @Override
                    public String getMethod() {
                        return "GET";
                    }
                };
                request.setURI(URI.create("http://127.0.0.1:" + port + "/test/get/value?id=" + id));
                request.setEntity(new StringEntity("{\"a\":1}", ContentType.APPLICATION_JSON));
                // The reply entity is read as UTF-8 text before parsing.
                JSONObject response = JSONObject.parseObject(EntityUtils.toString(client.execute(request).getEntity(), StandardCharsets.UTF_8));
                assertThat(response.getIntValue("code")).isEqualTo(id == 1 ? 0 : 10002);
            }
        }
    }
}
