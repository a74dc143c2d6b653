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
