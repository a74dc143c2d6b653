-- rows of the databoard tests: school 913001 (and the configured entrance school, and school 913002 with a few rows),
-- school year 913101, grade 11
DELETE FROM ads_cockpit_biz_entrance WHERE school_id IN (913001, 1452978925457248256);
INSERT INTO ads_cockpit_biz_entrance (school_id, school_name, grade_code, exam_id, exam_name, yearterm_id, yeartrem_name) VALUES
 (1452978925457248256, '看板一中', 11, 913501, '三月联考', 913101, '2026学年第一学期'),
 (913001, '看板二中', 11, 913501, '三月联考', 913101, '2026学年第一学期'),
 (913001, '看板二中', 11, 913502, '四月联考', 913101, '2026学年第一学期'),
 (913001, '看板二中', 12, 913503, '高二联考', 913101, '2026学年第一学期');
DELETE FROM ads_cockpit_zy_core WHERE school_id = 913001;
INSERT INTO ads_cockpit_zy_core (school_id, yearterm_id, grade_id, index_code, index_name, day1_index_value, day7_index_value, day30_index_value) VALUES
 (913001, 913101, 11, 1, '作业布置量', '12', '30', '90'),
 (913001, 913101, 11, 2, '出题量', '240', '600', '1800'),
 (913001, 913101, 11, 3, '作业批改量', '10', '28', '85'),
 (913001, 913101, 11, 4, '平均正答率', '75', '73', '70'),
 (913001, 913101, 11, 5, '学生覆盖度', '95', '90', '85'),
 (913001, 913101, 11, 6, '班级覆盖度', '100', '100', '100'),
 (913001, 913101, 11, 7, '老师覆盖度', '80', '80', '78'),
 (913001, 913101, 11, 8, '答题正确数量', '75', '200', '600'),
 (913001, 913101, 11, 9, '答题总人数', '100', '250', '800');
DELETE FROM ads_cockpit_jy_core WHERE school_id = 913001;
INSERT INTO ads_cockpit_jy_core (school_id, yearterm_id, index_code, index_value1_day, yesterday_index_value, index_value7_day, index_value30_day) VALUES
 (913001, 913101, 1, '50', '40', '300', '1200'),
 (913001, 913101, 2, '20', '10', '100', '400'),
 (913001, 913101, 3, '7', '5', '30', '90'),
 (913001, 913101, 4, '9', '6', '40', '150'),
 (913001, 913101, 5, '3', '2', '12', '44');
DELETE FROM ads_cockpit_jsfz_core WHERE school_id = 913001;
INSERT INTO ads_cockpit_jsfz_core (school_id, yearterm_id, year, index_code, index_name, `1_index_value`, `2_index_value`) VALUES
 (913001, 913100, '2025', 1, '教师数量', '100', '5'),
 (913001, 913101, '2026', 1, '教师数量', '120', '20'),
 (913001, 913101, '2026', 2, '平均年龄', '38', '-1'),
 (913001, 913101, '2026', 4, '特级教师', '9', '3'),
 (913001, 913101, '2026', 5, '学生数量', '1800', '100');
DELETE FROM ads_cockpit_ks_core WHERE school_id = 913001;
INSERT INTO ads_cockpit_ks_core (school_id, yearterm_id, grade_id, total_entrance_count, entrance_time, wl_ratio, ls_ratio, avg_entrance, tb_avg_rate, qingbei_avg_rate, yiben_avg_rate, benke_avg_rate, zhuanke_avg_rate, qingbei_pass_count, yiben_pass_count, benke_pass_count) VALUES
 (913001, 913101, 11, 400, 2, 300, 100, 0.5, 0.6, 0.02, 0.3, 0.7, 0.9, 8, 120, 280);
DELETE FROM ads_cockpit_jsfz_xlfb WHERE school_id = 913001;
INSERT INTO ads_cockpit_jsfz_xlfb (school_id, yearterm_id, xl_code, xl_name, xl_value) VALUES
 (913001, 913101, 1, '本科', 90), (913001, 913101, 2, '硕士', 30);
DELETE FROM ads_cockpit_jsfz_zcfb WHERE school_id = 913001;
INSERT INTO ads_cockpit_jsfz_zcfb (school_id, yearterm_id, zc_code, zc_name, zc_value) VALUES
 (913001, 913101, 1, '高级', 40), (913001, 913101, 2, '一级', 60);
DELETE FROM ads_cockpit_jsfz_jsfzfxldt WHERE school_id = 913001;
INSERT INTO ads_cockpit_jsfz_jsfzfxldt (school_id, yearterm_id, zc_code, zc_name, zc_value, zc_value2) VALUES
 (913001, 913101, 1, '继续教育', 12, '10'), (913001, 913101, 4, '论文发表', 5, '3');
DELETE FROM ads_cockpit_jsfz_zcjfqs WHERE school_id = 913001;
INSERT INTO ads_cockpit_jsfz_zcjfqs (school_id, yearterm_id, value, year) VALUES
 (913001, 913101, 4, '2025'), (913001, 913101, 7, '2026');
DELETE FROM ads_cockpit_jsfz_hjqkgl WHERE school_id = 913001;
INSERT INTO ads_cockpit_jsfz_hjqkgl (school_id, yearterm_id, hj_code, hj_name, hj_value) VALUES
 (913001, 913101, 1, '国家级', 1), (913001, 913101, 2, '省级', 3);
DELETE FROM ads_cockpit_jsfz_rzjg WHERE school_id = 913001;
INSERT INTO ads_cockpit_jsfz_rzjg (school_id, yearterm_id, rzjg_code, rzjg_name, value) VALUES
 (913001, 913101, 1, '班主任', 30), (913001, 913101, 2, '教研组长', 10);
DELETE FROM ads_cockpit_jsfz_nljg WHERE school_id = 913001;
INSERT INTO ads_cockpit_jsfz_nljg (school_id, yearterm_id, age_name, value) VALUES
 (913001, 913101, '30岁以下', 30), (913001, 913101, '30-50岁', 90);
DELETE FROM ads_cockpit_jsfz_xbjg WHERE school_id = 913001;
INSERT INTO ads_cockpit_jsfz_xbjg (school_id, yearterm_id, sex_name, value) VALUES
 (913001, 913101, '男', 48), (913001, 913101, '女', 72);
DELETE FROM ads_cockpit_jsfz_rjnx WHERE school_id = 913001;
INSERT INTO ads_cockpit_jsfz_rjnx (school_id, yearterm_id, age_name, value) VALUES
 (913001, 913101, '5年以下', 20), (913001, 913101, '5-15年', 100);
DELETE FROM ads_cockpit_jsfz_szpb WHERE school_id = 913001;
INSERT INTO ads_cockpit_jsfz_szpb (school_id, yearterm_id, subject_code, subject_name, teacher_count) VALUES
 (913001, 913101, 100002, '数学', 14), (913001, 913101, 100001, '语文', 15);
DELETE FROM ads_cockpit_jsfz_jsrkqk WHERE school_id IN (913001, 913002);
INSERT INTO ads_cockpit_jsfz_jsrkqk (school_id, yearterm_id, index_code, count) VALUES
 (913001, 913101, 1, 120), (913001, 913101, 2, 90), (913001, 913101, 3, 60), (913002, 913101, 1, 100), (913002, 913101, 3, 40);
DELETE FROM ads_cockpit_jsfz_xxgxqk WHERE school_id = 913001;
INSERT INTO ads_cockpit_jsfz_xxgxqk (school_id, yearterm_id, period, updated_count, no_update_count) VALUES
 (913001, 913101, '2026-03', 80, 40);
DELETE FROM ads_cockpit_ks_cjfb WHERE school_id = 913001;
INSERT INTO ads_cockpit_ks_cjfb (school_id, yearterm_id, grade_id, subject_code, exam_id, exam_name, on_ascale, num_of_people, full_score, avg_score) VALUES
 (913001, 913101, 11, 100000, 913501, '三月联考', 20, 3, 100, 61.5),
 (913001, 913101, 11, 100000, 913502, '四月联考', 40, 5, 100, 63.5),
 (913001, 913101, 11, 100000, 913502, '四月联考', 80, 7, 100, 63.5),
 (913001, 913101, 11, 100002, 913502, '四月联考', 60, 9, 100, 71.25);
DELETE FROM report_param_config WHERE exam_id IN (913501, 913502);
INSERT INTO report_param_config (exam_id, qingbei_line_score, first_undergraduate_score, second_undergraduate_score) VALUES
 (913502, 90, 70, 50);
DELETE FROM ads_cockpit_ks_jzs_jkpm WHERE school_id = 913001;
INSERT INTO ads_cockpit_ks_jzs_jkpm (school_id, yearterm_id, grade_id, exam_id, exam_name, student_id, student_name, jk_school_rank) VALUES
 (913001, 913101, 11, 913501, '三月联考', 913901, '张三', 1),
 (913001, 913101, 11, 913502, '四月联考', 913902, '李四', 1),
 (913001, 913101, 11, 913502, '四月联考', 913901, '张三', 2);
DELETE FROM ads_cockpit_ks_jzs_bzf WHERE school_id = 913001;
INSERT INTO ads_cockpit_ks_jzs_bzf (school_id, yearterm_id, grade_id, student_id, exam_id, exam_name, subject_name, standard_score) VALUES
 (913001, 913101, 11, 913902, 913501, '三月联考', '数学', 68.5),
 (913001, 913101, 11, 913902, 913502, '四月联考', '数学', 71.0),
 (913001, 913101, 11, 913901, 913502, '四月联考', '数学', 65.0);
DELETE FROM ads_cockpit_ks_xktbl WHERE school_id = 913001;
INSERT INTO ads_cockpit_ks_xktbl (school_id, yearterm_id, grade_id, exam_id, fill_rate, exam_date) VALUES
 (913001, 913101, 11, 913501, 0.8, '2026-03-10'), (913001, 913101, 11, 913502, 0.955, '2026-04-10');
DELETE FROM ads_cockpit_ks_xkwllszb WHERE school_id = 913001;
INSERT INTO ads_cockpit_ks_xkwllszb (school_id, yearterm_id, grade_id, exam_id, physics_people, history_people) VALUES
 (913001, 913101, 11, 913502, 0.6, 0.4);
DELETE FROM ads_cockpit_ks_xkzhrsfb WHERE school_id = 913001;
INSERT INTO ads_cockpit_ks_xkzhrsfb (school_id, yearterm_id, grade_id, exam_id, group_code, group_name, num_of_people) VALUES
 (913001, 913101, 11, 913501, 1, '物化生', 50), (913001, 913101, 11, 913502, 1, '物化生', 55), (913001, 913101, 11, 913502, 2, '史政地', 30);
DELETE FROM ads_cockpit_ks_yxzh WHERE school_id = 913001;
INSERT INTO ads_cockpit_ks_yxzh (school_id, yearterm_id, grade_id, exam_id, exam_name, group_type, class_name, student_name, yx_group_name, yx_league, zy_group_name, zy_league, zdcz) VALUES
 (913001, 913101, 11, 913502, '四月联考', 1, '一班', '张三', '物化生', 10, '物化地', 40, 30),
 (913001, 913101, 11, 913502, '四月联考', 1, '二班', '李四', '史政地', 20, '史政生', 70, 50);
DELETE FROM ads_cockpit_ks_xkgxd WHERE school_id = 913001;
INSERT INTO ads_cockpit_ks_xkgxd (school_id, yearterm_id, grade_id, cutoff_code, exam_id, exam_name, subject_code, subject_name, contribution_degree) VALUES
 (913001, 913101, 11, '1', 913501, '三月联考', 100002, '数学', 0.1234),
 (913001, 913101, 11, '1', 913502, '四月联考', 100002, '数学', 0.2),
 (913001, 913101, 11, '2', 913502, '四月联考', 100002, '数学', 0.5);
DELETE FROM ads_cockpit_ks_xkgxdpm WHERE school_id = 913001;
INSERT INTO ads_cockpit_ks_xkgxdpm (school_id, yearterm_id, grade_id, cutoff_code, subject_code, subject_name, contribution_degree) VALUES
 (913001, 913101, 11, '1', 100002, '数学', 0.2), (913001, 913101, 11, '1', 100001, '语文', 0.15),
 (913001, 913101, 11, '1', 100003, '物理', 0.1), (913001, 913101, 11, '1', 100004, '化学', 0.05);
DELETE FROM ads_cockpit_ks_jxzlpj WHERE school_id = 913001;
INSERT INTO ads_cockpit_ks_jxzlpj (school_id, yearterm_id, grade_id, subject_code, exam_id, exam_name, class_id, class_name, subject_teach_teacher_name, avg_score, nj_avg_score) VALUES
 (913001, 913101, 11, 100001, 913502, '四月联考', 913801, '一班', '王老师', 101.5, 98.0),
 (913001, 913101, 11, 100001, 913502, '四月联考', 913802, '二班', '赵老师', 94.5, 98.0);
DELETE FROM ads_cockpit_ks_brxk WHERE school_id = 913001;
INSERT INTO ads_cockpit_ks_brxk (school_id, yearterm_id, grade_id, exam_id, exam_name, subject_name, class_name, diff_avg) VALUES
 (913001, 913101, 11, 913502, '四月联考', '数学', '一班', -5.126), (913001, 913101, 11, 913502, '四月联考', '数学', '二班', -1.5),
 (913001, 913101, 11, 913502, '四月联考', '物理', '一班', -2.0);
DELETE FROM ads_quest_kn WHERE school_id = 913001;
INSERT INTO ads_quest_kn (school_id, yearterm_id, subject_name, total_kn, covered_kn, covered_kn_rate) VALUES
 (913001, 913101, '数学', 200, 150, 0.75);
DELETE FROM ads_quest_repository WHERE school_id = 913001;
INSERT INTO ads_quest_repository (school_id, yearterm_id, sub_source, total_count) VALUES
 (913001, 913101, 'SELF', 100), (913001, 913101, 'TEXTBOOK', 300), (913001, 913101, 'EXAM', 500), (913001, 913101, 'OTHER', 100);
DELETE FROM ads_quest_ex_count WHERE school_id = 913001;
INSERT INTO ads_quest_ex_count (school_id, yearterm_id, grade_code, subject_code, exam_type, ex_paper_count, number_of_ex, total_in_school) VALUES
 (913001, 913101, '11', '100002', 'WEEK', 6, 300, 400), (913001, 913101, '11', '100002', 'MONTH', 2, 380, 400);
DELETE FROM ads_quest_ex_correct WHERE school_id = 913001;
INSERT INTO ads_quest_ex_correct (id, school_id, yearterm_id, grade_code, subject_code, exam_type, correct_rate) VALUES
 (913002, 913001, 913101, '11', '100002', 'WEEK', 0.68), (913001, 913001, 913101, '11', '100002', 'WEEK', 0.61);
DELETE FROM ads_quest_his_hardness WHERE subject_code = '913002';
INSERT INTO ads_quest_his_hardness (subject_code, is_science, entrace_ex_year, hard_rate) VALUES
 ('913002', 1, 2025, 0.58), ('913002', 1, 2024, 0.55);
DELETE FROM ads_quest_his_kn_distribute WHERE subject_code = '913002';
INSERT INTO ads_quest_his_kn_distribute (subject_code, is_science, entrace_ex_year, kn_name, kn_rate) VALUES
 ('913002', 1, 2025, '函数', 0.125), ('913002', 1, 2024, '数列', 0.1);
DELETE FROM ads_quest_classic WHERE school_id = 913001;
INSERT INTO ads_quest_classic (school_id, yearterm_id, grade_code, repository_type, classic_count) VALUES
 (913001, 913101, '11', 'NOMAL', 600), (913001, 913101, '11', 'TOP', 300), (913001, 913101, '11', 'TEACHER', 100);
DELETE FROM ads_quest_classic_exercises WHERE school_id = 913001;
INSERT INTO ads_quest_classic_exercises (school_id, yearterm_id, grade_code, subject_code, class_name, total_count, exercised_count) VALUES
 (913001, 913101, '11', '100002', '1', 50, 40);
DELETE FROM ads_cockpit_jy_zyfb WHERE school_id = 913001;
INSERT INTO ads_cockpit_jy_zyfb (school_id, yearterm_id, subject_code, subject_name, resource_name, resource_count) VALUES
 (913001, 913101, 100002, '数学', '课件', 30), (913001, 913101, 100002, '数学', '试卷', 20), (913001, 913101, 100001, '语文', '课件', 10);
DELETE FROM ads_cockpit_jy_zyscqk WHERE school_id IN (913001, 913002);
INSERT INTO ads_cockpit_jy_zyscqk (school_id, yearterm_id, week_start_date, subject_code, subject_name, add_resource_value, resource_value) VALUES
 (913001, 913101, DATE_SUB(CURDATE(), INTERVAL WEEKDAY(CURDATE()) + 7 DAY), 100002, '数学', 40, 0.5),
 (913001, 913101, DATE_SUB(CURDATE(), INTERVAL WEEKDAY(CURDATE()) DAY), 100002, '数学', 50, 0.6),
 (913002, 913101, DATE_SUB(CURDATE(), INTERVAL WEEKDAY(CURDATE()) + 7 DAY), 100002, '数学', 0, 0),
 (913002, 913101, DATE_SUB(CURDATE(), INTERVAL WEEKDAY(CURDATE()) DAY), 100002, '数学', 10, 0.1);
DELETE FROM ads_cockpit_jy_jszygxzb WHERE school_id = 913001;
INSERT INTO ads_cockpit_jy_jszygxzb (school_id, yearterm_id, resource_teacher_type_code, resource_no_teacher_count) VALUES
 (913001, 913101, 1, 30), (913001, 913101, 2, 90);
DELETE FROM ads_cockpit_jy_jszygxqjfb WHERE school_id = 913001;
INSERT INTO ads_cockpit_jy_jszygxqjfb (school_id, yearterm_id, resource_section, resource_teacher_count) VALUES
 (913001, 913101, '1-10', 25), (913001, 913101, '10以上', 5);
DELETE FROM ads_cockpit_jy_zylyzb WHERE school_id = 913001;
INSERT INTO ads_cockpit_jy_zylyzb (school_id, yearterm_id, resource_share_type_code, resource_share_count) VALUES
 (913001, 913101, 1, 60), (913001, 913101, 2, 40);
DELETE FROM ads_cockpit_jy_zyjsgxxq WHERE school_id = 913001;
INSERT INTO ads_cockpit_jy_zyjsgxxq (school_id, yearterm_id, subject_code, subject_name, teacher_name, resource_value) VALUES
 (913001, 913101, 100002, '数学', '王老师', 12), (913001, 913101, 100002, '数学', '赵老师', 7), (913001, 913101, 100001, '语文', '钱老师', 9);
DELETE FROM ads_cockpit_jy_jyzyyyqk WHERE school_id = 913001;
INSERT INTO ads_cockpit_jy_jyzyyyqk (school_id, yearterm_id, period, resource_dow_count, resource_put_count) VALUES
 (913001, 913101, DATE_SUB(CURDATE(), INTERVAL WEEKDAY(CURDATE()) DAY), 45, 60);
DELETE FROM ads_cockpit_jy_jssszihyd WHERE school_id = 913001;
INSERT INTO ads_cockpit_jy_jssszihyd (school_id, yearterm_id, start_week_date, retrieve_count) VALUES
 (913001, 913101, DATE_SUB(CURDATE(), INTERVAL WEEKDAY(CURDATE()) DAY), 6);
DELETE FROM ads_cockpit_jy_jtbktjqk WHERE school_id = 913001;
INSERT INTO ads_cockpit_jy_jtbktjqk (school_id, yearterm_id, prepare_lessons_count, subject_code, subject_name) VALUES
 (913001, 913101, 8, 100002, '数学');
DELETE FROM ads_cockpit_jy_xzrb WHERE school_id = 913001;
INSERT INTO ads_cockpit_jy_xzrb (school_id, yearterm_id, period, download_name, download_value, teacher_name) VALUES
 (913001, 913101, 1, '函数复习课件', 33, '王老师'), (913001, 913101, 2, '月度课件', 99, '赵老师');
DELETE FROM ads_cockpit_jy_ssph WHERE school_id = 913001;
INSERT INTO ads_cockpit_jy_ssph (school_id, yearterm_id, period, select_name, select_value) VALUES
 (913001, 913101, 1, '导数', 21), (913001, 913101, 1, '数列', 13);
DELETE FROM ads_cockpit_zy_glyj WHERE school_id = 913001;
INSERT INTO ads_cockpit_zy_glyj (school_id, yearterm_id, grade_id, period_code, is_enable, index_name, period_name, index1_value, index2_value, index3_value, index1_normal_sort_value) VALUES
 (913001, 913101, 11, 1, '1', '作业落实', '本周', '90', '80', '70', '1'),
 (913001, 913101, 11, 1, '0', '作业效果', '本周', '10', '10', '10', '9');
DELETE FROM ads_cockpit_zy_bjzylsqk WHERE school_id = 913001;
INSERT INTO ads_cockpit_zy_bjzylsqk (school_id, yearterm_id, grade_id, period_code, is_enable, class_name, subject_name, bj_assign_count, bj_assign_proprotion, bj_submit_count, bj_submit_proprotion, bj_check_count, bj_check_proprotion, nj_assign_count) VALUES
 (913001, 913101, 11, 1, '1', '2', '数学', '10', '0.5', '9', '0.9', '8', '0.8', '20'),
 (913001, 913101, 11, 1, '1', '1', '数学', '10', '0.5', '7', '0.7', '6', '0.6', '20');
DELETE FROM ads_cockpit_zy_xkzylsqk WHERE school_id = 913001;
INSERT INTO ads_cockpit_zy_xkzylsqk (school_id, yearterm_id, grade_id, period_code, is_enable, subject_name, subject_assign_count, subject_assign_proprotion, subject_submit_count, subject_submit_proprotion, subject_check_count, subject_check_proprotion, nj_assign_count) VALUES
 (913001, 913101, 11, 1, '1', '数学', '20', '1', '16', '0.8', '14', '0.7', '20');
DELETE FROM ads_cockpit_zy_bjjyfszylsqk WHERE school_id = 913001;
INSERT INTO ads_cockpit_zy_bjjyfszylsqk (school_id, yearterm_id, grade_id, period_code, class_name, subject_name, push_topic_count, accomplish_count, proprotion) VALUES
 (913001, 913101, 11, 1, '1', '数学', 10, 6, '0.6');
DELETE FROM ads_cockpit_zy_xkjyfszylsqk WHERE school_id = 913001;
INSERT INTO ads_cockpit_zy_xkjyfszylsqk (school_id, yearterm_id, grade_id, period_code, class_name, subject_name, push_topic_count, accomplish_count, proprotion) VALUES
 (913001, 913101, 11, 1, NULL, '数学', 10, 5, '0.5'), (913001, 913101, 11, 1, NULL, '物理', 10, 7, '0.7');
DELETE FROM ads_cockpit_zy_zsdfgqk WHERE school_id = 913001;
INSERT INTO ads_cockpit_zy_zsdfgqk (school_id, yearterm_id, grade_id, subject_name, cover_count, cover_proprotion, have_to_learn_count) VALUES
 (913001, 913101, 11, '数学', 120, 0.6, 200);
DELETE FROM ads_cockpit_zy_xkzsdzwqk WHERE school_id = 913001;
INSERT INTO ads_cockpit_zy_xkzsdzwqk (school_id, yearterm_id, grade_id, subject_name, have_to_learn_proprotion) VALUES
 (913001, 913101, 11, '数学', 0.72);
DELETE FROM ads_cockpit_zy_zsdzwfx WHERE school_id = 913001;
INSERT INTO ads_cockpit_zy_zsdzwfx (school_id, yearterm_id, grade_id, subject_id, subject_name, knowledge_point_name, class_name, have_to_learn_proprotion) VALUES
 (913001, 913101, 11, 100002, '数学', '函数_图像', '2', 0.81), (913001, 913101, 11, 100002, '数学', '函数_图像', '1', 0.6543);
DELETE FROM ads_cockpit_zy_class_rank WHERE school_id = 913001;
INSERT INTO ads_cockpit_zy_class_rank (school_id, yearterm_id, type, subject_code, class_name, kn_master_rate, similar_exercise_total, similar_exercise_completed, similar_exercise_correct) VALUES
 (913001, 913101, 1, '100002', '1', 0.7, 12, 9, 7), (913001, 913101, 1, '100002', '2', 0.9, 10, 10, 9);
DELETE FROM ads_cockpit_zy_kn_rank WHERE school_id = 913001;
INSERT INTO ads_cockpit_zy_kn_rank (school_id, yearterm_id, type, subject_code, kn_name, kn_master_rate, similar_exercise_total, similar_exercise_completed, similar_exercise_correct) VALUES
 (913001, 913101, 1, '100002', '函数', 0.5, 12, 9, 7), (913001, 913101, 1, '100002', '数列', 0.8, 4, 4, 4);
