/*
 * Reads class rows through the extended mapper in two ways. One method checks whether an exam has
 * any rows. The other builds one page of rows by running a count query and then an offset-limited
 * select, both with the same six filters.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.AdsJcfxBjdflmxExMapper;
import com.syrirel.teach.repository.model.auto.AdsJcfxBjdflmx;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class AdsJcfxBjdflmxDaoImpl {

    @Resource
    private AdsJcfxBjdflmxExMapper adsJcfxBjdflmxExMapper;

    /**
     * One page of the class rows of an exam at a school; subject, class, exam mode and class type filter when given.
     */
    public boolean hasAnyScore(Long examId) {
        // Any positive count from the mapper means true; zero matching rows means false.
        return adsJcfxBjdflmxExMapper.countByExamId(examId) > 0;
    }

    public PagerResult<AdsJcfxBjdflmx> selectPageBySchoolExamId(Pager pager, String schoolId, Long examId, String subjectCode,
                                                                String classCode, Integer examMode, Integer classType) {
        // The total comes from its own count query with the same filters, so it covers every
        // matching row and not just this page.
        int total = adsJcfxBjdflmxExMapper.countBySchoolExamId(schoolId, examId, subjectCode, classCode, examMode, classType);
        // Page numbers are one-based, so page 3 of size 20 gives offset 40. The product is
        // computed in long so that a large page number does not wrap around int.
        long offset = (long) (pager.getCurrent() - 1) * pager.getPageSize();
        return PagerResult.of(adsJcfxBjdflmxExMapper.selectPageBySchoolExamId(schoolId, examId, subjectCode, classCode, examMode,
                classType, offset, pager.getPageSize()), Pager.builder().current(pager.getCurrent()).pageSize(pager.getPageSize()).total(total).build());
    }
}
