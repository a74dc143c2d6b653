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
-- == end of exam papers ==

-- == exam analysis (002, 016, 021) ==
-- == end of exam analysis ==

-- == databoard (013, 015 and the 002 dashboard services) ==
-- == end of databoard ==

-- == courses (004) ==
-- == end of courses ==

-- == messages (028) ==
-- == end of messages ==
