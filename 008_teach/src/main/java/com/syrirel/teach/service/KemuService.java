package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.repository.model.biz.KemuBiz;

import java.util.List;
import java.util.Map;

/**
 * 科目服务类
 */
public interface KemuService extends MPJBaseService<KemuBiz> {

    /**
     * 根据学段查询科目信息
     * @param subjectMap
     * @return
     */
    List<SectionGradeSubjectExamTypeVO> listKemuBiz(Map<Long, String> subjectMap);
}
