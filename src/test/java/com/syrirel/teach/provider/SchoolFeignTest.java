/*
 * Seeds three schools and reads them by name through the PubSchoolFeignClientApi Feign client.
 * Paging is expected newest first. The ascription filter is expected to keep only schools mapped
 * to that business line. A @BeforeEach method rebuilds the rows so each test starts from the same
 * three schools.
 */
package com.syrirel.teach.provider;

import static org.assertj.core.api.Assertions.assertThat;

import com.syrirel.teach.ProgramTest;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.feign.PubSchoolFeignClientApi;
import com.syrirel.teach.provider.business.api.model.dto.UcSchoolQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcSchoolVo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The school page that exam papers read through PubSchoolFeignClientApi, served by this program itself.
 */
class SchoolFeignTest extends ProgramTest {

    /**
     * SCHOOL_ID to SCHOOL_ID + 2 are the three schools; SCHOOL_ID is also reused as the id of the
     * single business-line mapping row.
     */
    private static final long SCHOOL_ID = 9_026_600_001L;

    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private PubSchoolFeignClientApi pubSchoolFeignClientApi;

    @BeforeEach
    void threeSchoolsOneOfThemOnTheQuestionBankLine() {
        // Both tables are cleared for the reserved ids first, so reruns neither collide on keys
        // nor leave extra mappings.
        jdbcTemplate.update("DELETE FROM uc_school WHERE id BETWEEN ? AND ?", SCHOOL_ID, SCHOOL_ID + 2);
        jdbcTemplate.update("DELETE FROM uc_org_business_line_mapping WHERE org_id BETWEEN ? AND ?", SCHOOL_ID, SCHOOL_ID + 2);
        for (int i = 0; i < 3; i++) {
            // created_time is now minus i minutes, so school 0 is the newest and school 2 the
            // oldest; newest-first order is 0, 1, 2.
            jdbcTemplate.update("INSERT INTO uc_school (id, del_flag, name, code, created_time) VALUES (?, '0', ?, ?, NOW() - INTERVAL ? MINUTE)",
                    SCHOOL_ID + i, "uc-test-school-6-" + i, String.valueOf(SCHOOL_ID + i), i);
        }
        jdbcTemplate.update("INSERT INTO uc_org_business_line_mapping (id, org_id, business_line, delete_flag) VALUES (?, ?, 1004, 0)",
                SCHOOL_ID, SCHOOL_ID + 2);
    }

    @Test
    void pageSchoolMatchesNamesAndPagesNewestFirst() {
        UcSchoolQueryDto query = new UcSchoolQueryDto();
        query.setSchoolName("uc-test-school-6-");
        // Page 2 of size 2 over three rows holds only the third row. In newest-first order that is
        // SCHOOL_ID + 2, while total still counts all 3.
        query.setPageNum(2);
        query.setPageSize(2);

        ResultVo<PageVo<UcSchoolVo>> result = pubSchoolFeignClientApi.pageSchool(query);

        assertThat(result.success()).isTrue();
        assertThat(result.getResult().getTotal()).isEqualTo(3);
        assertThat(result.getResult().getRows()).extracting("code").containsExactly(String.valueOf(SCHOOL_ID + 2));
    }

    @Test
    void pageSchoolKeepsOnlyTheSchoolsOfTheAscribedBusinessLine() {
        UcSchoolQueryDto query = new UcSchoolQueryDto();
        query.setSchoolName("uc-test-school-6-");
        // The ascription "1004" matches the business_line of the one mapping row, so only
        // uc-test-school-6-2 should remain.
        query.setAscription("1004");

        PageVo<UcSchoolVo> page = pubSchoolFeignClientApi.pageSchool(query).getResult();

        assertThat(page.getRows()).extracting("name").containsExactly("uc-test-school-6-2");
    }
}
