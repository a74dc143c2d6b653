/*
 * Seeds three area rows and queries them by name through the UcAreaApi Feign client. Only the row
 * that is both enabled and not deleted is expected back, with its grade read as rankCode.
 */
package com.syrirel.teach.provider;

import static org.assertj.core.api.Assertions.assertThat;

import com.syrirel.teach.ProgramTest;
import com.syrirel.teach.provider.business.api.feign.UcAreaApi;
import com.syrirel.teach.provider.business.api.model.dto.UcAreaNewQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcAreaVo;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The area list that exam papers read through UcAreaApi, served by this program itself; disabled and deleted
 * areas stay out.
 */
class AreaFeignTest extends ProgramTest {

    /**
     * AREA_ID to AREA_ID + 2 are reserved for this test; they are deleted before each insert so a
     * rerun does not hit duplicate keys.
     */
    private static final long AREA_ID = 9_029_700_001L;

    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private UcAreaApi ucAreaApi;

    @Test
    void listAreaMatchesNamesOfEnabledAreas() {
        jdbcTemplate.update("DELETE FROM uc_sys_area WHERE id BETWEEN ? AND ?", AREA_ID, AREA_ID + 2);
        // Row one is enabled and live at grade 1. Row two is its child with is_enable '0'. Row
        // three is a child with del_flag '1'. All three names begin with the queried name, so the
        // single expected result rests on the two flags.
        jdbcTemplate.update("INSERT INTO uc_sys_area (id, del_flag, name, code, parent_id, grade, is_enable) VALUES"
                + " (?, '0', 'uc-test-area-7', '907001', NULL, 1, '1'), (?, '0', 'uc-test-area-7-off', '907002', ?, 2, '0'),"
                + " (?, '1', 'uc-test-area-7-gone', '907003', ?, 2, '1')", AREA_ID, AREA_ID + 1, AREA_ID, AREA_ID + 2, AREA_ID);
        UcAreaNewQueryDto query = new UcAreaNewQueryDto();
        query.setName("uc-test-area-7");

        List<UcAreaVo> areas = ucAreaApi.listArea(query).getResult();

        // The grade column value 1 is expected to surface as rankCode 1 on the returned view.
        assertThat(areas).extracting("id", "code", "rankCode").containsExactly(org.assertj.core.groups.Tuple.tuple(AREA_ID, "907001", 1));
    }
}
