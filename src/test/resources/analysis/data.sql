-- rows of the exam-analysis report tests (J10-J18): region 918001, school 918201, exams 9185xx, year-term 918101
DELETE FROM ads_datamart_region_group_subject_info WHERE official_code = '918001';
INSERT INTO ads_datamart_region_group_subject_info (official_code, year_term_id, term_id, exam_code, group_subject_code, group_subject_name, take_fill_num, take_fill_rate) VALUES
 ('918001', 918101, 1, 918501, 1, '物化生', 30, 30.00),
 ('918001', 918101, 1, 918501, 2, '史政地', 70, 70.00);
DELETE FROM ads_datamart_school_group_subject_info WHERE official_code = '918001';
INSERT INTO ads_datamart_school_group_subject_info (official_code, exam_id, score_line_type, school_code, school_name, group_subject_code, group_subject_name, select_subject_code, two_choose_one_code_num, num_online, num_critical) VALUES
 ('918001', 918501, 1, 918201, '分析一中', '1', '物化生', '1', 50, 40, 5);
