-- The program's schema: every table that a built entity or mapper uses, in its plainest form.
-- Applied by .ci/run, the README and the tests; each statement may run again on a schema that has it.
SET NAMES utf8mb4;

-- == user centre (024-030) ==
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
