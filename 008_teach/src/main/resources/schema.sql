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
CREATE TABLE IF NOT EXISTS uc_school (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME, updated_time DATETIME,
  name VARCHAR(128), code VARCHAR(64), alias VARCHAR(128), region VARCHAR(255), logo_path VARCHAR(255), rank_code INT, type VARCHAR(16),
  stage_id VARCHAR(255), ascription VARCHAR(64), area_id BIGINT, edu_duration_id BIGINT, state VARCHAR(8), properties VARCHAR(8),
  is_school VARCHAR(8), is_demonstrate VARCHAR(8), is_virtual_school VARCHAR(8)
);
CREATE TABLE IF NOT EXISTS uc_school_scene_file (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME, updated_time DATETIME,
  school_id BIGINT, file_path VARCHAR(255), file_name VARCHAR(255), file_original_name VARCHAR(255), file_type VARCHAR(32), file_order INT
);
CREATE TABLE IF NOT EXISTS uc_class_info (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME, updated_time DATETIME,
  name VARCHAR(64), code VARCHAR(64), school_id BIGINT, grade_id INT, session_id INT, sn INT, alias VARCHAR(64), classes_type INT
);
CREATE TABLE IF NOT EXISTS uc_class_course_info (
  id BIGINT PRIMARY KEY, class_id BIGINT, school_id BIGINT, stage_id INT, grade_code INT, subject_code VARCHAR(64), session_id INT,
  teacher_user_id BIGINT, created_by VARCHAR(64), update_by VARCHAR(64), revision INT, delete_flag INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS uc_org_business_line_mapping (
  id BIGINT PRIMARY KEY, org_id BIGINT, org_type INT, business_line INT, parent_org_id BIGINT, parent_org_type INT,
  create_by VARCHAR(64), create_time DATETIME, update_by VARCHAR(64), update_time DATETIME, delete_flag TINYINT(1) DEFAULT 0
);
CREATE TABLE IF NOT EXISTS uc_org_mapping (
  id BIGINT PRIMARY KEY, parent_org_id BIGINT, parent_org_type INT, child_org_id BIGINT, child_org_type INT,
  create_by VARCHAR(64), create_time DATETIME, update_by VARCHAR(64), update_time DATETIME, delete_flag TINYINT(1) DEFAULT 0
);
CREATE TABLE IF NOT EXISTS uc_sys_edu_session (
  session_id BIGINT PRIMARY KEY, session_name VARCHAR(64), delete_flag VARCHAR(8) DEFAULT '0'
);
CREATE TABLE IF NOT EXISTS uc_sys_area (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME, updated_time DATETIME,
  code VARCHAR(64), name VARCHAR(128), full_name VARCHAR(255), parent_id BIGINT, tree_path VARCHAR(255), grade INT, rank_code INT, is_enable VARCHAR(8)
);
CREATE TABLE IF NOT EXISTS uc_business_import_task (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME, updated_time DATETIME,
  name VARCHAR(255), execute_person VARCHAR(64), execute_state VARCHAR(8), execute_result VARCHAR(8), error_file_url VARCHAR(512)
);
CREATE TABLE IF NOT EXISTS uc_business_examiner_authority (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME DEFAULT CURRENT_TIMESTAMP, updated_time DATETIME,
  name VARCHAR(64), code VARCHAR(64), parent_id BIGINT, level INT, sort INT, remark VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS uc_platform_permission_point (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME DEFAULT CURRENT_TIMESTAMP, updated_time DATETIME,
  name VARCHAR(64), tag VARCHAR(64), platform_code VARCHAR(16), status VARCHAR(8), remark VARCHAR(255), parent_id BIGINT
);
CREATE TABLE IF NOT EXISTS uc_platform_role (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME DEFAULT CURRENT_TIMESTAMP, updated_time DATETIME,
  name VARCHAR(64), tag VARCHAR(64), platform_code VARCHAR(16), status VARCHAR(8), remark VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS uc_platform_role_permission_point (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME DEFAULT CURRENT_TIMESTAMP, updated_time DATETIME,
  role_id BIGINT, permission_point_id BIGINT
);
CREATE TABLE IF NOT EXISTS uc_platform_user_role (
  id BIGINT PRIMARY KEY, data_id BIGINT, del_flag VARCHAR(8) DEFAULT '0', created_time DATETIME DEFAULT CURRENT_TIMESTAMP, updated_time DATETIME,
  user_id BIGINT, role_id BIGINT
);
-- == end of user centre ==

-- == question bank (001, 009, 011) ==
CREATE TABLE IF NOT EXISTS tk_question (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  parent_question_number BIGINT,
  term_code BIGINT,
  subject_code BIGINT,
  question_type_code BIGINT,
  question_template_code BIGINT,
  composite_flag INT,
  composite_no INT,
  ascription INT,
  input_mode INT,
  difficulty_code BIGINT,
  question_classification INT DEFAULT 1,
  question_source INT,
  create_id BIGINT,
  create_name VARCHAR(500),
  update_id BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_status (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  question_status INT,
  label_status INT,
  audit_status INT,
  putaway_status INT DEFAULT 0,
  approved_time DATETIME,
  put_time DATETIME,
  off_time DATETIME,
  citations BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);
-- a status row written without a shelf status (the split import) is off the shelf, as its index document says
ALTER TABLE tk_question_status ALTER COLUMN putaway_status SET DEFAULT 0;

CREATE TABLE IF NOT EXISTS tk_question_content_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  content_type_code VARCHAR(500),
  content TEXT,
  content_text TEXT,
  option_id BIGINT,
  picture_flag TINYINT(1),
  audio_url VARCHAR(500),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_option (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  option_value VARCHAR(500),
  correct_flag TINYINT(1),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_knowledge_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  knowledge_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_subjet_quality_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  subjet_quality_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_chapter_relete (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  chapter_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_quesiton_source_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  quesiton_source_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_year_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  particular_year VARCHAR(500),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_user_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  question_number BIGINT,
  type INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_label_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  label_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_area_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  package_number BIGINT,
  question_number BIGINT,
  area_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_content_extend (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_content_id BIGINT,
  content TEXT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_operate_log (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  module INT,
  operate_type INT,
  operator_user_id BIGINT,
  operator_user_name VARCHAR(500),
  reject_reason VARCHAR(500),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_new_label_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  label_type INT,
  label_id BIGINT,
  label_version BIGINT,
  lable_alternate_field1 VARCHAR(500),
  lable_alternate_field2 VARCHAR(500),
  creator_id BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_package (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  package_number BIGINT,
  package_name VARCHAR(500),
  isbn_code VARCHAR(500),
  term_id BIGINT,
  grade_id BIGINT,
  subject_id BIGINT,
  question_file_page VARCHAR(500),
  question_file_picture_page INT,
  answer_file_page VARCHAR(500),
  answer_file_picture_page INT,
  start_path VARCHAR(500),
  creator_id BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);
-- the question PDF a package is made from (PackageCreateRequest.questionFile, the homework API's questionFilePath)
ALTER TABLE tk_question_package ADD COLUMN IF NOT EXISTS question_file VARCHAR(500);

CREATE TABLE IF NOT EXISTS tk_question_package_status (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  package_number BIGINT,
  group_number BIGINT,
  template_number BIGINT,
  coordinate_number BIGINT,
  type INT,
  status INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_package_template (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  template_number BIGINT,
  package_number BIGINT,
  group_number BIGINT,
  template_type INT,
  page_number VARCHAR(500),
  file_path VARCHAR(500),
  listing_status INT,
  recording_status INT,
  serial_number INT,
  creator_id BIGINT,
  finish_time DATETIME,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_package_group (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  group_number BIGINT,
  package_number BIGINT,
  serial_number INT,
  group_type INT,
  page_number VARCHAR(500),
  template_numbers VARCHAR(500),
  pave_path VARCHAR(500),
  pave_status TINYINT(1),
  creator_id BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_package_title_history (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  type INT,
  title VARCHAR(500),
  create_id BIGINT,
  school_code VARCHAR(500),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_coordinate_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  coordinate_number BIGINT,
  package_number BIGINT,
  group_number BIGINT,
  template_number BIGINT,
  template_question_number VARCHAR(500),
  parent_template_question_number VARCHAR(500),
  coordinate_type INT,
  question_number BIGINT,
  relate_type INT,
  last_template_number BIGINT,
  last_template_number_extend BIGINT,
  next_template_number BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);
-- the cut coordinates and their real question numbers (the question cutting of 011 QuestionCutController)
ALTER TABLE tk_question_coordinate_relate ADD COLUMN IF NOT EXISTS coordinate TEXT, ADD COLUMN IF NOT EXISTS parent_title VARCHAR(500),
  ADD COLUMN IF NOT EXISTS real_question_number_prefix VARCHAR(500), ADD COLUMN IF NOT EXISTS real_question_number INT;

CREATE TABLE IF NOT EXISTS tk_task_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  task_number BIGINT,
  package_number BIGINT,
  group_number BIGINT,
  template_number BIGINT,
  coordinate_number BIGINT,
  task_type INT,
  task_status INT,
  creator_id BIGINT,
  operator_user_id BIGINT,
  reject_reason VARCHAR(500),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_chapter (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  chapter_name VARCHAR(500),
  parten_code BIGINT,
  term_code BIGINT,
  subject_code BIGINT,
  textbook_code BIGINT,
  volume_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_dictionary (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  dictionary_name VARCHAR(500),
  dictionary_type INT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_exam (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  quality_name VARCHAR(500),
  term_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_knowledge (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  knowledge_name VARCHAR(500),
  parten_code BIGINT,
  level INT,
  sort_code BIGINT,
  term_code BIGINT,
  subject_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_question_template (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  template_name VARCHAR(500),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_question_type (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  question_name VARCHAR(500),
  term_code BIGINT,
  subject_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_question_type_template (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_type_code BIGINT,
  template_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_subject_quality (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  quality_name VARCHAR(500),
  subject_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag TINYINT(1) DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_textbook (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  textbook_name VARCHAR(500),
  term_code BIGINT,
  subject_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_volume (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  volume_name VARCHAR(500),
  term_code BIGINT,
  subject_code BIGINT,
  textbook_code BIGINT,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  delete_flag INT DEFAULT 0
);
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
CREATE TABLE IF NOT EXISTS ads1214_klpmfb (
    chart_type INT,
    num_of_people DECIMAL(20,4),
    ranking_section VARCHAR(64),
    school_code VARCHAR(64),
    exam_id BIGINT
);
CREATE TABLE IF NOT EXISTS ads1214_klpmfb_config (
    chart_type INT,
    num_of_people DECIMAL(20,4),
    school_code VARCHAR(64),
    exam_id BIGINT
);
CREATE TABLE IF NOT EXISTS ads1214_wllsxkbl (
    compare_name VARCHAR(64),
    history_people DECIMAL(20,4),
    physics_people DECIMAL(20,4),
    school_code VARCHAR(64),
    exam_id BIGINT
);
CREATE TABLE IF NOT EXISTS ads_cyfx_bj_class_group_subject_info (
    avg_score_clasch_diff DECIMAL(20,4),
    avg_score_class DECIMAL(20,4),
    avg_score_join DECIMAL(20,4),
    avg_score_school DECIMAL(20,4),
    class_code BIGINT,
    class_name VARCHAR(64),
    exam_code BIGINT,
    exam_name VARCHAR(64),
    group_subject_code VARCHAR(64),
    group_subject_name VARCHAR(64),
    standard_score DECIMAL(20,4),
    take_exam_num INT,
    exam_mode INT,
    subject_code VARCHAR(64),
    grade_code BIGINT,
    paper_type INT,
    school_code BIGINT,
    two_choose_one_code VARCHAR(64),
    class_type INT,
    three_one_two_subject_code VARCHAR(64),
    class_mode INT
);
CREATE TABLE IF NOT EXISTS ads_cyfx_bj_class_subject_info (
    avg_score_clasch_diff DECIMAL(20,4),
    avg_score_class DECIMAL(20,4),
    avg_score_join DECIMAL(20,4),
    avg_score_school DECIMAL(20,4),
    class_code BIGINT,
    class_mode INT,
    class_name VARCHAR(64),
    class_type INT,
    id BIGINT,
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    take_exam_num INT,
    exam_id BIGINT,
    exam_mode INT,
    grade_code BIGINT,
    paper_type INT,
    school_code BIGINT,
    two_choose_one_code VARCHAR(64),
    exam_code BIGINT,
    three_one_two_subject_code VARCHAR(64)
);
ALTER TABLE ads_cyfx_bj_class_subject_info ADD COLUMN IF NOT EXISTS exam_name VARCHAR(64), ADD COLUMN IF NOT EXISTS standard_score DECIMAL(20,4);
CREATE TABLE IF NOT EXISTS ads_cyfx_bj_student_info (
    avg_score_class DECIMAL(20,4),
    avg_score_school DECIMAL(20,4),
    candidate_number VARCHAR(64),
    class_code BIGINT,
    class_name VARCHAR(64),
    exam_code BIGINT,
    exam_name VARCHAR(64),
    group_subject_code VARCHAR(64),
    group_subject_name VARCHAR(64),
    rank_class INT,
    rank_join INT,
    rank_school INT,
    standard_score DECIMAL(20,4),
    student_code BIGINT,
    student_name VARCHAR(64),
    total_score DECIMAL(20,4),
    mix_subject_name VARCHAR(64),
    mix_subject_code VARCHAR(64),
    exam_mode INT,
    paper_type INT,
    school_code BIGINT,
    grade_code BIGINT,
    find_subject_code VARCHAR(64),
    two_choose_one_subject_code VARCHAR(64),
    subject_code VARCHAR(64),
    two_choose_one_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_cyfx_bj_student_list (
    avg_score_class DECIMAL(20,4),
    avg_score_school DECIMAL(20,4),
    candidate_number VARCHAR(64),
    class_code BIGINT,
    class_name VARCHAR(64),
    rank_class INT,
    rank_join INT,
    rank_school INT,
    student_code BIGINT,
    student_name VARCHAR(64),
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    total_score DECIMAL(20,4),
    exam_code BIGINT,
    exam_name VARCHAR(64),
    standard_score DECIMAL(20,4),
    exam_mode INT,
    paper_type INT,
    school_code BIGINT,
    grade_code BIGINT,
    two_choose_one_subject_code VARCHAR(64),
    two_choose_one_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_cyfx_nj_subject_info (
    group_subject_code VARCHAR(64),
    group_subject_name VARCHAR(64),
    score_avg DECIMAL(20,4),
    exam_code BIGINT,
    school_code BIGINT,
    class_type INT,
    three_one_two_subject_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_cyfx_sy_target_info (
    class_num INT,
    exam_code BIGINT,
    exam_mode INT,
    exam_name VARCHAR(64),
    grade_code BIGINT,
    org_code INT,
    school_num INT,
    student_num INT,
    subject_num INT,
    term_code INT,
    term_name VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_datamart_region_config (
    div_class VARCHAR(64),
    exam_code BIGINT,
    exam_mode INT,
    exam_name VARCHAR(64),
    select_subject INT,
    yeartrem_code BIGINT,
    yeartrem_name VARCHAR(64),
    exam_start_time DATETIME,
    grade_code BIGINT,
    official_code VARCHAR(64),
    year_term_id BIGINT,
    term_id INT
);
CREATE TABLE IF NOT EXISTS ads_datamart_region_group_on_scale_subject_info (
    exam_code BIGINT,
    exam_name VARCHAR(64),
    on_scale DECIMAL(20,4),
    on_scale_num INT,
    full_score DECIMAL(20,4),
    exam_mode INT,
    official_code VARCHAR(64),
    class_type INT,
    grade_code BIGINT,
    term_id INT,
    year_term_id BIGINT,
    subject_group_type INT
);
CREATE TABLE IF NOT EXISTS ads_datamart_region_group_subject_info (
    border_down_line DECIMAL(20,4),
    border_up_line DECIMAL(20,4),
    borderline_num BIGINT,
    borderline_rate DECIMAL(20,4),
    choose_type INT,
    choose_type_num INT,
    exam_code BIGINT,
    exam_mode INT,
    exam_name VARCHAR(64),
    exam_subject_num INT,
    group_fill_num INT,
    group_subject_code BIGINT,
    group_subject_name VARCHAR(64),
    group_up_line_num BIGINT,
    line_type_code INT,
    num_critical VARCHAR(64),
    org_school_num INT,
    org_school_rate DECIMAL(20,4),
    score_line DECIMAL(20,4),
    select_dev INT,
    select_dev_num BIGINT,
    select_dev_rate DECIMAL(20,4),
    select_subject_code VARCHAR(64),
    student_num BIGINT,
    take_fill_num BIGINT,
    take_fill_rate DECIMAL(20,4),
    take_school_num INT,
    take_student_num INT,
    task_student_rate DECIMAL(20,4),
    two_choose_one_code VARCHAR(64),
    two_choose_one_code_num INT,
    up_line_num BIGINT,
    up_line_rate DECIMAL(20,4),
    value VARCHAR(64),
    two_choose_one_name VARCHAR(64),
    org_code VARCHAR(64),
    class_type INT,
    official_code VARCHAR(64),
    grade_code BIGINT,
    term_id INT,
    year_term_id BIGINT,
    subject_group_type INT,
    score_line_type INT,
    subject_type INT,
    subject_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_datamart_region_info (
    exam_num INT,
    school_avg_num DECIMAL(20,4),
    student_avg_num DECIMAL(20,4),
    year_term_id BIGINT,
    term_id INT,
    official_code VARCHAR(64),
    grade_code BIGINT
);
CREATE TABLE IF NOT EXISTS ads_datamart_region_rank_dev_analy (
    exam_code BIGINT,
    two_choose_one_code VARCHAR(64),
    exam_name VARCHAR(64),
    on_scale_type INT,
    on_scale_num INT,
    diff_exam_id BIGINT,
    grade_code BIGINT,
    official_code VARCHAR(64),
    term_id INT,
    year_term_id BIGINT
);
CREATE TABLE IF NOT EXISTS ads_datamart_region_subject_info (
    avg_score DECIMAL(20,4),
    exam_code BIGINT,
    exam_name VARCHAR(64),
    max_score DECIMAL(20,4),
    min_score DECIMAL(20,4),
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    year_term_id BIGINT,
    term_id INT,
    grade_code BIGINT,
    official_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_datamart_school_group_subject_info (
    critical_down_interval VARCHAR(64),
    critical_up_interval VARCHAR(64),
    cut_off_point DECIMAL(20,4),
    cut_off_point_code VARCHAR(64),
    group_subject_code VARCHAR(64),
    group_subject_name VARCHAR(64),
    group_subject_num INT,
    num_critical INT,
    num_online INT,
    proportion_critical DECIMAL(20,4),
    proportion_online DECIMAL(20,4),
    school_code BIGINT,
    school_name VARCHAR(64),
    select_subject_code VARCHAR(64),
    two_choose_one_code_num BIGINT,
    exam_code BIGINT,
    official_code VARCHAR(64),
    term_id INT,
    year_term_id BIGINT,
    grade_code BIGINT,
    exam_id BIGINT,
    subject_type INT,
    subject_code VARCHAR(64),
    score_line_type INT
);
CREATE TABLE IF NOT EXISTS ads_datamart_school_subject_info (
    school_code BIGINT,
    school_name VARCHAR(64),
    take_exam_num INT,
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    is_equal_to_the_num INT,
    is_equal_to_the_proportion DECIMAL(20,4),
    is_greater_than_num INT,
    is_greater_than_proportion DECIMAL(20,4),
    less_than_num INT,
    less_than_proportion DECIMAL(20,4),
    official_code VARCHAR(64),
    year_term_id BIGINT,
    term_id INT,
    exam_code BIGINT
);
CREATE TABLE IF NOT EXISTS ads_datamart_student_group_list (
    candidate_number VARCHAR(64),
    class_beat_rate DECIMAL(20,4),
    class_code VARCHAR(64),
    class_name VARCHAR(64),
    exam_mode INT,
    group_subject_code VARCHAR(64),
    group_subject_name VARCHAR(64),
    is_yx_zh TINYINT(1),
    is_zy_zh TINYINT(1),
    rank_class INT,
    rank_join INT,
    rank_school INT,
    region_beat_rate DECIMAL(20,4),
    school_beat_rate DECIMAL(20,4),
    school_code VARCHAR(64),
    school_name VARCHAR(64),
    standard_score DECIMAL(20,4),
    student_code VARCHAR(64),
    student_name VARCHAR(64),
    total_score DECIMAL(20,4),
    zy_advantage_subject_code VARCHAR(64),
    zy_weakness_subject_code VARCHAR(64),
    exam_code BIGINT,
    score_type INT
);
CREATE TABLE IF NOT EXISTS ads_datamart_student_list (
    class_beat_rate DECIMAL(20,4),
    exam_name VARCHAR(64),
    exam_start_time DATETIME,
    rank_class INT,
    rank_join INT,
    rank_school INT,
    region_beat_rate DECIMAL(20,4),
    school_beat_rate DECIMAL(20,4),
    standard_score DECIMAL(20,4),
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    total_score DECIMAL(20,4),
    exam_code BIGINT,
    student_code VARCHAR(64),
    score_type INT
);
CREATE TABLE IF NOT EXISTS ads_exam_paper_num_student_info (
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    title_get_score DECIMAL(20,4),
    title_num VARCHAR(64),
    title_score DECIMAL(20,4),
    title_score_avg_class DECIMAL(20,4),
    title_score_avg_join DECIMAL(20,4),
    title_score_avg_school DECIMAL(20,4),
    title_score_rate_class DECIMAL(20,4),
    title_score_rate_join DECIMAL(20,4),
    title_score_rate_school DECIMAL(20,4),
    school_code VARCHAR(64),
    exam_id BIGINT,
    student_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_group_on_scale_subject_info (
    exam_id BIGINT,
    exam_mode INT,
    school_code BIGINT,
    class_code VARCHAR(64),
    class_type INT,
    area_code VARCHAR(64),
    region_type INT,
    is_comprehensive_score TINYINT(1),
    subject_code VARCHAR(64),
    score INT,
    persons INT,
    full_score DECIMAL(20,4),
    two_choose_one_code VARCHAR(64),
    two_choose_one_name VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_jcfx_bjgxkfstj (
    class_id VARCHAR(64),
    class_name VARCHAR(64),
    clazz_teach_teacher_name VARCHAR(64),
    dl_avg_school_rank DECIMAL(20,4),
    dl_avg_score DECIMAL(20,4),
    dl_count_zero INT,
    dl_max_score DECIMAL(20,4),
    dl_min_score DECIMAL(20,4),
    dl_rkjs VARCHAR(64),
    dl_score_gap DECIMAL(20,4),
    hx_avg_school_rank DECIMAL(20,4),
    hx_avg_score DECIMAL(20,4),
    hx_count_zero INT,
    hx_max_score DECIMAL(20,4),
    hx_min_score DECIMAL(20,4),
    hx_rkjs VARCHAR(64),
    hx_score_gap DECIMAL(20,4),
    ls_avg_school_rank DECIMAL(20,4),
    ls_avg_score DECIMAL(20,4),
    ls_count_zero INT,
    ls_max_score DECIMAL(20,4),
    ls_min_score DECIMAL(20,4),
    ls_rkjs VARCHAR(64),
    ls_score_gap DECIMAL(20,4),
    lzh_avg_school_rank DECIMAL(20,4),
    lzh_avg_score DECIMAL(20,4),
    lzh_count_zero INT,
    lzh_max_score DECIMAL(20,4),
    lzh_min_score DECIMAL(20,4),
    lzh_rkjs VARCHAR(64),
    lzh_score_gap DECIMAL(20,4),
    population INT,
    sw_avg_school_rank DECIMAL(20,4),
    sw_avg_score DECIMAL(20,4),
    sw_count_zero INT,
    sw_max_score DECIMAL(20,4),
    sw_min_score DECIMAL(20,4),
    sw_rkjs VARCHAR(64),
    sw_score_gap DECIMAL(20,4),
    wl_avg_school_rank DECIMAL(20,4),
    wl_avg_score DECIMAL(20,4),
    wl_count_zero INT,
    wl_max_score DECIMAL(20,4),
    wl_min_score DECIMAL(20,4),
    wl_rkjs VARCHAR(64),
    wl_score_gap DECIMAL(20,4),
    wzh_avg_school_rank DECIMAL(20,4),
    wzh_avg_score DECIMAL(20,4),
    wzh_count_zero INT,
    wzh_max_score DECIMAL(20,4),
    wzh_min_score DECIMAL(20,4),
    wzh_rkjs VARCHAR(64),
    wzh_score_gap DECIMAL(20,4),
    xs_avg_school_rank DECIMAL(20,4),
    xs_avg_score DECIMAL(20,4),
    xs_count_zero INT,
    xs_max_score DECIMAL(20,4),
    xs_min_score DECIMAL(20,4),
    xs_rkjs VARCHAR(64),
    xs_score_gap DECIMAL(20,4),
    yw_avg_school_rank DECIMAL(20,4),
    yw_avg_score DECIMAL(20,4),
    yw_count_zero INT,
    yw_max_score DECIMAL(20,4),
    yw_min_score DECIMAL(20,4),
    yw_rkjs VARCHAR(64),
    yw_score_gap DECIMAL(20,4),
    yy_avg_school_rank DECIMAL(20,4),
    yy_avg_score DECIMAL(20,4),
    yy_count_zero INT,
    yy_max_score DECIMAL(20,4),
    yy_min_score DECIMAL(20,4),
    yy_rkjs VARCHAR(64),
    yy_score_gap DECIMAL(20,4),
    zz_avg_school_rank DECIMAL(20,4),
    zz_avg_score DECIMAL(20,4),
    zz_count_zero INT,
    zz_max_score DECIMAL(20,4),
    zz_min_score DECIMAL(20,4),
    zz_rkjs VARCHAR(64),
    zz_score_gap DECIMAL(20,4),
    exam_id BIGINT,
    class_type INT,
    school_code VARCHAR(64),
    class_code VARCHAR(64),
    exam_mode INT
);
CREATE TABLE IF NOT EXISTS ads_jcfx_bjgxkfstj_class_condition (
    difficulty DECIMAL(20,4),
    discrimination DECIMAL(20,4),
    median DECIMAL(20,4),
    mode DECIMAL(20,4),
    standard_deviation DECIMAL(20,4),
    class_code VARCHAR(64),
    exam_id BIGINT,
    subject_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_jcfx_bldtj (
    ckrs INT,
    class_id VARCHAR(64),
    class_name VARCHAR(64),
    league_q10_count BIGINT,
    league_q20_count BIGINT,
    league_q30_count BIGINT,
    league_q40_count BIGINT,
    league_q50_count BIGINT,
    league_q60_count BIGINT,
    league_q70_count BIGINT,
    league_q80_count BIGINT,
    league_q90_count BIGINT,
    league_q100_count BIGINT,
    league_q10_proportion DECIMAL(20,4),
    league_q20_proportion DECIMAL(20,4),
    league_q30_proportion DECIMAL(20,4),
    league_q40_proportion DECIMAL(20,4),
    league_q50_proportion DECIMAL(20,4),
    league_q60_proportion DECIMAL(20,4),
    league_q70_proportion DECIMAL(20,4),
    league_q80_proportion DECIMAL(20,4),
    league_q90_proportion DECIMAL(20,4),
    league_q100_proportion DECIMAL(20,4),
    school_q10_count BIGINT,
    school_q20_count BIGINT,
    school_q30_count BIGINT,
    school_q40_count BIGINT,
    school_q50_count BIGINT,
    school_q60_count BIGINT,
    school_q70_count BIGINT,
    school_q80_count BIGINT,
    school_q90_count BIGINT,
    school_q100_count BIGINT,
    school_q10_proportion DECIMAL(20,4),
    school_q20_proportion DECIMAL(20,4),
    school_q30_proportion DECIMAL(20,4),
    school_q40_proportion DECIMAL(20,4),
    school_q50_proportion DECIMAL(20,4),
    school_q60_proportion DECIMAL(20,4),
    school_q70_proportion DECIMAL(20,4),
    school_q80_proportion DECIMAL(20,4),
    school_q90_proportion DECIMAL(20,4),
    school_q100_proportion DECIMAL(20,4),
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    exam_id BIGINT,
    school_code VARCHAR(64),
    fill_class_type INT,
    class_code VARCHAR(64),
    class_type INT,
    exam_mode INT,
    data_type INT,
    subject_choose_list VARCHAR(64)
);
-- data_type of ads_jcfx_bldtj, _fsdtj, _pmdtj: 0 a class, 1 all schools of the exam, 2 one school
ALTER TABLE ads_jcfx_bldtj ADD COLUMN IF NOT EXISTS data_type INT, ADD COLUMN IF NOT EXISTS subject_choose_list VARCHAR(64);
CREATE TABLE IF NOT EXISTS ads_jcfx_fsdtj (
    ckrs INT,
    class_id VARCHAR(64),
    class_name VARCHAR(64),
    new010_count BIGINT,
    new1020_count BIGINT,
    new2030_count BIGINT,
    new3040_count BIGINT,
    new4050_count BIGINT,
    new5060_count BIGINT,
    new6070_count BIGINT,
    new7080_count BIGINT,
    new8090_count BIGINT,
    new90100_count BIGINT,
    new100110_count BIGINT,
    new110120_count BIGINT,
    new120130_count BIGINT,
    new130140_count BIGINT,
    new140150_count BIGINT,
    new150160_count BIGINT,
    new160170_count BIGINT,
    new170180_count BIGINT,
    new180190_count BIGINT,
    new190200_count BIGINT,
    new200210_count BIGINT,
    new210220_count BIGINT,
    new220230_count BIGINT,
    new230240_count BIGINT,
    new240250_count BIGINT,
    new250260_count BIGINT,
    new260270_count BIGINT,
    new270280_count BIGINT,
    new280290_count BIGINT,
    new290300_count BIGINT,
    new300310_count BIGINT,
    new310320_count BIGINT,
    new320330_count BIGINT,
    new330340_count BIGINT,
    new340350_count BIGINT,
    new350360_count BIGINT,
    new360370_count BIGINT,
    new370380_count BIGINT,
    new380390_count BIGINT,
    new390400_count BIGINT,
    new400410_count BIGINT,
    new410420_count BIGINT,
    new420430_count BIGINT,
    new430440_count BIGINT,
    new440450_count BIGINT,
    new450460_count BIGINT,
    new460470_count BIGINT,
    new470480_count BIGINT,
    new480490_count BIGINT,
    new490500_count BIGINT,
    new500510_count BIGINT,
    new510520_count BIGINT,
    new520530_count BIGINT,
    new530540_count BIGINT,
    new540550_count BIGINT,
    new550560_count BIGINT,
    new560570_count BIGINT,
    new570580_count BIGINT,
    new580590_count BIGINT,
    new590600_count BIGINT,
    new600610_count BIGINT,
    new610620_count BIGINT,
    new620630_count BIGINT,
    new630640_count BIGINT,
    new640650_count BIGINT,
    new650660_count BIGINT,
    new660670_count BIGINT,
    new670680_count BIGINT,
    new680690_count BIGINT,
    new690700_count BIGINT,
    new700710_count BIGINT,
    new710720_count BIGINT,
    new720730_count BIGINT,
    new730740_count BIGINT,
    new740750_count BIGINT,
    new010_proportion DECIMAL(20,4),
    new1020_proportion DECIMAL(20,4),
    new2030_proportion DECIMAL(20,4),
    new3040_proportion DECIMAL(20,4),
    new4050_proportion DECIMAL(20,4),
    new5060_proportion DECIMAL(20,4),
    new6070_proportion DECIMAL(20,4),
    new7080_proportion DECIMAL(20,4),
    new8090_proportion DECIMAL(20,4),
    new90100_proportion DECIMAL(20,4),
    new100110_proportion DECIMAL(20,4),
    new110120_proportion DECIMAL(20,4),
    new120130_proportion DECIMAL(20,4),
    new130140_proportion DECIMAL(20,4),
    new140150_proportion DECIMAL(20,4),
    new150160_proportion DECIMAL(20,4),
    new160170_proportion DECIMAL(20,4),
    new170180_proportion DECIMAL(20,4),
    new180190_proportion DECIMAL(20,4),
    new190200_proportion DECIMAL(20,4),
    new200210_proportion DECIMAL(20,4),
    new210220_proportion DECIMAL(20,4),
    new220230_proportion DECIMAL(20,4),
    new230240_proportion DECIMAL(20,4),
    new240250_proportion DECIMAL(20,4),
    new250260_proportion DECIMAL(20,4),
    new260270_proportion DECIMAL(20,4),
    new270280_proportion DECIMAL(20,4),
    new280290_proportion DECIMAL(20,4),
    new290300_proportion DECIMAL(20,4),
    new300310_proportion DECIMAL(20,4),
    new310320_proportion DECIMAL(20,4),
    new320330_proportion DECIMAL(20,4),
    new330340_proportion DECIMAL(20,4),
    new340350_proportion DECIMAL(20,4),
    new350360_proportion DECIMAL(20,4),
    new360370_proportion DECIMAL(20,4),
    new370380_proportion DECIMAL(20,4),
    new380390_proportion DECIMAL(20,4),
    new390400_proportion DECIMAL(20,4),
    new400410_proportion DECIMAL(20,4),
    new410420_proportion DECIMAL(20,4),
    new420430_proportion DECIMAL(20,4),
    new430440_proportion DECIMAL(20,4),
    new440450_proportion DECIMAL(20,4),
    new450460_proportion DECIMAL(20,4),
    new460470_proportion DECIMAL(20,4),
    new470480_proportion DECIMAL(20,4),
    new480490_proportion DECIMAL(20,4),
    new490500_proportion DECIMAL(20,4),
    new500510_proportion DECIMAL(20,4),
    new510520_proportion DECIMAL(20,4),
    new520530_proportion DECIMAL(20,4),
    new530540_proportion DECIMAL(20,4),
    new540550_proportion DECIMAL(20,4),
    new550560_proportion DECIMAL(20,4),
    new560570_proportion DECIMAL(20,4),
    new570580_proportion DECIMAL(20,4),
    new580590_proportion DECIMAL(20,4),
    new590600_proportion DECIMAL(20,4),
    new600610_proportion DECIMAL(20,4),
    new610620_proportion DECIMAL(20,4),
    new620630_proportion DECIMAL(20,4),
    new630640_proportion DECIMAL(20,4),
    new640650_proportion DECIMAL(20,4),
    new650660_proportion DECIMAL(20,4),
    new660670_proportion DECIMAL(20,4),
    new670680_proportion DECIMAL(20,4),
    new680690_proportion DECIMAL(20,4),
    new690700_proportion DECIMAL(20,4),
    new700710_proportion DECIMAL(20,4),
    new710720_proportion DECIMAL(20,4),
    new720730_proportion DECIMAL(20,4),
    new730740_proportion DECIMAL(20,4),
    new740750_proportion DECIMAL(20,4),
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    exam_id BIGINT,
    school_code VARCHAR(64),
    class_code VARCHAR(64),
    exam_mode INT,
    class_type INT,
    subject_choose_lis VARCHAR(64),
    data_type INT
);
ALTER TABLE ads_jcfx_fsdtj ADD COLUMN IF NOT EXISTS data_type INT;
CREATE TABLE IF NOT EXISTS ads_jcfx_pmdtj (
    ckrs INT,
    class_id VARCHAR(64),
    class_name VARCHAR(64),
    league_q10_count BIGINT,
    league_q20_count BIGINT,
    league_q30_count BIGINT,
    league_q40_count BIGINT,
    league_q50_count BIGINT,
    league_q60_count BIGINT,
    league_q70_count BIGINT,
    league_q80_count BIGINT,
    league_q90_count BIGINT,
    league_q100_count BIGINT,
    league_q10_proportion DECIMAL(20,4),
    league_q20_proportion DECIMAL(20,4),
    league_q30_proportion DECIMAL(20,4),
    league_q40_proportion DECIMAL(20,4),
    league_q50_proportion DECIMAL(20,4),
    league_q60_proportion DECIMAL(20,4),
    league_q70_proportion DECIMAL(20,4),
    league_q80_proportion DECIMAL(20,4),
    league_q90_proportion DECIMAL(20,4),
    league_q100_proportion DECIMAL(20,4),
    school_q10_count BIGINT,
    school_q20_count BIGINT,
    school_q30_count BIGINT,
    school_q40_count BIGINT,
    school_q50_count BIGINT,
    school_q60_count BIGINT,
    school_q70_count BIGINT,
    school_q80_count BIGINT,
    school_q90_count BIGINT,
    school_q100_count BIGINT,
    school_q10_proportion DECIMAL(20,4),
    school_q20_proportion DECIMAL(20,4),
    school_q30_proportion DECIMAL(20,4),
    school_q40_proportion DECIMAL(20,4),
    school_q50_proportion DECIMAL(20,4),
    school_q60_proportion DECIMAL(20,4),
    school_q70_proportion DECIMAL(20,4),
    school_q80_proportion DECIMAL(20,4),
    school_q90_proportion DECIMAL(20,4),
    school_q100_proportion DECIMAL(20,4),
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    exam_id BIGINT,
    school_code VARCHAR(64),
    statistics_rule INT,
    class_type INT,
    class_code VARCHAR(64),
    exam_mode INT,
    data_type INT,
    subject_choose_list VARCHAR(64)
);
ALTER TABLE ads_jcfx_pmdtj ADD COLUMN IF NOT EXISTS data_type INT, ADD COLUMN IF NOT EXISTS subject_choose_list VARCHAR(64);
CREATE TABLE IF NOT EXISTS ads_jcfx_xkyyfstj (
    class_name VARCHAR(64),
    dl_assign_points DECIMAL(20,4),
    dl_score DECIMAL(20,4),
    exam_registration_no VARCHAR(64),
    first_choice_group DECIMAL(20,4),
    first_choice_name VARCHAR(64),
    hx_assign_points DECIMAL(20,4),
    hx_score DECIMAL(20,4),
    jk_assign_points DECIMAL(20,4),
    jk_total_points DECIMAL(20,4),
    ldz DECIMAL(20,4),
    lhd DECIMAL(20,4),
    lhs DECIMAL(20,4),
    ls_score DECIMAL(20,4),
    lsd DECIMAL(20,4),
    lsz DECIMAL(20,4),
    lhz DECIMAL(20,4),
    second_choice_group DECIMAL(20,4),
    second_choice_name VARCHAR(64),
    sk_total_points DECIMAL(20,4),
    student_code VARCHAR(64),
    student_name VARCHAR(64),
    sw_assign_points DECIMAL(20,4),
    sw_score DECIMAL(20,4),
    sx_score DECIMAL(20,4),
    wdz DECIMAL(20,4),
    whd DECIMAL(20,4),
    whs DECIMAL(20,4),
    whz DECIMAL(20,4),
    wl_score DECIMAL(20,4),
    wsd DECIMAL(20,4),
    wsz DECIMAL(20,4),
    yw_score DECIMAL(20,4),
    yy_score DECIMAL(20,4),
    zz_assign_points DECIMAL(20,4),
    zz_score DECIMAL(20,4),
    exam_id BIGINT,
    school_code VARCHAR(64),
    class_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_jcfx_xsgxkfsmxjpm (
    class_id VARCHAR(64),
    class_name VARCHAR(64),
    dl_assign_points DECIMAL(20,4),
    dl_class_rank INT,
    dl_league_rank INT,
    dl_school_rank INT,
    dl_score DECIMAL(20,4),
    exam_registration_no VARCHAR(64),
    group_subject_code BIGINT,
    group_subject_count INT,
    group_subject_name VARCHAR(64),
    hx_assign_points DECIMAL(20,4),
    hx_class_rank INT,
    hx_league_rank INT,
    hx_school_rank INT,
    hx_score DECIMAL(20,4),
    jk_assign_points DECIMAL(20,4),
    jk_class_rank INT,
    jk_league_rank INT,
    jk_school_rank INT,
    jk_total_points DECIMAL(20,4),
    ls_class_rank INT,
    ls_league_rank INT,
    ls_school_rank INT,
    ls_score DECIMAL(20,4),
    lzh_class_rank INT,
    lzh_league_rank INT,
    lzh_lk_class_rank BIGINT,
    lzh_lk_league_rank BIGINT,
    lzh_lk_school_rank BIGINT,
    lzh_lk_score DECIMAL(20,4),
    lzh_school_rank INT,
    lzh_score DECIMAL(20,4),
    sk_class_rank INT,
    sk_league_rank INT,
    sk_school_rank INT,
    sk_total_points DECIMAL(20,4),
    student_code VARCHAR(64),
    student_name VARCHAR(64),
    sw_assign_points DECIMAL(20,4),
    sw_class_rank INT,
    sw_league_rank INT,
    sw_school_rank INT,
    sw_score DECIMAL(20,4),
    sx_class_rank INT,
    sx_league_rank INT,
    sx_school_rank INT,
    sx_score DECIMAL(20,4),
    sye_four_class_rank INT,
    sye_four_school_rank INT,
    sye_four_score DECIMAL(20,4),
    sye_four_league_rank INT,
    sye_six_class_rank INT,
    sye_six_school_rank INT,
    sye_six_score DECIMAL(20,4),
    sye_six_league_rank INT,
    sye_three_class_rank INT,
    sye_three_school_rank INT,
    sye_three_score DECIMAL(20,4),
    sye_three_league_rank INT,
    wl_class_rank INT,
    wl_league_rank INT,
    wl_school_rank INT,
    wl_score DECIMAL(20,4),
    wzh_class_rank INT,
    wzh_league_rank INT,
    wzh_lk_class_rank BIGINT,
    wzh_lk_league_rank BIGINT,
    wzh_lk_school_rank BIGINT,
    wzh_lk_score DECIMAL(20,4),
    wzh_school_rank INT,
    wzh_score DECIMAL(20,4),
    yw_class_rank INT,
    yw_league_rank INT,
    yw_school_rank INT,
    yw_score DECIMAL(20,4),
    yy_class_rank INT,
    yy_league_rank INT,
    yy_school_rank INT,
    yy_score DECIMAL(20,4),
    zz_assign_points DECIMAL(20,4),
    zz_class_rank INT,
    zz_league_rank INT,
    zz_school_rank INT,
    zz_score DECIMAL(20,4),
    exam_id BIGINT,
    school_code VARCHAR(64),
    class_code VARCHAR(64),
    class_type INT,
    exam_mode INT
);
ALTER TABLE ads_jcfx_xsgxkfsmxjpm ADD COLUMN IF NOT EXISTS lzh_lk_class_rank BIGINT, ADD COLUMN IF NOT EXISTS wzh_lk_class_rank BIGINT;
CREATE TABLE IF NOT EXISTS ads_report_histogram (
    end_score DECIMAL(20,4),
    start_score DECIMAL(20,4),
    examinee_count INT,
    exam_id BIGINT,
    school_code VARCHAR(64),
    type INT,
    wl_type INT,
    subject_com VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_report_school (
    avg_score DECIMAL(20,4),
    exam_id BIGINT,
    exam_name VARCHAR(64),
    examinee_count INT,
    league_code VARCHAR(64),
    league_name VARCHAR(64),
    max_score DECIMAL(20,4),
    middle_score DECIMAL(20,4),
    mini_score DECIMAL(20,4),
    mode_score DECIMAL(20,4),
    school_code VARCHAR(64),
    school_name VARCHAR(64),
    standard_deviation DECIMAL(20,4),
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    type INT,
    wl_type INT
);
-- subject_code of ads_report_student: a subject's code, or 0 (GroupSubjectCode.TOTAL_SCORE) on a student's total row
CREATE TABLE IF NOT EXISTS ads_report_student (
    class_code VARCHAR(64),
    class_name VARCHAR(64),
    class_rank INT,
    class_sequence INT,
    class_type INT,
    exam_id BIGINT,
    exam_registration_no VARCHAR(64),
    grade_code BIGINT,
    grade_name VARCHAR(64),
    league_code VARCHAR(64),
    league_name VARCHAR(64),
    league_rank INT,
    school_code VARCHAR(64),
    school_name VARCHAR(64),
    school_rank INT,
    score DECIMAL(20,4),
    standard_score DECIMAL(20,4),
    student_code VARCHAR(64),
    student_name VARCHAR(64),
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    subjective_score DECIMAL(20,4),
    type INT
);
CREATE TABLE IF NOT EXISTS ads_single_on_scale_subject_info (
    exam_id BIGINT,
    exam_mode INT,
    school_code BIGINT,
    class_code VARCHAR(64),
    class_type INT,
    area_code VARCHAR(64),
    region_type INT,
    is_comprehensive_score TINYINT(1),
    subject_code VARCHAR(64),
    score INT,
    persons INT,
    full_score DECIMAL(20,4),
    two_choose_one_code VARCHAR(64),
    two_choose_one_name VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_student_group_list (
    avg_score_class DECIMAL(20,4),
    avg_score_region DECIMAL(20,4),
    avg_score_school DECIMAL(20,4),
    max_score_class DECIMAL(20,4),
    max_score_region DECIMAL(20,4),
    max_score_school DECIMAL(20,4),
    total_score DECIMAL(20,4),
    candidate_number VARCHAR(64),
    class_name VARCHAR(64),
    group_subject_code VARCHAR(64),
    group_subject_name VARCHAR(64),
    rank_join INT,
    school_code VARCHAR(64),
    school_name VARCHAR(64),
    student_code VARCHAR(64),
    student_name VARCHAR(64),
    exam_id BIGINT,
    score_type INT,
    online_type INT,
    class_type INT,
    official_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ads_student_list (
    avg_score_class DECIMAL(20,4),
    avg_score_region DECIMAL(20,4),
    avg_score_school DECIMAL(20,4),
    max_score_class DECIMAL(20,4),
    max_score_region DECIMAL(20,4),
    max_score_school DECIMAL(20,4),
    total_score DECIMAL(20,4),
    subject_code VARCHAR(64),
    subject_name VARCHAR(64)
);
ALTER TABLE ads_student_list ADD COLUMN IF NOT EXISTS school_code VARCHAR(64), ADD COLUMN IF NOT EXISTS exam_id BIGINT, ADD COLUMN IF NOT EXISTS student_code VARCHAR(64),
    ADD COLUMN IF NOT EXISTS score_type INT, ADD COLUMN IF NOT EXISTS class_type INT;
CREATE TABLE IF NOT EXISTS bxml_dwd_dkpm (
    class_ranking_count INT,
    league_count INT,
    school_ranking_count INT,
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    total_points DECIMAL(20,4),
    exam_id BIGINT,
    student_code VARCHAR(64),
    score_type INT
);
CREATE TABLE IF NOT EXISTS bxml_dwd_zhxkzf20z_pm (
    class_ranking_count INT,
    group_code VARCHAR(64),
    group_name VARCHAR(64),
    group_type INT,
    league_count INT,
    school_ranking_count INT,
    total_points DECIMAL(20,4),
    exam_id BIGINT,
    student_code VARCHAR(64),
    score_type INT
);
CREATE TABLE IF NOT EXISTS exam_base (
    exam_id BIGINT,
    exam_name VARCHAR(64),
    type INT,
    total_score INT
);
CREATE TABLE IF NOT EXISTS exam_subject (
    exam_id BIGINT,
    subject_code VARCHAR(64),
    subject_name VARCHAR(64),
    full_marks INT
);
CREATE TABLE IF NOT EXISTS exam_total_score (
    exam_id BIGINT,
    type INT,
    total_score DECIMAL(20,4)
);
-- columns added or changed after the tables first stood
ALTER TABLE ads_jcfx_xkyyfstj ADD COLUMN IF NOT EXISTS lhz DECIMAL(20,4);
ALTER TABLE ads_datamart_region_group_subject_info MODIFY line_type_code INT, MODIFY select_dev INT;
ALTER TABLE ads_jcfx_pmdtj MODIFY statistics_rule INT;
-- full marks are whole points (the school histogram counts its 10-point buckets from them)
ALTER TABLE exam_base MODIFY total_score INT;
ALTER TABLE exam_subject MODIFY full_marks INT;
-- == end of exam analysis ==

-- == databoard (013, 015 and the 002 dashboard services) ==
-- 作业首页/汇总指标
CREATE TABLE IF NOT EXISTS ads_cockpit_zy_core (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    index_code BIGINT,
    index_name VARCHAR(255),
    day1_index_value VARCHAR(255),
    day7_index_value VARCHAR(255),
    day30_index_value VARCHAR(255)
);
-- 作业管理预警
CREATE TABLE IF NOT EXISTS ads_cockpit_zy_glyj (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    period_code BIGINT,
    is_enable VARCHAR(255),
    index_name VARCHAR(255),
    period_name VARCHAR(255),
    index1_value VARCHAR(255),
    index2_value VARCHAR(255),
    index3_value VARCHAR(255),
    index1_normal_sort_value VARCHAR(255)
);
-- 班级作业落实情况
CREATE TABLE IF NOT EXISTS ads_cockpit_zy_bjzylsqk (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    period_code BIGINT,
    is_enable VARCHAR(255),
    class_name VARCHAR(255),
    subject_name VARCHAR(255),
    bj_assign_count VARCHAR(255),
    bj_assign_proprotion VARCHAR(255),
    bj_submit_count VARCHAR(255),
    bj_submit_proprotion VARCHAR(255),
    bj_check_count VARCHAR(255),
    bj_check_proprotion VARCHAR(255),
    nj_assign_count VARCHAR(255)
);
-- 学科作业落实情况
CREATE TABLE IF NOT EXISTS ads_cockpit_zy_xkzylsqk (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    period_code BIGINT,
    is_enable VARCHAR(255),
    subject_name VARCHAR(255),
    subject_assign_count VARCHAR(255),
    subject_assign_proprotion VARCHAR(255),
    subject_submit_count VARCHAR(255),
    subject_submit_proprotion VARCHAR(255),
    subject_check_count VARCHAR(255),
    subject_check_proprotion VARCHAR(255),
    nj_assign_count VARCHAR(255)
);
-- 班级建议复刷作业落实情况
CREATE TABLE IF NOT EXISTS ads_cockpit_zy_bjjyfszylsqk (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    period_code BIGINT,
    class_name VARCHAR(255),
    subject_name VARCHAR(255),
    push_topic_count BIGINT,
    accomplish_count BIGINT,
    proprotion VARCHAR(255)
);
-- 学科建议复刷作业落实情况
CREATE TABLE IF NOT EXISTS ads_cockpit_zy_xkjyfszylsqk (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    period_code BIGINT,
    class_name VARCHAR(255),
    subject_name VARCHAR(255),
    push_topic_count BIGINT,
    accomplish_count BIGINT,
    proprotion VARCHAR(255)
);
-- 知识点覆盖情况
CREATE TABLE IF NOT EXISTS ads_cockpit_zy_zsdfgqk (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    subject_name VARCHAR(255),
    cover_count BIGINT,
    cover_proprotion DECIMAL(20,4),
    have_to_learn_count BIGINT
);
-- 学科知识点掌握情况
CREATE TABLE IF NOT EXISTS ads_cockpit_zy_xkzsdzwqk (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    subject_name VARCHAR(255),
    have_to_learn_proprotion DECIMAL(20,4)
);
-- 知识点掌握分析
CREATE TABLE IF NOT EXISTS ads_cockpit_zy_zsdzwfx (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    subject_id BIGINT,
    subject_name VARCHAR(255),
    knowledge_point_name VARCHAR(255),
    class_name VARCHAR(255),
    have_to_learn_proprotion DECIMAL(20,4)
);
-- 班级知识点掌握排行
CREATE TABLE IF NOT EXISTS ads_cockpit_zy_class_rank (
    school_id BIGINT,
    yearterm_id BIGINT,
    type INT,
    subject_code VARCHAR(255),
    class_name VARCHAR(255),
    kn_master_rate DECIMAL(20,4),
    similar_exercise_total BIGINT,
    similar_exercise_completed BIGINT,
    similar_exercise_correct BIGINT
);
-- 知识点掌握排行
CREATE TABLE IF NOT EXISTS ads_cockpit_zy_kn_rank (
    school_id BIGINT,
    yearterm_id BIGINT,
    type INT,
    subject_code VARCHAR(255),
    kn_name VARCHAR(255),
    kn_master_rate DECIMAL(20,4),
    similar_exercise_total BIGINT,
    similar_exercise_completed BIGINT,
    similar_exercise_correct BIGINT
);
-- 教研首页/核心指标
CREATE TABLE IF NOT EXISTS ads_cockpit_jy_core (
    school_id BIGINT,
    yearterm_id BIGINT,
    index_code BIGINT,
    index_value1_day VARCHAR(255),
    yesterday_index_value VARCHAR(255),
    index_value7_day VARCHAR(255),
    index_value30_day VARCHAR(255)
);
-- 教研资源分布
CREATE TABLE IF NOT EXISTS ads_cockpit_jy_zyfb (
    school_id BIGINT,
    yearterm_id BIGINT,
    subject_code BIGINT,
    subject_name VARCHAR(255),
    resource_name VARCHAR(255),
    resource_count BIGINT
);
-- 资源上传情况（周）
CREATE TABLE IF NOT EXISTS ads_cockpit_jy_zyscqk (
    school_id BIGINT,
    yearterm_id BIGINT,
    week_start_date DATETIME,
    subject_code BIGINT,
    subject_name VARCHAR(255),
    add_resource_value BIGINT,
    resource_value DECIMAL(20,4)
);
-- 教师资源贡献占比
CREATE TABLE IF NOT EXISTS ads_cockpit_jy_jszygxzb (
    school_id BIGINT,
    yearterm_id BIGINT,
    resource_teacher_type_code BIGINT,
    resource_no_teacher_count BIGINT
);
-- 教师资源贡献区间分布
CREATE TABLE IF NOT EXISTS ads_cockpit_jy_jszygxqjfb (
    school_id BIGINT,
    yearterm_id BIGINT,
    resource_section VARCHAR(255),
    resource_teacher_count BIGINT
);
-- 教研资源应用情况（周）
CREATE TABLE IF NOT EXISTS ads_cockpit_jy_jyzyyyqk (
    school_id BIGINT,
    yearterm_id BIGINT,
    period DATE,
    resource_dow_count BIGINT,
    resource_put_count BIGINT
);
-- 资源来源占比
CREATE TABLE IF NOT EXISTS ads_cockpit_jy_zylyzb (
    school_id BIGINT,
    yearterm_id BIGINT,
    resource_share_type_code BIGINT,
    resource_share_count BIGINT
);
-- 资源教师贡献详情
CREATE TABLE IF NOT EXISTS ads_cockpit_jy_zyjsgxxq (
    school_id BIGINT,
    yearterm_id BIGINT,
    subject_code BIGINT,
    subject_name VARCHAR(255),
    teacher_name VARCHAR(255),
    resource_value BIGINT
);
-- 教师搜索资源活跃度（周）
CREATE TABLE IF NOT EXISTS ads_cockpit_jy_jssszihyd (
    school_id BIGINT,
    yearterm_id BIGINT,
    start_week_date DATETIME,
    retrieve_count BIGINT
);
-- 集体备课统计情况
CREATE TABLE IF NOT EXISTS ads_cockpit_jy_jtbktjqk (
    school_id BIGINT,
    yearterm_id BIGINT,
    prepare_lessons_count BIGINT,
    subject_code BIGINT,
    subject_name VARCHAR(255)
);
-- 下载热榜
CREATE TABLE IF NOT EXISTS ads_cockpit_jy_xzrb (
    school_id BIGINT,
    yearterm_id BIGINT,
    period INT,
    download_name VARCHAR(255),
    download_value BIGINT,
    teacher_name VARCHAR(255)
);
-- 搜索偏好
CREATE TABLE IF NOT EXISTS ads_cockpit_jy_ssph (
    school_id BIGINT,
    yearterm_id BIGINT,
    period INT,
    select_name VARCHAR(255),
    select_value BIGINT
);
-- 教师发展核心指标
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_core (
    yearterm_id BIGINT,
    index_code BIGINT,
    index_name VARCHAR(255),
    school_id BIGINT,
    year VARCHAR(255),
    1_index_value VARCHAR(255),
    2_index_value VARCHAR(255)
);
-- 学历分布
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_xlfb (
    school_id BIGINT,
    yearterm_id BIGINT,
    xl_code BIGINT,
    xl_name VARCHAR(255),
    xl_value BIGINT
);
-- 职称分布
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_zcfb (
    school_id BIGINT,
    yearterm_id BIGINT,
    zc_code BIGINT,
    zc_name VARCHAR(255),
    zc_value BIGINT
);
-- 教师发展分析雷达图
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_jsfzfxldt (
    school_id BIGINT,
    yearterm_id BIGINT,
    zc_code BIGINT,
    zc_name VARCHAR(255),
    zc_value BIGINT,
    zc_value2 VARCHAR(255)
);
-- 职称晋级趋势
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_zcjfqs (
    school_id BIGINT,
    yearterm_id BIGINT,
    value BIGINT,
    year VARCHAR(255)
);
-- 获奖情况概览
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_hjqkgl (
    school_id BIGINT,
    yearterm_id BIGINT,
    hj_code BIGINT,
    hj_name VARCHAR(255),
    hj_value BIGINT
);
-- 任职结构
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_rzjg (
    school_id BIGINT,
    yearterm_id BIGINT,
    rzjg_code BIGINT,
    rzjg_name VARCHAR(255),
    value BIGINT
);
-- 年龄结构
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_nljg (
    school_id BIGINT,
    yearterm_id BIGINT,
    age_name VARCHAR(255),
    value BIGINT
);
-- 性别结构
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_xbjg (
    school_id BIGINT,
    yearterm_id BIGINT,
    sex_name VARCHAR(255),
    value BIGINT
);
-- 任教年限
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_rjnx (
    school_id BIGINT,
    yearterm_id BIGINT,
    age_name VARCHAR(255),
    value BIGINT
);
-- 师资配备
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_szpb (
    school_id BIGINT,
    yearterm_id BIGINT,
    subject_code BIGINT,
    subject_name VARCHAR(255),
    teacher_count BIGINT
);
-- 教师入库情况
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_jsrkqk (
    school_id BIGINT,
    yearterm_id BIGINT,
    index_code BIGINT,
    count BIGINT
);
-- 信息更新情况
CREATE TABLE IF NOT EXISTS ads_cockpit_jsfz_xxgxqk (
    school_id BIGINT,
    yearterm_id BIGINT,
    period VARCHAR(255),
    updated_count BIGINT,
    no_update_count BIGINT
);
-- 考试核心指标
CREATE TABLE IF NOT EXISTS ads_cockpit_ks_core (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    total_entrance_count INT,
    entrance_time INT,
    wl_ratio INT,
    ls_ratio INT,
    avg_entrance DECIMAL(20,4),
    tb_avg_rate DECIMAL(20,4),
    qingbei_avg_rate DECIMAL(20,4),
    yiben_avg_rate DECIMAL(20,4),
    benke_avg_rate DECIMAL(20,4),
    zhuanke_avg_rate DECIMAL(20,4),
    qingbei_pass_count INT,
    yiben_pass_count INT,
    benke_pass_count INT
);
-- 成绩分布
CREATE TABLE IF NOT EXISTS ads_cockpit_ks_cjfb (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    subject_code BIGINT,
    exam_id BIGINT,
    exam_name VARCHAR(255),
    on_ascale INT,
    num_of_people INT,
    full_score INT,
    avg_score DECIMAL(20,4)
);
-- 报告参数配置（分数线）
CREATE TABLE IF NOT EXISTS report_param_config (
    exam_id BIGINT,
    qingbei_line_score DOUBLE,
    first_undergraduate_score DOUBLE,
    second_undergraduate_score DOUBLE
);
-- 尖子生联考排名
CREATE TABLE IF NOT EXISTS ads_cockpit_ks_jzs_jkpm (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    exam_id BIGINT,
    exam_name VARCHAR(255),
    student_id BIGINT,
    student_name VARCHAR(255),
    jk_school_rank BIGINT
);
-- 尖子生标准分
CREATE TABLE IF NOT EXISTS ads_cockpit_ks_jzs_bzf (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    student_id BIGINT,
    exam_id BIGINT,
    exam_name VARCHAR(255),
    subject_name VARCHAR(255),
    standard_score DECIMAL(20,4)
);
-- 选科填报率
CREATE TABLE IF NOT EXISTS ads_cockpit_ks_xktbl (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    exam_id BIGINT,
    fill_rate DECIMAL(20,4),
    exam_date DATETIME
);
-- 选科物理历史占比
CREATE TABLE IF NOT EXISTS ads_cockpit_ks_xkwllszb (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    exam_id BIGINT,
    physics_people DECIMAL(20,4),
    history_people DECIMAL(20,4)
);
-- 选科组合人数分布
CREATE TABLE IF NOT EXISTS ads_cockpit_ks_xkzhrsfb (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    exam_id BIGINT,
    group_code INT,
    group_name VARCHAR(255),
    num_of_people INT
);
-- 优选组合
CREATE TABLE IF NOT EXISTS ads_cockpit_ks_yxzh (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    group_type INT,
    exam_id BIGINT,
    exam_name VARCHAR(255),
    class_name VARCHAR(255),
    student_name VARCHAR(255),
    yx_group_name VARCHAR(255),
    yx_league INT,
    zy_group_name VARCHAR(255),
    zy_league INT,
    zdcz INT
);
-- 学科贡献度
CREATE TABLE IF NOT EXISTS ads_cockpit_ks_xkgxd (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    cutoff_code VARCHAR(255),
    exam_id BIGINT,
    exam_name VARCHAR(255),
    subject_code INT,
    subject_name VARCHAR(255),
    contribution_degree DECIMAL(20,4)
);
-- 学科贡献度排名
CREATE TABLE IF NOT EXISTS ads_cockpit_ks_xkgxdpm (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    cutoff_code VARCHAR(255),
    subject_code INT,
    subject_name VARCHAR(255),
    contribution_degree DECIMAL(20,4)
);
-- 教学质量评价
CREATE TABLE IF NOT EXISTS ads_cockpit_ks_jxzlpj (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    subject_code BIGINT,
    exam_id BIGINT,
    exam_name VARCHAR(255),
    class_id BIGINT,
    class_name VARCHAR(255),
    subject_teach_teacher_name VARCHAR(255),
    avg_score DECIMAL(20,4),
    nj_avg_score DECIMAL(20,4)
);
-- 薄弱学科
CREATE TABLE IF NOT EXISTS ads_cockpit_ks_brxk (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_id BIGINT,
    exam_id BIGINT,
    exam_name VARCHAR(255),
    subject_name VARCHAR(255),
    class_name VARCHAR(255),
    diff_avg DECIMAL(20,4)
);
-- 知识点覆盖
CREATE TABLE IF NOT EXISTS ads_quest_kn (
    school_id BIGINT,
    yearterm_id BIGINT,
    subject_name VARCHAR(255),
    total_kn BIGINT,
    covered_kn BIGINT,
    covered_kn_rate DECIMAL(20,4)
);
-- 题库资源来源
CREATE TABLE IF NOT EXISTS ads_quest_repository (
    school_id BIGINT,
    yearterm_id BIGINT,
    sub_source VARCHAR(255),
    total_count BIGINT
);
-- 组卷数量
CREATE TABLE IF NOT EXISTS ads_quest_ex_count (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_code VARCHAR(255),
    subject_code VARCHAR(255),
    exam_type VARCHAR(255),
    ex_paper_count BIGINT,
    number_of_ex BIGINT,
    total_in_school BIGINT
);
-- 正确率变化
CREATE TABLE IF NOT EXISTS ads_quest_ex_correct (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_code VARCHAR(255),
    subject_code VARCHAR(255),
    exam_type VARCHAR(255),
    id BIGINT,
    correct_rate DECIMAL(20,4)
);
-- 历年高考难度
CREATE TABLE IF NOT EXISTS ads_quest_his_hardness (
    subject_code VARCHAR(255),
    is_science INT,
    entrace_ex_year INT,
    hard_rate DECIMAL(20,4)
);
-- 历年高考考点分布
CREATE TABLE IF NOT EXISTS ads_quest_his_kn_distribute (
    subject_code VARCHAR(255),
    is_science INT,
    entrace_ex_year INT,
    kn_name VARCHAR(255),
    kn_rate DECIMAL(20,4)
);
-- 经典题资源
CREATE TABLE IF NOT EXISTS ads_quest_classic (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_code VARCHAR(255),
    repository_type VARCHAR(255),
    classic_count BIGINT
);
-- 经典题刷题情况
CREATE TABLE IF NOT EXISTS ads_quest_classic_exercises (
    school_id BIGINT,
    yearterm_id BIGINT,
    grade_code VARCHAR(255),
    subject_code VARCHAR(255),
    class_name VARCHAR(255),
    total_count BIGINT,
    exercised_count BIGINT
);
-- 班级小题得分率明细
CREATE TABLE IF NOT EXISTS ads_jcfx_bjdflmx (
    school_id VARCHAR(255),
    exam_id BIGINT,
    exam_mode INT,
    class_type INT,
    class_id VARCHAR(255),
    class_name VARCHAR(255),
    subject_code VARCHAR(255),
    subject_name VARCHAR(255),
    zgtdfl DECIMAL(20,4),
    kgtdfl DECIMAL(20,4),
    pjdfl DECIMAL(20,4),
    dfl1 DECIMAL(20,4),
    dfl2 DECIMAL(20,4),
    dfl3 DECIMAL(20,4),
    dfl4 DECIMAL(20,4),
    dfl5 DECIMAL(20,4),
    dfl6 DECIMAL(20,4),
    dfl7 DECIMAL(20,4),
    dfl8 DECIMAL(20,4),
    dfl9 DECIMAL(20,4),
    dfl10 DECIMAL(20,4),
    dfl11 DECIMAL(20,4),
    dfl12 DECIMAL(20,4),
    dfl13 DECIMAL(20,4),
    dfl14 DECIMAL(20,4),
    dfl15 DECIMAL(20,4),
    dfl16 DECIMAL(20,4),
    dfl17 DECIMAL(20,4),
    dfl18 DECIMAL(20,4),
    dfl19 DECIMAL(20,4),
    dfl20 DECIMAL(20,4),
    dfl21 DECIMAL(20,4),
    dfl22 DECIMAL(20,4),
    dfl23 DECIMAL(20,4),
    dfl24 DECIMAL(20,4),
    dfl25 DECIMAL(20,4),
    dfl26 DECIMAL(20,4),
    dfl27 DECIMAL(20,4),
    dfl28 DECIMAL(20,4),
    dfl29 DECIMAL(20,4),
    dfl30 DECIMAL(20,4),
    dfl31 DECIMAL(20,4),
    dfl32 DECIMAL(20,4),
    dfl33 DECIMAL(20,4),
    dfl34 DECIMAL(20,4),
    dfl35 DECIMAL(20,4),
    dfl36 DECIMAL(20,4),
    dfl37 DECIMAL(20,4),
    dfl38 DECIMAL(20,4),
    dfl39 DECIMAL(20,4),
    dfl40 DECIMAL(20,4),
    dfl41 DECIMAL(20,4),
    dfl42 DECIMAL(20,4),
    dfl43 DECIMAL(20,4),
    dfl44 DECIMAL(20,4),
    dfl45 DECIMAL(20,4),
    dfl46 DECIMAL(20,4),
    dfl47 DECIMAL(20,4),
    dfl48 DECIMAL(20,4),
    dfl49 DECIMAL(20,4),
    dfl50 DECIMAL(20,4),
    dfl51 DECIMAL(20,4),
    dfl52 DECIMAL(20,4),
    dfl53 DECIMAL(20,4),
    dfl54 DECIMAL(20,4),
    dfl55 DECIMAL(20,4),
    dfl56 DECIMAL(20,4),
    dfl57 DECIMAL(20,4),
    dfl58 DECIMAL(20,4),
    dfl59 DECIMAL(20,4),
    dfl60 DECIMAL(20,4),
    dfl101 DECIMAL(20,4),
    dfl102 DECIMAL(20,4),
    dfl103 DECIMAL(20,4),
    dfl104 DECIMAL(20,4),
    dfl105 DECIMAL(20,4),
    dfl106 DECIMAL(20,4),
    dfl107 DECIMAL(20,4),
    dfl108 DECIMAL(20,4),
    dfl109 DECIMAL(20,4),
    dfl110 DECIMAL(20,4),
    question_name1 VARCHAR(64),
    question_name2 VARCHAR(64),
    question_name3 VARCHAR(64),
    question_name4 VARCHAR(64),
    question_name5 VARCHAR(64),
    question_name6 VARCHAR(64),
    question_name7 VARCHAR(64),
    question_name8 VARCHAR(64),
    question_name9 VARCHAR(64),
    question_name10 VARCHAR(64),
    question_name11 VARCHAR(64),
    question_name12 VARCHAR(64),
    question_name13 VARCHAR(64),
    question_name14 VARCHAR(64),
    question_name15 VARCHAR(64),
    question_name16 VARCHAR(64),
    question_name17 VARCHAR(64),
    question_name18 VARCHAR(64),
    question_name19 VARCHAR(64),
    question_name20 VARCHAR(64),
    question_name21 VARCHAR(64),
    question_name22 VARCHAR(64),
    question_name23 VARCHAR(64),
    question_name24 VARCHAR(64),
    question_name25 VARCHAR(64),
    question_name26 VARCHAR(64),
    question_name27 VARCHAR(64),
    question_name28 VARCHAR(64),
    question_name29 VARCHAR(64),
    question_name30 VARCHAR(64),
    question_name31 VARCHAR(64),
    question_name32 VARCHAR(64),
    question_name33 VARCHAR(64),
    question_name34 VARCHAR(64),
    question_name35 VARCHAR(64),
    question_name36 VARCHAR(64),
    question_name37 VARCHAR(64),
    question_name38 VARCHAR(64),
    question_name39 VARCHAR(64),
    question_name40 VARCHAR(64),
    question_name41 VARCHAR(64),
    question_name42 VARCHAR(64),
    question_name43 VARCHAR(64),
    question_name44 VARCHAR(64),
    question_name45 VARCHAR(64),
    question_name46 VARCHAR(64),
    question_name47 VARCHAR(64),
    question_name48 VARCHAR(64),
    question_name49 VARCHAR(64),
    question_name50 VARCHAR(64),
    question_name51 VARCHAR(64),
    question_name52 VARCHAR(64),
    question_name53 VARCHAR(64),
    question_name54 VARCHAR(64),
    question_name55 VARCHAR(64),
    question_name56 VARCHAR(64),
    question_name57 VARCHAR(64),
    question_name58 VARCHAR(64),
    question_name59 VARCHAR(64),
    question_name60 VARCHAR(64),
    question_name101 VARCHAR(64),
    question_name102 VARCHAR(64),
    question_name103 VARCHAR(64),
    question_name104 VARCHAR(64),
    question_name105 VARCHAR(64),
    question_name106 VARCHAR(64),
    question_name107 VARCHAR(64),
    question_name108 VARCHAR(64),
    question_name109 VARCHAR(64),
    question_name110 VARCHAR(64)
);
-- 选做题得分率
CREATE TABLE IF NOT EXISTS ads_jcfx_bjdflmx_choose_do (
    school_id VARCHAR(255),
    exam_id BIGINT,
    class_id VARCHAR(255),
    subject_code VARCHAR(255),
    question_id VARCHAR(255),
    question_num VARCHAR(255),
    dfl DECIMAL(20,4)
);
-- 驾驶舱入口：学校、年级的考试与学期
CREATE TABLE IF NOT EXISTS ads_cockpit_biz_entrance (
    school_id BIGINT,
    school_name VARCHAR(255),
    grade_code BIGINT,
    exam_id BIGINT,
    exam_name VARCHAR(255),
    yearterm_id BIGINT,
    yeartrem_name VARCHAR(255)
);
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
CREATE TABLE IF NOT EXISTS uc_msg_content (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    msg_id VARCHAR(128) NOT NULL,
    title VARCHAR(255),
    text TEXT,
    jump_url VARCHAR(1024),
    jump_type INT,
    msg_type VARCHAR(64),
    extra_data TEXT,
    KEY idx_msg_content_msg_id (msg_id)
);
CREATE TABLE IF NOT EXISTS uc_msg_mail (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    msg_id VARCHAR(128) NOT NULL,
    user_id BIGINT NOT NULL,
    data_user_id BIGINT,
    target_app INT,
    source VARCHAR(64),
    msg_group VARCHAR(64),
    read_status INT NOT NULL DEFAULT 0,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    KEY idx_msg_mail_user (user_id, data_user_id)
);
CREATE TABLE IF NOT EXISTS uc_msg_push_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    msg_id VARCHAR(128) NOT NULL,
    user_id BIGINT NOT NULL,
    data_user_id BIGINT,
    target_app INT,
    channel_type INT,
    msg_type VARCHAR(64),
    source VARCHAR(64),
    status INT NOT NULL DEFAULT 0,
    retry_times INT NOT NULL DEFAULT 0,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    KEY idx_msg_push_record_msg_id (msg_id),
    KEY idx_msg_push_record_status (status, create_time)
);
CREATE TABLE IF NOT EXISTS uc_msg_push_config (
    id INT AUTO_INCREMENT PRIMARY KEY,
    msg_app VARCHAR(64),
    name VARCHAR(128),
    alas_type VARCHAR(64),
    ios_app_key VARCHAR(128),
    ios_app_master_secret VARCHAR(128),
    android_app_key VARCHAR(128),
    android_app_master_secret VARCHAR(128),
    android_channel_activity VARCHAR(255)
);
-- == end of messages ==
