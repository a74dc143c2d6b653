-- The program's schema: every table that a built entity or mapper uses, in its plainest form.
-- Applied by .ci/run, the README and the tests; each statement may run again on a schema that has it.
SET NAMES utf8mb4;

-- == user centre (024-030) ==
CREATE TABLE IF NOT EXISTS uc_sys_edu_stage (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME, updated_time DATETIME,
  name VARCHAR(64), code VARCHAR(64), alias VARCHAR(64), is_usual VARCHAR(64), max_grade INT
);
CREATE TABLE IF NOT EXISTS uc_sys_edu_stage_grade (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME, updated_time DATETIME,
  stage_id BIGINT, grade_id INT
);
CREATE TABLE IF NOT EXISTS uc_sys_edu_stage_subject (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME, updated_time DATETIME,
  stage_id BIGINT, subject_id BIGINT
);
CREATE TABLE IF NOT EXISTS uc_sys_edu_subject (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME, updated_time DATETIME,
  name VARCHAR(64), code VARCHAR(64), stage_id BIGINT, type VARCHAR(64)
);
-- == end of user centre ==

-- == question bank (001, 009, 011) ==
-- == end of question bank ==

-- == exam papers (008 with 003, 006, 010, 012, 014, 018) ==
CREATE TABLE IF NOT EXISTS exam_kemu_draw (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  draw_status bigint,
  user_code bigint,
  subject_code varchar(255),
  subject_name varchar(255),
  user_name varchar(255),
  draw_time datetime,
  tagging_state bigint,
  exam_paper_id bigint
);
CREATE TABLE IF NOT EXISTS exam_paper_audit (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  paper_id bigint,
  audit_id bigint,
  audit_type smallint,
  audit_pass tinyint(1),
  audit_user_id bigint,
  audit_user_name varchar(255),
  audit_time datetime,
  del_flag tinyint(1) NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS exam_paper_audit_reason_desc (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  audit_id bigint,
  reason_description varchar(255),
  del_flag tinyint(1) NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS exam_paper_audit_rejected_type (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  audit_id bigint,
  reason_type smallint,
  del_flag tinyint(1) NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS exam_paper_audit_subject (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  audit_id bigint,
  subject_code bigint,
  subject_name varchar(255),
  del_flag tinyint(1) NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS exam_paper (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exam_paper_name varchar(255),
  xueduan_code varchar(255),
  xueduan_name varchar(255),
  grade_code varchar(255),
  grade_name varchar(255),
  kemu_code varchar(255),
  kemu_name varchar(255),
  gmt_create datetime,
  create_user bigint,
  create_name varchar(255),
  gmt_modified datetime,
  update_user bigint,
  update_name varchar(255),
  del_flag tinyint(1) NOT NULL DEFAULT 0,
  paper_id bigint,
  apply_year date,
  paper_file_id bigint,
  school_id bigint,
  school_name varchar(255),
  ruku_time datetime,
  ruku_state tinyint(1),
  shangjia_state tinyint(1),
  luti_state tinyint,
  skip_luti tinyint(1),
  tagging_state tinyint,
  luti_finish_time datetime,
  create_account varchar(255),
  term_code tinyint,
  exam_gaokao_type_id bigint,
  exam_source varchar(255),
  precise_teach tinyint(1),
  recommend_question tinyint(1),
  paper_name_full_external varchar(255),
  paper_name_external_abbr varchar(255),
  belong_tiku smallint,
  visible_range smallint,
  exam_paper_source_type smallint,
  mark_team smallint,
  paper_status smallint
);
CREATE TABLE IF NOT EXISTS exam_paper_file (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  paper_id bigint,
  file_id bigint,
  file_name varchar(255),
  file_type tinyint,
  oss_file_name varchar(255),
  del_flag tinyint(1) NOT NULL DEFAULT 0,
  gmt_create datetime,
  create_user bigint,
  create_name varchar(255),
  gmt_modified datetime,
  update_user bigint,
  update_name varchar(255)
);
CREATE TABLE IF NOT EXISTS exam_paper_gaokao_type_area (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exam_gaokao_type_id bigint,
  exam_gaokao_type_name varchar(255),
  province_id bigint,
  city_id bigint,
  district_county_id bigint,
  district_county_name varchar(255)
);
CREATE TABLE IF NOT EXISTS exam_paper_gaokao_type (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  gaokao_type_name varchar(255)
);
CREATE TABLE IF NOT EXISTS exam_paper_op_log (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  paper_id bigint,
  op_type varchar(255),
  op_name varchar(255),
  gmt_create datetime,
  create_user bigint,
  create_name varchar(255),
  del_flag tinyint(1) NOT NULL DEFAULT 0,
  user_account bigint,
  op_record_id bigint,
  modify_range varchar(255)
);
CREATE TABLE IF NOT EXISTS exam_paper_school (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  paper_id bigint,
  school_id bigint,
  school_name varchar(255),
  type smallint,
  del_flag tinyint(1) NOT NULL DEFAULT 0,
  gmt_create datetime,
  create_user bigint,
  create_name varchar(255),
  gmt_modified datetime,
  update_user bigint,
  update_name varchar(255)
);
CREATE TABLE IF NOT EXISTS exam_paper_structure (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  paper_id bigint,
  structure_id bigint,
  question_no int,
  subject_code varchar(255),
  subject_name varchar(255),
  question_type_code varchar(255),
  question_type_name varchar(255),
  score decimal(10,2),
  gmt_create datetime,
  create_user bigint,
  create_name varchar(255),
  gmt_modified datetime,
  update_user bigint,
  update_name varchar(255),
  del_flag tinyint(1) NOT NULL DEFAULT 0,
  question_id bigint,
  tagging_state tinyint(1),
  question_is_edit tinyint(1),
  composite_flag int
);
CREATE TABLE IF NOT EXISTS exam_paper_structure_recommend (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  paper_id bigint,
  original_structure_id bigint,
  recommend_structure_id bigint,
  question_no int,
  subject_code varchar(255),
  subject_name varchar(255),
  question_type_code varchar(255),
  question_type_name varchar(255),
  gmt_create datetime,
  create_user bigint,
  create_name varchar(255),
  gmt_modified datetime,
  update_user bigint,
  update_name varchar(255),
  del_flag tinyint(1) NOT NULL DEFAULT 0,
  question_id bigint,
  tagging_state tinyint(1),
  question_is_edit tinyint(1),
  composite_flag int
);
CREATE TABLE IF NOT EXISTS exam_paper_structure_sub (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  parent_structure_id bigint,
  question_no int,
  subject_code varchar(255),
  subject_name varchar(255),
  question_type_code varchar(255),
  question_type_name varchar(255),
  score decimal(10,2),
  gmt_create datetime,
  create_user bigint,
  create_name varchar(255),
  gmt_modified datetime,
  update_user bigint,
  update_name varchar(255),
  del_flag tinyint(1) NOT NULL DEFAULT 0,
  question_id bigint,
  tagging_state smallint
);
CREATE TABLE IF NOT EXISTS exam_paper_structure_sub_recommend (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  parent_recommend_structure_id bigint,
  question_no int,
  subject_code varchar(255),
  subject_name varchar(255),
  question_type_code varchar(255),
  question_type_name varchar(255),
  gmt_create datetime,
  create_user bigint,
  create_name varchar(255),
  gmt_modified datetime,
  update_user bigint,
  update_name varchar(255),
  del_flag tinyint(1) NOT NULL DEFAULT 0,
  question_id bigint,
  tagging_state smallint
);
CREATE TABLE IF NOT EXISTS exam_paper_textbook (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  paper_id bigint,
  subject_code varchar(255),
  subject_name varchar(255),
  textbook_code varchar(255),
  textbook_name varchar(255),
  volume_code varchar(255),
  volume_name varchar(255),
  del_flag tinyint(1) NOT NULL DEFAULT 0,
  gmt_create datetime,
  create_user bigint,
  create_name varchar(255),
  gmt_modified datetime,
  update_user bigint,
  update_name varchar(255)
);
CREATE TABLE IF NOT EXISTS exam_paper_type (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  paper_id bigint,
  paper_type_code varchar(255),
  paper_type_name varchar(255),
  del_flag tinyint(1) NOT NULL DEFAULT 0,
  gmt_create datetime,
  create_user bigint,
  create_name varchar(255),
  gmt_modified datetime,
  update_user bigint,
  update_name varchar(255)
);
CREATE TABLE IF NOT EXISTS exam_structure_elective_required (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  paper_id bigint,
  question_no int,
  elective_or_required tinyint,
  elective_value varchar(255),
  del_flag tinyint(1) NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS kemu (
  kemu_code varchar(255),
  xueduan_code varchar(255),
  kemu_name varchar(255)
);
CREATE TABLE IF NOT EXISTS kemu_subject (
  id bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  kemu_code varchar(255),
  subject_code varchar(255)
);
-- the juanku-business stand-in (stubs/): the applicable areas of a paper
CREATE TABLE IF NOT EXISTS exam_paper_applicable_area (
  paper_id bigint,
  area_id bigint
);
-- == end of exam papers ==

-- == exam analysis (002, 016, 021) ==
-- == end of exam analysis ==

-- == databoard (013, 015 and the 002 dashboard services) ==
-- == end of databoard ==

-- == courses (004) ==
CREATE TABLE IF NOT EXISTS tc_course (
    id BIGINT NOT NULL PRIMARY KEY,
    data_id BIGINT,
    del_flag VARCHAR(2),
    created_time DATETIME,
    updated_time DATETIME,
    course_name VARCHAR(255),
    course_type VARCHAR(32),
    course_num VARCHAR(64),
    school_year BIGINT,
    school_term BIGINT,
    subject_id BIGINT,
    term_id BIGINT,
    school_id BIGINT,
    advise_grade VARCHAR(64),
    advise_number_min INT,
    advise_number_max INT,
    cover VARCHAR(512),
    introduce TEXT,
    target TEXT,
    class_section INT,
    class_hour INT,
    price DECIMAL(10, 2),
    audition VARCHAR(255),
    if_consumables VARCHAR(8),
    material_info TEXT,
    equipment_info TEXT,
    arrange_info TEXT,
    special_declaration TEXT,
    audit_status VARCHAR(8),
    shelf_status VARCHAR(8),
    audit_person_id BIGINT,
    audit_time DATETIME
);
CREATE TABLE IF NOT EXISTS tc_course_outline (
    id BIGINT NOT NULL PRIMARY KEY,
    data_id BIGINT,
    del_flag VARCHAR(2),
    created_time DATETIME,
    updated_time DATETIME,
    course_id BIGINT,
    outline_name VARCHAR(255),
    outline_content TEXT,
    sort INT
);
CREATE TABLE IF NOT EXISTS tc_course_match_tech (
    id BIGINT NOT NULL PRIMARY KEY,
    data_id BIGINT,
    del_flag VARCHAR(2),
    created_time DATETIME,
    updated_time DATETIME,
    course_id BIGINT,
    teacher_id BIGINT,
    teacher_name VARCHAR(64)
);
-- == end of courses ==

-- == messages (028) ==
-- == end of messages ==
