/*
 * Drives the class report, score difference, histogram and official detail endpoints through post
 * with JSON bodies. Before each call, rows writes warehouse rows, and each test uses its own exam
 * and school ids. Each test then checks the returned data object against numbers traced from those
 * rows: page totals, which rows a filter keeps and which score column feeds a field. Rows of other
 * students, exams, subjects, groups or schools are written alongside, so a response that ignored a
 * filter would change a count or a sum.
 */
package com.syrirel.teach.showcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

/**
 * The class report (transcript, score trend, multi-exam and average analysis), the score difference of one
 * student and the paged details of the official reports, each on warehouse rows written here.
 */
class ClassReportJobsTest extends ShowCenterTestBase {

    /**
     * Shared column list that opens the inserts into both class student tables; each insert
     * appends its subject or group columns and the values.
     */
    private static final String STUDENT = "(exam_code, school_code, exam_mode, class_code, class_name, student_code, student_name, ";

    @Test
    void gradeBookPagesTheStudentsByTheirRankInTheOrderedSubjectOrGroup() {
        // 张三 has math 120 at school rank 2 and 李四 has 130 at rank 1; the total rows below reverse
        // this (张三 600 first, 李四 580 second), so ordering by group or by subject puts different
        // students first.
        rows("ads_cyfx_bj_student_list", "school_code = 912061",
                STUDENT + "subject_code, subject_name, total_score, rank_school) VALUES (912061, 912061, 0, 1, '一班', 1, '张三', '100002', '数学', 120, 2)",
                STUDENT + "subject_code, subject_name, total_score, rank_school) VALUES (912061, 912061, 0, 1, '一班', 2, '李四', '100002', '数学', 130, 1)");
        rows("ads_cyfx_bj_student_info", "school_code = 912061",
                STUDENT + "group_subject_code, group_subject_name, total_score, rank_school) VALUES (912061, 912061, 0, 1, '一班', 1, '张三', '0', '总分', 600, 1)",
                STUDENT + "group_subject_code, group_subject_name, total_score, rank_school) VALUES (912061, 912061, 0, 1, '一班', 2, '李四', '0', '总分', 580, 2)");
        // Shared request prefix with one student per page; each call appends orderBy, the page
        // number and, for the reversed order, order 2.
        String request = "{\"examId\":912061,\"schoolCode\":912061,\"examMode\":0,\"pageSize\":1,";
        JSONObject byTotal = post("/exam/clazz/studentGradeBook", request + "\"orderBy\":\"0\",\"pageNum\":2}")
                .getJSONObject("data").getJSONObject("transcriptPageInfo");
        // Totals count students, not rows: two students at one per page give total 2 and pages 2,
        // while the page below still lists two rows.
        assertEquals(2, byTotal.getIntValue("total"));
        assertEquals(2, byTotal.getIntValue("pages"));
        JSONArray rows = byTotal.getJSONArray("list");
        // Page 2 ordered by the total (orderBy 0) holds the second-ranked student 李四 (580), and
        // both of that student's rows report rank 2.
        assertEquals(2, rows.size());
        rows.forEach(row -> assertEquals("李四", ((JSONObject) row).getString("studentName")));
        rows.forEach(row -> assertEquals(2, ((JSONObject) row).getIntValue("rank")));
        JSONArray byMath = post("/exam/clazz/studentGradeBook", request + "\"orderBy\":\"100002\",\"pageNum\":1}")
                .getJSONObject("data").getJSONObject("transcriptPageInfo").getJSONArray("list");
        // Ordered by math, page 1 starts with 李四's 130, although 张三 leads the total.
        assertEquals(130, byMath.getJSONObject(0).getIntValue("score"));
        // order 2 pages from the far end of the school rank, in the group and in the subject
        assertEquals("李四", post("/exam/clazz/studentGradeBook", request + "\"orderBy\":\"0\",\"order\":2,\"pageNum\":1}")
                .getJSONObject("data").getJSONObject("transcriptPageInfo").getJSONArray("list").getJSONObject(0).getString("studentName"));
        // The reversed math order starts with 张三's 120, while the reversed total order above
        // started with 李四, who is second in the total.
        assertEquals(120, post("/exam/clazz/studentGradeBook", request + "\"orderBy\":\"100002\",\"order\":2,\"pageNum\":1}")
                .getJSONObject("data").getJSONObject("transcriptPageInfo").getJSONArray("list").getJSONObject(0).getIntValue("score"));
        // after the subject choice (mode 3) each student's chosen group is given by its mix code and name
        rows("ads_cyfx_bj_student_list", "school_code = 912062",
                STUDENT + "subject_code, subject_name, total_score, rank_school) VALUES (912062, 912062, 3, 1, '一班', 1, '张三', '100002', '数学', 120, 1)");
        // This total row has group_subject_code '0' but mix_subject_code '12', and the response
        // reports the mix code as groupSubjectCode.
        rows("ads_cyfx_bj_student_info", "school_code = 912062",
                STUDENT + "group_subject_code, mix_subject_code, mix_subject_name, total_score) VALUES (912062, 912062, 3, 1, '一班', 1, '张三', '0', '12', '物化生', 600)");
        JSONObject chosen = post("/exam/clazz/studentGradeBook", "{\"examId\":912062,\"schoolCode\":912062,\"examMode\":3,\"pageSize\":1,\"orderBy\":\"100002\",\"pageNum\":1}")
                .getJSONObject("data").getJSONArray("groupInfoList").getJSONObject(0);
        assertEquals("12", chosen.getString("groupSubjectCode"));
    }

    @Test
    void scoreTrendGivesTheStandardScoresOfTheStudentAcrossTheComparedExams() {
        // The same math row in three exams: 912071 at 60, 912072 at 70 and 912073 at 80; the
        // request names 912072 as the exam and only 912071 for comparison.
        rows("ads_cyfx_bj_student_list", "school_code = 912071",
                STUDENT + "subject_code, subject_name, exam_name, standard_score) VALUES (912071, 912071, 0, 1, '一班', 1, '张三', '100002', '数学', '期中', 60)",
                STUDENT + "subject_code, subject_name, exam_name, standard_score) VALUES (912072, 912071, 0, 1, '一班', 1, '张三', '100002', '数学', '期末', 70)",
                STUDENT + "subject_code, subject_name, exam_name, standard_score) VALUES (912073, 912071, 0, 1, '一班', 1, '张三', '100002', '数学', '月考', 80)");
        // The only total row, for the asked exam 912072, with standard score 65.
        rows("ads_cyfx_bj_student_info", "school_code = 912071",
                STUDENT + "group_subject_code, group_subject_name, exam_name, standard_score) VALUES (912072, 912071, 0, 1, '一班', 1, '张三', '0', '总分', '期末', 65)");
        JSONArray trend = post("/exam/clazz/studentScoreTrends", "{\"examId\":912072,\"comparisonExamList\":[912071],\"schoolCode\":912071,\"studentCode\":1}")
                .getJSONObject("data").getJSONArray("subjectScoreApiVos");
        // Three entries: the math scores of the two named exams plus one total; the scores other
        // than 65 add up to 60 + 70 = 130, so 912073's 80 is left out.
        assertEquals(3, trend.size());
        assertEquals(130, trend.stream().mapToInt(vo -> ((JSONObject) vo).getIntValue("score")).filter(s -> s != 65).sum());
        // The total entry comes last, at index 2, after the subject entries.
        assertEquals("总分", trend.getJSONObject(2).getString("subjectName"));
    }

    @Test
    void classListByExamsGivesTheClassAverageOfEachExam() {
        // One class's math rows in two exams; each row's class average differs from its school
        // average, so the assertions show which column feeds avgScore.
        rows("ads_cyfx_bj_class_subject_info", "school_code = 912081",
                "(exam_id, exam_code, exam_name, school_code, class_code, class_name, subject_code, subject_name, avg_score_class, avg_score_school, standard_score) VALUES (912081, 912081, '期中', 912081, 1, '一班', '100002', '数学', 98, 95, 52)",
                "(exam_id, exam_code, exam_name, school_code, class_code, class_name, subject_code, subject_name, avg_score_class, avg_score_school, standard_score) VALUES (912082, 912082, '期末', 912081, 1, '一班', '100002', '数学', 101, 96, 55)");
        JSONArray list = post("/exam/clazz/queryReportClazzListByExamIds", "{\"examIds\":[912081,912082],\"schoolCode\":912081,\"clazzCode\":1,\"subjectCode\":\"100002\"}")
                .getJSONObject("data").getJSONArray("dataList");
        assertEquals(2, list.size());
        // The entry for 912082 is picked by examId, so the test does not depend on list order.
        JSONObject last = list.getJSONObject(0).getLongValue("examId") == 912082 ? list.getJSONObject(0) : list.getJSONObject(1);
        assertEquals("期末", last.getString("examName"));
        assertEquals(55, last.getIntValue("standardScore"));
        // avgScore is 101, the class average, not the school average of 96 in the same row.
        assertEquals(101, last.getIntValue("avgScore"));
    }

    @Test
    void averageAnalysisPadsEachClassWithTheMainSubjectsItLacks() {
        // A single math row for one class, with 45 examinees.
        rows("ads_cyfx_bj_class_subject_info", "school_code = 912091",
                "(exam_id, exam_code, school_code, class_code, class_name, subject_code, subject_name, avg_score_class, take_exam_num) VALUES (912091, 912091, 912091, 1, '一班', '100002', '数学', 98, 45)");
        JSONArray list = post("/exam/clazz/averageScoreAnalysis", "{\"examId\":912091,\"schoolCode\":912091}")
                .getJSONObject("data").getJSONArray("classAverageScoreList");
        assertEquals(45, list.getJSONObject(0).getIntValue("examineeCount"));
        // That one row yields nine entries, and the entry at index 0 carries take_exam_num 45 as
        // examineeCount.
        assertEquals(9, list.size());
    }

    @Test
    void officialStudentDetailPagesTheStudentsOfTheSchool() {
        // Two students of one school, both with online_type 1; school_code is a string here, and
        // the request sends it as a string.
        rows("ads_student_group_list", "exam_id = 912101",
                "(exam_id, school_code, student_code, student_name, total_score, rank_join, online_type) VALUES (912101, '912101', '1', '张三', 600, 1, 1)",
                "(exam_id, school_code, student_code, student_name, total_score, rank_join, online_type) VALUES (912101, '912101', '2', '李四', 580, 2, 1)");
        JSONObject page = post("/official/report/exam/score/distribute/student/detail",
                "{\"examId\":912101,\"schoolCode\":\"912101\",\"examMode\":0,\"onlineType\":1,\"current\":2,\"pageSize\":1}").getJSONObject("data");
        // Page 2 at one per page returns one of the two rows, while total still counts both.
        assertEquals(2, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("detailList").size());
    }

    @Test
    void scoreDifferenceReadsTheRowsOfTheAskedStudent() {
        // Student 2 is written first with the higher 650, so taking the first row instead of the
        // asked student's would give the wrong score; the region maximum is 690.
        rows("ads_student_group_list", "exam_id = 912111",
                "(exam_id, school_code, student_code, group_subject_code, total_score, max_score_region) VALUES (912111, '912111', '2', '0', 650, 690)",
                "(exam_id, school_code, student_code, group_subject_code, total_score, max_score_region) VALUES (912111, '912111', '1', '0', 600, 690)");
        rows("ads_student_list", "exam_id = 912111",
                "(exam_id, school_code, student_code, subject_code, total_score, max_score_region) VALUES (912111, '912111', '2', '100002', 140, 148)",
                "(exam_id, school_code, student_code, subject_code, total_score, max_score_region) VALUES (912111, '912111', '1', '100002', 120, 148)");
        String request = "{\"examId\":912111,\"examMode\":0,\"schoolCode\":\"912111\",\"studentCode\":\"1\",";
        // subjectType 1 reads the group row with code 0: student 1 scored 600, so diffWithHighest
        // is 690 - 600 = 90.
        JSONObject total = post("/exam/app/analysis/subject/score/diff", request + "\"subjectType\":1}").getJSONObject("data");
        assertEquals(600, total.getIntValue("myScore"));
        assertEquals(90, total.getIntValue("diffWithHighest"));
        // subjectType 3 reads the subject row named in subjectInfo: 120 against a region maximum
        // of 148 gives 28.
        JSONObject math = post("/exam/app/analysis/subject/score/diff", request + "\"subjectType\":3,\"subjectInfo\":{\"subjectCode\":\"100002\"}}").getJSONObject("data");
        assertEquals(120, math.getIntValue("myScore"));
        assertEquals(28, math.getIntValue("diffWithHighest"));
    }

    @Test
    void histogramPlacesTheAskedStudentsScoreAmongTheSegments() {
        // Student 1 scored 120 in math, below student 2's 140.
        rows("ads_student_list", "exam_id = 912131",
                "(exam_id, school_code, student_code, subject_code, total_score) VALUES (912131, '912131', '2', '100002', 140)",
                "(exam_id, school_code, student_code, subject_code, total_score) VALUES (912131, '912131', '1', '100002', 120)");
        // Two math segments (score 0 with 30 persons, score 100 with 20) and one for subject
        // 100003, which the math request must leave out.
        rows("ads_single_on_scale_subject_info", "exam_id = 912131",
                "(exam_id, exam_mode, school_code, subject_code, score, persons, full_score) VALUES (912131, 0, 912131, '100002', 0, 30, 150)",
                "(exam_id, exam_mode, school_code, subject_code, score, persons, full_score) VALUES (912131, 0, 912131, '100002', 100, 20, 150)",
                "(exam_id, exam_mode, school_code, subject_code, score, persons, full_score) VALUES (912131, 0, 912131, '100003', 50, 9, 100)");
        JSONObject histogram = post("/exam/app/analysis/subject/score/histogram", "{\"examId\":912131,\"examMode\":0,\"schoolCode\":\"912131\",\"studentCode\":1,"
                + "\"subjectType\":3,\"subjectInfo\":{\"subjectCode\":\"100002\"}}").getJSONObject("data");
        assertEquals(120, histogram.getIntValue("myScore"));
        // Only the two math segments come back.
        assertEquals(2, histogram.getJSONArray("histogramApiInfoList").size());

        // the arts comprehensive histogram of an arts/science exam places the student's 文综 (group 7), not the total
        rows("ads_student_group_list", "exam_id = 912131",
                "(exam_id, school_code, student_code, group_subject_code, total_score) VALUES (912131, '912131', '1', '0', 560)",
                "(exam_id, school_code, student_code, group_subject_code, total_score) VALUES (912131, '912131', '1', '7', 230)");
        // One comprehensive group 7 row for class type 1, and two total rows (group 0) of the same
        // exam for schools 912131 and 912132, with 5 and 7 persons.
        rows("ads_group_on_scale_subject_info", "exam_id = 912131",
                "(exam_id, school_code, class_type, is_comprehensive_score, subject_code, score, persons, full_score) VALUES (912131, 912131, 1, 1, '7', 200, 8, 300)",
                "(exam_id, exam_mode, school_code, is_comprehensive_score, subject_code, score, persons, full_score) VALUES (912131, 0, 912131, 0, '0', 500, 5, 750)",
                "(exam_id, exam_mode, school_code, is_comprehensive_score, subject_code, score, persons, full_score) VALUES (912131, 0, 912132, 0, '0', 400, 7, 750)");
        JSONObject arts = post("/exam/app/analysis/subject/score/histogram", "{\"examId\":912131,\"examMode\":1,\"classType\":1,\"schoolCode\":\"912131\",\"studentCode\":1,"
                + "\"subjectType\":2,\"subjectInfo\":{\"subjectCode\":\"7\"}}").getJSONObject("data");
        // myScore is the group 7 score of 230, not the same student's group 0 total of 560.
        assertEquals(230, arts.getIntValue("myScore"));
        // the total histogram of a normal exam counts the student's school alone
        JSONObject total = post("/exam/app/analysis/subject/score/histogram", "{\"examId\":912131,\"examMode\":0,\"schoolCode\":\"912131\",\"studentCode\":1,"
                + "\"subjectType\":1,\"subjectInfo\":{\"subjectCode\":\"0\"}}").getJSONObject("data");
        // The first segment holds 5 persons, from the 912131 row only; adding the other school's 7
        // would give 12.
        assertEquals(5, total.getJSONArray("histogramApiInfoList").getJSONObject(0).getIntValue("persons"));
    }

    @Test
    void normalExamStudentDetailPagesTheTotalScoreRowsOfTheSchool() {
        // Shared columns and leading values for exam 912141 in mode 0; each insert appends the
        // student, group and score values.
        String columns = "(exam_code, exam_mode, school_code, student_code, student_name, candidate_number, group_subject_code, total_score, rank_school) VALUES (912141, 0, '912141', ";
        // Student 1 has a total row (group 0) and a group 4 row, while student 2 has only a total
        // row, so counting every row would give 3.
        rows("ads_datamart_student_group_list", "exam_code = 912141",
                columns + "'1', '张三', '1001', '0', 600, 1)", columns + "'2', '李四', '1002', '0', 580, 2)", columns + "'1', '张三', '1001', '4', 260, 1)");
        JSONObject page = post("/official/report/exam/score/distribute/normal/student/detail",
                "{\"examId\":912141,\"schoolCode\":912141,\"current\":2,\"pageSize\":1}").getJSONObject("data");
        // total is 2, the group 0 rows only, and page 2 at one per page returns one row with
        // groupCode 0.
        assertEquals(2, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("detailInfoList").size());
        assertEquals(0, page.getJSONArray("detailInfoList").getJSONObject(0).getIntValue("groupCode"));
        // an exam after the subject choice (mode 3) is paged too
        rows("ads_datamart_student_group_list", "exam_code = 912142", columns.replace("912141, 0,", "912142, 3,") + "'1', '张三', '1001', '0', 600, 1)");
        // The 912142 row is written by swapping the exam code and mode in the shared columns (to
        // 912142 and 3); the request sends no examMode, and its one row is still counted.
        assertEquals(1, post("/official/report/exam/score/distribute/normal/student/detail",
                "{\"examId\":912142,\"schoolCode\":912141,\"current\":1,\"pageSize\":10}").getJSONObject("data").getIntValue("total"));
    }

    @Test
    void deviationSchoolDetailGivesThePhysicsAndHistoryRowsOfEachSchool() {
        // One school's subject rows for official code 912121 in term 2122/1; is_greater_than_num
        // is the figure each subject adds to the sum below.
        String columns = "(official_code, year_term_id, term_id, exam_code, school_code, school_name, take_exam_num, subject_code, subject_name, is_greater_than_num) VALUES ('912121', 2122, 1, 912121, 912121, '一中', 500, ";
        rows("ads_datamart_school_subject_info", "official_code = '912121'",
                columns + "'100003', '物理', 120)", columns + "'100006', '历史', 80)", columns + "'100002', '数学', 300)");
        JSONObject page = post("/official/report/exam/subject/select/deviation/school/detail",
                "{\"officialCode\":\"912121\",\"examCode\":912121,\"termApiInfo\":{\"termId\":1,\"yearTermId\":2122},\"current\":1,\"pageSize\":10}").getJSONObject("data");
        // total is 2, matching the physics and history rows; the math row is not counted.
        assertEquals(2, page.getIntValue("total"));
        JSONArray subjects = page.getJSONArray("examDetailList").getJSONObject(0).getJSONArray("detailList");
        // The persons of the returned subjects add up to 120 + 80 = 200, leaving math's 300
        // outside the sum.
        assertEquals(200, subjects.stream().mapToInt(s -> ((JSONObject) s).getJSONObject("greaterThenInfo").getIntValue("persons")).sum());
    }
}
