package com.syrirel.teach.service;

import com.github.yulichang.base.MPJBaseService;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperListReq;
import com.syrirel.teach.model.request.TagListReq;
import com.syrirel.teach.model.vo.ClaimListVO;
import com.syrirel.teach.model.vo.ExamKemuDrawListVO;
import com.syrirel.teach.model.vo.TagListVO;
import com.syrirel.teach.model.vo.TagSubSubjectListVO;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.repository.model.biz.ExamKemuDrawBiz;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 试卷科目表 服务类
 * </p>
 *
 */
public interface ExamKemuDrawService extends MPJBaseService<ExamKemuDrawBiz> {

    /**
     * 试题分配
     * @param req
     * @return
     */
    RestResponse<List<ClaimListVO>> listExamPaperClaim(ExamPaperListReq req);

    /**
     * Returns nothing, so its only output is what it writes into the passed StringBuilder, which
     * the caller must keep and read afterwards. The status is a boxed Short, unlike the primitive
     * short in ExamPaperSchoolService, so null can reach this method.
     */
    void claimSqlAppend(UserInfoV2VO.UserRoleDTO roleTypeDTO, StringBuilder sql, Short markTeam);

    /**
     * 试题标引
     * @param req
     * @return
     */
    RestResponse<List<TagListVO>> listExamPaperTag(TagListReq req);

    /**
     * 试题标引查询卷子关联科目信息
     * @param paperId
     * @return
     */
    RestResponse<List<ExamKemuDrawListVO>> listExamKemuDrawByPaperId(Long paperId);

    /**
     * 根据试卷id和科目id,获取标引详情子科目
     *
     * @param menuId 菜单id
     * @param paperId 试卷id
     * @return
     */
    TagSubSubjectListVO tagSubjects(Long menuId, Long paperId);

    /**
     * 根据试卷ID和子科目ID集合，获取子科目对应信息Map
     *
     * @param menuId 菜单ID
     * @param paperIds 试卷ID集合
     * @return 子科目信息Map
     */
    Map<Long, TagSubSubjectListVO> tagSubjectMap(Long menuId, List<Long> paperIds);

    /**
     * 试题标引科目处理完成
     * @param paperId
     * @param subjectCodes
     * @return
     */
    RestResponse<String> kemesDrawFinish(Long paperId, List<Long> subjectCodes);

    /**
     * 查询卷子科目
     * @param paperId
     * @param userId
     * @return
     */
    List<Long> getSubjectCodes(Long paperId, Long userId);

    /**
     * 根据试卷id查询关联试题分配信息集合
     * @param paperId
     * @return
     */
    List<ExamKemuDrawBiz> listKemuDrawByPaperId(Long paperId);

    /**
     * 试卷新增回填
     * @param paperId
     * @return
     */
    int saveList(Long paperId);

}
