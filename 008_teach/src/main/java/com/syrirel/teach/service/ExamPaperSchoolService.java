/*
 * Declares the service for schools linked to papers, on top of MyBatis-Plus IService CRUD for
 * ExamPaperSchoolBiz rows. Grouped lookup and saving both take a short type argument.
 */
package com.syrirel.teach.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.SchoolPageReq;
import com.syrirel.teach.model.vo.SchoolListVO;
import com.syrirel.teach.repository.model.biz.ExamPaperSchoolBiz;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 卷子-卷子关联学校 服务类
 * </p>
 */
public interface ExamPaperSchoolService extends IService<ExamPaperSchoolBiz> {

    /**
     * Returns SchoolListVO objects, the same type that savePaperSchools accepts as input.
     */
    RestResponse<List<SchoolListVO>> listSchool(SchoolPageReq vo);

    /**
     * Groups ExamPaperSchoolBiz rows into lists under Long keys rather than returning one flat
     * list.
     */
    Map<Long, List<ExamPaperSchoolBiz>> mapExamPaperSchoolByPaperIds(List<Long> paperIds, short type);

    /**
     * 保存卷子关联学校
     * @param paperId
     * @param type
     * @param schools
     */
    void savePaperSchools(Long paperId, short type, List<SchoolListVO> schools);
}
