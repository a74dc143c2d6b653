-- rows of the exam-analysis report tests: region 918001, school 918201, exams 9185xx, year-term 918101
DELETE FROM ads_datamart_region_group_subject_info WHERE official_code IN ('918001', '918002', '918003', '918004', '918005');
INSERT INTO ads_datamart_region_group_subject_info (official_code, year_term_id, term_id, exam_code, group_subject_code, group_subject_name, take_fill_num, take_fill_rate) VALUES
 ('918001', 918101, 1, 918501, 1, '物化生', 30, 30.00),
 ('918001', 918101, 1, 918501, 2, '史政地', 70, 70.00);
-- region 918002: the score lines of a normal exam (0 is 未达线); region 918003: the deviation of the physics choice
INSERT INTO ads_datamart_region_group_subject_info (official_code, grade_code, year_term_id, term_id, exam_mode, exam_code, exam_name, line_type_code, up_line_num, borderline_num, borderline_rate, take_student_num) VALUES
 ('918002', 918, 918101, 1, 0, 918504, '六月联考', 0, 60, 0, 0, 100),
 ('918002', 918, 918101, 1, 0, 918504, '六月联考', 2, 40, 6, 0.06, 100),
 ('918002', 918, 918101, 1, 0, 918504, '六月联考', 2, 0, 9, 0.09, 100);
INSERT INTO ads_datamart_region_group_subject_info (official_code, grade_code, year_term_id, term_id, exam_code, exam_name, two_choose_one_code, two_choose_one_name, select_dev, select_dev_num, select_dev_rate, take_fill_num) VALUES
 ('918003', 918, 918101, 1, 918505, '七月联考', '100003', '物理', 1, 10, 0.10, 100),
 ('918003', 918, 918101, 1, 918505, '七月联考', '100003', '物理', 2, 20, 0.20, 100);
-- region 918004: an exam's total row (group 0) and one of its group rows
INSERT INTO ads_datamart_region_group_subject_info (official_code, year_term_id, term_id, exam_code, exam_name, group_subject_code, task_student_rate) VALUES
 ('918004', 918101, 1, 918506, '八月联考', 0, 0.9),
 ('918004', 918101, 1, 918506, '八月联考', 4, 0.9);
-- region 918005: the groups of an elective exam under its two two-choose-one subjects
INSERT INTO ads_datamart_region_group_subject_info (official_code, grade_code, year_term_id, term_id, exam_code, exam_name, two_choose_one_code, two_choose_one_name, group_subject_code, group_subject_name, group_up_line_num, two_choose_one_code_num) VALUES
 ('918005', 918, 918101, 1, 918507, '九月联考', '100003', '物理', 4, '物化生', 30, 60),
 ('918005', 918, 918101, 1, 918507, '九月联考', '100006', '历史', 7, '史政地', 20, 40);
DELETE FROM ads_datamart_region_config WHERE official_code IN ('918002', '918005');
INSERT INTO ads_datamart_region_config (official_code, exam_code, exam_mode, select_subject) VALUES ('918002', 918504, 2, 2);
INSERT INTO ads_datamart_region_config (official_code, grade_code, year_term_id, term_id, exam_code) VALUES ('918005', 918, 918101, 1, 918507);
DELETE FROM ads_datamart_school_group_subject_info WHERE official_code IN ('918001', '918002');
INSERT INTO ads_datamart_school_group_subject_info (official_code, year_term_id, term_id, exam_id, score_line_type, school_code, school_name, group_subject_code, group_subject_name, group_subject_num, select_subject_code, two_choose_one_code_num, num_online, num_critical) VALUES
 ('918001', 918101, 1, 918501, 1, 918201, '分析一中', '1', '物化生', 30, '1', 50, 40, 5);
INSERT INTO ads_datamart_school_group_subject_info (official_code, exam_id, school_code, school_name, subject_type, num_online) VALUES
 ('918002', 918504, 918201, '分析一中', 0, 90),
 ('918002', 918504, 918201, '分析一中', 7, 30);
DELETE FROM ads_datamart_region_info WHERE official_code = '918001';
INSERT INTO ads_datamart_region_info (official_code, grade_code, year_term_id, term_id, exam_num, school_avg_num, student_avg_num) VALUES
 ('918001', 918, 918101, 1, 3, 2.50, 1.75);
DELETE FROM ads_datamart_region_group_on_scale_subject_info WHERE official_code = '918001';
INSERT INTO ads_datamart_region_group_on_scale_subject_info (official_code, grade_code, year_term_id, term_id, exam_mode, class_type, subject_group_type, exam_code, exam_name, on_scale, on_scale_num, full_score) VALUES
 ('918001', 918, 918101, 1, 2, 0, 100006, 918502, '四月联考', 600, 12, 750),
 ('918001', 918, 918101, 1, 2, 0, 100006, 918502, '四月联考', 610, 8, 750),
 ('918001', 918, 918101, 1, 2, 0, 100003, 918502, '四月联考', 600, 99, 750),
 ('918001', 918, 918101, 1, 2, 0, 100006, 918501, '三月联考', 600, 5, 750);
DELETE FROM ads_datamart_region_subject_info WHERE official_code = '918001';
INSERT INTO ads_datamart_region_subject_info (official_code, grade_code, year_term_id, term_id, exam_code, exam_name, subject_code, subject_name, avg_score, max_score, min_score) VALUES
 ('918001', 918, 918101, 1, 918501, '三月联考', '100002', '数学', 98.5, 148, 20),
 ('918001', 918, 918101, 1, 918502, '四月联考', '100002', '数学', 101.5, 150, 31),
 ('918001', 918, 918101, 1, 918503, '五月联考', '100002', '数学', 99, 145, 25);
DELETE FROM ads_datamart_student_list WHERE student_code = '918301';
INSERT INTO ads_datamart_student_list (exam_code, exam_name, exam_start_time, student_code, score_type, subject_code, subject_name, total_score, standard_score, rank_class, rank_school, rank_join, class_beat_rate, school_beat_rate, region_beat_rate) VALUES
 (918501, '三月联考', '2026-03-10 08:00:00', '918301', 1, '100001', '语文', 120, 120, 2, 15, 150, 0.95, 0.90, 0.85),
 (918501, '三月联考', '2026-03-10 08:00:00', '918301', 1, '100002', '数学', 135, 135, 1, 8, 90, 0.98, 0.95, 0.91);
DELETE FROM ads_datamart_student_group_list WHERE student_code = '918301';
INSERT INTO ads_datamart_student_group_list (exam_code, student_code, score_type, school_code, exam_mode, group_subject_code, group_subject_name, total_score, standard_score, rank_class, rank_school, rank_join, class_beat_rate, school_beat_rate, region_beat_rate, is_yx_zh, is_zy_zh) VALUES
 (918501, '918301', 1, '918201', 2, '1', '物化生', 255, 255, 1, 10, 120, 0.97, 0.92, 0.88, 1, 1);
DELETE FROM ads_exam_paper_num_student_info WHERE student_code = '918301';
INSERT INTO ads_exam_paper_num_student_info (school_code, exam_id, student_code, subject_code, subject_name, title_num, title_score, title_get_score, title_score_rate_school, title_score_rate_class, title_score_rate_join, title_score_avg_school, title_score_avg_class, title_score_avg_join) VALUES
 ('918201', 918501, '918301', '100002', '数学', '1', 40, 30, 0.70, 0.72, 0.65, 28, 28.8, 26),
 ('918201', 918501, '918301', '100002', '数学', '2', 110, 99, 0.60, 0.62, 0.55, 66, 68.2, 60.5),
 ('918201', 918501, '918301', '100002', '数学', '13', 12, 9, 0.50, 0.52, 0.45, 6, 6.2, 5.4),
 ('918201', 918501, '918301', '100002', '数学', '14', 12, 12, 0.40, 0.42, 0.35, 4.8, 5, 4.2);
DELETE FROM ads1214_wllsxkbl WHERE school_code = '918201';
INSERT INTO ads1214_wllsxkbl (school_code, exam_id, compare_name, history_people, physics_people) VALUES
 ('918201', 918501, '学校', 0.4000, 0.6000),
 ('918201', 918501, '联盟', 0.3500, 0.6500);
DELETE FROM ads1214_klpmfb WHERE school_code = '918201';
INSERT INTO ads1214_klpmfb (school_code, exam_id, chart_type, ranking_section, num_of_people) VALUES
 ('918201', 918501, 1, '1-100', 20),
 ('918201', 918501, 1, '101-200', 30),
 ('918201', 918501, 2, '1-100', 7);
DELETE FROM ads1214_klpmfb_config WHERE school_code = '918201';
INSERT INTO ads1214_klpmfb_config (school_code, exam_id, chart_type, num_of_people) VALUES
 ('918201', 918501, 1, 45),
 ('918201', 918501, 2, 12);
DELETE FROM ads_jcfx_bjdflmx WHERE school_id = '918201';
INSERT INTO ads_jcfx_bjdflmx (school_id, exam_id, class_id, class_name, subject_code, subject_name, zgtdfl, kgtdfl, pjdfl, question_name1, dfl1, question_name2, dfl2) VALUES
 ('918201', 918501, '918401', '高一1班', '100002', '数学', 0.60, 0.80, 0.70, '1', 0.80, '22', 0.50),
 ('918201', 918501, '918402', '高一2班', '100002', '数学', 0.50, 0.70, 0.60, '1', 0.70, '22', 0.40);
DELETE FROM ads_jcfx_bjdflmx_choose_do WHERE school_id = '918201';
INSERT INTO ads_jcfx_bjdflmx_choose_do (school_id, exam_id, class_id, subject_code, question_id, question_num, dfl) VALUES
 ('918201', 918501, '918401', '100002', '22', '22', 0.45),
 ('918201', 918501, '918401', '100002', '22', '23', 0.55);
DELETE FROM ads_jcfx_bjgxkfstj WHERE exam_id = 918501;
INSERT INTO ads_jcfx_bjgxkfstj (exam_id, exam_mode, school_code, class_id, class_code, class_name, population) VALUES
 (918501, 0, NULL, NULL, NULL, '全体', 300),
 (918501, 0, '918201', NULL, NULL, '分析一中', 100),
 (918501, 0, '918202', NULL, NULL, '分析二中', 200),
 (918501, 0, '918201', '918401', '918401', '高一1班', 50),
 (918501, 0, '918201', '918402', '918402', '高一2班', 50),
 (918501, 0, '918202', '918403', '918403', '高一1班', 200);
DELETE FROM ads_jcfx_xsgxkfsmxjpm WHERE exam_id = 918501;
INSERT INTO ads_jcfx_xsgxkfsmxjpm (exam_id, school_code, class_id, class_code, class_name, student_code, student_name, exam_mode, class_type, group_subject_code, wzh_lk_score, wzh_lk_class_rank, wzh_lk_school_rank, wzh_lk_league_rank) VALUES
 (918501, '918201', '918401', '918401', '高一1班', '918301', '分析甲', 1, 1, 7, 560, 3, 12, 80);
INSERT INTO ads_jcfx_xsgxkfsmxjpm (exam_id, school_code, class_id, class_code, class_name, student_code, student_name, exam_mode, sye_six_league_rank, sye_three_league_rank, sye_four_league_rank) VALUES
 (918501, '918201', '918401', '918401', '高一1班', '918302', '分析乙', 3, 33, 21, 27);
DELETE FROM ads_jcfx_bldtj WHERE exam_id = 918501;
INSERT INTO ads_jcfx_bldtj (exam_id, school_code, data_type, class_id, class_name, subject_code, subject_name, exam_mode, ckrs, school_q10_count, school_q20_count, school_q30_count, league_q10_count, league_q20_count) VALUES
 (918501, '918201', 0, '918401', '高一1班', '100002', '数学', 0, 50, 3, 4, 5, 1, 2),
 (918501, NULL, 1, NULL, '全体', '100002', '数学', 0, 300, 30, 30, 30, 30, 30),
 (918501, '918201', 2, NULL, '分析一中', '100002', '数学', 0, 100, 10, 10, 10, 8, 9);
DELETE FROM ads_jcfx_fsdtj WHERE exam_id = 918501;
INSERT INTO ads_jcfx_fsdtj (exam_id, school_code, data_type, class_id, class_name, subject_code, exam_mode, ckrs, new010_count) VALUES
 (918501, NULL, 1, NULL, '全体', '100002', 0, 300, 9),
 (918501, '918201', 2, NULL, '分析一中', '100002', 0, 100, 4),
 (918501, '918201', 0, '918401', '高一1班', '100002', 0, 50, 2),
 (918501, '918201', 0, '918401', '高一1班', '0', 3, 50, 1),
 (918501, '918202', 0, '918403', '高一1班', '100002', 0, 200, 5);
