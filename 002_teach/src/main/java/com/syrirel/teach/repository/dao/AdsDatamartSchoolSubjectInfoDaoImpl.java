/*
 * Pages school subject detail rows for a region, term and exam, optionally limited to a list of
 * subject codes, by wrapping a single MyBatis-Plus query in PageHelper.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.mapper.auto.AdsDatamartSchoolSubjectInfoMapper;
import com.syrirel.teach.repository.model.auto.AdsDatamartSchoolSubjectInfo;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsDatamartSchoolSubjectInfoDaoImpl {

    @Resource
    private AdsDatamartSchoolSubjectInfoMapper mapper;

    /**
     * list holds subject codes; when it is null or empty, every subject is paged. PageHelper
     * applies to the selectList right after startPage. The result's Pager repeats pager's current
     * page and size, with the total narrowed to int.
     */
    public PagerResult<AdsDatamartSchoolSubjectInfo> querySchoolDetailByPage(String officialCode, Long yearTermId, Integer termId, Long examCode, Pager pager, List<String> list) {
        Page<AdsDatamartSchoolSubjectInfo> page = PageHelper.startPage(pager.getCurrent(), pager.getPageSize());
        mapper.selectList(new QueryWrapper<AdsDatamartSchoolSubjectInfo>()
                .eq(officialCode != null, "official_code", officialCode)
                .eq(yearTermId != null, "year_term_id", yearTermId)
                .eq(termId != null, "term_id", termId)
                .eq(examCode != null, "exam_code", examCode)
                .in(list != null && !list.isEmpty(), "subject_code", list));
        return PagerResult.of(page.getResult(), Pager.builder().current(pager.getCurrent()).pageSize(pager.getPageSize()).total((int) page.getTotal()).build());
    }
}
