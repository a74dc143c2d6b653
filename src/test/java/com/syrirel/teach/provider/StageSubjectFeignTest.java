/*
 * Seeds one stage with one grade link, one subject link and two subjects, then reads them through
 * the UcStageApi and UcSubjectApi Feign clients and SubjectService. The tests check that grades
 * and subjects are joined onto their stage, that stages and subjects filter by code, and that
 * exists matches with or without case. @BeforeEach rebuilds every row before each test.
 */
package com.syrirel.teach.provider;

import static org.assertj.core.api.Assertions.assertThat;

import com.syrirel.teach.ProgramTest;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.feign.UcStageApi;
import com.syrirel.teach.provider.business.api.feign.UcSubjectApi;
import com.syrirel.teach.provider.business.api.model.dto.UcStageQueryDto;
import com.syrirel.teach.provider.business.api.model.dto.UcSubjectQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcStageVo;
import com.syrirel.teach.provider.business.api.model.vo.UcSubjectVo;
import com.syrirel.teach.provider.system.service.SubjectService;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The stage, grade and subject lists that the question bank and exam papers read through the Feign clients
 * of share-usercenter-provider, which is this program itself.
 */
class StageSubjectFeignTest extends ProgramTest {

    /**
     * The stage row uses STAGE_ID, its grade link STAGE_ID + 1 and its subject link STAGE_ID + 2.
     * The subjects use SUBJECT_ID and SUBJECT_ID + 1.
     */
    private static final long STAGE_ID = 9_024_500_001L;
    private static final long SUBJECT_ID = 9_024_500_011L;

    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private UcStageApi ucStageApi;
    @Autowired
    private UcSubjectApi ucSubjectApi;
    @Autowired
    private SubjectService subjectService;

    @BeforeEach
    void stageWithAGradeAndASubject() {
        // Each table is cleared by the reserved ids or stage id first, so reruns do not collide on
        // keys.
        jdbcTemplate.update("DELETE FROM uc_sys_edu_stage WHERE id = ?", STAGE_ID);
        jdbcTemplate.update("DELETE FROM uc_sys_edu_stage_grade WHERE stage_id = ?", STAGE_ID);
        jdbcTemplate.update("DELETE FROM uc_sys_edu_stage_subject WHERE stage_id = ?", STAGE_ID);
        jdbcTemplate.update("DELETE FROM uc_sys_edu_subject WHERE id IN (?, ?)", SUBJECT_ID, SUBJECT_ID + 1);
        jdbcTemplate.update("INSERT INTO uc_sys_edu_stage (id, del_flag, name, code) VALUES (?, '0', 'uc-test-stage', 'UCT5')", STAGE_ID);
        // grade_id 7 is expected back as a grade with id 7L and code "7", and as key 7 of the
        // stage's grades map.
        jdbcTemplate.update("INSERT INTO uc_sys_edu_stage_grade (id, del_flag, stage_id, grade_id) VALUES (?, '0', ?, 7)", STAGE_ID + 1, STAGE_ID);
        jdbcTemplate.update("INSERT INTO uc_sys_edu_stage_subject (id, del_flag, stage_id, subject_id) VALUES (?, '0', ?, ?)", STAGE_ID + 2, STAGE_ID, SUBJECT_ID);
        jdbcTemplate.update("INSERT INTO uc_sys_edu_subject (id, del_flag, name, code, stage_id) VALUES (?, '0', 'uc-test-subject', 'UCT5S', ?)", SUBJECT_ID, STAGE_ID);
        // This second subject has a NULL name and points at the stage only through its own
        // stage_id; no uc_sys_edu_stage_subject row links it.
        jdbcTemplate.update("INSERT INTO uc_sys_edu_subject (id, del_flag, name, code, stage_id) VALUES (?, '0', NULL, 'UCT5N', ?)", SUBJECT_ID + 1, STAGE_ID);
    }

    @Test
    void listStageGradeJoinsGradesAndSubjectsOfEachStageEvenWhenASubjectHasNoName() {
        ResultVo<List<UcStageVo>> result = ucStageApi.listStageGrade();

        assertThat(result.success()).isTrue();
        // listStageGrade returns every stage in the table, so the test picks its own by id and
        // fails with AssertionError if it is absent.
        UcStageVo stage = result.getResult().stream().filter(s -> s.getId() == STAGE_ID).findFirst().orElseThrow(AssertionError::new);
        assertThat(stage.getName()).isEqualTo("uc-test-stage");
        assertThat(stage.getGradeVoList()).extracting("id", "code").containsExactly(org.assertj.core.groups.Tuple.tuple(7L, "7"));
        // Only the subject linked through uc_sys_edu_stage_subject is listed. The unnamed subject
        // has no link row, yet its presence must not make the call fail.
        assertThat(stage.getSubjectVos()).extracting("id", "name").containsExactly(org.assertj.core.groups.Tuple.tuple(SUBJECT_ID, "uc-test-subject"));
    }

    @Test
    void listFiltersStagesByCodeAndAddsTheirGrades() {
        UcStageQueryDto query = new UcStageQueryDto();
        // Codes is an array; a stage matches when its code is one of the entries.
        query.setCodes(new String[]{"UCT5"});

        ResultVo<PageVo<UcStageVo>> result = ucStageApi.list(query);

        assertThat(result.getResult().getRows()).hasSize(1);
        UcStageVo stage = result.getResult().getRows().get(0);
        assertThat(stage.getId()).isEqualTo(STAGE_ID);
        // getGrades is a map keyed by grade id, so the seeded grade 7 appears as key 7.
        assertThat(stage.getGrades()).containsKey(7);
        assertThat(stage.getSubjectVos()).extracting("id").containsExactly(SUBJECT_ID);
    }

    @Test
    void listSubjectByConditionMatchesCodes() {
        UcSubjectQueryDto query = new UcSubjectQueryDto();
        // A code that matches no row simply adds nothing; the result holds only the subject coded
        // UCT5S.
        query.setCodes(new String[]{"UCT5S", "no-such-code"});

        List<UcSubjectVo> subjects = ucSubjectApi.listSubjectByCondition(query).getResult();

        assertThat(subjects).extracting("id", "name", "stageId")
                .containsExactly(org.assertj.core.groups.Tuple.tuple(SUBJECT_ID, "uc-test-subject", STAGE_ID));
    }

    @Test
    void existsMatchesTheValueWithOrWithoutCase() {
        // The third argument set to true lets the lower-case "uct5s" match the stored "UCT5S".
        // With false, the exact stored value still matches and an unknown value does not.
        assertThat(subjectService.exists("code", "no-such-code", false)).isFalse();
        assertThat(subjectService.exists("code", "UCT5S", false)).isTrue();
        assertThat(subjectService.exists("code", "uct5s", true)).isTrue();
    }
}
