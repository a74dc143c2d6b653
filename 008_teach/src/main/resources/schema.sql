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
-- == end of messages ==
