-- The program's schema: every table that a built entity or mapper uses, in its plainest form.
-- Applied by .ci/run, the README and the tests; each statement may run again on a schema that has it.
SET NAMES utf8mb4;

-- == user centre (024-030) ==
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
  question_classification INT,
  question_source INT,
  create_id BIGINT,
  create_name VARCHAR(500),
  update_id BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_status (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  question_status INT,
  label_status INT,
  audit_status INT,
  putaway_status INT,
  approved_time DATETIME,
  put_time DATETIME,
  off_time DATETIME,
  citations BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_content_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  content_type_code VARCHAR(500),
  content TEXT,
  content_text TEXT,
  option_id BIGINT,
  picture_flag TINYINT(1),
  audio_url VARCHAR(500),
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_option (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  option_value VARCHAR(500),
  correct_flag TINYINT(1),
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_knowledge_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  knowledge_code BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_subjet_quality_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  subjet_quality_code BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_chapter_relete (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  chapter_code BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_quesiton_source_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  quesiton_source_code BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_year_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  particular_year VARCHAR(500),
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_user_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  question_number BIGINT,
  type INT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_label_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  label_code BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_area_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  package_number BIGINT,
  question_number BIGINT,
  area_code BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_content_extend (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_content_id BIGINT,
  content TEXT,
  create_time DATETIME,
  update_time DATETIME,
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
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_new_label_relate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_number BIGINT,
  creator_id BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_package (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  package_number BIGINT,
  package_name VARCHAR(500),
  isbn_code VARCHAR(500),
  term_id BIGINT,
  subject_id BIGINT,
  question_file_page VARCHAR(500),
  question_file_picture_page INT,
  answer_file_page VARCHAR(500),
  answer_file_picture_page INT,
  start_path VARCHAR(500),
  creator_id BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_question_package_status (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  package_number BIGINT,
  group_number BIGINT,
  template_number BIGINT,
  coordinate_number BIGINT,
  type INT,
  status INT,
  create_time DATETIME,
  update_time DATETIME,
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
  create_time DATETIME,
  update_time DATETIME,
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
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_package_title_history (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  type INT,
  title VARCHAR(500),
  create_id BIGINT,
  school_code VARCHAR(500),
  create_time DATETIME,
  update_time DATETIME,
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
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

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
  create_time DATETIME,
  update_time DATETIME,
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
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_dictionary (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  dictionary_name VARCHAR(500),
  dictionary_type INT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_exam (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  quality_name VARCHAR(500),
  term_code BIGINT,
  create_time DATETIME,
  update_time DATETIME,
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
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_question_template (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  template_name VARCHAR(500),
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_question_type (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  question_name VARCHAR(500),
  term_code BIGINT,
  subject_code BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_question_type_template (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  question_type_code BIGINT,
  template_code BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_subject_quality (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  quality_name VARCHAR(500),
  subject_code BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag TINYINT(1) DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_textbook (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  textbook_name VARCHAR(500),
  term_code BIGINT,
  subject_code BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tk_base_volume (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  code BIGINT,
  volume_name VARCHAR(500),
  term_code BIGINT,
  subject_code BIGINT,
  textbook_code BIGINT,
  create_time DATETIME,
  update_time DATETIME,
  delete_flag INT DEFAULT 0
);
-- == end of question bank ==

-- == exam papers (008 with 003, 006, 010, 012, 014, 018) ==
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
