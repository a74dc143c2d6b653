/*
 * Reads school report rows for an exam. League code, school code, subject, type and wl_type each
 * filter only when non-null.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsReportSchoolMapper;
import com.syrirel.teach.repository.model.auto.AdsReportSchool;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsReportSchoolDaoImpl {

    @Resource
    private AdsReportSchoolMapper mapper;

    public List<AdsReportSchool> queryByExamIdSchoolCodeSubjectCodeWlType(Long examId, String leagueCode, String schoolCode, String subjectCode, Integer type, Integer wlType) {
        // leagueCode and schoolCode are separate equality conditions joined by AND, so passing
        // both requires a row to match both. A null value drops its condition.
        return mapper.selectList(new QueryWrapper<AdsReportSchool>()
                .eq(examId != null, "exam_id", examId)
                .eq(leagueCode != null, "league_code", leagueCode)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(type != null, "type", type)
                .eq(wlType != null, "wl_type", wlType));
    }
}
