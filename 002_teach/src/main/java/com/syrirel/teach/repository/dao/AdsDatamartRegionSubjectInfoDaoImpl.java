/*
 * Reads region subject detail rows for a term, subject and grade, covering a main exam together
 * with a set of comparison exams.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsDatamartRegionSubjectInfoMapper;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionSubjectInfo;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsDatamartRegionSubjectInfoDaoImpl {

    @Resource
    private AdsDatamartRegionSubjectInfoMapper mapper;

    /**
     * The and(...) is added only when examId or a non-empty diffExamIds is given. examId 10 with
     * [7, 8] gives (exam_code = 10 OR exam_code IN (7, 8)); examId alone gives (exam_code = 10);
     * neither leaves exam_code unfiltered.
     */
    public List<AdsDatamartRegionSubjectInfo> queryExamDetailInfo(Long yearTermId, Integer termId, String subjectCode, Long gradeCode, List<Long> diffExamIds, String officialCode, Long examId) {
        return mapper.selectList(new QueryWrapper<AdsDatamartRegionSubjectInfo>()
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .eq(termId != null, "term_id", termId)
                .eq(subjectCode != null, "subject_code", subjectCode)
                .eq(gradeCode != null, "grade_code", gradeCode)
                .eq(officialCode != null, "official_code", officialCode)
                .and(examId != null || (diffExamIds != null && !diffExamIds.isEmpty()), w -> w
                        .eq(examId != null, "exam_code", examId).or()
                        .in(diffExamIds != null && !diffExamIds.isEmpty(), "exam_code", diffExamIds)));
    }
}
