/*
 * Drives the exam-analysis HTTP endpoints of the started program with JSON POSTs and checks chosen
 * fields of each answer against the rows that @Sql loads before each test. Every request goes
 * through post, which sends the body as application/json, fails unless the answer's code is 0 and
 * hands back its data member; each test casts that to a fastjson object and walks named fields.
 * Bodies are hand-written JSON strings, several built by splicing TERM or a shared prefix and
 * closing the brace afterwards.
 */
package com.syrirel.teach.analysis;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;

/**
 * The exam-analysis reports (016 paths served by 002 service/feign) through the running program, on the rows
 * of analysis/data.sql: region 918001, school 918201, exams 9185xx, year-term 918101.
 */
@Sql({"classpath:schema.sql", "classpath:analysis/data.sql"})
class ExamAnalysisReportTest extends ProgramTest {

    // A bare JSON member with no braces, spliced after a comma into a body that the caller closes,
    // so the term ids travel nested under termApiInfo.
    private static final String TERM = "\"termApiInfo\":{\"termId\":1,\"yearTermId\":918101}";

    private Object post(String path, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The answer is read as a raw String and parsed with fastjson, so assertions work on JSON
        // fields without any response class.
        JSONObject response = JSONObject.parseObject(restTemplate.postForObject(path, new HttpEntity<>(body, headers), String.class));
        // The test expects code 0 for success; the description puts the path and the whole parsed
        // answer into the failure message, so a failing call shows what came back.
        assertThat(response.getIntValue("code")).as(path + ": " + response).isZero();
        // Only the data member is returned; if it is absent the result is null and the caller's
        // next field access throws a NullPointerException.
        return response.get("data");
    }

    @Test
    void officialSubjectSelectReportCountsTheGroupsOfTheRegion() {
        String path = "/official/report/exam/subject/select/";
        JSONObject rate = (JSONObject) post(path + "distribute/rate", "{\"officialCode\":\"918001\"," + TERM + "}");
        assertThat(rate.getJSONArray("distributeApiVos")).extracting(v -> ((JSONObject) v).getLong("persons")).containsExactly(30L, 70L);
        // The two distribution entries, 30 then 70 persons, sum to the expected total: 30 + 70 =
        // 100.
        assertThat(rate.getLong("totalPersons")).isEqualTo(100L);
        JSONArray schools = ((JSONObject) post(path + "school/online/info",
                "{\"officialCode\":\"918001\",\"examId\":918501,\"scoreLineType\":1,\"current\":1,\"pageSize\":10}"))
                .getJSONArray("subjectChooseApiInfoList");
        JSONObject group = schools.getJSONObject(0).getJSONArray("groupSubjectApiInfos").getJSONObject(0);
        // The first group of the first school on page 1 is expected to have 40 online people out
        // of 50.
        assertThat(group.getIntValue("onlinePeople")).isEqualTo(40);
        assertThat(group.getLongValue("personNum")).isEqualTo(50L);
        JSONObject combinations = (JSONObject) post(path + "combination/school/detail", "{\"officialCode\":\"918001\"," + TERM + ",\"current\":1,\"pageSize\":10}");
        // Region 918001 pages to one school, whose first subject combination has a total of 30.
        assertThat(combinations.getInteger("total")).isEqualTo(1);
        assertThat(combinations.getJSONArray("schoolInfoList").getJSONObject(0).getJSONArray("combinationInfoList").getJSONObject(0).getLong("total")).isEqualTo(30L);
        JSONObject physics = ((JSONObject) post(path + "deviation/exam/detail", "{\"officialCode\":\"918003\",\"gradeCode\":918," + TERM + "}"))
                .getJSONArray("examDetailList").getJSONObject(0).getJSONArray("detailList").getJSONObject(0);
        assertThat(physics.getJSONObject("lessThenInfo").getLong("persons")).isEqualTo(10L);
        assertThat(physics.getJSONObject("greaterThenInfo").getLong("persons")).isEqualTo(20L);
        JSONArray chooseList = ((JSONObject) post(path + "histogram/info", "{\"officialCode\":\"918005\",\"gradeCode\":918," + TERM + "}")).getJSONArray("chooseList");
        // containsExactlyInAnyOrder leaves the order of the two chosen subjects to the service.
        assertThat(chooseList).extracting(c -> ((JSONObject) c).getString("subjectCode")).containsExactlyInAnyOrder("100003", "100006");
    }

    @Test
    void officialReportGivesTheRegionsCoreHistogramAndSubjectAnalysis() {
        // The shared prefix leaves the object open, so each use appends its own members and the
        // closing brace.
        String region = "{\"officialCode\":\"918001\",\"gradeCode\":918," + TERM;
        JSONObject core = (JSONObject) post("/official/report/core", region + "}");
        assertThat(core.getInteger("examCount")).isEqualTo(3);
        // isEqualByComparingTo compares BigDecimal values ignoring scale, so 1.75 and 1.750 both
        // pass.
        assertThat(core.getBigDecimal("avgNumberOfExaminations")).isEqualByComparingTo("1.75");
        JSONArray exams = ((JSONObject) post("/official/report/exam/count", "{\"officialCode\":\"918004\"," + TERM + "}")).getJSONArray("infoList");
        assertThat(exams).extracting(e -> ((JSONObject) e).getLong("examId")).containsExactly(918506L);
        // a 3+1+2 exam of arts classes shows the history group of the latest exam
        JSONObject histogram = (JSONObject) post("/official/report/exam/score/distribute/histogram/list",
                region + ",\"examMode\":2,\"classType\":1}");
        // Without diffExamIds no comparison exam is asked for, so the current list holds two
        // buckets, 12 then 8, and the diff list must be empty.
        assertThat(histogram.getJSONArray("currentHistogramList")).extracting(h -> ((JSONObject) h).getLong("persons")).containsExactly(12L, 8L);
        assertThat(histogram.getJSONArray("diffHistogramList")).isEmpty();
        JSONObject compared = (JSONObject) post("/official/report/exam/score/distribute/histogram/list",
                region + ",\"examMode\":2,\"classType\":1,\"diffExamIds\":[918501]}");
        // Adding exam 918501 as comparison fills diffHistogramList with one bucket of 5 persons;
        // the current buckets stay 12 and 8 but are checked in any order.
        assertThat(compared.getJSONArray("currentHistogramList")).extracting(h -> ((JSONObject) h).getLong("persons")).containsExactlyInAnyOrder(12L, 8L);
        assertThat(compared.getJSONArray("diffHistogramList")).extracting(h -> ((JSONObject) h).getLong("persons")).containsExactly(5L);
        JSONObject analysisInfo = (JSONObject) post("/official/report/exam/score/analysis/info",
                region + ",\"subjectCode\":\"100002\",\"examId\":918502,\"diffExamIds\":[918501]}");
        assertThat(analysisInfo.getString("officialCode")).isEqualTo("918001");
        JSONArray analysis = analysisInfo.getJSONArray("diffExamDetail");
        // The compared exam 918501 comes before the requested exam 918502 in diffExamDetail.
        assertThat(analysis).extracting(a -> ((JSONObject) a).getLong("examId")).containsExactly(918501L, 918502L);
        // the score lines without the 未达线 row; the school detail of a 3+1+2 exam of a special choice takes the total rows
        JSONArray lines = ((JSONObject) post("/official/report/exam/score/distribute/exam/detail",
                "{\"officialCode\":\"918002\",\"gradeCode\":918,\"examMode\":0," + TERM + "}")).getJSONArray("upLineApiInfoList");
        assertThat(lines).extracting(l -> ((JSONObject) l).getLong("onlinePersons")).containsExactly(40L);
        assertThat(lines.getJSONObject(0).getBigDecimal("criticalOnlineRate")).isEqualByComparingTo("15");
        // officialCode and schoolCode go as JSON numbers here, unlike the string codes elsewhere,
        // and post still requires code 0.
        JSONArray schools = ((JSONObject) post("/official/report/exam/score/distribute/school/detail",
                "{\"officialCode\":918002,\"examId\":918504,\"subjectType\":\"1\",\"current\":1,\"pageSize\":10}")).getJSONArray("detailInfoList");
        assertThat(schools).extracting(d -> ((JSONObject) d).getLong("onlinePersons")).containsExactly(90L);
    }

    @Test
    void appRankInfoGivesAStudentsSubjectAndGroupRanksPerExam() {
        JSONObject exam = ((JSONObject) post("/exam/app/rank/info", "{\"examIdList\":[918501],\"studentCode\":\"918301\",\"scoreType\":1}"))
                .getJSONArray("infoList").getJSONObject(0);
        assertThat(exam.getString("examName")).isEqualTo("三月联考");
        assertThat(exam.getJSONArray("subjectScoreList")).extracting(s -> ((JSONObject) s).getLong("schoolRank")).containsExactly(15L, 8L);
        // This area rank of 120, for student 918301 in exam 918501 under scoreType 1, is the same
        // value the after-select check expects for bestSelect.
        assertThat(exam.getJSONArray("groupScoreInfoList").getJSONObject(0).getLong("areaRank")).isEqualTo(120L);
    }

    @Test
    void appSubjectAnalysisGivesAStudentsQuestionTypesAndChosenQuestions() {
        String student = "{\"examId\":918501,\"schoolCode\":\"918201\",\"studentCode\":\"918301\",\"subjectCode\":\"100002\"";
        JSONArray types = ((JSONObject) post("/exam/app/analysis/question/info", student + "}")).getJSONArray("questionList");
        assertThat(types).extracting(t -> ((JSONObject) t).getInteger("questionType")).containsExactly(1, 2);
        // usingElementComparator with compareTo lets 75 match 75.00, since BigDecimal equals also
        // compares scale.
        assertThat(types).extracting(t -> ((JSONObject) t).getBigDecimal("myScoreRate")).usingElementComparator(BigDecimal::compareTo)
                .containsExactly(new BigDecimal("75"), new BigDecimal("90"));
        // Filtering by questionIdList 13 is expected to return only question 13, on which the
        // student scored 9.
        JSONArray questions = ((JSONObject) post("/exam/app/analysis/question/list", student + ",\"questionIdList\":[\"13\"]}")).getJSONArray("questionList");
        assertThat(questions).extracting(q -> ((JSONObject) q).getString("questionNo")).containsExactly("13");
        assertThat(questions.getJSONObject(0).getBigDecimal("myScore")).isEqualByComparingTo("9");
        JSONObject selected = (JSONObject) post("/exam/app/analysis/after/select/info", "{\"examId\":918501,\"schoolCode\":\"918201\",\"studentCode\":\"918301\",\"scoreType\":1}");
        assertThat(selected.getJSONObject("preSelect").getString("groupSubjectCode")).isEqualTo("1");
        assertThat(selected.getJSONObject("bestSelect").getLong("areaRank")).isEqualTo(120L);
    }

    @Test
    void multipleReportGivesTheSchoolsVolunteerRatesAndRankingWave() {
        String school = "{\"examId\":918501,\"schoolCode\":\"918201\"}";
        JSONArray rates = ((JSONObject) post("/exam/multiple/volunteer/rate", school)).getJSONArray("rateInfoList");
        // The school's volunteer rates come as title codes 2 and 3 in that order, the first with a
        // physics rate of 0.6.
        assertThat(rates).extracting(r -> ((JSONObject) r).getInteger("titleCode")).containsExactly(2, 3);
        assertThat(rates.getJSONObject(0).getBigDecimal("physicRate")).isEqualByComparingTo("0.6");
        JSONObject wave = (JSONObject) post("/exam/multiple/subject/wave/info", school);
        JSONObject physics = wave.getJSONObject("physicsList");
        assertThat(physics.getJSONArray("total")).containsExactly("1-100", "101-200");
        // Bands 1-100 and 101-200 carry added values 20 and 30; accumulation is their running sum,
        // 20 then 20 + 30 = 50.
        assertThat(physics.getJSONArray("waveApiInfoList")).extracting(w -> ((JSONObject) w).getBigDecimal("addValue").intValue()).containsExactly(20, 30);
        assertThat(physics.getJSONArray("waveApiInfoList")).extracting(w -> ((JSONObject) w).getBigDecimal("accumulation").intValue()).containsExactly(20, 50);
        assertThat(physics.getBigDecimal("expectedNumberOfUndergraduate")).isEqualByComparingTo("45");
        assertThat(wave.getJSONObject("historyList").getBigDecimal("expectedNumberOfUndergraduate")).isEqualByComparingTo("12");
    }

    @Test
    void questionScoreRateReportMarksTheChosenQuestionsOfAClass() {
        JSONObject page = (JSONObject) post("/exam/question/correct/rate/report",
                "{\"examId\":918501,\"schoolCode\":918201,\"current\":1,\"pageSize\":1,\"type\":\"page\"}");
        // pageSize 1 with total 2 means two classes exist but only the first, 918401, is on page
        // 1.
        assertThat(page.getInteger("total")).isEqualTo(2);
        JSONObject clazz = page.getJSONArray("detailVoList").getJSONObject(0);
        assertThat(clazz.getLong("classCode")).isEqualTo(918401L);
        JSONArray scores = clazz.getJSONArray("scoreApiList");
        assertThat(scores).hasSize(70);
        assertThat(scores.getJSONObject(0).getBigDecimal("score")).isEqualByComparingTo("0.8");
        // The second of the class's 70 entries is marked as a chosen question, listing 22 and 23
        // as its choices.
        assertThat(scores.getJSONObject(1).getBoolean("isSelectedQuestion")).isTrue();
        assertThat(scores.getJSONObject(1).getJSONArray("selectedQuestionApiInfoList"))
                .extracting(q -> ((JSONObject) q).getString("questionNumber")).containsExactly("22", "23");
    }

    @Test
    void scoreReportsPutTheExamAndSchoolBeforeTheClassesAndRankTheStudents() {
        JSONObject classes = (JSONObject) post("/exam/score/class/report",
                "{\"examId\":918501,\"schoolCode\":\"918201\",\"examMode\":0,\"current\":1,\"pageSize\":10,\"type\":\"page\"}");
        assertThat(classes.getInteger("total")).isEqualTo(2);
        // total counts the two classes, yet four rows come back: the exam row with 300 and the
        // school row with 100 ahead of the two classes with 50 each.
        assertThat(classes.getJSONArray("detailVoList")).extracting(c -> ((JSONObject) c).getInteger("totalCount")).containsExactly(300, 100, 50, 50);
        JSONObject student = ((JSONObject) post("/exam/score/student/report",
                "{\"examId\":918501,\"schoolCode\":\"918201\",\"examMode\":1,\"classType\":1,\"current\":1,\"pageSize\":10,\"type\":\"page\"}"))
                .getJSONArray("rankVoList").getJSONObject(0);
        assertThat(student.getString("studentName")).isEqualTo("分析甲");
        assertThat(student.getLong("sixClassRank")).isEqualTo(3L);
        assertThat(student.getLong("sixSchoolRank")).isEqualTo(12L);
        assertThat(student.getJSONObject("groupScoreVo").getLong("groupSubjectCode")).isEqualTo(7L);
        JSONObject afterSelect = ((JSONObject) post("/exam/score/student/report",
                "{\"examId\":918501,\"schoolCode\":\"918201\",\"examMode\":3,\"current\":1,\"pageSize\":10,\"type\":\"page\"}"))
                .getJSONArray("rankVoList").getJSONObject(0);
        // With examMode 3 groupScoreVoNew is a list; the first student's alliance ranks are
        // checked in order as 33, 21, 27.
        assertThat(afterSelect.getJSONArray("groupScoreVoNew")).extracting(g -> ((JSONObject) g).getInteger("allianceRank")).containsExactly(33, 21, 27);
    }

    @Test
    void personReportsMergeRankBucketsAndPutTheExamAndSchoolSegmentsFirst() {
        String school = "{\"examId\":918501,\"schoolCode\":\"918201\",\"examMode\":0,\"current\":1,\"pageSize\":10,\"type\":\"page\"";
        JSONArray ranks = ((JSONObject) post("/exam/person/class/rank/rate", school + ",\"scoreSegmentEnums\":20}"))
                .getJSONArray("rateVoList").getJSONObject(0).getJSONArray("rankApiInfoList");
        // Segments of 20 still yield ten buckets; only the first two counts, 7 and 5, are fixed in
        // place, and a 3 must occur somewhere.
        assertThat(ranks).hasSize(10);
        assertThat(ranks.getJSONObject(0).getString("title")).isEqualTo("校前20%");
        assertThat(ranks).extracting(r -> ((JSONObject) r).getLong("totalCount")).startsWith(7L, 5L).contains(3L);
        JSONObject segments = (JSONObject) post("/exam/person/score/segment", school + ",\"scoreSegmentEnums\":10}");
        // total is 1 though three rows return: the 全体 and school rows precede the single paged
        // class, whose first segment counts 2.
        assertThat(segments.getInteger("total")).isEqualTo(1);
        JSONArray rows = segments.getJSONArray("segmentVoList");
        assertThat(rows).extracting(r -> ((JSONObject) r).getString("className")).containsExactly("全体", "分析一中", "高一1班");
        assertThat(rows.getJSONObject(2).getJSONArray("segmentApiInfoList").getJSONObject(0).getLong("count")).isEqualTo(2L);
        // the league ranks put the exam and school rows first, and rule 1 (ascending) titles them 前
        JSONArray league = ((JSONObject) post("/exam/person/class/rank/rate", school + ",\"scoreSegmentEnums\":10,\"rankType\":2,\"statisticsRule\":1}"))
                .getJSONArray("rateVoList");
        assertThat(league).extracting(r -> ((JSONObject) r).getString("className")).containsExactly("全体", "分析一中", "高一1班");
        assertThat(league.getJSONObject(0).getJSONArray("rankApiInfoList").getJSONObject(0).getString("title")).isEqualTo("前10%");
        // a 3+1+2 exam after the choice, without subject or choice list, counts the statistics type's total (subject 0)
        JSONArray afterSelect = ((JSONObject) post("/exam/person/score/segment", school.replace("\"examMode\":0", "\"examMode\":3")
                + ",\"scoreSegmentEnums\":10,\"statisticsType\":1}")).getJSONArray("segmentVoList");
        // Only the class row comes back here, without the 全体 and school rows that examMode 0 put
        // first.
        assertThat(afterSelect).extracting(r -> ((JSONObject) r).getString("className")).containsExactly("高一1班");
    }
}
