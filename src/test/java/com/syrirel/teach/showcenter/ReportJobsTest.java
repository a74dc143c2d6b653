/*
 * Calls the class, grade director, teacher quality, school, student and combination rank endpoints
 * with post, on rows written per test under each test's own exam code. The rows include neighbours
 * that a filter must drop, such as another class mode, class type, subject, school or student, so
 * each size assertion shows that the filter applied. The value assertions then show which column
 * feeds which response field.
 */
package com.syrirel.teach.showcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

/**
 * The class report, grade-director report, teacher-quality report, school report, student report and
 * subject-combination rank, each on warehouse rows written here.
 */
class ReportJobsTest extends ShowCenterTestBase {

    @Test
    void classReportListsTheAdministrationClassesOfTheScienceGroup() {
        // Three classes for paper type 2: 一班 in group 4 with class_mode 1, 二班 in group 7, and a
        // class_mode 2 class in group 4.
        rows("ads_cyfx_bj_class_group_subject_info", "exam_code = 912001",
                "(exam_code, school_code, paper_type, class_code, class_name, group_subject_code, class_mode, avg_score_class) VALUES (912001, 912001, 2, 1, '一班', '4', 1, 520.5)",
                "(exam_code, school_code, paper_type, class_code, class_name, group_subject_code, class_mode, avg_score_class) VALUES (912001, 912001, 2, 2, '二班', '7', 1, 480)",
                "(exam_code, school_code, paper_type, class_code, class_name, group_subject_code, class_mode, avg_score_class) VALUES (912001, 912001, 2, 3, '物化生走班', '4', 2, 500)");
        JSONArray list = post("/exam/clazz/reportClazz", "{\"examId\":912001,\"schoolCode\":912001,\"paperType\":2}")
                .getJSONObject("data").getJSONArray("classAverageTotalScoreList");
        // Only 一班 remains, because 二班 is in group 7 and the third class has class_mode 2.
        assertEquals(1, list.size());
        assertEquals("一班", list.getJSONObject(0).getString("className"));
        // The average keeps its fraction, 520.5.
        assertEquals(520.5, list.getJSONObject(0).getDoubleValue("avgScore"));
    }

    @Test
    void gradeDirectorReportGivesTheGradeAverageOfEachGroup() {
        // Group 4 has class_type 2 and group 7 has class_type 1, so the request for class type 2
        // keeps only 物化生.
        rows("ads_cyfx_nj_subject_info", "exam_code = 912011",
                "(exam_code, school_code, class_type, group_subject_code, group_subject_name, score_avg) VALUES (912011, 912011, 2, '4', '物化生', 201.5)",
                "(exam_code, school_code, class_type, group_subject_code, group_subject_name, score_avg) VALUES (912011, 912011, 1, '7', '史政地', 190)");
        JSONArray list = post("/exam/grade/director/report", "{\"examCode\":912011,\"schoolCode\":912011,\"classType\":2}")
                .getJSONObject("data").getJSONArray("averageScoreList");
        assertEquals(1, list.size());
        assertEquals("物化生", list.getJSONObject(0).getString("subjectName"));
        assertEquals(201.5, list.getJSONObject(0).getDoubleValue("avgScore"));

        // Columns and leading values for exam 912012 at school 912011; each insert appends a class
        // and a subject with its class average.
        String columns = "(exam_code, school_code, class_code, class_name, subject_code, subject_name, avg_score_class) VALUES (912012, 912011, ";
        rows("ads_cyfx_bj_class_subject_info", "exam_code = 912012", columns + "111, '一班', '100001', '语文', 98)", columns + "112, '二班', '100001', '语文', 95)",
                columns + "111, '一班', '100002', '数学', 110)", columns + "112, '二班', '100002', '数学', 105)");
        // Two classes by two subjects; only class 111 is named, yet the response lists two
        // classes, two subjects and two entries in subjectClazzScoreList.
        JSONObject weak = post("/exam/grade/director/report/weak", "{\"examCode\":912012,\"schoolCode\":912011,\"classCodes\":[111]}").getJSONObject("data");
        assertEquals(2, weak.getJSONArray("subjectClazzScoreList").size());
        assertEquals(2, weak.getJSONArray("clazzList").size());
        assertEquals(2, weak.getJSONArray("subjectList").size());
    }

    @Test
    void teacherQualityReportGivesEachClassAverageOfTheSubject() {
        // One class with a 语文 row and a 数学 row, 45 examinees each.
        rows("ads_cyfx_bj_class_subject_info", "exam_code = 912021",
                "(exam_code, school_code, class_code, class_name, subject_code, subject_name, avg_score_class, take_exam_num) VALUES (912021, 912021, 1, '一班', '100001', '语文', 98.5, 45)",
                "(exam_code, school_code, class_code, class_name, subject_code, subject_name, avg_score_class, take_exam_num) VALUES (912021, 912021, 1, '一班', '100002', '数学', 110, 45)");
        JSONArray list = post("/exam/teacher/quality/analysis/report", "{\"examCode\":912021,\"schoolCode\":912021,\"subjectCode\":\"100001\"}")
                .getJSONObject("data").getJSONArray("classAverageScoreList");
        // The filter on 100001 keeps one entry, and classCode comes back as the string 1, although
        // the column holds a number.
        assertEquals(1, list.size());
        assertEquals(45, list.getJSONObject(0).getIntValue("examineeCount"));
        assertEquals("1", list.getJSONObject(0).getString("classCode"));
    }

    @Test
    void schoolReportGivesTheSchoolStatisticsOfTheExam() {
        // 语文 rows for two schools; the request names only 912031.
        rows("ads_report_school", "exam_id = 912031",
                "(exam_id, school_code, school_name, subject_code, subject_name, type, avg_score, max_score, examinee_count) VALUES (912031, '912031', '一中', '100001', '语文', 1, 96.3, 138, 600)",
                "(exam_id, school_code, school_name, subject_code, subject_name, type, avg_score, max_score, examinee_count) VALUES (912031, '912032', '二中', '100001', '语文', 1, 90, 130, 500)");
        JSONArray list = post("/exam/school/report", "{\"examId\":912031,\"schoolCode\":\"912031\"}")
                .getJSONObject("data").getJSONArray("reportSchoolList");
        assertEquals(1, list.size());
        // examineeCount and maxScore come from 一中's row: 600 and 138.
        assertEquals(600, list.getJSONObject(0).getIntValue("examineeCount"));
        assertEquals(138, list.getJSONObject(0).getIntValue("maxScore"));

        // a full mark of 255 ends on the bucket 250-260
        rows("exam_base", "exam_id = 912031", "(exam_id, exam_name, type, total_score) VALUES (912031, '月考', 0, 255)");
        // One histogram row for the bucket 250 to 260, with 3 examinees.
        rows("ads_report_histogram", "exam_id = 912031", "(exam_id, school_code, start_score, end_score, examinee_count) VALUES (912031, '912031', 250, 260, 3)");
        JSONArray histogram = post("/exam/school/report/histogram", "{\"examId\":912031,\"schoolCode\":\"912031\"}")
                .getJSONObject("data").getJSONArray("reportSchoolHistogramList");
        // Buckets of 10 from 0 up past the full mark of 255 make 26 entries, 0-10 through 250-260;
        // the written row fills the last one, index 25, and the buckets without rows are returned
        // as well.
        assertEquals(26, histogram.size());
        assertEquals(3, histogram.getJSONObject(25).getIntValue("examineeCount"));

        // every subject row of a student carries the score of the student's total row (subject 0)
        String columns = "(exam_id, school_code, student_code, subject_code, score) VALUES (912031, '912031', ";
        rows("ads_report_student", "exam_id = 912031", columns + "'S1', '0', 600)", columns + "'S1', '100001', 120)",
                columns + "'S2', '0', 580)", columns + "'S2', '100001', 110)");
        // Request prefix ordered by subject 0 with one student per page; skip is appended.
        String byRank = "{\"examId\":912031,\"schoolCode\":\"912031\",\"subjectCode\":\"0\",\"pageCount\":1,\"skip\":";
        // Skip 0 gives both rows of one student, S1 with the higher total of 600, and each carries
        // 600 as totalScore.
        JSONArray students = post("/exam/school/queryAllSubjectsStudentDataInfoByRank", byRank + "0}").getJSONObject("data").getJSONArray("studentDataInfoList");
        assertEquals(2, students.size());
        students.forEach(s -> assertEquals(600, ((JSONObject) s).getIntValue("totalScore")));
        // Skip 2 passes both students, so the list is empty.
        assertEquals(0, post("/exam/school/queryAllSubjectsStudentDataInfoByRank", byRank + "2}").getJSONObject("data").getJSONArray("studentDataInfoList").size());
    }

    @Test
    void studentReportListsTheStudentsAtOrAboveTheScoreLine() {
        // Two total rows (subject 000000) at 601 and 499, on either side of the score line of 500.
        rows("ads_report_student", "exam_id = 912041",
                "(exam_id, school_code, student_code, student_name, subject_code, type, score, school_rank) VALUES (912041, '912041', 'S1', '张三', '000000', 1, 601, 1)",
                "(exam_id, school_code, student_code, student_name, subject_code, type, score, school_rank) VALUES (912041, '912041', 'S2', '李四', '000000', 1, 499, 2)");
        JSONArray list = post("/exam/student/report", "{\"examId\":912041,\"schoolCode\":\"912041\",\"scoreLine\":500}")
                .getJSONObject("data").getJSONArray("reportStudentList");
        // Only 张三's 601 reaches the line.
        assertEquals(1, list.size());
        assertEquals("张三", list.getJSONObject(0).getString("studentName"));
    }

    @Test
    void comboRankGivesTheRanksOfEachCombinationOfTheStudent() {
        // Two students in the same combination 4 with different ranks, so the returned values show
        // whose row was read.
        rows("bxml_dwd_zhxkzf20z_pm", "exam_id = 912051",
                "(exam_id, student_code, group_code, group_name, total_points, class_ranking_count, school_ranking_count, league_count) VALUES (912051, 'S1', '4', '物化生', 260, 3, 20, 150)",
                "(exam_id, student_code, group_code, group_name, total_points, class_ranking_count, school_ranking_count, league_count) VALUES (912051, 'S2', '4', '物化生', 200, 9, 80, 900)");
        JSONArray list = post("/exam/student/comboRank", "{\"examId\":912051,\"studentCode\":\"S1\"}")
                .getJSONObject("data").getJSONArray("comboRankingApiVoList");
        assertEquals(1, list.size());
        JSONObject rank = list.getJSONObject(0);
        // Each count comes from the asked student S1's row; S2's 9, 80 and 900 would fail these
        // checks.
        assertEquals(3, rank.getIntValue("classRankCount"));
        assertEquals(20, rank.getIntValue("schoolRankCount"));
        assertEquals(150, rank.getIntValue("leagueRankCount"));
    }
}
