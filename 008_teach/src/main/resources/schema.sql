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
-- == end of user centre ==

-- == question bank (001, 009, 011) ==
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
