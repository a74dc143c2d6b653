/*
 * Reads histogram report rows for an exam. School code, type, wl_type and subject_com each narrow
 * the match only when they are supplied.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsReportHistogramMapper;
import com.syrirel.teach.repository.model.auto.AdsReportHistogram;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsReportHistogramDaoImpl {

    @Resource
    private AdsReportHistogramMapper mapper;

    public List<AdsReportHistogram> queryByExamIdSchoolCodeType(Long examId, String schoolCode, Integer type, Integer wlType, String subjectCom) {
        // Each null argument drops its condition, so with all nulls the whole table is returned.
        // Rows come back in no fixed order because no ORDER BY is set.
        return mapper.selectList(new QueryWrapper<AdsReportHistogram>()
                .eq(examId != null, "exam_id", examId)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(type != null, "type", type)
                .eq(wlType != null, "wl_type", wlType)
                .eq(subjectCom != null, "subject_com", subjectCom));
    }
}
